/*
 * Turns a list of HomeV3P0List entries into the scrolling home feed, one RecyclerView row per
 * entry, each built from its own layout and view holder. A row's home_type string is read twice.
 * getItemViewType maps it to one of the TYPE_ constants, and onCreateViewHolder turns that
 * constant into a holder. onBindViewHolder then maps the same string to a bind function, which
 * casts the holder and fills it from the matching field of the entry. Bind functions load images
 * through MyApp.appHelper, route taps through AppNavigator.handleRoute and report taps to
 * ShareApi. The two vote modules send the chosen option as a signed homeVote request and hand this
 * adapter, the holder and the vote data to the response observer; updateVoteSelectResult and
 * showVoteEvaluateResult are the public redraw methods.
 */
package cn.com.brirovan.adapter

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.MainActivity
import cn.com.brirovan.model.homePageV3P.HomeBrandZone
import cn.com.brirovan.model.homePageV3P.HomeContentAlbum
import cn.com.brirovan.model.homePageV3P.HomeContentBean
import cn.com.brirovan.model.homePageV3P.HomeNewBean
import cn.com.brirovan.model.homePageV3P.HomeNewData
import cn.com.brirovan.model.homePageV3P.HomeNewRecipesBean
import cn.com.brirovan.model.homePageV3P.HomeSubjectBean
import cn.com.brirovan.model.homePageV3P.HomeTodayRecommend
import cn.com.brirovan.model.homePageV3P.HomeTopUserBean
import cn.com.brirovan.model.homePageV3P.HomeV3P0AD
import cn.com.brirovan.model.homePageV3P.HomeV3P0ChefFirst
import cn.com.brirovan.model.homePageV3P.HomeV3P0List
import cn.com.brirovan.model.homePageV3P.HomeVote1Data
import cn.com.brirovan.model.homePageV3P.HomeVoteBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.DensityUtil2
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.TimeFormatUtils
import com.google.android.material.imageview.ShapeableImageView
import com.jakewharton.rxbinding.view.RxView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.IndicatorView
import java.util.concurrent.TimeUnit

/**
 * Holds the activity, which is used for inflating, string and drawable resources, image loading
 * and navigation, and the list it displays. homeV3P0List is a public var, so assigning a new list
 * changes the screen only after the caller notifies the adapter.
 */
