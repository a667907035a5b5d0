/*
 * Builds a pageable dialog of promotional images with a dot indicator and a close button. The
 * content-building constructor sizes the ViewPager from the screen width and the given image
 * aspect ratio. It makes the first page from the supplied bitmap and each later page from the
 * matching item's picture address, then hands the pages and items to AdPagerAdapter. When the
 * pager adds a page, the adapter gives it a click handler that may report tracking, routes to the
 * item's target and closes the dialog. Closing also recycles the supplied bitmap.
 */
package cn.com.brirovan.fucation.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fucation.bean.ADBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ScreenUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 推荐dialog
 */
public class AdDialog extends Dialog implements View.OnClickListener {

    private OnAdClickListener listener;
    /**
     * Index i in the page and dot lists belongs to ad item i.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    private ArrayList<View> dotViews = new ArrayList<>();
    private int pagerWidth;
    /**
     * Set only by the content-building constructor. The two other constructors leave it null and
     * build no content.
     */
    protected Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private TextView closeView;
    private String trackSource;
    private Bitmap bitmap;
    private Drawable dotNormal;
    private Drawable dotSelected;

    public AdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * The dialog takes over the bitmap: dismiss recycles it, so it cannot be drawn after the
     * dialog closes.
     */
    public AdDialog(Context context, Bitmap bitmap, int width, int height, ArrayList<ADBean.DataBean.Data>
            mAdItems, String trackSource) {
        super(context, R.style.ad_dialog);
        this.context = context;
        this.bitmap = bitmap;
        this.trackSource = trackSource;
        setupContent(context, width, height, mAdItems);
    }

    /**
     * Clicks report the position to the listener when one is set, until instantiateItem replaces
     * this handler as the pager adds the page.
     */
    private View createImagePage(int position, Bitmap bitmap) {
        View pageView = LayoutInflater.from(getContext()).inflate(R.layout.imagewith_trial, null);
        ImageView imageView = 
                pageView.findViewById(R.id.food_title_image);
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        imageView.setImageBitmap(bitmap);
        return pageView;
    }

