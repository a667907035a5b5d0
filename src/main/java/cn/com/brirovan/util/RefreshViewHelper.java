/*
 * Gives a pull-to-refresh layout one of two animated GIF headers and returns its pullable content
 * view.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import cn.com.brirovan.R;

import com.android.pulltorefresh.PullToRefreshLayout;

import java.io.IOException;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;

/**
 * @Description: 刷新view的通用类
 */

public class RefreshViewHelper {

    public static View setupGifRefresh(PullToRefreshLayout ptrl, Context context, PullToRefreshLayout.OnRefreshListener listener) {
        GifDrawable rocketAnimation = null;
        try {
            Random rand = new Random();
            // nextInt(2) returns 0 or 1, so each GIF is picked with equal chance.
            int idx = rand.nextInt(2);
            Resources mRes = context.getResources();
            int[] gifs = new int[]{R.drawable.wt, R.drawable.animation_top_2};
            rocketAnimation =
                    new GifDrawable(mRes, gifs[idx]);
            ptrl.setGifRefreshView(rocketAnimation);
        } catch (Resources.NotFoundException e) {
            // A missing resource and a GIF decoding IOException are both logged and printed.
            // setGifRefreshView is then skipped.
            Log.d(e.getMessage(), "gif文件读取异常");
            e.printStackTrace();
        } catch (IOException e) {
            Log.d(e.getMessage(), "IO异常");
            e.printStackTrace();
        }
        // Returned even when loading the GIF failed; in that case the layout's refresh view is
        // left unchanged.
        return ptrl.getPullableView();
    }
}
