/*
 * Binds fixed inspiration tags, each with a picture, a name and an optional icon, choosing the GIF
 * loader or the plain URL loader by file suffix for both images.
 */
package cn.com.brirovan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.InspirationFixTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 固定的tag列表
 */
public class InspirationFixTagAdapter extends BaseQuickAdapter<InspirationFixTag, BaseViewHolder> {
    public InspirationFixTagAdapter(int layoutResId, @Nullable List<InspirationFixTag> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InspirationFixTag item) {
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_inspirationfixtag_pic_iv);
        // The suffix test is case-sensitive, so ".GIF" goes to loadUrl; pic_url is read without a
        // null check, so every entry needs a non-null picture URL.
        if (item.getPic_url().endsWith(".gif")) {
            MyApp.appHelper.loadGifUrlWithContext(mContext, imageView, item.getPic_url());

        } else {
            MyApp.appHelper.loadUrl(imageView, item.getPic_url());
        }

        helper.setText(R.id.id_item_inspirationfixtag_title_tv, item.getName());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // A null or empty icon hides the icon view with GONE; otherwise it is made visible and
        // loaded like the picture, which keeps recycled rows from showing an earlier row's icon.
        if (TextUtils.isEmpty(item.getIcon())) {
            iv_icon.setVisibility(View.GONE);
        } else {
            iv_icon.setVisibility(View.VISIBLE);
            if (item.getIcon().endsWith(".gif")) {
                MyApp.appHelper.loadGifUrlWithContext(mContext, (ImageView) helper.getView(R.id.iv_icon), item.getIcon());

            } else {
                MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
            }
        }

    }
}
