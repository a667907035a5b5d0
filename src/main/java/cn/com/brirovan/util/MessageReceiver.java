/*
 * Singleton Rong IM receive listener: each incoming message and its left value go straight to
 * ChatRoomManager.onMessageReceived, whose boolean is returned unchanged.
 */
package cn.com.brirovan.util;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public final class MessageReceiver implements RongIMClient.OnReceiveMessageListener {
    public static final MessageReceiver INSTANCE = new MessageReceiver();

    private MessageReceiver() {
    }

    @Override
    public final boolean onReceived(Message message, int left) {
        return ChatRoomManager.onMessageReceived(message, left);
    }
}
