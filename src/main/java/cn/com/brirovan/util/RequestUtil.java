/*
 * Builds the shared header map for outgoing requests, checks whether an address falls under a
 * fixed set of portal domains, and makes random alphanumeric strings. buildRequestHeaders reads
 * app-wide state from MyApp and calls generateRandomString for its UUID value. isTrustedDomain
 * passes its input through extractHost, then tests the result against each domain with
 * matchesDomain.
 */
package cn.com.brirovan.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * 文件描述：请求辅助类，统一构造请求头、判断信任域名、生成随机串
 */
public class RequestUtil {

    /**
     * 构造请求头
     *
     * @return 请求头 Map
     */
    @NonNull
    public static HashMap<String, String> buildRequestHeaders() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("version", MyApp.getVersionName());
        headerMap.put("Authorization", "Bearer " + MyApp.userInfo.getAuth_token());
        headerMap.put("LANG", LanguageUtil.getLocaleLanguage());
        headerMap.put("width", ScreenDisplayUtils.getScreenWidthPx() + "");
        headerMap.put("height", ScreenDisplayUtils.getScreenHeightPx() + "");
        // A new 15-character value is drawn on every call, so each header map carries its own
        // UUID.
        headerMap.put("UUID", generateRandomString(15));
        headerMap.put("plant", "4");
        // The region header is sent only when MyApp.getInstance().getRegionCode() is non-empty.
        if (!TextUtils.isEmpty(MyApp.getInstance().getRegionCode())) {
            headerMap.put("region", MyApp.getInstance().getRegionCode());
        }
        return headerMap;
    }

    /**
     * 判断 URL 是否属于信任域名
     *
     * @param host 待判断的地址
     * @return 是否信任
     */
    public static boolean isTrustedDomain(String host) {
        String name = extractHost(host);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Example: "cdn.portal-a.example" passes by the dot-suffix rule. "myportal-a.example"
        // fails, because only the exact name or one ending in ".portal-a.example" counts.
        return matchesDomain(name, "portal-a.example")
                || matchesDomain(name, "portal-b.example")
                || matchesDomain(name, "portal-c.example")
                || matchesDomain(name, "portal-d.example")
                || matchesDomain(name, "portal-e.example");
    }

    private static String extractHost(String value) {
        String candidate = value.contains("://") ? value : "http://" + value;
        String name = Uri.parse(candidate).getHost();
        // Lower-casing with Locale.ROOT makes "Portal-A.Example" match the lowercase domains
        // whatever the device locale is.
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    private static boolean matchesDomain(String name, String domain) {
        return name.equals(domain) || name.endsWith("." + domain);
    }

    /**
     * 生成指定长度的随机字符串
     *
     * @param length 长度（>=1）
     * @return 随机串，length<1 时返回 null
     */
    public static String generateRandomString(int length) {
        // A length of zero or below yields null, not an empty string, so callers must handle null.
        if (length < 1) {
            return null;
        }
        Random random = new Random();
        char[] numbersAndLetters = ("0123456789abcdefghijklmnopqrstuvwxyz"
                + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();

        char[] randBuffer = new char[length];
        for (int i = 0; i < randBuffer.length; i++) {
            randBuffer[i] = numbersAndLetters[random.nextInt(71)];
        }
        return new String(randBuffer);
    }

}
