/*
 * Binds one PerReport banner item by finding the image view in item_mine_center_ad and loading the
 * report's pic URL into it through the app helper.
 */
package cn.com.brirovan.fucation.mine

import android.view.View
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.customview.NiceImageView
import cn.com.brirovan.model.PerReport
import com.zhpan.bannerview.holder.ViewHolder

class MineAdItemBinder : ViewHolder<PerReport> {

    private lateinit var niv: NiceImageView


    override fun onBind(view: View?, model: PerReport?, position: Int, itemType: Int) {
        // The image view lookup is repeated on every bind.
        view?.let {
            niv = it.findViewById(R.id.niv)
        }
        MyApp.appHelper.loadUrl(niv, model?.pic)
    }


    override fun getLayoutId(): Int =R.layout.item_mine_center_ad
}
