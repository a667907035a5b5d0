/*
 * Loads delivery details for an id and type and exposes them to observers. A successful result
 * goes into expressLiveData, and any failure sets errorLiveData to true.
 */
package cn.com.brirovan.fucation.express

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.brirovan.MyApp
import cn.com.brirovan.model.ExpressData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner

import java.util.HashMap

import cn.com.brirovan.subscriber.ApiSubscriber

class ExpressViewModel : ViewModel() {

    /**
     * 配送员信息
     */
    var expressLiveData : MutableLiveData<ExpressData> = MutableLiveData()
    /**
     * Starts at false and is only ever set to true here, so observers see a failure flag and
     * nothing else.
     */
    var errorLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Both values go into a map that ParamSigner signs before the request is sent.
     */
    fun loadExpress(id:String,type: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["id"] = id
        paramsMap["type"] = type
        //配送信息
        val deliveryerInfoSubscriber = object : ApiSubscriber<ExpressData>() {
            override fun onNext(expressData: ExpressData) {
                expressLiveData.setValue(expressData)
            }
            // super.onError runs first, so the base subscriber's error handling still happens
            // before the flag is raised.
            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.value = true
            }
        }
        // The request starts only on subscribe, after ApiTransformer has been composed into the
        // stream.
        MyApp.mainApiClient.getApi().lookExpress(ParamSigner.signParams(paramsMap))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(deliveryerInfoSubscriber)
    }
}
