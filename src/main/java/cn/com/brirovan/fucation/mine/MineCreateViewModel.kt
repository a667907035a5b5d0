/*
 * Holds two LiveData pairs for user center requests. loadUserData fills userData or sets
 * errorData, and loadCenterData fills centerData or sets centerError. Each call signs a parameter
 * map, runs the request through ApiTransformer and reports through postValue, which can be called
 * from any thread.
 */
package cn.com.brirovan.fucation.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import cn.com.brirovan.MyApp
import cn.com.brirovan.model.UserCenterData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * 用户个人中心 ViewModel
 */
class MineCreateViewModel : ViewModel() {

    var userData: MutableLiveData<UserCenterData> = MutableLiveData()
    /**
     * The error flags start as false, and the code in this class only sets them to true.
     */
    var errorData: MutableLiveData<Boolean> = MutableLiveData(false)

    var centerData: MutableLiveData<UserCenterData> = MutableLiveData()
    var centerError: MutableLiveData<Boolean> = MutableLiveData(false)



    /**
     * 加载个人用户中心数据
     */
    fun loadUserData() {
        // The request is signed and sent with an empty parameter map.
        val map = HashMap<String, String>()
        MyApp.mainApiClient.getApi().getMineCenter(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<UserCenterData?>(MyApp.getAppContext()) {
                    public override fun onNext(data: UserCenterData?) {
                        userData.postValue(data)
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        errorData.postValue(true)
                    }
                })
    }

    /**
     * 加载个人用户中心数据
     */
    fun loadCenterData(mUserID:String) {
        // Sends the requested uid together with the cached personalUid value as old_uid.
        var old_id = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")
        val map = HashMap<String, String>()
        map.put("uid",mUserID)
        map.put("old_uid",old_id)
        MyApp.mainApiClient.getApi().getUserCenter(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<UserCenterData?>(MyApp.getAppContext()) {
                    // A null result is posted as it is, and MineCreateActivity's observer skips
                    // it.
                    public override fun onNext(data: UserCenterData?) {
                        centerData.postValue(data)
                    }

                    public override fun onError(e: Throwable) {
                        super.onError(e)
                        centerError.postValue(true)
                    }
                })
    }
}
