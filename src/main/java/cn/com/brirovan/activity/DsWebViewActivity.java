/*
 * Hosts a web page in a bridge-enabled WebView and connects it to native screens, login, photo
 * picking, image saving, sharing and payment checks. onCreate subscribes to bus events, binds
 * views, reads the page address from the intent, then configures and loads the WebView. Bridge
 * calls from the page, such as login2, publishFood and savePhoto, store their callback or data in
 * fields and start another screen; onActivityResult later reads those fields and answers the page.
 * Pending file-chooser callbacks, the login callback and the publish data are shared state between
 * the bridge calls and the activity results. Payment results arrive either as a bus event or
 * through a stored flag checked in onResume, and both paths end in notifyPayFinished.
 */
package cn.com.brirovan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.bean.PublishFoodData;
import cn.com.brirovan.bean.UserInfoJsBean;
import cn.com.brirovan.event.CloseBackEvent;
import cn.com.brirovan.event.WXPayFicEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.fragment.SignatureFragment;
import cn.com.brirovan.fucation.bean.JsResultBean;
import cn.com.brirovan.fucation.util.NoticeUtil;
import cn.com.brirovan.interfacejs.JsBridge;
import cn.com.brirovan.model.BrandAuth;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.RequestUtil;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.WebViewUtil;

