package cn.com.brirovan.util;

/**
 * Script run in a web page once it has loaded: it hands the page's share data to the native
 * "js4Android" bridge (JsBridgeInterface.js4params) so the share button can use it later -
 * case 1 title, 2 image (og:image, else the first picture), 3 link, 4 description.
 */
public class UrlScriptUtil {

    public static String buildScript(String url) {
        return "javascript:(function(){"
                + "if(!window.js4Android||!window.js4Android.js4params){return;}"
                + "function meta(n){var m=document.querySelector('meta[property=\"'+n+'\"]')"
                + "||document.querySelector('meta[name=\"'+n+'\"]');return m?(m.getAttribute('content')||''):'';}"
                + "var title=meta('og:title')||document.title||'';"
                + "var img=meta('og:image');"
                + "if(!img){var imgs=document.getElementsByTagName('img');if(imgs.length>0){img=imgs[0].src;}}"
                + "var desc=meta('og:description')||meta('description')||'';"
                + "window.js4Android.js4params(title,1);"
                + "window.js4Android.js4params(img||'',2);"
                + "window.js4Android.js4params(location.href,3);"
                + "window.js4Android.js4params(desc,4);"
                + "})()";
    }
}
