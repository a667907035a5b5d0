/*
 * Holds the LiveData state for the honor and work-experience screens and issues their network
 * requests. Each public method follows the same path: put the request fields into a string map,
 * sign it with ParamSigner, call the matching endpoint on the main API client, apply
 * ApiTransformer, and subscribe an ApiSubscriber. That subscriber writes a successful result into
 * one LiveData and sets a paired Boolean LiveData to true on failure. Screens observe these
 * fields; nothing here resets an error flag to false, so a flag stays true after the first
 * failure.
 */
package cn.com.brirovan.fucation.honorandexperience.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.bean.HonorData
import cn.com.brirovan.bean.WorkExperience
import cn.com.brirovan.model.ExpList
import cn.com.brirovan.model.HonorList
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.HashMap

/**
 * 荣誉与经历ViewModel
 */
class HonorExpViewModel : ViewModel() {

    /**
     * 荣誉数据列表
     */
    var honorList: MutableLiveData<HonorList> = MutableLiveData()

    /**
     * 获取列表错误
     */
    var listError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 荣誉数据详情
     */
    var honorDetail: MutableLiveData<HonorData> = MutableLiveData()
    /**
     * Set to true when loadHonorDetail fails. It starts false and is never cleared here, so an
     * observer sees it again after re-subscribing.
     */
    var honorDetailError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 荣誉保存结果
     */
    var honorSaveResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    /**
     * Set to true when saveHonor fails, including after super.onError has done the subscriber's
     * default error handling.
     */
    var honorSaveError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 工作经历列表
     */
    var expList: MutableLiveData<ExpList> = MutableLiveData()

    /**
     * 工作经历详情
     */
    var workDetail: MutableLiveData<WorkExperience> = MutableLiveData()
    /**
     * Set to true when loadWorkDetail fails. It is separate from honorDetailError, so the two
     * detail screens do not react to each other's failures.
     */
    var workDetailError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 工作经历保存结果
     */
    var workSaveResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    /**
     * Set to true when saveWorkExp fails. Like the other flags, it is written only as true in this
     * class.
     */
    var workSaveError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * One result field serves both honor and experience deletion. Observers cannot tell from this
     * field which kind was deleted, only that the request succeeded.
     */
    var deleteResult: MutableLiveData<BaseModel<*>> = MutableLiveData()
    /**
     * Set to true when either delete request fails. It is shared across the two kinds in the same
     * way as deleteResult.
     */
    var deleteError: MutableLiveData<Boolean> = MutableLiveData(false)


    //保存工作经历
    fun saveWorkExp(id: String, start_time: String, end_time: String, unit: String, duty: String) {
        // Every field is sent as a string, including the start and end times and the id. The whole
        // map is signed as one unit, so any key added after signParams would not be covered by the
        // signature.
        val map = HashMap<String, String>()
        map["id"] = id
        map["start_time"] = start_time
        map["end_time"] = end_time
        map["unit"] = unit
        map["duty"] = duty
        val disposable =
            object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(result: BaseModel<*>?) {
                    // setValue is only valid on the main thread, so this relies on the composed
                    // stream delivering results there.
                    workSaveResult.setValue(result)
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    workSaveError.setValue(true)
                }
            }
        // The request starts on subscribe; the subscriber object is not kept, so the call cannot
        // be cancelled from this ViewModel.
        MyApp.mainApiClient.getApi().saveWorkExperience(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)

    }

    //保存荣誉
    fun saveHonor(id: String, time: String, content: String) {
        // Same shape as saveWorkExp but with the honor fields id, time and content.
        val map = HashMap<String, String>()
        map["id"] = id
        map["time"] = time
        map["content"] = content
        val disposable =
            object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(result: BaseModel<*>?) {
                    honorSaveResult.setValue(result)
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    honorSaveError.setValue(true)
                }
            }
        MyApp.mainApiClient.getApi().saveHonor(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)

    }

    //删除荣誉或经历
    fun deleteExp(id: String, type: String) {
        // Deletion needs only the id; the endpoint, not the map, tells honors and experiences
        // apart.
        val map = HashMap<String, String>()
        map["id"] = id
        val disposable =
            object : ApiSubscriber<BaseModel<*>>() {
                override fun onNext(result: BaseModel<*>?) {
                    deleteResult.setValue(result)
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    deleteError.setValue(true)
                }
            }
        //1-荣誉，2-经历
        when (type) {
            "1" -> MyApp.mainApiClient.getApi().deleteHonor(ParamSigner.signParams(map))
            "2" -> MyApp.mainApiClient.getApi().deleteWorkExperience(ParamSigner.signParams(map))
            else -> return
        }.compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)
    }

    //工作经验列表
    fun loadExpList() {
        // The map stays empty but still goes through signParams, so the list request carries
        // whatever fields the signer adds on its own.
        val map = HashMap<String, String>()
        val disposable =
            object : ApiSubscriber<ExpList>() {
                override fun onNext(result: ExpList) {
                    expList.setValue(result)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Shares listError with loadHonorList, so a failure in either list load sets
                    // the same flag.
                    listError.setValue(true)
                }
            }
        MyApp.mainApiClient.getApi().getExpList(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)
    }

    //工作经历对应的详情
    fun loadWorkDetail(id: String) {
        // The id selects which work-experience record the server returns for the edit screen.
        val map = HashMap<String, String>()
        map["id"] = id

        val disposable =
            object : ApiSubscriber<WorkExperience>() {
                override fun onNext(result: WorkExperience) {
                    workDetail.setValue(result)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    workDetailError.setValue(true)
                }
            }
        MyApp.mainApiClient.getApi().getWorkExperience(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)
    }

    //荣誉对应的详情
    fun loadHonorDetail(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        val disposable =
            object : ApiSubscriber<HonorData>() {
                override fun onNext(result: HonorData) {
                    honorDetail.setValue(result)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    honorDetailError.setValue(true)
                }
            }
        // Success posts the HonorData to honorDetail, and failure only raises honorDetailError.
        MyApp.mainApiClient.getApi().getHonorDetail(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)
    }

    //荣誉列表
    fun loadHonorList() {
        val map = HashMap<String, String>()
        val disposable =
            object : ApiSubscriber<HonorList>() {
                override fun onNext(result: HonorList) {
                    honorList.setValue(result)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Shares listError with loadExpList, so the flag does not say which list
                    // failed.
                    listError.setValue(true)
                }
            }
        MyApp.mainApiClient.getApi().getHonorList(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(disposable)
    }

}
