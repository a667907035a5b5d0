/*
 * Shows a list of drafts in a RecyclerView, optionally followed by one footer item that opens the
 * full draft screen. getItemViewType marks the footer as view type 0 and each draft as 1;
 * onCreateViewHolder picks the layout and holder from that type and from the type string, and
 * onBindViewHolder fills the row. Deleting a draft is handed to the hosting context through
 * OnDraftClickListener, while opening a draft or the footer goes through AppNavigator.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.DraftBean
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.DateUtil

class DraftAdapter(
    var context: Context,
    var drafts: List<DraftBean>,
    var type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The context passed in must implement OnDraftClickListener; the cast in init throws
     * ClassCastException at construction otherwise.
     */
    var listener: OnDraftClickListener

    var showFooter: Boolean = false

    init {
        listener = context as OnDraftClickListener
    }

    /**
     * An empty list yields 0 whether or not the footer is on, so the footer never shows alone;
     * e.g. 3 drafts with the footer on gives 4 items, the last being the footer at position 3.
     */
    override fun getItemCount(): Int {
        var size: Int = 0
        if (showFooter) {
            size = if (drafts.size == 0) {
                0
            } else {
                drafts.size + 1
            }
        } else {
            size = if (drafts.size == 0) {
                0
            } else {
                drafts.size
            }
        }

        return size
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, i: Int) {
        if (viewholder is DraftViewHolder) {
            viewholder.nameView.text = drafts[i].food_name
            // add_time is multiplied by 1000, treating it as seconds and passing milliseconds,
            // e.g. 1500 becomes 1,500,000; a null add_time throws here.
            viewholder.timeView.text = DateUtil.formatDotDate(drafts[i].add_time!! * 1000)

            MyApp.appHelper.loadThumbnail(viewholder.coverImage, drafts[i].food_pic_url)

            // Both click handlers capture the bind-time position i and read drafts[i] only when
            // clicked, so they rely on the list not changing before the row is rebound.
            viewholder.deleteButton.setOnClickListener {
                listener.onDraftSelected(i, drafts[i].id!!)
            }
            viewholder.contentLayout.setOnClickListener {
                AppNavigator.openFoodEdit(
                    context,
                    drafts[i].id,
                    "all", true
                )
            }
        } else if (viewholder is DraftMoreViewHolder) {
            viewholder.moreButton.setOnClickListener(View.OnClickListener {
                AppNavigator.openDraft(context)
            })
        }
    }

    // The footer ("more") item sits after the last draft
    override fun getItemViewType(position: Int): Int {
        return if (showFooter && position == drafts.size) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view: View
        // In TYPE_DETAIL mode every draft row uses item_draft with a DraftViewHolder; the footer
        // still uses the footer layout.
        if (DraftAdapter.TYPE_DETAIL == type && i == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_draft, viewGroup, false)
        } else if (i == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_draft, viewGroup, false)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.draft_item_end, viewGroup, false)
        }
        return if (i == 1) {
            DraftViewHolder(view)
        } else {
            DraftMoreViewHolder(view)
        }
    }

    /**
     * The adapter is not notified here, so the caller must refresh it for the footer to appear or
     * vanish.
     */
    fun setFooterEnabled(enabled: Boolean) {
        showFooter = enabled
    }

    interface OnDraftClickListener {
        fun onDraftSelected(pos: Int, drafId: String)
    }


    companion object {
        const val TYPE_DETAIL = "detial"

    }

    class DraftMoreViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var moreButton: ImageView = item.findViewById(R.id.my_product_img_draft_more)
    }


    class DraftViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        var coverImage: ImageView = item.findViewById(R.id.draft_img)
        var nameView: TextView = item.findViewById(R.id.draft_name_tv)
        var timeView: TextView = item.findViewById(R.id.draft_time_tv)
        var deleteButton: ImageView = item.findViewById(R.id.draft_delete_img)
        var contentLayout: LinearLayout = item.findViewById(R.id.draft_view_ll)


    }

}
