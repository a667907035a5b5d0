/*
 * Draws a divider, taken from the theme's listDivider drawable, after each child of a RecyclerView
 * that uses a LinearLayoutManager. getItemOffsets reserves a strip of space after every item equal
 * to the drawable's size, and onDraw paints the divider into that strip. Both methods check the
 * layout manager's orientation each time, so the divider follows the orientation the list has when
 * it is laid out.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    //系统列表分割线的属性
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    private Drawable divider;

    public DividerDecoration(Context ctx) {
        // Reads the listDivider attribute from the context's theme. The TypedArray is recycled
        // straight after the drawable is taken from it, as the TypedArray contract requires.
        final TypedArray typedArray = ctx.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    private int getOrientation(RecyclerView parent) {
        int orientation;
        try {
            // GridLayoutManager extends LinearLayoutManager, so it also passes this cast. Any
            // other layout manager fails the cast and is reported as an IllegalStateException that
            // wraps the ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
            orientation = layoutManager.getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int orientation = getOrientation(parent);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }

    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // The bounds are the parent's area inside its padding. The divider is clamped to this area
        // so it never paints over the padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        // Only the children currently attached are visited, so dividers are drawn only for rows on
        // screen.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            //获得childView的LayoutParams，然后拿动该divider的边界
            final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The divider starts just below the child's bottom margin. For example, a child ending
            // at 200 with a bottom margin of 8 and a 2-pixel divider gets the strip from 208 to
            // 210, clamped to the padded area.
            final int childTop = Math.max(top, child.getBottom() + p.bottomMargin);
            final int childBottom = Math.min(bottom, childTop + divider.getIntrinsicHeight());

            divider.setBounds(left, childTop, right, childBottom);
            divider.draw(canvas);
        }

    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The horizontal case mirrors the vertical one: the strip starts at the child's right
            // edge plus its right margin, and it runs the full padded height.
            final int childLeft = Math.max(left, child.getRight() + p.rightMargin);
            final int childRight = Math.min(right, childLeft + divider.getIntrinsicHeight());
            divider.setBounds(childLeft, top, childRight, bottom);
            divider.draw(canvas);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int orientation = getOrientation(parent);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, including the last, gets bottom space equal to the divider height.
            // Without this offset the divider would be drawn over the next item instead of into a
            // gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
