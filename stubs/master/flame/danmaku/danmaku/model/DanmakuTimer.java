// Stand-in for master.flame.danmaku.danmaku.model.DanmakuTimer (DanmakuFlameMaster, not served here): the view's clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
