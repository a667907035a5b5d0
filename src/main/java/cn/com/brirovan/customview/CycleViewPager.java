/*
 * Makes any PagerAdapter appear to loop: its pages sit at positions 1 to n, with a copy of the
 * last page before them and a copy of the first after them. When a swipe settles on a copy, the
 * page change listener jumps without animation to the matching real page. Both constructors
 * install that listener, and setAdapter wraps the adapter and starts at position 1. Outside
 * listeners receive the padded positions.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CycleViewPager extends ViewPager {

    private LoopPagerAdapter loopAdapter;

    public CycleViewPager(Context context) {
        super(context);
        // Installs the looping listener even if no outside listener is ever set, since the jump
        // back from the copy pages depends on it.
        setOnPageChangeListener(null);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(loopAdapter = new LoopPagerAdapter(adapter));
        // Position 1 holds the wrapped adapter's first page; position 0 is the copy of its last.
        setCurrentItem(1);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(new LoopPageChangeListener(listener));
    }

    private class LoopPagerAdapter extends PagerAdapter {

        private PagerAdapter wrappedAdapter;

        public LoopPagerAdapter(PagerAdapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            // Passing changes on lets the pager recompute the padded count when the wrapped
            // adapter's data changes.
            this.wrappedAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            int count = wrappedAdapter.getCount();
            // Example: 3 pages give 5 positions, while an empty adapter gives 0 with no copies
            // added.
            return count == 0 ? 0 : count + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 初始化数据
            int newPosition;
            // With 3 pages, position 0 maps to 2, positions 1 to 3 map to 0 to 2, and position 4
            // maps back to 0.
            if (position == 0) {
                newPosition = wrappedAdapter.getCount() - 1;
            } else if (position == wrappedAdapter.getCount() + 1) {
                newPosition = 0;
            } else {
                newPosition = position - 1;
            }

            return wrappedAdapter.instantiateItem(container, newPosition);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return wrappedAdapter.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            wrappedAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            wrappedAdapter.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.setPrimaryItem(container, position, object);
        }

    }

    private class LoopPageChangeListener implements OnPageChangeListener {

        private OnPageChangeListener delegate;
        private int                                                                           currentPosition;

        public LoopPageChangeListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset,positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
            // The jump waits until scrolling has stopped, so a swipe in progress is not cut off.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // With 3 pages the count is 5: resting on 4, the copy of the first page, moves to
                // 1, and resting on 0, the copy of the last page, moves to 3.
                if (currentPosition == loopAdapter.getCount() - 1) {
                    setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    setCurrentItem(loopAdapter.getCount() - 2, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Kept for the idle check, which needs the page the swipe ended on.
            currentPosition = position;
            if (delegate != null) {
                delegate.onPageSelected(position);
            }
        }
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

}
