/*
 * Builds one child view for every adapter item at once, without recycling, measures each at its
 * natural width and places them side by side, shifted left by scrollOffset. Touches reach a
 * GestureDetector through dispatchTouchEvent. Drags change the offset within the content width
 * recorded at the last layout and then relayout. Taps are matched to a child by its horizontal
 * bounds. Any adapter change rebuilds every child and scrolls back to the start.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out left to right (for rows of avatars): takes a ListAdapter, scrolls horizontally
 * with a drag, and reports taps to the OnItemClickListener.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels the content is shifted left, kept between 0 and contentWidth minus the view width.
     */
    private int scrollOffset;
    /**
     * Sum of the child widths, recorded in onLayout and used to bound scrolling.
     */
    private int contentWidth;
    private final GestureDetector gestureDetector;

    /**
     * Both data changes and invalidation rebuild the children from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontialListView(Context context) {
        this(context, null);
    }

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which increases the offset and
                // moves the content left.
                scrollBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child order matches adapter position, because reset adds the views in order.
                // Child bounds are in this view's coordinates, like the event's x.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        OnItemClickListener listener = getOnItemClickListener();
                        if (listener != null) {
                            listener.onItemClick(HorizontialListView.this, child, i, adapter.getItemId(i));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is moved from the old adapter to the new one, so only the current adapter
        // triggers rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reset();
    }

    private void reset() {
        removeAllViewsInLayout();
        scrollOffset = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // No convert view is passed in, so each item's view is newly requested.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // A view without layout params defaults to its natural width and the full
                    // height of this view.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout avoids one layout request per child; a single request follows
                // the loop.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void scrollBy(int dx) {
        // With content 900 px and width 300, the maximum offset is 600, so an offset of 550 plus a
        // dx of 100 is clamped to 600. Content narrower than the view gives a maximum of 0 and no
        // scrolling.
        int maxOffset = Math.max(0, contentWidth - getWidth());
        scrollOffset = Math.max(0, Math.min(maxOffset, scrollOffset + dx));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its natural width. The height is capped at
            // the available height unless that height is itself unspecified.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width is whatever the parent offers; the height is the tallest child, resolved
        // against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children start left of the view's edge by the scroll offset and are placed one after
        // another.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Adding back the offset gives the total child width. Three 100 px children with an offset
        // of 50 end at x = 250, so contentWidth is 300.
        contentWidth = x + scrollOffset;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child has already handled it, so drags and
        // taps work over clickable children.
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
