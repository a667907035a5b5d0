package com.android.coverflow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView showing its items as a cover flow ({@link CoverFlowLayoutManger}): scrolling
 * always settles with one card centred; that card is the selected one.
 */
public class RecyclerCoverFlow extends RecyclerView {

    private final CoverFlowLayoutManger layoutManager;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new CoverFlowLayoutManger(context);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        setClipChildren(false);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    /** Fade cards away from the centre as well as shrinking them. */
    public void setAlphaItem(boolean alphaItem) {
        layoutManager.setAlphaItem(alphaItem);
    }

    public CoverFlowLayoutManger getCoverFlowLayout() {
        return layoutManager;
    }

    public int getSelectedPos() {
        return layoutManager.getSelectedPos();
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        layoutManager.setOnSelectedListener(listener);
    }
}
