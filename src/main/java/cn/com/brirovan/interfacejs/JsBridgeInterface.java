/*
 * Exposes methods that page JavaScript calls through the WebView bridge to control the hosting
 * activity and to open share and signature dialogs. Share content builds up over several calls:
 * js4params stores a title, image, link, description or default link one call at a time, or a
 * whole JSON share object. A later js4params call with case 7 turns what was stored into a share
 * popup. js4Android reuses the stored title but takes everything else from its own arguments.
 * Several methods cast the activity, so the host must be a FragmentActivity, and signature() also
 * needs it to implement SignatureFragment.UploadResultListener.
 */
package cn.com.brirovan.interfacejs;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.ShareData;
import cn.com.brirovan.event.CloseBackEvent;
import cn.com.brirovan.fragment.ShareCardDialogFragment;
import cn.com.brirovan.fragment.SignatureFragment;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.LogUtil;

import com.android.dsbridge.DWebView;
import com.android.rxbus.RxBus;
import com.google.gson.Gson;

public class JsBridgeInterface {
    /**
     * Share fields start as empty strings and are never null, because js4params only assigns
     * non-empty content to them. The case 7 fallback overwrites empty ones with defaults, and
     * those defaults then persist for later calls.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareLink = "";
    private String shareImageUrl = "";
    private String defaultLink = "";
    /**
     * Raw JSON stored by case 8. Whether it is empty decides if case 7 shows the parsed shareData
     * or builds a new object from the separate fields.
     */
    String shareJson;
    ShareData shareData;
    private SignatureFragment signatureDialog;


    private Activity activity;
    /**
     * Stays null when the one-argument constructor is used, and is handed to SharePopupHelper as
     * it is.
     */
    private DWebView webView;

    public JsBridgeInterface(Activity ac) {
        this.activity = ac;
    }

    public JsBridgeInterface(Activity ac, DWebView dwv) {
        this.activity = ac;
        this.webView = dwv;
    }

    /**
     * 打开 返回按钮
     */
    @JavascriptInterface
    public void openBackButton() {
        // Only posts an event on the RxBus; whatever subscribes to CloseBackEvent decides how the
        // back button reacts.
        RxBus.getInstance().post(new CloseBackEvent(true));
    }

