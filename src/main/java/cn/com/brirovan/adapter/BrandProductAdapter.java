/*
 * Binds each brand product entry of one layout: picture through MyApp.appHelper, name, and two
 * labels whose visibility follows open_view and relation_trial.
 */
package cn.com.brirovan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.BrandItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 品牌产品的适配器
 */
public class BrandProductAdapter extends BaseQuickAdapter<BrandItemData, BaseViewHolder> {
    public BrandProductAdapter(int layoutResId, @Nullable List<BrandItemData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandItemData item) {
        if (item == null) return;
        ImageView imageView = (ImageView) helper.getView(R.id.id_item_usercenter_brand_product_pic_iv);

        MyApp.appHelper.loadUrl(imageView, item.getPic_url());

        // setGone shows the det view only when open_view is "1"; any other value, null included,
        // removes it with GONE.
        if ("1".equals(item.getOpen_view())) {
            helper.setGone(R.id.id_tv_det, true);
        } else {
            helper.setGone(R.id.id_tv_det, false);
        }
        helper.setText(R.id.id_item_usercenter_brand_product_title_tv, item.getName());

        // The trial label shows for any non-empty relation_trial and is gone for null or empty;
        // its text is set below either way.
        if (!TextUtils.isEmpty(item.getRelation_trial())) {
            helper.setGone(R.id.id_tv_trial, true);
        } else {
            helper.setGone(R.id.id_tv_trial, false);
        }
        helper.setText(R.id.id_tv_trial, item.getRelation_trial());
    }
}
