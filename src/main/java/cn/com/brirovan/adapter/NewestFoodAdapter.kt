/*
 * Binds the home page's newest recipes to RecyclerView rows: cover image, title, content, a live
 * icon when the recipe has a video URL, and up to three '#' labels. Because label widths are only
 * known after layout, binding queues a 600 ms delayed check that compares the measured widths with
 * labelSpaceWidth and hides the labels that do not fit. The first label's tag ties each delayed
 * check to the item it was queued for, and a row tap routes through AppNavigator and then records
 * a tracking event.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.homePageV3P.HomeNewRecipesData
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.ShareApi

class NewestFoodAdapter(
    var context: Context,
    var recipes: MutableList<HomeNewRecipesData>?
) : RecyclerView.Adapter<NewestFoodAdapter.NewestFoodViewHolder>() {

    // Width available for the row of labels
    var labelSpaceWidth = DensityUtil2.getScreenWidth(context as Activity) - DensityUtil2.dip2px(context, 160f)

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int =
        recipes?.size ?: 0

    override fun onBindViewHolder(viewholder: NewestFoodViewHolder, i: Int) {
        recipes?.get(i)?.let {
            MyApp.appHelper.loadUrl(viewholder.coverImage, it?.pic)
            viewholder.titleView.text = it.title
            if (it.video_url.isNullOrEmpty()) {
                viewholder.liveIcon.visibility = View.GONE
            } else {
                viewholder.liveIcon.visibility = View.VISIBLE
            }

            // Tagging the first label with the bound item lets the delayed checks below use
            // identity (===) to skip their work if the holder has since been rebound to a
            // different recipe.
            viewholder.label1View.tag = it
            // A null label list, an empty one, or one with more than three entries falls to the
            // else branch and hides every label.
            when (it.label?.size) {
                1 -> {
                    viewholder.label1View.visibility = View.VISIBLE
                    viewholder.label2View.visibility = View.GONE
                    viewholder.label3View.visibility = View.GONE
                    viewholder.label1View.text = "#" + it.label!![0]
                }
                // For two or three labels the visibilities are left as they were until the delayed
                // check runs; inside the lambda, this is the adapter, since let exposes the item
                // as it.
                2 -> {
                    viewholder.label1View.text = "#" + it.label!![0]
                    viewholder.label2View.text = "#" + it.label!![1]
                    // Labels are measured first, then the ones that do not fit are hidden
                    viewholder.label1View.postDelayed(
                        {
                            if (viewholder.label1View.tag === it) updateTwoLabels(viewholder, this)
                        }, 600
                    )
                }
                3 -> {
                    viewholder.label1View.text = "#" + it.label!![0]
                    viewholder.label2View.text = "#" + it.label!![1]
                    viewholder.label3View.text = "#" + it.label!![2]
                    viewholder.label1View.postDelayed(
                        {
                            if (viewholder.label1View.tag === it) updateThreeLabels(viewholder, this)
                        }, 600
                    )
                }
                else -> {
                    viewholder.label1View.visibility = View.GONE
                    viewholder.label2View.visibility = View.GONE
                    viewholder.label3View.visibility = View.GONE
                }
            }
            viewholder.contentView.text = recipes?.get(i)?.content
        }
        // The click handler is set even when the item at i is null and captures position i from
        // bind time; id and title are asserted non-null, so tapping a recipe missing either
        // throws.
        viewholder.parentLayout.setOnClickListener {
            val des = recipes?.get(i)?.des
            val skuid = recipes?.get(i)?.skuid
            val link = recipes?.get(i)?.link
            AppNavigator.handleRoute(des, skuid, link, context)

            // The event carries the recipe id, the title and the zero-based position as a string.
            val map = HashMap<String, String>()
            map["home_food_id"] = recipes?.get(i)?.id!!
            map["home_food_name"] = recipes?.get(i)?.title!!
            map["home_card_postion"] = i.toString()
            ShareApi.getInstance().trackEvent(map, "homePageNewRecipes")

        }
    }


    /**
     * Every view type gets the same row layout.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): NewestFoodViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.new_home_item_newest_food_item, p0, false)
        return NewestFoodViewHolder(view)
    }

    /**
     * The helpers live in the companion, so they take the adapter explicitly to read
     * labelSpaceWidth.
     */
    companion object {
        // Shows as many of the three labels as fit into the available width
        private fun updateThreeLabels(
            viewHolder: NewestFoodViewHolder,
            adapter: NewestFoodAdapter
        ) {
            // The first label stays visible even when it alone is wider than the space, the same
            // outcome as the next check. Example with labelSpaceWidth 400 and widths 150, 180,
            // 120: 150 and 330 fit, 450 does not, so the third label is hidden.
            if (viewHolder.label1View.width > adapter.labelSpaceWidth) {
                viewHolder.label1View.visibility = View.VISIBLE
                viewHolder.label2View.visibility = View.GONE
                viewHolder.label3View.visibility = View.GONE
                return
            }
            if ((viewHolder.label1View.width + viewHolder.label2View.width) > adapter.labelSpaceWidth) {
                viewHolder.label1View.visibility = View.VISIBLE
                viewHolder.label2View.visibility = View.GONE
                viewHolder.label3View.visibility = View.GONE
                return
            }
            if ((viewHolder.label1View.width + viewHolder.label2View.width + viewHolder.label3View.width) > adapter.labelSpaceWidth) {
                viewHolder.label1View.visibility = View.VISIBLE
                viewHolder.label2View.visibility = View.VISIBLE
                viewHolder.label3View.visibility = View.GONE
            } else {
                viewHolder.label1View.visibility = View.VISIBLE
                viewHolder.label2View.visibility = View.VISIBLE
                viewHolder.label3View.visibility = View.VISIBLE
            }
        }

        // Hides the second label when both labels do not fit into the available width
        private fun updateTwoLabels(viewHolder: NewestFoodViewHolder, adapter: NewestFoodAdapter) {
            // E.g. labelSpaceWidth 400 and widths 220 and 200: the sum 420 exceeds 400, so only
            // the first label shows; label3View is hidden in both cases.
            if ((viewHolder.label1View.width + viewHolder.label2View.width) > adapter.labelSpaceWidth) {
                viewHolder.label1View.visibility = View.VISIBLE
                viewHolder.label2View.visibility = View.GONE
                viewHolder.label3View.visibility = View.GONE
            } else {
                viewHolder.label1View.visibility = View.VISIBLE
                viewHolder.label2View.visibility = View.VISIBLE
                viewHolder.label3View.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    class NewestFoodViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        var coverImage: ImageView = item.findViewById(R.id.newest_food_item_img_foodPic)
        var titleView: TextView = item.findViewById(R.id.newest_food_item_img_title)
        var contentView: TextView = item.findViewById(R.id.newest_food_item_img_content)
        var label1View: TextView = item.findViewById(R.id.newest_food_item_tv_label1)
        var label2View: TextView = item.findViewById(R.id.newest_food_item_tv_label2)
        var label3View: TextView = item.findViewById(R.id.newest_food_item_tv_label3)
        var parentLayout: ConstraintLayout = item.findViewById(R.id.new_food_parent)
        var liveIcon: ImageView = item.findViewById(R.id.newest_food_item_img_live)

    }

}
