/*
 * Shows a full-screen transparent dialog built from the AlertBox held by the app singleton,
 * filling in the title, reward text, avatar, icon, name, tip and button label. The button, the
 * delete text and the outer area each only dismiss the dialog. On dismissal, the host activity is
 * told through its own OnDismissListener when it implements one. Nothing is read from the fragment
 * arguments, so newInstance passes an empty bundle.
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
import cn.com.brirovan.customview.CircleImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotifyThreeDialogFragment extends DialogFragment {

    /**
     * Fetched from MyApp in onCreateView rather than from arguments, so the dialog shows whatever
     * AlertBox the app holds when the view is created.
     */
    private AlertBox alertBox;
    private RelativeLayout outsideLayout;
    private TextView titleText, contentText, registerText, tipText, nameText, deleteText;
    private CircleImageView headerImage;
    private ImageView iconImage;

    public static NotifyThreeDialogFragment newInstance() {
        Bundle args = new Bundle();
        NotifyThreeDialogFragment fragment = new NotifyThreeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full-screen window with a transparent background, so the outer layout covers the whole
     * screen and can catch taps around the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置窗口居中
        layoutParams.gravity = Gravity.CENTER;
        //设置宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = inflater.inflate((R.layout.pop_notify_three), container, false);
        // The AlertBox must already be set in MyApp before the dialog is shown, since every setter
        // below dereferences it.
        alertBox = MyApp.getInstance().getAlertBox();

        titleText = (TextView) view.findViewById(R.id.pop_notify_three_title);
        contentText = (TextView) view.findViewById(R.id.pop_notify_three_content);

        headerImage = (CircleImageView) view.findViewById(R.id.pop_notify_three_header);
        nameText = (TextView) view.findViewById(R.id.pop_notify_three_name);
        registerText = (TextView) view.findViewById(R.id.pop_notify_three_register);
        tipText = (TextView) view.findViewById(R.id.pop_notify_three_tip);
        deleteText = (TextView) view.findViewById(R.id.pop_notify_delete);
        iconImage = (ImageView) view.findViewById(R.id.pop_notify_three_icon);
        outsideLayout = (RelativeLayout) view.findViewById(R.id.window_outside);

        titleText.setText(alertBox.getTitle());
        // The content line shows the reward value, not a description.
        contentText.setText(alertBox.getReward_integral());

        MyApp.appHelper.loadUrl(headerImage, alertBox.getPic());
        MyApp.appHelper.loadUrl(iconImage, alertBox.getAuth_pic());
        nameText.setText(alertBox.getName());
        tipText.setText(alertBox.getUse());
        registerText.setText(alertBox.getButton());

        // The action button only dismisses here; it triggers nothing else in this class.
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap anywhere on the outer layout closes the dialog, acting like a tap outside an
        // ordinary dialog.
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * Forwards the dismissal to the host activity, so the activity can react without holding a
     * reference to this fragment.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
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
