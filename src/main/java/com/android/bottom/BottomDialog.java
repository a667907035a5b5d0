/*
 * Keeps the sheet's settings in fields set by chained setters and overrides the base dialog's
 * getters to return them, so the base class reads these values when it builds the sheet. create
 * stores the FragmentManager that show later passes to showDialog. initViews hands the inflated
 * view to the ViewListener. Layout, height, dim amount and outside-cancel go into the saved state
 * and are read back in onCreate.
 */
package com.android.bottom;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

/**
 * A bottom sheet built by chaining: create(fragmentManager), then the layout, the height, the dim
 * amount, whether an outside tap closes it, its tag, and a ViewListener that binds the inflated
 * view; show() puts it on screen.
 */
public class BottomDialog extends BaseBottomDialog {

    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private FragmentManager fragmentManager;
    /**
     * Defaults come from the base class's own getters. Calling them through super skips this
     * class's overrides, which would return the fields still being set up.
     */
    private boolean isCancelOutside = super.isCanceledOnTouchOutside();
    private String tag = super.getFragmentTag();
    private float dimAmount = super.getDimAmount();
    private int height = super.getDialogHeight();
    @LayoutRes
    private int layoutRes;
    private ViewListener viewListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the four saved values are restored; the tag, fragment manager and view listener
        // keep their field initial values.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            height = savedInstanceState.getInt(KEY_HEIGHT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM);
            isCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putInt(KEY_HEIGHT, height);
        outState.putFloat(KEY_DIM, dimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, isCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initViews(View dialogView) {
        // Without a listener the inflated view is shown unbound.
        if (viewListener != null) {
            viewListener.bindView(dialogView);
        }
    }

    public BottomDialog setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        this.isCancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        this.dimAmount = dim;
        return this;
    }

    public BottomDialog setHeight(int heightPx) {
        this.height = heightPx;
        return this;
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public int getDialogHeight() {
        return height;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return isCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    /**
     * Uses the manager given to create or setFragmentManager and returns this dialog.
     */
    public BaseBottomDialog show() {
        showDialog(fragmentManager);
        return this;
    }

    /**
     * Closes the sheet if it is showing and drops the listener.
     */
    public void release() {
        // isAdded avoids dismissing a sheet that was never shown or is already gone. The
        // state-loss variant lets release run after the host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        viewListener = null;
    }

    public interface ViewListener {
        void bindView(View view);
    }
}
