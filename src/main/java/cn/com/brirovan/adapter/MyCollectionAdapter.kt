/*
 * Binds a list of MyCollectionFoodSearch items into item_product cells. While showDraftEntry is
 * true, position 0 is a draft-box entry: it shows the draft count taken from the first item and,
 * when tapped, opens the data screen for the current workType. Every other position shows the
 * item's picture and a video marker. Only when workType is "1" does it also show either a
 * completion marker or a circular progress with a tip message. workType and showDraftEntry are
 * read at bind time, so rows already on screen keep their old look until they are rebound.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.bean.MyCollectionFoodSearch
import cn.com.brirovan.customview.CustomCircleProgressBar
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LanguageUtil
import cn.com.brirovan.util.ShareApi

import com.android.albumlcc.view.SquareRelativeLayout

/**
 * 我的页面作品Tab适配器
 * */
class MyCollectionAdapter(var mContext: Context, var mData: MutableList<MyCollectionFoodSearch>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared with "1" to decide whether progress and completion markers appear, and passed to
     * the draft screen and as work_type in its tracking event; the empty default shows neither
     * marker.
     */
    var workType: String = ""
    /**
     * When true, the first data item is used as the draft entry instead of being shown as an
     * ordinary work.
     */
    var showDraftEntry = true

    /**
     * Each bind branch sets the visibility of the draw layout, progress frame, complete icon and
     * video icon, so a recycled cell does not keep the previous row's state.
     */
    class MyCollectionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var progressBar: CustomCircleProgressBar =
            item.findViewById(R.id.product_customCircleProgressBar_process)
        var progressFrame: FrameLayout = item.findViewById(R.id.product_frame_process)
        var progressMsg: TextView = item.findViewById(R.id.product_tv_process_msg)
        var drawLayout: LinearLayout = item.findViewById(R.id.product_draw_ll)
        var drawCount: TextView = item.findViewById(R.id.product_draw_tv_count)


        var backgroundImage: ImageView = item.findViewById(R.id.product_img_bg)
        var videoIcon: ImageView = item.findViewById(R.id.product_img_video_icon)
        var completeIcon: ImageView = item.findViewById(R.id.product_img_complete_icon)
        var productView: SquareRelativeLayout = item.findViewById(R.id.product_view)
    }

    /**
     * The draft-entry row is backed by mData[0], so it needs no extra slot in the count.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * 设置草稿箱是否显示的标志位
     * */
    fun setShowDraftEntryFlag(show: Boolean) {
        showDraftEntry = show
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {

        if (viewholder is MyCollectionViewHolder) {
            // With the flag false, position 0 binds like any other work.
            if (showDraftEntry && position == 0) {
                // 首项显示草稿箱入口
                viewholder.drawLayout.visibility = View.VISIBLE
                viewholder.progressFrame.visibility = View.GONE
                viewholder.completeIcon.visibility = View.GONE
                viewholder.videoIcon.visibility = View.GONE


                // Any language code containing "zh" puts the count between two string resources;
                // other languages use an English singular or plural form.
                val mLanguage = LanguageUtil.getLocaleLanguage()
                if (mLanguage.contains("zh")) {

                    viewholder.drawCount.text =
                        "${mContext.getString(R.string.food_edict_totel)}${mData[0].draw_count}${
                            mContext.getString(R.string.food_unit_05)}"
                } else {

                    // The check compares strings, so "1" gives "1 item" and any other value, such
                    // as "3", gives "3 items"; a null count gives " items".
                    if ("1" == mData[0].draw_count) {
                        viewholder.drawCount.text =
                            "${mData[0].draw_count} " + "item"
                    } else {
                        viewholder.drawCount.text =
                            "${mData[0].draw_count ?: ""} items"
                    }
                }
                // position is 0 here, so this is the same item as mData[0]; its picture becomes
                // the draft cell's background.
                MyApp.appHelper.loadBitmapUrl(
                    viewholder.backgroundImage, mData[position].food_pic_url
                )

                // The listener is replaced on every bind, so a recycled cell never keeps the
                // draft-entry action.
                viewholder.productView.setOnClickListener {
                    // The cast requires mContext to be an Activity when the draft entry is tapped,
                    // although the constructor accepts any Context.
                    AppNavigator.openDataFragment(mContext as Activity, workType)
                    val thirdMap = HashMap<String, String>()
                    thirdMap["work_type"] = workType
                    ShareApi.getInstance().trackEvent(thirdMap, "myWorkDraftEntrance")
                }
            } else {
                viewholder.drawLayout.visibility = View.GONE
                MyApp.appHelper.loadBitmapUrl(
                    viewholder.backgroundImage,
                    mData[position].food_pic_url
                )
                // A fraction of 100 shows the complete icon; any other value, e.g. 40, shows the
                // frame with tip_msg and the bar set to 40.
                if (workType == "1") {
                    if (mData[position].fraction == 100) {
                        viewholder.completeIcon.visibility = View.VISIBLE
                        viewholder.progressFrame.visibility = View.GONE
                    } else {
                        viewholder.completeIcon.visibility = View.GONE
                        viewholder.progressFrame.visibility = View.VISIBLE
                        viewholder.progressMsg.text = mData[position].tip_msg
                        viewholder.progressBar.setProgress(mData[position].fraction)
                    }
                } else {
                    viewholder.completeIcon.visibility = View.GONE
                    viewholder.progressFrame.visibility = View.GONE
                }


                viewholder.productView.setOnClickListener {
                    // Uses the position captured at bind time and opens that item's detail with an
                    // empty referrer.
                    AppNavigator.openFoodDetailWithReferrer(mData[position].id, mContext, "")
                }

                // The video icon appears only when food_live is neither null nor empty.
                if (mData[position].food_live.isNullOrEmpty()) {
                    viewholder.videoIcon.visibility = View.GONE
                } else {
                    viewholder.videoIcon.visibility = View.VISIBLE
                }
            }


        }


    }


    /**
     * There is a single view type, so the draft entry uses the same item_product layout as
     * ordinary works.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false)
        return MyCollectionViewHolder(view)
    }


    /**
     * Does not refresh any rows itself; the new type takes effect at the next bind.
     */
    fun updateWorkType(mType: String) {
        this.workType = mType
    }
}
