/*
 * Receives the asynchronous result of the policy-grant submission that PrivacyAgreementDialog
 * makes to MobSDK when the user agrees. It only logs success, or the failure's throwable, under
 * the dialog's tag.
 */
package cn.com.brirovan.customview;

import android.util.Log;

import com.mob.OperationCallback;

class PolicyGrantCallback extends OperationCallback<Void> {
    private final PrivacyAgreementDialog dialog;

    PolicyGrantCallback(PrivacyAgreementDialog privacyAgreementDialog) {
        this.dialog = privacyAgreementDialog;
    }

    @Override
    public void onComplete(Void data) {
        Log.e("PrivacyAgreementDialog", "隐私协议授权结果提交：成功 " + data);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.e("PrivacyAgreementDialog", "隐私协议授权结果提交：失败: " + t);
    }
}
