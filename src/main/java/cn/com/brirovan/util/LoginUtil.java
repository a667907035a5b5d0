package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.LoginActivity;

import org.jetbrains.annotations.NotNull;

public class LoginUtil {

    /**
     * 判断用户是否已登录
     * @return true 表示已登录，false 表示未登录
     */
    public static boolean isLoggedIn() {
        // Being logged in means MyApp.userInfo has a non-empty uid; MyApp.userInfo itself must not be
        // null.
        return !TextUtils.isEmpty(MyApp.userInfo.getUid());
    }

    /**
     * 如果用户未登录，提示并跳转到登录页面（requestCode = 200）
     * @param activity 当前 Activity 上下文
     */
    public static void requireLogin(@NotNull Activity activity) {
        requireLoginForResult(activity, 200);
    }

    /**
     * 如果用户未登录，提示并跳转到登录页面（自定义 requestCode）
     * @param activity 当前 Activity 上下文
     * @param requestCode 跳转到登录页面时使用的 requestCode
     */
    public static void requireLoginForResult(@NotNull Activity activity, int requestCode) {
        if (!isLoggedIn()) {
            // A repeat call within 1000 ms is ignored, so a double tap does not open two login
            // screens.
            if (CardTypeUtils.isFastClick(1000L)) {
                return;
            }
            ToastHelper.showCenterToast(activity, activity.getString(R.string.longin));
            // The result comes back to the caller with this requestCode; requireLogin uses 200.
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
        }
    }

    /**
     * 如果用户未登录，提示并跳转到登录页面（Fragment 使用）
     * @param fragment 当前 Fragment 上下文
     */
    public static void requireLoginFragment(@NotNull Fragment fragment) {
        if (!isLoggedIn()) {
            if (CardTypeUtils.isFastClick(1000L)) {
                return;
            }
            // getContext() is null when the fragment is detached, so this must run only while it
            // is attached.
            ToastHelper.showCenterToast(fragment.getContext(), fragment.getContext().getString(R.string.longin));
            fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), 200);
        }
    }
}
