/*
 * Shows a horizontally paging banner of image pages, optionally led by a video page, with a row of
 * dot indicators and a timer that advances the pages. Each public setter builds a list of page
 * views and passes it to setViews, which recreates the ViewPager, the indicator row and the
 * adapter, then starts or stops the timer. Styled attributes read at construction set the
 * indicator colors, sizes, shape and placement, the timer interval and the scroll duration. The
 * live item from setLiveKv must be set before setViewUrls runs. While its id is non-empty, the
 * adapter becomes finite, a video page leads and auto-advance is held back.
 */
package cn.com.brirovan.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.util.LogUtil;

import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.com.brirovan.callback.NetTypeCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *   自定义广告widget
 */
public class BannerLayout extends RelativeLayout implements NetTypeCallback {

    /**
     * Recreated on every setViews call and null until the first one, so the handler checks it
     * before advancing.
     */
    private ViewPager viewPager;
    /**
     * The message code posted to handler for one auto-advance step; startAutoPlay and stopAutoPlay
     * add and remove messages by this code.
     */
    private int switchMessage = 1000;//自动切换消息
    private boolean autoPlay = true;//自动播放
    private LinearLayout indicatorLayout;//指示器布局
    /**
     * Number of real items, which sets the number of dots; it can be smaller than the adapter's
     * view count, since two items are built into four views.
     */
    private int pageCount;//banner数量
    private int selectedColor = -65536;//选中指示器的颜色
    private int unselectedColor = -2004318072;//未选中指示器的颜色
    private Shape shape = Shape.oval;//指示器形状：矩形、圆形
    private int selectedHeight = 6;//选中指示器的高度
    private int selectedWidth = 6;//选中指示器的宽度
    private int unselectedHeight = 6;//未选中指示器的高度
    private int unselectedWidth = 6;//未选中指示器的宽度
    private Position position = Position.centerBottom;//指示器位置
    private int switchInterval = 4000;//切换间隔 毫秒
    private int sliderDuration = 900;//切换时长 毫秒
    private int indicatorPadding = 3;//指示器内边距
    private int indicatorMargin = 10;//指示器外边距
    /**
     * Each is a LayerDrawable built once in initAttributes and shared by every indicator
     * ImageView.
     */
    private Drawable selectedDrawable;//选中指示器的drawable
    private Drawable unselectedDrawable;//未选中指示器的drawable
    /**
     * Non-zero only when the style supplies a resource; it decides which URL the second image of
     * an image page loads.
     */
    private int fallbackResId;//默认的banner图资源ID
    private OnBannerItemClickListener itemClickListener;
    /**
     * A non-empty id switches the adapter, indicator and timer into live mode; its name is used as
     * the video URL.
     */
    private KandV liveKv = null;
    /**
     * Set when a video page is built and dropped by clear(); while it is non-null the timer
     * reschedules without advancing.
     */
    private AliyunDetailPlayerView videoView;
    private String videoUrl = "";


