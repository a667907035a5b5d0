/*
 * Fetches wiki data over the network and exposes each result through its own LiveData field for
 * observers. Every request follows the same path: it builds a parameter map, passes it through
 * ParamSigner.signParams, calls the matching endpoint on MyApp.mainApiClient, composes
 * ApiTransformer.apiTransformer() and subscribes with an ApiSubscriber. On success, onNext posts
 * the payload with setValue. On failure, onError first runs the base handling, then sets one of
 * several error holders. Some requests share networkError, while others report through their own
 * error field.
 */
package cn.com.brirovan.fucation.wiki

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.model.Knowledges
import cn.com.brirovan.model.SearchWikiBean
import cn.com.brirovan.model.WikiAuditPassBean
import cn.com.brirovan.model.WikiBean
import cn.com.brirovan.model.WikiFeedBackBean
import cn.com.brirovan.model.WikiUnAuditBean
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * Each pair of a request method and its LiveData is independent, so calling methods in any order
 * only changes which fields fire.
 */
class WikiViewModel : ViewModel() {
    var wikiDetail: MutableLiveData<WikiBean> = MutableLiveData()
    /**
     * Six requests share this flag: detail, knowledges, unaudited, audit-passed, search and
     * update. It starts false, and this class only ever sets it to true, so observers cannot tell
     * which request failed.
     */
    var networkError: MutableLiveData<Boolean> = MutableLiveData(false)

