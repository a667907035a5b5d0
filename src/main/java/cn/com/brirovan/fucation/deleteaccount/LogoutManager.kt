/*
 * Signs the user out locally. It records or blanks the saved phone number, drops the session,
 * updates logoutCount, wipes the user caches and reloads user data from them. It then posts
 * LoginEvent(false) and LogoutEvent(true), logs out of ShareApi and closes the account and
 * settings screens. The caches are cleared before MyApp.userInfo and userCenterData are read back,
 * so both reflect the wiped state.
 */
package cn.com.brirovan.fucation.deleteaccount

import android.content.Context
import android.text.TextUtils
import cn.com.brirovan.MyApp
import cn.com.brirovan.activity.AccountManagerActivity
import cn.com.brirovan.activity.SetingActivity
import cn.com.brirovan.event.LoginEvent
import cn.com.brirovan.event.LogoutEvent
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.ShareApi
import com.android.rxbus.RxBus
import manager.ActivityStack

/**
 * 统一登出处理：clearPhone 为 true（默认）时清除保存的手机号，否则保留当前用户的手机号。
 */
object LogoutManager {

    fun logout(context: Context, clearPhone: Boolean = true) {
        if (!clearPhone) {
            val phone = MyApp.userInfo?.getTelphone()
            // An empty or null phone is stored as an empty string, so the userphone key is written
            // in both branches.
            CacheHelper.putString(context, "userphone", if (TextUtils.isEmpty(phone)) "" else phone)
        } else {
            CacheHelper.putString(context, "userphone", "")
        }
        if (MyApp.getInstance().sessionData != null) {
            MyApp.getInstance().sessionData = null
        }
        // When center_register_tip is unset or true, the count grows by one, so 0 becomes 1. Once
        // that flag is false, the count is pinned to 2.
        if (CacheHelper.getBoolean(context, "center_register_tip", true)) {
            CacheHelper.putInt(context, "logoutCount", CacheHelper.getInt(context, "logoutCount", 0) + 1)
        } else {
            CacheHelper.putInt(context, "logoutCount", 2)
        }
        MyApp.userInfo = null
        MyApp.userInfo?.setUid("")
        MyApp.userInfo?.setRole("")
        CacheHelper.clearUserCenterCache()
        CacheHelper.clearUserCache()
        CacheHelper.putString(MyApp.getInstance(), "personalUid", "")
        MyApp.userInfo = CacheHelper.getUserInfo()
        MyApp.userCenterData = CacheHelper.getUserCenterData()
        RxBus.getInstance().post(LoginEvent(false))
        RxBus.getInstance().post(LogoutEvent(true))
        ShareApi.getInstance().logout()
        ActivityStack.getInstance().finishActivity(AccountManagerActivity::class.java)
        ActivityStack.getInstance().finishActivity(SetingActivity::class.java)
    }
}
