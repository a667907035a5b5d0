package cn.com.brirovan.fucation.util

import cn.com.brirovan.BuildConfig
import cn.com.brirovan.MyApp
import com.igexin.sdk.PushManager
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport

/**
 * 三方 SDK 初始化 (推送, 崩溃上报, 分享). 只在用户同意隐私协议之后调用:
 * MyApp.onCreate (已存同意), 隐私弹窗的同意按钮, 登录页勾选协议, 分享前补初始化.
 */
class ThirdPartyInit {

    companion object {

        /** 隐私协议同意后: 推送, 崩溃上报, 分享全部初始化 */
        @JvmStatic
        fun onPrivacyAgreed() {
            init()
        }

        @JvmStatic
        fun init() {
            initPushAndCrashReport()
            initShareSdk()
        }

        /** 只补分享 SDK */
        @JvmStatic
        fun initSdk() {
            initShareSdk()
        }

        @JvmStatic
        fun initPushAndCrashReport() {
            val context = MyApp.getAppContext() ?: return
            PushManager.getInstance().initialize(context)
            if (BuildConfig.ENABLE_CRASH_REPORT) {
                CrashReport.initCrashReport(context)
                CrashReport.setUserId(MyApp.getCurrentUid())
            }
        }

        @JvmStatic
        fun initShareSdk() {
            val context = MyApp.getAppContext() ?: return
            MobSDK.init(context)
        }
    }
}
