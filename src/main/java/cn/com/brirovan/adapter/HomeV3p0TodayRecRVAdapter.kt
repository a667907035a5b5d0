/*
 * Shows the home page's "today recommended" items in a RecyclerView, with an extra "more" footer
 * after the last item. getItemViewType returns a layout resource id for each position, based on
 * the item's des string. onCreateViewHolder inflates that layout and wraps it in the matching
 * holder subclass. onBindViewHolder picks a bind routine by holder type. Each bind routine fills
 * the views from one HomeV3P0RecData and attaches throttled RxView click streams that send an
 * analytics event through Send2Sensors and then open content or a user page through JumpUtil.
 */
package cn.com.brirovan.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.customview.CircleImageView
import cn.com.brirovan.model.homePageV3P.HomeV3P0Rec
import cn.com.brirovan.util.AnalyticsTracker
import cn.com.brirovan.util.JumpUtil
import cn.com.brirovan.util.LogUtil

import com.android.jzvd.JZVideoPlayerStandard
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

/**
 * 首页今日推荐 列表适配器
 */
class HomeV3p0TodayRecRVAdapter(var context: Context, var datas: ArrayList<HomeV3P0Rec.HomeV3P0RecData>, var id: String) :
        RecyclerView.Adapter<HomeV3p0TodayRecRVAdapter.RodayRecRVAdapter>() {
    /**
     * One map shared by the video, news, user and food click handlers. Each click writes the same
     * seven keys into it, so the values from the latest click replace the earlier ones before the
     * map goes to Send2Sensors. The footer handler builds its own fresh map instead.
     */
    var map = hashMapOf<String, String?>()

    /**
     * The view type is the layout id itself, which lets onCreateViewHolder inflate it directly.
     * The last position is always the footer: with 3 items, positions 0 to 2 are mapped by des and
     * position 3 gets the "more" layout. A null des, "articlesview" and any unknown string all
     * fall through to the news layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) return R.layout.home_v3p0_10_today_rec_item_more
        val des = datas?.get(position)?.des
        return when {
            des.equals("foodview") -> R.layout.home_v3p0_10_today_rec_item_food
            des.equals("newsview") -> R.layout.home_v3p0_10_today_rec_item_news
            des.equals("userview") -> R.layout.home_v3p0_10_today_rec_item_user
            des.equals("videoview") -> R.layout.home_v3p0_10_today_rec_item_video
        //TODO 文章看上去和图文一样
            des.equals("articlesview") -> R.layout.home_v3p0_10_today_rec_item_news
            else -> R.layout.home_v3p0_10_today_rec_item_news
        }
    }

    /**
     * Each of the five layouts that getItemViewType can return has a holder here. Any other value
     * reaches the exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RodayRecRVAdapter {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.home_v3p0_10_today_rec_item_food -> RodayRecRVAdapter.Hoder1Food(view)
            R.layout.home_v3p0_10_today_rec_item_news -> RodayRecRVAdapter.Holder2News(view)
            R.layout.home_v3p0_10_today_rec_item_video -> RodayRecRVAdapter.Holder3Video(view)
            R.layout.home_v3p0_10_today_rec_item_user -> RodayRecRVAdapter.Holder4User(view)
            R.layout.home_v3p0_10_today_rec_item_more -> RodayRecRVAdapter.Holder5End(view)
            else -> {
                throw IllegalStateException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * The +1 is the footer slot, so an empty list still shows one row: the footer.
     */
    override fun getItemCount(): Int {
        return datas.size + 1
    }

    /**
     * The holder base class is sealed, so these five checks cover every subclass. The footer
     * binding needs no position.
     */
    override fun onBindViewHolder(holder: RodayRecRVAdapter, position: Int) {
        when (holder) {
            is RodayRecRVAdapter.Hoder1Food -> {
                setTodayRecFoodView(holder, position)
            }
            is RodayRecRVAdapter.Holder2News -> {
                setTodayRecNewsView(holder, position)
            }
            is RodayRecRVAdapter.Holder3Video -> {
                setTodayRecVideoView(holder, position)
            }
            is RodayRecRVAdapter.Holder4User -> {
                setTodayRecUserView(holder, position)
            }
            is RodayRecRVAdapter.Holder5End -> {
                setEndView(holder)
            }

        }

    }

    /**
     * 设置末尾视图
     */
    private fun setEndView(end: RodayRecRVAdapter.Holder5End) {
        // throttleFirst passes the first click and then drops further clicks for 1500 ms, so a
        // quick double tap does not open the list twice.
        RxView.clicks(end.itemView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        // The footer event carries only the adapter's id, under the event name
                        // "homeTodayRecomAll".
                        val hashMap = HashMap<String, String?>()
                        hashMap.put("home_todayrecommended_id", id)
                        Send2Sensors(hashMap, "homeTodayRecomAll")
                    } catch (e: Exception) {
                    }
                    // This call sits outside the try, so the list page still opens if building or
                    // sending the analytics event throws.
                    JumpUtil.jumpToTodayRecList(context)  //点击跳转这个页面
                })
    }

    /**
     * 设置视频视图
     */
    private fun setTodayRecVideoView(video: RodayRecRVAdapter.Holder3Video, position: Int) {
        // The elvis return only applies if the element is null. An out-of-range position still
        // throws from get.
        val data = datas?.get(position) ?: return
        LogUtil.logWithTag("=======>des1", "  setTodayRecVideoView  $position ${datas[position].des}")
        // The click lambda captures data and position as they were at bind time. The reported
        // index and the jump target are therefore the values from that binding.
        RxView.clicks(video.itemView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        // Here the id key holds the adapter's id. The user and food handlers put
                        // the item's id under this key instead.
                        map.put("home_todayrecommended_id", id)
                        map.put("home_todayrecommended_index", position.toString())
                        map.put("home_todayrecommended_item_type", data.des)
                        map.put("home_todayrecommended_item_id", data.id.toString())
                        map.put("home_todayrecommended_item_foodname", data.title)
                        val nick_name = data?.user_info?.nick_name
                        // A null or empty nickname is sent as an empty string rather than null.
                        map.put("home_todayrecommended_item_nickname", if (nick_name.isNullOrEmpty()) "" else nick_name)
                        map.put("home_todayrecommended_item_title", data.title)
                        Send2Sensors(map, "homeTodayRecommended")
                    } catch (e: Exception) {
                    }
                    // The jump is outside the try, so a failure in tracking does not block
                    // navigation. An empty string is passed as the link argument.
                    JumpUtil.jumpToContent(data.des, data.id.toString(), "", context)
                })
        // TextUtils.isEmpty treats null as empty, so a missing type_name hides the tag completely
        // (GONE, taking no space).
        if (TextUtils.isEmpty(data.type_name)) {
            video.todayRecVideoTag.visibility = View.GONE
        } else {
            video.todayRecVideoTag.text = data.type_name
            video.todayRecVideoTag.visibility = View.VISIBLE
        }
        // The if-expression both sets up the player and yields the cover image's visibility. With
        // a video_url, the player is muted, given the url and a thumbnail from pic, and shown,
        // while the image is GONE. Without one, pic is loaded into the image and the player is
        // INVISIBLE.
        video.todayRecVideoImg.visibility =
                if (!TextUtils.isEmpty(data.video_url)) {
                    video.todayRecVideo.mute = true
                    video.todayRecVideo.setUp(data.video_url, 1, "")
                    MyApp.appHelper.loadThumbnail(video.todayRecVideo.thumbImageView, data.pic)
                    video.todayRecVideo.visibility = View.VISIBLE
                    View.GONE
                } else {
                    MyApp.appHelper.loadUrl(video.todayRecVideoImg, data.pic)
                    video.todayRecVideo.visibility = View.INVISIBLE
                    View.VISIBLE
                }
        // The live icon follows the same test as the player, so it appears exactly when a
        // video_url is present.
        video.todayRecVideoLiveicon.visibility = if (!TextUtils.isEmpty(data.video_url)) View.VISIBLE else View.GONE
        video.todayRecVideoName.text = data.title
    }
    /**
     * All item and footer events go through this helper. It passes the map and the event name
     * unchanged to the AnalyticsTracker singleton.
     */
    private  fun Send2Sensors(map:HashMap<String,String?>, clicksTitle:String ) {
        // 数据埋点
        AnalyticsTracker.getInstance().track(map, clicksTitle)
    }

    /**
     * 设置新闻（普通）视图
     */
    private fun setTodayRecNewsView(news: RodayRecRVAdapter.Holder2News, position: Int) {
        // Same guard as the video binding. The log line reads datas[position] again, giving the
        // same element as data.
        val data = datas?.get(position) ?: return
        LogUtil.logWithTag("=======>des1", "  setTodayRecNewsView  $position ${datas[position].des}")
        // The tracking fields and the jump match the video handler, including the adapter id under
        // "home_todayrecommended_id".
        RxView.clicks(news.itemView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        map.put("home_todayrecommended_id", id)
                        map.put("home_todayrecommended_index", position.toString())
                        map.put("home_todayrecommended_item_type", data.des)
                        map.put("home_todayrecommended_item_id", data.id.toString())
                        map.put("home_todayrecommended_item_foodname", data.title)
                        val nick_name = data?.user_info?.nick_name
                        map.put("home_todayrecommended_item_nickname", if (nick_name.isNullOrEmpty()) "" else nick_name)
                        map.put("home_todayrecommended_item_title", data.title)
                        Send2Sensors(map, "homeTodayRecommended")
                    } catch (e: Exception) {
                    }
                    JumpUtil.jumpToContent(data.des, data.id.toString(), "", context)
                })
        // The tag text is set only in the visible branch. When type_name is empty, the old text
        // stays but the view is GONE.
        news.todayRecNewsTag.visibility =
                if (TextUtils.isEmpty(data.type_name)) {
                    View.GONE
                } else {
                    news.todayRecNewsTag.text = data.type_name
                    View.VISIBLE
                }
        // A news item always shows a static image from pic. There is no video branch here, so a
        // news item with a video_url is still shown as an image.
        MyApp.appHelper.loadUrl(news.todayRecNewsImg, data.pic)
        news.todayRecNewsTxt.text = data.title
    }

    /**
     * 设置用户视图
     */
    private fun setTodayRecUserView(user: RodayRecRVAdapter.Holder4User, position: Int) {
        // User items show profile data from user_info rather than the item's own picture.
        val data = datas?.get(position) ?: return
        LogUtil.logWithTag("=======>des1", "  setTodayRecUserView $position ${datas[position].des}")
        RxView.clicks(user.itemView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        // For user items this key holds the item's id, not the adapter's id.
                        map.put("home_todayrecommended_id", data.id.toString())
                        map.put("home_todayrecommended_index", position.toString())
                        map.put("home_todayrecommended_item_type", data.des)
                        map.put("home_todayrecommended_item_id", data.id.toString())
                        map.put("home_todayrecommended_item_foodname", data.title)
                        val nick_name = data?.user_info?.nick_name
                        map.put("home_todayrecommended_item_nickname", if (nick_name.isNullOrEmpty()) "" else nick_name)
                        map.put("home_todayrecommended_item_title", data.title)
                        Send2Sensors(map, "homeTodayRecommended")
                    } catch (e: Exception) {

                    }
                    JumpUtil.jumpToContent(data.des, data.id.toString(), "", context)
                })
        // loadUrlAvatar receives the head_pic as a nullable value when user_info is missing.
        MyApp.appHelper.loadUrlAvatar(user.todayRecUserImg, data.user_info?.head_pic)
        // The member badge appears only when members has at least one entry. In that case the
        // first member's pic is loaded, and tapping the badge opens that member's content using
        // its des, target_id and link. The badge throttle is 1000 ms rather than 1500 ms.
        user.todayRecUserMembers.visibility = if (data.user_info?.members.isNullOrEmpty()) View.GONE else {

            val get = data.user_info?.members?.get(0)
            RxView.clicks(user.todayRecUserMembers)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // target_id goes through toString() on a safe-call chain, so a missing
                        // member or id becomes the text "null".
                        JumpUtil.jumpToContent(data.user_info?.members?.get(0)?.des, data.user_info?.members?.get(0)?.target_id.toString(), data.user_info?.members?.get(0)?.link, context)
                    }
            MyApp.appHelper.loadUrl(user.todayRecUserMembers, get?.pic)
            View.VISIBLE
        }
        // The !! operators require user_info to be present for a user item. A null user_info
        // throws a NullPointerException here.
        user.todayRecUserHeadIcon.visibility = if (TextUtils.isEmpty(data.user_info!!.auth_icon))
            View.GONE
        else {
            MyApp.appHelper.loadUrl(user.todayRecUserHeadIcon, data.user_info!!.auth_icon)
            View.VISIBLE
        }
        // Name and duty text come straight from user_info, and a null value leaves the TextView
        // empty.
        user.todayRecUserName.text = data.user_info?.nick_name
        user.todayRecUserInfo.text = data.user_info?.unit_duty
    }

    /**
     *  设置美食视图
     */
    private fun setTodayRecFoodView(food: RodayRecRVAdapter.Hoder1Food, position: Int) {
        // Food items carry the most views: a video or image, a tag, a corner icon, and author
        // details with their own click targets.
        val data = datas?.get(position) ?: return
        LogUtil.logWithTag("=======>des1", "  setTodayRecFoodView  $position ${datas[position].des}")
        RxView.clicks(food.itemView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        // Like the user handler, this key receives the item's id.
                        map.put("home_todayrecommended_id", data.id.toString())
                        map.put("home_todayrecommended_index", position.toString())
                        map.put("home_todayrecommended_item_type", data.des)
                        map.put("home_todayrecommended_item_id", data.id.toString())
                        map.put("home_todayrecommended_item_foodname", data.title)
                        val nick_name = data?.user_info?.nick_name
                        map.put("home_todayrecommended_item_nickname", if (nick_name.isNullOrEmpty()) "" else nick_name)
                        map.put("home_todayrecommended_item_title", data.title)
                        Send2Sensors(map, "homeTodayRecommended")
                    } catch (e: Exception) {

                    }
                    JumpUtil.jumpToContent(data.des, data.id.toString(), "", context)
                })
        // Tapping the image opens the same content as tapping the whole row, but sends no
        // analytics event.
        RxView.clicks(food.todayRecFoodImg)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    JumpUtil.jumpToContent(data.des, data.id.toString(), "", context)  //点击图片进入当前的内容
                })
        // With a video_url, the image is hidden and the player shows pic as its thumbnail and
        // video_pic in its blurred background, loaded with a rounding value of 0. Without one, the
        // player is INVISIBLE rather than GONE, and pic goes into the image.
        if (!TextUtils.isEmpty(data.video_url)) {
            food.todayRecFoodImg.visibility = View.GONE
            food.todayRecFoodVideo.visibility = View.VISIBLE
            MyApp.appHelper.loadThumbnail(food.todayRecFoodVideo.thumbImageView, data.pic)
            food.todayRecFoodVideo.mute = true
            food.todayRecFoodVideo.setUp(data.video_url, 1, "")
            MyApp.appHelper.loadUrlRounded(food.todayRecFoodVideo.blurBackground, data.video_pic, 0)
        } else {
            food.todayRecFoodImg.visibility = View.VISIBLE
            food.todayRecFoodVideo.visibility = View.INVISIBLE
            MyApp.appHelper.loadUrl(food.todayRecFoodImg, data.pic)
        }
        if (TextUtils.isEmpty(data.type_name)) {
            food.todayRecFoodTag.visibility = View.GONE
        } else {
            food.todayRecFoodTag.text = data.type_name
            food.todayRecFoodTag.visibility = View.VISIBLE
        }
        food.todayRecFoodFoodname.text = data.title
        MyApp.appHelper.loadUrlAvatar(food.todayRecFoodHeadimg, data.user_info?.head_pic)
        // The avatar and the user name both open the author's page. The uid is passed through
        // toString(), so a missing user_info gives the text "null".
        RxView.clicks(food.todayRecFoodHeadimg)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    JumpUtil.jumpToUser(data.user_info?.uid.toString(), context)
                })
        RxView.clicks(food.todayRecFoodUserName)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    JumpUtil.jumpToUser(data.user_info?.uid.toString(), context)
                })
        // Visibility depends on auth_icon, but loadUrlAvatar below runs in both cases, including
        // when the icon is hidden.
        food.todayRecFoodHeadIcon.visibility =
                if (TextUtils.isEmpty(data.user_info?.auth_icon))
                    View.GONE
                else View.VISIBLE
        MyApp.appHelper.loadUrlAvatar(food.todayRecFoodHeadIcon, data.user_info?.auth_icon)
        // The corner icon is loaded only when the item's icon url is non-empty. Otherwise it is
        // GONE.
        if (TextUtils.isEmpty(data.icon))
            food.todayRecFoodIcon.visibility = View.GONE
        else {
            food.todayRecFoodIcon.visibility = View.VISIBLE
            MyApp.appHelper.loadUrl(food.todayRecFoodIcon, data.icon)
        }
        // Same member-badge logic as the user binding: shown only when members is non-empty, with
        // the first member's pic and a 1000 ms throttled jump to that member's content.
        food.todayRecFoodUserMembers.visibility = if (data.user_info?.members.isNullOrEmpty()) View.GONE else {
            val get = data.user_info?.members?.get(0)
            //跳转
            RxView.clicks(food.todayRecFoodUserMembers)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        JumpUtil.jumpToContent(data.user_info?.members?.get(0)?.des, data.user_info?.members?.get(0)?.target_id.toString(), data.user_info?.members?.get(0)?.link, context)
                    })
            MyApp.appHelper.loadUrl(food.todayRecFoodUserMembers, get?.pic)
            View.VISIBLE
        }
        // The author's name and duty line are filled last and may be null, which leaves the text
        // empty.
        food.todayRecFoodUserName.text = data.user_info?.nick_name
        food.todayRecFoodUserInfo.text = data.user_info?.unit_duty
    }

    /**
     * The sealed base lets onBindViewHolder check holder types exhaustively. Each subclass looks
     * up its views once, when the holder is created, so binding reuses those references.
     */
    sealed class RodayRecRVAdapter(view: View) : RecyclerView.ViewHolder(view) {


        /**
         * 美食视图
         */
        class Hoder1Food(view: View) : RodayRecRVAdapter(view) {
            /**
             * Every lookup targets an id in the food item layout. A missing id yields null, which
             * fails only when the bind routine uses that view.
             */
            val todayRecFoodTop = view.findViewById<RelativeLayout>(R.id.today_rec_food_top)
            val todayRecFoodVideo = view.findViewById<JZVideoPlayerStandard>(R.id.today_rec_food_video)  //视频
            val todayRecFoodImg = view.findViewById<ImageView>(R.id.today_rec_food_img)  // 图片
            val todayRecFoodIcon = view.findViewById<ImageView>(R.id.today_rec_food_icon) // 图标
            val todayRecFoodTag = view.findViewById<TextView>(R.id.today_rec_food_tag)  //  标签
            val todayRecFoodLiveicon = view.findViewById<ImageView>(R.id.today_rec_food_liveicon)     // 直播
            val todayRecFoodFoodname = view.findViewById<TextView>(R.id.today_rec_food_foodname)  //  食物名
            val todayRecFoodHeadimg = view.findViewById<CircleImageView>(R.id.today_rec_food_headimg)  //  用户头像
            val todayRecFoodHeadIcon = view.findViewById<CircleImageView>(R.id.today_rec_food_head_icon)   //  认证图标
            val todayRecFoodUserName = view.findViewById<TextView>(R.id.today_rec_food_user_name) // 用户名
            val todayRecFoodUserMembers = view.findViewById<ImageView>(R.id.today_rec_food_user_members)  //   用户标签
            val todayRecFoodUserInfo = view.findViewById<TextView>(R.id.today_rec_food_user_info) //  用户信息
        }


        /**
         * 新闻（普通 ）视图
         */
        class Holder2News(itemView: View) : RodayRecRVAdapter(itemView) {
            /**
             * These ids belong to the news layout, which is also used for articles and unknown des
             * values.
             */
            val todayRecUserView = itemView.findViewById<LinearLayout>(R.id.today_rec_news_view)
            val todayRecNewsImg = itemView.findViewById<ImageView>(R.id.today_rec_news_img)
            val todayRecNewsTag = itemView.findViewById<TextView>(R.id.today_rec_news_tag)
            val todayRecNewsIcon = itemView.findViewById<ImageView>(R.id.today_rec_news_icon)
            val todayRecNewsTxt = itemView.findViewById<TextView>(R.id.today_rec_news_txt)

        }

        /**
         * 视频视图
         */
        class Holder3Video(itemView: View) : RodayRecRVAdapter(itemView) {
            /**
             * The player and the cover image share this row, and the bind routine shows one of
             * them depending on video_url.
             */
            val todayRecVideoTop = itemView.findViewById<RelativeLayout>(R.id.today_rec_video_top)  //  顶部布局
            val todayRecVideo = itemView.findViewById<JZVideoPlayerStandard>(R.id.today_rec_video)  //  视频
            val todayRecVideoImg = itemView.findViewById<ImageView>(R.id.today_rec_video_img) // 视频封面
            val todayRecVideoTag = itemView.findViewById<TextView>(R.id.today_rec_video_tag) // 标签
            val todayRecVideoLiveicon = itemView.findViewById<ImageView>(R.id.today_rec_video_liveicon) //直播
            val todayRecVideoName = itemView.findViewById<TextView>(R.id.today_rec_video_name)  // 标题

        }

        /**
         * 用户推荐视图
         */
        class Holder4User(view: View) : RodayRecRVAdapter(view) {
            /**
             * These fields are filled entirely from the item's user_info, not from the item's own
             * title or picture.
             */
            val todayRecUserImg = view.findViewById<CircleImageView>(R.id.today_rec_user_img) //用户头像
            val todayRecUserName = view.findViewById<TextView>(R.id.today_rec_user_name)  //用户名
            val todayRecUserHeadIcon = view.findViewById<CircleImageView>(R.id.today_rec_user_head_icon)  //用户徽章
            val todayRecUserMembers = view.findViewById<ImageView>(R.id.today_rec_user_members)  //用户等级
            val todayRecUserInfo = view.findViewById<TextView>(R.id.today_rec_user_info) //用户个人介绍

        }

        /**
         * 首页今日推荐 末尾视图
         */

        class Holder5End(view: View) : RodayRecRVAdapter(view)
    }


}
