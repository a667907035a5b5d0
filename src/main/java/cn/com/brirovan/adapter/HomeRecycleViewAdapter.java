/*
 * Feeds a RecyclerView with a mixed home list of NewBottom items and picks one of eleven card
 * layouts for each item. getItemViewType maps the item's des string to a type number; for food
 * items it also checks whether a video URL is present. onCreateViewHolder inflates the layout for
 * that number into a holder. onBindViewHolder then dispatches on the holder's class to a bind
 * method, which fills the views from the item's matching sub-object and attaches click handlers.
 * On every bound card except news, the item tap first reports the item id through recordAdExposure
 * and then navigates with JumpUtil. All those reports share one params map: the constructor seeds
 * it with the user id, and each report adds an id and re-signs it.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.NewBottom;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.network.RetryWhenFunc;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.UserInfoFormatter;
import cn.com.brirovan.util.ZanUtil;

import com.android.jzvd.JZVideoPlayerStandard;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 首页介绍
 * 美食
 * ｜─视频
 * 新闻
 * 动态
 * 直播
 * 专题
 * 广告
 * 问答
 * 试菜
 */
public class HomeRecycleViewAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored by reference, not copied. Every position indexes straight into
     * it, so any change to that list must be followed by the matching notify call before
     * RecyclerView asks for a position again.
     */
    private List<NewBottom> items;
    /**
     * Serves as the Context for inflation, resources, Glide and toasts, and as the starting screen
     * for every JumpUtil navigation.
     */
    private Activity activity;
    /**
     * Set only by the three-argument constructor and left null by the two-argument one.
     */
    private OnItemClickListener clickListener;
    private String tag;
    /**
     * Obtained from MyApp.getVideoProxy in both constructors.
     */
    private com.danikula.videocache.HttpProxyCacheServer proxyCache = null;
    /**
     * Request parameters shared by every recordAdExposure call. The map starts with only uid. Each
     * report overwrites admanagerid and then replaces the whole map with the one ParamSigner.sign
     * returns, so each call starts from the map the previous signing produced.
     */
    private HashMap<String, String> params;

    /**
     * The uid is read once, here, when the adapter is built, and nothing later in this class
     * refreshes it. Only null is replaced by "0"; an empty uid is stored as it is.
     */
    public HomeRecycleViewAdapter(Activity activity, List<NewBottom> items) {
        this.activity = activity;
        this.items = items;
        params = new HashMap<>();
        if (MyApp.userInfo.getUid() != null) {
            params.put("uid", MyApp.userInfo.getUid());
        } else {
            params.put("uid", "0");
        }
        proxyCache = MyApp.getVideoProxy(activity);
    }

    /**
     * Performs the same map and proxy setup as the two-argument constructor, and also keeps the
     * listener.
     */
    public HomeRecycleViewAdapter(Activity activity, List<NewBottom> items, OnItemClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        params = new HashMap<>();
        if (MyApp.userInfo.getUid() != null) {
            params.put("uid", MyApp.userInfo.getUid());
        } else {
            params.put("uid", "0");
        }
        proxyCache = MyApp.getVideoProxy(activity);
    }

    /**
     * Turns a type number from getItemViewType into a holder. Every number that method can return
     * (1 to 11) has a case here, so viewHolder is not left null for them. Layouts are inflated
     * without a parent, so the attributes on each layout root that need a parent are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
                //美食
                view = View.inflate(activity, R.layout.push_list_item_food, null);
                viewHolder = new FoodViewHolder(view);
                break;
            case 2:
                //新闻
                view = View.inflate(activity, R.layout.push_list_item_news, null);
                viewHolder = new NewsViewHolder(view);
                break;
            case 3:
                //专题
                view = View.inflate(activity, R.layout.home_topic_item, null);
                viewHolder = new TopicViewHolder(view);
                break;
            case 4:
                // Type 4 is the 4:1 ad card, bound by bindTopAd.
                view = View.inflate(activity, R.layout.find_top_item_4ad, null);
                viewHolder = new TopAdViewHolder(view);
                break;
            case 5:
                //直播
                view = View.inflate(activity, R.layout.home_live_item, null);
                viewHolder = new LiveViewHolder(view);
                break;
            case 6:
                //动态
                view = View.inflate(activity, R.layout.home_dynamics_item, null);
                viewHolder = new DynamicsViewHolder(view);
                break;
            case 7:
                //问答
                view = View.inflate(activity, R.layout.home_qa_item, null);
                viewHolder = new QaViewHolder(view);
                break;
            case 8:
                //普通广告
                view = View.inflate(activity, R.layout.push_list_item_newad, null);
                viewHolder = new AdViewHolder(view);
                break;
            case 9:
                // Type 9 is a food item that carries a video URL in foodlive. Holder9 binds it
                // with a player instead of a still picture.
                view = View.inflate(activity, R.layout.home_food_video, null);
                viewHolder = new Holder9(view);
                break;
            case 10:
                // Type 10 is the trial card and type 11 the standalone video card.
                view = View.inflate(activity, R.layout.home_trial_item, null);
                viewHolder = new TrialViewHolder(view);
                break;
            case 11:
                view = View.inflate(activity, R.layout.home_video_item, null);
                viewHolder = new VideoViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * 美食
     * 新闻
     * 专题
     * 广告
     * 直播
     * 动态
     * 问答
     * 普通广告
     * 美食视频
     * 试菜
     * 视频
     */
    @Override
    public int getItemViewType(final int position) {
        // The item's des string is tested in order and the first match decides the type. For
        // example, des "foodview" with a non-empty foodlive gives 9 and with an empty one gives 1;
        // "liveview" gives 5; "videoview" gives 11. A des matching none of the listed strings
        // falls through to 7. The list is re-read on every call, so the type always follows the
        // current content at that position.
        final int type;
        if (items.get(position).getDes().equals("foodview")) {
            if (!TextUtils.isEmpty(items.get(position).getFoodView().getFoodlive())) {
                type = 9;
            } else {
                type = 1;
            }
        } else if (items.get(position).getDes().equals("")) {
            type = 2;
        } else if (items.get(position).getDes().equals("articlesview")) {
            type = 3;
        } else if (items.get(position).getDes().equals("")) {
            if (items.get(position).getAd().getStyle().equals("1")) {
                type = 8;
            } else if (items.get(position).getAd().getStyle().equals("2")) {
                type = 4;
            } else {
                type = 4;
            }
        } else if (items.get(position).getDes().equals("liveview")) {
            type = 5;
        } else if (items.get(position).getDes().equals("topicview")) {
            type = 6;
        } else if (items.get(position).getDes().equals("trialview")) {
            type = 10;
        } else if (items.get(position).getDes().equals("videoview")) {
            type = 11;
        } else {
            type = 7;
        }
        return type;
    }

    /**
     * Chooses the bind method from the runtime class of the holder, not from the view type, so
     * whichever holder onCreateViewHolder made for the position decides how it is filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        //美食
        if (holder instanceof FoodViewHolder) {
            bindFood((FoodViewHolder) holder, position);
        } else if (holder instanceof NewsViewHolder) {
            //新闻
            bindNews((NewsViewHolder) holder, position);
        } else if (holder instanceof TopicViewHolder) {
            //专题
            bindArticle((TopicViewHolder) holder, position);
        } else if (holder instanceof TopAdViewHolder) {
            //4：1广告
            bindTopAd((TopAdViewHolder) holder, position);
        } else if (holder instanceof LiveViewHolder) {
            //直播
            bindLive((LiveViewHolder) holder, position);
        } else if (holder instanceof DynamicsViewHolder) {
            //动态
            bindDynamics((DynamicsViewHolder) holder, position);
        } else if (holder instanceof QaViewHolder) {
            //问答
        } else if (holder instanceof AdViewHolder) {
            //广告
            bindAd((AdViewHolder) holder, position);
        } else if (holder instanceof Holder9) {
            //美食视频
            bindFoodVideo((Holder9) holder, position);
        } else if (holder instanceof TrialViewHolder) {
            // Trial cards; see bindTrial for how a missing trial object is handled.
            bindTrial((TrialViewHolder) holder, position);
        } else if (holder instanceof VideoViewHolder) {
            bindVideo((VideoViewHolder) holder, position);
        }

    }


    // 视频
    private void bindVideo(final VideoViewHolder holder, final int position) {

        //视频顶图
        MyApp.appHelper.loadUrl(holder.coverImage,
                items.get(position).getVideoview().getVideo_pic()
        );

        //视频标题
        holder.title.setText(items.get(position).getVideoview().getTitle());

        //视频阅读量
        holder.viewCount.setText("#" + items.get(position).getVideoview().getStitle() + "" +
                TextSpanUtils.formatCountWithUnit(items.get(position).getVideoview().getPlay_num(),
                        activity.getResources().getString(R.string.home_video_view_tip_title)
                )
        );

        // throttleFirst lets the first tap through and drops further taps for the next 1000 ms, so
        // taps at 0 ms and 400 ms open the detail page only once. The handler reports the list
        // item id before opening the video detail page with the videoview id. video_time, set just
        // above, is read as seconds: "125" becomes 125000 ms for Strings.millisToString, and a
        // non-numeric value throws NumberFormatException out of the bind.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        recordAdExposure(items.get(position).getId());
                        JumpUtil.toVideoDetail(items.get(position).getVideoview().getId(), activity);
                    }
                });

        //视频时长
        holder.duration.setText(
                Strings.millisToString(
                        Long.parseLong(
                                items.get(position).getVideoview().getVideo_time()
                        ) * 1000
                )
        );


        // The same picture URL feeds both the cover image and the player's thumbnail, so the card
        // shows a still frame before playback starts.
        MyApp.appHelper.loadUrl(holder.videoPlayer.thumbImageView, items.get(position).getVideoview().getVideo_pic());
        // mute is set before setUp is given the video URL.
        holder.videoPlayer.mute = true;

        holder.videoPlayer.setUp(items.get(position).getVideoview().getVideo_url(),
                1, "");

        // The Glide result is applied as the background of the player's blurBackground view
        // instead of as an ImageView source, which is why a custom target is needed rather than
        // into(imageView).
        com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                holder.videoPlayer.blurBackground.setBackground(drawable);
            }
        };

        // Loads the cover picture a second time, center-cropped and blurred with radius 25, and
        // cross-fades it in over 1000 ms into the target above.
        Glide.with(activity).load(items.get(position).getVideoview().getVideo_pic())
                .centerCrop()
                .transform(new BlurTransformation(25))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(1000))
                .into(target);
    }

    //普通广告
    private void bindAd(AdViewHolder holder, final int position) {
        // Name, title and picture all come from the item's ad sub-object.
        holder.adName.setText(items.get(position).getAd().getAd_name());
        holder.adTitle.setText(items.get(position).getAd().getAd_title());
        MyApp.appHelper.loadUrl(holder.adPicture,
                items.get(position).getAd().getAd_picurl()
        );
        // A tap is accepted at most once per 1000 ms. It reports the list item id, then calls
        // jumpByDesWithSource with the ad's des, skuid and link and the fixed source tag
        // "Info_Flow". bindTopAd uses jumpByDes without a source tag instead.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        recordAdExposure(items.get(position).getId());

                        JumpUtil.jumpByDesWithSource(items.get(position).getAd().getDes(),
                                items.get(position).getAd().getSkuid(),
                                items.get(position).getAd().getLink(),
                                activity, "Info_Flow");
                    }
                });
    }

    //动态
    private void bindDynamics(final DynamicsViewHolder holder, final int position) {

        holder.title.setText(items.get(position).getTopicView().getName());
        // The count is compared as text. "1" picks the singular resource home_dynamic_join and any
        // other value picks home_dynamic_joins, so "7" shows 7 followed by the plural label and
        // "01" also takes the plural. The next block applies the same rule to dynamicnum with
        // my_dynamic and my_dynamics.
        if (items.get(position).getTopicView().getJoin_num().equals("1")) {
            holder.visitCount.setText(items.get(position).getTopicView().getJoin_num() + activity.getResources().getString(R.string.home_dynamic_join));
        } else {
            holder.visitCount.setText(items.get(position).getTopicView().getJoin_num() + activity.getResources().getString(R.string.home_dynamic_joins));
        }
        if (items.get(position).getTopicView().getDynamicnum().equals("1")) {
            holder.focusButton.setText(items.get(position).getTopicView().getDynamicnum() + activity.getResources().getString(R.string.my_dynamic));
        } else {
            holder.focusButton.setText(items.get(position).getTopicView().getDynamicnum() + activity.getResources().getString(R.string.my_dynamics));
        }


        // At most three pictures are used, one per slot. A null list loads none, a two-entry list
        // loads image1 and image2 only, and entries past the third are ignored.
        if (items.get(position).getTopicView().getPiclist() != null) {

            if (items.get(position).getTopicView().getPiclist().size() > 0) {
                MyApp.appHelper.loadUrl(holder.image1, items.get(position).getTopicView().getPiclist().get(0));
            }
            if (items.get(position).getTopicView().getPiclist().size() > 1) {
                MyApp.appHelper.loadUrl(holder.image2, items.get(position).getTopicView().getPiclist().get(1));
            }
            if (items.get(position).getTopicView().getPiclist().size() > 2) {
                MyApp.appHelper.loadUrl(holder.image3, items.get(position).getTopicView().getPiclist().get(2));
            }
        }

        // After image1 has been laid out, its measured height is copied to both imageContainer and
        // imageLayout so the row matches the first picture. The listener removes itself on its
        // first call, so each bind adjusts the heights once instead of on every later layout pass.
        holder.image1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.image1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        ViewGroup.LayoutParams layoutParams = holder.imageLayout.getLayoutParams();
                        ViewGroup.LayoutParams containerParams = holder.imageContainer.getLayoutParams();
                        containerParams.height = holder.image1.getHeight();
                        layoutParams.height = holder.image1.getHeight();
                        holder.imageContainer.setLayoutParams(containerParams);
                        holder.imageLayout.setLayoutParams(layoutParams);
                    }
                });

        // A throttled tap (once per 1000 ms) reports the list item id and opens the topic detail
        // page for the topicView id.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HashMap<String, String> options = new HashMap<>();
                        options.put("dynamicid", items.get(position).getTopicView().getId());
                        options.put("dynamicname", items.get(position).getTopicView().getName());
                        if (items.get(position).getTopicView().getPiclist() != null
                                && items.get(position).getTopicView().getPiclist().size() > 0) {
                            options.put("dynamipic", items.get(position).getTopicView().getPiclist().get(0));
                        }
                        recordAdExposure(items.get(position).getId());

                        JumpUtil.toTopicDetail(activity, items.get(position).getTopicView().getId());
                    }
                });
    }

    /**
     * 记录广告点击量
     */
    private void recordAdExposure(String adManagerid) {
        // Overwrites the single admanagerid key, so each request carries only the latest id next
        // to uid and whatever the previous signing left in the map.
        params.put("admanagerid", adManagerid);
        // The signed map replaces params for this and every later call. The raw cast throws
        // ClassCastException if sign returns a Map that is not a HashMap.
        params = (HashMap) ParamSigner.sign(params);
        // The request is subscribed on the io scheduler, and the last observeOn delivers both the
        // result and any error on the main thread. Failed attempts are retried as RetryWhenFunc
        // decides before the error callback is reached.
        MyApp.mainApiClient.getApi().recordAdClick(params)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWhenFunc())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<BaseModel>() {
                    @Override
                    public void call(BaseModel s) {
                        // A successful response is only logged; nothing on screen changes.
                        handleResult(s);
                    }

                    private void handleResult(BaseModel s) {
                        LogUtil.logWithTag(s.getMessage(), s.toString());
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A click that could not be recorded is left uncounted.
                    }
                });
    }

    //直播
    private void bindLive(LiveViewHolder holder, final int position) {

        // The cover is loaded the same way in every state; everything below depends on livestate.
        MyApp.appHelper.loadUrl(holder.coverImage,
                items.get(position).getLiveView().getPictop()
        );

        // Compared as strings: "0", "1", and anything else as the third state. Each branch sets
        // the state label, the animated or still art in backgroundImage, the people text and the
        // duration text differently.
        if (items.get(position).getLiveView().getLivestate().equals("0")) { //未开始
            // Price is compared as text, so only exactly "0.00" selects live_fourAll_hadOrder
            // after the signup count. Any other string, including "0" or "0.0", selects
            // live_fourAll_hadJoin.
            if (items.get(position).getLiveView().getPrice().equals(("0.00"))) { //免费
                holder.peopleText.setText(items.get(position).getLiveView().getSignupnum() + activity.getResources().getString(R.string.live_fourAll_hadOrder));
            } else {
                holder.peopleText.setText(items.get(position).getLiveView().getSignupnum() + activity.getResources().getString(R.string.live_fourAll_hadJoin));
            }
            holder.stateText.setText(R.string.live_font_yugao1);
            // The still art is loaded and the background cleared, because a recycled holder last
            // bound in the live state may still carry bg_video_playing as its background.
            Glide.with(activity).load(R.mipmap.home_livecard_begin_p).into(holder.backgroundImage);
            holder.backgroundImage.setBackground(null);

            // begin_time and end_time are seconds and are converted to milliseconds, for example
            // "3600" becomes 3,600,000 ms. A non-numeric value throws NumberFormatException out of
            // the bind.
            holder.durationText.setText(TimeFormatUtils.formatTimeRange(Long.parseLong(items.get(position).getLiveView().getBegin_time()) * 1000,
                    Long.parseLong(items.get(position).getLiveView().getEnd_time()) * 1000));
        } else if (items.get(position).getLiveView().getLivestate().equals("1")) { //直播中
            holder.stateText.setText(R.string.live_font_watching);


            // The GifDrawable constructor can throw IOException. In that case the same gif
            // resource is loaded through Glide instead, with the launcher icon as a placeholder.
            try {
                holder.backgroundImage.setImageDrawable(new pl.droidsonroids.gif.GifDrawable(activity.getResources(), R.mipmap.home_video));
                holder.backgroundImage.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_video_playing));
            } catch (IOException e) {
                Glide.with(activity).asGif().load(R.mipmap.home_video)
                        .placeholder(R.drawable.ic_launcher)
                        .into(holder.backgroundImage);

                e.printStackTrace();
            }
            //直播中获取当前直播已直播（播放）多长时间
            long time = System.currentTimeMillis() - Long.parseLong(items.get(position).getLiveView().getBegin_time()) * 1000;
            // The elapsed time set just above is the device clock minus begin_time converted to
            // milliseconds, so a stream that began 90 seconds ago gives 90,000 ms for
            // formatDuration. It is computed only at bind time and does not advance until the card
            // is bound again.
            holder.peopleText.setText(items.get(position).getLiveView().getLivingpeoplecount() + activity.getResources().getString(R.string.live_fourAll_watching));
            holder.durationText.setText(activity.getResources().getString(R.string.live_fourAll_hadLive) + TimeFormatUtils.formatDuration(time));
        } else { //已播放
            holder.stateText.setText(R.string.live_font_watched);
            // The replay state clears the background for the same recycling reason as the
            // not-started state.
            Glide.with(activity).load(R.mipmap.home_livecard_playback).into(holder.backgroundImage);

            holder.backgroundImage.setBackground(null);
            holder.peopleText.setText(items.get(position).getLiveView().getHistorypeoplecount() + activity.getResources().getString(R.string.live_fourAll_hadWatched));

            // videolength is in seconds and is converted to milliseconds before formatting.
            holder.durationText.setText(TimeFormatUtils.formatDuration(Long.parseLong(items.get(position).getLiveView().getVideolength()) * 1000));
        }

        holder.titleText.setText(items.get(position).getLiveView().getName());
        // The throttle window here is 3500 ms rather than 1000 ms. Because recordAdExposure runs
        // before Integer.parseInt, a non-numeric livestate still sends the report but skips
        // navigation. The catch prints that failure, or any other one in the handler, and the tap
        // ends there.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(3500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            HashMap<String, String> options = new HashMap<>();
                            options.put("liveid", items.get(position).getLiveView().getId());
                            options.put("livename", items.get(position).getLiveView().getName());
                            options.put("livepic", items.get(position).getLiveView().getPictop());
                            recordAdExposure(items.get(position).getId());

                            JumpUtil.toLive(items.get(position).getLiveView().getId(), Integer.parseInt(items.get(position).getLiveView().getLivestate()), "", activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //4：1广告
    private void bindTopAd(TopAdViewHolder holder, final int position) {
        // TextUtils.isEmpty treats null and empty alike, and both show the home_ad resource text
        // in place of an ad name.
        if (TextUtils.isEmpty(items.get(position).getAd().getAd_name())) {
            holder.addTime.setText(R.string.home_ad);
        } else {
            holder.addTime.setText(items.get(position).getAd().getAd_name());
        }

        holder.title.setText(items.get(position).getAd().getAd_title());
        MyApp.appHelper.loadUrl(holder.picture,
                items.get(position).getAd().getAd_picurl()
        );

        // A throttled tap reports the list item id, then opens the destination from the ad's des,
        // skuid and link.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HashMap<String, String> options = new HashMap<>();
                        options.put("adid", items.get(position).getAd().getId());
                        options.put("adname", items.get(position).getAd().getAd_name());
                        options.put("adpic", items.get(position).getAd().getAd_pic());
                        recordAdExposure(items.get(position).getId());
                        JumpUtil.jumpByDes(items.get(position).getAd().getDes(),
                                items.get(position).getAd().getSkuid(),
                                items.get(position).getAd().getLink(),
                                activity
                        );
                    }
                });
    }

    //专题
    private void bindArticle(TopicViewHolder holder, final int position) {
        // Title and picture come from articleView; the two counts below are formatted together
        // with their label resources by TextSpanUtils.formatCountWithUnit.
        holder.title.setText(items.get(position).getArticleView().getTitle());
        MyApp.appHelper.loadUrl(holder.image,
                items.get(position).getArticleView().getPicnewurl()
        );
        holder.followButton.setText(TextSpanUtils.formatCountWithUnit(items.get(position).getArticleView().getPoint(), activity.getResources().getString(R.string.special_hadFocus)));
        holder.visitCount.setText(TextSpanUtils.formatCountWithUnit(items.get(position).getArticleView().getLikenum(), activity.getResources().getString(R.string.special_hadCollected)) + "");

        // A throttled tap reports the list item id first, then calls jumpByDes with the item's own
        // top-level des, the article id and an empty link.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        recordAdExposure(items.get(position).getId());
                        HashMap<String, String> options = new HashMap<>();
                        options.put("articleid", items.get(position).getArticleView().getId());
                        options.put("articlename", items.get(position).getArticleView().getTitle());
                        options.put("articlepic", items.get(position).getArticleView().getPicnewurl());
                        JumpUtil.jumpByDes(items.get(position).getDes(), items.get(position).getArticleView().getId(), "", activity);
                    }
                });
    }

    //新闻
    private void bindNews(final NewsViewHolder holder, final int position) {
        // stitle fills the name line and title the headline.
        holder.nameText.setText(items.get(position).getNews().getStitle());
        holder.titleText.setText(items.get(position).getNews().getTitle());

        MyApp.appHelper.loadUrl(holder.picture,
                items.get(position).getNews().getPicnewurl()
        );


        // The 1000L literal makes the multiplication long, so second values above 2,147,483 do not
        // overflow as they would with int arithmetic. The millisecond product is then concatenated
        // into a string for DateUtil.formatDotDateFromString.
        String time = DateUtil.formatDotDateFromString("" + items.get(position).getNews().getAddtime() * 1000L);
        holder.timeText.setText(time);

        // Unlike the other cards, this tap does not call recordAdExposure; it only opens the news
        // detail page with the source "List".
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HashMap<String, String> options = new HashMap<>();
                        options.put("newsid", items.get(position).getNews().getId());
                        options.put("newsname", items.get(position).getNews().getStitle());
                        options.put("newspic", items.get(position).getNews().getPicnewurl());
                        JumpUtil.toNewsDetail(items.get(position).getNews().getId(), activity, "List");
                    }
                });
    }

    //美食
    private void bindFood(final FoodViewHolder foodViewHolder, final int position) {

        foodViewHolder.name.setText(items.get(position).getFoodView().getNick_name());
        // The unit text is always overwritten, so a recycled holder never keeps the previous
        // card's unit. setUserInfo below writes into the same view afterwards.
        if (TextUtils.isEmpty(items.get(position).getFoodView().getUnit())) {
            foodViewHolder.position.setText("");
        } else {
            foodViewHolder.position.setText(items.get(position).getFoodView().getUnit());
        }

        //四个认证标签
        if (items.get(position).getFoodView().getExperience() != null && items.get(position).getFoodView().getExperience().size() != 0) {
            // Only the first entry of the experience list is passed, together with unit, duty and
            // role, and it is written into the position view.
            UserInfoFormatter.setUserInfo(
                    items.get(position).getFoodView().getUnit(),
                    items.get(position).getFoodView().getDuty(),
                    items.get(position).getFoodView().getExperience().get(0),
                    items.get(position).getFoodView().getRole(),
                    foodViewHolder.position,
                    activity
            );
        } else {
            // When the experience list is null or empty, null is passed in place of an entry.
            UserInfoFormatter.setUserInfo(
                    items.get(position).getFoodView().getUnit(),
                    items.get(position).getFoodView().getDuty(),
                    null,
                    items.get(position).getFoodView().getRole(),
                    foodViewHolder.position,
                    activity
            );
        }

        //菜系
        if (TextUtils.isEmpty(items.get(position).getFoodView().getFood_cuisine())) {
            // Both branches set visibility, because a recycled holder may have been hidden or
            // shown by an earlier item.
            foodViewHolder.cuisine.setVisibility(View.GONE);
        } else {
            foodViewHolder.cuisine.setVisibility(View.VISIBLE);
            foodViewHolder.cuisine.setText(items.get(position).getFoodView().getFood_cuisine());
        }

        //食神列表
        if (items.get(position).getFoodView().getMembers() != null && items.get(position).getFoodView().getMembers().size() > 0) {
            // A new horizontal LinearLayoutManager and a new FicAdapter are created on every bind
            // for this item's members.
            foodViewHolder.memberList.setVisibility(View.VISIBLE);
            foodViewHolder.memberList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            foodViewHolder.memberList.setAdapter(new FicAdapter(items.get(position).getFoodView().getMembers(), activity, false));
        } else {
            foodViewHolder.memberList.setVisibility(View.GONE);
        }

        // The badge is shown and loaded only when an auth icon URL exists; otherwise it is GONE.
        if (!TextUtils.isEmpty(items.get(position).getFoodView().getAuth_icon())) {
            foodViewHolder.badge.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(foodViewHolder.badge, items.get(position).getFoodView().getAuth_icon());
        } else {
            foodViewHolder.badge.setVisibility(View.GONE);
        }

        foodViewHolder.foodName.setText(items.get(position).getFoodView().getFood_name());
        // zan and comment_sum are parsed as int. A non-numeric value, or one above 2,147,483,647,
        // throws NumberFormatException out of the bind.
        foodViewHolder.zanCount.setText(DateTextUtil.formatCount(Integer.parseInt(items.get(position).getFoodView().getZan())));

        foodViewHolder.commentCount.setText(DateTextUtil.formatCount(Integer.parseInt(items.get(position).getFoodView().getComment_sum())));
        // ps is parsed as a number, so "1" and "01" both count as liked; "0" or any other number
        // shows icon_good.
        int ps = Integer.parseInt(items.get(position).getFoodView().getPs());

        //隐藏翻页赞和 加赞动画
        foodViewHolder.zanAnimationLayout.setVisibility(View.GONE);
        // The animation layer and the extra-count label are hidden on each bind so that a recycled
        // holder shows no leftover like animation.
        foodViewHolder.zanPast.setVisibility(View.GONE);

        if (ps == 1) { //点赞
            foodViewHolder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            foodViewHolder.zanAnimation.setBackgroundResource(R.mipmap.icon_ingood);
        } else {
            foodViewHolder.zanButton.setBackgroundResource(R.mipmap.icon_good);
            foodViewHolder.zanAnimation.setBackgroundResource(R.mipmap.icon_good);
        }
        // Saves this position under "position2", then asks ZanUtil.toggleZan to flip the like with
        // the current zan and ps. The returned text is split on "-": the first part is the new ps
        // and the second the new zan, so "1-36" stores ps "1" and zan "36". Writing these back to
        // the model makes a later rebind show the toggled state. A returned string without "-"
        // makes split[1] throw.
        foodViewHolder.zanView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                CacheHelper.putInt(activity, "position2", position);
                String zan = ZanUtil.toggleZan(activity, "", items.get(position).getFoodView().getId(), items.get(position).getFoodView().getZan(),
                        foodViewHolder.zanButton, foodViewHolder.zanCount, items.get(position).getFoodView().getPs(), foodViewHolder.zanAnimation, foodViewHolder.zanPast, foodViewHolder.zanAnimationLayout
                );
                String[] split = zan.split("-");

                items.get(position).getFoodView().setPs(split[0]);
                items.get(position).getFoodView().setZan(split[1]);
                // The analytics helper records the click after the handler's own work, and the
                // same order is used in each listener here.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //评论
        foodViewHolder.commentButton.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // isEmpty rejects both null and empty uids, which is a wider test than the
                // constructor's null check. A logged-out user gets a toast and the login screen;
                // otherwise the food detail page opens.
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
                    JumpUtil.toLogin(activity);
                } else {

                    JumpUtil.toFoodDetail(items.get(position).getFoodView().getId(), activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        foodViewHolder.headIcon.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A tap on the avatar opens the author's page using the foodView uid.
                JumpUtil.toUserPage(items.get(position).getFoodView().getUid(), activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        MyApp.appHelper.loadUrl(foodViewHolder.foodPic,
                items.get(position).getFoodView().getFoodpicurl()
        );
        if (TextUtils.isEmpty(items.get(position).getFoodView().getIcon())) {
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the badge
            // and cuisine.
            foodViewHolder.chefIcon.setVisibility(View.INVISIBLE);
        } else {
            MyApp.appHelper.loadUrl(foodViewHolder.chefIcon, items.get(position).getFoodView().getIcon());
        }

        // The avatar uses loadUrlAvatar rather than the plain loadUrl used for the other pictures.
        MyApp.appHelper.loadUrlAvatar(foodViewHolder.headIcon,
                items.get(position).getFoodView().getHeadpic()
        );

        // A throttled tap on the whole card reports the list item id, then opens the food detail
        // page.
        com.jakewharton.rxbinding.view.RxView.clicks(foodViewHolder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        recordAdExposure(items.get(position).getId());
                        HashMap<String, String> options = new HashMap<>();
                        options.put("foodid", items.get(position).getFoodView().getId());
                        options.put("foodname", items.get(position).getFoodView().getFood_name());
                        options.put("foodpic", items.get(position).getFoodView().getFoodpicurl());

                        JumpUtil.toFoodDetail(items.get(position).getFoodView().getId(), activity);
                    }
                });
    }


    //美食视频
    private void bindFoodVideo(final Holder9 foodViewHolder, final int position) {

        // Fills the same author line, labels, member list, badge and like and comment controls as
        // bindFood, but on Holder9. There is no cuisine or chef icon here, and the like tap does
        // not save "position2".
        foodViewHolder.name.setText(items.get(position).getFoodView().getNick_name());
        if (TextUtils.isEmpty(items.get(position).getFoodView().getUnit())) {
            foodViewHolder.position.setText("");
        } else {
            foodViewHolder.position.setText(items.get(position).getFoodView().getUnit());
        }
        //四个认证标签
        if (items.get(position).getFoodView().getExperience() != null && items.get(position).getFoodView().getExperience().size() != 0) {
            // As in bindFood, only the first experience entry is passed.
            UserInfoFormatter.setUserInfo(
                    items.get(position).getFoodView().getUnit(),
                    items.get(position).getFoodView().getDuty(),
                    items.get(position).getFoodView().getExperience().get(0),
                    items.get(position).getFoodView().getRole(),
                    foodViewHolder.position,
                    activity
            );
        } else {
            UserInfoFormatter.setUserInfo(
                    items.get(position).getFoodView().getUnit(),
                    items.get(position).getFoodView().getDuty(),
                    null,
                    items.get(position).getFoodView().getRole(),
                    foodViewHolder.position,
                    activity
            );
        }

        //食神列表
        if (items.get(position).getFoodView().getMembers() != null && items.get(position).getFoodView().getMembers().size() > 0) {
            foodViewHolder.memberList.setVisibility(View.VISIBLE);
            foodViewHolder.memberList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            foodViewHolder.memberList.setAdapter(new FicAdapter(items.get(position).getFoodView().getMembers(), activity, false));
        } else {
            foodViewHolder.memberList.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(items.get(position).getFoodView().getAuth_icon())) {
            foodViewHolder.badge.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(foodViewHolder.badge, items.get(position).getFoodView().getAuth_icon());
        } else {
            foodViewHolder.badge.setVisibility(View.GONE);
        }
        foodViewHolder.foodName.setText(items.get(position).getFoodView().getFood_name());
        // The same int parsing applies as in bindFood, with NumberFormatException on non-numeric
        // values.
        foodViewHolder.zanCount.setText(DateTextUtil.formatCount(Integer.parseInt(items.get(position).getFoodView().getZan())));
        foodViewHolder.commentCount.setText(DateTextUtil.formatCount(Integer.parseInt(items.get(position).getFoodView().getComment_sum())));
        int ps = Integer.parseInt(items.get(position).getFoodView().getPs());
        //隐藏翻页赞和 加赞动画
        foodViewHolder.zanAnimationLayout.setVisibility(View.GONE);
        foodViewHolder.zanPast.setVisibility(View.GONE);
        if (ps == 1) { //点赞
            foodViewHolder.zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            foodViewHolder.zanAnimation.setBackgroundResource(R.mipmap.icon_ingood);
        } else {
            foodViewHolder.zanButton.setBackgroundResource(R.mipmap.icon_good);
            foodViewHolder.zanAnimation.setBackgroundResource(R.mipmap.icon_good);
        }
        // The same contract as bindFood: toggleZan returns "ps-zan", and both parts are written
        // back to the model.
        foodViewHolder.zanView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                String zan = ZanUtil.toggleZan(activity, "", items.get(position).getFoodView().getId(), items.get(position).getFoodView().getZan(),
                        foodViewHolder.zanButton, foodViewHolder.zanCount, items.get(position).getFoodView().getPs(), foodViewHolder.zanAnimation, foodViewHolder.zanPast, foodViewHolder.zanAnimationLayout
                );
                String[] split = zan.split("-");

                items.get(position).getFoodView().setPs(split[0]);
                items.get(position).getFoodView().setZan(split[1]);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //评论
        foodViewHolder.commentButton.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Logged-out users, meaning a null or empty uid, are sent to login instead of the
                // detail page.
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    Toast.makeText(activity, R.string.longin, Toast.LENGTH_SHORT).show();
                    JumpUtil.toLogin(activity);
                } else {
                    JumpUtil.toFoodDetail(items.get(position).getFoodView().getId(), activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        foodViewHolder.headIcon.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                JumpUtil.toUserPage(items.get(position).getFoodView().getUid(), activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        MyApp.appHelper.loadUrlAvatar(foodViewHolder.headIcon, items.get(position).getFoodView().getHeadpic());

        // A plain listener on the card that reports the list item id, opens the food detail page
        // and records the analytics click.
        foodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                recordAdExposure(items.get(position).getId());
                HashMap<String, String> options = new HashMap<>();
                options.put("foodid", items.get(position).getFoodView().getId());
                options.put("foodname", items.get(position).getFoodView().getFood_name());
                options.put("foodpic", items.get(position).getFoodView().getFoodpicurl());

                JumpUtil.toFoodDetail(items.get(position).getFoodView().getId(), activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The icon overlay on the player is made visible and loaded from the item's icon URL, with
        // no empty check.
        foodViewHolder.videoPlayer.iconImage.setVisibility(View.VISIBLE);
        MyApp.appHelper.loadUrl(foodViewHolder.videoPlayer.iconImage, items.get(position).getFoodView().getIcon());

        // videolength is in seconds: "45" becomes 45,000 ms. The same value is formatted again for
        // videoTime below.
        foodViewHolder.videoPlayer.durationText.setText(Strings.millisToString(Long.parseLong(items.get(position).getFoodView().getVideolength()) * 1000));


        // A throttled handler on the same itemView that also reports the item and opens the food
        // detail page.
        com.jakewharton.rxbinding.view.RxView.clicks(foodViewHolder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        recordAdExposure(items.get(position).getId());
                        HashMap<String, String> options = new HashMap<>();
                        options.put("foodid", items.get(position).getFoodView().getId());
                        options.put("foodname", items.get(position).getFoodView().getFood_name());
                        options.put("foodpic", items.get(position).getFoodView().getFoodpicurl());

                        JumpUtil.toFoodDetail(items.get(position).getFoodView().getId(), activity);
                    }
                });


        foodViewHolder.videoTime.setText(Strings.millisToString(Long.parseLong(items.get(position).getFoodView().getVideolength()) * 1000));

        // foodpicurl feeds three views: the still image, the player thumbnail and, below, the
        // blurred background.
        MyApp.appHelper.loadUrl(foodViewHolder.videoImage,
                items.get(position).getFoodView().getFoodpicurl()
        );

        MyApp.appHelper.loadUrl(foodViewHolder.videoPlayer.thumbImageView,
                items.get(position).getFoodView().getFoodpicurl()
        );

        foodViewHolder.videoPlayer.mute = true;
        // The player is given foodlive, the same field whose presence made getItemViewType choose
        // type 9.
        foodViewHolder.videoPlayer.setUp(items.get(position).getFoodView().getFoodlive(),
                1, "");

        com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                foodViewHolder.videoPlayer.blurBackground.setBackground(drawable);
            }
        };

        // Uses fitCenter where bindVideo uses centerCrop, with the same blur radius of 25 and a
        // 1000 ms cross-fade into the target above.
        Glide.with(activity).load(items.get(position).getFoodView().getFoodpicurl())
                .fitCenter()
                .transform(new BlurTransformation(25))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(1000))
                .into(target);
    }

    //试菜
    private void bindTrial(TrialViewHolder trialViewHolder, final int position) {
        // Here navigation to the trial detail page comes before the report, the reverse of the
        // other cards.
        trialViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                HashMap<String, String> options = new HashMap<>();
                options.put("trialid", items.get(position).getTrial().getId());
                options.put("trialname", items.get(position).getTrial().getName());
                options.put("trial", items.get(position).getTrial().getPictop());
                JumpUtil.toTrialDetail(activity, items.get(position).getTrial().getId());
                recordAdExposure(items.get(position).getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //试菜状态图标和 时间显示
        if (items.get(position).getTrial() == null || TextUtils.isEmpty(items.get(position).getTrial().getStatus())) {
            // A missing trial object or an empty status shows the end icon and hides the time row.
            MyApp.appHelper.loadResource(trialViewHolder.stateIcon, R.mipmap.home_trial_rule_end);
            trialViewHolder.timeLayout.setVisibility(View.GONE);
        } else {
            // Status "1" shows the apply icon and the time row. The remaining time is formatted
            // from the item's now_time and end_time rather than from the device clock, and is
            // computed once per bind.
            if (items.get(position).getTrial().getStatus().equals("1")) { //计时
                MyApp.appHelper.loadResource(trialViewHolder.stateIcon, R.mipmap.home_trial_rule_apply);
                trialViewHolder.timeLayout.setVisibility(View.VISIBLE);
                String time = activity.getString(R.string.home_from_end) + TimeFormatUtils.formatDayHourMinute(items.get(position).getTrial().getNow_time(), items.get(position).getTrial().getEnd_time());
                trialViewHolder.time.setText(time);
            } else if (items.get(position).getTrial().getStatus().equals("2")) { //反馈
                // Status "2" shows the feedback icon; any other non-empty status shows the end
                // icon. The time row is hidden in both cases.
                MyApp.appHelper.loadResource(trialViewHolder.stateIcon, R.mipmap.home_trial_rule_feedback);
                trialViewHolder.timeLayout.setVisibility(View.GONE);
            } else { //结束
                MyApp.appHelper.loadResource(trialViewHolder.stateIcon, R.mipmap.home_trial_rule_end);
                trialViewHolder.timeLayout.setVisibility(View.GONE);
            }
        }

        //试菜图片
        if (items.get(position).getTrial() == null || items.get(position).getTrial().getPictop() == null) {
        } else {
            // The picture is loaded only when the trial and its pictop URL are both non-null.
            MyApp.appHelper.loadUrl(trialViewHolder.image, items.get(position).getTrial().getPictop());
        }

        //试菜标题
        if (items.get(position).getTrial() != null && items.get(position).getTrial().getName() != null) {
            // The title is set only when a name exists.
            trialViewHolder.title.setText(items.get(position).getTrial().getName());
        }

    }


    @Override
    public int getItemCount() {
        // The count is always read live from the caller's list.
        return items.size();
    }


    /**
     * Callbacks for a tap and a long tap with the adapter position. The three-argument constructor
     * stores an implementation.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Views of home_topic_item (type 3), filled by bindArticle.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView type;
        TextView title;
        TextView visitCount;
        TextView followButton;

        public TopicViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.home_topicimg);
            type = itemView.findViewById(R.id.home_topic_type);
            title = itemView.findViewById(R.id.home_topic_title);
            visitCount = itemView.findViewById(R.id.home_topic_visit);
            followButton = itemView.findViewById(R.id.home_topic_follow);
        }
    }

    /**
     * Views of home_dynamics_item (type 6). It has three picture slots, plus the two layouts whose
     * heights bindDynamics matches to image1.
     */
    class DynamicsViewHolder extends RecyclerView.ViewHolder {
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView type;
        TextView title;
        TextView visitCount;
        TextView focusButton;
        LinearLayout imageLayout;
        LinearLayout imageContainer;

        public DynamicsViewHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.home_dynamics_img1);
            image2 = itemView.findViewById(R.id.home_dynamics_img2);
            image3 = itemView.findViewById(R.id.home_dynamics_img3);
            type = itemView.findViewById(R.id.home_dynamics_type);
            title = itemView.findViewById(R.id.home_dynamics_title);
            visitCount = itemView.findViewById(R.id.home_dynamics_visit);
            focusButton = itemView.findViewById(R.id.home_dynamics_focus);
            imageLayout = itemView.findViewById(R.id.img_layout);
            imageContainer = itemView.findViewById(R.id.home_dynamics_img_all);
        }
    }

    /**
     * Views of home_qa_item, created for type 7.
     */
    class QaViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView underIcon;
        TextView title;
        TextView focusCount;
        TextView followButton;

        public QaViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.home_qa_icon);
            underIcon = itemView.findViewById(R.id.home_qa_undericon);
            title = itemView.findViewById(R.id.home_qa_title);
            focusCount = itemView.findViewById(R.id.home_qa_focus);
            followButton = itemView.findViewById(R.id.home_qa_follow);
        }
    }

    /**
     * Views of home_live_item (type 5). backgroundImage carries the state art, either a gif, a
     * still image or a background drawable, set by bindLive.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        ImageView backgroundImage;
        TextView stateText;
        TextView titleText;
        TextView peopleText;
        TextView durationText;

        public LiveViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.home_liveimg);
            backgroundImage = itemView.findViewById(R.id.home_livedongcidaci);
            stateText = itemView.findViewById(R.id.home_livestate);
            titleText = itemView.findViewById(R.id.home_livetitle);
            peopleText = itemView.findViewById(R.id.home_livepeople);
            durationText = itemView.findViewById(R.id.home_livehowlong);
        }
    }

    //4：1广告
    class TopAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of find_top_item_4ad (type 4). addTime shows the ad name or the fallback label.
         */
        View topView;
        TextView addTime;
        TextView title;
        ImageView picture;

        public TopAdViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.tv_topic_view);
            addTime = itemView.findViewById(R.id.tv_topic_add_time);
            title = itemView.findViewById(R.id.tv_topic_title);
            picture = itemView.findViewById(R.id.iv_topic);
        }
    }

    /**
     * Views of push_list_item_news (type 2). nameText gets the news stitle and timeText the
     * formatted date.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout newsLayout;
        TextView nameText;
        TextView timeText;
        TextView titleText;
        ImageView picture;
        TextView subtitle;
        RelativeLayout clickLayout;

        public NewsViewHolder(View itemView) {
            super(itemView);
            newsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_news);
            nameText = itemView.findViewById(R.id.tv_news_name);
            timeText = itemView.findViewById(R.id.tv_news_time);
            titleText = itemView.findViewById(R.id.tv_news_title);
            picture = itemView.findViewById(R.id.iv_news);

        }
    }

    // 视频
    class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of home_video_item (type 11). bindVideo uses the player's thumbImageView, mute,
         * setUp and blurBackground.
         */
        ImageView coverImage;
        JZVideoPlayerStandard videoPlayer;
        TextView title;
        TextView viewCount;
        TextView duration;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) itemView.findViewById(R.id.home_video_img);
            videoPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.home_videoview);
            title = itemView.findViewById(R.id.home_video_title);
            viewCount = itemView.findViewById(R.id.tv_title_view_count);
            duration = itemView.findViewById(R.id.tv_time);
        }
    }

    //普通广告
    class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up the same view ids as NewsViewHolder, but inside the push_list_item_newad layout
         * (type 8).
         */
        RelativeLayout newsLayout;
        TextView adName;
        TextView adTime;
        TextView adTitle;
        ImageView adPicture;

        public AdViewHolder(View itemView) {
            super(itemView);
            newsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_news);
            adName = itemView.findViewById(R.id.tv_news_name);
            adTime = itemView.findViewById(R.id.tv_news_time);
            adTitle = itemView.findViewById(R.id.tv_news_title);
            adPicture = itemView.findViewById(R.id.iv_news);
        }
    }

    //美食
    class FoodViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of push_list_item_food (type 1). Several ids are shared with Holder9, so bindFood
         * and bindFoodVideo fill matching fields.
         */
        RelativeLayout footerLayout;
        ImageView foodPic;
        ImageView headIcon;
        CircleImageView badge;
        private TextView cuisine;
        TextView name;
        TextView position;
        TextView foodName;
        TextView zanCount;
        TextView commentCount;
        ImageView zanButton;
        RelativeLayout commentButton;
        ImageView zanAnimation;
        ImageView chefIcon;
        TextView zanPast;
        RelativeLayout zanAnimationLayout;
        RelativeLayout zanView;
        RecyclerView memberList;

        public FoodViewHolder(View itemView) {
            super(itemView);
            foodPic = itemView.findViewById(R.id.iv_food_pic);
            headIcon = itemView.findViewById(R.id.iv_head);
            badge = itemView.findViewById(R.id.foodInfo_flow_img_badge);
            cuisine = itemView.findViewById(R.id.tv_food_cuinese);
            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            foodName = itemView.findViewById(R.id.tv_foood_name);
            zanCount = itemView.findViewById(R.id.tv_food_zan);
            commentCount = itemView.findViewById(R.id.tv_food_comment);
            zanButton = itemView.findViewById(R.id.bt_zan);
            commentButton = itemView.findViewById(R.id.bt_comment);
            zanAnimation = itemView.findViewById(R.id.bt_zan_animation);
            chefIcon = itemView.findViewById(R.id.iv_chef_recommand);
            zanPast = itemView.findViewById(R.id.tv_zan_past);
            zanAnimationLayout = itemView.findViewById(R.id.rl_zan_animation);
            zanView = itemView.findViewById(R.id.view_zan);
            memberList = itemView.findViewById(R.id.recyclerview_certification);
        }
    }

    /**
     * 试菜
     */
    class TrialViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of home_trial_item (type 10). timeLayout wraps the countdown text and is shown
         * only for status "1".
         */
        ImageView stateIcon;
        ImageView image;
        TextView type;
        TextView title;
        LinearLayout timeLayout;
        TextView time;

        public TrialViewHolder(View itemView) {
            super(itemView);
            stateIcon = itemView.findViewById(R.id.home_trial_state);
            image = itemView.findViewById(R.id.home_trial_img);
            type = itemView.findViewById(R.id.home_trial_type);
            title = itemView.findViewById(R.id.home_trial_title);
            timeLayout = itemView.findViewById(R.id.home_trial_timeview);
            time = itemView.findViewById(R.id.home_trial_time);
        }
    }

    //美食视频
    public class Holder9 extends RecyclerView.ViewHolder {
        /**
         * Views of home_food_video (type 9). bindFoodVideo uses the player's iconImage,
         * durationText, thumbImageView and blurBackground, plus the separate videoImage and
         * videoTime views.
         */
        RelativeLayout foodRoot;
        JZVideoPlayerStandard videoPlayer;
        ImageView headIcon;
        CircleImageView badge;
        TextView name;
        TextView position;
        TextView foodName;
        TextView zanCount;
        TextView commentCount;
        ImageView zanButton;
        RelativeLayout commentButton;
        ImageView zanAnimation;
        TextView zanPast;
        RelativeLayout zanAnimationLayout;
        RelativeLayout zanView;
        RecyclerView memberList;
        RelativeLayout videoFont;
        ImageView pauseIcon;
        ImageView videoImage;
        TextView videoTime;

        public Holder9(View itemView) {
            super(itemView);
            videoPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.food_videoview);
            headIcon = itemView.findViewById(R.id.iv_head);
            badge = itemView.findViewById(R.id.foodInfo_flow_img_badge);
            name = itemView.findViewById(R.id.tv_name);
            position = itemView.findViewById(R.id.tv_position);
            foodName = itemView.findViewById(R.id.tv_foood_name);
            zanCount = itemView.findViewById(R.id.tv_food_zan);
            commentCount = itemView.findViewById(R.id.tv_food_comment);
            zanButton = itemView.findViewById(R.id.bt_zan);
            commentButton = itemView.findViewById(R.id.bt_comment);
            zanAnimation = itemView.findViewById(R.id.bt_zan_animation);
            zanPast = itemView.findViewById(R.id.tv_zan_past);
            zanAnimationLayout = itemView.findViewById(R.id.rl_zan_animation);
            zanView = itemView.findViewById(R.id.view_zan);
            memberList = itemView.findViewById(R.id.recyclerview_certification);
            videoFont = itemView.findViewById(R.id.food_video_font);
            pauseIcon = itemView.findViewById(R.id.food_video_pause);
            videoImage = itemView.findViewById(R.id.food_video_img);
            videoTime = itemView.findViewById(R.id.food_video_time);
        }


    }
}
