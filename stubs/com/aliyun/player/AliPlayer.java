// Stand-in for com.aliyun.player.AliPlayer (Aliyun player SDK, vendor-only, not reachable here).
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
