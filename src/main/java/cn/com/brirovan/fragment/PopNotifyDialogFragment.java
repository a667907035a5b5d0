/*
 * Full-screen popup that shows the alert held by the application singleton. onCreateView reads
 * MyApp's AlertBox and binds its title, reward text, avatar, badge image, name, usage text and
 * button label into the inflated layout. onStart stretches the dialog window over the whole screen
 * with a transparent background. The button, the delete view and the outer layout all just dismiss
 * the dialog. onDismiss forwards the dismissal to the host activity when it implements
 * DialogInterface.OnDismissListener.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.customview.CircleImageView;

public class PopNotifyDialogFragment extends DialogFragment {
    private RelativeLayout  outsideLayout;
    private TextView        titleView;
    private TextView        contentView;
    private CircleImageView headerView;
    private TextView        nameView;
    private TextView        registerView;
    private TextView        tipView;
    private TextView        deleteView;
    private ImageView       iconView; //大v标签

    /**
     * Read from MyApp on every onCreateView. When it is null, the views stay unbound and none of
     * the three click listeners is set.
     */
    private AlertBox        alertBox;



    /**
     * The arguments bundle stays empty; everything shown comes from MyApp, not from arguments.
     */
    public static PopNotifyDialogFragment newInstance() {
        final PopNotifyDialogFragment fragment = new PopNotifyDialogFragment();
        final Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added. DialogFragment attaches the
        // returned view only after onCreateView, so this call is still in time, and it removes the
        // title bar from the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.pop_notify_three, container, false);
        alertBox = MyApp.getInstance().getAlertBox();
        titleView   = root.findViewById(R.id.pop_notify_three_title);
        contentView = root.findViewById(R.id.pop_notify_three_content);
        headerView  = root.findViewById(R.id.pop_notify_three_header);
        nameView    = root.findViewById(R.id.pop_notify_three_name);
        registerView = root.findViewById(R.id.pop_notify_three_register);
        tipView     = root.findViewById(R.id.pop_notify_three_tip);
        deleteView  = root.findViewById(R.id.pop_notify_delete);
        iconView    = root.findViewById(R.id.pop_notify_three_icon);
        outsideLayout = root.findViewById(R.id.window_outside);
        if (alertBox!=null){
            titleView.setText(alertBox.getTitle());
            contentView.setText(alertBox.getReward_integral());
            MyApp.appHelper.loadUrl(headerView, alertBox.getPic());
            MyApp.appHelper.loadUrl(iconView, alertBox.getAuth_pic());
            nameView.setText(alertBox.getName());
            tipView.setText(alertBox.getUse());
            registerView.setText(alertBox.getButton());
            registerView.setOnClickListener(this::onRegisterClick);
            deleteView.setOnClickListener(this::onDeleteClick);
            // All three listeners have the same effect, dismiss(), so the popup carries no action
            // of its own beyond closing.
            outsideLayout.setOnClickListener(this::onOutsideClick);

        }
        return root;

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity() returns null once the fragment is detached; the instanceof check then
        // fails and nothing is forwarded.
        final FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    /**
     *  重置弹框样式
     */
    @Override
    public void onStart() {
        super.onStart();

        //以下是重置弹框的一些样式
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // MATCH_PARENT on both sides makes the dialog window cover the screen. ColorDrawable(0) is
        // fully transparent and replaces the default dialog frame, so only the layout's own
        // background shows.
        params.width    = WindowManager.LayoutParams.MATCH_PARENT;
        params.height   = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));



    }


    //按钮点击的事件

    private void onRegisterClick(View v) {
        // The register button only closes the popup; no navigation or request happens here.
        dismiss();
    }


    private void onDeleteClick(View v){
        dismiss();
    }

    private void onOutsideClick(View v){
        dismiss();
    }
}
