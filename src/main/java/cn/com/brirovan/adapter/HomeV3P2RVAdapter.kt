/*
 * Binds a ranked home-page list of HomeV3P2Data rows to RecyclerView cards, choosing a food card,
 * user card or ingredient card from each item's type string. onCreateViewHolder inflates one
 * shared layout and sets image heights derived from the screen width. It also wires a throttled
 * click that records a tracking event through sendStat and then routes through AppNavigator using
 * the clicked item's des, skuid and link. onBindViewHolder fills the card for the type, then draws
 * the rank badge from rankIcons by position and the trend tag from the trend code. The items list
 * and the eventParams map are shared by every holder and read at click time.
 */
package cn.com.brirovan.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.model.homePageV3P.HomeV3P2
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.view.RxView

/**
 * Food rows need a non-null context, because onBindViewHolder loads their heat drawable with
 * context!!.
 */
class HomeV3P2RVAdapter(dataList: ArrayList<HomeV3P2.HomeV3P2Data>, val context: Context?) : RecyclerView.Adapter<HomeV3P2RVAdapter.ViewHolder>() {

    /**
     * Reassigning items does not refresh the list on its own; RecyclerView still has to be
     * notified of the change.
     */
    var items = dataList
    /**
     * Image height is 13/30 of the screen width minus 70dp; for example, a 1080px screen at
     * density 3 gives (1080 - 210) * 13 / 30 = 377px.
     */
    var topImageHeight = ((MyApp.getInstance().getScreenWidth() - MyApp.dpToPx(70)) * 13.0f / 30.0f).toInt()
    /**
     * Same base width scaled by 54/150; with the 1080px, density 3 example, 870 * 54 / 150 =
     * 313.2, truncated to 313px.
     */
    var cardImageHeight = ((MyApp.getInstance().getScreenWidth() - MyApp.dpToPx(70)) * 54.0f / 150.0f).toInt()
    /**
     * Twenty badge drawables indexed by zero-based position; onBindViewHolder reads it only for
     * positions below 20, so it never indexes past the end.
     */
    var rankIcons = listOf<Int>(
        R.mipmap.ranking_list_one,
        R.mipmap.ranking_list_two,
        R.mipmap.ranking_list_three,
        R.mipmap.ranking_list_four,
        R.mipmap.ranking_list_five,
        R.mipmap.ranking_list_six,
        R.mipmap.ranking_list_seven,
        R.mipmap.ranking_list_eight,
        R.mipmap.ranking_list_nine,
        R.mipmap.ranking_list_ten,
        R.mipmap.ranking_list_eleven,
        R.mipmap.ranking_list_twelve,
        R.mipmap.ranking_list_thirteen,
        R.mipmap.ranking_list_fourteen,
        R.mipmap.ranking_list_fifteen,
        R.mipmap.ranking_list_sixteen,
        R.mipmap.ranking_list_seventeen,
        R.mipmap.ranking_list_eighteen,
        R.mipmap.ranking_list_nineteen,
        R.mipmap.ranking_list_twenty
    )

