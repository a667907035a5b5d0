/*
 * Five server calls for a chat screen (room status, room info, sending a message, loading a chat
 * page, following a user), each reporting through its own pair of LiveData: a result holder and a
 * Boolean error flag. Every method builds a string map of request fields, passes it through
 * ParamSigner.signParams, composes ApiTransformer.apiTransformer() and subscribes an
 * ApiSubscriber. That subscriber writes each onNext value into the result LiveData, and on failure
 * runs the base class handling and then sets the error flag to true. The calls share no state, so
 * they can run in any order or overlap.
 */
package cn.com.brirovan.fucation.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import cn.com.brirovan.MyApp
import cn.com.brirovan.bean.BaseModel
import cn.com.brirovan.model.ChatChildData
import cn.com.brirovan.model.ChatData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner

import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.HashMap

class ChatViewModel : ViewModel() {

    // 更新房间状态
    var roomStatusResult = MutableLiveData<BaseModel<*>?>()
    /**
     * Starts false and is only ever set to true, by the subscriber below; observers react to the
     * change rather than to a reset.
     */
    var roomStatusError = MutableLiveData<Boolean>(false)
    fun updateRoomStatus(room_id: String, status: String) {
        val params = HashMap<String, String?>().apply {
            this["room_id"] = room_id
            this["status"] = status
        }
        // super.onError runs before the flag is set, so ApiSubscriber's own error handling always
        // happens first.
        val subscriber = object : ApiSubscriber<BaseModel<*>>() {
            override fun onNext(t: BaseModel<*>?) {
                roomStatusResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                roomStatusError.setValue(true)
            }

        }
        // The request carries only the map returned by signParams, built after both fields are in
        // place; the result is delivered to the subscriber above.
        MyApp.mainApiClient.getApi().updateRoomStatus(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    //获取房间信息
    var roomInfo = MutableLiveData<BaseModel<*>?>()
    var roomInfoError = MutableLiveData<Boolean>(false)
    fun loadRoomInfo(room_id: String) {
        val params = HashMap<String, String?>().apply {
            this["room_id"] = room_id
        }
        val subscriber = object : ApiSubscriber<BaseModel<*>>() {
            // A null body is still published, so observers must accept null in roomInfo.
            override fun onNext(t: BaseModel<*>?) {
                roomInfo.setValue(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                roomInfoError.setValue(true)
            }

        }
        MyApp.mainApiClient.getApi().getRoomInfo(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    // 发送数据
    var messageSent = MutableLiveData<ChatChildData?>()
    var messageSentError = MutableLiveData<Boolean>(false)
    /**
     * The sent message comes back as ChatChildData, so messageSent can show the stored message
     * rather than the local text.
     */
    fun sendMessage(uid: String, content: String) {
        val params = HashMap<String, String?>().apply {
            this["uid"] = uid
            this["content"] = content
        }
        val subscriber = object : ApiSubscriber<ChatChildData?>() {
            override fun onNext(t: ChatChildData?) {
                messageSent.setValue(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                messageSentError.setValue(true)
            }
        }
        MyApp.mainApiClient.getApi().sendChatMessage(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    // 加载数据
    var chatPage = MutableLiveData<ChatData?>()
    var chatPageError = MutableLiveData<Boolean>(false)
    /**
     * The page number travels as a string, so the caller formats it first, for example "2" for the
     * second page.
     */
    fun loadChatPage(uid: String, page: String) {
        val params = HashMap<String, String?>().apply {
            this["uid"] = uid
            this["page"] = page
        }
        val subscriber = object : ApiSubscriber<ChatData?>() {
            override fun onNext(t: ChatData?) {
                chatPage.setValue(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                chatPageError.setValue(true)
            }
        }
        MyApp.mainApiClient.getApi().getChatList(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    //关注
    // 发送数据
    var followResult = MutableLiveData<Any?>()
    var followError = MutableLiveData<Boolean>(false)
    /**
     * The other user's id goes under the follow_user_id key; the payload is typed Any? because
     * only its arrival matters to observers.
     */
    fun followUser(uid: String, followUid: String) {
        val params = HashMap<String, String?>().apply {
            this["uid"] = uid
            this["follow_user_id"] = followUid
        }
        val subscriber = object : ApiSubscriber<Any?>() {

            override fun onError(e: Throwable) {
                super.onError(e)
                followError.setValue(true)
            }

            override fun onNext(t: Any?) {
                followResult.setValue(t)
            }
        }
        MyApp.mainApiClient.getApi().followUser(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }
}
