// Stand-in for com.aliyun.player.bean.InfoCode (Aliyun player SDK, vendor-only, not reachable here): the kinds of
// player info events. The stand-in player sends none.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown, LoopingStart, BufferedPosition, CurrentPosition, AutoPlayStart
}