    fun loadWikiDetail(
        id: String,
        langId: String
    ) {
        // The language id goes in the signed map, while the wiki id is passed separately to
        // getWikiDetail.
        val map = hashMapOf<String, Any>()
        map["wiki_lang_id"] = langId

        // setValue is only allowed on the main thread, so these callbacks rely on the transformed
        // stream delivering there.
        MyApp.mainApiClient.getApi().getWikiDetail(id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer()).subscribe(object :
                ApiSubscriber<WikiBean>() {
                override fun onNext(data: WikiBean) {

                    wikiDetail.setValue(data)
                }

                // super.onError runs first so the base subscriber handles the error before
                // observers see the flag change.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    networkError.setValue(true)
                }
            })
    }


    var knowledges: MutableLiveData<List<Knowledges>> = MutableLiveData()

    /**
     * The caller builds and owns the parameter map, which is signed exactly as given; this method
     * adds no keys of its own.
     */
    fun loadKnowledges(id: String, map: HashMap<String, Any>) {
        MyApp.mainApiClient.getApi().getKnowledges(id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<List<Knowledges>>() {
                // The list is nullable here, so a null payload reaches observers as null rather
                // than being skipped.
                override fun onNext(list: List<Knowledges>?) {
                    knowledges.setValue(list)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    networkError.setValue(true)
                }
            })
    }

    /**
     * 未审核wiki
     */
    var unAuditWikis: MutableLiveData<WikiUnAuditBean> = MutableLiveData()

    fun loadUnAuditWikis(page: Int) {
        val map = hashMapOf<String, Any>()
        // The page number is sent as a string, so page 3 becomes "3" before signing.
        map["page"] = page.toString()

        MyApp.mainApiClient.getApi().getUnAuditWikis(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<WikiUnAuditBean>() {
                override fun onNext(data: WikiUnAuditBean) {

                    unAuditWikis.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    networkError.setValue(true)
                }
            })
    }

    /**
     * 已审核wiki
     */
    var auditPassWikis: MutableLiveData<WikiAuditPassBean> = MutableLiveData()

    /**
     * This mirrors loadUnAuditWikis, with the same string page parameter, but it calls a different
     * endpoint and fills a different field.
     */
    fun loadAuditPassWikis(page: Int) {
        val map = hashMapOf<String, Any>()
        map["page"] = page.toString()

        MyApp.mainApiClient.getApi().getAuditPassWikis(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<WikiAuditPassBean>() {
                override fun onNext(data: WikiAuditPassBean) {

                    auditPassWikis.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    networkError.setValue(true)
                }
            })
    }
    //search wikis
    var searchResult: MutableLiveData<SearchWikiBean> = MutableLiveData()

    /**
     * The keyword is placed in the map unchanged, with no trimming or empty check before the
     * request.
     */
    fun searchWiki(keyword: String) {
        val map = hashMapOf<String, Any>()
        map["keyword"] = keyword


        MyApp.mainApiClient.getApi().searchWiki(ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<SearchWikiBean>() {
                override fun onNext(data: SearchWikiBean) {

                    searchResult.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    networkError.setValue(true)
                }
            })
    }
    /**
     * 更新wiki
     */
    var updateResult: MutableLiveData<BaseModel<*>> = MutableLiveData()

    /**
     * Only wiki_id travels outside the map; the other four arguments are all signed together.
     */
    fun updateWiki(
        wiki_id: String,
        wiki_lang_id: String,
        category: Int,
        category_second: String,
        content: String
    ) {
        val map = hashMapOf<String, Any>()
        map["wiki_lang_id"] = wiki_lang_id
        // The category is stored as an Int here, unlike editWiki, which sends category as a
        // String.
        map["category"] = category
        map["category_second"] = category_second
        map["content"] = content

        MyApp.mainApiClient.getApi().updateWiki(wiki_id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer()).subscribe(object : ApiSubscriber<BaseModel<*>>() {
                // The whole response model is posted, so observers must inspect it themselves to
                // judge success.
                override fun onNext(model: BaseModel<*>?) {
                    updateResult.setValue(model)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    networkError.setValue(true)
                }
            })
    }

    /**
     * 删除wiki
     */
    var deleteResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    /**
     * Failures here carry the Throwable itself rather than setting the shared networkError flag.
     */
    var deleteError: MutableLiveData<Throwable> = MutableLiveData()

    fun deleteWiki(id: String) {
        // The map stays empty, so the signed parameters carry no fields besides what signing adds,
        // and the id travels separately.
        val map = hashMapOf<String, Any>()

        MyApp.mainApiClient.getApi().deleteWiki(id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(model: BaseModel<*>?) {

                    deleteResult.setValue(model)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    deleteError.setValue(e)
                }
            })
    }
    /**
     * 编辑wiki
     */
    var editResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    var editError: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * The argument order is category, content, id, while the id is the first argument passed to
     * editWiki.
     */
    fun editWiki(category: String, content: String, id: String) {
        val map = hashMapOf<String, Any>()
        map["category"] = category
        map["content"] = content

        MyApp.mainApiClient.getApi().editWiki(id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(model: BaseModel<*>?) {

                    editResult.setValue(model)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    editError.setValue(e)
                }
            })
    }
    /**
     * 反馈
     */
    var feedback: MutableLiveData<WikiFeedBackBean> = MutableLiveData()
    /**
     * Like deleteError and editError, this keeps feedback failures separate from the shared flag.
     */
    var feedbackError: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * An empty map is signed here as in deleteWiki; only the id selects the feedback.
     */
    fun loadFeedback(id: String) {
        val map = hashMapOf<String, Any>()

        MyApp.mainApiClient.getApi().getFeedback(id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<WikiFeedBackBean>() {
                override fun onNext(data: WikiFeedBackBean) {

                    feedback.setValue(data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    feedbackError.setValue(e)
                }
            })
    }

    /**
     * wiki详情
     */
    var detailResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    /**
     * This is separate from networkError, so a failed loadWikiById never changes that shared flag;
     * like it, this flag starts false and is only set to true here.
     */
    var detailError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * This returns a raw BaseModel rather than a WikiBean, unlike loadWikiDetail.
     */
    fun loadWikiById(id: String) {
        val map = hashMapOf<String, Any>()

        MyApp.mainApiClient.getApi().getWikiById(id, ParamSigner.signParams(map))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(model: BaseModel<*>?) {

                    detailResult.setValue(model)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    detailError.setValue(true)
                }
            })
    }
}