    /**
     * Looks up every child view once per inflated row; the food, user and ingredient variants all
     * live in the same layout and are switched by visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.home_v3p2_icon)
        val secondIcon: ImageView = itemView.findViewById(R.id.home_v3p2_icon0)
        val tagLayout: RelativeLayout = itemView.findViewById(R.id.home_v3p2_icon_tag)
        val newBadge: ImageView = itemView.findViewById(R.id.home_v3p2_icon_new)
        val numView: View = itemView.findViewById(R.id.home_v3p2_icon_numview)
        val iconTxtLeft: ImageView = itemView.findViewById(R.id.home_v3p2_icon_txtleft)
        val iconText: TextView = itemView.findViewById(R.id.home_v3p2_icon_txt)

        val foodCardLayout: LinearLayout = itemView.findViewById(R.id.home_v3p2_card_foodview)
        val foodInfoBottom: RelativeLayout = itemView.findViewById(R.id.home_v3p2_food_info_bot)
        val foodImage: ImageView = itemView.findViewById(R.id.home_v3p2_food_img)
        val foodTag: TextView = itemView.findViewById(R.id.home_v3p2_food_tag)
        val liveIcon: ImageView = itemView.findViewById(R.id.home_v3p2_food_liveicon)
        val foodName: TextView = itemView.findViewById(R.id.home_v3p2_food_foodname)
        val foodUserName: TextView = itemView.findViewById(R.id.home_v3p2_food_user_name)
        val userMembers: ImageView = itemView.findViewById(R.id.home_v3p2_food_user_members)
        val foodHot: TextView = itemView.findViewById(R.id.home_v3p2_food_hot)
        val foodText: TextView = itemView.findViewById(R.id.home_v3p2_food_text)

        val userCardLayout: LinearLayout = itemView.findViewById(R.id.home_v3p2_card_user)
        val userHead: ImageView = itemView.findViewById(R.id.home_v3p2_card_user_head)
        val pendant: ImageView = itemView.findViewById(R.id.iv_pendant)
        val userIcon: ImageView = itemView.findViewById(R.id.home_v3p2_card_user_icon)
        val userNameView: TextView = itemView.findViewById(R.id.home_v3p2_card_user_name)
        val userInfo: TextView = itemView.findViewById(R.id.home_v3p2_card_user_info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_v3p2_itemview, parent, false)
        val holder = ViewHolder(view)
        // Heights are set once per holder, not per bind, since every row uses the same computed
        // sizes.
        holder.foodImage.layoutParams.height = topImageHeight
        holder.userCardLayout.layoutParams.height = cardImageHeight

        // item clicks, throttled to one per second
        RxView.clicks(holder.itemView)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // adapterPosition is -1 (RecyclerView.NO_POSITION) while the row is removed or the
                // adapter is mid-update, and indexing items with it would throw.
                if (holder.adapterPosition == -1) {
                    return@subscribe
                }

                // listId starts at "1", so an unknown type still reports index "1", paired with an
                // empty list name.
                var listId = "1"
                var listName: String
                when (items[holder.adapterPosition].type) {
                    "food_popular" -> {
                        listId = "1"
                        listName = "最热作品"
                    }
                    "food_collect" -> {
                        listId = "2"
                        listName = "典藏作品"
                    }
                    "user_active" -> {
                        listId = "3"
                        listName = "名厨达人"
                    }
                    "ingredient_popular" -> {
                        listId = "4"
                        listName = "4最热食材"
                    }
                    else -> {
                        listName = ""
                    }
                }

                // Tracking sits in its own try block so that a failure there does not stop the
                // navigation below.
                try {
                    // eventParams is one map reused for every click; all five keys are overwritten
                    // each time, so nothing from an earlier click remains.
                    eventParams.put("home_list_index", listId)
                    eventParams.put("home_list_name", listName)
                    eventParams.put("home_list_column_id", items[holder.adapterPosition].skuid)
                    eventParams.put("home_list_column_name", items[holder.adapterPosition].title)
                    // The column index is one-based: a click on the first row reports "1".
                    eventParams.put(
                        "home_list_column_index",
                        (holder.adapterPosition + 1).toString()
                    )
                    sendStat(eventParams, "homeListView")
                } catch (e: Exception) {

                }

                // Reads the item again at the same adapterPosition checked above and passes its
                // route fields with the adapter's context.
                AppNavigator.handleRoute(
                    items[holder.adapterPosition].des,
                    items[holder.adapterPosition].skuid,
                    items[holder.adapterPosition].link,
                    context
                )
            }

        return holder
    }

    /**
     * Although declared after onCreateViewHolder, it is initialized during construction, so the
     * map exists before any click subscriber runs.
     */
    var eventParams: HashMap<String, String?> = HashMap()

