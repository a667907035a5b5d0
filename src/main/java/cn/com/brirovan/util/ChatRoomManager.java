/*
 * Wraps the RongIM client for one chat room at a time. `init` sets up the client, installs the
 * receive listener, registers custom content classes and pairs content classes with view classes
 * for `getMsgViewClass`. `joinChatRoom2` stores the room id, and later `sendMessage2` and
 * `quitChatRoom2` reuse it. `setCurrentUser` must run before sending, because messages are only
 * sent with a user attached. Incoming content and send outcomes are fanned out as Android
 * `Message` objects to every registered `Handler`, and the `what` codes below tell them apart.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.brirovan.bean.message.ActiveListMsg;
import cn.com.brirovan.bean.message.ActiveListMsgView;
import cn.com.brirovan.bean.message.AdmanagerMsg;
import cn.com.brirovan.bean.message.AlertMsg;
import cn.com.brirovan.bean.message.AlertMsgView;
import cn.com.brirovan.bean.message.BaseMsgView;
import cn.com.brirovan.bean.message.GiftMsg;
import cn.com.brirovan.bean.message.GiftMsgView;
import cn.com.brirovan.bean.message.InfoNtfView;
import cn.com.brirovan.bean.message.JoinMsg;
import cn.com.brirovan.bean.message.JoinMsgView;
import cn.com.brirovan.bean.message.ScreenMsg;
import cn.com.brirovan.bean.message.ScreenMsgView;
import cn.com.brirovan.bean.message.TxtMsgView;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatRoomManager {

    /**
     * Handler `what` codes: `RECEIVE_MESSAGE` and `SEND_SUCCESS` carry the content in `obj`;
     * `SEND_FAILURE` also puts the client's error code value in `arg1`.
     */
    public static final int RECEIVE_MESSAGE = 0;
    public static final int SEND_SUCCESS = 1;
    public static final int SEND_FAILURE = -1;

    /**
     * Handlers notified in registration order; `addHandler` keeps each one at most once, so no
     * handler is told about an event twice.
     */
    private static final ArrayList<Handler> handlers = new ArrayList<>();

    /**
     * Installed on the client in `init`.
     */
    private static RongIMClient.OnReceiveMessageListener receiveListener = MessageReceiver.INSTANCE;
    /**
     * Attached to every outgoing content; while it is null, `sendMessage2` returns without sending
     * or notifying anyone.
     */
    private static UserInfo currentUser;

    /**
     * Null until the first `joinChatRoom2`; that call overwrites it, so sends and quit always
     * target the most recently joined room.
     */
    private static String chatRoomId;


    /**
     * Filled by `registerMsgView`; a content class with no entry yields null from
     * `getMsgViewClass`. For example, `AdmanagerMsg` is registered as a message type in `init` but
     * gets no view.
     */
    private static HashMap<Class<? extends MessageContent>, Class<? extends BaseMsgView>> messageViewMap = new HashMap<>();

    /**
     * Pushes only the content, not the surrounding message, to handlers as `RECEIVE_MESSAGE`; the
     * int argument is ignored and false is returned in every case.
     */
    private static boolean handleReceivedMessage(io.rong.imlib.model.Message message, int i) {

        notifyHandlersWithObj(ChatRoomManager.RECEIVE_MESSAGE, message.getContent());

        return false;
    }


    private static void notifyHandlers(int what) {
        for (Handler handler : handlers) {
            // A fresh `Message` is needed per handler, since one Android `Message` cannot be
            // queued on two handlers at once.
            Message msg = Message.obtain();
            msg.what = what;
            handler.sendMessage(msg);
        }
    }

    private static void notifyHandlersWithArgs(int what, int arg1, int arg2, Object obj) {
        for (Handler handler : handlers) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    private static void notifyHandlersWithObj(int what, Object obj) {
        for (Handler handler : handlers) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    public static void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static Class<? extends BaseMsgView> getMsgViewClass(Class<? extends MessageContent> key) {
        return messageViewMap.get(key);
    }

    /**
     * Registering the custom classes lets the client handle them as message types. The view pairs
     * fill the lookup that `getMsgViewClass` reads.
     */
    public static void init(Context context, String rcaAppKey) {
        RongIMClient.init(context, rcaAppKey);
        EmotionTextUtil.init(context);//初始化表情
        RongIMClient.setOnReceiveMessageListener(receiveListener);

        registerMessageType(GiftMsg.class);
        registerMessageType(AlertMsg.class);
        registerMessageType(ScreenMsg.class);
        registerMessageType(ActiveListMsg.class);
        registerMessageType(JoinMsg.class);
        registerMessageType(AdmanagerMsg.class);

        registerMsgView(TextMessage.class, TxtMsgView.class);
        registerMsgView(InformationNotificationMessage.class, InfoNtfView.class);

        registerMsgView(GiftMsg.class, GiftMsgView.class);
        registerMsgView(AlertMsg.class, AlertMsgView.class);
        registerMsgView(ScreenMsg.class, ScreenMsgView.class);
        registerMsgView(JoinMsg.class, JoinMsgView.class);
        registerMsgView(ActiveListMsg.class, ActiveListMsgView.class);


    }

    /**
     * The id is stored before the join call, so it is kept even when the callback later reports
     * failure; `i` is passed through unchanged.
     */
    public static void joinChatRoom2(String chatRoomId, int i, final RongIMClient.OperationCallback callback) {
        ChatRoomManager.chatRoomId = chatRoomId;
        RongIMClient.getInstance().joinChatRoom(ChatRoomManager.chatRoomId, i, callback);
    }

    public static void logout3() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Quits the room stored by the last join; no id is cleared here.
     */
    public static void quitChatRoom2(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> contentType) {
        RongIMClient.registerMessageType(contentType);
    }

    /**
     * A second registration for the same content class replaces the earlier view.
     */
    public static void registerMsgView(Class<? extends MessageContent> type, Class<? extends BaseMsgView> view) {
        messageViewMap.put(type, view);
    }

    public static void removeHandler(Handler handler) {
        handlers.remove(handler);
    }    public static void sendMessage2(final MessageContent content) {
        if (currentUser == null) return;
        content.setUserInfo(currentUser);
        // Addressed to the stored room as a `CHATROOM` conversation, with the current user already
        // set on the content.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                // 消息开始发送时调用
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // Handlers receive the original `content` rather than the returned message, so
                // they can match it against what they passed in.
                postHandlersWithObj(SEND_SUCCESS, content);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                // The error code value goes in `arg1` with `arg2` fixed at 0, and the failure is
                // also reported through `trackChatRoomError`.
                postHandlersWithArgs(SEND_FAILURE, errorCode.getValue(), 0, content);
                //记录发送消息失败
                ShareApi.getInstance().trackChatRoomError("融云SDK错误", "消息发送失败"+ errorCode);
            }
        });
    }
    public static void setCurrentUser(UserInfo currentUser) {
        ChatRoomManager.currentUser = currentUser;
    }

    /**
     * Public entry for received messages; it delegates to `handleReceivedMessage` and so always
     * returns false.
     */
    public static boolean onMessageReceived(io.rong.imlib.model.Message message, int i) {
        return handleReceivedMessage(message, i);
    }

    /**
     * Package-visible wrappers over the private notify methods, used by the send callback above.
     */
    static void postHandlersWithArgs(int what, int arg1, int arg2, Object obj) {
        notifyHandlersWithArgs(what, arg1, arg2, obj);
    }
    static void postHandlersWithObj(int what, Object obj) {
        notifyHandlersWithObj(what, obj);
    }
}