class NewHomeFragmentAdapter(var activity: Activity, var homeV3P0List: List<HomeV3P0List>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Each id
     * must map to exactly one holder class, because onBindViewHolder casts the holder according to
     * home_type. TYPE_GREETING also serves as the fallback for any home_type that has no case of
     * its own, home_mood_bar included.
     */
    companion object {
        const val TYPE_GREETING = 0
        const val TYPE_RECOMMEND_CAROUSEL = 1
        const val TYPE_TODAY_RECOMMEND = 2
        const val TYPE_FIRST_FOOD = 3
        const val TYPE_THEME_CONTENT = 4
        const val TYPE_THEME_TOPIC = 5
        const val TYPE_VOTE_SELECT = 6
        const val TYPE_VOTE_EVALUATE = 7
        const val TYPE_BRAND = 8
        const val TYPE_NEWEST_FOOD = 9
        const val TYPE_TOP_LIST = 10
        const val TYPE_AD1 = 11
        const val TYPE_AD2 = 12
        const val TYPE_AD3 = 13
        const val TYPE_AD4 = 14
    }

    /**
     * 广告1图片高度 = (屏幕宽度-边距) * 0.434524
     */
    private val imageHeight = ((MyApp.getInstance().getScreenWidth() - MyApp.dpToPx(24)) * 0.434524).toInt()
    /**
     * Created once from the activity and reused by onCreateViewHolder for every row layout.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Opens login through AppNavigator.openLoginClearTop. The chef, vote select and vote evaluate
     * taps call it when the stored uid is null or empty.
     */
    private fun goToLogin() {
        AppNavigator.openLoginClearTop(activity)
    }

    /**
     * Reports an ad tap with the ad's fields and the slot name passed as pos. bean?.id.toString()
     * yields the text "null" when bean or id is null, because Kotlin's toString on a nullable
     * receiver returns that text instead of throwing. The other fields are passed on as nullable
     * values.
     */
    private fun trackAdClick(bean: HomeV3P0AD?, pos: String) {
        ShareApi.getInstance().trackHomeAds(bean?.id.toString(), bean?.ad_template, bean?.title, bean?.des, bean?.skuid, bean?.link, pos)
    }


    /**
     =========================================================================================
     =============================打招呼文案模块==============================================
     =========================================================================================
     */
    class GreetingViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Root of the greeting row; bindMoodBar sets its click listener.
         */
        var parentLayout = item.findViewById<ConstraintLayout>(R.id.greeting_parent)
        var bgImage = item.findViewById<ImageView>(R.id.greeting_img_bg)
        var greatText = item.findViewById<TextView>(R.id.greeting_tv_great)
        var subGreatText = item.findViewById<TextView>(R.id.greeting_tv_subGreat)
    }

    /**
     * Fills the greeting row from a HomeContentAlbum: one random title, one random subtitle, a
     * background picture, and a tap that routes only when des is present. The random pick runs on
     * every bind, so a row scrolled off and back can show a different line.
     */
    private fun bindMoodBar(holder: GreetingViewHolder, album: HomeContentAlbum?) {
        // 随机选取一条问候语和副标题
        if (!album?.titles.isNullOrEmpty()) {
            // Math.random() lies in [0, 1), so the product truncates to a valid index. With 3
            // titles and a draw of 0.9, 0.9 * 3 = 2.7, which becomes index 2. When titles is null
            // or empty, the text view keeps whatever it showed before.
            val index = (Math.random() * album?.titles!!.size).toInt()
            holder.greatText.text = album?.titles!![index]
        }
        if (!album?.contents.isNullOrEmpty()) {
            val index = (Math.random() * album?.contents!!.size).toInt()
            holder.subGreatText.text = album?.contents!![index]
        }
        // The background is loaded even when album is null; loadUrlOnly then receives a null url.
        MyApp.appHelper.loadUrlOnly(holder.bgImage, album?.pic)
        holder.parentLayout.setOnClickListener { view ->
            val des = album?.des
            // When des is empty or missing, a tap does nothing. Otherwise des, skuid and link go
            // to handleRoute.
            if (!des.isNullOrEmpty()) {
                AppNavigator.handleRoute(album?.des, album?.skuid, album?.link, activity)
            }
        }
    }



    /**
     =========================================================================================
     =============================推荐轮播模块===============================================
     =========================================================================================
     */
    class RecommendCarouselViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Typed with HomeNewData and HomeCarouselItemBinder, which match the holder creator and
         * the list passed to create() in bindRecommendCarousel.
         */
        var bannerPager = item.findViewById<BannerViewPager<HomeNewData, HomeCarouselItemBinder>>(R.id.recommend_carousel_bannerViewPager)
        var indicator = item.findViewById<IndicatorView>(R.id.recommend_carousel_indicator)
    }

    /**
     * Configures the banner on every bind and gives it the whole data list. bean and its data must
     * be non-null, because the size check reads bean?.data with !!.
     */
    private fun bindRecommendCarousel(holder: RecommendCarouselViewHolder, bean: HomeNewBean?) {
        // The indicator shows only when there is more than one slide. One item gives GONE; two or
        // more give VISIBLE.
        val indicatorVisibility = if (bean?.data!!.size > 1) View.VISIBLE else View.GONE
        // Pages change every 5000 ms. The indicator slider is 3dp high with a 3dp gap, and it
        // takes its widths (3dp and 7dp) and colors (#E5E5E5 and #C99700) as pairs.
        holder.bannerPager
            .setIndicatorView(holder.indicator)
            .setIndicatorStyle(4)
            .setIndicatorVisibility(indicatorVisibility)
            .setInterval(5000)
            .setRoundCorner(0)
            .setIndicatorSliderGap(DensityUtil2.dp2px(activity, 3f))
            .setIndicatorSlideMode(0)
            .setIndicatorHeight(DensityUtil2.dp2px(activity, 3f))
            .setIndicatorSliderColor(Color.parseColor("#E5E5E5"), Color.parseColor("#C99700"))
            .setIndicatorSliderWidth(DensityUtil2.dp2px(activity, 3f), DensityUtil2.dp2px(activity, 7f))
            .setOnPageClickListener { position ->
                val carouselBean = bean?.data?.get(position)
                // The page position indexes bean.data directly, so the slide that is routed is the
                // one at that index in the list given to create().
                AppNavigator.handleRoute(carouselBean?.des, carouselBean?.skuid, carouselBean?.link, activity)
                // Each tracked value falls back to an empty string when its field is null. The
                // title is sent under both home_activity_title and title.
                val pro = HashMap<String, String>()
                pro["home_activity_id"] = carouselBean?.id ?: ""
                pro["home_activity_title"] = carouselBean?.title ?: ""
                pro["des"] = carouselBean?.des ?: ""
                pro["skuid"] = carouselBean?.skuid ?: ""
                pro["link"] = carouselBean?.link ?: ""
                pro["title"] = carouselBean?.title ?: ""
                ShareApi.getInstance().trackEvent(pro, "homePageActivity")
            }
            .setHolderCreator { HomeCarouselItemBinder() }
            .create(bean?.data)
    }



    /**
     =========================================================================================
     =============================今日推荐模块===============================================
     =========================================================================================
     */
    class RecommendViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText: TextView = item.findViewById(R.id.recommend_tv_title)
        var moreLayout: LinearLayout = item.findViewById(R.id.ll_more_data_recommend)
        var recommendRecycler: RecyclerView = item.findViewById(R.id.recommend_recycler)
    }

    /**
     * Wires the today-recommend header. Both the more area and the title route to the module's
     * des, skuid and link and log homePageTodaySugAll. The dishes below appear in a two-column
     * grid.
     */
    private fun bindTodayRecommend(holder: RecommendViewHolder, bean: HomeTodayRecommend?) {
        holder.moreLayout.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, bean?.link, activity)
            ShareApi.getInstance().trackEvent(null, "homePageTodaySugAll")
        }
        holder.titleText.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, bean?.link, activity)
            ShareApi.getInstance().trackEvent(null, "homePageTodaySugAll")
        }
        //今日推荐菜品
        holder.recommendRecycler.layoutManager = GridLayoutManager(activity, 2)
        // A new HomeCardAdapter tagged "today" and "home" is created and attached on every bind,
        // replacing any adapter from an earlier binding of this holder.
        val recommendAdapter = HomeCardAdapter(activity, bean?.data, "today", "home")
        holder.recommendRecycler.adapter = recommendAdapter
        holder.titleText.text = bean?.title
    }



    /**
     =========================================================================================
     =============================首发大厨模块===============================================
     =========================================================================================
     */
    class FirstFoodViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var chefLayout: ConstraintLayout = item.findViewById(R.id.chef_view)
        var titleText: TextView = item.findViewById(R.id.first_food_tv_title)
        var moreLayout: LinearLayout = item.findViewById(R.id.ll_more_data_first_food)
        var picBg: ImageView = item.findViewById(R.id.first_food_img_picBg)
        var introText: TextView = item.findViewById(R.id.first_food_tv_introduction)
        var foodNameText: TextView = item.findViewById(R.id.first_food_tv_foodName)
        var headerImage : ShapeableImageView = item.findViewById(R.id.first_food_img_header)
        var pendantImage: ImageView = item.findViewById(R.id.iv_pendant)//头像挂件
        var authIcon: ImageView = item.findViewById(R.id.first_food_img_icon)
        var nameText: TextView = item.findViewById(R.id.first_food_tv_name)
        var roleText: TextView = item.findViewById(R.id.first_food_tv_role)
        var companyText: TextView = item.findViewById(R.id.first_food_tv_company)
    }

    /**
     * Binds the chef-first module: header text and routes, dish picture and texts, and the
     * author's avatar, pendant, badge and titles. The more area, the title and the dish card each
     * require a non-empty uid; without one they open login and stop. Both header routes pass an
     * empty link, so only des and skuid reach handleRoute.
     */
    private fun bindChefFirst(holder: FirstFoodViewHolder, bean: HomeV3P0ChefFirst?) {
        holder.titleText.text = bean?.title
        holder.moreLayout.setOnClickListener { view ->
            val token = MyApp.userInfo.getUid()
            if (token.isNullOrEmpty()) {
                goToLogin()
                return@setOnClickListener
            }
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            val pro = HashMap<String, String>()
            pro["home_PublishFirst_id"] = bean?.data?.id!!
            // The more area logs the fixed label 全部 as the title, while the title tap logs the
            // text currently shown in titleText.
            pro["home_PublishFirst_title"] = "全部"
            ShareApi.getInstance().trackEvent(pro, "homePagePublishFirstAll")
        }
        holder.titleText.setOnClickListener { view ->
            val token = MyApp.userInfo.getUid()
            if (token.isNullOrEmpty()) {
                goToLogin()
                return@setOnClickListener
            }
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            val pro = HashMap<String, String>()
            pro["home_PublishFirst_id"] = bean?.data?.id!!
            pro["home_PublishFirst_title"] = holder.titleText.text.toString()
            ShareApi.getInstance().trackEvent(pro, "homePagePublishFirstAll")
        }
        MyApp.appHelper.loadUrlBasicAlt(holder.picBg, bean?.data?.pic)
        holder.introText.text = bean?.data?.recommend_reason
        holder.foodNameText.text = bean?.data?.title

        // All author views are set only inside this block, so when user_info is null they stay as
        // they were.
        val userInfo = bean?.data?.user_info
        if (userInfo != null) {
            MyApp.appHelper.loadUrlOnly(holder.headerImage, userInfo.head_pic)
            val avatar = userInfo.avatar_pendant
            // The pendant and the badge are each hidden when their url is empty, and otherwise
            // shown and loaded. As a result, every bind resets their visibility.
            if (avatar.isNullOrEmpty()) {
                holder.pendantImage.visibility = View.GONE
            } else {
                holder.pendantImage.visibility = View.VISIBLE
                MyApp.appHelper.loadUrlOnly(holder.pendantImage, userInfo.avatar_pendant)
            }
            if (userInfo.auth_icon.isNullOrEmpty()) {
                holder.authIcon.visibility = ImageView.GONE
            } else {
                holder.authIcon.visibility = ImageView.VISIBLE
                MyApp.appHelper.loadBitmapUrl(holder.authIcon, userInfo.auth_icon)
            }
            holder.nameText.text = userInfo.nick_name
            holder.roleText.text = userInfo.duty
            holder.companyText.text = userInfo.unit
        }
        // The dish card repeats the login check. Its tracking sends the dish id and the dish
        // title, or an empty string when the title is null.
        holder.chefLayout.setOnClickListener { view ->
            val token = MyApp.userInfo.getUid()
            if (token.isNullOrEmpty()) {
                goToLogin()
                return@setOnClickListener
            }
            // If the dish has a non-empty video.des, the tap routes through handleRoute with the
            // video's fields. Otherwise the dish detail screen opens by data.id.
            val video = bean?.data?.video
            if (video?.des.isNullOrEmpty()) {
                AppNavigator.openFoodDetail(bean?.data?.id, activity)
            } else {
                AppNavigator.handleRoute(video?.des, video?.skuid, video?.link, activity)
            }
            val map = HashMap<String, String>()
            map["home_PublishFirst_id"] = bean?.data?.id!!
            map["home_PublishFirst_title"] = bean?.data?.title?:""
            ShareApi.getInstance().trackEvent(map, "homePagePublishFirst")
        }
        // The avatar tap opens the author's page by uid. Without a login, it calls
        // AppNavigator.openLogin rather than goToLogin.
        holder.headerImage.setOnClickListener { view ->
            val token = MyApp.userInfo.getUid()
            if (token.isNullOrEmpty()) {
                AppNavigator.openLogin(activity)
                return@setOnClickListener
            }
            AppNavigator.openUserPage(bean?.data?.user_info?.uid.toString(), activity)
        }
    }



    /**
     =========================================================================================
     =============================最新作品模块===============================================
     =========================================================================================
     */
    class NewestFoodViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText: TextView = item.findViewById(R.id.newest_food_tv_title)
        var timeText: TextView = item.findViewById(R.id.newest_food_tv_time)
        var moreText: TextView = item.findViewById(R.id.newest_food_tv_more)
        var foodRecycler: RecyclerView = item.findViewById(R.id.newest_food_recyclerView)
    }

    /**
     * Binds the newest-works module. The title and the more text both cast activity to
     * MainActivity to call openNewestWorks and log homePageNewRecipesAll, so the adapter's
     * activity must be a MainActivity. The list below is a vertical NewestFoodAdapter.
     */
    private fun bindNewRecipes(holder: NewestFoodViewHolder, bean: HomeNewRecipesBean?) {
        holder.titleText.setOnClickListener { view ->
            (activity as MainActivity).openNewestWorks()
            ShareApi.getInstance().trackEvent(null, "homePageNewRecipesAll")
        }
        holder.moreText.setOnClickListener { view ->
            (activity as MainActivity).openNewestWorks()
            ShareApi.getInstance().trackEvent(null, "homePageNewRecipesAll")
        }
        holder.foodRecycler.layoutManager = LinearLayoutManager(activity)
        val newestFoodAdapter = NewestFoodAdapter(activity, bean?.data)
        holder.foodRecycler.adapter = newestFoodAdapter

        // A 15dp white horizontal spacing with no edge spacing is built on every bind, but it is
        // attached only once.
        val itemDecoration = GridSpacingItemDecoration.GridSpacingBuilder(activity)
            .setHorizontalSpacingResource(R.dimen.dp15)
            .setColorResource(R.color.white)
            .setIncludeEdge(false)
            .build()
        // Holders are reused across binds. Without this check, every rebind would add another
        // decoration and the gaps would grow each time.
        if (holder.foodRecycler.itemDecorationCount == 0) {
            holder.foodRecycler.addItemDecoration(itemDecoration)
        }

        // An empty or null update_time is written back into the bean as "0", so the parse below
        // always sees a number. When bean is null, the write is skipped.
        if (TextUtils.isEmpty(bean?.update_time) && bean != null)
            bean.update_time = "0"
        // The stored value is converted to Long and then multiplied by 1000 before formatting; for
        // example, "120" becomes 120000L. Doing the multiplication in Long keeps large values from
        // overflowing Int.
        val timeString = TimeFormatUtils.formatRelativeTime(bean?.update_time!!.toLong() * 1000)
        holder.timeText.text = timeString
        holder.titleText.text = bean?.title
    }



    /**
     =========================================================================================
     =============================排行榜模块=================================================
     =========================================================================================
     */
    class TopListViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText: TextView = item.findViewById(R.id.top_list_tv_title)
        var timeText: TextView = item.findViewById(R.id.top_list_tv_time)
        var topRecycler: RecyclerView = item.findViewById(R.id.top_list_recyclerView)
        var nextText: TextView = item.findViewById(R.id.top_list_tv_next)
    }

    /**
     * Binds the ranking module. The next text and the title route with an empty link and an extra
     * argument 2, and both log homePageTopUserAll. The update time is shown as the raw string.
     */
    private fun bindTopUser(holder: TopListViewHolder, bean: HomeTopUserBean?) {
        holder.nextText.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity, 2)
            ShareApi.getInstance().trackEvent(null, "homePageTopUserAll")
        }
        holder.titleText.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity, 2)
            ShareApi.getInstance().trackEvent(null, "homePageTopUserAll")
        }
        // The ranking list is vertical, and a new TopUserAdapter replaces the previous one on
        // every bind.
        holder.topRecycler.layoutManager = LinearLayoutManager(activity)
        holder.topRecycler.adapter = TopUserAdapter(activity, bean?.data)
        holder.timeText.text = bean?.update_time
        holder.titleText.text = bean?.title
    }



    /**
     =========================================================================================
     =============================主题内容模块===============================================
     =========================================================================================
     */
    class ThemeContentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText: TextView = item.findViewById(R.id.theme_content_tv_title)
        var moreLayout: LinearLayout = item.findViewById(R.id.ll_more_data_theme)
        var contentRecycler: RecyclerView = item.findViewById(R.id.theme_content_recycler)
    }

    /**
     * Binds the content album row. The more area and the title route to the module and log its
     * skuid as home_subject_id. A horizontal HomeCardAdapter tagged "topic" shows the items
     * together with the module's subject_id. subject_id must be non-null at bind time, and skuid
     * must be non-null at tap time, because both are read with !!.
     */
    private fun bindThemeContent(holder: ThemeContentViewHolder, bean: HomeContentBean?) {
        holder.titleText.text = bean?.title
        holder.moreLayout.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            val map = HashMap<String, String>()
            map["home_subject_id"] = bean?.skuid!!
            ShareApi.getInstance().trackEvent(map, "homePageSubjectAlbumAll")
        }
        holder.titleText.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            val map = HashMap<String, String>()
            map["home_subject_id"] = bean?.skuid!!
            ShareApi.getInstance().trackEvent(map, "homePageSubjectAlbumAll")
        }
        holder.contentRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = HomeCardAdapter(activity, bean?.data, "topic", "home", bean?.subject_id!!)
        holder.contentRecycler.adapter = adapter
    }



    /**
     =========================================================================================
     ============================广告1模块===================================================
     =========================================================================================
     */
    private fun bindAd1(holder: Ad1ViewHolder, bean: HomeV3P0AD?) {
       // Ad 1 sets its image height from imageHeight before loading, so the slot keeps a fixed
       // ratio to the screen width. For example, on a 1080 px screen where 24dp is 72 px, (1080 -
       // 72) * 0.434524 = 438.0, which gives 438 px.
       holder.adImage.layoutParams.height = imageHeight
        MyApp.appHelper.loadUrlFast(holder.adImage, bean?.pic)
        // The label badge is hidden when label is null or empty and is shown with its text
        // otherwise. Both branches set visibility, so a recycled holder is always reset.
        if (TextUtils.isEmpty(bean?.label)) {
            holder.tagText.visibility = View.GONE
        } else {
            holder.tagText.text = bean?.label
            holder.tagText.visibility = View.VISIBLE
        }
        // throttleFirst passes the first click and drops any others within the next 1500 ms, so a
        // quick double tap tracks and routes only once. The click is tracked before routing.
        RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            trackAdClick(bean, "home_ad_1")
            AppNavigator.handleRoute(bean?.des, bean?.skuid, bean?.link, activity)
        }
    }

    /**
     * Holder for the single-image ad and its optional label badge.
     */
    class Ad1ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adImage = view.findViewById<ImageView>(R.id.home_ad1_img)
        val tagText = view.findViewById<TextView>(R.id.home_ad1_tag)
    }

    /**
     =========================================================================================
     ============================广告2模块===================================================
     =========================================================================================
     */
    private fun bindAd2(holder: Ad2ViewHolder, bean: HomeV3P0AD?) {
        // Follows the same flow as ad 1, except that the image keeps its layout height and loads
        // through loadUrlAlt. Clicks are tracked as home_ad_2.
        MyApp.appHelper.loadUrlAlt(holder.adImage, bean?.pic)
        if (TextUtils.isEmpty(bean?.label)) {
            holder.tagText.visibility = View.GONE
        } else {
            holder.tagText.text = bean?.label
            holder.tagText.visibility = View.VISIBLE
        }
        RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            trackAdClick(bean, "home_ad_2")
            AppNavigator.handleRoute(bean?.des, bean?.skuid, bean?.link, activity)
        }
    }

    /**
     * Same views as Ad1ViewHolder, looked up from the ad 2 layout ids.
     */
    class Ad2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adImage = view.findViewById<ImageView>(R.id.home_ad2_img)
        val tagText = view.findViewById<TextView>(R.id.home_ad2_tag)
    }

    /**
     =========================================================================================
     ============================广告3模块===================================================
     =========================================================================================
     */
    private fun bindAd3(holder: Ad3ViewHolder, bean: List<HomeV3P0AD>?) {
        // Ad 3 shows two ads side by side from one list. Entries 0 and 1 are read directly, so the
        // list must hold at least two items. Each badge hides when its label is empty.
        if (TextUtils.isEmpty(bean?.get(0)?.label)) {
            holder.tag1Text.visibility = View.GONE
        } else {
            holder.tag1Text.text = bean?.get(0)?.label
            holder.tag1Text.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(bean?.get(1)?.label)) {
            holder.tag2Text.visibility = View.GONE
        } else {
            holder.tag2Text.text = bean?.get(1)?.label
            holder.tag2Text.visibility = View.VISIBLE
        }
        MyApp.appHelper.loadUrlAlt(holder.image1, bean?.get(0)?.pic)
        MyApp.appHelper.loadUrlAlt(holder.image2, bean?.get(1)?.pic)

        // Each image has its own throttled click stream. Both streams report the same slot name,
        // home_ad_3, so only the tracked ad fields tell the two apart.
        RxView.clicks(holder.image1).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            trackAdClick(bean?.get(0), "home_ad_3")
            AppNavigator.handleRoute(bean?.get(0)?.des, bean?.get(0)?.skuid, bean?.get(0)?.link, activity)
        }
        RxView.clicks(holder.image2).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            trackAdClick(bean?.get(1), "home_ad_3")
            AppNavigator.handleRoute(bean?.get(1)?.des, bean?.get(1)?.skuid, bean?.get(1)?.link, activity)
        }
    }

    /**
     * Holds two image-and-badge pairs, one for each of the first two entries of the ad 3 list.
     */
    class Ad3ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image1 = view.findViewById<ImageView>(R.id.home_ad3_img1)
        val image2 = view.findViewById<ImageView>(R.id.home_ad3_img2)
        val tag1Text = view.findViewById<TextView>(R.id.home_ad3_tag1)
        val tag2Text = view.findViewById<TextView>(R.id.home_ad3_tag2)
    }



    /**
     =========================================================================================
     ============================广告4模块===================================================
     =========================================================================================
     */
    private fun bindAd4(holder: Ad4ViewHolder, bean: HomeV3P0AD?) {
        // Ad 4 adds a title line but otherwise uses the same label and throttled click handling as
        // ad 1. Clicks are tracked as home_ad_4.
        MyApp.appHelper.loadUrlBasic(holder.adImage, bean?.pic)
        holder.titleText.text = bean?.title
        if (TextUtils.isEmpty(bean?.label)) {
            holder.tagText.visibility = View.GONE
        } else {
            holder.tagText.text = bean?.label
            holder.tagText.visibility = View.VISIBLE
        }
        RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            trackAdClick(bean, "home_ad_4")
            AppNavigator.handleRoute(bean?.des, bean?.skuid, bean?.link, activity)
        }
    }


     /**
      * Holder for the ad 4 image, title and badge.
      */
     class Ad4ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var adImage = view.findViewById<ImageView>(R.id.home_ad4_img)
        var titleText = view.findViewById<TextView>(R.id.home_ad4_title)
        var tagText = view.findViewById<TextView>(R.id.home_ad4_tag)
    }

    /**
     =========================================================================================
     ============================品牌专区模块================================================
     =========================================================================================
     */
    class BrandViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var moreLayout: LinearLayout = item.findViewById(R.id.ll_more_data_brand)
        var bgImageView: ImageView = item.findViewById(R.id.brand_img_bg)
        var logoImage: ImageView = item.findViewById(R.id.brand_tv_logo)
        var brandRecycler: RecyclerView = item.findViewById(R.id.brand_recycler)
    }

    private fun bindBrandZone(holder: BrandViewHolder, bean: HomeBrandZone?) {
        val params = holder.bgImageView.layoutParams as ConstraintLayout.LayoutParams
        params.width =  DensityUtil2.dp2px(activity, DensityUtil2.getScreenWidth(activity).toFloat())
        // The picture and list heights are reset from dp values on every bind, replacing the
        // layout's sizes: 259dp for the picture and 186dp for the horizontal list. At density 3
        // these are 777 px and 558 px.
        params.height = DensityUtil2.dp2px(activity, 259f)
        holder.bgImageView.layoutParams = params

        val rvParams = holder.brandRecycler.layoutParams as ConstraintLayout.LayoutParams
        rvParams.height = DensityUtil2.dp2px(activity, 186f)
        holder.brandRecycler.layoutParams = rvParams

        // The logo and the more area route to the same place, but only the more area is tracked.
        holder.logoImage.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
        }
        holder.moreLayout.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            ShareApi.getInstance().trackEvent(null, "homePageBrandAll")
        }

        // Brand cards scroll horizontally in a HomeCardAdapter tagged "brand". The logo and the
        // background load last, after the listeners and the list are in place.
        holder.brandRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val brandAdapter = HomeCardAdapter(activity, bean?.data,  "brand", "home")
        holder.brandRecycler.adapter = brandAdapter
        MyApp.appHelper.loadUrlAlt(holder.logoImage, bean?.logo)
        MyApp.appHelper.loadBitmapUrl(holder.bgImageView, bean?.pic)
    }



    /**
     =========================================================================================
     ============================专题模块====================================================
     =========================================================================================
     */
    class ThemeTopicViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText: TextView = item.findViewById(R.id.theme_topic_tv_title)
        var moreLayout: LinearLayout = item.findViewById(R.id.ll_more_data_theme_topic)
        var skipView: View = item.findViewById(R.id.theme_topic_view_skip)
        var picImage: ImageView = item.findViewById(R.id.theme_topic_img_pic)
        var themeTitleText: TextView = item.findViewById(R.id.theme_topic_tv_theme_title)
        var contentText: TextView = item.findViewById(R.id.theme_topic_tv_content)
        var foodCountText: TextView = item.findViewById(R.id.theme_topictv_foodCount)
    }

    /**
     * Binds the subject album. The picture and the skip view route and log the album id, the
     * module skuid and the album title; the more area and the title route without logging. The
     * tracked fields are read with !!, so they must be present when a tap happens.
     */
    private fun bindSubjectAlbum(holder: ThemeTopicViewHolder, bean: HomeSubjectBean?) {
        holder.titleText.text = bean?.title
        holder.picImage.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            val map = HashMap<String, String>()
            map["home_subject_template_id"] = bean?.data?.id!!
            map["home_subject_id"] = bean?.skuid!!
            map["home_subject_title"] = bean?.data?.title!!
            ShareApi.getInstance().trackEvent(map, "homePageSubjectAlbum")
        }
        holder.skipView.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
            val map = HashMap<String, String>()
            map["home_subject_template_id"] = bean?.data?.id!!
            map["home_subject_id"] = bean?.skuid!!
            map["home_subject_title"] = bean?.data?.title!!
            ShareApi.getInstance().trackEvent(map, "homePageSubjectAlbum")
        }
        holder.moreLayout.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
        }
        holder.titleText.setOnClickListener { view ->
            AppNavigator.handleRoute(bean?.des, bean?.skuid, "", activity)
        }
        // The picture and text views are filled only when data exists; with no data they keep what
        // they showed before.
        val data = bean?.data
        if (data != null) {
            MyApp.appHelper.loadUrlAlt(holder.picImage, data.pic)
            holder.themeTitleText.text = data.title
            holder.contentText.text = data.content
            // formatCountWithUnit joins the work count with the home_work_tip string.
            holder.foodCountText.text = TextSpanUtils.formatCountWithUnit(data.count, activity.getString(R.string.home_work_tip))
        }
    }



    /**
     =========================================================================================
     ============================投票（多选项）模块==========================================
     =========================================================================================
     */
    class VoteSelectViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The per-option rows are not part of this layout; bindVoteSelect inflates them into
         * resultLayout.
         */
        var titleText: TextView = item.findViewById(R.id.vote_select_tv_title)
        var subtitleText: TextView = item.findViewById(R.id.vote_select_tv_subtitle)
        var countText: TextView = item.findViewById(R.id.vote_select_tv_count)
        var resultLayout: LinearLayout = item.findViewById(R.id.vote_select_ll_result)
    }

    /**
     * Draws a multi-option vote. A user who has already voted (join_status "1") sees every option
     * with its share, with the chosen option highlighted. Otherwise each option is a plain
     * clickable row. Nothing is drawn when bean or its data is null.
     */
    private fun bindVoteSelect(holder: VoteSelectViewHolder, bean: HomeVoteBean?) {
        val data = bean?.data
        if (bean != null && data != null) {
            holder.titleText.text = data.title
            holder.subtitleText.text = data.desc
            // The participant line uses the singular string when join parses to exactly 1 and the
            // plural string otherwise, prefixed by the count. For example, join "5" shows 5
            // followed by the plural text. An empty join shows the plural text alone. A non-empty
            // join must parse as an int.
            if (data.join.isNullOrEmpty()) {
                    holder.countText.text = activity.getString(R.string.find_trial_joins)
            } else {
                val joinTips = if (Integer.parseInt(data.join) == 1) {
                    activity.getString(R.string.find_trial_join)
                } else {
                    activity.getString(R.string.find_trial_joins)
                }
                holder.countText.text = "${data.join}$joinTips"
            }
            // Rows are rebuilt from scratch on every bind. Clearing first keeps a recycled holder
            // from stacking rows from an earlier vote. It also keeps child indexes aligned with
            // the option list, which updateVoteSelectResult relies on.
            holder.resultLayout.removeAllViews()
            val option = data.option
            // join_status is compared with the string "1". Any other value, null included, draws
            // the unvoted rows.
            if (data.join_status == "1") {
                option?.forEachIndexed { index, dataOption ->
                    val view = LayoutInflater.from(activity).inflate(R.layout.new_home_item_vote_select_item, holder.resultLayout, false)
                    val name = view.findViewById<TextView>(R.id.vote_select_item_tv_name)
                    val name2 = view.findViewById<TextView>(R.id.vote_select_item_tv_name2)
                    val count = view.findViewById<TextView>(R.id.vote_select_item_tv_count)
                    val progress = view.findViewById<ProgressBar>(R.id.vote_select_item_progress)
                    // Voted rows show their label in name2 and hide name. Unvoted rows do the
                    // reverse, and updateVoteSelectResult later writes into name.
                    name2.visibility = View.VISIBLE
                    name.visibility = View.GONE
                    // The option whose id equals vote_option_id gets #C99700 text and the select
                    // drawable. All other options get #333333 text and the unselect drawable.
                    if (dataOption.id == bean.data?.vote_option_id) {
                        name2.setTextColor(Color.parseColor("#C99700"))
                        count.setTextColor(Color.parseColor("#C99700"))
                        progress.setProgressDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.home_progress_vote_select
                            )
                        )
                    } else {
                        name2.setTextColor(Color.parseColor("#333333"))
                        count.setTextColor(Color.parseColor("#333333"))
                        progress.setProgressDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.home_progress_vote_unselect
                            )
                        )
                    }
                    // The share is an integer percent. For example, 3 votes out of 8 participants
                    // gives 3 * 100 / 8 = 37, so the shown percentages can add up to less than
                    // 100. vote_user_count and join must both parse as ints.
                    progress.progress = Integer.parseInt(dataOption.vote_user_count!!) * 100 / Integer.parseInt(bean.data?.join!!)
                    name2.text = dataOption.name
                    count.text = "${Integer.parseInt(dataOption.vote_user_count!!) * 100 / Integer.parseInt(bean.data?.join!!)} %"
                    holder.resultLayout.addView(view)
                }
            } else {
                option?.forEachIndexed { index, dataOption ->
                    val view = LayoutInflater.from(activity).inflate(R.layout.new_home_item_vote_select_item, holder.resultLayout, false)
                    val name = view.findViewById<TextView>(R.id.vote_select_item_tv_name)
                    val name2 = view.findViewById<TextView>(R.id.vote_select_item_tv_name2)
                    val count = view.findViewById<TextView>(R.id.vote_select_item_tv_count)
                    val progress = view.findViewById<ProgressBar>(R.id.vote_select_item_progress)
                    // Before a vote, the count is hidden and progress is 0, so no results show
                    // until a vote is submitted.
                    name2.visibility = View.GONE
                    name.visibility = View.VISIBLE
                    count.visibility = View.GONE
                    name.setTextColor(Color.parseColor("#333333"))
                    progress.setProgressDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.home_progress_vote_unselect
                        )
                    )
                    progress.progress = 0
                    name.text = dataOption.name
                    // The tapped row switches to the select drawable at once, before the request
                    // returns. submitVoteSelect then disables the row, and the join is tracked
                    // with the vote id and title.
                    view.setOnClickListener { v ->
                        val uid = MyApp.userInfo.getUid()
                        if (uid.isNullOrEmpty()) {
                            goToLogin()
                            return@setOnClickListener
                        }
                        progress.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.home_progress_vote_select)
                        submitVoteSelect(holder, bean.data?.id, dataOption.id, view, bean.data)
                        val map = HashMap<String, String>()
                        map["home_vote_id"] = bean.data?.id!!
                        map["home_vote_title"] = bean.data?.title!!
                        ShareApi.getInstance().trackEvent(map, "homePageVoteJoin")
                    }
                    holder.resultLayout.addView(view)
                }
            }
        }
    }

    /**
     * Sends the chosen option; null ids are sent as empty strings. The tapped row is disabled
     * before the request goes out. The parameters are signed by ParamSigner and the request passes
     * through ApiTransformer. The response goes to HomeVoteRefreshObserver together with the row,
     * this adapter, the holder, the current vote data and the activity.
     */
    private fun submitVoteSelect(holder: VoteSelectViewHolder, voteId: String?, voteOptionId: String?, view: View, data: HomeVote1Data?) {
        view.isEnabled = false
        val params = HashMap<String, String>()
        params["vote_id"] = voteId ?: ""
        params["vote_option_id"] = voteOptionId ?: ""
        val signParams = ParamSigner.signParams(params)
        MyApp.mainApiClient.getApi().homeVote(signParams)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(HomeVoteRefreshObserver(view, this, holder, data, activity))
    }

    /**
     * Redraws an already built vote list with new results, writing into the rows that
     * bindVoteSelect added. The row for option i is resultLayout.getChildAt(i), so the new option
     * list must keep the same order and must not have more entries than the rows on screen.
     */
    fun updateVoteSelectResult(holder: VoteSelectViewHolder, bean: HomeVoteBean?) {
        val data = bean?.data
        if (data != null) {
            // The participant line follows the same singular/plural rule as bindVoteSelect. When
            // data is null, the line is left unchanged.
            if (data.join.isNullOrEmpty()) {
                holder.countText.text = activity.getString(R.string.find_trial_joins)
            } else {
                val joinTips = if (Integer.parseInt(data.join) == 1) {
                    activity.getString(R.string.find_trial_join)
                } else {
                    activity.getString(R.string.find_trial_joins)
                }
                holder.countText.text = "${data.join}$joinTips"
            }
        }

        val option = bean?.data?.option
        option?.forEachIndexed { index, dataOption ->
            holder.resultLayout.getChildAt(index).run {
                val name = findViewById<TextView>(R.id.vote_select_item_tv_name)
                val count = findViewById<TextView>(R.id.vote_select_item_tv_count)
                val progress = findViewById<ProgressBar>(R.id.vote_select_item_progress)
                // Each row is disabled and its count is made visible.
                isEnabled = false
                count.visibility = View.VISIBLE
                // The chosen option's bar animates from 0 to its share over 2000 ms, while the
                // other bars are set straight to their share. For example, with 5 votes out of 20,
                // the chosen bar climbs from 0 to 25.
                if (dataOption.id == bean?.data?.vote_option_id) {
                    name.setTextColor(Color.parseColor("#C99700"))
                    count.setTextColor(Color.parseColor("#C99700"))
                    progress.setProgressDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.home_progress_vote_select
                        )
                    )
                    val progressAnimator = ValueAnimator.ofInt(0, Integer.parseInt(dataOption.vote_user_count!!) * 100 / Integer.parseInt(bean?.data?.join!!))
                    progressAnimator.duration = 2000
                    progressAnimator.addUpdateListener { progress.progress = it.animatedValue as Int }
                    progressAnimator.start()
                } else {
                    name.setTextColor(Color.parseColor("#333333"))
                    count.setTextColor(Color.parseColor("#333333"))
                    progress.setProgressDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.home_progress_vote_unselect
                        )
                    )
                    progress.progress = Integer.parseInt(dataOption.vote_user_count!!) * 100 / Integer.parseInt(bean?.data?.join!!)
                }
                // 选项名称左移动画
                val animator = ValueAnimator.ofInt(name.left, DensityUtil2.dp2px(activity, 17f))
                // Over 2000 ms the label's left edge moves from its current position to 17dp, by
                // setting name.left on every frame.
                animator.duration = 2000
                animator.addUpdateListener { name.left = it.animatedValue as Int }
                animator.start()
                name.text = dataOption.name
                // The percentage text uses the same integer rule as the bar, followed by a space
                // and a percent sign, for example "37 %".
                count.text = "${Integer.parseInt(dataOption.vote_user_count!!) * 100 / Integer.parseInt(bean?.data?.join!!)} %"
            }
        }
    }



    /**
     =========================================================================================
     ============================投票（评价）模块============================================
     =========================================================================================
     */
    class VoteEvaluateViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText:TextView = item.findViewById(R.id.vote_evaluate_tv_title)
        var contentText: TextView = item.findViewById(R.id.vote_evaluate_tv_content)
        var countText: TextView = item.findViewById(R.id.vote_evaluate_tv_count)
        var likeText: TextView = item.findViewById(R.id.vote_evaluate_tv_like)
        var unlikeText: TextView = item.findViewById(R.id.vote_evaluate_tv_unLike)
        var likeProgress: ProgressBar = item.findViewById(R.id.vote_evaluate_progress_like)
        var unlikeProgress: ProgressBar = item.findViewById(R.id.vote_evaluate_progress_unlike)
        var likePercentText: TextView = item.findViewById(R.id.vote_evaluate_progress_like_percentage)
        var unlikePercentText: TextView = item.findViewById(R.id.vote_evaluate_progress_unlike_percentage)
        var likeTipText: TextView = item.findViewById(R.id.vote_evaluate_tv_liketip)
        var unlikeTipText: TextView = item.findViewById(R.id.vote_evaluate_tv_unliketip)
        /**
         * resultGroup and clickGroup switch between the result view and the two voting buttons.
         */
        var resultGroup: Group = item.findViewById(R.id.vote_evaluate_group_click_result)
        var clickGroup: Group = item.findViewById(R.id.vote_evaluate_group_click)
    }

    /**
     * Draws a two-option vote in which option 0 is the like side and option 1 the unlike side, so
     * option must hold at least two entries. After a vote (join_status "1"), the result group and
     * bars are shown and filled without animation. Otherwise only the buttons show, and the bars
     * stay INVISIBLE so they keep their space in the layout.
     */
    private fun bindVoteEvaluate(holder: VoteEvaluateViewHolder, bean: HomeVoteBean?) {
        val data = bean?.data
        if (bean != null && data != null) {
            holder.likeText.text = bean.data?.option?.get(0)?.name
            holder.unlikeText.text = bean.data?.option?.get(1)?.name
            holder.titleText.text = data.title
            holder.contentText.text = data.desc
            if (data.join.isNullOrEmpty()) {
                holder.countText.text = activity.getString(R.string.find_trial_joins)
            } else {
                val joinTips = if (Integer.parseInt(data.join) == 1) {
                    activity.getString(R.string.find_trial_join)
                } else {
                    activity.getString(R.string.find_trial_joins)
                }
                holder.countText.text = "${data.join}$joinTips"
            }
            // join_status "1" selects the result view. Any other value, null included, shows the
            // buttons.
            if (data.join_status == "1") {
                holder.resultGroup.visibility = View.VISIBLE
                holder.clickGroup.visibility = View.GONE
                holder.likeProgress.visibility = View.VISIBLE
                holder.unlikeProgress.visibility = View.VISIBLE
                holder.likePercentText.visibility = View.VISIBLE
                holder.unlikePercentText.visibility = View.VISIBLE
                showVoteEvaluateResult(data, holder, false)
            } else {
                holder.clickGroup.visibility = View.VISIBLE
                holder.likeProgress.visibility = View.INVISIBLE
                holder.unlikeProgress.visibility = View.INVISIBLE
                holder.likePercentText.visibility = View.INVISIBLE
                holder.unlikePercentText.visibility = View.INVISIBLE
                holder.resultGroup.visibility = View.INVISIBLE
            }
        }

        // Both buttons check the login first. Each then sends its option id and tracks the join
        // under homePageVoteJoin with the vote id and title.
        holder.likeText.setOnClickListener { view ->
            val token = MyApp.userInfo.getUid()
            if (token.isNullOrEmpty()) {
                goToLogin()
                return@setOnClickListener
            }
            submitVote(holder, bean?.data?.id, bean?.data?.option?.get(0)?.id, bean?.data)
            val map = HashMap<String, String>()
            map["home_vote_id"] = bean?.data?.id!!
            map["home_vote_title"] = bean?.data?.title!!
            ShareApi.getInstance().trackEvent(map, "homePageVoteJoin")
        }
        holder.unlikeText.setOnClickListener { view ->
            val token = MyApp.userInfo.getUid()
            if (token.isNullOrEmpty()) {
                goToLogin()
                return@setOnClickListener
            }
            submitVote(holder, bean?.data?.id, bean?.data?.option?.get(1)?.id, bean?.data)
            val map = HashMap<String, String>()
            map["home_vote_id"] = bean?.data?.id!!
            map["home_vote_title"] = bean?.data?.title!!
            ShareApi.getInstance().trackEvent(map, "homePageVoteJoin")
        }
    }

    /**
     * Disables both buttons before sending, so a second tap cannot start another request for this
     * vote. The vote id and option id must be non-null. The response to the signed request goes to
     * HomeVoteJoinObserver with the holder, this adapter and the vote data.
     */
    private fun submitVote(holder: VoteEvaluateViewHolder, voteId: String?, voteOptionId: String?, data: HomeVote1Data?) {
        holder.likeText.isEnabled = false
        holder.unlikeText.isEnabled = false
        val params = HashMap<String, String>()
        params["vote_id"] = voteId!!
        params["vote_option_id"] = voteOptionId!!
        val signParams = ParamSigner.signParams(params)
        MyApp.mainApiClient.getApi().homeVote(signParams)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(HomeVoteJoinObserver(holder, this, data, activity))
    }

    /**
     * Sizes the two result bars so their widths split a fixed track by vote share, then fills each
     * bar's progress to 100. The track is the screen width minus 90dp. Each bar gets fresh
     * ConstraintLayout.LayoutParams built in code, which replace any constraints from the XML.
     * showAnimation chooses between a 2000 ms fill and an immediate one.
     */
    fun showVoteEvaluateResult(data: HomeVote1Data?, holder: VoteEvaluateViewHolder, showAnimation: Boolean) {
        val progressWidth = DensityUtil2.getScreenWidth(activity) - DensityUtil2.dp2px(activity, 90f)
        // Like width = like votes * track / join, in pixels. On a 1080 px screen where 90dp is 270
        // px, the track is 810 px, and 3 of 8 votes gives 3 * 810 / 8 = 303 px.
        val likeVoteCount = Integer.parseInt(data?.option?.get(0)?.vote_user_count!!) * progressWidth / Integer.parseInt(data?.join!!)
        // The like bar is 19dp high and left-aligned under the like tip text. It is pinned to the
        // bottom of vote_parent with a 29dp bottom margin.
        val likeProgressParams = ConstraintLayout.LayoutParams(likeVoteCount, DensityUtil2.dp2px(activity, 19f))
        likeProgressParams.leftToLeft = R.id.vote_evaluate_tv_liketip
        likeProgressParams.topToBottom = R.id.vote_evaluate_tv_liketip
        likeProgressParams.bottomToBottom = R.id.vote_parent
        likeProgressParams.bottomMargin = DensityUtil2.dp2px(activity, 29f)
        likeProgressParams.topMargin = DensityUtil2.dp2px(activity, 5f)
        holder.likeProgress.layoutParams = likeProgressParams
        holder.likeTipText.text = data?.option?.get(0)?.name
        // Like percent = like votes * 100 / join in integer math; for example, 3 of 8 gives 37 %.
        holder.likePercentText.text = "${Integer.parseInt(data?.option?.get(0)?.vote_user_count!!) * 100 / Integer.parseInt(data?.join!!)} %"
        // When the like count is exactly "0", the like bar and its percent are hidden.
        if (data?.option?.get(0)?.vote_user_count.equals("0")) {
            holder.likeProgress.visibility = View.GONE
            holder.likePercentText.visibility = View.GONE
        } else {
            holder.likeProgress.visibility = View.VISIBLE
            holder.likePercentText.visibility = View.VISIBLE
        }

        // The unlike width uses the same rule with option 1's count. For example, 5 of 8 votes on
        // the 810 px track gives 810 * 5 / 8 = 506 px.
        val unlikeVoteCount = progressWidth * Integer.parseInt(data?.option?.get(1)?.vote_user_count!!) / Integer.parseInt(data?.join!!)
        val unlikeProgressParams = ConstraintLayout.LayoutParams(unlikeVoteCount, DensityUtil2.dp2px(activity, 19f))
        // The unlike bar sits to the right of the like bar, with a 5dp gap. When the like count is
        // "0", it is left-aligned with the like tip instead.
        unlikeProgressParams.leftToRight = R.id.vote_evaluate_progress_like
        unlikeProgressParams.topToBottom = R.id.vote_evaluate_tv_liketip
        unlikeProgressParams.bottomToBottom = R.id.vote_parent
        unlikeProgressParams.topMargin = DensityUtil2.dp2px(activity, 5f)
        unlikeProgressParams.bottomMargin = DensityUtil2.dp2px(activity, 29f)
        if (data?.option?.get(0)?.vote_user_count.equals("0")) {
            unlikeProgressParams.leftToLeft = R.id.vote_evaluate_tv_liketip
        } else {
            unlikeProgressParams.leftMargin = DensityUtil2.dp2px(activity, 5f)
        }
        unlikeProgressParams.topMargin = DensityUtil2.dp2px(activity, 5f)
        holder.unlikeProgress.layoutParams = unlikeProgressParams
        holder.unlikeTipText.text = data?.option?.get(1)?.name
        // The unlike percent is 100 minus the like percent rather than its own ratio, so the two
        // labels always add up to 100. For example, 37 % for like gives 63 % for unlike.
        holder.unlikePercentText.text = "${100 - Integer.parseInt(data?.option?.get(0)?.vote_user_count!!) * 100 / Integer.parseInt(data?.join!!)} %"
        if (data?.option?.get(1)?.vote_user_count.equals("0")) {
            holder.unlikeProgress.visibility = View.GONE
            holder.unlikePercentText.visibility = View.GONE
        } else {
            holder.unlikeProgress.visibility = View.VISIBLE
            holder.unlikePercentText.visibility = View.VISIBLE
        }
        // The widths already encode the share, so progress only fills each bar. Both animators run
        // from 0 to 100 over 2000 ms at the same time; the unlike animator is started first.
        if (showAnimation) {
            val unlikeAnimator = ValueAnimator.ofInt(0, 100)
            unlikeAnimator.duration = 2000
            unlikeAnimator.addUpdateListener { holder.unlikeProgress.progress = it.animatedValue as Int }
            val likeAnimator = ValueAnimator.ofInt(0, 100)
            likeAnimator.duration = 2000
            likeAnimator.addUpdateListener { holder.likeProgress.progress = it.animatedValue as Int }
            unlikeAnimator.start()
            likeAnimator.start()
        } else {
            // Without animation, both bars are set straight to full. This is how bindVoteEvaluate
            // draws a vote the user already made.
            holder.unlikeProgress.progress = 100
            holder.likeProgress.progress = 100
        }
    }



    /**
     * Maps an entry's home_type to a view type. A null entry, a null home_type or any unlisted
     * value, home_mood_bar included, becomes TYPE_GREETING.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = homeV3P0List?.get(position)
        return when (bean?.home_type) {
            "home_new_activity" -> TYPE_RECOMMEND_CAROUSEL
            "home_today_recommend" -> TYPE_TODAY_RECOMMEND
            "home_chef_first" -> TYPE_FIRST_FOOD
            "home_new_recipes" -> TYPE_NEWEST_FOOD
            "home_top_user" -> TYPE_TOP_LIST
            "home_content_album" -> TYPE_THEME_CONTENT
            "home_subject_album" -> TYPE_THEME_TOPIC
            "home_vote_2" -> TYPE_VOTE_SELECT
            "home_vote_1" -> TYPE_VOTE_EVALUATE
            "home_brand_zone" -> TYPE_BRAND
            "home_ad_1" -> TYPE_AD1
            "home_ad_2" -> TYPE_AD2
            "home_ad_3" -> TYPE_AD3
            "home_ad_4" -> TYPE_AD4
            else -> TYPE_GREETING
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives 0 rows, so the other overrides are never asked for an index
        // into a missing list.
        return if (homeV3P0List.isNullOrEmpty()) 0 else homeV3P0List?.size!!
    }

    /**
     * The parameter named position carries the view type returned by getItemViewType, not an
     * adapter position. It selects the layout and holder class, and any value outside the listed
     * constants also gets the greeting layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return when (position) {
            TYPE_GREETING -> GreetingViewHolder(inflater.inflate(R.layout.new_home_item_greetings, parent, false))
            TYPE_RECOMMEND_CAROUSEL -> RecommendCarouselViewHolder(inflater.inflate(R.layout.new_home_item_recommend_carousel, parent, false))
            TYPE_TODAY_RECOMMEND -> RecommendViewHolder(inflater.inflate(R.layout.new_home_item_recommend, parent, false))
            TYPE_FIRST_FOOD -> FirstFoodViewHolder(inflater.inflate(R.layout.new_home_item_first_food, parent, false))
            TYPE_THEME_CONTENT -> ThemeContentViewHolder(inflater.inflate(R.layout.new_home_item_theme_content, parent, false))
            TYPE_THEME_TOPIC -> ThemeTopicViewHolder(inflater.inflate(R.layout.new_home_item_theme_topic, parent, false))
            TYPE_VOTE_SELECT -> VoteSelectViewHolder(inflater.inflate(R.layout.new_home_item_vote_select, parent, false))
            TYPE_VOTE_EVALUATE -> VoteEvaluateViewHolder(inflater.inflate(R.layout.new_home_item_vote_evaluate, parent, false))
            TYPE_BRAND -> BrandViewHolder(inflater.inflate(R.layout.new_home_item_brand, parent, false))
            TYPE_NEWEST_FOOD -> NewestFoodViewHolder(inflater.inflate(R.layout.new_home_item_newest_food, parent, false))
            TYPE_TOP_LIST -> TopListViewHolder(inflater.inflate(R.layout.new_home_item_top_list, parent, false))
            TYPE_AD1 -> Ad1ViewHolder(inflater.inflate(R.layout.home_v3p0_11_ad1, parent, false))
            TYPE_AD2 -> Ad2ViewHolder(inflater.inflate(R.layout.home_v3p0_12_ad2, parent, false))
            TYPE_AD3 -> Ad3ViewHolder(inflater.inflate(R.layout.home_v3p0_13_ad3, parent, false))
            TYPE_AD4 -> Ad4ViewHolder(inflater.inflate(R.layout.home_v3p0_14_ad4, parent, false))
            else -> GreetingViewHolder(inflater.inflate(R.layout.new_home_item_greetings, parent, false))
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        // Binds by home_type rather than by view type, so each cast holds only while it matches
        // the holder that getItemViewType and onCreateViewHolder chose for the same string. A
        // home_type with no case here, or a null entry, leaves the greeting holder as inflated.
        val bean = homeV3P0List?.get(position)
        when (bean?.home_type) {
            "home_new_activity" -> bindRecommendCarousel(viewholder as RecommendCarouselViewHolder, bean?.home_new_activity)
            "home_today_recommend" -> bindTodayRecommend(viewholder as RecommendViewHolder, bean?.home_today_recommend)
            "home_chef_first" -> bindChefFirst(viewholder as FirstFoodViewHolder, bean?.home_chef_first)
            "home_top_user" -> bindTopUser(viewholder as TopListViewHolder, bean?.home_top_user)
            "home_new_recipes" -> bindNewRecipes(viewholder as NewestFoodViewHolder, bean?.home_new_recipes)
            "home_mood_bar" -> bindMoodBar(viewholder as GreetingViewHolder, bean?.home_mood_bar)
            "home_subject_album" -> bindSubjectAlbum(viewholder as ThemeTopicViewHolder, bean?.home_subject_album)
            "home_content_album" -> bindThemeContent(viewholder as ThemeContentViewHolder, bean?.home_content_album)
            "home_brand_zone" -> bindBrandZone(viewholder as BrandViewHolder, bean?.home_brand_zone)
            "home_vote_2" -> bindVoteSelect( viewholder as VoteSelectViewHolder, bean?.home_vote_2)
            "home_vote_1" -> bindVoteEvaluate( viewholder as VoteEvaluateViewHolder, bean?.home_vote_1)
            "home_ad_1" ->bindAd1(viewholder as Ad1ViewHolder, bean?.home_ad_1)
            "home_ad_2" -> bindAd2(viewholder as Ad2ViewHolder, bean?.home_ad_2)
            "home_ad_3" -> bindAd3(viewholder as Ad3ViewHolder, bean?.home_ad_3)
            "home_ad_4" -> bindAd4(viewholder as Ad4ViewHolder, bean?.home_ad_4)
        }
    }
}