    public BannerLayout(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Reads the BannerLayoutStyle attributes by their index in the styleable array, keeping each
     * field's current value as the default when an attribute is absent, then builds the two
     * indicator drawables.
     */
    private void initAttributes(AttributeSet attrs, int style) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BannerLayoutStyle, style, 0);
        selectedColor = typedArray.getColor(8, selectedColor);
        unselectedColor = typedArray.getColor(11, unselectedColor);
        // The stored int is matched against enum ordinals; a value with no match leaves shape at
        // its initial oval.
        int shapeIndex = typedArray.getInt(4, Shape.oval.ordinal());
        for (Shape mShape : Shape.values()) {
            if (mShape.ordinal() == shapeIndex) {
                shape = mShape;
                break;
            }
        }
        // Dimensions arrive as float pixels and are truncated, so 6.8 px becomes 6.
        selectedHeight = (int) typedArray.getDimension(9, selectedHeight);
        selectedWidth = (int) typedArray.getDimension(10, selectedWidth);
        unselectedHeight = (int) typedArray.getDimension(12, unselectedHeight);
        unselectedWidth = (int) typedArray.getDimension(13, unselectedWidth);
        int positionIndex = typedArray.getInt(3, Position.centerBottom.ordinal());
        for (Position mPosition : Position.values()) {
            if (positionIndex == mPosition.ordinal()) {
                position = mPosition;
                break;
            }
        }
        indicatorPadding = (int) typedArray.getDimension(5, indicatorPadding);
        indicatorMargin = (int) typedArray.getDimension(2, indicatorMargin);
        switchInterval = typedArray.getInt(0, switchInterval);
        sliderDuration = typedArray.getInt(7, sliderDuration);
        autoPlay = typedArray.getBoolean(6, autoPlay);
        fallbackResId = typedArray.getResourceId(1, fallbackResId);
        // Recycled before the drawables are built, since nothing more is read from it.
        typedArray.recycle();
        GradientDrawable unselectedDrawable = new GradientDrawable();
        GradientDrawable selectedDrawable = new GradientDrawable();
        switch (shape) {
            case rect:
                unselectedDrawable.setShape(GradientDrawable.RECTANGLE);
                selectedDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case oval:
                unselectedDrawable.setShape(GradientDrawable.OVAL);
                selectedDrawable.setShape(GradientDrawable.OVAL);
                break;
        }
        unselectedDrawable.setColor(unselectedColor);
        unselectedDrawable.setSize(unselectedWidth, unselectedHeight);
        // The size set above becomes the drawable's intrinsic size, which the WRAP_CONTENT
        // indicator views are measured against.
        this.unselectedDrawable = new LayerDrawable(new Drawable[]{unselectedDrawable});
        selectedDrawable.setColor(selectedColor);
        selectedDrawable.setSize(selectedWidth, selectedHeight);
        this.selectedDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});
    }

    /**
     * Serves pages from a fixed list of views: a finite list in live mode, otherwise an endless
     * loop over the list.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // 只有一页时不循环
            if (views.size() == 1) {
                return 1;
            }
            // Live mode pages through the list once, without wrapping.
            if (liveKv != null && !TextUtils.isEmpty(liveKv.getId()) && views != null) {
                return views.size();
            }
            // Otherwise the count is effectively endless, and instantiateItem wraps each position
            // with modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are reused rather than recreated, so a view still attached to this container
            // is detached before it is added at its new position.
            if (views.size() > 0) {
                if (liveKv != null && !TextUtils.isEmpty(liveKv.getId())) {
                    View view = views.get(position);
                    if (container.equals(view.getParent())) {
                        container.removeView(view);
                    }
                    container.addView(views.get(position));
                    return views.get(position);
                } else {
                    // Example: with four views, position 1073741825 maps to 1073741825 % 4 = 1.
                    final View view = views.get(position % views.size());
                    if (container.equals(view.getParent())) {
                        container.removeView(view);
                    }

                    container.addView(view);
                    return view;
                }
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不移除，在instantiateItem中复用
        }

    }

    /**
     * Receives the item index from the path list, not the pager position, so duplicated pages
     * report their original index.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private enum Position {//指示器的位置
        centerBottom,
        rightBottom,
        leftBottom,
        centerTop,
        rightTop,
        leftTop
    }

    private enum Shape {//指示器的形状 矩形或者椭圆形
        rect,
        oval
    }

    /**
     * 有运营位且type不为空时创建运营位视频页，否则创建图片页
     */
    @NonNull
    private View createItemView(final String path, final int position, String type) {

        if (!TextUtils.isEmpty(type) && liveKv != null) {
            // A non-empty type selects the video page only while a live item is set, since
            // initVideoPlayer reads liveKv.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.food4videopager, null);
            // Replaces any earlier videoView, which makes the handler stop advancing; the cast
            // below requires the context to be an Activity.
            videoView = inflate.findViewById(R.id.foodvideo_videoview);
            ((Activity) getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Runs after videoView is assigned, because it configures that view.
            initVideoPlayer();
            return inflate;
        } else {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.imagewithfist, null);
            final ImageView imageView = inflate.findViewById(R.id.food_title_image);
            final ImageView imageView0 = inflate.findViewById(R.id.food_title_image_0);
            inflate.setOnClickListener(v -> onItemClick(position,v));
            // With a fallback resource the second image repeats the page URL; without one, type
            // itself is loaded into it as a URL.
            if (fallbackResId != 0) {
                MyApp.appHelper.loadUrl(imageView,path);
                if (!TextUtils.isEmpty(type)) {
                    MyApp.appHelper.loadUrl(imageView0,path);
                }
            } else {
                MyApp.appHelper.loadUrl(imageView,path);
                if (!TextUtils.isEmpty(type)) {
                    MyApp.appHelper.loadUrl(imageView0, type);
                }
            }
            return inflate;
        }

    }

    /**
     * Builds an image-only page from the trial layout; a click reports the item index and is
     * recorded by the analytics helper.
     */
    private View createUrlItemView(final String path, final int position) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.imagewith_trial, null);
        final ImageView imageView = inflate.findViewById(R.id.food_title_image);
        inflate.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (fallbackResId != 0) {
            MyApp.appHelper.loadUrl(imageView, path);
        } else {
            MyApp.appHelper.loadUrl(imageView,path);
        }
        return inflate;
    }

    /**
     * Like createUrlItemView, but shows an in-memory bitmap instead of loading a URL.
     */
    private View createBitmapItemView(final Bitmap bitmap, final int position) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.imagewith_trial, null);
        final ImageView imageView = inflate.findViewById(R.id.food_title_image);
        inflate.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageView.setImageBitmap(bitmap);
        return inflate;
    }

    /**
     * Shared click handler for image pages: it notifies the listener if one is set, then reports
     * the click to the analytics tracker.
     */
    @SensorsDataInstrumented
    private void onItemClick(int position,View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param path 设置网络图片路径地址
     */
    public void setViewUrls(ArrayList<String> path) {
        // With an empty type every page is an image page, and its second image loads nothing.
        setViewUrls(path, "");

    }

    /**
     * @param path 设置网络图片路径地址
     */
    public void setViewUrls(ArrayList<String> path, String type) {
        // The live id is inserted at the front of the caller's own list, so path.size() and
        // pageCount include it.
        if (liveKv != null) {
            if (!TextUtils.isEmpty(liveKv.getId())) {
                path.add(0, liveKv.getId());
            }
            Log.d("=======activity", "setViewUrls: " + liveKv.toString() + "----" + path.size());
        }
        List<View> views = new ArrayList<>();
        // pageCount counts items after any live insertion, not the views built below.
        pageCount = path.size();
        // An empty list throws IllegalStateException before any view is built.
        if (path.size() < 1) {
            throw new IllegalStateException("item count not equal zero");
        } else if (path.size() < 2) {
            LogUtil.log("=======>   <2222222222");
            // A lone live item becomes the only page, a video page, and getCount then returns 1.
            if (liveKv != null && !TextUtils.isEmpty(liveKv.getId())) {
                if (!TextUtils.isEmpty(liveKv.getId())) {
                    views.add(createItemView(path.get(0), 0, liveKv.getId()));
                }
            } else {
                views.add(createItemView(path.get(0), 0, type));
            }

        } else if (path.size() < 3) {
            LogUtil.log("=======>   <333333333");
            // The live count is finite, so the two items are built once each, with no duplication.
            if (liveKv != null && !TextUtils.isEmpty(liveKv.getId())) {
                if (!TextUtils.isEmpty(liveKv.getId())) {
                    views.add(createItemView(path.get(0), 0, liveKv.getId()));
                    views.add(createItemView(path.get(1), 1, type));
                }
            } else {
                // Two looping items are built as 0,1,0,1, so the three pages ViewPager keeps by
                // default (the current one and one on each side) are always distinct views;
                // pageCount stays 2, so two dots show.
                views.add(createItemView(path.get(0), 0, type));
                views.add(createItemView(path.get(1), 1, type));
                views.add(createItemView(path.get(0), 0, type));
                views.add(createItemView(path.get(1), 1, type));
            }
        } else {
            if (liveKv != null && !TextUtils.isEmpty(liveKv.getId())) {
                if (!TextUtils.isEmpty(liveKv.getId())) {
                    views.add(createItemView(path.get(0), 0, liveKv.getId()));
                }
                // Index 0 is the inserted live id, already built above, so this loop starts at 1.
                for (int i = 1; i < path.size(); i++) {
                    views.add(createItemView(path.get(i), i, type));
                }
            } else {
                for (int i = 0; i < path.size(); i++)
                    views.add(createItemView(path.get(i), i, type));
            }
        }
        setViews(views);
    }
    /**
     * Must be called before setViewUrls to take effect; a null value or an empty id leaves the
     * banner in looping image mode.
     */
    public void setLiveKv(KandV liveKv) {
        this.liveKv = liveKv;
    }

    /**
     * @param path 设置网络图片路径地址
     */
    public void setViewtrialUrls(ArrayList<String> path) {
        // Follows the same sizing rules as setViewUrls, without a live page, using the trial page
        // layout.
        List<View> views = new ArrayList<>();
        pageCount = path.size();
        if (path.size() < 1) {
            throw new IllegalStateException("item count not equal zero");
        } else if (path.size() < 2) {
            views.add(createUrlItemView(path.get(0), 0));
        } else if (path.size() < 3) {
            views.add(createUrlItemView(path.get(0), 0));
            views.add(createUrlItemView(path.get(1), 1));
            views.add(createUrlItemView(path.get(0), 0));
            views.add(createUrlItemView(path.get(1), 1));
        } else {
            for (int i = 0; i < path.size(); i++)
                views.add(createUrlItemView(path.get(i), i));
        }
        setViews(views);
    }

    /**
     * @param path 设置网络图片路径地址，第一张使用bitmap
     */
    public void setDialogUrls(Bitmap bitmap, ArrayList<String> path) {
        // path.get(0) is never read: the bitmap takes the first item's place, and a one-item list
        // shows only the bitmap.
        List<View> views = new ArrayList<>();
        pageCount = path.size();
        if (path.size() < 1) {
            throw new IllegalStateException("item count not equal zero");
        } else if (path.size() < 2) {
            views.add(createBitmapItemView(bitmap, 0));
        } else if (path.size() < 3) {
            // Two items are doubled to four views for the same looping reason as in setViewUrls.
            views.add(createBitmapItemView(bitmap, 0));
            views.add(createUrlItemView(path.get(1), 1));
            views.add(createBitmapItemView(bitmap, 0));
            views.add(createUrlItemView(path.get(1), 1));
        } else {
            for (int i = 0; i < path.size(); i++)
                if (i == 0) {
                    views.add(createBitmapItemView(bitmap, i));
                } else {
                    views.add(createUrlItemView(path.get(i), i));
                }
        }
        setViews(views);
    }


    /**
     * Replaces the pager each time, so the adapter, listeners and current position start fresh;
     * the scroller swap has to follow pager creation because it writes into that instance.
     */
    private void setViews(List<View> mViews) {
        if (viewPager != null) {
            removeView(viewPager);
        }
        viewPager = new ViewPager(getContext());

        // 运营位视频播放的时候设置预加载页面
        if (liveKv != null && !TextUtils.isEmpty(liveKv.getId())) {
            // Keeps up to nine pages on each side of the current one instantiated in live mode.
            viewPager.setOffscreenPageLimit(9);
        }
        addView(viewPager);
        setSliderTransformDuration(sliderDuration);
        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (position) {
            case centerBottom:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case centerTop:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            case leftBottom:
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case leftTop:
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            case rightBottom:
                params.addRule(ALIGN_PARENT_RIGHT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case rightTop:
                params.addRule(ALIGN_PARENT_RIGHT);
                params.addRule(ALIGN_PARENT_TOP);
                break;
        }
        // The margin applies on all four sides, pushing the row in from whichever edge or corner
        // the rules chose.
        params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
        addView(indicatorLayout, params);
        // One dot per item, using pageCount rather than the view count, so duplicated pages share
        // a dot.
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            imageView.setImageDrawable(unselectedDrawable);
            indicatorLayout.addView(imageView);
        }
        // A single item hides the row entirely.
        if (pageCount == 1) {
            indicatorLayout.setVisibility(GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(mViews);
        viewPager.setAdapter(adapter);
        if (liveKv != null && !TextUtils.isEmpty(liveKv.getId()) && mViews != null) {
            viewPager.setCurrentItem(0);
            updateIndicator(0);
        } else {
            // Starts on a multiple of pageCount deep in the endless range, so the first item shows
            // and the user can swipe either way. Example: pageCount 4 gives 1073741823 - 3 =
            // 1073741820, and 1073741820 % 4 = 0. With one item the count is 1, and ViewPager
            // clamps the position to 0.
            int currentItem = (1073741823 - (1073741823 % pageCount));
            viewPager.setCurrentItem(currentItem);
            updateIndicator(currentItem % pageCount);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (liveKv != null && !TextUtils.isEmpty(liveKv.getId())) {
                    if (videoView != null) {
                        // Any page change pauses the video, including a swipe away from it.
                        videoView.pauseVideo();
                    }
                }
                // Using pageCount rather than the view count maps duplicated views onto their
                // item's dot; with two items built as four views, position 7 selects dot 1.
                updateIndicator(position % pageCount);

            }
        });
        // 有运营位视频时不自动轮播
        if (liveKv != null && !TextUtils.isEmpty(liveKv.getId()) && mViews != null) {
            stopAutoPlay();
        }else {
            startAutoPlay();
        }
    }

    /**
     * Uses the looper of the thread that constructs the view, so messages run there. Each advance
     * message schedules the next one, forming a loop that startAutoPlay begins and stopAutoPlay
     * cuts.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == switchMessage && viewPager != null) {
                // While a video page exists, the timer keeps ticking but leaves the page
                // unchanged.
                if (videoView != null) {
                    handler.sendEmptyMessageDelayed(switchMessage, switchInterval);
                } else {
                    // Moves one position forward with a smooth scroll; outside live mode the
                    // endless count leaves room to keep going.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    handler.sendEmptyMessageDelayed(switchMessage, switchInterval);
                }

            }
            return false;
        }
    });

    /**
     * Restarts the timer whenever the window becomes visible and stops it otherwise, so pages
     * don't advance in the background; this also runs in live mode, where a video page makes the
     * handler only reschedule.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * A finger held on the banner pauses auto-advance; lifting or cancelling restarts the full
     * interval.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Clearing first keeps at most one advance message pending, so repeated calls don't speed up
     * the rotation.
     */
    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlay) {
            handler.sendEmptyMessageDelayed(switchMessage, switchInterval);
        }
    }

    /**
     * When autoPlay is false, startAutoPlay never posts a message, so there is nothing to remove.
     */
    public void stopAutoPlay() {
        if (autoPlay) {
            handler.removeMessages(switchMessage);
        }
    }

    /**
     * An index outside the child range leaves every dot unselected.
     */
    private void updateIndicator(int selectedPosition) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageDrawable(i == selectedPosition ? selectedDrawable : unselectedDrawable);
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener bannerItemClickListener) {
        this.itemClickListener = bannerItemClickListener;
    }

    /**
     * Replaces ViewPager's private mScroller through reflection, so every page scroll, whether a
     * swipe settling or an auto-advance, lasts periodMills; if the field can't be found or set,
     * the error is printed and the default scroller stays.
     */
    public void setSliderTransformDuration(int periodMills) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), null, periodMills);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A Scroller whose scrolls always take one fixed duration: 1000 ms unless the three-argument
     * constructor sets another.
     */
    public class FixedSpeedScroller extends Scroller {

        private int duration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Delegates to the two-argument form, so a null interpolator gets Scroller's default.
         */
        public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            this(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
    /**
     * Returns the current video page's player, or null when none has been built or clear() has
     * run.
     */
    public AliyunDetailPlayerView getmVideoView(){
        return videoView;
    }


    /**
     * Sets keep-screen-on and the player's options, then uses liveKv's name as the stream URL and
     * its id as the cover URI; liveKv must be non-null.
     */
    private void initVideoPlayer() {
        if (videoView != null) {
            videoView.setKeepScreenOn(true);
            videoView.setMSound(false);

            videoView.setNeedNetWatch(true);
            videoView.setFrom("BannerLayout");
            videoView.initPlayerView();
            videoUrl = liveKv.getName();
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoUrl);
            videoView.setCoverUri(liveKv.getId());
            videoView.setLocalSource(urlSource);
        }
    }

    /**
     * 清除运营位数据和视频控件引用
     */
    public void clear() {
        // Only drops the references: existing pages stay in the pager, and with videoView null any
        // running timer loop advances pages again.
        liveKv = null;
        if(videoView!=null){
            videoView = null;
        }
    }

    /**
     * Network-type updates are accepted but ignored.
     */
    @Override
    public void getNetType(int netType) {
    }

}