    override fun getItemCount(): Int {
        // Gives the same result as items.size; an empty list yields 0 either way.
        return if (items.isNotEmpty()) items.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each branch sets visibility for the card sections it uses, because a holder recycled
        // from another type keeps its old visibility; types outside these three set no card views.
        when (items[position].type) {
            "food_popular", "food_collect" -> {
                holder.foodText.visibility = View.GONE
                holder.foodCardLayout.visibility = View.VISIBLE
                holder.foodInfoBottom.visibility = View.VISIBLE
                holder.userCardLayout.visibility = View.GONE

                MyApp.appHelper.loadUrlFast(holder.foodImage, items[position].pic)

                // The cuisine tag is shown and filled only when food_cuisine is non-empty,
                // otherwise it is hidden.
                holder.foodTag.visibility = if (!TextUtils.isEmpty(items[position].food_cuisine)) {
                    holder.foodTag.text = items[position].food_cuisine
                    View.VISIBLE
                } else {
                    View.GONE
                }

                holder.liveIcon.visibility = View.GONE
                holder.foodName.text = items[position].title
                holder.foodUserName.text = items[position].nick_name
                holder.userMembers.visibility = if (!TextUtils.isEmpty(items[position].auth_icon)) {
                    MyApp.appHelper.loadUrlFast(holder.userMembers, items[position].auth_icon)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.foodHot.text = items[position].heat
                // Popular items get the hot icon beside the heat text and collected items get the
                // collection icon; context!! throws if the adapter was built with a null context.
                if (items[position].type.equals("food_popular")) {
                    val drawable = ContextCompat.getDrawable(context!!, R.mipmap.list_hot)
                    holder.foodHot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                } else {
                    val drawable = ContextCompat.getDrawable(context!!, R.mipmap.home_collection_hot)
                    holder.foodHot.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }

            "user_active" -> {
                holder.foodCardLayout.visibility = View.GONE
                holder.userCardLayout.visibility = View.VISIBLE

                MyApp.appHelper.loadUrlAvatar(holder.userHead, items[position].pic)

                // The pendant and auth icon are hidden when empty, so a recycled row does not
                // show the previous user's images.
                holder.pendant.visibility = if (!TextUtils.isEmpty(items[position].avatar_pendant)) {
                    MyApp.appHelper.loadUrlOnly(holder.pendant, items[position].avatar_pendant)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.userIcon.visibility = if (!TextUtils.isEmpty(items[position].auth_icon)) {
                    MyApp.appHelper.loadUrlOnly(holder.userIcon, items[position].auth_icon)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.userNameView.text = items[position].nick_name
                holder.userInfo.text = items[position].desc
            }

            "ingredient_popular" -> {
                // Ingredient rows reuse the food card but hide the author and heat strip, showing
                // the title in foodText instead.
                holder.foodText.visibility = View.VISIBLE
                holder.foodText.text = items[position].title
                holder.foodCardLayout.visibility = View.VISIBLE
                holder.userCardLayout.visibility = View.GONE
                holder.foodInfoBottom.visibility = View.GONE
                MyApp.appHelper.loadUrlFast(holder.foodImage, items[position].pic)
                holder.foodTag.visibility = if (!TextUtils.isEmpty(items[position].food_cuisine)) {
                    holder.foodTag.text = items[position].food_cuisine
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        when {
            // Positions 0–2 use the icon view and positions 3–19 use secondIcon, each hiding the
            // other; from position 20 on both are hidden. For example, position 5 shows
            // rankIcons[5] in secondIcon.
            position < 3 -> {
                holder.icon.setImageResource(rankIcons[position])
                holder.secondIcon.visibility = View.GONE
                holder.icon.visibility = View.VISIBLE
            }

            position < 20 -> {
                holder.secondIcon.visibility = View.VISIBLE
                holder.secondIcon.setImageResource(rankIcons[position])
                holder.icon.visibility = View.GONE
            }

            else -> {
                holder.secondIcon.visibility = View.GONE
                holder.icon.visibility = View.GONE
            }
        }

        // An empty trend or "0" hides the whole tag. "1" shows the rise arrow with trend_num, "2"
        // the decline arrow, "3" an empty iconText over a background image, and "4" only the new
        // badge. Any other non-empty value shows tagLayout without changing its children.
        if (!TextUtils.isEmpty(items[position].trend) && !items[position].trend.equals("0")) {
            holder.tagLayout.visibility = View.VISIBLE
            if (items[position].trend.equals("1")) {
                holder.newBadge.visibility = View.GONE
                holder.numView.visibility = View.VISIBLE
                holder.iconTxtLeft.visibility = View.VISIBLE
                holder.iconTxtLeft.setImageResource(R.mipmap.rise)
                holder.iconText.text = items[position].trend_num
                // The background is reset to transparent because a holder last bound with trend
                // "3" still carries a background resource.
                holder.iconText.setBackgroundColor(Color.TRANSPARENT)
                holder.iconText.setTextColor(Color.parseColor("#FB4B4C"))
            } else if (items[position].trend.equals("2")) {
                holder.newBadge.visibility = View.GONE
                holder.numView.visibility = View.VISIBLE
                holder.iconTxtLeft.visibility = View.VISIBLE
                holder.iconTxtLeft.setImageResource(R.mipmap.decline)
                holder.iconText.setTextColor(Color.parseColor("#8E8E8E"))
                holder.iconText.text = items[position].trend_num
                holder.iconText.setBackgroundColor(Color.TRANSPARENT)
            } else if (items[position].trend.equals("3")) {
                holder.iconTxtLeft.visibility = View.GONE
                holder.newBadge.visibility = View.GONE
                holder.numView.visibility = View.VISIBLE
                holder.iconText.visibility = View.VISIBLE
                holder.iconText.text = ""
                holder.iconText.setBackgroundResource(R.mipmap.ranking_list_fiat)
            } else if (items[position].trend.equals("4")) {
                holder.newBadge.visibility = View.VISIBLE
                holder.iconText.setBackgroundColor(Color.TRANSPARENT)
                holder.numView.visibility = View.GONE
            }
        } else {
            holder.tagLayout.visibility = View.GONE
        }
    }


    /**
     * Forwards the shared parameter map and the event name to ShareApi's event tracking.
     */
    private fun sendStat(params: java.util.HashMap<String, String?>, type: String) {
        ShareApi.getInstance().trackEvent(params, type)
    }
}
