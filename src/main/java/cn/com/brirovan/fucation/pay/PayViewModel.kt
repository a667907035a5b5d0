/*
 * Holds LiveData for a payment flow and fills it from three signed API calls: a client token
 * request, a payment nonce submission and an order pay request. Each method builds a parameter
 * map, signs it with ParamSigner, runs the call through ApiTransformer and subscribes with an
 * ApiSubscriber given the application context. A success stores the raw body in a field typed Any,
 * and a failure sets the matching Boolean flag, which starts false.
 */
package cn.com.brirovan.fucation.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber

class PayViewModel : ViewModel() {
    var orderPayResult = MutableLiveData<Any>()
    var orderPayError = MutableLiveData<Boolean>(false)
    var clientToken = MutableLiveData<Any>()
    var clientTokenError = MutableLiveData<Boolean>(false)
    var paymentResult = MutableLiveData<Any>()
    var paymentError = MutableLiveData<Boolean>(false)

    /**
     * All four arguments may be null and go into the map under camelCase keys, unlike the
     * snake_case keys in payOrder.
     */
    fun submitPayment(paymentMethodNonce: String?, price: String?, deviceData: String?, orderId: String?) {
        val map = HashMap<String, Any?>()
        map["paymentMethodNonce"] = paymentMethodNonce
        map["price"] = price
        map["deviceData"] = deviceData
        map["orderId"] = orderId
        MyApp.mainApiClient.getApi().postPaymentNonce(ParamSigner.signParams(map as java.util.HashMap<String, Any>?)).compose<Any>(ApiTransformer.apiTransformer<Any>())
                .subscribe(object : ApiSubscriber<Any?>(MyApp.getAppContext()) {
                    override fun onNext(t: Any?) {
                        paymentResult.value = t
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs before paymentError is set, so the base handling
                        // happens first.
                        super.onError(e)
                        paymentError.value = true
                    }
                })
    }

    /**
     * Adds no parameters of its own, but the empty map is still signed before the call.
     */
    fun requestClientToken() {
        var map = HashMap<String, Any>()
        MyApp.mainApiClient.getApi().getClientToken(ParamSigner.signParams(map as java.util.HashMap<String, Any>?)).compose<Any>(ApiTransformer.apiTransformer<Any>())
                .subscribe(object : ApiSubscriber<Any?>(MyApp.getAppContext()) {
                    override fun onNext(t: Any?) {
                        clientToken.value = t
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        clientTokenError.value = true
                    }
                })
    }

    /**
     * Sends order_id, price and title, with price passed on as the caller's String without
     * parsing.
     */
    fun payOrder(orderId: String, price: String, title: String) {
        var map = HashMap<String, Any>()
        map["order_id"] = orderId
        map["price"] = price
        map["title"] = title
        MyApp.mainApiClient.getApi().postOrderPay(ParamSigner.signParams(map as java.util.HashMap<String, Any>?)).compose<Any>(ApiTransformer.apiTransformer<Any>())
                .subscribe(object : ApiSubscriber<Any?>(MyApp.getAppContext()) {
                    override fun onNext(t: Any?) {
                        orderPayResult.value = t
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        orderPayError.value = true
                    }
                })

    }

}
