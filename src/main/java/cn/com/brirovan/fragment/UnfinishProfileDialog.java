/*
 * Shows a full-screen prompt to complete the user profile, with two point amounts passed in
 * through newInstance. onCreateView formats those amounts into the first tip line and bolds the
 * leading phrase of each of the three tips. Both buttons dismiss the dialog, and the complete
 * button also opens MyEditorActivity. onDismiss passes the dismissal on to the host activity when
 * it listens for it. The lifecycle overrides forward each event to the analytics track helper
 * after calling super.
 */
package cn.com.brirovan.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.activity.MyEditorActivity;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 完善资料提示弹窗
 */
public class UnfinishProfileDialog extends DialogFragment {
    /**
     * Bundle keys written by newInstance and read in onCreateView.
     */
    public static final String KEY_NEW_USER_INTEGRAL_A = "newUserIntegralA";
    public static final String KEY_NEW_USER_INTEGRAL_B = "newUserIntegralB";
    private TextView completeProfileButton, integralTipView, privilegeView, exposureView;
    private ImageView closeButton;

    /**
     * The dialog is dismissed before the editor starts, and the click is recorded afterwards.
     */
    @SensorsDataInstrumented
    private void onCompleteProfileClick(View view) {
        dismiss();
        startActivity(new Intent(getActivity(), MyEditorActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any amount of zero or below is later shown as an empty string instead of a number.
     */
    public static UnfinishProfileDialog newInstance(int newUserIntegralA, int newUserIntegralB) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NEW_USER_INTEGRAL_A, newUserIntegralA);
        bundle.putInt(KEY_NEW_USER_INTEGRAL_B, newUserIntegralB);
        UnfinishProfileDialog fragment = new UnfinishProfileDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * desc   : 设置高亮文本
     */
    private void setHighlightedText(TextView tv, String tvContent, String highlightText) {
        // Only the first match of highlightText is bolded, and when there is no match the text is
        // set unstyled. For example, "专属权益：" starts at index 2, after the ✅ and the space, and
        // ends at 2 + 5 = 7.
        SpannableString spannableString = new SpannableString(tvContent);
        int index = tvContent.indexOf(highlightText);
        if (index != -1) {
            int end = index + highlightText.length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Uses the default dialog; the layout and window setup are done in onCreateView and
        // onStart.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so this is
        // done before inflating the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.notify_unfinish_profile_frag, container, false);
        completeProfileButton = view.findViewById(R.id.btn_complete_profile);
        closeButton = view.findViewById(R.id.pop_unfinish_close);
        integralTipView = view.findViewById(R.id.tv1);
        privilegeView = view.findViewById(R.id.tv2);
        exposureView = view.findViewById(R.id.tv3);
        String newUserIntegralA = "";
        String newUserIntegralB = "";
        // Missing arguments or non-positive amounts leave empty strings. For example, A = 0 and B
        // = 20 give "✅ 积分秒领：完善资料，今日完成再送20积分…", and the bold part is just "积分秒领：".
        if (getArguments() != null) {
            int ruIntegralA = getArguments().getInt(KEY_NEW_USER_INTEGRAL_A);
            if (ruIntegralA > 0) {
                newUserIntegralA = String.valueOf(ruIntegralA);
            }
            int ruIntegralB = getArguments().getInt(KEY_NEW_USER_INTEGRAL_B);
            if (ruIntegralB > 0) {
                newUserIntegralB = String.valueOf(ruIntegralB);
            }
        }
        String integralTip = String.format("✅ %s积分秒领：完善资料，今日完成再送%s积分，兑换商城精美礼品；", newUserIntegralA, newUserIntegralB);
        // The bold text is formatted with the same amount A, so it always matches the start of the
        // tip.
        setHighlightedText(integralTipView, integralTip, String.format("%s积分秒领：", newUserIntegralA));
        String privilegeTip = "✅ 专属权益：享受平台专属活动权益；";
        setHighlightedText(privilegeView, privilegeTip, "专属权益：");
        String exposureTip = "✅ 曝光翻倍：资料越全，推荐越多，直通「厨师社群」交流技艺。";
        setHighlightedText(exposureView, exposureTip, "曝光翻倍：");
        completeProfileButton.setOnClickListener(this::onCompleteProfileClick);
        closeButton.setOnClickListener(this::onCloseClick);
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The host activity is notified only when it implements DialogInterface.OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so it is sized here to fill the screen with a transparent
        // background, leaving the layout to draw its own card.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * This and the following overrides call super first and then report the event to the
     * auto-track helper for page tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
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
