/*
 * Shows a full-screen new-user prompt whose title, subtitle, integral text and register label come
 * from the alert box held by the app singleton. onStart makes the window cover the screen with a
 * transparent background. onCreateView binds the views and sets three clicks: the cancel icon and
 * the outer layout only dismiss, while the register button may first log an event and jump to the
 * alert box's target. show swallows IllegalStateException, so a call the fragment manager refuses
 * does nothing instead of crashing. Dismissal is forwarded to a listening host activity.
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
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.AnalyticsTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 新用户提示弹框
 */
public class NotifyNewUserFragment extends DialogFragment {

    private ImageView cancelImage;
    private TextView integralText;
    private TextView registerButton;
    private TextView titleText;
    private TextView subtitleText;
    private AlertBox alertBox;
    private RelativeLayout outsideLayout;

    /**
     * The arguments bundle stays empty; all texts are read from the app's alert box in
     * onCreateView.
     */
    public static NotifyNewUserFragment newInstance() {
        Bundle args = new Bundle();
        NotifyNewUserFragment fragment = new NotifyNewUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog and its window exist, so the window size can be
        // overridden here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Together with MATCH_PARENT in both dimensions, the transparent background lets the
        // layout's outer area fill the screen and catch taps outside the card.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View root = inflater.inflate(R.layout.notify_new_user_frag, container, false);
        // Shared app state read when the view is built; it has to be set before the dialog is
        // shown, since the setters below dereference it directly.
        alertBox = MyApp.getInstance().getAlertBox();

        integralText = root.findViewById(R.id.pop_new_user_integral_tv);
        registerButton = root.findViewById(R.id.pop_new_user_register_tv);
        cancelImage = root.findViewById(R.id.pop_new_user_cancel_img);
        titleText = root.findViewById(R.id.pop_new_user_title_tv);
        subtitleText = root.findViewById(R.id.pop_new_user_subtitle_tv);
        outsideLayout = root.findViewById(R.id.window_outside);


        // Mapping as coded: the use text goes to the integral view, the button text to the
        // register label, the title to the title and the reward integral text to the subtitle.
        integralText.setText(alertBox.getUse());
        registerButton.setText(alertBox.getButton());
        titleText.setText(alertBox.getTitle());
        subtitleText.setText(alertBox.getReward_integral());

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "". So with no destination type the
                // button only closes the dialog; otherwise it records the "elasticLogin" event
                // with an empty property map and jumps before closing.
                if (!TextUtils.isEmpty(alertBox.getDes())) {
                    AnalyticsTracker.getInstance().track(new HashMap(), "elasticLogin");
                    JumpUtil.jump(alertBox.getDes(), alertBox.getTarge_id(), alertBox.getLink(), getActivity());
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The cancel icon and the full-screen outer layout both only dismiss, then report the
        // click.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After the normal dismissal, the host activity is notified too when it implements
        // OnDismissListener.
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

    /**
     * If the fragment manager rejects the show transaction with IllegalStateException, the
     * exception is dropped: the prompt is simply not shown and the caller carries on.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            super.show(fm, tag);
        } catch (IllegalStateException ignored) {
            ;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override keeps the superclass behaviour, then reports the event to the
        // Sensors Data helper.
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
