/*
 * Draws a divider over the RecyclerView after every child but the last adapter item, below each
 * child for vertical orientation and to its right for horizontal.
 */
package cn.com.brirovan.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * 自定义线性分割线
 *
 */

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any value other than VERTICAL or HORIZONTAL sets no bounds, so draw uses whatever bounds the
     * drawable already had.
     */
    private int orientation = RecyclerView.VERTICAL; // 默认垂直方向
    private Drawable divider;
    private int size;

    public LinearDividerDecoration(Drawable divider, int orientation, int size) {
        this.divider = divider;
        this.orientation = orientation;
        this.size = size;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The adapter must be set. Its item count minus one bounds the loop, while children are
        // read by index, and the loop ends early at the first index with no child.
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = 0;
        int itemCount = adapter.getItemCount();
        while (count < itemCount - 1) {
            View childAt = parent.getChildAt(count);
            if (childAt == null) {
                return;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // A size of 0 falls back to the drawable's intrinsic height here, or to its
                // intrinsic width in the horizontal branch.
                divider.setBounds(
                        childAt.getLeft(),
                        childAt.getBottom(),
                        childAt.getRight(),
                        childAt.getBottom() + (size == 0 ? divider.getIntrinsicHeight() : size));
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                divider.setBounds(
                        childAt.getRight(),
                        childAt.getTop(),
                        childAt.getRight() + (size == 0 ? divider.getIntrinsicWidth() : size),
                        childAt.getBottom());
            }
            divider.draw(c);
            count++;
        }

    }
}