    private View createNetworkPage(Context mcontext, final int position, String picurl) {
        View pageView = LayoutInflater.from(getContext()).inflate(R.layout.imagewith_trial, null);
        ImageView imageView = 
                pageView.findViewById(R.id.food_title_image);
        // Addresses ending in .gif go to the animated loader. Anything else, including an
        // uppercase .GIF, goes to the still-image loader.
        if (picurl.endsWith(".gif")) {
            MyApp.appHelper.loadGifUrlWithContext(mcontext, imageView, picurl);
        } else {
            MyApp.appHelper.loadUrl(imageView, picurl);
        }
        // As with the bitmap page, the adapter replaces this handler when the page is
        // instantiated.
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onAdClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });
        return pageView;
    }

    private ImageView createDot(Context mContext) {
        ImageView dotView = new ImageView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotView.setLayoutParams(lp);
        // Padding is in pixels, which leaves 20 px between neighbouring 14 px dots.
        dotView.setPadding(10, 10, 10, 10);
        dotView.setImageDrawable(dotNormal);
        // Adds the dot to the indicator row in call order, so dots line up with pages.
        indicatorLayout.addView(dotView);
        return dotView;
    }

    private void initDrawables() {
        GradientDrawable dotNormalBg = new GradientDrawable();
        GradientDrawable dotSelectedBg = new GradientDrawable();

        dotNormalBg.setShape(GradientDrawable.OVAL);
        dotSelectedBg.setShape(GradientDrawable.OVAL);

        dotNormalBg.setColor(Color.GRAY);
        dotNormalBg.setSize(14, 14);
        dotNormal = new LayerDrawable(new Drawable[]{dotNormalBg});

        dotSelectedBg.setColor(Color.WHITE);
        dotSelectedBg.setSize(14, 14);
        dotSelected = new LayerDrawable(new Drawable[]{dotSelectedBg});
    }

    private void highlightDot(int position) {
        // Resets every dot before selecting one, so exactly one dot shows as selected. The
        // position must be a valid dot index.
        for (int i = 0; i < dotViews.size(); i++) {
            ImageView dotView = (ImageView) dotViews.get(i);
            dotView.setImageDrawable(dotNormal);
        }
        ImageView dotView = (ImageView) dotViews.get(position);
        dotView.setImageDrawable(dotSelected);
    }

    @Override
    public void dismiss() {
        // After this, the first page's image can no longer be drawn.
        if (bitmap != null) {
            bitmap.recycle();
        }

        super.dismiss();
    }

    public interface OnAdClickListener {
        void onAdClick(int position);
    }

    public OnAdClickListener getListener() {
        return listener;
    }

    public void setupContent(Context context, int width, int height, ArrayList<ADBean.DataBean.Data> f) {
        setContentView(R.layout.dialog_ad);

        initDrawables();
        int screenWidth = ScreenUtils.getScreenWidth(this.context);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_animation);
        window.setGravity(Gravity.CENTER);

        closeView = findViewById(R.id.tv_close);
        viewPager = findViewById(R.id.vp);
        indicatorLayout = findViewById(R.id.ll_indicator);

        closeView.setOnClickListener(this);

        // Example: with a 1080 px screen and MyApp.dpToPx(48) yielding 144, the pager is 936 px
        // wide. A 600 by 800 image then gives 936 * 800 / 600 = 1248 px high. Multiplying before
        // dividing keeps integer precision, and width must not be zero.
        pagerWidth = screenWidth - MyApp.dpToPx(48);
        int pagerHeight = pagerWidth * height / width;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager
                .getLayoutParams();
        params.width = pagerWidth;
        params.height = pagerHeight;
        viewPager.setLayoutParams(params);


        // With no items, nothing is added and no adapter is set. One item gets a single bitmap
        // page with the dot row hidden. Two or more items get one dot per page, with the first dot
        // selected.
        if (f.size() < 1) {
            return;
        } else if (f.size() < 2) {
            pageViews.add(createImagePage(0, bitmap));
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < f.size(); i++) {
                if (i == 0) {
                    // Item 0 is shown from the supplied bitmap rather than from its picture
                    // address.
                    pageViews.add(createImagePage(0, bitmap));
                } else {
                    pageViews.add(createNetworkPage(context, i, f.get(i).getPic()));
                }
                dotViews.add(createDot(context));
            }
            highlightDot(0);
        }
        final AdPagerAdapter adapter = new AdPagerAdapter(pageViews, f);
        viewPager.setAdapter(adapter);
        // Keeps every page alive on both sides of the current one, so destroyItem can leave pages
        // in place.
        viewPager.setOffscreenPageLimit(pageViews.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                highlightDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close view registers this dialog as its listener.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setmListener(OnAdClickListener mListener) {
        this.listener = mListener;
    }

    public class AdPagerAdapter extends PagerAdapter {
        private ArrayList<ADBean.DataBean.Data> items;
        private List<View> views;

        public AdPagerAdapter(List<View> views, ArrayList<ADBean.DataBean.Data> items) {
            this.views = views;
            this.items = items;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are their own keys, because instantiateItem returns the view itself.
            return (arg0 == arg1);
        }

        @Override
        public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
        }

        @Override
        public Object instantiateItem(ViewGroup arg0, final int position) {
            if (views.size() > 0) {
                View pageView = views.get(position);
                // Detaches the page if this container still holds it, since adding a view that
                // already has a parent throws.
                if (arg0.equals(pageView.getParent())) {
                    arg0.removeView(pageView);
                }

                // Replaces the click handler set when the page was created, so clicks from now on
                // go here instead of to the listener.
                pageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Tracking runs only for a non-empty source, while routing and dismissal
                        // run on every click.
                        if (!TextUtils.isEmpty(trackSource)) {
                            ShareApi.getInstance().trackHomeAd(items.get(position).getId(),
                                    items.get(position).getAd_template(), items.get(position).getTitle(),
                                    items.get(position).getDes(), items.get(position).getSkuid(),
                                    items.get(position).getLink(), trackSource);
                        }
                        AppNavigator.handleRouteAction(items.get(position).getDes(),
                                items.get(position).getSkuid(), items.get(position).getLink(),
                                context, "");
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                arg0.addView(pageView);
                return pageView;
            }
            // Reached only with no pages, when getCount is zero.
            return null;
        }
    }
}
