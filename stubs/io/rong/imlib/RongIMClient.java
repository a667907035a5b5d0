// Stand-in for io.rong.imlib.RongIMClient (RongCloud IM SDK, vendor-only, not reachable here). There is no IM server:
// connect, joinChatRoom and quitChatRoom succeed locally, and a message sent to a joined chat room is stored in the
// process and reported sent (onSuccess); as with RongCloud, the receive listener is not called for one's own
// messages, and no other room member exists here. Sending to a room that was not joined fails with NOT_IN_CHATROOM.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_NET_UNAVAILABLE(30002, "network is unavailable");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECTION_EXIST(34001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<Class<? extends MessageContent>> MESSAGE_TYPES = new HashSet<>();
    private static OnReceiveMessageListener sReceiveListener;
    private static String sAppKey;
    private static String sCurrentUserId;

    private final Set<String> joinedRooms = new HashSet<>();
    private final Map<String, List<Message>> roomMessages = new HashMap<>();
    private int nextMessageId = 1;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores the context and only keeps the app key, so nothing is set up. The real
     * init prepares the SDK for connecting.
     */
    public static void init(Context context, String appKey) {
        sAppKey = appKey;
    }

    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        MESSAGE_TYPES.add(messageContentClass);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    /** Succeeds locally; with no server to resolve the token, the token itself stands for the user id. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                    return;
                }
                sCurrentUserId = token;
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    /**
     * The stub ignores defMessageCount and delivers no room history. The real client pulls up to
     * that many recent room messages on joining and hands them to the receive listener. In this
     * stub that listener is stored but never called.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                synchronized (INSTANCE) {
                    joinedRooms.add(chatRoomId);
                    if (!roomMessages.containsKey(chatRoomId)) {
                        roomMessages.put(chatRoomId, new ArrayList<Message>());
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                synchronized (INSTANCE) {
                    joinedRooms.remove(chatRoomId);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        synchronized (INSTANCE) {
            message.setMessageId(nextMessageId++);
        }
        message.setSenderUserId(sCurrentUserId);
        message.setSentTime(System.currentTimeMillis());
        if (callback != null) {
            callback.onAttached(message);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                boolean joined;
                synchronized (INSTANCE) {
                    joined = message.getConversationType() == Conversation.ConversationType.CHATROOM
                            && joinedRooms.contains(message.getTargetId());
                    if (joined) {
                        roomMessages.get(message.getTargetId()).add(message);
                    }
                }
                if (!joined) {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                    }
                    return;
                }
                // As with RongCloud, the sender learns of its own message through onSuccess only; the
                // receive listener gets messages of other room members.
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    public void logout() {
        synchronized (INSTANCE) {
            joinedRooms.clear();
        }
        sCurrentUserId = null;
    }
}
