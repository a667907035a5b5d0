/*
 * Wraps the company and brand network calls behind LiveData pairs, so a screen can observe each
 * result and a matching error flag. Each public method builds a fresh string map of request fields
 * and passes it through ParamSigner.signParams. It then calls one endpoint on MyApp.mainApiClient,
 * composes ApiTransformer.apiTransformer() and subscribes an ApiSubscriber. That subscriber's
 * onNext writes the result LiveData, and its onError calls super and then sets a Boolean flag to
 * true. Several calls add an old_uid field read from the cached personalUid. Follow and unfollow
 * results go through FollowStatusObserver, which maps the requested status to the status it
 * publishes.
 */
package cn.com.brirovan.fucation.company

import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.model.BrandApply
import cn.com.brirovan.model.BrandMemberListData
import cn.com.brirovan.model.BrandSettingInfoConfigData
import cn.com.brirovan.model.BrandSettingInfoData
import cn.com.brirovan.model.ChangeRoleData
import cn.com.brirovan.model.CompanyData
import cn.com.brirovan.model.CreateCompanyData
import cn.com.brirovan.model.CreateCompanySuccessData
import cn.com.brirovan.model.InviteUser
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.LogUtil

import com.google.gson.Gson

import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * 商家相关业务 ViewModel
 */
class CompanyViewModel : ViewModel() {
    /**
     * Holds the latest list from loadCompanyList and is replaced, not merged, on each successful
     * call.
     */
    var companyList: MutableLiveData<List<CompanyData>?> = MutableLiveData()
    /**
     * Error flags in this class start false and are only ever set to true, never back to false;
     * setValue dispatches every time, so each further failure notifies active observers again even
     * though the value stays true.
     */
    var companyListError: MutableLiveData<Boolean> = MutableLiveData(false)

    
    /**
     * 切换角色结果
     */
    var roleChangeResult: MutableLiveData<ChangeRoleData?> = MutableLiveData()
    var roleChangeError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 创建商家数据
     */
    var createCompanyResult: MutableLiveData<CreateCompanyData?> = MutableLiveData()
    /**
     * Raised by loadCreateCompanyData, not by createCompany, which has its own flag below.
     */
    var createCompanyError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 创建商家成功返回
     */
    var createCompanySuccess: MutableLiveData<CreateCompanySuccessData?> = MutableLiveData()
    /**
     * Raised by createCompany on failure, and paired with createCompanySuccess rather than
     * createCompanyResult.
     */
    var createSuccessError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 商家详情
     */
    var companyDetail: MutableLiveData<CompanyData?> = MutableLiveData()
    /**
     * Raised by loadCompanyDetail; the list and the detail keep separate error flags, so a detail
     * failure does not look like a list failure.
     */
    var companyDetailError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 商家设置配置列表
     */
    var settingConfigList: MutableLiveData<List<BrandSettingInfoConfigData>?> = MutableLiveData()
    /**
     * Raised when loadBrandSettings fails; it pairs with settingConfigList.
     */
    var settingInfoError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 商家配置保存结果
     */
    var saveConfigResult: MutableLiveData<BaseModel<*>?> = MutableLiveData()
    var saveConfigError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 身份验证提交结果
     */
    var submitVerifyResult: MutableLiveData<BaseModel<*>?> = MutableLiveData()
    var submitVerifyError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 品牌关系结果
     */
    var brandRelationResult: MutableLiveData<BaseModel<*>?> = MutableLiveData()
    var brandRelationError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 成员列表
     */
    var memberList: MutableLiveData<BrandMemberListData?> = MutableLiveData()
    var memberListError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 成员类型变更结果
     */
    var memberTypeResult: MutableLiveData<BaseModel<*>?> = MutableLiveData()
    var memberTypeError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 设备注册结果
     */
    var deviceRegisterResult: MutableLiveData<BaseModel<*>?> = MutableLiveData()
    var deviceRegisterError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 关注状态变更
     */
    var followStatusText: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by FollowStatusObserver when a follow or unfollow request fails, not by any method of
     * this class directly.
     */
    var followStatusError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 品牌申请状态
     */
    var brandApply: MutableLiveData<BrandApply?> = MutableLiveData()
    /**
     * Shared by loadInviteUsers, operateBrand and loadBrandApply, so an observer cannot tell which
     * of the three requests failed.
     */
    var operationError: MutableLiveData<Boolean> = MutableLiveData(false)
    
    /**
     * 品牌操作结果
     */
    var operationResult: MutableLiveData<Any?> = MutableLiveData()

    /**
     * 待邀请的用户列表
     */
    var inviteUserList: MutableLiveData<List<InviteUser>?> = MutableLiveData()

