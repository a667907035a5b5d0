package cn.com.brirovan.util;

import android.app.Activity;

/**
 * The wallet and the paid reward are in Chinese yuan: they are hidden when the app is not running
 * in Chinese.
 */
public class WalletCheckUtil {

    private WalletCheckUtil() {
    }

    public static boolean isWalletHidden(Activity activity) {
        String language = LanguageUtil.getLocaleLanguage();
        return language == null || !language.contains("zh");
    }

    public static boolean shouldHide(Activity activity) {
        return isWalletHidden(activity);
    }
}
