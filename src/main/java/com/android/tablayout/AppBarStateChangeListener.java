/*
 * Turns AppBarLayout offset callbacks into a three-way state and a scroll fraction, both passed to
 * subclasses on every offset change.
 */
package com.android.tablayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * @description: this listener used to listen AppBarLayout's state change
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private State state = State.IDLE;

    public enum State {
        EXPANDED, //展开
        COLLAPSED, //折叠
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {   //展开
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;   //折叠
        } else { //中间
            state = State.IDLE;
        }

        onStateChanged(appBarLayout, state, Math.abs(verticalOffset));
        // The fraction is offset over range, e.g. -150 of 300 gives 0.5, rising from 0 when
        // expanded to 1 when collapsed.
        onScrollFraction(appBarLayout, state, Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange()));
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    /**
     * @param fraction 滚动偏移占总滚动范围的比例
     */
    public void onScrollFraction( AppBarLayout appBarLayout, State state, float fraction){

    }

}
