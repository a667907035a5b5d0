// Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi push SDK, vendor-only, not reachable here).
package com.xiaomi.mipush.sdk;

/**
 * Only the id and content are carried here, whereas the SDK's message also has title, description,
 * extras and further fields.
 */
public class MiPushMessage {
    private String messageId;
    private String content;

    public MiPushMessage() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},content={" + content + "}";
    }
}
