package cn.com.brirovan.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import cn.com.brirovan.bean.FoodView;

/**
 * The unfinished work of the upload screens, kept as JSON in the preferences until it is
 * published.
 */
public class DraftStore {

    private static final String KEY = "food_draft";

    private DraftStore() {
    }

    public static void save(Context context, ArrayList<FoodView> foods) {
        CacheHelper.putString(context, KEY, foods == null ? "" : JSON.toJSONString(foods));
    }

    /**
     * @return the saved drafts as a JSON array ("[]" when there are none)
     */
    public static String load(Context context) {
        String json = CacheHelper.getString(context, KEY, "");
        return json == null || json.isEmpty() ? "[]" : json;
    }
}
