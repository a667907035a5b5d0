/*
 * Shows a full-screen notification dialog with a title, reward text, usage tip and one action
 * button, all taken from the AlertBox held by the application. onCreateView fills the views and
 * attaches handlers, onStart widens the window to cover the screen with a transparent background,
 * and onDismiss forwards the dismissal to the host activity. The action button may route through
 * AppNavigator before closing the dialog. The close button and the outer area only close it. The
 * lifecycle overrides feed the Sensors analytics helpers.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotifyTwoDialogFragment extends DialogFragment {
    private TextView titleView;
    private TextView contentView;
    private TextView registerButton;
    private TextView tipView;
    private TextView deleteButton;
    private AlertBox alertBox;
    private RelativeLayout outsideWindow;

    /**
     * Attaches an empty argument bundle; the content is read from the application when the view is
     * created.
     */
    public static NotifyTwoDialogFragment newInstance() {
        Bundle args = new Bundle();
        NotifyTwoDialogFragment fragment = new NotifyTwoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the view is returned, because the dialog fragment sets the content only
        // afterwards and a window feature cannot be requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.pop_notify_two, container, false);
        // When the application holds no box, the layout is shown with its defaults and no
        // listeners are attached, so none of the buttons and not the outer area respond to taps.
        alertBox = MyApp.getInstance().getAlertBox();
        titleView = rootView.findViewById(R.id.pop_notify_two_title);
        contentView = rootView.findViewById(R.id.pop_notify_two_content);
        registerButton = rootView.findViewById(R.id.pop_notify_two_register);
        tipView = rootView.findViewById(R.id.pop_notify_two_tip);
        deleteButton = rootView.findViewById(R.id.pop_notify_delete);
        outsideWindow = rootView.findViewById(R.id.window_outside);
        if (alertBox != null) {
            // Unlike the other notification dialog, the title is set without an emptiness check,
            // so a null title is passed to setText as it is.
            titleView.setText(alertBox.getTitle());
            contentView.setText(alertBox.getReward_integral());
            tipView.setText(alertBox.getUse());
            registerButton.setText(alertBox.getButton());
            registerButton.setOnClickListener(v -> {
                // Navigation runs only when des has text, using its target id and link. The dialog
                // closes whether or not a route was taken.
                if (!TextUtils.isEmpty(alertBox.getDes())) {
                    AppNavigator.handleRoute(alertBox.getDes(), alertBox.getTarge_id(), alertBox.getLink(), getActivity());
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            deleteButton.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            outsideWindow.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A detached fragment returns a null activity, which fails the instanceof check, so the
        // forward is skipped.
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Filling the whole screen on a transparent background makes the layout's outer view the
        // tap area outside the card.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracked lifecycle callback calls the superclass first, then reports the same event
        // to FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
