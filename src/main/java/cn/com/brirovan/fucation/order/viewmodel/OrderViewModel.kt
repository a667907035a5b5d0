/*
 * Holds LiveData for an order screen and fills it from network calls for order pages, gift
 * records, goods detail, goods feedback and adding a favorite. Each method puts its arguments in a
 * map, signs it with ParamSigner, calls the API, passes the stream through ApiTransformer and
 * subscribes with an ApiSubscriber. onNext writes the result to one LiveData field and onError
 * sets a Boolean flag. The calls share no state beyond these fields and can run in any order,
 * while views observe the fields.
 */
package cn.com.brirovan.fucation.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.GiftRecordBean
import cn.com.brirovan.model.FeedBackFood
import cn.com.brirovan.model.GoodsDetail
import cn.com.brirovan.model.OrderList
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.subscriber.ApiSubscriber

class OrderViewModel : ViewModel() {
    var orderData = MutableLiveData<OrderList>()
    /**
     * Starts false and is only ever set to true in this class, so a later successful loadOrders
     * leaves it as it is.
     */
    var orderError = MutableLiveData<Boolean>(false)
    var giftRecordData = MutableLiveData<List<GiftRecordBean>>()
    var giftRecordError = MutableLiveData<Boolean>(false)
    var goodsDetailData = MutableLiveData<GoodsDetail>()
    var goodsDetailError = MutableLiveData<Boolean>(false)
    var feedBackData = MutableLiveData<FeedBackFood>()
    var favoriteFailed = MutableLiveData<Boolean>(false)
    /**
     * Typed Any, so observers must cast the body themselves.
     */
    var favoriteResult = MutableLiveData<Any>()

    /**
     * Sends goods_id as the only parameter. The body is posted to favoriteResult as is, and a
     * failure raises favoriteFailed.
     */
    fun favoriteGoods(goodsId: Int) {
        val map = java.util.HashMap<String, Any>()
        map["goods_id"] = goodsId
        // The API receives the map returned by ParamSigner.signParams, not the raw map.
        MyApp.mainApiClient.getApi().addGoodsFavorite(ParamSigner.signParams(map))
                .compose<Any>(ApiTransformer.apiTransformer<Any>())
                .subscribe(object : ApiSubscriber<Any?>() {
                    override fun onNext(t: Any?) {
                        // Assigning value is LiveData.setValue, which must run on the main thread.
                        favoriteResult.value = t
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so ApiSubscriber's own error handling happens
                        // before the flag changes.
                        super.onError(e)
                        favoriteFailed.value = true
                    }
                })
    }

    /**
     * Requests one page of feedback for a goods id and adds a language code. For example, page 2
     * and id "15" send id, page and lang_id.
     */
    fun loadFeedBack(page: Int, id: String) {
        val map = java.util.HashMap<String, Any>()
        map["id"] = id
        map["page"] = page
        // Read at call time, so a language change only affects requests made after it.
        val languageId = TextSpanUtils.getLanguageCode()
        map["lang_id"] = languageId

        MyApp.mainApiClient.getApi().getFeedBackFood(ParamSigner.signParams(map as java.util.HashMap<String, Any>?))
                .compose<FeedBackFood>(ApiTransformer.apiTransformer<FeedBackFood>())
                .subscribe(object : ApiSubscriber<FeedBackFood>() {
                    override fun onNext(data: FeedBackFood) {
                        feedBackData.value = data
                    }

                    // Feedback failures share the goods detail error flag
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        goodsDetailError.value = true
                    }
                })

    }

    /**
     * Only id is sent, and unlike loadFeedBack no language code is added.
     */
    fun loadGoodsDetail(id: String) {
        val map = HashMap<String, Any>()
        map["id"] = id
        MyApp.mainApiClient.getApi().getGoodsDetail(ParamSigner.signParams(map as java.util.HashMap<String, Any>?)).compose<GoodsDetail>(ApiTransformer.apiTransformer<GoodsDetail>())
                .subscribe(object : ApiSubscriber<GoodsDetail>() {
                    override fun onNext(data: GoodsDetail) {
                        goodsDetailData.value = data
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        goodsDetailError.value = true
                    }
                })
    }

    /**
     * Each page replaces orderData rather than appending to it, so observers that show several
     * pages must keep the earlier ones themselves.
     */
    fun loadOrders(page: Int, type: Int) {
        val map = java.util.HashMap<String, Any>()
        map["type"] = type
        map["page"] = page
        MyApp.mainApiClient.getApi().getOrderList(ParamSigner.signParams(map as java.util.HashMap<String, Any>?))
                .compose<OrderList>(ApiTransformer.apiTransformer<OrderList>())
                .subscribe(object : ApiSubscriber<OrderList>() {
                    override fun onNext(data: OrderList) {
                        orderData.value = data
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        orderError.value = true
                    }
                })
    }

    /**
     * This is the only call in this class made through getGiftApi instead of getApi. Each page's
     * list replaces giftRecordData.
     */
    fun loadGiftRecords(page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        MyApp.mainApiClient.getGiftApi().getGiftRecords(ParamSigner.signParams(map as java.util.HashMap<String, Any>)).compose<List<GiftRecordBean>>(ApiTransformer.apiTransformer<List<GiftRecordBean>>())
                .subscribe(object : ApiSubscriber<List<GiftRecordBean>>() {
                    override fun onNext(data: List<GiftRecordBean>) {
                        giftRecordData.value = data
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        giftRecordError.value = true
                    }
                })
    }
}
