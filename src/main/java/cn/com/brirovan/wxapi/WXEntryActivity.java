/*
 * Handles callbacks from WeChat through the ShareSDK handler base class. A get-message request
 * relaunches this app through its own launch intent. A shown message whose media object is an
 * app-extend object passes its messageExt string to UrlHandler.handleUrl and then closes the
 * screen. A mini program launch response passes its extMsg string to UrlHandler.handleUrl.
 */
package cn.com.brirovan.wxapi;

import android.content.Intent;

import cn.com.brirovan.util.UrlHandler;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            try {
                //微信会把数据封装给你
                WXMediaMessage.IMediaObject mediaObject = wxMediaMessage.mediaObject;
                // Other media object types are ignored and leave the activity open; finish() runs
                // only after the URL has been handled.
                if (mediaObject instanceof WXAppExtendObject) {
                    WXAppExtendObject extendObj = (WXAppExtendObject) mediaObject;

                    UrlHandler.handleUrl(wxMediaMessage.messageExt, this, false);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReq(BaseReq t) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Response type 26 only closes the screen. Type 19 is cast to the mini program launch
        // response, and the cast sits inside the try, so a cast failure is printed and not thrown.
        // Any other type does nothing and leaves the activity open.
        if (resp.getType() == 26) {
            finish();
        } else {
            try {
                //小程序返回的数据
                if (resp.getType() == 19) {
                    WXLaunchMiniProgram.Resp r = (WXLaunchMiniProgram.Resp) resp;
                    String url = r.extMsg;
                    UrlHandler.handleUrl(url, this, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
