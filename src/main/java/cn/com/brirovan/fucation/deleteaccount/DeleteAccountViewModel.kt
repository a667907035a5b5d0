/*
 * Runs the account-deletion network calls and hands each outcome to its own pair of LiveData
 * fields, one for the result and one for the failure. Every method builds a string map, signs it
 * with ParamSigner.signParams, applies ApiTransformer.apiTransformer and subscribes an
 * ApiSubscriber. That subscriber's onNext stores the response, and its onError calls the base
 * handler before setting the error field. The calls share no state beyond these fields, so the
 * observing screens choose the order, and a repeated call overwrites the previous value.
 */
package cn.com.brirovan.fucation.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.bean.BindInfoBean
import cn.com.brirovan.bean.LogoutCheckBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.HashMap

/**
 * 账号注销流程 ViewModel，统一管理网络请求与结果投递。
 */
class DeleteAccountViewModel : ViewModel() {

    /** 绑定信息 */
    var bindInfo: MutableLiveData<BindInfoBean> = MutableLiveData()
    /**
     * Starts as false, while most of the other error fields start empty. This class only ever sets
     * it to true and never resets it.
     */
    var bindInfoError: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 获取验证码结果 */
    var verifyResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    /**
     * Carries the Throwable itself, as deleteError does, while the submit, load and check failures
     * only post true.
     */
    var verifyError: MutableLiveData<Throwable> = MutableLiveData()

    /** 提交注销结果 */
    var submitResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    var submitError: MutableLiveData<Boolean> = MutableLiveData()

    /** 按类型加载的结果 */
    var loadResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    var loadError: MutableLiveData<Boolean> = MutableLiveData()

    /** 注销检查结果 */
    var logoutCheck: MutableLiveData<LogoutCheckBean> = MutableLiveData()
    var logoutCheckError: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 注销账号结果 */
    var deleteSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var deleteError: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Posts true for any emitted item, whatever its content. On failure the base ApiSubscriber
     * handles the error first, and then deleteError receives it.
     */
    fun deleteAccount(uid: String) {
        val params = hashMapOf("uid" to uid)
        MyApp.mainApiClient.getAccountApi().deleteAccount(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<Any>() {
                override fun onNext(t: Any?) {
                    // LiveData.setValue has to be called on the main thread, so this callback and
                    // every other one in this class depend on being delivered there.
                    deleteSuccess.setValue(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    deleteError.setValue(e)
                }
            })
    }

    fun requestAuthCode(uid: String, type: Int) {
        val params = hashMapOf(
            "uid" to uid,
            "type" to type.toString()
        )
        MyApp.mainApiClient.getApi().getLogoutAuthCode(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(t: BaseModel<*>?) {
                    verifyResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    verifyError.setValue(e)
                }
            })
    }

    /**
     * Signs and sends the caller's map unchanged. Unlike the other calls, it adds no uid or any
     * other key itself.
     */
    fun submit(map: HashMap<String, String>) {
        MyApp.mainApiClient.getAccountApi().submitLogout(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(t: BaseModel<*>?) {
                    submitResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    submitError.setValue(true)
                }
            })
    }

    fun checkLogout(uid: String) {
        val params = hashMapOf("uid" to uid)
        MyApp.mainApiClient.getAccountApi().checkLogout(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<LogoutCheckBean>() {
                // Takes a non-null LogoutCheckBean, unlike the nullable BaseModel callbacks, so
                // the value posted here is not null.
                override fun onNext(data: LogoutCheckBean) {
                    logoutCheck.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    logoutCheckError.setValue(true)
                }
            })
    }

    /**
     * Uses getApi rather than getAccountApi, as requestAuthCode does. The type string is sent
     * exactly as given.
     */
    fun loadByType(type: String) {
        val params = hashMapOf("type" to type)
        MyApp.mainApiClient.getApi().getLogoutInfoByType(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(t: BaseModel<*>?) {
                    loadResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadError.setValue(true)
                }
            })
    }

    fun loadBindInfo(uid: String) {
        val params = hashMapOf("uid" to uid)
        MyApp.mainApiClient.getAccountApi().getBindInfo(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BindInfoBean>() {
                override fun onNext(data: BindInfoBean) {
                    bindInfo.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    bindInfoError.setValue(true)
                }
            })
    }
}
