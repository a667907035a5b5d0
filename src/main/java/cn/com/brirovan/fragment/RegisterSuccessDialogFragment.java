/*
 * Shows a full-screen confirmation pop-up with a transparent background after registration, with
 * an OK text, a close icon and a tappable outside area. onCreateView inflates the layout and
 * attaches one handler to each of these three views. Every handler only dismisses the dialog and
 * records the click for analytics. onStart stretches the window so the outside area fills the
 * screen, and onDismiss passes the close on to a host activity that listens for it. The other
 * lifecycle overrides call super and then forward each event to the analytics helper.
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

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Use the {@link RegisterSuccessDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegisterSuccessDialogFragment extends DialogFragment {

    private TextView okTextView;
    private ImageView closeButton;

    private RelativeLayout outsideLayout;

    public RegisterSuccessDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RegisterSuccessDialogFragment.
     */
    public static RegisterSuccessDialogFragment newInstance() {
        // The Bundle stays empty because the dialog takes no input.
        Bundle bundle = new Bundle();
        RegisterSuccessDialogFragment fragment = new RegisterSuccessDialogFragment();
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
        View view = inflater.inflate(R.layout.notify_register_success_frag, container, false);
        okTextView = view.findViewById(R.id.register_ok_tv);
        closeButton =  view.findViewById(R.id.pop_notify_delete);
        outsideLayout = view.findViewById(R.id.window_outside);

        // The listeners are attached without any condition, so each of the three views can always
        // close the dialog.
        closeButton.setOnClickListener(this::onCloseClick);
        outsideLayout.setOnClickListener(this::onOutsideClick);
        okTextView.setOnClickListener(this::onOkClick);
        return view;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view){
        // The dialog is dismissed first and the click is recorded after.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOutsideClick(View view){
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOkClick(View view){
        // OK acts exactly like close and outside: it only dismisses.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Lets a host activity that implements OnDismissListener learn that the dialog closed,
        // whichever of the three views was tapped.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Run in onStart, once the dialog window exists. The full-screen size and transparent
        // background make the window_outside area cover the screen, so taps around the content
        // reach onOutsideClick.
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
        // Each of these overrides calls super first and then reports the same lifecycle event to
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
