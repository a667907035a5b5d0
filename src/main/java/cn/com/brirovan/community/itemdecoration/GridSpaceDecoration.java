/*
 * Computes per-cell offsets for a RecyclerView grid so that every gap between adjacent columns
 * equals horizontalSpace and every row after the first gets verticalSpace above it. The Builder
 * collects dp values and converts them to whole pixels once, at build time.
 */
package cn.com.brirovan.community.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid (none at the outer edges). Gaps are given in dp through
 * the Builder.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    private GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Each column gets left = column*horizontalSpace/span and right = horizontalSpace -
        // (column+1)*horizontalSpace/span, so neighbours always sum to horizontalSpace; with 30
        // and span 3 the pairs are (0,20), (10,10) and (20,0).
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Positions below spanCount form the first row and get no top gap.
        outRect.top = position >= spanCount ? verticalSpace : 0;
    }

    public static class Builder {

        private final Context context;
        private float horizontalSpace;
        private float verticalSpace;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpace(float dp) {
            this.horizontalSpace = dp;
            return this;
        }

        public Builder setVerticalSpace(float dp) {
            this.verticalSpace = dp;
            return this;
        }

        public GridSpaceDecoration build() {
            return new GridSpaceDecoration(px(horizontalSpace), px(verticalSpace));
        }

        private int px(float dp) {
            // applyDimension multiplies dp by the display density and the cast truncates: 5dp at
            // density 2.75 gives 13.75, stored as 13.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
