/*
 * Renders a vertical list of brand sections: each BrandList becomes one row inflated from the same
 * layout, and that row's nested RecyclerView is filled according to the section's brand_type.
 * onBindViewHolder picks one of five bind methods by brand_type. Each bind method sets the row's
 * empty-state layouts, builds a child layout manager and adapter from the section's data and
 * style, and wires item clicks to AppNavigator. The footer is shown only on the last row. The
 * "more" links in every section depend on the uid field being non-empty. Like taps on trial and
 * food cards go through brandItemChildClick, which updates the card in place once the request
 * succeeds.
 */
package cn.com.brirovan.fucation.brand

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.brirovan.R
import cn.com.brirovan.adapter.BrandContentAdapter
import cn.com.brirovan.adapter.BrandListContentAdapter
import cn.com.brirovan.adapter.BrandProductAdapter
import cn.com.brirovan.adapter.MultiItemBean
import cn.com.brirovan.model.BrandItemData
import cn.com.brirovan.model.BrandList
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.ToastHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.callback.ActionCallback

/**
 * The uid field is used only by the "more" and empty-chef links, and is read at click time. A null
 * brandLists gives an empty list rather than an error.
 */
class BrandAdapter(mContext: Activity, var uid: String?, title: String?, var brandLists: MutableList<BrandList>?) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Serves as the context for layout managers, string lookups, navigation and login prompts in
     * every bind method.
     */
    var activity: Activity = mContext
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Reached only from the publicLayout click wired in bindFoodBrand. The view argument is not
     * used.
     */
    private fun onMoreClick(view: View) {
        AppNavigator.pickCameraPhoto(activity)

    }

    override fun getItemCount(): Int = brandLists?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null or unrecognised brand_type matches no branch, so this bind leaves the holder's
        // views untouched. Every branch can cast the holder because onCreateViewHolder always
        // returns a BrandViewHolder.
        when (brandLists?.get(position)?.brand_type) {
            //专业品牌
            "brand_product" -> bindProductBrand(holder as BrandViewHolder, brandLists?.get(position), position)
            //品牌试用
            "brand_trial" -> bindTrialBrand(holder as BrandViewHolder, brandLists?.get(position), position)
            //达人
            "brand_chef" -> bindChefBrand(holder as BrandViewHolder, brandLists?.get(position), position)
            //动态
            "brand_dynamic" -> bindDynamicBrand(holder as BrandViewHolder, brandLists?.get(position), position)
            //大食课
            "brand_food" -> bindFoodBrand(holder as BrandViewHolder, brandLists?.get(position), position)
        }
    }

    /**
     * viewType is ignored, so all five section types share the item_brand_one layout and differ
     * only in how they are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(R.layout.item_brand_one, parent, false)
        return BrandViewHolder(view)
    }

    /**
     * All sub-views are looked up once per holder. Holders are recycled across section types, so
     * each bind method sets the visibility of the empty layouts it relies on.
     */
    class BrandViewHolder(item: View) : ViewHolder(item) {
        var brandTitle: TextView = itemView.findViewById(R.id.brand_tv_title)
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more_data)
        var emptyLayout: LinearLayout = itemView.findViewById(R.id.ll_empty)
        var emptyChefLayout: LinearLayout = itemView.findViewById(R.id.ll_empty_chef)
        var emptyProductLayout: LinearLayout = itemView.findViewById(R.id.ll_empty_pro)
        var publicLayout: LinearLayout = itemView.findViewById(R.id.public_ll)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.brand_recycler)
        var footView: View = itemView.findViewById(R.id.foot_view)
    }

    /**
     *专业品牌
     */
    private fun bindProductBrand(holder: BrandViewHolder, brandList: BrandList?, pos: Int) {
        // Product section: when data is empty, emptyLayout is shown together with the tv_no_cp
        // text set here.
        holder.brandTitle.text = brandList?.title
        holder.emptyChefLayout.visibility = View.GONE
        holder.titleView.text = activity.getString(R.string.tv_no_cp)
        if (brandList?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.VISIBLE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
            val layoutManager: LinearLayoutManager
            var productAdapter: BaseQuickAdapter<*, *>
            // A style of "1" gives a 3-column grid with the user-center item layout. Any other
            // value, including null, gives a single horizontal strip.
            if ("1" == brandList?.style) {
                layoutManager = GridLayoutManager(activity, 3)
                productAdapter = BrandProductAdapter(R.layout.item_usercenter_brand_product, brandList?.data)
            } else {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                productAdapter = BrandProductAdapter(R.layout.item_brand_product, brandList?.data)
            }
            holder.recyclerView.layoutManager = layoutManager
            holder.recyclerView.adapter = productAdapter
            // position indexes brandList.data directly, which works because the adapter was built
            // on that same list.
            productAdapter.setOnItemClickListener { adapter, view, position ->
                val openView = brandList?.data?.get(position)?.open_view
                // Only items whose open_view is "1" navigate. All others show a centered toast
                // instead.
                if ("1" == openView) {
                    val des = brandList?.data?.get(position)?.des
                    val id = brandList?.data?.get(position)?.id
                    AppNavigator.handleRoute(des,id,"",activity)
                } else {
                    ToastHelper.showCenterToast(activity, activity.getString(R.string.tv_no_product))
                }
            }
            // Nested scrolling is disabled so the inner list does not scroll on its own and the
            // outer list handles scrolling.
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        // The title is read from the TextView when the link is clicked, not when the row is bound.
        // Type 6 selects the product tab.
        holder.moreLayout.setOnClickListener {view->
            openMore(6, holder.brandTitle.text.toString())
        }
        // The footer appears only on the last row. For example, with 4 sections, pos 3 gives 3 + 1
        // == 4.
        if (pos + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     *品牌试用
     */
    private fun bindTrialBrand(holder: BrandViewHolder, brandList: BrandList?, pos: Int) {
        holder.brandTitle.text = brandList?.title
        holder.emptyChefLayout.visibility = View.GONE
        holder.titleView.text = activity.getString(R.string.tv_no_sy)
        if (brandList?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.VISIBLE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
            // Each item is wrapped with a card type derived from card_type, where a null card_type
            // is treated as an empty string.
            val mContent = arrayListOf<MultiItemBean<BrandItemData>>()
            // The !! operators rely on the isNullOrEmpty check above having already ruled out a
            // null list.
            for (data in brandList!!.data!!) {
                val cardType = data.card_type ?: ""
                mContent.add(MultiItemBean(CardTypeUtils.cardTypeOf(cardType), data))
            }
            val layoutManager: RecyclerView.LayoutManager
            val productAdapter: BrandListContentAdapter
            // A style of "1" gives a 2-column staggered grid; any other style gives a horizontal
            // strip. Only the last adapter argument changes between the two (1 or 2).
            if ("1" == brandList?.style) {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                productAdapter = BrandListContentAdapter(mContent, false, 5, 1)
            } else {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                productAdapter = BrandListContentAdapter(mContent, false, 5, 2)
            }
            holder.recyclerView.layoutManager = layoutManager
            holder.recyclerView.adapter = productAdapter
            // Item clicks route using the wrapped item's des, skuid and link.
            productAdapter.setOnItemClickListener { adapter, view, position ->
                //品牌试用
                AppNavigator.handleRoute( mContent[position].data.des, mContent[position].data.skuid, mContent[position].data.link,activity)
            }
            // The same wrapper and adapter are passed along so that a successful like can refresh
            // exactly this cell.
            productAdapter.setOnItemChildClickListener { adapter, view, position -> brandItemChildClick(view, mContent[position], position, productAdapter) }
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        holder.moreLayout.setOnClickListener {view->
            openMore(5, holder.brandTitle.text.toString())}
        if (pos + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     *子item点击事件
     */
    private fun brandItemChildClick(view: View, it: MultiItemBean<BrandItemData>, position: Int, mAdapter: RecyclerView.Adapter<*>) {
        when (view.id) {
            R.id.id_item_inspiration_zan_iv, R.id.id_item_inspirationtagcontent_equal_zan_iv, R.id.id_item_inspirationtagcontent_gao_zan_iv, R.id.id_item_inspirationtagcontent_kuan_zan_iv -> {
                if (LoginUtil.isLoggedIn()) {
                    ActionRequest.sendActionWithCallback(activity, it.data.id, it.data.praise_type, object : ActionCallback {
                        override fun onSuccess() {
                            // On success the item is marked as liked and its count goes up by one,
                            // for example zan "12" becomes "13". zan must hold a decimal integer
                            // string for toInt to work.
                            it.data.ps = "1"
                            it.data.zan = (it.data.zan.toInt() + 1).toString()
                            // position is the index into mContent, which backs the adapter, so
                            // only this cell is redrawn.
                            mAdapter.notifyItemChanged(position)
                        }

                        // A failed request leaves the item unchanged and shows no message.
                        override fun onError(e: Throwable?) {
                        }

                    })
                } else {
                    LoginUtil.requireLogin(activity)
                }
            }
        }
    }


    /**
     *	达人
     */
    private fun bindChefBrand(holder: BrandViewHolder, brandList: BrandList?, pos: Int) {
        // Chef section: it uses emptyChefLayout for its empty state and does not set titleView
        // text.
        holder.brandTitle.text = brandList?.title
        if (brandList?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
            holder.emptyChefLayout.visibility = View.VISIBLE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
            holder.emptyChefLayout.visibility = View.GONE
            // Chef items are passed to BrandChefAdapter without wrapping, and the layout is always
            // a horizontal strip regardless of style.
            val brandChefAdapter = BrandChefAdapter(brandList?.data)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            holder.recyclerView.layoutManager = layoutManager
            holder.recyclerView.adapter = brandChefAdapter
            brandChefAdapter.setOnItemClickListener { adapter, view, position ->
                val uid = brandList?.data?.get(position)?.uid
                AppNavigator.openUserPage(uid,activity)
            }
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        // The "more" link needs a login first. A logged-in user with an empty uid field gets
        // nothing.
        holder.moreLayout.setOnClickListener {view->
            if (LoginUtil.isLoggedIn()) {
                if (!TextUtils.isEmpty(uid)) {
                    val intentMoreList = Intent(activity, BrandChefTabActivity::class.java)
                    intentMoreList.putExtra("uid", uid)
                    intentMoreList.putExtra("title", holder.brandTitle.text.toString())
                    activity.startActivity(intentMoreList)
                }
            } else {
                LoginUtil.requireLogin(activity)
            }}
        // Tapping the empty-chef placeholder opens the brand member list using the adapter's uid,
        // and does not require a login.
        holder.emptyChefLayout.setOnClickListener {view->
            if (!TextUtils.isEmpty(uid)){
                AppNavigator.openBrandMemberList(activity,uid, "1")
            }
        }
        if (pos + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     *	动态
     */
    private fun bindDynamicBrand(holder: BrandViewHolder, brandList: BrandList?, pos: Int) {
        // Dynamic section: it uses a vertical list with no item click listeners set here, and the
        // tv_no_dt text for its empty state.
        holder.brandTitle.text = brandList?.title
        holder.emptyChefLayout.visibility = View.GONE
        holder.titleView.text = activity.getString(R.string.tv_no_dt)
        if (brandList?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.VISIBLE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
            val layoutManager = LinearLayoutManager(activity)
            val productAdapter = BrandContentAdapter(activity, brandList?.data)
            holder.recyclerView.layoutManager = layoutManager
            holder.recyclerView.adapter = productAdapter
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        holder.moreLayout.setOnClickListener {view->
            openMore( 7, holder.brandTitle.text.toString())
        }
        if (pos + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     *	大食课
     */
    private fun bindFoodBrand(holder: BrandViewHolder, brandList: BrandList?, pos: Int) {
        // Food section: an empty list shows emptyProductLayout instead of emptyLayout, and
        // titleView is not set.
        holder.brandTitle.text = brandList?.title
        holder.emptyChefLayout.visibility = View.GONE
        if (brandList?.data.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
            holder.emptyProductLayout.visibility = View.VISIBLE
            holder.emptyLayout.visibility = View.GONE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            holder.emptyProductLayout.visibility = View.GONE
            holder.emptyLayout.visibility = View.GONE
            val mContent = arrayListOf<MultiItemBean<BrandItemData>>()
            // The wrapping matches bindTrialBrand, and the !! relies on the same non-empty check.
            for (data in brandList!!.data!!) {
                val cardType = data.card_type ?: ""
                mContent.add(MultiItemBean(CardTypeUtils.cardTypeOf(cardType), data))
            }
            val layoutManager: RecyclerView.LayoutManager
            val productAdapter: BrandListContentAdapter
            // This builds the same layouts as the trial section, with 4 instead of 5 as the third
            // adapter argument.
            if ("1" == brandList?.style) {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                productAdapter = BrandListContentAdapter(mContent, false, 4, 1)
            } else {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                productAdapter = BrandListContentAdapter(mContent, false, 4, 2)
            }
            holder.recyclerView.layoutManager = layoutManager
            holder.recyclerView.adapter = productAdapter
            productAdapter.setOnItemClickListener { adapter, view, position ->
                //大食课
                AppNavigator.handleRoute(mContent[position].data.des, mContent[position].data.skuid, mContent[position].data.link,activity)
            }
            // Like taps share the handling in brandItemChildClick with the trial section.
            productAdapter.setOnItemChildClickListener { adapter, view, position -> brandItemChildClick(view, mContent[position], position, productAdapter) }
            holder.recyclerView.isNestedScrollingEnabled = false
        }
        holder.moreLayout.setOnClickListener {view->
            openMore(4, holder.brandTitle.text.toString())}
        // Only food sections wire publicLayout. Its click goes through onMoreClick to the camera
        // picker.
        holder.publicLayout.setOnClickListener {view->
            onMoreClick(view)
        }
        if (pos + 1 == itemCount) {
            holder.footView.visibility = View.VISIBLE
        } else {
            holder.footView.visibility = View.GONE
        }
    }

    /**
     * Does nothing when uid is null or empty. The type tells the brand tab screen which section to
     * open: 4 food, 5 trial, 6 product, 7 dynamic.
     */
    private fun openMore(type: Int, title: String) {
        if (!TextUtils.isEmpty(uid)) {
            AppNavigator.openBrandTab(activity,type, uid, title)
        }
    }

}