    /**
     * 加载商家列表
     */
    fun loadCompanyList(type: String) {
        // A new map per call, so concurrent requests never share or overwrite each other's fields.
        val params = HashMap<String, String>()
        params["type"] = type
        
        // onNext publishes the list; onError runs the base ApiSubscriber handling first and only
        // then raises the flag.
        val subscriber = object : ApiSubscriber<List<CompanyData>>() {
            override fun onNext(result: List<CompanyData>) {
                companyList.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                companyListError.setValue(true)
            }
        }

        // setValue throws off the main thread, so the composed transformer has to deliver onNext
        // and onError there; the same holds for every request in this class.
        MyApp.mainApiClient.getApi().getCompanyList(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 加载待邀请成员列表
     */
    fun loadInviteUsers(key: String, page: String) {
        val params = HashMap<String, String>()
        // Read from the cached personalUid on each call rather than held in a field.
        var personalUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")
        params["key"] = key
        params["page"] = page
        // A null or empty cached id is sent as "0": an empty cache gives old_uid=0, while a cached
        // "57" gives old_uid=57.
        params["old_uid"] = if (personalUid.isNullOrEmpty()) "0" else personalUid

        // Typed with a nullable list, so a null payload is forwarded to inviteUserList as null.
        val subscriber = object : ApiSubscriber<List<InviteUser>?>() {
            override fun onNext(it: List<InviteUser>?) {
                inviteUserList.setValue(it)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Failure is reported on operationError, not on a flag of its own.
                operationError.setValue(true)
            }

        }

        MyApp.mainApiClient.getApi().getInviteUsers(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)

    }

    /**
     * 加载切换角色数据
     */
    fun loadChangeRole(uid: String) {
        val params = HashMap<String, String>()
        // The argument named uid is sent as brand_id.
        params["brand_id"] = uid
        
        val subscriber = object : ApiSubscriber<ChangeRoleData>() {
            override fun onNext(result: ChangeRoleData) {
                // The whole ChangeRoleData is published; this class reads none of its fields.
                roleChangeResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                roleChangeError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getChangeRole(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 加载创建商家数据
     */
    fun loadCreateCompanyData() {
        // No fields are set, but the empty map still goes through signParams like every other
        // request.
        val params = HashMap<String, String>()
        
        val subscriber = object : ApiSubscriber<CreateCompanyData>() {
            override fun onNext(result: CreateCompanyData) {
                createCompanyResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                createCompanyError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getCreateCompanyData(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 创建商家
     */
    fun createCompany(
        brandId: String,
        type: String,
        usrPic: String,
        nickName: String,
        brief: String,
        introduction: String
    ) {
        // Each argument goes in unchanged under its server key; empty strings are sent as empty
        // values, not dropped.
        val params = HashMap<String, String>()
        params["brand_id"] = brandId
        params["type"] = type
        params["usr_pic"] = usrPic
        params["nick_name"] = nickName
        params["brief"] = brief
        params["introduction"] = introduction
        
        val subscriber = object : ApiSubscriber<CreateCompanySuccessData>() {
            override fun onNext(result: CreateCompanySuccessData) {
                createCompanySuccess.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                createSuccessError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().createCompanyInfo(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 加载品牌成员列表
     */
    fun loadBrandMembers(brandId: String, tab: String, page: String) {
        var personalUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")

        val params = HashMap<String, String>()
        // old_uid is the cached id only when it is non-empty and brandId equals
        // MyApp.userInfo.uid. A cache of "57" with brandId equal to that uid sends 57, the same
        // cache with any other brandId sends 0, and an empty cache always sends 0.
        params["old_uid"] = if (personalUid.isNullOrEmpty() || brandId != MyApp.userInfo.uid) "0" else personalUid
        params["brand_id"] = brandId
        params["tab"] = tab
        params["page"] = page
        
        val subscriber = object : ApiSubscriber<BrandMemberListData?>() {
            override fun onNext(result: BrandMemberListData?) {
                memberList.setValue(result)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                memberListError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getBrandMembers(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 更新品牌关系
     */
    fun updateBrandRelation(uid: String, brandId: String) {
        val params = HashMap<String, String>()
        params["uid"] = uid
        params["brand_id"] = brandId
        
        // Typed as a nullable BaseModel and published unchanged, so observers can receive null.
        val subscriber = object : ApiSubscriber<BaseModel<*>?>() {
            override fun onNext(result: BaseModel<*>?) {
                brandRelationResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                brandRelationError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getBrandRelation(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    
    /**
     * 加载商家详情
     */
    fun loadCompanyDetail(brandId: String) {
        val params = HashMap<String, String>()
        params["brand_id"] = brandId
        
        val subscriber = object : ApiSubscriber<CompanyData>() {
            override fun onNext(result: CompanyData) {
                companyDetail.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                companyDetailError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getCompanyDetail(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 加载商家设置数据
     */
    fun loadBrandSettings(brandId: String) {
        val params = HashMap<String, String>()
        params["brand_id"] = brandId
        
        val subscriber = object : ApiSubscriber<BrandSettingInfoData>() {
            override fun onNext(result: BrandSettingInfoData) {
                // Only the config list of the settings response is published; if result.config is
                // null, observers receive null.
                settingConfigList.setValue(result.config)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                settingInfoError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getBrandSettings(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 保存商家配置
     */
    fun saveBrandConfig(brandId: String, configList: List<BrandSettingInfoConfigData>) {
        // The whole list is serialized to one JSON string with Gson, so an empty list is sent as
        // "[]".
        val configJson = Gson().toJson(configList)
        
        val params = HashMap<String, String>()
        params["brand_id"] = brandId
        params["config"] = configJson
        
        val subscriber = object : ApiSubscriber<BaseModel<*>?>() {
            override fun onNext(result: BaseModel<*>?) {
                saveConfigResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                saveConfigError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().saveBrandConfig(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 提交身份验证
     */
    fun submitVerification(uid: String, brandId: String, type: String, again: String, verify_info: String) {
        var personalUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")

        val params = HashMap<String, String>()
        // Same old_uid rule as loadInviteUsers: a null or empty cache sends "0", with no brand
        // check as in loadBrandMembers.
        params["old_uid"] = if (personalUid.isNullOrEmpty()) "0" else personalUid
        params["uid"] = uid
        params["brand_id"] = brandId
        params["type"] = type
        params["again"] = again
        // verify_info is forwarded exactly as the caller built it; this method adds no encoding.
        params["verify_info"] = verify_info
        
        val subscriber = object : ApiSubscriber<BaseModel<*>?>() {
            override fun onNext(result: BaseModel<*>?) {
                submitVerifyResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                submitVerifyError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().submitVerify(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 注册设备到推送服务
     */
    fun registerDevice(uid: String, clientId: String) {
        val params = HashMap<String, String>()
        params["uid"] = uid
        params["devicetoken"] = clientId
        // The device model from Build.MODEL is added alongside the caller's uid and push client
        // id; unlike several other requests, no old_uid is sent.
        params["model"] = Build.MODEL
        
        val subscriber = object : ApiSubscriber<BaseModel<*>?>() {
            override fun onNext(result: BaseModel<*>?) {
                // Success only writes a log line and sets no LiveData, so a screen learns of this
                // call only through deviceRegisterError on failure.
                LogUtil.logWithTag("MobPush register deviceId===>","上传服务器成功")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                deviceRegisterError.setValue(true)
            }
        }

        // This request, like the follow calls and the other requests in this class, goes through
        // MyApp.mainApiClient.
        MyApp.mainApiClient.getApi().registerDevice(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }
    
    /**
     * 更新关注状态
     */
    fun updateFollowStatus(uid: String, followUid: String, followStatus: String) {
        val params = HashMap<String, String>()
        params["uid"] = uid
        params["follow_user_id"] = followUid
        
        // One observer serves both branches and receives the requested status, which it uses to
        // choose the status it publishes.
        val subscriber = FollowStatusObserver(followStatus, this)

        // Only "0" to "3" are handled; any other status sends no request and publishes nothing,
        // not even an error.
        when (followStatus) {
            "1", "2" -> {
                // "1" and "2" call followUser; on success, "1" publishes "0" and "2" publishes "3"
                // through FollowStatusObserver.
                MyApp.mainApiClient.getApi().followUser(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber)
            }
            
            "0", "3" -> {
                // "0" and "3" call unfollowUser; on success, "0" publishes "1" and "3" publishes
                // "2".
                MyApp.mainApiClient.getApi().unfollowUser(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber)
            }
        }
    }

    /**
     * 变更成员类型
     */
    fun changeMemberType(uid: String, brandId: String, type: String) {
        val personalUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")

        val params = HashMap<String, String>()
        // Same old_uid rule as submitVerification: any non-empty cached id is sent, whatever
        // brandId is.
        params["old_uid"] = if (personalUid.isNullOrEmpty()) "0" else personalUid
        params["uid"] = uid
        params["brand_id"] = brandId
        params["type"] = type
        
        val subscriber = object : ApiSubscriber<BaseModel<*>?>() {
            override fun onNext(result: BaseModel<*>?) {
                memberTypeResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                memberTypeError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().changeMemberType(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 操作品牌
     */
    fun operateBrand(brandId: String, type: String) {
        val params = HashMap<String, String>()
        params["brand_id"] = brandId
        params["type"] = type
        
        // Typed as Any? because the payload is passed to operationResult without being read.
        val subscriber = object : ApiSubscriber<Any?>() {
            override fun onNext(result: Any?) {
                operationResult.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Shares operationError with loadInviteUsers and loadBrandApply.
                operationError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().operateBrand(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    /**
     * 加载品牌申请状态
     */
    fun loadBrandApply(brandId: String) {
        val params = HashMap<String, String>()
        params["brand_id"] = brandId
        
        val subscriber = object : ApiSubscriber<BrandApply?>() {
            override fun onNext(result: BrandApply?) {
                // A null BrandApply is forwarded as null, which observers must handle separately
                // from a failure.
                brandApply.setValue(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Also reports on operationError, so a failure here and one in operateBrand look
                // identical to an observer.
                operationError.setValue(true)
            }
        }

        MyApp.mainApiClient.getApi().getBrandApply(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

}
