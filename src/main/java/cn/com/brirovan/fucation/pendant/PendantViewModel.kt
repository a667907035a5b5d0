/*
 * Loads a list of pendants for a given type and submits an operation on a single pendant,
 * publishing results and failures through LiveData for observers. Each call builds a parameter
 * map, signs it with ParamSigner, calls the API on MyApp.mainApiClient and composes ApiTransformer
 * before subscribing. A success writes to pendantList or operateResult, and a failure runs the
 * base ApiSubscriber handling before setting the matching error flag. Nothing in this class sets
 * the error flags back to false.
 */
package cn.com.brirovan.fucation.pendant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.brirovan.MyApp
import cn.com.brirovan.model.PendantList
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner

import cn.com.brirovan.subscriber.ApiSubscriber

class PendantViewModel : ViewModel() {

    var pendantList = MutableLiveData<PendantList>()
    /**
     * Starts false and becomes true after any failed list load, even if a later load succeeds.
     */
    var listError = MutableLiveData<Boolean>(false)


    var operateResult = MutableLiveData<Any>()
    var operateError = MutableLiveData<Boolean>(false)

    fun loadPendantList(type: Int) {
        val params = HashMap<String, Any>()
        params["type"] = type
        MyApp.mainApiClient.getApi().getPendantList(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<PendantList>() {
                    override fun onNext(data: PendantList) {
                        // LiveData.setValue throws when called off the main thread, so this
                        // callback has to arrive on the main thread.
                        pendantList.value = data
                    }

                    override fun onError(e: Throwable) {
                        // The base subscriber's error handling runs first, and only then is the
                        // flag raised.
                        super.onError(e)
                        listError.value = true
                    }
                })
    }

    fun submitPendant(type: Int, id: Int) {
        val params = HashMap<String, Any>()
        params["type"] = type
        // Both type and id go into the signed map, so changing either changes the signature.
        params["id"] = id
        MyApp.mainApiClient.getApi().operatePendant(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        operateError.value = true
                    }

                    override fun onNext(data: Any) {
                        // The response is kept untyped, and observers must cast it themselves.
                        operateResult.value = data
                    }
                })
    }

}
