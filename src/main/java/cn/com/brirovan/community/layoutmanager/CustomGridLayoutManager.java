/*
 * GridLayoutManager whose scroll directions can each be vetoed by a flag fixed at construction; a
 * direction scrolls only if its flag is true and the superclass also allows it.
 */
package cn.com.brirovan.community.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose scrolling can be switched off per direction, for grids nested inside a
 * scrolling list (the picture grids of community cards).
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private final boolean scrollVertically;
    private final boolean scrollHorizontally;

    public CustomGridLayoutManager(Context context, int spanCount, boolean scrollVertically, boolean scrollHorizontally) {
        super(context, spanCount);
        this.scrollVertically = scrollVertically;
        this.scrollHorizontally = scrollHorizontally;
    }

    /**
     * The flags come in the opposite order to the first constructor: horizontal before vertical.
     */
    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout,
                                   boolean scrollHorizontally, boolean scrollVertically) {
        super(context, spanCount, orientation, reverseLayout);
        this.scrollVertically = scrollVertically;
        this.scrollHorizontally = scrollHorizontally;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollVertically && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        // With the first constructor the orientation is vertical, so this is false whatever the
        // flag.
        return scrollHorizontally && super.canScrollHorizontally();
    }
}
