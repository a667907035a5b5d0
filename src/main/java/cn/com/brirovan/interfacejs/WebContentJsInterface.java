/*
 * Serves a content detail page. When the page calls requestData, the stored content id and
 * optional language id are signed and fetched from the main API, and the result goes both to the
 * page and to ContentDataCallback. Closing the page and showing a large image are forwarded to
 * WebContentListener, and openWxMiniProgram launches a mini program from the page's ids. setLangId
 * must be called before requestData for the language to be included.
 */
package cn.com.brirovan.interfacejs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FastWebBean;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ToastHelper;

import com.android.dsbridge.BridgeCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class WebContentJsInterface {


    private Context context;
    private WebContentListener contentListener;
    private ContentDataCallback dataListener;
    private String contentId;
    /**
     * Null by default; only a non-empty value adds lang_id to the request.
     */
    private String langId = null;


    public WebContentJsInterface(WebContentListener contentListener, ContentDataCallback dataListener, Context context, String contentId) {
        this.contentListener = contentListener;
        this.dataListener = dataListener;
        this.context = context;
        this.contentId = contentId;
    }

    /**
     * Same rules as JsBridge.parseJson: strings are trimmed and parsed, other objects are cast to
     * JSONObject, and null yields null.
     */
    public JSONObject parseJson(Object o) throws JSONException {
        if (o instanceof String) {
            String msg = (String) o;
            return new JSONObject(msg.trim());
        }
        return (JSONObject) o;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    /**
     * 关闭内容详情页
     */
    @JavascriptInterface
    public void contentFinish(Object data, BridgeCallback<String> callback) {
        // Asks the listener to finish the page, then replies with an empty string.
        contentListener.finishContent();
        callback.onSuccess("");
    }


    /**
     * 展示大图
     */
    @JavascriptInterface
    public void openImage(Object data, BridgeCallback<String> callback) {
        // data.toString() is used as the image URL, so a null argument throws before the listener
        // is reached.
        String url = data.toString();
        contentListener.showImage(url);
    }

    @JavascriptInterface
    public void openWxMiniProgram(Object o) throws JSONException {
        if (o != null) {
            JSONObject jsonObject = parseJson(o);
            String mini_id = (String) jsonObject.get("mini_id");
            String mini_path = (String) jsonObject.get("mini_path");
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
            // The release build is launched only when WeChat is installed; otherwise a toast is
            // shown.
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.product_no_wx));
            }
        }
    }


    /**
     * 获取相应详情页Url
     */
    @JavascriptInterface
    public void requestData(Object data, BridgeCallback<String> callback) {
        // For example, contentId "12" with langId "en" sends id=12 and lang_id=en to the signer;
        // with langId null or empty only id is sent.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("id", contentId);
        if (!TextUtils.isEmpty(langId)) {
            dataMap.put("lang_id", langId);
        }
        HashMap<String, String> signParams = (HashMap) ParamSigner.signParams(dataMap);
        ApiSubscriber<FastWebBean> apiSubscriber = new ApiSubscriber<FastWebBean>(context) {
            @Override
            public void onNext(FastWebBean fastWebBean) {
                // The page receives the content string, and the same response also gives the
                // listener the title, current language and list of available languages.
                callback.onSuccess(fastWebBean.getContent());
                dataListener.onContentLoaded(fastWebBean.getTitle(), fastWebBean.getContent(), fastWebBean.getCurrent_lang(), fastWebBean.getExist_lang());
            }
        };
        MyApp.mainApiClient.getApi().getFastWebContent(signParams)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(apiSubscriber);
    }

    public interface WebContentListener {
        void finishContent();

        void showImage(String renderUrl);
    }

    public interface ContentDataCallback {
        /**
         * contentUrl receives the response's content, the same string that is sent to the page.
         */
        void onContentLoaded(String contentTitle, String contentUrl, String contentNowLang, List<KandV> contentLangSet);
    }

}
