/*
 * Shows a full-screen, transparent-backed prompt whose title, body, tip and button label all come
 * from the alert box held by the app singleton. onStart stretches the window over the whole screen
 * so the layout's own outer area can catch taps. onCreateView fills the views and wires three
 * clicks: the close button and that outer area only dismiss, while the action button hands the
 * alert box's destination fields to JumpUtil and then dismisses. Dismissal is passed on to the
 * host activity when it listens for it, and several lifecycle callbacks also report to the Sensors
 * Data tracker.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.util.JumpUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 提示弹框，内容取自 AlertBox
 */
public class NotifyFourDialogFragment extends DialogFragment {

    private TextView titleText;
    private TextView contentText;
    private TextView tipText;
    private TextView getButton;
    private TextView deleteButton;
    private AlertBox alertBox;
    private RelativeLayout outsideLayout;

    /**
     * The arguments bundle stays empty; all content is read from the app's alert box when the view
     * is created, not from the arguments.
     */
    public static NotifyFourDialogFragment newInstance() {
        Bundle args = new Bundle();
        NotifyFourDialogFragment fragment = new NotifyFourDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then, so getDialog() and
        // getWindow() are available.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background lets the layout draw its own backdrop instead of the
        // default dialog frame, and with both dimensions at MATCH_PARENT the outer layout covers
        // the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar so only the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View root = inflater.inflate(R.layout.pop_notify_four, container, false);
        // Shared app state read at this moment; it must already be set, because the getters below
        // use it without a null check.
        alertBox = MyApp.getInstance().getAlertBox();

        titleText = root.findViewById(R.id.pop_notify_four_title);
        contentText = root.findViewById(R.id.pop_notify_four_content);
        tipText = root.findViewById(R.id.pop_notify_four_tip);
        getButton = root.findViewById(R.id.pop_notify_four_get);
        deleteButton = root.findViewById(R.id.pop_notify_delete);
        outsideLayout = root.findViewById(R.id.window_outside);


        // Mapping as coded: the title goes to the title, the reward integral text to the body, the
        // use text to the tip and the button text to the action label.
        titleText.setText(alertBox.getTitle());
        contentText.setText(alertBox.getReward_integral());
        tipText.setText(alertBox.getUse());
        getButton.setText(alertBox.getButton());

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The window fills the screen, so taps outside the card land on this outer layout, and
        // closing the dialog here stands in for touch-outside dismissal.
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (MyApp.userInfo.getUid() != null) {
                    MyApp.userInfo.getUid();
                } else if (MyApp.getCurrentUid() != null && !TextUtils.isEmpty(MyApp.getCurrentUid())) {
                    MyApp.getCurrentUid();
                }

                // Opens whatever target the alert box describes, passing its des, target id and
                // link with the host activity, and then closes the dialog; in every handler the
                // click is reported to the tracker last.
                JumpUtil.jump(alertBox.getDes(), alertBox.getTarge_id(),
                        alertBox.getLink(), getActivity());
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After the normal dismissal, the host activity is also notified if it implements
        // OnDismissListener; other activities are not told.
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle overrides keeps the superclass behaviour and then reports the
        // event to the Sensors Data helper for page tracking.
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
