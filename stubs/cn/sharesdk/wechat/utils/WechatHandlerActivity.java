// Stand-in for cn.sharesdk.wechat.utils.WechatHandlerActivity (ShareSDK, vendor-only, not reachable here): the base
// of the WeChat callback activity. No WeChat client is installed here, so no message ever arrives.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
