/*
 * Exposes native app features to pages loaded in a DWebView. Each @JavascriptInterface method
 * takes the page's argument, usually a JSON string or JSONObject normalized by parseJson. It then
 * either answers through the BridgeCallback with a fastjson-serialized result bean or returns "1"
 * synchronously. Screen-level work is delegated by casting context to JsNavigationListener,
 * FragmentActivity or Activity, while comment and login go to the JsAccountListener registered
 * through setCallback. Other calls read shared state in MyApp (user info, token, uuid) or post
 * RxBus events for other components to handle.
 */
package cn.com.brirovan.interfacejs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.bean.AppParamBean;
import cn.com.brirovan.bean.LoginStateBean;
import cn.com.brirovan.bean.ShareData;
import cn.com.brirovan.bean.UserInfoJsBean;
import cn.com.brirovan.event.CloseBackEvent;
import cn.com.brirovan.event.OrderNotifyEvent;
import cn.com.brirovan.fragment.RankCardDialog;
import cn.com.brirovan.fragment.ShareCardDialogFragment;
import cn.com.brirovan.fragment.SignatureFragment;
import cn.com.brirovan.fucation.bean.JsResultBean;
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity;
import cn.com.brirovan.fucation.util.NoticeUtil;
import cn.com.brirovan.util.AppConstants;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.ListItem;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ReplyDeleteHelper;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.ToastHelper;

