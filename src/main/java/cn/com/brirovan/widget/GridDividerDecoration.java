/*
 * Draws divider drawables over a grid RecyclerView after its items are drawn: under each child for
 * vertical orientation, or to its right for horizontal. Children of the final row are skipped.
 * Divider thickness is fixed at construction, either from the drawable's intrinsic size or from an
 * explicit value.
 */
package cn.com.brirovan.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @title: 网格布局分割线
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels, used as the extra height or width of each drawn bound.
     */
    private int size;

    public static final int ORIENTATION_HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = LinearLayout.VERTICAL;

    private int orientation;
    private Drawable divider;
    private int lastRowCount;

    /**
     * Picks intrinsic height for vertical and intrinsic width for horizontal; any other
     * orientation leaves size at 0.
     */
    private void computeDividerSize() {

        if (orientation == ORIENTATION_VERTICAL) {

            this.size = this.divider.getIntrinsicHeight();

        } else if (orientation == ORIENTATION_HORIZONTAL) {

            this.size = this.divider.getIntrinsicWidth();

        }

    }

    private void setDividerSize(int size) {
        this.size = size;
    }

    public GridDividerDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
        computeDividerSize();
    }

    public GridDividerDecoration(Drawable divider, int orientation, int size) {
        this.divider = divider;
        this.orientation = orientation;
        setDividerSize(size);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                           RecyclerView.State state) {

        super.onDrawOver(c, parent, state);

        //每行个数
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        //最后一行的个数
        lastRowCount = parent.getChildCount() % spanCount;

        // A remainder of zero means the last row is full. For example, 9 children with 3 spans
        // gives 3, so dividers go under the first 6; with 10 children the last row holds 1 and 9
        // get dividers. The cast above requires a GridLayoutManager.
        lastRowCount = (lastRowCount == 0) ? spanCount : lastRowCount;
        //需要排除最后一行
        int childCount = parent.getChildCount() - lastRowCount;

        Drawable dividerDrawable = this.divider;
        int dividerSize = this.size;

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            if (orientation == LinearLayout.VERTICAL) {

                dividerDrawable.setBounds(
                    child.getLeft(),
                    child.getBottom(),
                    child.getRight(),
                    child.getBottom() + dividerSize);

            }
            if (orientation == LinearLayout.HORIZONTAL) {
                dividerDrawable.setBounds(
                    child.getRight(),
                    child.getTop(),
                    child.getRight() + dividerSize,
                    child.getBottom());
            }

            dividerDrawable.draw(c);

        }

    }
}
