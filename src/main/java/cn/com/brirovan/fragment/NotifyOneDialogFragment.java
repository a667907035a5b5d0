/*
 * Shows a centered notification dialog built from the AlertBox held by the application.
 * onCreateView fills the title, reward text and button label from that box, picks an icon from its
 * type and attaches the click handlers. onStart then stretches the dialog window over the whole
 * screen with a transparent background, so the layout's own outer area receives taps outside the
 * card. Every close path goes through dismiss(), and onDismiss passes the event on to the host
 * activity. The lifecycle overrides report page events to the Sensors analytics helpers after the
 * framework call.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotifyOneDialogFragment extends DialogFragment {
    private TextView titleView;
    private TextView contentView;
    private ImageView iconView;
    private TextView confirmButton;
    private TextView noTipButton;
    private TextView deleteButton;
    /**
     * Read from the application in onCreateView, and read again by the confirm handler when it is
     * clicked, so the route uses the box as it is at that moment.
     */
    private AlertBox alertBox;
    private RelativeLayout outsideWindow;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which the
        // dialog fragment does only after this view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.pop_notify_one, container, false);
        // The box comes from the application, not from the fragment arguments. When it is null,
        // the views keep their layout defaults and no click listener is attached, so neither the
        // buttons nor the outer area can close the dialog.
        alertBox = MyApp.getInstance().getAlertBox();
        titleView = rootView.findViewById(R.id.pop_notify_one_title);
        contentView = rootView.findViewById(R.id.pop_notify_one_content);
        iconView = rootView.findViewById(R.id.pop_notify_one_img);
        confirmButton = rootView.findViewById(R.id.pop_notify_one_get);
        noTipButton = rootView.findViewById(R.id.pop_notify_one_no_tip);
        deleteButton = rootView.findViewById(R.id.pop_notify_delete);
        // setFlags replaces every paint flag with the underline flag alone, rather than adding it
        // to the existing ones.
        noTipButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        outsideWindow = rootView.findViewById(R.id.window_outside);
        if (alertBox != null) {
            // A null or an empty title both leave the title view showing no text.
            if (TextUtils.isEmpty(alertBox.getTitle())) {
                titleView.setText("");
            } else {
                titleView.setText(alertBox.getTitle());
            }

            contentView.setText(alertBox.getReward_integral());
            confirmButton.setText(alertBox.getButton());
            noTipButton.setOnClickListener(v -> {
                // Stores false under the key "notifyId" through CacheHelper, using the host
                // activity as the context, before closing the dialog.
                CacheHelper.putBoolean(getActivity(), "notifyId", false);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            deleteButton.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            confirmButton.setOnClickListener(v -> {
                // Routing happens only when des is non-empty; its target id and link are passed
                // along with it. The dialog is dismissed in either case.
                if (!TextUtils.isEmpty(alertBox.getDes())) {
                    AppNavigator.handleRoute(alertBox.getDes(), alertBox.getTarge_id(), alertBox.getLink(), getActivity());
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            outsideWindow.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Types 2, 3, 4, 7, 45 and 46 each get their own icon, and any other type falls
            // through to the share icon; for example, type 5 shows the share icon.
            switch (alertBox.getType()) {
                case 2:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_diaiog_icon_like));
                    break;
                case 3:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_diaiog_icon_collect));
                    break;
                case 4:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_diaiog_icon_comment));
                    break;
                case 7:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_diaiog_icon_issue));
                    break;
                case 45:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_dialog_icon_news));
                    break;
                case 46:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_dialog_icon_inspiration));
                    break;
                default:
                    iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.my_diaiog_icon_share));
                    break;
            }
        }
        return rootView;
    }

    /**
     * Attaches an empty argument bundle; the dialog's content still comes from the application's
     * AlertBox.
     */
    public static NotifyOneDialogFragment newInstance() {
        Bundle args = new Bundle();
        NotifyOneDialogFragment fragment = new NotifyOneDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the box into the arguments under the key "art" as a Serializable, so AlertBox has to
     * implement Serializable for this call to compile.
     */
    public static NotifyOneDialogFragment newInstanceWithBox(AlertBox alertBox) {
        Bundle args = new Bundle();
        args.putSerializable("art", alertBox);
        NotifyOneDialogFragment fragment = new NotifyOneDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After the framework dismissal, the host activity is told as well if it implements
        // OnDismissListener; a detached fragment has a null activity, which fails the instanceof
        // test, so nothing is forwarded.
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resizing to MATCH_PARENT in both directions, on a transparent background, lets the
        // layout's full-screen outer view catch taps anywhere around the card.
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
        // Each tracked callback runs the superclass first and then hands the same event to
        // FragmentTrackHelper.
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
