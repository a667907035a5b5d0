/*
 * Renders a vertical list of brand sections, each bound from one BrandList entry into the same
 * item layout. onBindViewHolder picks one of four bind methods by brand_type. Each bind method
 * shows or hides the nested RecyclerView and the empty placeholders, installs a fresh inner
 * adapter and layout manager, and decides whether the "more" row and the footer are visible.
 * Clicks go through AppNavigator, and some are allowed only after a LoginUtil login check. In food
 * sections a like request finishes in ZanCallback, which changes the shared item bean and redraws
 * that one inner cell.
 */
package cn.com.brirovan.fucation.brand

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.brirovan.R
import cn.com.brirovan.adapter.BrandContentAdapter
import cn.com.brirovan.adapter.BrandListContentAdapter
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.model.BrandItemData
import cn.com.brirovan.model.BrandList
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.LoginUtil

import app.ui.callback.ActionCallback

class BrandListAdapter(
    var context: Activity,
    var brandName: String?,
    extra: String?,
    brandList: List<BrandList>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list is treated as empty, because getItemCount returns 0 for it.
     */
    var brandList: List<BrandList>?
    private val inflater: LayoutInflater
    /**
     * Navigation is skipped when brandName is null or empty; the dynamic and food sections pass 7
     * and 4 as the type.
     */
    private fun reportClick(type: Int, title: String) {
        if (!TextUtils.isEmpty(brandName)) {
            AppNavigator.openBrandTab(context, type, brandName, title)
        }
    }

    /**
     * A chef section with null or empty data hides the inner list and both placeholders, leaving
     * only the title, the "more" row and the footer. Otherwise it shows a horizontal row where
     * tapping an item opens the page for that item's uid.
     */
    private fun bindChefSection(holder: BrandViewHolder, it: BrandList?, i: Int) {
        holder.titleView.text = it?.title
        if (it?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE

            val brandChefAdapter = BrandChefAdapter(it?.data)
            val imageSpeLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager = imageSpeLayoutManager
            holder.recyclerView.adapter = brandChefAdapter
            brandChefAdapter.setOnItemClickListener { adapter, view, position ->
                AppNavigator.openUserPage(it?.data?.get(position)?.uid, context)
            }
            // Turning off nested scrolling stops the inner list from taking part in the outer
            // list's scrolling.
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        // The "more" row sends logged-out users to login; otherwise it opens the member list with
        // an empty third argument and this section's title.
        holder.moreLayout.setOnClickListener { _ ->
            if (!LoginUtil.isLoggedIn()) {
                LoginUtil.requireLogin(context)
            } else {
                if (!TextUtils.isEmpty(brandName)) {
                    AppNavigator.openBrandMemberListWithTitle(context, brandName, "", it?.title)
                }
            }
        }
        // Elvis binds tighter than ">", so this compares (size ?: 0) with 4: 5 items show "more",
        // while 4 items or null data hide it.
        if (it?.data?.size?:0 > 4) {
            holder.moreLayout.visibility = View.VISIBLE
        } else {
            holder.moreLayout.visibility = View.GONE
        }
        // The footer appears only under the last section: with 3 sections, only i = 2 gives 2 + 1
        // == itemCount.
        if (i + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    private fun bindDynamicSection(holder: BrandViewHolder, it: BrandList?, i: Int) {
        holder.titleView.text = it?.title
        // Only dynamic sections set this text; the other section types hide emptyLayout, so a
        // recycled holder never shows this text for them.
        holder.emptyTextView.text = context.getString(R.string.tv_no_dt)
        // Unlike the other section types, an empty dynamic section shows emptyLayout with the text
        // above.
        if (it?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.VISIBLE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE

            val linerLayoutManager = LinearLayoutManager(context)
            val brandContentAdapter = BrandContentAdapter(context, it?.data)
            holder.recyclerView.layoutManager = linerLayoutManager
            holder.recyclerView.adapter = brandContentAdapter
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        // Here the threshold is inclusive, so exactly 4 items already show "more" (a chef section
        // needs 5).
        if (it?.data?.size?:0 >= 4) {
            holder.moreLayout.visibility = View.VISIBLE
        } else {
            holder.moreLayout.visibility = View.GONE
        }
        // This "more" click does no login check, and it reads the title text when clicked rather
        // than when bound.
        holder.moreLayout.setOnClickListener {
            reportClick(7, holder.titleView.text.toString())
        }
        if (i + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    private fun bindFoodSection(holder: BrandViewHolder, it: BrandList?, i: Int) {
        holder.titleView.text = it?.title
        // An empty food section shows emptyProLayout instead of emptyLayout.
        if (it?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProLayout.visibility = View.VISIBLE
            holder.emptyLayout.visibility = View.GONE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE

            // Each branch of the if-expression below assigns this before it is used.
            var mLayoutManager: RecyclerView.LayoutManager
            // Each item is wrapped with a view type taken from its card_type; a null card_type is
            // looked up as "".
            val list = ArrayList<MultiItemBean<BrandItemData>>()
            // The non-null assertions hold, because null data took the empty branch above; the
            // inner "it" shadows the section.
            it!!.data!!.forEach {
                list.add(
                    MultiItemBean<BrandItemData>(
                        CardTypeUtils.getItemType(it.card_type ?: ""),
                        it
                    )
                )
            }
            // Style "1" gives a two-column staggered grid with the last adapter argument set to 1.
            // Any other style, null included, gives a horizontal row with 2.
            val messageAdapter = if(it.style == "1"){
                mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                BrandListContentAdapter(
                    list, false, 4, 1
                )
            }else{
                mLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                BrandListContentAdapter(
                    list, false, 4, 2
                )
            }
            holder.recyclerView.layoutManager = mLayoutManager
            holder.recyclerView.adapter = messageAdapter
            // The click reads des, skuid and link from the same list the adapter was built from,
            // so the position matches the item tapped.
            messageAdapter.setOnItemClickListener { adapter, view, position ->
                AppNavigator.handleRoute(list[position].data.des,list[position].data.skuid,list[position].data.link,context)
            }
            // Only the four like-icon ids react; clicks on any other child view are ignored.
            // Logged-out users are sent to login. Otherwise the item's id and praise_type are
            // sent, and ZanCallback updates the item when the request succeeds.
            messageAdapter.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.id_item_inspiration_zan_iv,
                    R.id.id_item_inspirationtagcontent_gao_zan_iv,
                    R.id.id_item_inspirationtagcontent_kuan_zan_iv,
                    R.id.id_item_inspirationtagcontent_equal_zan_iv -> {
                        if (!LoginUtil.isLoggedIn()) {
                            LoginUtil.requireLogin(context)
                        } else {
                            ActionRequest.sendActionWithCallback(
                                context, list[position].data.id,
                                list[position].data.praise_type,
                                ZanCallback(list, position, messageAdapter)
                            )
                        }
                    }
                    else -> {}
                }

            }
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        // Food sections show "more" when they have more than 2 items, for example 3.
        if (it?.data?.size?:0 > 2) {
            holder.moreLayout.visibility = View.VISIBLE
        } else {
            holder.moreLayout.visibility = View.GONE
        }
        holder.moreLayout.setOnClickListener {
            reportClick(4, holder.titleView.text.toString())
        }
        if (i + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     * Binds like a chef section, but the inner list is vertical and uses BrandRestaurantAdapter.
     */
    private fun bindRestaurantSection(holder: BrandViewHolder, it: BrandList?, i: Int) {
        holder.titleView.text = it?.title
        if (it?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE


            val brandRestaurantAdapter = BrandRestaurantAdapter(it?.data)
            val imageSpeLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            holder.recyclerView.layoutManager = imageSpeLayoutManager
            holder.recyclerView.adapter = brandRestaurantAdapter
            brandRestaurantAdapter.setOnItemClickListener { adapter, view, position ->
                AppNavigator.openUserPage(it?.data?.get(position)?.uid, context)
            }
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        // Same login-gated member-list navigation as the chef section, using this section's title.
        holder.moreLayout.setOnClickListener { _ ->
            if (!LoginUtil.isLoggedIn()) {
                LoginUtil.requireLogin(context)
            } else {
                if (!TextUtils.isEmpty(brandName)) {
                    AppNavigator.openBrandMemberListWithTitle(context, brandName, "", it?.title)
                }
            }
        }
        if (it?.data?.size?:0 > 4) {
            holder.moreLayout.visibility = View.VISIBLE
        } else {
            holder.moreLayout.visibility = View.GONE
        }
        if (i + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     * Zero when brandList is null, so nothing is drawn.
     */
    override fun getItemCount(): Int {
        return brandList?.size?:0
    }

    /**
     * Every holder is a BrandViewHolder, so the casts succeed. A null or unrecognised brand_type
     * gets no binding at all.
     */
    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        when (brandList?.get(position)?.brand_type) {
            "brand_restaurant" -> {
                bindRestaurantSection(viewholder as BrandViewHolder, brandList?.get(position), position)
            }
            "brand_chef" -> {
                bindChefSection(viewholder as BrandViewHolder, brandList?.get(position), position)

            }
            "brand_food" -> {
                bindFoodSection(viewholder as BrandViewHolder, brandList?.get(position), position)
            }
            "brand_dynamic" -> {
                bindDynamicSection(viewholder as BrandViewHolder, brandList?.get(position), position)
            }
            else -> {

            }
        }
    }

    /**
     * Every section uses the item_brand_one layout, and viewType is ignored; the bind methods tell
     * sections apart by content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_brand_one, parent, false)
        return BrandViewHolder(view)
    }

    /**
     * Looks up each view once when the holder is created, so binding does not search the layout
     * again.
     */
    class BrandViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleView: TextView
        var emptyTextView: TextView
        var moreLayout: LinearLayout
        var emptyLayout: LinearLayout
        var emptyProLayout: LinearLayout
        var recyclerView: RecyclerView
        var footView: View

        init {
            titleView = item.findViewById(R.id.brand_tv_title)
            emptyTextView = item.findViewById(R.id.tv_title)
            recyclerView = item.findViewById(R.id.brand_recycler)
            moreLayout = item.findViewById(R.id.ll_more_data)
            emptyLayout = item.findViewById(R.id.ll_empty)
            emptyProLayout = item.findViewById(R.id.ll_empty_pro)
            footView = item.findViewById(R.id.foot_view)
        }
    }

    /**
     * Marks the liked item as praised and increments its like count.
     */
    internal class ZanCallback(
        private val list: ArrayList<MultiItemBean<BrandItemData>>,
        private val position: Int,
        private val messageAdapter: BrandListContentAdapter
    ) :
        ActionCallback {
        /**
         * Marks the item as praised and adds one to its count, for example zan "12" becomes "13".
         * A zan that is not an integer makes toInt throw. Only the cell at the captured position
         * is redrawn.
         */
        override fun onSuccess() {
            list[position].data.ps = "1"
            list[position].data.zan = (list[position].data.zan.toInt() + 1).toString()
            messageAdapter.notifyItemChanged(position)
        }

        /**
         * On failure the item is left unchanged.
         */
        override fun onError(e: Throwable?) {

        }
    }

    /**
     * The constructor's brandList goes into the property, and the inflater is built from the
     * activity.
     */
    init {
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.brandList = brandList
    }
}
