/*
 * Configures the app's WebViews. Each init method registers a JsBridgeInterface under one or more
 * JavaScript names and installs a WebViewClient that routes navigation through UrlHandler. The
 * offline variant serves "gc" scheme requests from versioned files in internal storage and
 * downloads missing ones with fetchWebResource. The loading variant also handles HTML5 fullscreen
 * video. The fullscreen state lives in static fields shared by all web views, so only one
 * fullscreen view exists at a time.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.interfacejs.JsBridgeInterface;

import com.android.dsbridge.DWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class WebViewUtil {

    private static volatile WebViewUtil instance;

    /**
     * The same bridge object is registered under three names, so page scripts can reach it as
     * js4Android, onClick or app.
     */
    public static void initWebViewBasic(WebView webView, Activity activity) {
        ShareApi.getInstance().showWebView(webView);
        JsBridgeInterface js = new JsBridgeInterface(activity);
        webView.addJavascriptInterface(js, "js4Android");
        webView.addJavascriptInterface(js, "onClick");
        webView.addJavascriptInterface(js, "app");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // True means UrlHandler took the URL and the WebView will not load it, and false
                // lets the WebView load it normally.
                return UrlHandler.handleUrl(url, activity, false);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
    }

    //离线缓存加载
    public static void initOfflineWebView(WebView webView, Activity activity) {
        ShareApi.getInstance().showWebView(webView);
        JsBridgeInterface js = new JsBridgeInterface(activity);
        webView.addJavascriptInterface(js, "js4Android");
        webView.addJavascriptInterface(js, "app");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return UrlHandler.handleUrl(url, activity, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // JavaScript is switched on when a page finishes loading and stays on for later
                // pages.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                FileInputStream input = null;
                // The cached version code picks which versioned folder of offline files is
                // searched.
                String versionCode = CacheHelper.getString(activity,"versionCode","");
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Only URLs with the gc scheme are intercepted, and all others get the default
                // handling at the end.
                if (scheme.equals("gc")){
                    String substring = url.substring(url.lastIndexOf("/")+1);
                    String category = substring.substring(substring.indexOf(".")+1);
                    File file = new File(activity.getApplicationContext().getFilesDir()+"/news/"+"version"+versionCode+"/"+category+"/"+ substring);
                    if (!file.exists()) {
                        //文件不存在
                        String urlSub = MyApp.getOfflineBaseUrl()+category+"/"+substring;
                        // A missing local file is downloaded from the offline base URL plus
                        // category and file name. A null result from the fetch leaves the request
                        // to the WebView's own handling.
                        return fetchWebResource(urlSub);
                    } else {
                        //文件存在
                        try {
                            input = new FileInputStream(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The MIME type is guessed from the URL's extension, and the charset is
                        // always given as UTF-8.
                        String mimeType = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                        return new WebResourceResponse(mimeType,"UTF-8",input);
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    public static void initWebViewWithLoading(WebView webView, Activity activity, View loading) {
        ShareApi.getInstance().showWebView(webView);
        JsBridgeInterface js = new JsBridgeInterface(activity);
        webView.addJavascriptInterface(js, "js4Android");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return UrlHandler.handleUrl(url, activity, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading view is hidden once a page has finished.
                loading.setVisibility(View.GONE);
            }
        });
        // Fullscreen video requests go through the shared static helpers below, and the WebView
        // passed in is the one made visible again on exit.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                handleShowCustomView(view, callback, activity);
            }

            @Override
            public void onHideCustomView() {
                handleHideCustomView(webView, activity);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size FrameLayout is returned, so nothing visible is drawn while a
                // video buffers.
                FrameLayout progressView = new FrameLayout(activity);
                progressView.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));
                return progressView;
            }
        });
    }

    public static void initWebViewClient(WebView webView, Activity activity, View loading) {
        ShareApi.getInstance().showWebView(webView);
        JsBridgeInterface js = new JsBridgeInterface(activity);
        webView.addJavascriptInterface(js, "js4Android");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return UrlHandler.handleUrl(url, activity, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
            }
        });
    }

    public static void initDWebView(DWebView dWebView, Activity activity) {
        ShareApi.getInstance().showWebView(dWebView);
        // This bridge also receives the DWebView itself, unlike the plain WebView variants.
        JsBridgeInterface js = new JsBridgeInterface(activity, dWebView);
        dWebView.addJavascriptInterface(js, "js4Android");
        dWebView.addJavascriptInterface(js, "onClick");
        dWebView.addJavascriptInterface(js, "app");

        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // After each page finishes, a script built from the page URL is injected. Both the
                // hook and the WebView are given the same script, as in the other load calls here.
                String jsCode = UrlScriptUtil.buildScript(s);
                JSHookAop.loadUrl(webView, jsCode);
                webView.loadUrl(jsCode);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // When UrlHandler doesn't take the URL, the page is loaded explicitly with headers
                // from RequestUtil. Returning true then stops the WebView from loading it a second
                // time without those headers.
                boolean isOverrode = UrlHandler.handleUrl(url, activity, true);
                if (!isOverrode) {
                    HashMap<String, String> header = RequestUtil.buildRequestHeaders();
                    JSHookAop.loadUrl(webView, url, header);
                    webView.loadUrl(url, header);
                    return true;
                } else {
                    return isOverrode
                            ;
                }
            }
        });
    }

    public static void addImageClickListener(WebView webView) {
        // The script attaches a click handler to each img whose parent has no href and is not a
        // SECTION, calling window.imagelistener.openImage with the image src. "imagelistener" is
        // not among the names the init methods here register.
        String ImgJsUrl = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {if(objs[i].parentNode.getAttribute('href')==null){if(objs[i].parentNode.nodeName != 'SECTION'){    objs[i].onclick=function()      {          window.imagelistener.openImage(this.src);      }  }}}})()";

        JSHookAop.loadUrl(webView, ImgJsUrl);
        webView.loadUrl(ImgJsUrl);
    }



    /**
     * Black full-screen holder for the video view. It consumes every touch so that nothing reaches
     * the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * These three fields are static, so all activities and web views share one fullscreen session.
     */
    private static View fullscreenView;
    private static FrameLayout fullscreenContainer;
    private static WebChromeClient.CustomViewCallback fullscreenCallback;
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    static void handleShowCustomView(View v, WebChromeClient.CustomViewCallback cb, Activity activity) {
        showFullscreenView(v, cb, activity);
    }

    private static void showFullscreenView(View v, WebChromeClient.CustomViewCallback cb, Activity activity) {
        // If a fullscreen view is already shown, the new request is refused by telling the WebView
        // at once that it is hidden.
        if (fullscreenView != null) {
            cb.onCustomViewHidden();
            return;
        }
        activity.getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(activity);
        fullscreenContainer.addView(v, FULL_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        fullscreenView = v;
        // Passing false sets the fullscreen flag and flips the orientation.
        setFullscreen(false, activity);
        // The callback is stored so that restoreFullscreen or exitFullscreenVideo can notify the
        // WebView later.
        fullscreenCallback = cb;
    }

    static void handleHideCustomView(WebView webView, Activity activity) {
        restoreFullscreen(webView, activity);
    }

    private static void restoreFullscreen(WebView webView, Activity activity) {
        // Does nothing if no fullscreen view is shown.
        if (fullscreenView == null)
            return;
        // Passing true clears the fullscreen flag and flips the orientation back.
        setFullscreen(true, activity);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        fullscreenView = null;
        // Tells the WebView that its custom view is gone, after the view has been removed from the
        // decor.
        fullscreenCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false after closing a fullscreen video and true when none was shown, so the caller
     * can tell whether the call used up the event.
     */
    public static boolean exitFullscreenVideo(WebView webView, Activity activity) {
        if (fullscreenView != null) {
            setFullscreen(true, activity);
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            fullscreenView = null;
            fullscreenCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    // enabled 为 true 时清除全屏标记，为 false 时进入全屏；同时切换横竖屏
    private static void setFullscreen(boolean enabled, Activity activity) {
        Window win = activity.getWindow();
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit, so the window's other
        // flags are kept.
        win.setFlags(enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Opens a GET connection and returns a response only for status 200 with a known content type,
     * and null otherwise. The connection is left open because the returned response reads from its
     * input stream.
     */
    public static WebResourceResponse fetchWebResource(String jsurl) {
        try {
            URL url = new URL(jsurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            //如果请求码状态码为200，则正确解析
            if (conn.getResponseCode() == 200) {
                String contentType = conn.getContentType();
                //如果获取到了内容类型
                if (contentType != null) {
                    String mimeType;
                    //如果找到有;的位置
                    if (contentType.contains(";")) {
                        //取分号前的部分
                        mimeType = contentType.split(";")[0].trim();
                    } else {
                        mimeType = contentType;
                    }
                    WebResourceResponse webResourceResponse = new WebResourceResponse(
                            mimeType,
                            conn.getContentEncoding(),
                            conn.getInputStream());
                    return webResourceResponse;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
