/*
 * Binds each food item of a trial product into item_goods_trial_food. The food name goes to the
 * text view, and the firstpic URL is loaded into the image through the app helper.
 */
package cn.com.brirovan.fucation.order.adapter

import android.widget.ImageView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.trial.ProductTrialBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsFoodAdapter(datas: List<ProductTrialBean.BackFoodBeanX.BackFoodBean>?) :
        BaseQuickAdapter<ProductTrialBean.BackFoodBeanX.BackFoodBean, BaseViewHolder>(R.layout.item_goods_trial_food, datas) {

    override fun convert(helper: BaseViewHolder, item: ProductTrialBean.BackFoodBeanX.BackFoodBean?) {
        // A null item passes null both as the text and as the image URL.
        helper.setText(R.id.id_tv,item?.food_name)
        MyApp.appHelper.loadUrl(helper.getView<ImageView>(R.id.id_img),item?.firstpic)
    }
}
