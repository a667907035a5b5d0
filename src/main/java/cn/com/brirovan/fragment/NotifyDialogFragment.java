/*
 * Shows a full-screen pop-up with a transparent background, built from the AlertBox held by MyApp:
 * a title, a reward text, a usage tip and an action button. onCreateView reads the box once into
 * alertBox and fills the views, and onStart then stretches the dialog window over the whole screen
 * so the layout's own outside area can catch taps. Close and outside taps only dismiss; the action
 * button routes through AppNavigator with the box's fields and then dismisses. Dismissal is passed
 * on to a host activity that listens for it, and the lifecycle overrides report to the analytics
 * helper.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

public class NotifyDialogFragment extends DialogFragment{
    private TextView titleView;
    private TextView contentView;
    private TextView tipView;
    private TextView confirmButton;
    private ImageView closeButton;

    private RelativeLayout outsideLayout;

    /**
     * Read from MyApp in onCreateView. onGetClick reads it again, which can happen only when it
     * was non-null, because the listeners are attached only then.
     */
    private AlertBox alertBox;

    /**
     * The Bundle is empty; all content comes from MyApp's AlertBox, not from arguments.
     */
    public static NotifyDialogFragment newInstance(){
        Bundle bundle = new Bundle();
        NotifyDialogFragment fragment = new NotifyDialogFragment();
        fragment.setArguments(bundle);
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
        // Requested before the view is inflated and returned, since window features must be set
        // before the dialog's content view.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.pop_notify_four, container, false);
        alertBox = MyApp.getInstance().getAlertBox();
        titleView = view.findViewById(R.id.pop_notify_four_title);
        contentView = view.findViewById(R.id.pop_notify_four_content);
        tipView = view.findViewById(R.id.pop_notify_four_tip);
        confirmButton = view.findViewById(R.id.pop_notify_four_get);
        closeButton = view.findViewById(R.id.pop_notify_delete);

        outsideLayout = view.findViewById(R.id.window_outside);

        // With no AlertBox, the views keep their layout defaults and no click listener is
        // attached, so none of the three taps closes the dialog.
        if (alertBox != null){
            titleView.setText(alertBox.getTitle());
            contentView.setText(alertBox.getReward_integral());
            tipView.setText(alertBox.getUse());
            confirmButton.setText(alertBox.getButton());

            closeButton.setOnClickListener(this::onDeleteClick);

            outsideLayout.setOnClickListener(this::onOutsideClick);

            confirmButton.setOnClickListener(this::onGetClick);
        }


        return view;
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View view){
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOutsideClick(View view){
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGetClick(View view){
        // Passes the box's des, targe_id and link, in that order, together with the host activity,
        // then dismisses.
        AppNavigator.handleRoute(alertBox.getDes(),alertBox.getTarge_id(),alertBox.getLink(),getActivity());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Lets a host activity that implements OnDismissListener react to this dialog closing,
        // whichever tap closed it.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then. MATCH_PARENT in both
        // directions plus a transparent background makes the window_outside area cover the screen,
        // which is how an outside tap reaches onOutsideClick.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width =  WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first and then reports the same event to
        // FragmentTrackHelper.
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
