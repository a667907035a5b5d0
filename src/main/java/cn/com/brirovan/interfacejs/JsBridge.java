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
    public Context context2;
    private DWebView webView;
    public JsAccountListener context;
    private SignatureFragment signatureDialog;

    public JsBridge(Context context3, DWebView webView) {
        this.context2 = context3;
        this.webView = webView;
    }

    @JavascriptInterface
    public void js_savePhotoToLocal(Object msg, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());

        String json = (String) msg;
        if (!TextUtils.isEmpty(json)) {
            if (context2 instanceof JsNavigationListener) {
                ((JsNavigationListener) context2).savePhoto(json, callback);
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

        ShareData shareData = new Gson().fromJson(json.trim(), ShareData.class);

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
        if (vcName != null && context2 instanceof JsNavigationListener) {
            ((JsNavigationListener) context2).pushNativeVc((String) vcName, callback);
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void pulishFoodClick(Object juid, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());
        if (juid != null && context2 instanceof JsNavigationListener) {
            ((JsNavigationListener) context2).publishFood((String) juid, callback);
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void js_hiddenNavigationBar(Object msg, BridgeCallback<String> callback) {
        JsResultBean jsResultBean = new JsResultBean("0", "失败", new Object());
        if (context2 instanceof JsNavigationListener) {
            String jsonStr = (String) msg;
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            ((JsNavigationListener) context2).hideNavigationBar(jsonStr, callback);
        } else {
            callback.onSuccess(JSON.toJSONString(jsResultBean));
        }
    }

    @JavascriptInterface
    public void goToOpenNotification(Object msg, BridgeCallback<String> callback) {
        if (context2 instanceof JsNavigationListener) {
            ((JsNavigationListener) context2).openNotificationSettings();
        }
    }

    @JavascriptInterface
    public void comment(Object o, final BridgeCallback<String> callback) throws JSONException {
        JSONObject msg = parseJson(o);
        if (context != null) {
            context.comment2(msg, callback);
        }
    }


    @JavascriptInterface
    public void CallLocalShare(Object data) {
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
        String authMsg = buildAuthJson();
        callback.onSuccess(authMsg);
    }

    @JavascriptInterface
    public void env(Object data, BridgeCallback<String> callback) {
        String envMsg = buildEnvJson();
        callback.onSuccess(envMsg);
    }

    @JavascriptInterface
    public void callShareTop2019(Object data, BridgeCallback<String> callback) {
        RankCardDialog.newInstance(data.toString()).show(((FragmentActivity) context2).getSupportFragmentManager(), "");
        LoginStateBean loginStateBean = new LoginStateBean("yes", 1, "成功");
        callback.onSuccess(JSON.toJSONString(loginStateBean));
    }

    @JavascriptInterface
    public void login(Object data, BridgeCallback<String> callback) {
        if (context != null) {
            context.login2(callback);
        }
    }

    @JavascriptInterface
    public void delComment(Object data, final BridgeCallback<String> callback) throws JSONException {
        ReplyDeleteHelper.setCallback(callback);
        JSONObject obj = parseJson(data);
        String is_self = (String) obj.get("is_self");
        String row = "you";
        if (is_self.equals("1")) {
            row = "me";
        }
        AppNavigator.openShowDialog((Activity) context2, obj.get("comment_id") + "", obj.get("comment_type") + "", row, (String) obj.get("comment"));
    }

    @JavascriptInterface
    public void isLogin(Object data, BridgeCallback<String> callback) {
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

    public JSONObject parseJson(Object o) throws JSONException {
        if (o instanceof String) {
            String msg = (String) o;
            return new JSONObject(msg.trim());
        }
        return (JSONObject) o;
    }

    @JavascriptInterface
    public String hideShare(Object page) {
        if (context2 instanceof JsNavigationListener) {
            String p = (String) page;
            if (p.equals("1")) {
                ((JsNavigationListener) context2).hideShareButton();
            } else {
                ((JsNavigationListener) context2).showShareButton();
            }
        }
        return "1";
    }

    @JavascriptInterface
    public void OpenChat(Object o) throws JSONException {
        if (o != null) {
            JSONObject obj = parseJson(o);
            String chatID = (String) obj.get("chatID");
            if (!TextUtils.isEmpty(chatID)) {
                if (!LoginUtil.isLoggedIn()) {
                    Intent intent = new Intent(context2, LoginActivity.class);
                    context2.startActivity(intent);
                } else {
                    Intent intent = new Intent(context2, ConversationDetailActivity.class);
                    intent.putExtra("uid", chatID);
                    context2.startActivity(intent);
                }
            }
        }
    }

    @JavascriptInterface
    public String closeWindow(Object o) {
        ((Activity) context2).finish();
        return "1";
    }

    @JavascriptInterface
    public String deleteAndCloseWindow(Object o) {
        ((Activity) context2).setResult(Activity.RESULT_OK);
        ((Activity) context2).finish();
        return "1";
    }

    @JavascriptInterface
    public String signature(Object o) {
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
        } else {
            if (signatureDialog == null) {
                signatureDialog = new SignatureFragment();
            }
            if (context2 instanceof SignatureFragment.UploadResultListener) {

                signatureDialog.show(((FragmentActivity) context2).getSupportFragmentManager(), "");
                signatureDialog.setListener((SignatureFragment.UploadResultListener) context2);
            }

        }

        return "1";
    }

    @JavascriptInterface
    public String shareImage(Object o) throws JSONException {
        JSONObject obj = parseJson(o);
        ShareCardDialogFragment.newInstance((String) obj.get("backGroundImg"), (String) obj.get("headImg"), (String) obj.get("nickName"), (String) obj.get("QRCodeLink")).show(((FragmentActivity) context2).getSupportFragmentManager(), "");
        return "1";
    }

    @JavascriptInterface
    public String syncEnv(Object o) throws JSONException {
        return buildEnvJson();
    }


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

        JSONObject obj = parseJson(o);
        AlertBox alertBox = new AlertBox();
        alertBox.setType((Integer) obj.get("type"));
        alertBox.setAuth_pic((String) obj.get("auth_pic"));
        alertBox.setButton((String) obj.get("button"));
        alertBox.setDes((String) obj.get("des"));
        alertBox.setLink((String) obj.get("link"));
        alertBox.setName((String) obj.get("name"));
        alertBox.setPic((String) obj.get("pic"));
        alertBox.setReward_integral((String) obj.get("reward_integral"));
        alertBox.setTarge_id((String) obj.get("targe_id"));
        alertBox.setTitle((String) obj.get("title"));
        alertBox.setUse((String) obj.get("use"));

        MyApp.getInstance().setAlertBox(alertBox);
        boolean isFirstStart = CacheHelper.getBoolean(MyApp.getAppContext(), "registerKey", true);
        boolean notify_id = CacheHelper.getBoolean(MyApp.getAppContext(), "notifyId", true);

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
        if (o != null) {
            JSONObject obj = parseJson(o);
            String mini_id = (String) obj.get("mini_id");
            String mini_path = (String) obj.get("mini_path");
            Log.e("aa", "openWxMiniProgram: " + mini_id + mini_path);

            IWXAPI api = WXAPIFactory.createWXAPI(context2, "YOUR_WECHAT_APP_ID");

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

        Map map = new HashMap();
        // 如果判断通知权限是打开的。
        if (NoticeUtil.Checker.isNotificationEnabled(context2)) {
            map.put("isOpen", true);
        } else {
            map.put("isOpen", false);
        }
        callback.onSuccess(JSON.toJSONString(map));
        return JSON.toJSONString(map);

    }

    @JavascriptInterface
    public String openBackButton(Object o) {
        RxBus.getInstance().post(new CloseBackEvent(true));
        return "1";
    }

    @JavascriptInterface
    public String closeBackButton(Object o) {
        RxBus.getInstance().post(new CloseBackEvent(false));
        return "1";
    }

    public void setCallback(JsAccountListener jsAccount) {
        context = jsAccount;
    }

    public interface JsAccountListener {
        void comment2(JSONObject msg, BridgeCallback<String> callback);

        void login2(BridgeCallback<String> callback);
    }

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
