package cn.com.brirovan.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 处理 App 内链接: 带 des 参数的链接按 des/skuid/link 路由; 其它 http(s) 链接在 App 内网页打开,
 * 但若链接本来就是在网页里点开的 (inWebView), 交还给网页自己加载.
 */
public class UrlHandler {

    private UrlHandler() {
    }

    /**
     * @param inWebView 链接是在网页里点开的
     * @return 是否处理了该链接 (false 时网页自己加载)
     */
    public static boolean handleUrl(String url, Activity activity, boolean inWebView) {
        if (TextUtils.isEmpty(url) || activity == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String des = null;
        if (uri.isHierarchical()) {
            des = uri.getQueryParameter("des");
        }
        if (!TextUtils.isEmpty(des)) {
            AppNavigator.handleRoute(des, uri.getQueryParameter("skuid"), uri.getQueryParameter("link"), activity);
            return true;
        }
        if (!inWebView && (url.startsWith("http://") || url.startsWith("https://"))) {
            AppNavigator.openWebView(url, activity);
            return true;
        }
        return false;
    }
}
