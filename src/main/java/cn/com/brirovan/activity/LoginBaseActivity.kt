/*
 * Completes a login on the screen: it stores the user in app-wide state and cache, sends the push
 * device token to the server, posts a login event and opens a follow-up screen chosen by a string.
 * loginWithNotifyCheck first checks whether system notifications are enabled and, if they are not,
 * shows a dialog the user cannot cancel before finishing. loginDirect skips that check. Both paths
 * go through completeLogin, which must set MyApp.userInfo before it calls uploadDeviceToken,
 * because the upload reads the uid from it.
 */
package cn.com.brirovan.activity

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.UserInfoBean
import cn.com.brirovan.event.LoginEvent
import cn.com.brirovan.fragment.NoticeDialogFragment
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.SessionHelper
import com.android.rxbus.RxBus
import com.tencent.bugly.crashreport.CrashReport
import cn.com.brirovan.subscriber.ApiSubscriber

open class LoginBaseActivity : BaseActivity() {

    fun loginWithNotifyCheck(
        bean: UserInfoBean?,
        form: String,
        isFromChefRoad: Boolean,
    ) {
        val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        // With notifications already on, the login completes and the screen closes right away,
        // with no dialog.
        if (areNotificationsEnabled) {
            completeLogin(bean, form, isFromChefRoad)
            finish()
        } else {
            val dialog = NoticeDialogFragment.newInstance()
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "")
            // Either dialog result completes the login and finishes the activity. Only the "2"
            // result also opens the system notification settings.
            dialog.setCallBackListener { result ->
                if ("2" == result) {
                    completeLogin(bean, form, isFromChefRoad)
                    CardTypeUtils.openNotificationSettings(this)
                    finish()
                } else {
                    completeLogin(bean, form, isFromChefRoad)
                    finish()
                }
            }
        }
    }

    /**
     * Unlike loginWithNotifyCheck, this does not finish the activity itself. Only completeLogin
     * closes it, and only when isFromChefRoad is true.
     */
    fun loginDirect(
        bean: UserInfoBean?,
        form: String,
        isFromChefRoad: Boolean,
    ) {
        completeLogin(bean, form, isFromChefRoad)
    }

    // 登录成功后上传devicetoken
    open fun uploadDeviceToken(token: String?) {
        try {
            val uid = MyApp.userInfo.uid
            // A null or empty uid is sent as "0", so the request always carries a uid value.
            val uid1 = if (TextUtils.isEmpty(uid)) "0" else uid
            val map = HashMap<String?, String?>()
            map["devicetoken"] = token
            map["uid"] = uid1
            map["model"] = Build.MODEL
            // The parameter map is signed before posting. The response body is ignored and errors
            // go to ApiSubscriber's default handling. An exception while building the request is
            // caught below, so it never aborts the rest of completeLogin.
            val upLoadDeviceCall = MyApp.mainApiClient.getApi().postDeviceToken(ParamSigner.signParams(map))
            upLoadDeviceCall.compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<Any?>(this@LoginBaseActivity) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(newxtData: Any?) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun completeLogin(
        bean: UserInfoBean?,
        form: String?,
        isFromChefRoad: Boolean,
    ) {
        // This plain RESULT_OK may be replaced further down by a result that carries the Uid
        // extra.
        setResult(RESULT_OK)

        // The "GodIsLogin" flag defaults to true, so login3 runs only on the first login stored in
        // this cache, and then the flag is cleared.
        val isFirstLogin = CacheHelper.getBoolean(this,"GodIsLogin",true)
        if(isFirstLogin){
            ShareApi.getInstance().login3(bean?.uid)
            CacheHelper.putBoolean(this,"GodIsLogin",false)
        }

        MyApp.userInfo = null
        MyApp.userInfo = bean

        // Fields are copied only when userCenterData already exists. A null bean or null field
        // becomes an empty string, except cuisines, which is cast and can stay null.
        if (MyApp.userCenterData != null) {
            MyApp.userCenterData.uid = bean?.uid?:""
            MyApp.userCenterData.role = bean?.role?:""
            MyApp.userCenterData.head_pic = bean?.headpic?:""
            MyApp.userCenterData.cuisines = bean?.cuisines as ArrayList<KandV1>?
            MyApp.userCenterData.isauth = bean?.isauth?:""
            MyApp.userCenterData.auth_link = bean?.auth_link?:""
            MyApp.userCenterData.nick_name = bean?.nick_name?:""

            // 保存用户信息
            CacheHelper.saveUserCenterData(MyApp.userCenterData)
        }
        // The crash reporter is tagged with the uid only after MyApp.userInfo has been replaced.
        CrashReport.setUserId(MyApp.getCurrentUid())
        CacheHelper.saveUserInfo(MyApp.userInfo)

        MyApp.getInstance().setRegionCode(bean?.region)
        MyApp.getInstance().setLanguage(bean?.area)
        // 登录成功上传devicetoken
        val devicetoken = MyApp.getInstance().mGetuiClientId
        // This must run after MyApp.userInfo is assigned above, since uploadDeviceToken takes its
        // uid from there.
        uploadDeviceToken(devicetoken)
        CacheHelper.putString(this, "Region", bean?.region)
        CacheHelper.putString(this, "auto_sign", "1")
        OssServiceUtil.getInstance().initOssClient()

        // A null, empty or unrecognised form opens no extra screen.
        if (!TextUtils.isEmpty(form) && form == "skipIntegralDetails") {
            AppNavigator.openIntegralDetail(this)
        } else if (!TextUtils.isEmpty(form) && form == "skipMall") {
            // 登录成功后跳转积分商城
            AppNavigator.openPointsMall(this)
        } else if (!TextUtils.isEmpty(form) && form == "skipIntegral") {
            // 登录成功跳转积分页面
            AppNavigator.openIntegralCenter(this)
        } else if (!TextUtils.isEmpty(form) && form == "main") {
            AppNavigator.openMainSetHome(this)
        }

        // Listeners get LoginEvent(true) before the activity may finish below.
        RxBus.getInstance().post(LoginEvent(true))

        // For this caller the result is set again with an intent holding the Uid, and the activity
        // finishes. SessionHelper.afterLogin still runs afterwards.
        if (isFromChefRoad) {
            val intent = Intent()
            if (bean != null) {
                intent.putExtra("Uid", bean.uid)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        SessionHelper.afterLogin(this)
    }
}
