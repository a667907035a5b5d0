/*
 * Opens WeChat's merchant transfer screen through the OpenSDK. It checks its input, registers an
 * API handle, and stops with a version tip when the installed WeChat reports too low a supported
 * API level. It then builds a WXOpenBusinessView request whose query carries the URL-encoded
 * merchant id, app id and given package, sends it, and returns whether sending succeeded. Each
 * failure path shows a throttled toast.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.brirovan.R;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WxTransferUtil {

    private static final String mchId = "YOUR_MCH_ID";

    private static String encodeUrlValue(String value) throws UnsupportedEncodingException {
        // URLEncoder uses form encoding, with '+' for spaces and '*' left as is; the replacements
        // turn "a b*" into "a%20b%2A". A '+' in the input was already encoded as %2B.
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A");
    }

    public static boolean sendMerchantTransfer(Activity activity, String encryptedPackage) {
        if (activity == null || android.text.TextUtils.isEmpty(encryptedPackage)) {
            return false;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxApi.getWXAppSupportAPI() < 671100211) {
            ToastHelper.showThrottledToast(activity, activity.getString(R.string.withdraw_wx_version_low_tip));
            return false;
        }
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = "requestMerchantTransfer";
        req.extInfo = "{\"miniProgramType\":0}";
        try {
            req.query = "mchId=" + encodeUrlValue(mchId) +
                    "&appId=" + encodeUrlValue("YOUR_WECHAT_APP_ID") +
                    "&package=" + encodeUrlValue(encryptedPackage);
        } catch (UnsupportedEncodingException e) {
            ToastHelper.showThrottledToast(activity, activity.getString(R.string.net_erro));
            return false;
        }
        boolean ok = wxApi.sendReq(req);
        if (!ok) {
            ToastHelper.showThrottledToast(activity, activity.getString(R.string.withdraw_confirm_fail_tip));
        }
        return ok;
    }
}