import com.alibaba.fastjson.JSON;
import com.android.dsbridge.BridgeCallback;
import com.android.dsbridge.DWebView;
import com.android.rxbus.RxBus;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Host screen. Many methods cast it to Activity, FragmentActivity or one of the listener
     * interfaces, so which bridge calls work depends on what the host class implements.
     */
    public Context context;
    private DWebView webView;
    /**
     * Receives comment and login requests. It stays null until setCallback is called, and while it
     * is null those two bridge calls do nothing.
     */
    public JsAccountListener accountListener;
    /**
     * Created lazily on the first signature call made while a token exists, then reused, so the
     * same fragment instance is shown on later calls.
     */
    private SignatureFragment signatureDialog;

    public JsBridge(Context context, DWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void js_savePhotoToLocal(Object msg, BridgeCallback<String> callback) {
        // Default result that is sent only when the page passes an empty string; otherwise the
        // host's savePhoto gets the callback and answers it. msg is cast to String, so a
        // JSONObject argument throws ClassCastException.
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());

        String json = (String) msg;
        if (!TextUtils.isEmpty(json)) {
            if (context instanceof JsNavigationListener) {
                ((JsNavigationListener) context).savePhoto(json, callback);
            }
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void js_callNativeShareSDK(Object msg, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());

        String json = (String) msg;
        if (TextUtils.isEmpty(json)) {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
            return;
        }

        // Gson parses the trimmed string into ShareData, and its shareSDKPlatformType field
        // selects the ShareHelper channel in the switch below.
        ShareData shareData = new Gson().fromJson(json.trim(), ShareData.class);

        // One listener is shared by every channel. platformType "1" gives a success result, "0"
        // and any other value each show their own toast and give a code "0" result. The page gets
        // exactly one JSON reply per share outcome.
        ShareHelper.ShareResultListener resultListener = new ShareHelper.ShareResultListener() {
            @Override
            public void onShareResult(String platformType) {
                JsResultBean jsResultBean;
                if ("1".equals(platformType)) {
                    ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.sharesuc));
                    jsResultBean = new JsResultBean("1", "成功", new Object());
                } else if ("0".equals(platformType)) {
                    ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.shareclose));
                    jsResultBean = new JsResultBean("0", "失败", new Object());
                } else {
                    ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
                    jsResultBean = new JsResultBean("0", "失败", new Object());
                }
                callback.onSuccess(JSON.toJSONString(jsResultBean));
            }
        };

        // Five platform codes are handled, each calling a different ShareHelper method with the
        // same listener; any other code starts no share.
        switch (shareData.shareSDKPlatformType) {
            case "1":
                ShareHelper.shareToSinaWeiboWithListener(shareData, "", "newsType", resultListener);
                break;
            case "6":
                ShareHelper.shareToQZoneWithListener(shareData, "", "newsType", resultListener);
                break;
            case "22":
                ShareHelper.shareToWechatWithListener(shareData, "", "newsType", resultListener);
                break;
            case "23":
                ShareHelper.shareToWechatMomentsWithListener(shareData, "", "newsType", resultListener);
                break;
            case "24":
                ShareHelper.shareToQQWithListener(shareData, "", "newsType", resultListener);
                break;
        }

    }

    @JavascriptInterface
    public void jsPushNativeVc(Object vcName, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());
        // Delegates only when a name is given and the host implements JsNavigationListener; in
        // that case the host answers the callback, otherwise the failure result is sent here.
        if (vcName != null && context instanceof JsNavigationListener) {
            ((JsNavigationListener) context).pushNativeVc((String) vcName, callback);
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void pulishFoodClick(Object juid, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());
        // Same gate as jsPushNativeVc: the id is cast to String and handed to the host's
        // publishFood, which owns the reply.
        if (juid != null && context instanceof JsNavigationListener) {
            ((JsNavigationListener) context).publishFood((String) juid, callback);
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void js_hiddenNavigationBar(Object msg, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());
        // The failure result is sent only when the host lacks JsNavigationListener; for a host
        // that has it, the JSON string goes to hideNavigationBar together with the callback.
        if (context instanceof JsNavigationListener) {
            String jsonStr = (String) msg;
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            ((JsNavigationListener) context).hideNavigationBar(jsonStr, callback);
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void goToOpenNotification(Object msg, BridgeCallback<String> callback) {
        if (context instanceof JsNavigationListener) {
            ((JsNavigationListener) context).openNotificationSettings();
        }
    }

    @JavascriptInterface
    public void comment(Object o, final BridgeCallback<String> callback) throws JSONException {
        // parseJson accepts a raw JSON string or an existing JSONObject; the parsed object and the
        // callback both go to comment2, which is responsible for replying.
        JSONObject msg = parseJson(o);
        if (accountListener != null) {
            accountListener.comment2(msg, callback);
        }
    }


    @JavascriptInterface
    public void CallLocalShare(Object data) {
        // Posted to the WebView's thread because bridge methods are invoked on a background thread
        // and WebView must be driven from its own thread. Each script reads one value from the
        // page (location, title or a share field) and hands it back through
        // window.js4Android.js4params with an index.
        webView.post(() -> {
        webView.loadUrl("javascript:window.js4Android.js4params(location.href,5,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareDesc').value,4,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareLink').value,3,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareImg').value,2,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.title,1,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareTitle').value,6,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareContent').value,8,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(000,7,1)");
        });
    }

    @JavascriptInterface
    public void getAuth(Object data, BridgeCallback<String> callback) {
        // Replies with buildAuthJson's payload, whose success flag depends on whether
        // MyApp.userInfo has a uid.
        String authMsg = buildAuthJson();
        callback.onSuccess(authMsg);
    }

    @JavascriptInterface
    public void env(Object data, BridgeCallback<String> callback) {
        // Same payload as syncEnv, delivered through the callback instead of as a return value.
        String envMsg = buildEnvJson();
        callback.onSuccess(envMsg);
    }

    @JavascriptInterface
    public void callShareTop2019(Object data, BridgeCallback<String> callback) {
        // data.toString() becomes the dialog argument. The fixed success bean is sent right after
        // show is called, not when the dialog closes.
        RankCardDialog.newInstance(data.toString()).show(((FragmentActivity) context).getSupportFragmentManager(), "");
        LoginStateBean loginStateBean = new LoginStateBean("yes", 1, "成功");
        callback.onSuccess(JSON.toJSONString(loginStateBean));
    }

    @JavascriptInterface
    public void login(Object data, BridgeCallback<String> callback) {
        if (accountListener != null) {
            accountListener.login2(callback);
        }
    }

    @JavascriptInterface
    public void delComment(Object data, final BridgeCallback<String> callback) throws JSONException {
        // The callback is stored in ReplyDeleteHelper rather than answered here; this method
        // itself never calls it.
        ReplyDeleteHelper.setCallback(callback);
        JSONObject json = parseJson(data);
        String is_self = (String) json.get("is_self");
        // row becomes "me" only when is_self is exactly "1"; any other string gives "you". is_self
        // must be a string field or the cast throws.
        String row = "you";
        if (is_self.equals("1")) {
            row = "me";
        }
        // comment_id and comment_type are concatenated with "" so numeric JSON values arrive as
        // strings, while comment must already be a string.
        AppNavigator.openShowDialog((Activity) context, json.get("comment_id") + "", json.get("comment_type") + "", row, (String) json.get("comment"));
    }

    @JavascriptInterface
    public void isLogin(Object data, BridgeCallback<String> callback) {
        // A non-empty uid means logged in. Both branches build the same bean shape and differ only
        // in success flag, code and is_login (1 or 0). buildAuthJson tests only for null, so an
        // empty uid counts as logged out here but not there.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            LoginStateBean loginStateBean = new LoginStateBean("no", 0, "失败");
            LoginStateBean.LoginStateData loginStateData = new LoginStateBean.LoginStateData();
            loginStateData.setIs_login(0);
            loginStateBean.setData(loginStateData);
            callback.onSuccess(JSON.toJSONString(loginStateBean));
        } else {
            LoginStateBean loginStateBean = new LoginStateBean("yes", 1, "成功");
            LoginStateBean.LoginStateData loginStateData = new LoginStateBean.LoginStateData();
            loginStateData.setIs_login(1);
            loginStateBean.setData(loginStateData);
            callback.onSuccess(JSON.toJSONString(loginStateBean));
        }
    }

    /**
     * Strings are trimmed and parsed, so malformed text throws JSONException. Any other object is
     * cast to JSONObject, so a different type throws ClassCastException, and null yields null.
     */
    public JSONObject parseJson(Object o) throws JSONException {
        if (o instanceof String) {
            String msg = (String) o;
            return new JSONObject(msg.trim());
        }
        return (JSONObject) o;
    }

    @JavascriptInterface
    public String hideShare(Object page) {
        // Only the exact string "1" hides the share button and any other value shows it. "1" is
        // returned whether or not the host implements the listener.
        if (context instanceof JsNavigationListener) {
            String p = (String) page;
            if (p.equals("1")) {
                ((JsNavigationListener) context).hideShareButton();
            } else {
                ((JsNavigationListener) context).showShareButton();
            }
        }
        return "1";
    }

    @JavascriptInterface
    public void OpenChat(Object o) throws JSONException {
        // Needs a non-empty chatID string. A logged-out user is sent to LoginActivity instead of
        // the conversation, and the chat id is not passed along.
        if (o != null) {
            JSONObject json = parseJson(o);
            String chatID = (String) json.get("chatID");
            if (!TextUtils.isEmpty(chatID)) {
                if (!LoginUtil.isLoggedIn()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ConversationDetailActivity.class);
                    intent.putExtra("uid", chatID);
                    context.startActivity(intent);
                }
            }
        }
    }

    @JavascriptInterface
    public String closeWindow(Object o) {
        ((Activity) context).finish();
        return "1";
    }

    /**
     * Differs from closeWindow only by setting RESULT_OK before finishing, so a caller that
     * started this screen for a result can tell the two kinds of close apart.
     */
    @JavascriptInterface
    public String deleteAndCloseWindow(Object o) {
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
        return "1";
    }

    @JavascriptInterface
    public String signature(Object o) {
        // Without a token this call only initializes the OSS client and opens no dialog.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
        } else {
            if (signatureDialog == null) {
                signatureDialog = new SignatureFragment();
            }
            // The dialog is shown only when the host implements UploadResultListener; the host is
            // set as listener right after show and receives the upload result.
            if (context instanceof SignatureFragment.UploadResultListener) {

                signatureDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                signatureDialog.setListener((SignatureFragment.UploadResultListener) context);
            }

        }

        return "1";
    }

    @JavascriptInterface
    public String shareImage(Object o) throws JSONException {
        JSONObject json = parseJson(o);
        // All four fields must be present string values; JSONObject.get throws for a missing key
        // and the casts throw for other types.
        ShareCardDialogFragment.newInstance((String) json.get("backGroundImg"), (String) json.get("headImg"), (String) json.get("nickName"), (String) json.get("QRCodeLink")).show(((FragmentActivity) context).getSupportFragmentManager(), "");
        return "1";
    }

    @JavascriptInterface
    public String syncEnv(Object o) throws JSONException {
        // Synchronous variant of env, for pages that want the value returned directly.
        return buildEnvJson();
    }


    /**
     * Collects device and session fields. wifi is 1 only when ListItem reports network type 1,
     * model and OS version fall back to "UNKNOWN", and plant is always 4. authorization is "Bearer
     * " plus the stored auth token, so a token abc gives "Bearer abc".
     */
    public String buildEnvJson() {
        AppParamBean appParam = new AppParamBean("yes", 1, "成功");
        AppParamBean.Data data = new AppParamBean.Data();
        data.setUnique_id(MyApp.getInstance().getUuid());
        data.setAuthorization("Bearer " + MyApp.userInfo.getAuth_token());
        data.setVersion(MyApp.getVersionName());
        data.setLang(LanguageUtil.getLocaleLanguage());
        data.setWifi(ListItem.getInstance(MyApp.getInstance()).getNetworkType() == 1 ? 1 : 0);
        String model = Build.MODEL;
        data.setModel(model == null ? "UNKNOWN" : model);
        String osVersion = Build.VERSION.RELEASE;
        data.setOs_version(osVersion != null ? osVersion : "UNKNOWN");
        data.setPlant(4);
        appParam.setData(data);
        if (TextUtils.isEmpty(JSON.toJSONString(data))) {
            return JSON.toJSONString(new AppParamBean("no", 0, "失败"));
        }
        return JSON.toJSONString(appParam);
    }


    public String buildAuthJson() {
        UserInfoJsBean authBean = new UserInfoJsBean();
        // In the logged-in branch the shared MyApp.userInfo is modified before it is serialized.
        // head_pic, user_icon_list and authorization are filled from the other getters so the page
        // sees those keys.
        if (MyApp.userInfo.getUid() == null) {
            authBean.setSuccess("no");
            authBean.setCode(0);
            authBean.setMessage("用户未登陆");
        } else {
            authBean.setSuccess("yes");
            authBean.setCode(1);
            authBean.setMessage("成功");
            MyApp.userInfo.setHead_pic(MyApp.userInfo.getHeadpic());
            MyApp.userInfo.setUser_icon_list(MyApp.userInfo.getUsericonlist());
            MyApp.userInfo.setAuthorization("Bearer " + MyApp.userInfo.getAuth_token());
            authBean.setData(MyApp.userInfo);
        }
        return JSON.toJSONString(authBean);
    }

    @JavascriptInterface
    public String alertBox(Object o) throws JSONException {

        // type must be an Integer and every other field a string, and each key must be present,
        // since JSONObject.get throws JSONException for a missing key.
        JSONObject json = parseJson(o);
        AlertBox alertBox = new AlertBox();
        alertBox.setType((Integer) json.get("type"));
        alertBox.setAuth_pic((String) json.get("auth_pic"));
        alertBox.setButton((String) json.get("button"));
        alertBox.setDes((String) json.get("des"));
        alertBox.setLink((String) json.get("link"));
        alertBox.setName((String) json.get("name"));
        alertBox.setPic((String) json.get("pic"));
        alertBox.setReward_integral((String) json.get("reward_integral"));
        alertBox.setTarge_id((String) json.get("targe_id"));
        alertBox.setTitle((String) json.get("title"));
        alertBox.setUse((String) json.get("use"));

        // The box is stored in MyApp before the filter below, so a type that is not posted still
        // replaces the stored box.
        MyApp.getInstance().setAlertBox(alertBox);
        // Both flags default to true when they have never been stored.
        boolean isFirstStart = CacheHelper.getBoolean(MyApp.getAppContext(), "registerKey", true);
        boolean notify_id = CacheHelper.getBoolean(MyApp.getAppContext(), "notifyId", true);

        // Types 18, 181 and 1 are never posted, and 180 is posted only while registerKey is still
        // true. When notifyId is false, types 2, 3, 4, 6, 7, 45 and 46 are also held back. For
        // example, type 3 posts with notifyId true and does not with false. A box that passes sets
        // AppConstants.isDebugFlag and is posted as an OrderNotifyEvent.
        if (!(alertBox.getType() == 180 && !isFirstStart)
                && (!(alertBox.getType() == 18))
                && (!(alertBox.getType() == 181))
                && (!(alertBox.getType() == 1))) {
            if ((notify_id) || ((!(alertBox.getType() == 2))
                    && (!(alertBox.getType() == 3))
                    && (!(alertBox.getType() == 4))
                    && (!(alertBox.getType() == 6))
                    && (!(alertBox.getType() == 7))
                    && (!(alertBox.getType() == 46))
                    && (!(alertBox.getType() == 45)))) {
                AppConstants.isDebugFlag = true;
                RxBus.getInstance().post(new OrderNotifyEvent((alertBox)));
            }
        }
        return "1";
    }

    @JavascriptInterface
    public void openWxMiniProgram(Object o) throws JSONException {
        // mini_id and mini_path must be present string fields. The release build of the mini
        // program is launched, or a toast is shown when WeChat is not installed.
        if (o != null) {
            JSONObject json = parseJson(o);
            String mini_id = (String) json.get("mini_id");
            String mini_path = (String) json.get("mini_path");
            Log.e("aa", "openWxMiniProgram: " + mini_id + mini_path);

            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // 填小程序原始id
            req.userName = mini_id;
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果
            req.path = mini_path;
            /*
             * 可选打开 开发版，体验版和正式版
             */
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.product_no_wx));
            }
        }
    }

    /**
     * 返回通知权限是否已打开。
     */
    @JavascriptInterface
    public String whetherTheNotificationIsOn(Object o, BridgeCallback<String> callback) throws JSONException {

        // The same {"isOpen": true or false} JSON is both sent through the callback and returned,
        // so the page can read it either way.
        Map map = new HashMap();
        // 如果判断通知权限是打开的。
        if (NoticeUtil.Checker.isNotificationEnabled(context)) {
            map.put("isOpen", true);
        } else {
            map.put("isOpen", false);
        }
        callback.onSuccess(JSON.toJSONString(map));
        return JSON.toJSONString(map);

    }

    @JavascriptInterface
    public String openBackButton(Object o) {
        // Posts CloseBackEvent(true), while closeBackButton posts false; RxBus subscribers decide
        // what to do with the flag.
        RxBus.getInstance().post(new CloseBackEvent(true));
        return "1";
    }

    @JavascriptInterface
    public String closeBackButton(Object o) {
        RxBus.getInstance().post(new CloseBackEvent(false));
        return "1";
    }

    /**
     * Replaces any earlier listener. It must be called before the page calls comment or login, or
     * those calls are dropped.
     */
    public void setCallback(JsAccountListener jsAccount) {
        accountListener = jsAccount;
    }

    /**
     * Implementations receive the callback and must reply themselves, because JsBridge sends no
     * reply for these calls.
     */
    public interface JsAccountListener {
        void comment2(JSONObject msg, BridgeCallback<String> callback);

        void login2(BridgeCallback<String> callback);
    }

    /**
     * Implemented by the hosting Activity. Methods that take a callback must answer it, since
     * JsBridge sends nothing itself when it delegates to them.
     */
    public interface JsNavigationListener {
        void showShareButton();

        void hideShareButton();

        void openNotificationSettings();

        void publishFood(String json, BridgeCallback<String> callback);

        void hideNavigationBar(String json, BridgeCallback<String> callback);

        void pushNativeVc(String vcName, BridgeCallback<String> callback);

        void savePhoto(String json, BridgeCallback<String> callback);
    }
}