import com.alibaba.fastjson.JSON;
import com.android.albumlcc.utils.FileNameUtils;
import com.android.dsbridge.DWebView;
import com.android.dsbridge.BridgeCallback;
import com.android.dsbridge.BridgeHandler;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DsWebViewActivity extends BaseActivity implements View.OnClickListener, SignatureFragment.UploadResultListener, JsBridge.JsNavigationListener {

    /**
     * Request code for the photo picker; the matching branch in onActivityResult checks this same
     * value to answer a pending file chooser.
     */
    private static final int REQUEST_PICK_PHOTO = 3;
    private RelativeLayout actionBar;
    private ImageView closeButton;
    private TextView titleView;
    private ImageView backButton;
    private ImageView shareButton;
    private FrameLayout fullVideoContainer;
    private DWebView webView;
    /**
     * Page address after parseUrlParams adds its nocache parameter; onBackPressed and the back
     * button compare the WebView's current URL against this exact string.
     */
    private String url;
    /**
     * Set by publishFood and read when an activity result with code 300 arrives, so it keeps only
     * the most recent publish request.
     */
    private PublishFoodData publishFoodData;
    /**
     * Kept from onShowCustomView so onHideCustomView can tell the WebView that the fullscreen view
     * has been dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Login callback stored by login2 and answered in onActivityResult for request code 101.
     */
    private BridgeCallback<String> jsCallback;
    private Subscription wxPaySubscription;
    private Subscription closeBackSubscription;
    /**
     * Only one of the two chooser callbacks is normally set: the single-Uri form comes from the
     * openFileChooser overloads and the array form from onShowFileChooser.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private ValueCallback<Uri[]> fileUploadCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews, and bindViews must run before parseUrlParams
        // because that method changes the visibility of the share button and the action bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ds_web_view);
        setWhiteStatusBar();
        registerRxBus();

        bindViews();
        parseUrlParams();
        setupWebView();
    }

    public void bindViews() {
        closeButton = (ImageView) findViewById(R.id.DWebView_img_close);
        titleView = (TextView) findViewById(R.id.DWebView_title);
        backButton = (ImageView) findViewById(R.id.DWebView_img_back);
        shareButton = (ImageView) findViewById(R.id.DWebView_bt_share);
        fullVideoContainer = (FrameLayout) findViewById(R.id.DWebView_full_video);
        webView = (DWebView) findViewById(R.id.DWebViewId);
        actionBar = (RelativeLayout) findViewById(R.id.DWebView_actionbar);
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    public void parseUrlParams() {
        url = this.getIntent().getStringExtra("url");
        LogUtil.logWithTag("Mira=====>", url);
        // When there is no address, the layout's default visibility stays unchanged and
        // setupWebView returns before loading anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The substring test only gates the parameter lookup, so the value decides the result: "1"
        // hides the button and any other value shows it. An address that lacks the substring
        // leaves the layout default.
        if (url.contains("hideShare")) {
            if ("1".equals(CardTypeUtils.getUrlParam(url, "hideShare"))) {
                shareButton.setVisibility(View.GONE);
            } else {
                shareButton.setVisibility(View.VISIBLE);
            }
        }
        if (url.contains("hiddenNavi")) {
            if ("1".equals(CardTypeUtils.getUrlParam(url, "hiddenNavi"))) {
                actionBar.setVisibility(View.GONE);
            } else {
                actionBar.setVisibility(View.VISIBLE);
            }
        }

        // The timestamp makes every opening a distinct URL. For example, "a.html" becomes
        // "a.html?nocache=" plus the current time in milliseconds, and "a.html?x=1" gets
        // "&nocache=..." instead. An address that already carries nocache= is left as it is.
        if (!url.contains("nocache=")) {
            if (url.contains("?")) {
                url += "&nocache=" + System.currentTimeMillis();
            } else {
                url += "?nocache=" + System.currentTimeMillis();
            }
        }
    }

    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // The chrome client handles fullscreen video, file choosers, permission requests and title
        // changes for the page.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                // The orientation is flipped again on hide, reversing the flip made in
                // onShowCustomView, and the WebView is shown again once the fullscreen container
                // has been emptied.
                toggleOrientation();
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                webView.setVisibility(View.VISIBLE);
                fullVideoContainer.removeAllViews();
                fullVideoContainer.setVisibility(View.GONE);
                super.onHideCustomView();
            }

            // WebChromeClient declares no openFileChooser, so these three overloads are not
            // overrides. Each one stores the single-Uri callback and opens the same picker that
            // onShowFileChooser uses.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileUploadCallback = uploadMsg;
                openCameraPicker();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                fileUploadCallback = uploadMsg;
                openCameraPicker();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                fileUploadCallback = uploadMsg;
                openCameraPicker();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this callback will be answered later,
                // either in onActivityResult or in cancelFileChooser.
                fileUploadCallbacks = filePathCallback;
                openCameraPicker();
                return true;
            }

            @Override
            public void onPermissionRequest(final PermissionRequest permissionRequest) {
                // Only resources that pass the host and type filter in allowedWebResources are
                // granted. An empty result denies the whole request at once.
                final String[] allowedResources = allowedWebResources(permissionRequest);
                if (allowedResources.length == 0) {
                    permissionRequest.deny();
                    return;
                }
                // From Android M on, the camera runtime permission must be held before the page
                // can be granted video capture. Earlier versions grant at install time, so the
                // page is granted directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtil.Companion.requestPermissionsWithNotice(DsWebViewActivity.this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            permissionRequest.grant(allowedResources);
                        }

                        @Override
                        public void onDenied() {
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    permissionRequest.grant(allowedResources);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // The close button shows only while the WebView has history to go back through. It
                // is updated on each title change, which happens on each page load.
                if (view.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(t)) {
                    titleView.setText(t);
                } else {
                    titleView.setText("");
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Fullscreen video hides the WebView and moves the player view into the separate
                // container, flipping the orientation as it goes in.
                toggleOrientation();
                webView.setVisibility(View.GONE);
                fullVideoContainer.setVisibility(View.VISIBLE);
                fullVideoContainer.addView(view);
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }
        };

        webView.setWebChromeClient(webChromeClient);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String userAgentString = webSettings.getUserAgentString();

        // Example: with version name 2.3, the agent becomes "BRIROVAN/2.3 " followed by the
        // default agent and then " _dsbridge".
        userAgentString = "BRIROVAN/" + MyApp.getVersionName() + " " + userAgentString + " _dsbridge";
        webSettings.setUserAgentString(userAgentString);
        // Cookies are synced only for addresses containing one of the two domain substrings.
        // onResume repeats the same check.
        if (!TextUtils.isEmpty(url) && (url.contains("brirovan") || url.contains("mingchu"))) {
            MyApp.syncCookies(this, this.url);
        }

        // Registers the bridge object under the default namespace so the page can call its
        // methods. This activity receives the navigation callbacks through the
        // JsNavigationListener interface.
        JsBridge jsBridge = new JsBridge(this, webView);
        webView.addJavascriptObject(jsBridge, null);
        jsBridge.setCallback(new JsBridge.JsAccountListener() {
            @Override
            public void login2(BridgeCallback<String> handler) {
                // The handler is stored right after the login screen is started. The login result
                // comes back through onActivityResult and is answered there.
                startLoginForResult(101);
                jsCallback = handler;
            }

            @Override
            public void comment2(JSONObject object, BridgeCallback<String> handler) {

            }
        });

        WebViewUtil.initDWebView(webView, this);

        // The bridge and settings are already set up, so an empty address leaves a configured but
        // blank WebView.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> headersMap = new HashMap<>();
        // Any locale string containing "en" is sent as "en-us". Any other locale string is passed
        // through unchanged in the lang header.
        if (LanguageUtil.getLocaleLanguage().contains("en")) {
            headersMap.put("lang", "en-us");
        } else {
            headersMap.put("lang", LanguageUtil.getLocaleLanguage());
        }
        // Each load runs the JSHookAop call first and then the WebView's own loadUrl with the same
        // arguments. The same pairing repeats in callJsShareParams and onActivityResult.
        JSHookAop.loadUrl(webView, url, headersMap);
        webView.loadUrl(url, headersMap);
    }

    @Override
    public void pushNativeVc(String data, final BridgeCallback<String> handler) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // The JSON is parsed on the calling thread, and only the routing step moves to the UI
        // thread. Empty data returns without calling the handler.
        final PublishFoodData publishFoodData = new Gson().fromJson(data.trim(), PublishFoodData.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareFoodData(publishFoodData);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.DWebView_img_close:
                finish();
                break;
            case R.id.DWebView_img_back:
                if (webView.canGoBack()) {
                    // Same rule as onBackPressed: at the starting URL the activity handles back,
                    // and on any other page the WebView steps back one page.
                    if (webView.getUrl().equals(url)) {
                        onBackPressed();
                    } else {
                        webView.goBack();
                    }
                } else {
                    onBackPressed();
                }

                break;

            case R.id.DWebView_bt_share:
                if (webView == null) {
                    return;
                }
                // Posting to the WebView queues the share scripts behind any pending WebView work
                // on the UI thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        requestShareParams();
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(url) && (url.contains("brirovan") || url.contains("mingchu"))) {
            MyApp.syncCookies(this, this.url);
        }

        // The flag is set elsewhere before a payment starts. Both outcomes of checkWxPayResult
        // clear it, so the order is queried only once per payment.
        if (CacheHelper.getBoolean(this, "hasPay4", false)) {
            checkWxPayResult();
        }
        webView.onResume();
    }

    private void shareFoodData(PublishFoodData publishFoodData) {
        // Routing uses the des, skuid and link fields of the parsed page data.
        AppNavigator.handleRoute(publishFoodData.des, publishFoodData.skuid, publishFoodData.link, this);
    }

    @Override
    public void savePhoto(final String data, final BridgeCallback<String> handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                saveImageWithPermission(data, handler);
            }
        });
    }

    @Override
    public void hideNavigationBar(final String data, final BridgeCallback<String> handler) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNavigationVisible(data, handler);
            }
        });
    }

    @Override
    public void publishFood(final String data, final BridgeCallback<String> handler) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // Stored in the field rather than a local so that the code-300 branch of onActivityResult
        // can use it after the camera screen returns.
        publishFoodData = new Gson().fromJson(data.trim(), PublishFoodData.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openPublish();
            }
        });
    }

    @Override
    public void showShareButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showShareButton2();
            }
        });
    }

    @Override
    public void hideShareButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideShareButton2();
            }
        });
    }

    @Override
    public void openNotificationSettings() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkNotice();
            }
        });
    }

    private void checkNotice() {
        NoticeUtil.Checker.checkNotice(this);
    }

    private void showShareButton2() {
        shareButton.setVisibility(View.VISIBLE);
    }

    private void hideShareButton2() {
        shareButton.setVisibility(View.GONE);
    }

    /**
     * Data "1" hides the action bar and any other value shows it. The page always gets a reply
     * with code "1" and an empty map.
     */
    private void setNavigationVisible(String data, final BridgeCallback handler) {
        HashMap<String, Object> map = new HashMap<>();
        if ("1".equals(data)) {
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setVisibility(View.VISIBLE);
        }
        handler.onSuccess(JSON.toJSONString(new JsResultBean("1", "成功", map)));
    }

    private void openPublish() {
        AppNavigator.pickCameraPhoto(this);
    }

    /**
     * Carries the page data and bridge handler into the permission callback, so saveImage runs
     * with them only after storage access has been granted.
     */
    class PermissionListener implements PermissionUtil.PermissionCallback {
        private final String data;
        private final BridgeCallback handler;

        PermissionListener(String data, BridgeCallback handler) {
            this.data = data;
            this.handler = handler;
        }

        @Override
        public void onSuccess() {
            saveImage(data, handler);
        }

        @Override
        public void onDenied() {
            ToastHelper.showThrottledTextToast(appContext.getString(R.string.permmission_write));
        }
    }

    private void saveImage(final String data, final BridgeCallback handler) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Data URLs are decoded and saved directly. Any other string is treated as an address for
        // Glide to download. If decoding fails, only a toast is shown and the handler gets no
        // reply.
        if (data.startsWith("data:image/")) {
            try {
                CardTypeUtils.saveBase64Image(this, data);
                handler.onSuccess(JSON.toJSONString(new JsResultBean("1", "成功", new Object())));
            } catch (Exception e) {
                Toast.makeText(appContext, "图片解析失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // RGB_565 decoding uses two bytes per pixel instead of the four used by ARGB_8888. The
            // save target is named from the source address by FileNameUtils.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(appContext)
                    .asBitmap().format(DecodeFormat.PREFER_RGB_565);
            requestBuilder.load(data).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull @NotNull Bitmap bitmap, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                    String fileFolder = FileNameUtils.getFileName(data);
                    String name = fileFolder;
                    CardTypeUtils.saveBitmap(DsWebViewActivity.this, name, bitmap);
                    JsResultBean jsResultBean = new JsResultBean("1", "成功", new Object());
                    handler.onSuccess(JSON.toJSONString(jsResultBean));
                }
            });
        }
    }

    private void requestShareParams() {
        callJsShareParams();
    }

    /**
     * Sends eight scripts, each passing one page value, such as the location, the title or a share
     * field's value, to window.js4Android.js4params along with an index. The page side then
     * delivers the results through that bridge object.
     */
    public void callJsShareParams() {
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(location.href,5)");
        webView.loadUrl("javascript:window.js4Android.js4params(location.href,5)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(document.getElementById('shareDesc').value,4)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareDesc').value,4)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(document.getElementById('shareLink').value,3)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareLink').value,3)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(document.getElementById('shareImg').value,2)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareImg').value,2)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(document.title,1)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.title,1)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(document.getElementById('shareTitle').value,6)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareTitle').value,6)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(document.getElementById('shareContent').value,8)");
        webView.loadUrl("javascript:window.js4Android.js4params(document.getElementById('shareContent').value,8)");
        JSHookAop.loadUrl(webView, "javascript:window.js4Android.js4params(000,7)");
        webView.loadUrl("javascript:window.js4Android.js4params(000,7)");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and stripped of JavaScript and clients before
        // destroy. Setting the field to null afterwards makes the null check in onClick skip a
        // destroyed view.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Both subscriptions are created together in registerRxBus, so the first one's null test
        // gates releasing both.
        if (wxPaySubscription != null) {
            wxPaySubscription.unsubscribe();
            closeBackSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 reloads the stored address with headers from RequestUtil whatever the result
        // code is, since this branch comes before every resultCode test.
        if (requestCode == 200) {
            HashMap<String, String> headersMap = RequestUtil.buildRequestHeaders();
            JSHookAop.loadUrl(webView, url, headersMap);
            webView.loadUrl(url, headersMap);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Builds the login reply for the page. The head picture and icon list are copied onto
            // their other fields, and the token is prefixed with "Bearer " before the whole user
            // object is sent as JSON.
            UserInfoJsBean userJsBean = new UserInfoJsBean();
            userJsBean.setSuccess("yes");
            userJsBean.setCode(1);
            userJsBean.setMessage("成功");
            MyApp.userInfo.setHead_pic(MyApp.userInfo.getHeadpic());
            MyApp.userInfo.setUser_icon_list(MyApp.userInfo.getUsericonlist());
            MyApp.userInfo.setAuthorization("Bearer " + MyApp.userInfo.getAuth_token());
            userJsBean.setData(MyApp.userInfo);
            jsCallback.onSuccess(JSON.toJSONString(userJsBean));
        } else if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // Only the first selected path is used. It is appended to the app-wide compress list,
            // and the file Uri is then built from that list's first entry.
            ArrayList<String> picList = data.getStringArrayListExtra("select_photo_list");
            if (picList == null || picList.size() == 0) return;
            String picadress = picList.get(0);
            MyApp.getInstance().getPicCompresses().add(new PicCompress(picadress, "", false));
            if (TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress())) return;
            Uri result = Uri.fromFile(new File(MyApp.getInstance().getPicCompresses().get(0).getPicadress()));
            if (fileUploadCallback == null && fileUploadCallbacks == null) {
                return;
            }
            // The array callback takes priority over the single-Uri one. Each callback is cleared
            // after its answer so that a later result cannot answer it again.
            if (fileUploadCallbacks != null) {
                if (result != null) {
                    fileUploadCallbacks.onReceiveValue(new Uri[]{result});
                } else {
                    fileUploadCallbacks.onReceiveValue(new Uri[0]);
                }
                fileUploadCallbacks = null;
            } else {
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(result);
                    fileUploadCallback = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelFileChooser();
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (publishFoodData == null) {
                return;
            }
            AppNavigator.openFoodEditForPublish(this, "step_one", publishFoodData, false, "h5");
        }
    }

    public void startLoginForResult(int requestCode) {
        Intent loginActivity = new Intent(this, LoginActivity.class);
        loginActivity.putExtra("from", "TopicDetialsActivity");
        startActivityForResult(loginActivity, requestCode);
    }

    public void checkWxPayResult() {
        // The stored order id is sent as pay_order in signed parameters. The request runs on the
        // io scheduler and its result is delivered on the main thread.
        String payOrder = CacheHelper.getString(this, "wxOrder", "");
        HashMap rawParams = new HashMap<>();
        rawParams.put("pay_order", payOrder);
        ApiSubscriber subscriber = new ApiSubscriber(this) {

            @Override
            public void onError(Throwable e) {
                CacheHelper.putBoolean(DsWebViewActivity.this, "hasPay4", false);
                Toast.makeText(DsWebViewActivity.this, getString(R.string.wx_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object s) {
                CacheHelper.putBoolean(DsWebViewActivity.this, "hasPay4", false);
                notifyPayFinished();
            }
        };
        MyApp.mainApiClient.getApi().queryPayOrder(ParamSigner.signParams(rawParams))
                .map(new ResponseFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void notifyPayFinished() {
        // Calls the page handler "ficFinishPay" with no arguments and ignores what the page
        // returns.
        webView.callHandler("ficFinishPay", new Object[0], new BridgeHandler<Integer>() {
            @Override
            public void handle(Integer integer) {

            }
        });
    }

    public void postBrandAuth() {
        // Posts the brand event only when a user is loaded and has a non-empty uid.
        if (MyApp.userInfo != null && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            RxBus.getInstance().post(new BrandAuth(MyApp.userInfo.getUid(), true));
        }

    }

    @Override
    public void onImageUploaded(String path) {
        // Passes the uploaded signature path to the page handler "insertSignature" as its only
        // argument.
        webView.callHandler("insertSignature", new Object[]{path}, new BridgeHandler<Integer>() {
            @Override
            public void handle(Integer integer) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Example: back on the page first loaded, whose URL still matches the stored address
            // with its nocache value, the activity finishes even when there is history. On a later
            // page the WebView goes back one step. With no history, RESULT_OK is set before
            // finishing.
            if (webView.getUrl().equals(url)) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    private void registerRxBus() {
        //微信支付
        wxPaySubscription = RxBus.getInstance().toObservable(WXPayFicEvent.class)
                .subscribe(new RxBusSubscriber<WXPayFicEvent>() {
                    @Override
                    public void onEvent(WXPayFicEvent wxPayFicEvent) {
                        if (wxPayFicEvent != null) {
                            // Only the WXRexult.TWO result notifies the page. Any other result
                            // shows the payment error toast, and a null event is ignored.
                            if (wxPayFicEvent.result == WXRexult.TWO) {
                                notifyPayFinished();
                            } else {
                                Toast.makeText(DsWebViewActivity.this, getString(R.string.wx_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        //关闭左上角返回按钮
        closeBackSubscription = RxBus.getInstance().toObservable(CloseBackEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<CloseBackEvent>() {
                    @Override
                    public void onEvent(CloseBackEvent eventBean) {
                        if (eventBean != null) {
                            // isToRefresh true shows the back button and false hides it. These
                            // events are observed on the main thread.
                            if (eventBean.isToRefresh) {
                                backButton.setVisibility(View.VISIBLE);
                            } else {
                                backButton.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private String[] allowedWebResources(PermissionRequest request) {
        Uri origin = request.getOrigin();
        // A missing origin or host yields an empty array, which leads onPermissionRequest to deny.
        // The host must contain one of the two substrings or equal the host of the configured H5
        // address.
        String host = origin == null ? null : origin.getHost();
        if (TextUtils.isEmpty(host) || !(host.contains("brirovan") || host.contains("mingchu")
                || host.equals(Uri.parse(MyApp.getH5Url()).getHost()))) {
            return new String[0];
        }
        // Only video capture can pass. For example, a request for audio and video from an allowed
        // host is granted video alone, and an audio-only request gets an empty array.
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }
        }
        return new String[0];
    }

    private void toggleOrientation() {
        // The flip is based on the current configuration, so each call switches portrait to
        // landscape or anything else to portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void cancelFileChooser() {
        if (fileUploadCallback == null && fileUploadCallbacks == null) {
            return;
        }
        // Handing null back ends the pending chooser, so the page can open another later. Clearing
        // the field stops a second answer to the same callback.
        if (fileUploadCallbacks != null) {
            fileUploadCallbacks.onReceiveValue(null);
            fileUploadCallbacks = null;
        } else {
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
                fileUploadCallback = null;
            }
        }

    }

    private void saveImageWithPermission(String data, BridgeCallback handler) {
        // From Android M on, storage access must be requested at runtime, and the save runs in
        // PermissionListener.onSuccess. On older versions it runs right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 请求WRITE_EXTERNAL_STORAGE权限
            PermissionUtil.Companion.requestPermissionsWithNotice(this, new PermissionListener(data, handler),
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            saveImage(data, handler);
        }
    }

    /**
     * Needs storage and camera access. If access is denied, the pending chooser is cancelled so
     * the page is not left waiting, and if it is granted the picker opens with REQUEST_PICK_PHOTO.
     */
    private void openCameraPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 请求WRITE_EXTERNAL_STORAGE权限
            PermissionUtil.Companion.requestPermissionsWithNotice(this, new PermissionUtil.PermissionCallback() {
                @Override
                public void onDenied() {
                    ToastHelper.showCenterToastWithDuration(DsWebViewActivity.this,
                            getString(R.string.permmission_camera),
                            Toast.LENGTH_SHORT);
                    cancelFileChooser();
                }

                @Override
                public void onSuccess() {
                    AppNavigator.openPhotoPick(DsWebViewActivity.this, true, "identify", "pic", "1", REQUEST_PICK_PHOTO);
                }
            },
            Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        } else {
            AppNavigator.openPhotoPick(DsWebViewActivity.this, true, "identify", "pic", "1", REQUEST_PICK_PHOTO);
        }
    }
}
