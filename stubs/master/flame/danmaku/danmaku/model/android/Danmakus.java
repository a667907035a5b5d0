// Stand-in for master.flame.danmaku.danmaku.model.android.Danmakus (DanmakuFlameMaster, not served here): a list of comments.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.ArrayList;
import java.util.List;

public class Danmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    public List<BaseDanmaku> getCollection() {
        return items;
    }
}
