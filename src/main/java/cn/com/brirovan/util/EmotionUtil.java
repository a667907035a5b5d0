/*
 * Maps text markers to image resources. The static block fills the map once, in insertion order,
 * and getImgByName looks a marker up in it.
 */
package cn.com.brirovan.util;

import java.util.LinkedHashMap;

import cn.com.brirovan.R;

/**
 * 文字里的表情/标签记号 (如 "[ht]") 与图片资源的对照表
 */
public class EmotionUtil {

    /** 记号 -> 图片资源, 按表情面板里的顺序 */
    public static final LinkedHashMap<String, Integer> emojiMap = new LinkedHashMap<>();

    static {
        // 热门评论标签
        emojiMap.put("[ht]", R.mipmap.label_hot);
        // 楼主标签
        emojiMap.put("[楼主]", R.mipmap.label_landlord);
        // 出品人标签
        emojiMap.put("[出品人]", R.mipmap.label_producer);
    }

    private EmotionUtil() {
    }

    /**
     * @return 记号对应的图片资源, 没有时返回 -1
     */
    public static int getImgByName(String name) {
        Integer res = emojiMap.get(name);
        // An unknown marker, or a null name, gives -1, so callers must check for it before using
        // the value as a resource id.
        return res == null ? -1 : res;
    }
}
