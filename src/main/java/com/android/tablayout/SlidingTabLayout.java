/*
 * Binds the tab row to a ViewPager in both directions. setViewPager reads the titles once from the
 * adapter, then a page-change listener keeps the highlighted tab in step with the pager and
 * reports each selected page. A tap goes through the parent's select or reselect handling and then
 * moves the pager.
 */
package com.android.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of title tabs bound to a ViewPager: titles come from the adapter's page titles,
 * tapping a tab turns the pager, turning the pager moves the tab, and OnCurTabListener hears the
 * current tab.
 */
public class SlidingTabLayout extends SlidingTabLayoutWithNoViewPager {

    private ViewPager viewPager;
    private OnCurTabListener onCurTabListener;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * viewPager must be non-null, since its adapter is read at once; titles added to the adapter
     * later are not picked up until this is called again.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                titles.add(title == null ? "" : title.toString());
            }
        }
        setTabTitles(titles);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
                if (onCurTabListener != null) {
                    onCurTabListener.onCurTab(position);
                }
            }
        });
        // Highlights the pager's current page right away, since onPageSelected only fires on later
        // changes.
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setOnCurTabListener(OnCurTabListener onCurTabListener) {
        this.onCurTabListener = onCurTabListener;
    }

    @Override
    protected void onTabClicked(int position, String title) {
        super.onTabClicked(position, title);
        if (viewPager != null) {
            // A tap that changes the page makes the pager call onPageSelected, so onCurTab is
            // reported for taps as well as swipes.
            viewPager.setCurrentItem(position);
        }
    }
}
