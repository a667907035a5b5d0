/*
 * Shows a full-screen dialog with a skip button and a yes button and reports which one was
 * pressed. onCreateView picks one of two layouts by ScreenDisplayUtils.isLongScreen and routes
 * both buttons to onClick. onStart stretches the window over the screen with a transparent
 * background. Each click is sent to ShareApi's guide-button tracking, dismisses the dialog and
 * then passes "1" or "2" to the optional callback. The remaining overrides forward lifecycle
 * events to the Sensors fragment tracker.
 */
package cn.com.brirovan.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.com.brirovan.R;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.ShareApi;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoticeDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ImageView bgImage;
    private TextView skipButton,yesButton;

    /**
     * Optional; when it is null a click only tracks and dismisses. It is held only in this field,
     * so a dialog recreated by the system has no callback until setCallBackListener is called
     * again.
     */
    private DialogCallback callBackListener;


    public NoticeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * onResult gets "1" after skip and "2" after yes, each after dismiss has been called.
     */
    public interface DialogCallback {
        void onResult(String value);
    }

    public static NoticeDialogFragment newInstance() {
        NoticeDialogFragment fragment = new NoticeDialogFragment();

        return fragment;
    }


    public void setCallBackListener(DialogCallback listener){
        callBackListener = listener;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Two separate id checks; a view matches at most one of them, and any click reaches the
        // Sensors trackViewOnClick at the end.
        if (R.id.bt_skip == v.getId()) {
            //跳过
            ShareApi.getInstance().trackGuideButtonClick("登录","跳过","0");
            dismiss();
            if(callBackListener != null){
                callBackListener.onResult("1");
            }
        }


        if (R.id.bt_yes == v.getId()) {
            ShareApi.getInstance().trackGuideButtonClick("登录","打开","0");
            dismiss();
            if(callBackListener != null){
                callBackListener.onResult("2");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = null;

        // Must come before the returned view becomes the dialog content, since a window feature
        // can only be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both layouts must hold bg_img, bt_skip and bt_yes.
        if(ScreenDisplayUtils.isLongScreen()) {
             view = inflater.inflate(R.layout.notify_notice_layout, container, false);
        }else{
             view = inflater.inflate(R.layout.notify_notice_layout2, container, false);
        }
        bgImage = view.findViewById(R.id.bg_img);

        skipButton = view.findViewById(R.id.bt_skip);
        yesButton = view.findViewById(R.id.bt_yes);

        // This fragment is the listener for both buttons, so onClick tells them apart by id.
        skipButton.setOnClickListener(this);

        yesButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onStart() {


        super.onStart();
        // Window sizing is done in onStart, once the dialog and its window exist.
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity=Gravity.CENTER;
        // -1 is MATCH_PARENT, so the window fills the screen; the transparent background set below
        // leaves only the layout drawn.
        lp.width = -1;
        lp.height = -1;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the following overrides pass each lifecycle change to the Sensors fragment
        // tracker after the normal handling.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
