/*
 * Loads trials through the Rx API client and publishes them in trials. loadMyTrials passes the map
 * through ParamSigner.signParams, applies ApiTransformer and subscribes an ApiSubscriber. Its
 * onNext sets the LiveData, and errors get only ApiSubscriber's own handling.
 */
package cn.com.brirovan.vmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.MyTrialBean
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber

class MyTrialViewModel : ViewModel() {
    var trials = MutableLiveData<List<MyTrialBean>>()
    fun loadMyTrials(map: HashMap<String, String>) {
        val subscriber = object : ApiSubscriber<List<MyTrialBean>>() {
            override fun onNext(data: List<MyTrialBean>) {
                trials.value = data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }
        MyApp.mainApiClient.getApi().getMyTrials(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }
}
