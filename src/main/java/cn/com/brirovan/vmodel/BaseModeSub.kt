/*
 * Shared coroutine helpers for the view models. awaitResult waits for a Deferred server response,
 * posts any alert box it carries as an OrderNotifyEvent on RxBus, and sorts response codes into
 * success or error. Failures go to an ErrorCallback whose default is handleError. handleError
 * turns a code 5 HttpcodeException into a logout and shows most other codes as a toast.
 */
package cn.com.brirovan.vmodel

import app.api.ApiService
import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.bean.MyTrialBean
import cn.com.brirovan.bean.UserInfoBean
import cn.com.brirovan.event.OrderNotifyEvent
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.util.AppConstants
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.ToastHelper
import com.android.rxbus.RxBus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Throwables other than HttpcodeException are dropped without any message.
 */
internal fun handleError(e: Throwable) {
    if (e is HttpcodeException){
        if (e.code == 5) { //清除用户信息，打开登录页面
            MyApp.userInfo = UserInfoBean()
            AppNavigator.openLoginClearTop(MyApp.getInstance())
        } else if (e.code != 55 && MyApp.getInstance() != null) {
            ToastHelper.showCenterToast(MyApp.getInstance(), e.toString())
        }
    }
}

internal suspend fun <T> Deferred<T>.awaitResult(errorCallback: ErrorCallback = object : ErrorCallback {
    override fun onError(e: Throwable) {
        handleError(e)
    }
}): T? {
    // The awaited value must be a BaseModel; any other type fails the cast and ends up in the
    // catch block.
    try {
        (this.await() as BaseModel<*>).also {
            //是否弹窗
            if (null != it.alert_box && it.alert_box.type != 0 && null != it.alert_box.title ) {
                // Both flags default to true when nothing is cached. The alert box is stored on
                // the app even when the post below is skipped: for example, type 3 with notifyId
                // false is stored but not posted.
                val registerKey = CacheHelper.getBoolean(MyApp.getAppContext(), "registerKey", true)
                val notifyId = CacheHelper.getBoolean(MyApp.getAppContext(), "notifyId", true)
                MyApp.getInstance().setAlertBox(it.alert_box)
                //registerKey为false时类型180不发送，notifyId为false时类型2,3,4,6,7不发送，类型18、181不发送
                if (!((it.alert_box.type == 180 && !registerKey )||
                    (!notifyId && (it.alert_box.type == 2 || it.alert_box.type == 3 || it.alert_box.type == 4 || it.alert_box.type == 6 || it.alert_box.type == 7)) ||
                    it.alert_box.type == 18 || it.alert_box.type == 181)) {
                    AppConstants.isDebugFlag = true
                    RxBus.getInstance().post(OrderNotifyEvent(it.alert_box))
                }
            }
        }.apply {
            if (code == 1) {
                //成功
            } else if (code == 28) {//按成功处理
                // Codes 28 and 50 return a BaseModel built from fixed values instead of the
                // server's response.
                return BaseModel<Any>(1, "1", "[]") as T

            } else if (code == 50) {//按成功处理
                return BaseModel<Any>(1, "1", "[]") as T
            }
            else {
                // Any other code is reported, yet execution falls through to the return below, so
                // the caller still gets the model.
                errorCallback.onError(HttpcodeException(code, message))
            }
        }
        return this.await()
    } catch (e: Throwable) {
        //请求异常
        errorCallback.onError(e)
    }
    // This is reached only after an exception, so null means the failure was already passed to
    // errorCallback.
    return null
}

/**
 * The signed-in user's trials for the coroutine view models: the Rx call of ApiService, awaited off the main thread.
 */
internal suspend fun ApiService.myTrials(map: Map<String, String>): BaseModel<List<MyTrialBean>> =
    withContext(Dispatchers.IO) { getMyTrials(map).toBlocking().first() }
