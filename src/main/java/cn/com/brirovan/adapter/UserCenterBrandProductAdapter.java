/*
 * Binds brand product cards in the single layout given to the constructor. Each item's Knowledges
 * payload supplies the picture, the title and two optional labels.
 */
package cn.com.brirovan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.Knowledges;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 个人中心 - 品牌产品adapter
 */
public class UserCenterBrandProductAdapter extends BaseQuickAdapter<MultiItemBean<Knowledges>, BaseViewHolder> {

    public UserCenterBrandProductAdapter(int layoutResId, @Nullable List<MultiItemBean<Knowledges>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemBean<Knowledges> item) {
        // Only the wrapper is checked, so each item must carry a non-null Knowledges.
        if (item == null) {
            return;
        }
        MyApp.appHelper.loadUrl((ImageView) helper.getView(R.id.id_item_usercenter_brand_product_pic_iv), item.getData().getPic_url());
         // The detail label's flag is true only when open_view is "1"; null or any other value
         // gives false.
         if ("1".equals(item.getData().getOpen_view())){
             helper.setGone(R.id.id_tv_det,true);
         }else {
             helper.setGone(R.id.id_tv_det,false);

         }
        helper.setText(R.id.id_item_usercenter_brand_product_title_tv, item.getData().getName());
        // The trial label's flag follows whether relation_trial has text. Its text is set either
        // way, so an empty value leaves the label blank.
        if (!TextUtils.isEmpty(item.getData().getRelation_trial())){
            helper.setGone(R.id.id_tv_trial,true);
        }else {
            helper.setGone(R.id.id_tv_trial,false);
        }
        helper.setText(R.id.id_tv_trial, item.getData().getRelation_trial());
    }
}
