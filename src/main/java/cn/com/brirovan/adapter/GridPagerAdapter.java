/*
 * Pages a ViewPager through a fixed list of prebuilt GridViews, one per page. A grid is added to
 * the pager when its page is created and removed when its page is destroyed.
 */
package cn.com.brirovan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter {
    private List<GridView> gridViews;

    public GridPagerAdapter(List<GridView> gridViews) {
        this.gridViews = gridViews;
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The grid is returned as the page key, which lets isViewFromObject compare by identity.
        // The container is cast, so the adapter only works inside a ViewPager.
        ViewPager mViewPager = (ViewPager) container;
        mViewPager.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        // The grid stays in the list after removal, so the same instance is added again when its
        // page comes back.
        viewPager.removeView(gridViews.get(position));
    }
}
