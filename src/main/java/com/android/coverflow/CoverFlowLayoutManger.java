/*
 * Extends a horizontal LinearLayoutManager. After every layout pass and every horizontal scroll
 * step, it rescales each attached child by its distance from the centre and optionally fades it.
 * When scrolling goes idle, it finds the child whose centre is nearest the middle and records it
 * as selected. It reports that child to the OnSelected listener only if it differs from the last
 * one.
 */
package com.android.coverflow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout for a cover flow: the card in the middle is full size, cards further from
 * the centre shrink (and fade, if alpha is on). The selected position is the card nearest to the
 * centre when scrolling stops.
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {

    /** The centred card changed (after a scroll settles). */
    public interface OnSelected {
        void onItemSelected(int position);
    }

    /**
     * Scale and alpha reached at a distance of one card width or more from the centre.
     */
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    private boolean alphaItem;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnSelected onSelected;

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setAlphaItem(boolean alphaItem) {
        this.alphaItem = alphaItem;
        requestLayout();
    }

    public void setOnSelectedListener(OnSelected listener) {
        this.onSelected = listener;
    }

    /** Position of the card currently nearest to the centre. */
    public int getCenterPosition() {
        // Uses decorated bounds, which scaling does not change. Ties keep the earlier child
        // because the test is strictly less-than, and with no child attached the result is
        // NO_POSITION.
        int center = getWidth() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    public int getSelectedPos() {
        // Before the first idle scroll nothing is recorded, so the card now nearest the centre is
        // returned.
        return selectedPosition == RecyclerView.NO_POSITION ? getCenterPosition() : selectedPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int center = getCenterPosition();
            // Repeated idle states on the same card do not notify again.
            if (center != RecyclerView.NO_POSITION && center != selectedPosition) {
                selectedPosition = center;
                if (onSelected != null) {
                    onSelected.onItemSelected(center);
                }
            }
        }
    }

    private void transformChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, getDecoratedMeasuredWidth(child));
            // Distance in card widths, capped at 1; the width is at least 1 px so the division
            // never uses zero. For example, a 300 px card 150 px off centre gives fraction 0.5,
            // scale 0.9 and, with alpha on, alpha 0.75.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / width);
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(alphaItem ? 1f - (1f - MIN_ALPHA) * fraction : 1f);
        }
    }
}
