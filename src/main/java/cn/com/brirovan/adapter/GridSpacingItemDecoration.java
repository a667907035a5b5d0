/*
 * Adds spacing between cells of a grid or staggered-grid RecyclerView and paints that spacing with
 * a solid-colour drawable. getItemOffsets splits the horizontal gap across columns and adds a
 * bottom gap, which is left off the last row when includeEdge is false. onDrawOver paints strips
 * below and to the right of each visible child. The drawing code and the offsets share the span
 * count, the last-row test and the spacing fields. Instances are created only through the nested
 * builder.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.ColorInt;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel height of the gap below each row, used both for offsets and for the painted strip
     * height.
     */
    private int verticalSpacing;
    /**
     * Pixel width of the gap between columns.
     */
    private int horizontalSpacing;
    /**
     * A single ColorDrawable reused for every strip; setBounds is called before each draw.
     */
    private Drawable divider;
    /**
     * When false, the last row gets no bottom offset and no strip beneath it.
     */
    private boolean includeEdge;//是否包含最有一个item

    /**
     * @param verticalSpacing 垂直间距
     * @param horizontalSpacing 水平间距
     * @param color 线颜色
     * @param includeEdge 包不包含最后一个item
     */
    private GridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing, int color, boolean includeEdge) {
        // Spacing values are stored as given, already in pixels; no conversion happens here.
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        divider = new ColorDrawable(color);
    }

    /**
     * Column offsets are shares of horizontalSpacing, so all cells lose the same total width and
     * stay equally sized.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // 设置item 矩形区域
        int p = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // A view being removed or not yet bound has no adapter position (negative), so its offsets
        // stay as passed in.
        if (p < 0) {
            return;
        }
        // Column follows from position modulo span count, which assumes every item takes one span.
        int column = p % spanCount;
        // With spanCount 3 and horizontalSpacing 30, columns 0, 1 and 2 get left/right 0/20, 10/10
        // and 20/0, so each cell gives up 20 and neighbouring gaps sum to 30.
        if (includeEdge) {
            // 四个间距均分
            outRect.set(horizontalSpacing * column / spanCount,
                    0,
                    horizontalSpacing - (column + 1) * horizontalSpacing / spanCount,
                    verticalSpacing);
        }else {
            // Horizontal split matches the other branch; only the bottom differs, dropping to 0
            // for items isLastLine places on the last line.
            outRect.set(horizontalSpacing * column / (spanCount ),
                    0,
                    horizontalSpacing - (column + 1) * horizontalSpacing / spanCount,
                    isLastLine(parent, p, spanCount, childCount) ? 0 : verticalSpacing);
        }

    }


    @Override
    public void onDrawOver(final Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing over the children keeps the strips visible above item backgrounds.
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }


    /**
     * Paints a strip of height verticalSpacing under each child, spanning its width plus left and
     * right margins.
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Here the index is the child's index among attached views and the count is the
            // attached-child count, not adapter values.
            if(isLastLine(parent,i,getSpanCount(parent),childCount)){//最后一行
                if(!includeEdge){//不包含最后一个item的显示线
                    continue;
                }
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            // Strip starts at the child's bottom edge including its bottom margin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + verticalSpacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }


    /**
     * Paints a strip of width horizontalSpacing to the right of each child, running from its top
     * down past its bottom by verticalSpacing.
     */
    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildViewHolder(child).getAdapterPosition();
            // Adapter positions whose next value is a multiple of the span count sit in the final
            // column, and nothing is drawn to their right.
            if((adapterPosition+1)%getSpanCount(parent)==0){//最后一列
                continue;//不画线
            }
// 获取该view滑动后的实际坐标
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin + verticalSpacing;
            int left = child.getRight() + params.rightMargin;
            int right = left + horizontalSpacing;
            // For the last attached child the width is cut back to zero, so an empty rectangle is
            // drawn.
            if (i == childCount - 1) {//最后一个不画线
                right -= horizontalSpacing;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    /**
     * The last row holds childCount % spanCount items, or a full spanCount when that remainder is
     * 0. Example: 10 items in 3 columns gives a skip of 1, so only position 9 is last; 9 items
     * gives a skip of 3, so positions 6 to 8 are last.
     */
    private boolean isInLastRow(int pos, int spanCount, int childCount) {
        int skipCount;
        if ((childCount % spanCount) == 0) {
            skipCount = spanCount;
        } else {
            skipCount = childCount % spanCount;
        }

        if (pos >= childCount - skipCount) {
            return true;
        }
        return false;
    }

    //获取有多少列
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Returns -1 for any layout manager other than the two grid types.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 是否最后一行
     *
     * @param parent
     * @param pos
     *            位置
     * @param spanCount
     *            多少列
     * @param childCount
     *            总数
     * @return
     */
    private boolean isLastLine(RecyclerView parent, int pos, int spanCount, int childCount) {
        // For a grid or a vertical staggered grid, the last line is the bottom row. For a
        // horizontal staggered grid, items whose pos + 1 is a multiple of the span count are
        // treated as last.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (isInLastRow(pos, spanCount, childCount)) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (isInLastRow(pos, spanCount, childCount)) {
                    // StaggeredGridLayoutManager 且纵向滚动
                    return true;
                }
            } else {
                // For example, with 3 spans positions 2, 5 and 8 match.
                if ((pos + 1) % spanCount == 0) {
                    // StaggeredGridLayoutManager 且横向滚动
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @description Builder模式,
     */
    public static class GridSpacingBuilder {
        private Context context;
        private Resources resources;
        private boolean includeEdge;
        private int horizontalSpacing;
        private int verticalSpacing;
        private int color;

        /**
         * Defaults: includeEdge true, both spacings 0 and a white colour, so build() with no
         * setters gives a decoration with no gaps.
         */
        public GridSpacingBuilder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            includeEdge=true;
            horizontalSpacing=0;
            verticalSpacing=0;
            color=Color.WHITE;
        }

        /**
         * Each call creates a new decoration from the builder's current values, so the builder can
         * be reused.
         */
        public GridSpacingItemDecoration build() {
            return new GridSpacingItemDecoration(horizontalSpacing,
                    verticalSpacing, color, includeEdge);
        }

        public GridSpacingBuilder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public GridSpacingBuilder setColorResource(@ColorRes int colorId) {
            // Resolves the colour resource through ContextCompat, which applies the context's
            // theme where the platform supports it.
            return setColor(ContextCompat.getColor(context, colorId));
        }

        public GridSpacingBuilder setHorizontalSpacing(float horizontalSpacing) {
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the cast only
            // truncates. For example, 12.7 becomes 12.
            this.horizontalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, horizontalSpacing,
                    resources.getDisplayMetrics());
            return this;
        }

        public GridSpacingBuilder setHorizontalSpacingResource(
                @DimenRes int horizontalSpacingId) {
            // getDimensionPixelSize converts the dimension resource to whole pixels.
            this.horizontalSpacing = resources
                    .getDimensionPixelSize(horizontalSpacingId);
            return this;
        }

        public GridSpacingBuilder setIncludeEdge(boolean includeEdge) {
            // Decides whether the last row keeps its bottom offset and strip.
            this.includeEdge = includeEdge;
            return this;
        }

        public GridSpacingBuilder setVerticalSpacing(float verticalSpacing) {
            this.verticalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, verticalSpacing,
                    resources.getDisplayMetrics());
            return this;
        }

        public GridSpacingBuilder setVerticalSpacingResource(
                @DimenRes int verticalSpacingId) {
            this.verticalSpacing = resources
                    .getDimensionPixelSize(verticalSpacingId);
            return this;
        }
    }

}
