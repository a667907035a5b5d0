/*
 * Builds a language-country tag from the default locale. Any tag containing "en" becomes "en-US",
 * and a locale with no country yields just the language code. For example, zh with CN gives
 * "zh-CN", en with GB gives "en-US", and zh with an empty country gives "zh". On devices whose
 * lowercased manufacturer matches the checked string, a display country containing 中國 forces the
 * country part to TW.
 */
package cn.com.brirovan.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    //中国大陆：用户设为中文时传zh-CN,设为英文时传en-US
    //TW台湾：中文为繁体所以zh-默认是简体,但国家定义是TW需要传TW，用户设为中文传zh-TW,设为英文时传en-US（华为手机）
    //SG新加坡：中文为简体，传zh-SG，设为英文时传en-US
    public static String getLocaleLanguage() {
        if (Build.MANUFACTURER.toLowerCase().equals("huawei")) {
            if (!TextUtils.isEmpty(Locale.getDefault().getCountry())) {
                String country = Locale.getDefault().getDisplayCountry();
                String language = (!TextUtils.isEmpty(country) && country.contains("中國"))
                        ? String.format("%s-TW",Locale.getDefault().getLanguage())
                        : String.format("%s-%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
                // The "en" test looks at the whole tag, so every English variant collapses to the
                // single value "en-US".
                return !language.contains("en") ? language : "en-US";
            } else {
                return Locale.getDefault().getLanguage();
            }
        } else {
            if (!TextUtils.isEmpty(Locale.getDefault().getCountry())) {
                String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
                return !language.contains("en") ? language : "en-US";
            } else {
                return Locale.getDefault().getLanguage();
            }
        }
    }
}
