/*
 * Binds home-page recommendation cards of several kinds into a RecyclerView, choosing a layout and
 * holder from each item's numeric card_type and filling it from a HomeCardData. onCreateViewHolder
 * maps the parsed card_type number to a holder class, and onBindViewHolder switches on the same
 * card_type text to a bind method, so the two mappings must change together or the holder casts
 * fail. The adapter's type string sets mask and detail visibility and, through setCardLayout, the
 * card width. The from and subjectId values only shape the click tracking sent through ShareApi.
 * Food cards also run a like flow that checks login, calls ActionRequest and updates the item and
 * its views in ZanCallback.
 */
package cn.com.brirovan.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.customview.NiceImageView
import cn.com.brirovan.model.homePageV3P.HomeCardData
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.ToastHelper
import app.ui.callback.ActionCallback

/**
 * type is the list mode compared against TYPE_TODAY, TYPE_BRAND and TYPE_TOPIC, from turns on
 * click tracking only when it equals TYPE_HOME, and subjectId is sent as the template id for topic
 * tracking. A null dataList is treated as an empty list.
 */
class HomeCardAdapter(
    var context: Context,
    var dataList: List<HomeCardData>?,
    var type: String,
    var from: String = "",
    var subjectId: String = ""
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TYPE_TODAY, TYPE_BRAND and TYPE_TOPIC are compared with the type property, while TYPE_HOME
     * is compared only with from.
     */
    companion object {
        const val TYPE_TODAY = "today"
        const val TYPE_BRAND = "brand"
        const val TYPE_TOPIC = "topic"
        const val TYPE_HOME = "home"
    }

    /**
     * Gives the view type by parsing the item's card_type, so the number returned here is the key
     * onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        var type: Int = 0
        var cardType = dataList?.get(position)?.card_type
        if (!cardType.isNullOrEmpty()) {
            // card_type must be integer text at this point, for example "10" gives view type 10. A
            // null or empty card_type keeps the default 0, which onCreateViewHolder sends to its
            // else branch.
            type = dataList?.get(position)?.card_type!!.toInt()
        }

        return type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The lookup is only installed for a GridLayoutManager, so a linear layout manager
            // shows every card at full width with no span logic.
            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Each call re-parses card_type through getItemViewType, so view type 9
                    // returns a span of 2 and every other type, including 0 for a missing
                    // card_type, returns 1.
                    override fun getSpanSize(position: Int): Int {
                        var type = getItemViewType(position)
                        // 今日卡片占满两列
                        return if (type == 9
                        ) {
                            2
                        } else {
                            1
                        }
                    }
                }
        }
    }

    /**
     * Dispatches on the raw card_type text rather than on the holder's view type. Text that parses
     * to a listed number but is written differently, such as "01", builds a holder in
     * onCreateViewHolder but matches no branch here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList?.get(position)
        // Each cast depends on onCreateViewHolder having built the holder for the same card_type,
        // for example "5" and "7" share OneWordViewHolder with "4". An empty or unlisted card_type
        // matches no branch and its holder is never bound.
        when (data?.card_type) {
            "1", "2" -> {
                bindFood(viewHolder as FoodViewHolder, data, position)
            }
            "3" -> {
                bindTheme(viewHolder as ThemeViewHolder, data, position)
            }
            "4" -> {
                bindOneWord(viewHolder as OneWordViewHolder, data, position)
            }
            "6" -> {
                bindChef(viewHolder as ChefViewHolder, data, position)
            }
            "5", "7" -> {
                bindOneWord(viewHolder as OneWordViewHolder, data, position)
            }
            "8" -> {
                bindBrand(viewHolder as BrandViewHolder, data, position)
            }
            "9" -> {
                bindToday(viewHolder as TodayViewHolder, data, position)
            }
            "10" -> {
                bindHotel(viewHolder as HotelViewHolder, data, position)
            }
        }
    }

    /**
     * Inflates a fresh layout for each view type. Types 1 and 2 share the food layout, and types
     * 4, 5 and 7 share the one-word layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {


        return when (viewType) {
            1, 2 -> {
                FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.new_home_item_recommend_food, parent, false))
            }
            3 -> {
                ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.new_home_item_recommend_theme, parent, false))
            }
            4, 5, 7-> {
                OneWordViewHolder(LayoutInflater.from(context).inflate(R.layout.new_home_item_recommend_one_word, parent, false))
            }
            6 -> {
                ChefViewHolder(LayoutInflater.from(context).inflate(R.layout.new_home_item_chef, parent, false))
            }
            8 -> {
                BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.new_home_item_brand_first, parent, false))
            }
            9 -> {
                TodayViewHolder(LayoutInflater.from(context).inflate(R.layout.recommend_today_item, parent, false))
            }
            10 -> {
                HotelViewHolder(LayoutInflater.from(context).inflate(R.layout.recommend_hotel_item, parent, false))
            }
            else -> {
                // Type 0 and any unlisted number fall back to the today layout, but
                // onBindViewHolder has no branch for them, so these holders show the layout as
                // inflated.
                TodayViewHolder(LayoutInflater.from(context).inflate(R.layout.recommend_today_item, parent, false))
            }
        }



    }

    /**
     * Fills a food card for card types 1 and 2. Views whose visibility depends on the adapter type
     * are set first, and item fields then adjust them.
     */
    private fun bindFood(holder: FoodViewHolder, data: HomeCardData?, position: Int) {
        // For a type outside these three values, foodDetail and blackMask are not touched here, so
        // a recycled holder keeps its earlier visibility.
        if (type == TYPE_TOPIC) {
            holder.foodDetail.visibility = View.GONE
            holder.blackMask.visibility = View.GONE
        } else if (type == TYPE_TODAY) {
            holder.foodDetail.visibility = View.VISIBLE
            holder.blackMask.visibility = View.VISIBLE
        } else if (type == TYPE_BRAND) {
            holder.foodDetail.visibility = View.GONE
            holder.blackMask.visibility = View.GONE
        }

        // The live marker appears only for card_type "2", so type 1 cards always hide it.
        if (data?.card_type == "2") {
            holder.live.visibility = View.VISIBLE
        } else {
            holder.live.visibility = View.GONE
        }

        // ps does two jobs: an empty ps hides the whole like row, and the value "1" marks the item
        // as already liked.
        if (TextUtils.isEmpty(data?.ps)) {

            holder.zanLayout.visibility = View.GONE
        } else {
            holder.zanLayout.visibility = View.VISIBLE
        }

        MyApp.appHelper.loadUrlBasicAlt(holder.foodPic, data?.pic)

        // Chooses the background drawable, not the image source, so the liked look is shown
        // through the background.
        holder.zanBtn.background = if (data?.ps == "1") {
            ContextCompat.getDrawable(context, R.mipmap.home_zan_selected)
        } else {
            ContextCompat.getDrawable(context, R.mipmap.home_zan_unselect)
        }
        // A null or empty zan shows "0" instead of blank text.
        holder.zanCount.text = if (data?.zan.isNullOrEmpty()) "0" else data?.zan

        holder.foodTitle.text = data?.title
        // Empty content only hides the detail. Non-empty content sets text but never turns the
        // view visible, so in topic and brand lists, where the view is already GONE, the text
        // stays hidden.
        if (data?.content.isNullOrEmpty()) {
            holder.foodDetail.visibility = View.GONE
        } else {
            holder.foodDetail.text = data?.content
        }

        // The complete mark appears only when completion is exactly "100", so text such as "100.0"
        // hides it.
        if (data?.completion == "100") {
            holder.complete.visibility = View.VISIBLE
        } else {
            holder.complete.visibility = View.GONE
        }

        // Only the 144 value takes effect, as the width, and only in brand and topic lists.
        setCardLayout(holder.parent, 159f, 144f)

        // The route is always handled. Tracking only happens when `from` is `TYPE_HOME`. The
        // tracking calls send a missing `title`, `id` or `des` as empty text.
        holder.parent.setOnClickListener {


            //首页跳转的标识参数
            AppNavigator.handleRoute(
                data?.des,
                data?.skuid,
                data?.link,
                context
            )

            //首页推荐点击
            if (from == TYPE_HOME) {
                when (type) {
                    TYPE_TODAY -> {
                        // The item's des is sent as the event's home_type value, and the bind-time
                        // position is sent as text, for example 3 becomes "3".
                        trackTodaySug(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            data?.des ?: ""
                        )
                    }
                    TYPE_BRAND -> {
                        trackBrand(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: ""
                        )
                    }
                    TYPE_TOPIC -> {
                        trackSubjectAlbum(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            subjectId
                        )
                    }
                }

            }
        }

        // Handles a tap on the like row: the user must be logged in, an item already liked only
        // shows a toast, and any other item sends a like request.
        holder.zanLayout.setOnClickListener {

            if (!LoginUtil.isLoggedIn()) {
                // The cast requires the adapter's context to be an Activity whenever a logged-out
                // user taps like.
                LoginUtil.requireLogin(context as Activity)
                return@setOnClickListener
            }

            // ps is read when the tap happens, not when the card was bound, so once ZanCallback
            // has set it to "1" a second tap shows the already-liked toast.
            if (data?.ps == "1") {
                ToastHelper.showCenterToast(context, context.getString(R.string.zan_past))
            } else {
                // The same holder is passed as both view arguments, so ZanCallback writes the
                // count to one holder twice.
                ActionRequest.sendActionWithCallback(
                    context,
                    data?.id,
                    data?.praise_type,
                    ZanCallback(data, holder, holder)
                )
            }
        }
    }

    /**
     * Marks the bound item as liked and updates the like views after ActionRequest reports
     * success. It mutates the HomeCardData held in dataList, so a later rebind of the same item
     * shows the liked state and the new count.
     */
    class ZanCallback(
        private val data: HomeCardData?,
        private val viewHolder: FoodViewHolder,
        private val thisWith: FoodViewHolder
    ) : ActionCallback {
        override fun onSuccess() {
            // Setting ps to "1" makes the next tap take the toast branch instead of sending
            // another request.
            data?.ps = "1"
            // The count is taken from `zan` before the increment. For example, `"12"` becomes 13.
            // A null, empty or non-numeric `zan` counts as 0.
            val zan = (data?.zan?.toIntOrNull() ?: 0) + 1
            data?.zan = zan.toString()
            // Unlike bindFood, which sets a background drawable, this sets the image source of
            // zanBtn.
            viewHolder.zanBtn.setImageResource(R.mipmap.home_zan_selected)
            viewHolder.zanCount.text = zan.toString()
            thisWith.zanCount.text = data?.zan
        }

        /**
         * On error nothing changes: ps and zan keep their values, so the user can tap and send the
         * request again.
         */
        override fun onError(e: Throwable?) {

        }

    }

    /**
     * Fills the one-word card for card types 4, 5 and 7. The label row is hidden when type_name is
     * null or empty.
     */
    private fun bindOneWord(holder: OneWordViewHolder, data: HomeCardData?, position: Int) {
        holder.title.text = data?.type_name
        holder.title.visibility =
            if (!data?.type_name.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The item's title goes into the content view, while the title view carries type_name.
        holder.content.text = data?.title
        MyApp.appHelper.loadUrlCore(holder.img, data?.pic)

        setCardLayout(holder.parent, 159f, 144f)

        // Click handling matches bindFood: the route is always handled, and tracking by list type
        // happens only when from is TYPE_HOME.
        holder.parent.setOnClickListener {


            //首页跳转的标识参数
            AppNavigator.handleRoute(
                data?.des,
                data?.skuid,
                data?.link,
                context
            )

            //首页推荐点击
            if (from == TYPE_HOME) {
                when (type) {
                    TYPE_TODAY -> {
                        trackTodaySug(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            data?.des ?: ""
                        )
                    }
                    TYPE_BRAND -> {
                        trackBrand(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: ""
                        )
                    }
                    TYPE_TOPIC -> {
                        trackSubjectAlbum(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            subjectId
                        )
                    }
                }

            }
        }
    }

    /**
     * Fills a theme card for card type 3 with cover, title and an optional icon, then sets its
     * size, click and mask.
     */
    private fun bindTheme(holder: ThemeViewHolder, data: HomeCardData?, position: Int) {
        MyApp.appHelper.loadUrlCore(holder.cover, data?.pic)
        holder.title.text = data?.title
        // The icon image is only loaded when icon text is present, so an item without an icon
        // leaves no empty slot.
        if (data?.icon.isNullOrEmpty()) {
            holder.icon.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE
            MyApp.appHelper.loadUrlOnly(holder.icon, data?.icon)
        }

        setCardLayout(holder.parent, 159f, 144f)

        holder.parent.setOnClickListener {

            //首页跳转的标识参数
            AppNavigator.handleRoute(
                data?.des,
                data?.skuid,
                data?.link,
                context
            )

            //首页推荐点击
            if (from == TYPE_HOME) {
                when (type) {
                    TYPE_TODAY -> {
                        trackTodaySug(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            data?.des ?: ""
                        )
                    }
                    TYPE_BRAND -> {
                        trackBrand(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: ""
                        )
                    }
                    TYPE_TOPIC -> {
                        trackSubjectAlbum(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            subjectId
                        )
                    }
                }

            }
        }

        // The mask is set after the click listener. For a type outside these three values it is
        // not touched, so a recycled holder keeps its earlier mask state.
        when (type) {
            TYPE_TOPIC -> {
                holder.blackMask.visibility = View.GONE
            }
            TYPE_TODAY -> {
                holder.blackMask.visibility = View.VISIBLE
            }
            TYPE_BRAND -> {
                holder.blackMask.visibility = View.GONE
            }
        }
    }

    /**
     * Fills a chef card for card type 6 from the item's user_info, then sets size and click
     * handling whatever user_info holds.
     */
    private fun bindChef(holder: ChefViewHolder, data: HomeCardData?, position: Int) {
        // When user_info is null none of these views, including blackMask, is touched, so a
        // recycled holder keeps the previous chef's images and text.
        data?.user_info?.let {
            MyApp.appHelper.loadBitmapUrlRounded(holder.bg, it.head_pic,
                    2)
            // head_pic feeds both the background image and the header, so a chef with no head_pic
            // gets neither picture loaded.
            MyApp.appHelper.loadUrlOnly(holder.header, it.head_pic)
            if (it.auth_icon.isNullOrEmpty()) {
                holder.icon.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE

               // The auth icon is loaded only when auth_icon text is present, and hidden
               // otherwise.
               MyApp.appHelper.loadBitmapUrl(holder.icon,it.auth_icon)
            }
            holder.name.text = it.nick_name
            holder.role.text = it.duty
            holder.unit.text = it.unit

            when (type) {
                TYPE_TOPIC -> {
                    holder.blackMask.visibility = View.GONE
                }
                TYPE_TODAY -> {
                    holder.blackMask.visibility = View.VISIBLE
                }
                TYPE_BRAND -> {
                    holder.blackMask.visibility = View.GONE
                }
            }
        }

        // Layout and click setup run even when user_info is null.
        setCardLayout(holder.parent, 159f, 144f)


        holder.parent.setOnClickListener {


            //首页跳转的标识参数
            AppNavigator.handleRoute(
                data?.des,
                data?.skuid,
                data?.link,
                context
            )

            //首页推荐点击
            if (from == TYPE_HOME) {
                when (type) {
                    TYPE_TODAY -> {
                        trackTodaySug(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            data?.des ?: ""
                        )
                    }
                    TYPE_BRAND -> {
                        trackBrand(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: ""
                        )
                    }
                    TYPE_TOPIC -> {
                        trackSubjectAlbum(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            subjectId
                        )
                    }
                }

            }
        }
    }

    /**
     * Fills the date card for card type 9 with separate year, month and day fields. It sets no
     * click listener and no card size.
     */
    private fun bindToday(holder: TodayViewHolder, data: HomeCardData?, position: Int) {

        // Each bind loads the font from assets three times, once per text view.
        holder.year.typeface = Typeface.createFromAsset(context.assets,"fonts/BrutalType.otf")
        holder.month.typeface = Typeface.createFromAsset(context.assets,"fonts/BrutalType.otf")
        holder.day.typeface = Typeface.createFromAsset(context.assets,"fonts/BrutalType.otf")

        // Each date part is hidden on its own when null or empty, and a null mTime hides all
        // three.
        if (data?.mTime?.mYear.isNullOrEmpty()){
            holder.year.visibility = View.GONE
        }else{
            holder.year.visibility = View.VISIBLE
            holder.year.text = data?.mTime?.mYear
        }
        if (data?.mTime?.mMonth.isNullOrEmpty()){
            holder.month.visibility = View.GONE
        }else{
            holder.month.visibility = View.VISIBLE
            holder.month.text = data?.mTime?.mMonth
        }
        if (data?.mTime?.mDay.isNullOrEmpty()){
            holder.day.visibility = View.GONE
        }else{
            holder.day.visibility = View.VISIBLE
            holder.day.text = data?.mTime?.mDay
        }

    }

    /**
     * Fills a brand card for card type 8 with a single image. setCardLayout is not called, so
     * brand cards keep their XML size.
     */
    private fun bindBrand(holder: BrandViewHolder, data: HomeCardData?, position: Int) {

        MyApp.appHelper.loadUrlAlt(holder.imageBg, data?.pic)

        // The listener is attached to imageBg, because this holder has no parent view field.
        holder.imageBg.setOnClickListener {

            //首页跳转的标识参数
            AppNavigator.handleRoute(
                data?.des,
                data?.skuid,
                data?.link,
                context
            )

            //首页推荐点击
            if (from == TYPE_HOME) {
                when (type) {
                    TYPE_TODAY -> {
                        trackTodaySug(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            data?.des ?: ""
                        )
                    }
                    TYPE_BRAND -> {
                        trackBrand(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: ""
                        )
                    }
                    TYPE_TOPIC -> {
                        trackSubjectAlbum(
                            position.toString(),
                            data?.title ?: "",
                            data?.id ?: "",
                            subjectId
                        )
                    }
                }

            }
        }
    }

    /**
     * Fills a hotel card for card type 10 with picture, avatar, mask and three texts. A click only
     * handles the route.
     */
    private fun bindHotel(holder: HotelViewHolder, data: HomeCardData?, position: Int) {
        MyApp.appHelper.loadUrlOnly(holder.hotelImg, data?.pic)

        // The avatar row is always shown, even when user_info is null and no avatar is loaded.
        holder.userAvatarLayout.visibility = View.VISIBLE
        // When user_info is null the avatar and auth icon are not reloaded, so a recycled holder
        // keeps earlier images.
        data?.user_info?.let {
            MyApp.appHelper.loadUrlOnly(holder.authIcon, it.auth_icon)
            MyApp.appHelper.loadUrlOnly(holder.userAvatar, it.head_pic)

        }

        when (type) {
            TYPE_TOPIC -> {
                holder.blackMask.visibility = View.GONE
            }
            TYPE_TODAY -> {
                holder.blackMask.visibility = View.VISIBLE
            }
            TYPE_BRAND -> {
                holder.blackMask.visibility = View.GONE
            }
        }


        // Fields cross over: title goes to content, content goes to typeName, and type_name goes
        // to title.
        holder.content.text = data?.title
        holder.typeName.text = data?.content
        holder.title.text = data?.type_name

        setCardLayout(holder.parent, 159f, 144f)

        // No tracking is sent here, unlike the other clickable cards.
        holder.parent.setOnClickListener {
            //首页跳转的标识参数
            AppNavigator.handleRoute(
                data?.des,
                data?.skuid,
                data?.link,
                context
            )
        }


    }

    /**
     * A null dataList yields zero items, so no bind or view-type call reads it.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Holds the food layout's views, looked up once when the holder is built and reused on every
     * rebind.
     */
    class FoodViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var foodPic: ImageView// 菜品图片
        var zanBtn: ImageView// 点赞的手势按钮
        var zanCount: TextView// 点赞的数量
        var foodTitle: TextView// 菜品标题
        var foodDetail: TextView// 菜品描述
        var complete: ImageView// 完成标识
        var zanLayout: LinearLayout// 点赞布局
        var parent: ConstraintLayout
        var live: ImageView// 视频动图
        var blackMask: View// 黑色蒙版

        init {
            foodPic = item.findViewById(R.id.recommend_food_img_foodPic)
            zanBtn = item.findViewById(R.id.recommend_food_btn_zan)
            zanCount = item.findViewById(R.id.recommend_food_text_zanCount)
            foodTitle = item.findViewById(R.id.recommend_food_text_foodTitle)
            foodDetail = item.findViewById(R.id.recommend_food_text_foodDetail)
            parent = item.findViewById(R.id.food_parent)
            live = item.findViewById(R.id.recommend_food_img_live)
            blackMask = item.findViewById(R.id.recommend_food_view_black)
            complete = item.findViewById(R.id.iv_recommend_food_img_complete)
            zanLayout = item.findViewById(R.id.ll_zan)

        }
    }

    /**
     * Holds the one-word layout's views, shared by card types 4, 5 and 7.
     */
    class OneWordViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var img: NiceImageView
        var title: TextView
        var content: TextView
        var parent: ConstraintLayout

        init {
            img = item.findViewById(R.id.recommend_one_word_img_foodPic)
            title = item.findViewById(R.id.recommend_one_word_tv_title)
            content = item.findViewById(R.id.recommend_one_word_tv_content)
            parent = item.findViewById(R.id.one_word_parent)
        }
    }

    /**
     * Holds the chef layout's views, including the mask that bindChef sets only when user_info is
     * present.
     */
    class ChefViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var bg: ImageView// 厨师背景图片
        var header: ImageView// 厨师头像
        var icon: ImageView// 认证图标
        var name: TextView// 厨师名字
        var role: TextView// 厨师的职位
        var unit: TextView// 厨师的单位
        var parent: ConstraintLayout
        var blackMask: View// 黑色蒙版

        init {
            bg = item.findViewById(R.id.chef_img_bg)
            header = item.findViewById(R.id.chef_img_header)
            icon = item.findViewById(R.id.chef_img_icon)
            name = item.findViewById(R.id.chef_name)
            role = item.findViewById(R.id.chef_role)
            unit = item.findViewById(R.id.chef_unit)
            parent = item.findViewById(R.id.chef_parent)
            blackMask = item.findViewById(R.id.recommend_chef_view_black)
        }
    }

    /**
     * Holds only the brand image, which also receives the click listener.
     */
    class BrandViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var imageBg: ImageView

        init {
            imageBg = item.findViewById(R.id.brand_first_img_bg)
        }
    }

    /**
     * Holds the three date text views of the today layout and no click target.
     */
    class TodayViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var year: TextView
        var month: TextView
        var day: TextView

        init {
            year = item.findViewById(R.id.recommend_today_year)
            month = item.findViewById(R.id.recommend_today_month)
            day = item.findViewById(R.id.recommend_today_day)
        }
    }

    /**
     * Holds the theme layout's views, looked up once when the holder is built.
     */
    class ThemeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var cover: ImageView
        var title: TextView
        var icon: ImageView

        var parent: ConstraintLayout
        var blackMask: View

        init {
            cover = item.findViewById(R.id.recommend_theme_img_foodPic)
            title = item.findViewById(R.id.new_home_item_recommend_tx_title)
            icon = item.findViewById(R.id.iv_theme_icon)
            parent = item.findViewById(R.id.theme_parent)
            blackMask = item.findViewById(R.id.recommend_theme_view_black)
        }
    }

    /**
     * Holds the hotel layout's views. recommend_hotel_item must define every id looked up here.
     */
    class HotelViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var hotelImg: ImageView
        var userAvatarLayout: RelativeLayout
        var userAvatar: ImageView
        var authIcon: ImageView
        var title: TextView
        var content: TextView
        var typeName: TextView
        var parent: ConstraintLayout
        var blackMask: View
        init {
            hotelImg = item.findViewById(R.id.recommend_hotel_img)
            userAvatarLayout = item.findViewById(R.id.rl_center_user_avatar)
            userAvatar = item.findViewById(R.id.iv_center_user_avatar)
            authIcon = item.findViewById(R.id.iv_auth)

            title = item.findViewById(R.id.recommend_tv_title)
            content = item.findViewById(R.id.recommend_hotel_text)
            typeName = item.findViewById(R.id.recommend_hotel_detail)
            // parent and blackMask use the same ids as the chef and food layouts, so the hotel
            // layout must contain views with those ids.
            parent = item.findViewById(R.id.chef_parent)
            blackMask = item.findViewById(R.id.recommend_food_view_black)
        }
    }

    /**
     * Sends a homePageSubjectAlbum2 event with the card position, title, id and the adapter's
     * subjectId as template id.
     */
    private fun trackSubjectAlbum(
        positionIndex: String,
        title: String,
        id: String,
        templateId: String
    ) {
        //数数
        val trackMap = HashMap<String, String>()
        trackMap.put("home_subject_positionIndex", positionIndex)
        trackMap.put("home_subject_title", title)
        trackMap.put("home_subject_template_id", templateId)
        trackMap.put("home_subject_id", id)
        ShareApi.getInstance().trackEvent(trackMap, "homePageSubjectAlbum2")
    }

    /**
     * Sends a homePageTodaySug event. The type parameter receives the item's des from the click
     * handlers, not the adapter's type.
     */
    private fun trackTodaySug(positionIndex: String, title: String, id: String, type: String) {
        //数数
        val trackMap = HashMap<String, String>()
        trackMap.put("home_TodaySug_position", positionIndex)
        trackMap.put("home_todaySug_title", title)
        trackMap.put("home_type", type)
        trackMap.put("home_resource_id", id)
        ShareApi.getInstance().trackEvent(trackMap, "homePageTodaySug")
    }

    /**
     * Sends a homePageBrand event with position, title and id only.
     */
    private fun trackBrand(positionIndex: String, title: String, id: String) {
        //数数
        val trackMap = HashMap<String, String>()
        trackMap.put("home_brand_position", positionIndex)
        trackMap.put("home_brand_title", title)
        trackMap.put("home_brand_id", id)
        ShareApi.getInstance().trackEvent(trackMap, "homePageBrand")
    }

    /**
     * Only brand and topic lists replace the card's layout params. Other types keep the params
     * from the XML, and the w argument is not read.
     */
    private fun setCardLayout(view: View, w: Float, h: Float) {

        if (type == TYPE_BRAND
            || type == TYPE_TOPIC
        ) {
            // The width comes from h, for example h = 144f gives dpToPx(context, 144f) pixels, and
            // the height wraps content. This needs the card's parent to be a ConstraintLayout for
            // these params to apply.
            val cp =
                ConstraintLayout.LayoutParams(
                    DensityUtil2.dpToPx(context, h),
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

            // Each side gets a 5 dp margin through dipToPx. Replacing the params drops any margins
            // or constraints set in the XML.
            cp.leftMargin = DensityUtil2.dipToPx(context, 5f)
            cp.rightMargin = DensityUtil2.dipToPx(context, 5f)
            view.layoutParams = cp
        }


    }
}
