// Stand-in for com.zhpan.bannerview.BannerViewPager (BannerViewPager 2.x, not served here): a ViewPager over a list,
// one page per item built by the holder from setHolderCreator, that turns pages every interval while looping and
// reports page clicks; an IndicatorView shows the page.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private IndicatorView mIndicatorView;
    private int mIndicatorVisibility = View.VISIBLE;
    private int mIndicatorStyle;
    private int mIndicatorNormalColor = -1;
    private int mIndicatorCheckedColor = -1;
    private float mIndicatorNormalWidth = -1;
    private float mIndicatorCheckedWidth = -1;
    private float mIndicatorHeight = -1;
    private float mIndicatorGap = -1;
    private int mInterval = 3000;
    /**
     * Auto play is fixed on in this stub. The library's BannerViewPager lets it be switched off.
     */
    private final boolean mAutoPlay = true;
    private boolean mLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1) {
                // At the last page this wraps straight back to page 0 without animation. The
                // library, with looping on, keeps scrolling forward through a large virtual page
                // count, so it never jumps back.
                int next = (mViewPager.getCurrentItem() + 1) % mList.size();
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IndicatorView indicatorView) {
        mIndicatorView = indicatorView;
        return this;
    }

    /** 0 circle, 4 round rectangle. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    private int mRoundCorner;
    private int mIndicatorSlideMode;

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorNormalWidth = normalWidth;
        mIndicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        mIndicatorGap = gap;
        return this;
    }

    /** Corner radius (px) of the pages; create() clips the banner to it. */
    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        mRoundCorner = radius;
        return this;
    }

    /** How the indicator slider moves between pages; this stand-in keeps the value only. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    /** Fills the pager with the list and starts turning pages when auto play is on. */
    public void create(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mViewPager.setAdapter(new BannerAdapter());
        if (mRoundCorner > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRoundCorner);
                }
            });
            setClipToOutline(true);
        }
        setupIndicator();
        if (mAutoPlay) {
            startLoop();
        }
    }

    private void setupIndicator() {
        if (mIndicatorView == null) {
            return;
        }
        mIndicatorView.setVisibility(mIndicatorVisibility);
        mIndicatorView.setIndicatorStyle(mIndicatorStyle);
        if (mIndicatorNormalColor != -1 || mIndicatorCheckedColor != -1) {
            mIndicatorView.setSliderColor(mIndicatorNormalColor, mIndicatorCheckedColor);
        }
        if (mIndicatorNormalWidth >= 0) {
            mIndicatorView.setSliderWidth(mIndicatorNormalWidth, mIndicatorCheckedWidth);
        }
        if (mIndicatorHeight >= 0) {
            mIndicatorView.setSliderHeight(mIndicatorHeight);
        }
        if (mIndicatorGap >= 0) {
            mIndicatorView.setSliderGap(mIndicatorGap);
        }
        mIndicatorView.setPageSize(mList.size());
        mIndicatorView.onPageSelected(mViewPager.getCurrentItem());
        mViewPager.removeOnPageChangeListener(mIndicatorView);
        mViewPager.addOnPageChangeListener(mIndicatorView);
    }

    public void startLoop() {
        if (mLooping || !mAutoPlay || mList.size() <= 1) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mLoopRunnable, mInterval);
    }

    public void stopLoop() {
        if (mLooping) {
            mLooping = false;
            mHandler.removeCallbacks(mLoopRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            VH holder = mHolderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, mList.get(position), position, mList.size());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
