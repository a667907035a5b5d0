/*
 * Shows a full-screen, transparent-backed dialog whose close icon, outer area and OK text each do
 * the same thing: dismiss it and record the click through the analytics helper. When it is
 * dismissed, the dismissal is also passed to the hosting activity if that activity implements
 * DialogInterface.OnDismissListener. That lets the activity react without holding a reference to
 * this fragment.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotifyRegisteSuccessFragment extends DialogFragment {

    private TextView okText;
    private ImageView closeButton;
    private RelativeLayout outsideLayout;

    /**
     * No data is needed, so the arguments bundle stays empty; the factory keeps creation in the
     * same form as the other dialogs.
     */
    public static NotifyRegisteSuccessFragment newInstance() {
        Bundle args = new Bundle();
        NotifyRegisteSuccessFragment fragment = new NotifyRegisteSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same window setup as the rank dialog: the dialog fills the screen with no default
        // background, so the layout draws everything visible.
        Window window = getDialog().getWindow();
        //获取Window 的LayoutParmas 对象
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);// 一定要重新设置, 才能生效

        //设置窗口背景透明
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(d);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置无默认标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.notify_register_success_frag, container, false);

        okText = (TextView) view.findViewById(R.id.register_ok_tv);
        closeButton = (ImageView) view.findViewById(R.id.pop_notify_delete);
        outsideLayout = (RelativeLayout) view.findViewById(R.id.window_outside);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Because the window covers the whole screen, there is no space outside the dialog to tap.
        // This area, which fills the screen, gives tap-outside-to-close behaviour instead.
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Calling super first lets DialogFragment finish its own dismissal before the activity is
        // told.
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // When the fragment is detached, getActivity() is null and the instanceof check is false,
        // so the activity is only called back while it is attached and implements the listener.
        if(activity instanceof DialogInterface.OnDismissListener){
            ((DialogInterface.OnDismissListener)activity).onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default dialog unchanged, and onCreateView then fills it.
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * This and the following overrides run the base lifecycle first, then report the event to the
     * analytics helper.
     */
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
