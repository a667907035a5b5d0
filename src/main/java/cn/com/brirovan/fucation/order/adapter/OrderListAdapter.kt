/*
 * Binds each GiftRecordBean into the record_goods row layout in one of two styles, chosen once by
 * the constructor string: "order_all_types" for general orders and "points_exchange" for
 * points-exchange records. convert routes every row to the matching bind method. The order style
 * switches between a single-goods view and a horizontal thumbnail strip based on goods_total. Both
 * styles send the detail button to IntegralOrderInfoActivity and the logistics button to
 * ExpressActivity, but they read the ids from different fields.
 */
package cn.com.brirovan.fucation.order.adapter

import android.content.Intent
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.IntegralOrderInfoActivity
import cn.com.brirovan.adapter.GoodsPicAdapter
import cn.com.brirovan.bean.GiftRecordBean
import cn.com.brirovan.fucation.express.ExpressActivity
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.DateTextUtil
import cn.com.brirovan.util.LanguageUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderListAdapter(fromWhere: String) : BaseQuickAdapter<GiftRecordBean, BaseViewHolder>(R.layout.record_goods) {

    /**
     * Fixed at construction and used for every row. Any value other than the two checked in
     * convert makes convert bind nothing.
     */
    private var listType = ""

    init {
        // 构造函数的代码块
        listType = fromWhere
    }

    /**
     * BaseQuickAdapter calls this for each row as it is shown. Holders are recycled, so each bind
     * method sets visibility and colour in both branches to clear what the previous row left
     * behind.
     */
    override fun convert(helper: BaseViewHolder, item: GiftRecordBean) {
        if (listType == "order_all_types") {
            bindOrderItem(helper, item)
        } else if (listType == "points_exchange") {
            // 展示不一样的样式
            bindPointsExchangeItem(helper, item)
        }
    }

    // 订单样式
    private fun bindOrderItem(holder: BaseViewHolder, item: GiftRecordBean) {
        // A null or "" type_text hides the label. The VISIBLE branch is needed because a recycled
        // holder may still have it GONE.
        if (item.type_text.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_order_type).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_order_type).visibility = View.VISIBLE
            holder.setText(R.id.tv_order_type, item.type_text)
        }


        holder.setText(R.id.record_tv_time, item.title)
        holder.setText(R.id.record_tv_status, item.status_text)
        // Only the exact value "1" gets the highlight colour. Null, "" or any other value falls
        // back to grey.
        if (!(item.highlight_status).isNullOrEmpty() && item.highlight_status == "1"){
            holder.setTextColor(R.id.record_tv_status, mContext.resources.getColor(R.color.color_main))
        }else{
            holder.setTextColor(R.id.record_tv_status, mContext.resources.getColor(R.color.color_999999))
        }
        // A goods_total of 2 or more shows the thumbnail strip and a count line. For example,
        // goods_total 3 hides the single title, quantity and cover, and formats order_goods_num
        // with "3". A goods_total of 1 or 0 takes the single-goods branch.
        if (item.goods_total > 1) {
            holder.getView<TextView>(R.id.record_tv_title).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_num).visibility = View.GONE
            holder.getView<ImageView>(R.id.record_img_pic).visibility = View.GONE
            holder.getView<TextView>(R.id.record_tv_num).visibility = View.VISIBLE
            holder.getView<RecyclerView>(R.id.ry_img).visibility = View.VISIBLE
            // The layout manager and a new GoodsPicAdapter over goods_list are attached on every
            // bind, so a recycled strip never keeps the previous row's pictures.
            holder.getView<RecyclerView>(R.id.ry_img).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            holder.getView<RecyclerView>(R.id.ry_img).adapter =
                GoodsPicAdapter(item.goods_list)
            val string = mContext.getString(R.string.order_goods_num)
            // The count is passed as a String, so the placeholder in order_goods_num must accept a
            // string argument, such as %s.
            val s = java.lang.String.format(string, item.goods_total.toString())
            holder.setText(R.id.record_tv_num, s)
            holder.getView<TextView>(R.id.record_tv_num).setOnClickListener {
                Intent(mContext, IntegralOrderInfoActivity::class.java).apply {
                    putExtra("order_id", item.order_number)
                    mContext.startActivity(this)
                }
            }
            // A tap on the thumbnail strip opens the order detail on ACTION_UP. Returning
            // false still lets the strip scroll, and a touch that dragged the strip does not
            // open the detail.
            holder.getView<RecyclerView>(R.id.ry_img).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // A null event never matches ACTION_UP. If v is not a RecyclerView, the safe
                    // cast yields null, which is not DRAGGING, so the tap still opens the detail.
                    if (event?.getAction() == MotionEvent.ACTION_UP &&
                        (v as? RecyclerView)?.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        Intent(mContext, IntegralOrderInfoActivity::class.java).apply {
                            putExtra("order_id", item.order_number)
                            mContext.startActivity(this)
                        }
                    }
                    return false
                }
            })
        } else {
            holder.getView<TextView>(R.id.record_tv_title).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_num).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.record_img_pic).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.record_tv_num).visibility = View.GONE
            holder.getView<RecyclerView>(R.id.ry_img).visibility = View.GONE
            // The single-goods view uses goods_cover, while the points style uses goods_pic.
            MyApp.appHelper.loadUrl(holder.getView<ImageView>(R.id.record_img_pic), item.goods_cover)
            holder.setText(R.id.record_tv_title, item.goods_title)
            // The quantity is appended straight after the label text, for example label + "2".
            holder.setText(
                R.id.tv_num,
                mContext.getString(R.string.tv_gift_num_new) + item.goods_num
            )
        }


        // The pay title appears only when non-empty. The amount in record_tv_price2 below is
        // always set.
        if (!(item.pay_title).isNullOrEmpty()) {
            holder.getView<TextView>(R.id.record_tv_price).visibility = View.VISIBLE
            holder.setText(R.id.record_tv_price, item.pay_title)
        } else {
            holder.getView<TextView>(R.id.record_tv_price).visibility = View.GONE
        }

        holder.setText(R.id.record_tv_price2, item.pay_num)
        // The font file is read from assets on every bind.
        holder.getView<TextView>(R.id.record_tv_price2).typeface = Typeface.createFromAsset(mContext.assets, "fonts/BrutalType-Medium.otf");
        // The title and the arrow share one route built from des, skuid and link.
        holder.getView<TextView>(R.id.record_tv_time).setOnClickListener {
            AppNavigator.handleRoute(item.des, item.skuid, item.link, mContext)
        }
        holder.getView<ImageView>(R.id.iv_arrow).setOnClickListener {
            AppNavigator.handleRoute(item.des, item.skuid, item.link, mContext)
        }
        // In the order style, the detail screen is keyed by order_number.
        holder.getView<TextView>(R.id.record_tv_xq).setOnClickListener {
            Intent(mContext, IntegralOrderInfoActivity::class.java).apply {
                putExtra("order_id", item.order_number)
                mContext.startActivity(this)
            }
        }
        // Logistics passes the record's related id and type through unchanged.
        holder.getView<TextView>(R.id.record_tv_wl).setOnClickListener {
            Intent(mContext, ExpressActivity::class.java).apply {
                putExtra("id", item.related_id)
                putExtra("type", item.related_type)
                mContext.startActivity(this)
            }
        }

    }

    // 积分兑换的样式
    private fun bindPointsExchangeItem(holder: BaseViewHolder, item: GiftRecordBean) {
        // 右侧没有图标，下方订单类型隐藏
        holder.getView<TextView>(R.id.tv_order_type).visibility = View.GONE
        holder.getView<ImageView>(R.id.iv_arrow).visibility = View.GONE

        // Any locale string containing "zh", such as "zh-CN", gets the record_tv_time label before
        // the formatted submit_time. Other languages show only the timestamp.
        val currentLanguage = LanguageUtil.getLocaleLanguage()
        if (currentLanguage.contains("zh")) {
            holder.setText(
                R.id.record_tv_time, mContext.getString(R.string.record_tv_time) + " " + DateTextUtil.formatTimestamp(item.submit_time)
            )
        } else {
            holder.setText(
                R.id.record_tv_time, DateTextUtil.formatTimestamp(item.submit_time)
            )
        }

        holder.setText(R.id.record_tv_status, item.status_text)
        // Status "8" is shown in red. Every other status, null included, uses the main colour.
        if (item.status == "8") {
            holder.getView<TextView>(R.id.record_tv_status).setTextColor(mContext.resources.getColor(R.color.color_E45343))
        } else {
            holder.getView<TextView>(R.id.record_tv_status).setTextColor(mContext.resources.getColor(R.color.color_main))
        }
        MyApp.appHelper.loadUrl(holder.getView<ImageView>(R.id.record_img_pic), item.goods_pic)
        holder.setText(R.id.record_tv_title, item.goods_title)
        // Points records show the integral amount in the price field instead of pay_num.
        holder.setText(R.id.record_tv_price2, item.integral)
        holder.getView<TextView>(R.id.record_tv_price2).typeface = Typeface.createFromAsset(mContext.assets, "fonts/BrutalType-Medium.otf");
        holder.getView<TextView>(R.id.record_tv_xq).setOnClickListener {
            Intent(mContext, IntegralOrderInfoActivity::class.java).apply {
                // Unlike the order style, the detail here is keyed by order_id rather than
                // order_number.
                putExtra("order_id", item.order_id)
                mContext.startActivity(this)
            }
        }
        holder.getView<TextView>(R.id.record_tv_wl).setOnClickListener {
            Intent(mContext, ExpressActivity::class.java).apply {
                // Logistics uses the record's own id with a fixed type "2", instead of related_id
                // and related_type.
                putExtra("id", item.id)
                putExtra("type", "2")
                mContext.startActivity(this)
            }
        }
    }

}
