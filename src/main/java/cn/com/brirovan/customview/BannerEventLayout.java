package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.com.brirovan.bean.EventActivityBean;
import callback.ItemClickListener;

/**
 * Swipeable row of event cards ({@link EventItemLayout}, one page per event) at the top of the
 * attention feed. Closing a card removes it; when the last one is closed the row hides itself and
 * the callback gets {@code onItemClick(this, status)} so the list can drop the row.
 */
public class BannerEventLayout extends FrameLayout {

    private final ViewPager viewPager;
    private final List<EventActivityBean> events = new ArrayList<>();
    private ItemClickListener callback;
    private String rlvDataStatus;

    public BannerEventLayout(Context context) {
        this(context, null);
    }

    public BannerEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new WrapContentViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.setAdapter(new EventPagerAdapter());
    }

    public void setData(List<EventActivityBean> data) {
        events.clear();
        if (data != null) {
            events.addAll(data);
        }
        setVisibility(events.isEmpty() ? GONE : VISIBLE);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @SuppressWarnings("rawtypes")
    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    /** The feed status this row belongs to (e.g. "status_event"); passed back when the row empties. */
    public void setRlvDataStatus(String status) {
        this.rlvDataStatus = status;
    }

    @SuppressWarnings("unchecked")
    private void removeEvent(EventActivityBean bean) {
        events.remove(bean);
        viewPager.getAdapter().notifyDataSetChanged();
        if (events.isEmpty()) {
            setVisibility(GONE);
            if (callback != null) {
                callback.onItemClick(this, rlvDataStatus);
            }
        }
    }

    private class EventPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return events.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            EventItemLayout item = new EventItemLayout(getContext());
            EventActivityBean bean = events.get(position);
            item.setTag(bean);
            item.setData(bean, () -> removeEvent(bean));
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt after a removal so positions follow the list.
            return POSITION_NONE;
        }
    }
}