    /**
     * 关闭 返回按钮
     */
    @JavascriptInterface
    public void closeBackButton() {
        RxBus.getInstance().post(new CloseBackEvent(false));
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void closeWindow() {
        activity.finish();
    }

    /**
     * 切换横竖屏
     */
    @JavascriptInterface
    public void fullscreen() {
        // Any orientation other than portrait, including landscape and undefined, switches to
        // portrait, so repeated calls toggle between the two.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @JavascriptInterface

    public void js4Android(String image_url, String url, String sinaweibo_desc, String share_desc) {
        // 自动补 lang_id 参数
        if (!url.contains("lang_id")) {
            // Runs only when the URL text lacks "lang_id". The value returned by appendQueryParam
            // is concatenated onto url rather than assigned to it.
            url += TextSpanUtils.appendQueryParam(url, "lang_id", TextSpanUtils.getLanguageCode());
        }
        // Adds a sharefrom key, using "&" if a query is already present and "?" otherwise. For
        // example, if url is "a?id=1" after the lang_id step, the Weibo text ends with
        // "a?id=1&sharefrom=Sinaweibo".
        String fromtab = url;
        if (fromtab.contains("?")) {
            fromtab += "&sharefrom=";
        } else {
            fromtab += "?sharefrom=";
        }
        // Local object, separate from the shareData field. Every channel gets the same description
        // and the title stored by js4params, which is empty if none was set; only Weibo gets its
        // own text with the tagged link.
        ShareData shareData = new ShareData();
        shareData.setShare_img(image_url);
        shareData.setShare_desc(share_desc);
        shareData.setShare_desc_WeChatfriend(share_desc);
        shareData.setShare_desc_QQfriend(share_desc);
        shareData.setShare_desc_QQzone(share_desc);
        shareData.setShare_desc_copylink(share_desc);
        shareData.setShare_desc_Sinaweibo(sinaweibo_desc + fromtab + "Sinaweibo");
        shareData.setShare_link(url);
        shareData.setShare_title(shareTitle);
        shareData.setShare_title_WeChatfriend(shareTitle);
        shareData.setShare_title_QQfriend(shareTitle);
        shareData.setShare_title_QQzone(shareTitle);
        shareData.setShare_title_Sinaweibo(shareTitle);
        shareData.setShare_title_copylink(shareTitle);
        SharePopupHelper.createUserSharePopup(activity, webView, shareData, "", "shareNews", false);
    }

    // 与三参数版本处理相同，位置参数不使用
    @JavascriptInterface
    public void js4params(String js_content, int js_case) {
        js4params(js_content, js_case, 0);
    }

    @JavascriptInterface
    public void js4params(String js_content, int js_case, int postion) {

        // Empty content skips the storing switch but not the case 7 check below, so the page can
        // trigger the popup with an empty string.
        if (TextUtils.isEmpty(js_content)) {
            LogUtil.logWithTag("=======>", "params is null");
        } else {

            // Each case number maps to one field, and cases 1 and 6 both set the title. Any other
            // number, including 7, stores nothing here.
            switch (js_case) {
                case 1:
                    LogUtil.logWithTag("=======>111", js_content);
                    shareTitle = js_content;
                    break;
                case 2:
                    LogUtil.logWithTag("=======>222", js_content);
                    shareImageUrl = js_content;
                    break;
                case 3:
                    shareLink = js_content;
                    LogUtil.logWithTag("=======>333", js_content);
                    break;
                case 4:
                    LogUtil.logWithTag("=======>444", js_content);
                    shareDesc = js_content;
                    break;
                case 5:
                    LogUtil.logWithTag("=======>555", js_content);
                    defaultLink = js_content;
                    break;
                case 6:
                    LogUtil.logWithTag("=======>666", js_content);
                    shareTitle = js_content;
                    break;
                case 8:
                    Gson gson = new Gson();
                    shareJson = js_content;
                    LogUtil.logWithTag("=======>888", js_content);
                    // Parsed into the field that case 7 later shows, while the JSON text itself
                    // stays in shareJson and acts as the flag.
                    shareData = gson.fromJson(js_content, ShareData.class);
                    break;
                default:
                    break;
            }
        }



        // Case 7 runs whatever the content is. A JSON stored by case 8 takes priority; otherwise
        // the separate fields are used.
        if (js_case == 7) {
            LogUtil.logWithTag("=======>777", shareJson);
            if (!TextUtils.isEmpty(shareJson)) {
                SharePopupHelper.createUserSharePopup(activity, webView, shareData, "", "shareNews", false);
            } else {
                LogUtil.logWithTag("=======>999", shareJson);
                // Defaults are written back into the fields, so they stay in place for later case
                // 7 calls until js4params replaces them.
                if (TextUtils.isEmpty(shareTitle)) {
                    shareTitle = activity.getString(R.string.app_name);
                }

                if (TextUtils.isEmpty(shareDesc)) {
                    shareDesc = activity.getString(R.string.login_slogn);
                }

                // defaultLink, set by case 5, is used only when no link came through case 3, and
                // it may itself be empty.
                if (TextUtils.isEmpty(shareLink)) {
                    shareLink = defaultLink;
                }
                // 自动补 lang_id 参数
                if (!shareLink.contains("lang_id")) {
                    // Changes the shareLink field itself, not a copy, so the updated link is what
                    // later case 7 calls start from.
                    shareLink += TextSpanUtils.appendQueryParam(shareLink, "lang_id", TextSpanUtils.getLanguageCode());
                }
                String fromtab = shareLink;
                if (fromtab.contains("?")) {
                    fromtab += "&sharefrom=";
                } else {
                    fromtab += "?sharefrom=";
                }
                // This local shadows the shareData field, so the parsed JSON object is left
                // untouched. Unlike in js4Android, the Weibo text here starts with the title
                // rather than a separate description.
                ShareData shareData = new ShareData();
                shareData.setShare_img(shareImageUrl);
                shareData.setShare_desc(shareDesc);
                shareData.setShare_desc_WeChatfriend(shareDesc);
                shareData.setShare_desc_QQfriend(shareDesc);
                shareData.setShare_desc_QQzone(shareDesc);
                shareData.setShare_desc_copylink(shareDesc);
                shareData.setShare_desc_Sinaweibo(shareTitle + fromtab + "Sinaweibo");
                shareData.setShare_link(shareLink);
                shareData.setShare_title(shareTitle);
                shareData.setShare_title_WeChatfriend(shareTitle);
                shareData.setShare_title_QQfriend(shareTitle);
                shareData.setShare_title_QQzone(shareTitle);
                shareData.setShare_title_Sinaweibo(shareTitle);
                shareData.setShare_title_copylink(shareTitle);
                SharePopupHelper.createUserSharePopup(activity, webView, shareData, "", "shareNews", false);
            }

        }


    }

    @JavascriptInterface
    public void shareImage(String image_url, String share_title, String share_share_desc, String share_link) {
        ShareCardDialogFragment fragment = ShareCardDialogFragment.newInstance(image_url, share_title, share_share_desc, share_link);
        // The cast fails at runtime if the host activity is not a FragmentActivity.
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
    }

    @JavascriptInterface
    public void signature() {
        // One dialog instance is kept and reused across calls, and its listener is set again after
        // each show.
        if (signatureDialog == null) {
            signatureDialog = new SignatureFragment();
        }
        signatureDialog.show(((FragmentActivity)activity).getSupportFragmentManager(), "");
        // The host activity must implement UploadResultListener, or this cast throws.
        signatureDialog.setListener((SignatureFragment.UploadResultListener) activity);
    }

}
