/*
 * Shows a full-screen dialog without a title that confirms a live-stream signup, with a background
 * image, a message and two buttons. newInstance packs the image URL, message and live id into the
 * arguments, and onCreate reads them back. onCreateView picks a long- or short-screen layout,
 * fills it, and sets the confirm button's label and its tracking text from the live id. Both
 * buttons report the click through ShareApi and close the dialog; only the confirm button then
 * passes the live id to the callback registered with setCallBackListener. The remaining overrides
 * forward lifecycle events to the analytics helper after calling super.
 */
package cn.com.brirovan.fragment;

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

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.ShareApi;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveNoticeFragment extends DialogFragment implements View.OnClickListener {
    //图片
    private static final String ARG_IMAGE_URL = "param1";
    // 提示消息
    private static final String ARG_MESSAGE = "param2";
    // livestream_id
    private static final String ARG_LIVE_ID = "param3";
    //布局文件
    private ImageView bgImage;
    private TextView tvNoticeMessage;
    private TextView tvNoticeTop;
    private TextView btnSkip;
    private TextView btnYes;
    private RelativeLayout bgLayout;
    //传过来的参数
    private String imageUrl;
    private String message;
    private String liveId;
    //用于统计按钮点击事件
    private String actionText;
    /**
     * 回调处理
     */
    private LiveNoticeCallback callback;

    /**
     * 回调接口
     */
    public interface LiveNoticeCallback {
        /**
         * Receives the same live id that was given to newInstance, and runs after dismiss() has
         * been requested.
         */
        void onConfirm(String liveId);
    }

    /**
     * Values go into the arguments Bundle rather than fields so that onCreate can read them back;
     * Strings are Serializable, so putSerializable accepts them and onCreate casts them back to
     * String.
     */
    public static LiveNoticeFragment newInstance(String imageUrl, String message, String liveId) {
        LiveNoticeFragment fragment = new LiveNoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_IMAGE_URL, imageUrl);
        args.putSerializable(ARG_MESSAGE, message);
        args.putSerializable(ARG_LIVE_ID, liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Clicks on any other view skip both branches, but the tracking call at the end still runs
        // for every click.
        if (v.getId() == R.id.bt_skip) {
            //点击“好的”按钮 统计
            ShareApi.getInstance().trackGuideButtonClick("直播报名","好的",liveId);
            dismiss();
        } else if (v.getId() == R.id.bt_yes) {
            //确认按钮 统计
            ShareApi.getInstance().trackGuideButtonClick("直播报名",actionText,liveId);
            // The dialog is dismissed before the callback runs. If no callback was set, for
            // example on an instance created without setCallBackListener, confirm only tracks the
            // click and closes.
            dismiss();
            if (callback != null) {
                callback.onConfirm(liveId);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three values stay null; a null liveId then takes the non-share
        // branch in onCreateView, because "1".equals(null) is false.
        if (getArguments() != null) {
            imageUrl = (String) getArguments().getSerializable(ARG_IMAGE_URL);
            message = (String) getArguments().getSerializable(ARG_MESSAGE);
            liveId = (String) getArguments().getSerializable(ARG_LIVE_ID);
        }
    }

    @Override
    @Nullable
    @RequiresApi(api = 21)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the dialog's content is set, which is why
        // it is the first step here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        //长屏幕 加载长屏的布局文件，短屏则加载短屏的布局文件
        if (ScreenDisplayUtils.isLongScreen()) {
            view = inflater.inflate(R.layout.notify_live_layout, container, false);
        } else {
            view = inflater.inflate(R.layout.notify_live_layout2, container, false);
        }
        tvNoticeMessage = view.findViewById(R.id.tv_notice_message);
        bgImage = view.findViewById(R.id.bg_img);
        bgLayout = view.findViewById(R.id.bg_layout);
        tvNoticeTop = view.findViewById(R.id.tv_notice_top);
        btnSkip = view.findViewById(R.id.bt_skip);
        btnYes = view.findViewById(R.id.bt_yes);
        // The rounded shape is set on the inner layout; onStart clears the window background so
        // only this shape shows.
        bgLayout.setBackgroundResource(R.drawable.circle_16_live);
        btnSkip.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        tvNoticeTop.setText(R.string.tv_live_suc);
        tvNoticeMessage.setText(message);
        btnSkip.setText(R.string.live_4_ok);
        //根据传过来的liveId 不同，设置布局元素内容
        if ("1".equals(liveId)) {
            //设置按钮文本，设置按钮统计文本
            btnYes.setText(R.string.upload2_share);
            // With liveId "1" the confirm button shows the share string and clicks are tracked as
            // 分享. Any other id, such as "7", or null keeps the label from the layout, and the
            // tracked text becomes 打开通知.
            actionText = "分享";
        } else {
            //设置按钮统计文本
            actionText = "打开通知";
        }
        // imageUrl is null when no arguments were given; it is passed to loadUrl unchanged.
        MyApp.appHelper.loadUrl(bgImage, imageUrl);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matching both dimensions and clearing the window background make the dialog cover the
        // whole screen, with only the layout's own shape visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    //回调处理监听
    public void setCallBackListener(LiveNoticeCallback callBackListener) {
        // The callback is held only in this field and not in the arguments.
        this.callback = callBackListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each analytics override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
