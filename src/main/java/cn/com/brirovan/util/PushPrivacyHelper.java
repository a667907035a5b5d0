/*
 * Checks, for four vendor push SDKs, whether each is on the classpath and logs the given
 * privacy-consent state for each under one tag. configPushPrivacy runs the vendors in a fixed
 * order: vivo, OPPO, Xiaomi, then Huawei. Each vendor method catches its own exceptions, so a
 * missing or failing SDK never stops the checks after it. The result shows only in the log;
 * nothing is returned.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.util.Log;

/**
 * 推送厂商隐私协议授权管理工具类
 */
public class PushPrivacyHelper {
    /**
     * Shared log tag, so every vendor message can be filtered together.
     */
    private static final String TAG = "VendorPushPrivacy";

    /**
     * 配置所有推送厂商的隐私协议授权状态
     * 
     * @param context     上下文
     * @param privacyState 隐私协议授权状态：true-已授权，false-未授权
     */
    public static void configPushPrivacy(Context context, boolean privacyState) {
        // 依次配置各个厂商推送的隐私授权
        configVivoPush(context, privacyState);
        // The calls do not depend on each other; their order only decides the order of the log
        // lines.
        configOppoPush(context, privacyState);
        configXiaomiPush(context, privacyState);
        configHuaweiPush(context, privacyState);
    }
    
    /**
     * 配置OPPO推送的隐私协议授权
     * 
     * @param context 上下文
     * @param privacyState 隐私协议授权状态
     */
    private static void configOppoPush(Context context, boolean privacyState) {
        // Class.forName loads and initializes the named class and throws ClassNotFoundException
        // when the OPPO SDK is absent. That case is logged at debug level; any other Exception is
        // logged as an error.
        try {
            // 检查OPPO推送SDK是否存在
            Class.forName("com.coloros.mcssdk.PushManager");

            if (privacyState) {
                Log.d(TAG, "OPPO Push: Privacy granted");
            } else {
                Log.d(TAG, "OPPO Push: Privacy not granted, delay initialization");
            }
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "OPPO Push SDK not found");
        } catch (Exception e) {
            Log.e(TAG, "Config OPPO Push privacy failed", e);
        }
    }

    /**
     * 配置vivo推送的隐私协议授权
     * 
     * @param context 上下文
     * @param privacyState 隐私协议授权状态
     */
    private static void configVivoPush(Context context, boolean privacyState) {
        // Same pattern as OPPO, probing the vivo client push manager class.
        try {
            // 检查vivo推送SDK是否存在
            Class.forName("com.vivo.push.sdk.OpenClientPushManager");
            
            if (privacyState) {
                Log.d(TAG, "VIVO Push: Privacy granted");
            } else {
                Log.d(TAG, "VIVO Push: Privacy not granted, delay initialization");
            }
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "VIVO Push SDK not found");
        } catch (Exception e) {
            Log.e(TAG, "Config VIVO Push privacy failed", e);
        }
    }
    
    /**
     * 配置华为推送的隐私协议授权
     * 
     * @param context 上下文
     * @param privacyState 隐私协议授权状态
     */
    private static void configHuaweiPush(Context context, boolean privacyState) {
        // Same pattern, probing the HMS instance-ID class. Its not-granted message, unlike the
        // other three, says nothing about delaying initialization.
        try {
            // 检查华为推送SDK是否存在
            Class.forName("com.huawei.hms.aaid.HmsInstanceId");
            
            if (privacyState) {
                Log.d(TAG, "Huawei Push: Privacy granted");
            } else {
                Log.d(TAG, "Huawei Push: Privacy not granted");
            }
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "Huawei Push SDK not found");
        } catch (Exception e) {
            Log.e(TAG, "Config Huawei Push privacy failed", e);
        }
    }
    
    /**
     * 配置小米推送的隐私协议授权
     * 
     * @param context 上下文
     * @param privacyState 隐私协议授权状态
     */
    private static void configXiaomiPush(Context context, boolean privacyState) {
        // Same pattern, probing the Xiaomi push client class.
        try {
            // 检查小米推送SDK是否存在
            Class.forName("com.xiaomi.mipush.sdk.MiPushClient");
            
            if (privacyState) {
                Log.d(TAG, "Xiaomi Push: Privacy granted");
            } else {
                Log.d(TAG, "Xiaomi Push: Privacy not granted, delay initialization");
            }
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "Xiaomi Push SDK not found");
        } catch (Exception e) {
            Log.e(TAG, "Config Xiaomi Push privacy failed", e);
        }
    }
    
}
