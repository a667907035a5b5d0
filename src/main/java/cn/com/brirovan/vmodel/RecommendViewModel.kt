/*
 * Loads three recommendation data sets, each with its own Rx request and LiveData field. Brand
 * recommendations come through getMineApi, while recommended users and user knowledge come through
 * getApi. Every loader passes its map through ParamSigner.signParams, applies ApiTransformer and
 * subscribes an ApiSubscriber built with the app context. All three share loadFailed, so a true
 * value does not say which request failed.
 */
package cn.com.brirovan.vmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.community.bean.RecommendedUserListBean
import cn.com.brirovan.model.BrandRecommend
import cn.com.brirovan.model.UserKnowledge
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber

/**
 *  Description: 推荐
 */
class RecommendViewModel: ViewModel() {
    var userKnowledge = MutableLiveData<UserKnowledge>()
    var recommendedUsers = MutableLiveData<List<RecommendedUserListBean>>()

    var brandRecommends = MutableLiveData<List<BrandRecommend>>()
    /**
     * Starts false. Any of the three loaders sets it true after the subscriber's own error
     * handling, and nothing here resets it.
     */
    var loadFailed = MutableLiveData<Boolean>(false)

    fun loadBrandRecommends(map: HashMap<Any,Any>) {
        val subscriber = object : ApiSubscriber<List<BrandRecommend>>(MyApp.getAppContext()) {
            // The list parameter is nullable and is stored unchanged, so observers can receive
            // null rather than an empty list.
            override fun onNext(list: List<BrandRecommend>?) {
                brandRecommends.value = list
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadFailed.value = true
            }
        }
        MyApp.mainApiClient.getMineApi().getBrandRecommends(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    fun loadRecommendedUsers(map: HashMap<Any, Any>) {
        val subscriber = object : ApiSubscriber<List<RecommendedUserListBean>>(MyApp.getAppContext()) {
            override fun onNext(list: List<RecommendedUserListBean>?) {
                recommendedUsers.value = list
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadFailed.value = true
            }
        }
        MyApp.mainApiClient.getApi().getRecommendedUserList(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    fun loadUserKnowledge(map: HashMap<Any, Any>) {
        val subscriber = object : ApiSubscriber<UserKnowledge>(MyApp.getAppContext()) {
            // As with the lists, a null result is written to the LiveData as is.
            override fun onNext(knowledge: UserKnowledge?) {
                userKnowledge.value = knowledge
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadFailed.value = true
            }
        }
        MyApp.mainApiClient.getApi().getUserKnowledge(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }
}
