/*
 * Base for dialogs pinned to the bottom of the screen. A subclass supplies a layout and fills in
 * its views, and may override the hooks for height, dim level, outside-touch cancelling and
 * fragment tag. onCreate picks a no-title style, and onCreateView applies the cancel rule and
 * inflates the layout. onStart then stretches the window to full width and anchors it at the
 * bottom, while the other lifecycle overrides pass each event to the analytics auto-track helper.
 */
package com.android.bottom;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * describe: 底部弹出dialog基类
 */

public abstract class BaseBottomDialog extends DialogFragment {
    private static final String DEFAULT_TAG = "base_bottom_dialog";
    private static final float DIM_AMOUNT = 0.2f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists at this point, and the title feature must be requested before
        // the inflated view becomes its content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // Inflating with attachToRoot false leaves adding the view to the DialogFragment.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog() == null) {
            return;
        } else {
            // super.onStart shows the dialog, so its window attributes are changed afterwards.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = getDimAmount();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            // A positive value is a height in pixels, so returning 600 gives a 600-pixel window;
            // the default -1, and also 0, fall through to WRAP_CONTENT.
            if (getDialogHeight() > 0) {
                lp.height = getDialogHeight();
            } else {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * 布局文件ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化布局
     */
    public abstract void initViews(View dialogView);

    /**
     * dialog的高度,不大于0时高度自适应内容
     */
    public int getDialogHeight() {
        return -1;
    }

    /**
     * 弹出窗口的背景透明度，默认0.2
     */
    public float getDimAmount() {
        return DIM_AMOUNT;
    }

    /**
     * 外部是否可以点击消失
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 弹出窗口的TAG
     */
    public String getFragmentTag() {
        return DEFAULT_TAG;
    }

    /**
     * Every subclass shows under the same tag unless getFragmentTag is overridden, so a tag lookup
     * cannot tell two such dialogs apart.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
