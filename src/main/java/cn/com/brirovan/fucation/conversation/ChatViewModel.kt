package cn.com.brirovan.fucation.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2

import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.model.ChatChildData
import cn.com.brirovan.model.ChatData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner

import subscribers.ApiSubscriber

import java.util.HashMap

/**
 * Each request publishes its response and its failure on two separate holders, so an observer of
 * the result holder never learns that a call failed.
 */
class ChatViewModel : ViewModel() {

    // 更新房间状态
    var roomStatusResult = u_2<BaseModel<*>?>()
    /**
     * Starts at false and is only ever set to true, so a second failure posts the same value again
     * and nothing ever resets it here.
     */
    var roomStatusError = u_2<Boolean>(false)
    fun updateRoomStatus(room_id: String, status: String) {
        val params = HashMap<String, String?>().apply {
            this["room_id"] = room_id
            this["status"] = status
        }
        val subscriber = object : ApiSubscriber<BaseModel<*>>() {
            override fun onNext(t: BaseModel<*>?) {
                roomStatusResult.q(t)
            }

            override fun onError(e: Throwable) {
                // The base subscriber's own error handling runs first, and then the flag is raised
                // for observers.
                super.onError(e)
                roomStatusError.q(true)
            }

        }
        // Parameters are signed as a whole just before the call, so every key has to be put in the
        // map before signing.
        MyApp.httpClient.apiService().updateRoomStatus(ParamSigner.signParams(params))
            .q0(ApiTransformer.apiTransformer()).p5(subscriber)
    }

    //获取房间信息
    var roomInfo = u_2<BaseModel<*>?>()
    var roomInfoError = u_2<Boolean>(false)
    fun loadRoomInfo(room_id: String) {
        val params = HashMap<String, String?>().apply {
            this["room_id"] = room_id
        }
        val subscriber = object : ApiSubscriber<BaseModel<*>>() {
            override fun onNext(t: BaseModel<*>?) {
                roomInfo.q(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                roomInfoError.q(true)
            }

        }
        MyApp.httpClient.apiService().getRoomInfo(ParamSigner.signParams(params))
            .q0(ApiTransformer.apiTransformer()).p5(subscriber)
    }

    // 发送数据
    var messageSent = u_2<ChatChildData?>()
    var messageSentError = u_2<Boolean>(false)
    /**
     * The result holder is typed ChatChildData, which is the element type used for a single sent
     * message, not the page type ChatData.
     */
    fun sendMessage(uid: String, content: String) {
        val params = HashMap<String, String?>().apply {
            this["uid"] = uid
            this["content"] = content
        }
        val subscriber = object : ApiSubscriber<ChatChildData?>() {
            override fun onNext(t: ChatChildData?) {
                messageSent.q(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                messageSentError.q(true)
            }
        }
        MyApp.httpClient.apiService().sendChatMessage(ParamSigner.signParams(params))
            .q0(ApiTransformer.apiTransformer()).p5(subscriber)
    }

    // 加载数据
    var chatPage = u_2<ChatData?>()
    var chatPageError = u_2<Boolean>(false)
    /**
     * Page is passed through as a string, with no check of whether it is numeric or of its range.
     */
    fun loadChatPage(uid: String, page: String) {
        val params = HashMap<String, String?>().apply {
            this["uid"] = uid
            this["page"] = page
        }
        val subscriber = object : ApiSubscriber<ChatData?>() {
            override fun onNext(t: ChatData?) {
                chatPage.q(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                chatPageError.q(true)
            }
        }
        MyApp.httpClient.apiService().getChatList(ParamSigner.signParams(params))
            .q0(ApiTransformer.apiTransformer()).p5(subscriber)
    }

    //关注
    // 发送数据
    var followResult = u_2<Any?>()
    var followError = u_2<Boolean>(false)
    /**
     * Unlike the other calls, this one goes through the user client and service rather than the
     * general API service.
     */
    fun followUser(uid: String, followUid: String) {
        val params = HashMap<String, String?>().apply {
            this["uid"] = uid
            this["follow_user_id"] = followUid
        }
        val subscriber = object : ApiSubscriber<Any?>() {

            override fun onError(e: Throwable) {
                super.onError(e)
                followError.q(true)
            }

            override fun onNext(t: Any?) {
                followResult.q(t)
            }
        }
        MyApp.userHttpClient.userService().followUser(ParamSigner.signParams(params))
            .q0(ApiTransformer.apiTransformer()).p5(subscriber)
    }
}
