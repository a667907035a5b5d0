/*
 * Sets horizontal gaps for a two-column grid, with no vertical spacing.
 */
package cn.com.brirovan.util;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        // With spacing 20, even positions get 20 left and 10 right, odd ones 10 and 20, so the
        // inner gap is 10 + 10 = 20; a position of -1 matches neither branch.
        if (parent.getChildLayoutPosition(view)%2==0){
            outRect.left = spacing;
            outRect.right = spacing/2;
            outRect.bottom = 0;
            outRect.top = 0;
        }else if(parent.getChildLayoutPosition(view)%2==1){
            outRect.left = spacing/2;
            outRect.right = spacing ;
            outRect.bottom = 0;
            outRect.top = 0;
        }

    }



}
