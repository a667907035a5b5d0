/*
 * Shows a full-screen privacy consent popup over an Activity, in one of three variants chosen by a
 * flag. Refusing once swaps in a second, persuasive screen; refusing again dismisses the popup and
 * notifies the listener. Agreeing dismisses it, starts the third-party SDKs, submits the grant to
 * MobSDK, stores the consent flags and notifies the listener. Nothing is shown unless the context
 * is an Activity.
 */
package cn.com.brirovan.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fucation.util.ThirdPartyInit;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.PushPrivacyHelper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TextSpanUtils;

import com.mob.MobSDK;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 隐私协议弹窗
 */
public class PrivacyAgreementDialog {
    private static final String TAG = "PrivacyAgreementDialog";
    /**
     * 隐私弹窗显示标志
     */
    public static final String PRIVATE_SHOW_KEY = "privateShow";
    /**
     * 隐私政策更新后的弹窗显示标志
     */
    public static final String PRIVATE_SHOW_UPDATE_KEY = "privateShowUpdate20251016";
    private PrivacyAgreementListener listener;
    private Context context;
    /**
     * The popup is created on the first showDialog call and reused by this instance afterwards.
     */
    private PopupWindow popupWindow;

    public PrivacyAgreementDialog(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Flag 2 gives the identity-verification notice and flag 1 the policy-update notice. Any other
     * value gives the first-launch agreement built from string resources. Flag 2 also skips the
     * second refusal screen and leaves the stored consent flags untouched on agreement.
     */
    public void showDialog(int flag) {
        // The state is held in a one-element array so the click lambda can change it. It is true
        // until the first refusal has swapped in the second screen.
        boolean[] isFirstShow = {true};
        View view = LayoutInflater.from(context).inflate(R.layout.pop_privacy_agreement, null);
        TextView privateSubTitle = view.findViewById(R.id.private_sub_title);
        TextView privateContent1 = view.findViewById(R.id.private_content1);
        TextView privateContent2 = view.findViewById(R.id.private_content2);
        TextView privateContent3 = view.findViewById(R.id.private_content3);
        TextView privateContent4 = view.findViewById(R.id.private_content4);
        TextView privateContent5 = view.findViewById(R.id.private_content5);
        TextView privateClick = view.findViewById(R.id.private_click);
        TextView privateCancel = view.findViewById(R.id.private_cancel);
        TextView privateOk = view.findViewById(R.id.private_ok);
        if (flag == 2) {
            /*身份核验说明*/
            privateSubTitle.setText("尊敬的【名厨】用户：");
            privateContent1.setText(Html.fromHtml("根据《个人信息保护法》第十三条，为履行平台法定责任及保障您的账户安全，在以下场景需完成身份核验：<br/>1. 创建企业账号<br/>2. 发送私信<br/>3. 认证厨师资格<br/>【核验须知】<br/> • 需提供姓名+有效证件信息（依法最小必要原则）<br/> • 采用阿里云人脸识别技术（我们不会存储您的面部生物特征，核验后立即删除原始数据）<br/> • 个人信息未经本人授权不会共享给第三方<br/>您有权拒绝核验，但可能影响相关功能使用。核验完成后，可随时联系客服删除信息（法律保留要求除外）。<br/>我们委托阿里云提供技术支持，已通过合同确保其履行数据保护义务。<br/>完整规则详见："));
            // The notice variants put all their text in the first content view, so the other four
            // are hidden.
            privateContent2.setVisibility(View.GONE);
            privateContent3.setVisibility(View.GONE);
            privateContent4.setVisibility(View.GONE);
            privateContent5.setVisibility(View.GONE);
            privateClick.setText(TextSpanUtils.linkAgreementText("《隐私政策》 | 《名厨用户协议》"));
        } else if (flag == 1) {
            /*隐私政策更新说明*/
            privateSubTitle.setText("尊敬的【名厨】用户：");
            privateContent1.setText(Html.fromHtml("我们已于2025年10月23日更新《隐私政策》，主要更新内容如下：<br/>补充说明了剪切板相关功能的使用用途；<br/>新增关于阿里云OSS服务的说明与数据处理规则。<br/>您可点击查看完整版《隐私政策》。点击【继续使用】即表示您已阅读并同意更新内容。如不同意相关条款，您也可选择【暂不使用】或【注销账号】。<br/>感谢您的理解与支持！"));
            privateContent2.setVisibility(View.GONE);
            privateContent3.setVisibility(View.GONE);
            privateContent4.setVisibility(View.GONE);
            privateContent5.setVisibility(View.GONE);
            privateClick.setText(TextSpanUtils.linkAgreementText("点击查看完整《隐私政策》，【继续使用】即表示您知悉并同意更新内容。如不同意，您仍可【暂不使用】或【注销账号】。"));
        } else {
            privateSubTitle.setText(TextSpanUtils.linkAgreementText(context.getString(R.string.user_agreement_pop1_sub_title)));
            privateClick.setText(TextSpanUtils.linkAgreementText(context.getString(R.string.user_agreement_pop1_content_bottom)));
        }
        // LinkMovementMethod is required for the clickable agreement spans in these views to
        // respond to taps.
        privateSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
        privateClick.setMovementMethod(LinkMovementMethod.getInstance());
        privateCancel.setOnClickListener(v -> {
            // The first refusal on the first-launch or update variant does not close anything. It
            // hides the subtitle and extra paragraphs and rewrites the text and button labels for
            // a second prompt.
            if (isFirstShow[0] && flag != 2) {
                isFirstShow[0] = false;
                privateSubTitle.setVisibility(View.GONE);
                privateContent3.setVisibility(View.GONE);
                privateContent4.setVisibility(View.GONE);
                privateContent5.setVisibility(View.GONE);
                privateContent1.setText(context.getString(R.string.user_agreement_pop2_content_1));
                privateContent2.setVisibility(View.VISIBLE);
                privateContent2.setText(context.getString(R.string.user_agreement_pop2_content_2));
                privateClick.setText(TextSpanUtils.linkAgreementText(context.getString(R.string.user_agreement_pop2_content_bottom)));
                privateCancel.setText(context.getString(R.string.user_agreement_pop2_cancel));
                privateOk.setText(context.getString(R.string.user_agreement_pop2_ok));
            } else {
                // Reached on the second refusal, or on the first for flag 2. onRefuse fires only
                // when the popup was actually showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onRefuse();
                    }
                }
            }
            // This reports the click to analytics after the handler's own work.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        privateOk.setOnClickListener(v -> {
            // The isShowing guard keeps a tap during dismissal from running the SDK setup and
            // onAgree a second time.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                /*隐私协议授权*/
                ThirdPartyInit.Companion.initPushAndCrashReport();
                // The grant is submitted as true, and the result arrives asynchronously in
                // PolicyGrantCallback.
                MobSDK.submitPolicyGrantResult(true, new PolicyGrantCallback(PrivacyAgreementDialog.this));
                /*分享SDK初始化*/
                ThirdPartyInit.Companion.initShareSdk();
                /*三方推送隐私协议设置*/
                PushPrivacyHelper.configPushPrivacy(MyApp.getAppContext(), true);
                /*本地记录隐私协议已经同意*/
                if (flag != 2) {
                    // Both keys are stored as false once consent is given.
                    CacheHelper.putBoolean(MyApp.getAppContext(), PRIVATE_SHOW_KEY, false);
                    CacheHelper.putBoolean(MyApp.getAppContext(), PRIVATE_SHOW_UPDATE_KEY, false);
                }
                ShareApi.getInstance().trackAppInstall();
                if (listener != null) {
                    listener.onAgree();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Back presses reaching this view are swallowed, so the popup cannot be dismissed with the
        // back key.
        view.setOnKeyListener((v, keyCode, event) -> {
            return isBackKey(v, keyCode, event);
        });
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // The transparent background lets the full-screen popup draw only its layout. Outside
            // touches are not treated as dismissal.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
        }
        // The show is posted to the content view's queue, so it runs after that view has been laid
        // out and attached. A non-Activity context skips showing entirely.
        if (!popupWindow.isShowing() && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.findViewById(android.R.id.content).post(() -> {
                showPopup(activity);
            });
        }
    }

    private void showPopup(Activity activity) {
        // The popup sits at the window's top-left with an 80-pixel downward offset.
        popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 80);
    }

    public void setOnPrivacyAgreementListener(PrivacyAgreementListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public interface PrivacyAgreementListener {
        void onAgree();

        void onRefuse();
    }

    private static boolean isBackKey(View view, int keyCode, KeyEvent event) {
        // Only the back key is consumed, on both key-down and key-up; every other key returns
        // false and passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //consume but not dismiss
            return true;
        }
        return false;
    }
}
