/*
 * Submits a payment order through the Rx API client and reports the outcome in two LiveData
 * fields. orderResult receives the returned string, and submitFailed turns true on error after
 * ApiSubscriber's own handling.
 */
package cn.com.brirovan.vmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber

class PayOrderViewModel: ViewModel() {
    var orderResult = MutableLiveData<String>()
    var submitFailed = MutableLiveData<Boolean>(false)

    fun submitOrder(order_id: String, price:String, title: String) {
        // The three arguments become the request map under the keys order_id, price and title
        // before ParamSigner.signParams is applied.
        val param = HashMap<String, String>()
        param.put("order_id", order_id)
        param.put("price", price)
        param.put("title", title)
        val subscriber = object : ApiSubscriber<String>() {
            override fun onNext(data: String) {
                orderResult.value = data
            }

            // The superclass handling runs first, then the flag is raised. Nothing here sets it
            // back to false, so it stays true for later submissions.
            override fun onError(e: Throwable) {
                super.onError(e)
                submitFailed.value = true
            }
        }
        MyApp.mainApiClient.getApi().payOrder(ParamSigner.signParams(param))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }
}
