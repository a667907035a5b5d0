/*
 * Binds each Menu into a personal-center row with title, image, an optional recommend badge and a
 * click handler. A click normally routes through AppNavigator.handleRoute. If the row is
 * recommended and the user's is_realname_auth is not "1", a shared PrivacyAgreementDialog is shown
 * instead, and PrivacyCallback routes only on agree. For the "wikiaudit" item, while the cached
 * "show_qualifications_pop" flag is true, a one-shot layout listener posts an EventBus event once
 * the image is laid out.
 */
package cn.com.brirovan.fucation.mine

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.customview.PrivacyAgreementDialog
import cn.com.brirovan.model.Menu
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus

/**
 *  Description:   个人中心的菜单的适配器
 */
class MineCenterMenuAdapter(datas: MutableList<Menu>?) :
        BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_mine_center_menu, datas) {

    /**
     * Built on first need and shared by all rows.
     */
    private var authDialog: PrivacyAgreementDialog? = null

    override fun convert(helper: BaseViewHolder, item: Menu?) {
        helper.setText(R.id.tv_title, item?.title)
        MyApp.appHelper.loadUrl(helper.getView(R.id.iv), item?.pic)

        // Computed on each bind and captured by that row's click lambda.
        var authRecommend = false
        // The badge shows only for red_status exactly "1"; null, empty or any other value hides
        // it. Both branches set visibility because rows are recycled.
        if (!item?.red_status.isNullOrEmpty() && "1" == item?.red_status) {
            authRecommend = true
            helper.getView<TextView>(R.id.tv_tj).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tv_tj).visibility = View.GONE
        }

        // The flag defaults to true when unset, and a new listener is added on each bind while it
        // stays true.
        if (item?.des == "wikiaudit" && CacheHelper.getBoolean(mContext, "show_qualifications_pop", true)) {
            val imageView = helper.getView<ImageView>(R.id.iv)
            imageView.viewTreeObserver.addOnGlobalLayoutListener(QualificationsLayoutListener(imageView))
        }
        //点击事件
        helper.getView<ConstraintLayout>(R.id.cl)
                .setOnClickListener { onMenuClick(authRecommend, item, it) }
    }

    @SensorsDataInstrumented
    private fun onMenuClick(authRecommend: Boolean, menu: Menu?, v: View) {
        if (authRecommend &&
                "1" != MyApp.userCenterData.is_realname_auth) {
            // The dialog is created once and reused; its callback is set on every click, so it
            // opens the menu item just tapped.
            if (authDialog == null) {
                authDialog = PrivacyAgreementDialog(mContext)
            }
            authDialog!!.setOnPrivacyAgreementListener(PrivacyCallback(menu))
            authDialog?.showDialog(2)
        } else {
            AppNavigator.handleRoute(menu?.des, menu?.skuid, menu?.link, mContext)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    class QualificationsLayoutListener(private val view: ImageView) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Posts once after layout, then unregisters itself so later layouts post nothing.
         */
        override fun onGlobalLayout() {
            EventBus.getDefault().post("show_qualifications_pop")
            view.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
    }

    //隐私政策弹框点击事件
    inner class PrivacyCallback(private val menu: Menu?) : PrivacyAgreementDialog.PrivacyAgreementListener {
        /**
         * Refusing only closes the dialog; no route is opened.
         */
        override fun onRefuse() {
            authDialog?.dismiss()
        }

        override fun onAgree() {
            // The route opens before the dialog is dismissed.
            AppNavigator.handleRoute(menu?.des, menu?.skuid, menu?.link, mContext)
            authDialog?.dismiss()
        }
    }
}
