// Stand-in for com.igexin.sdk.message.GTPushMessage (Getui push SDK, vendor-only, not reachable here).
package com.igexin.sdk.message;

public class GTPushMessage {
    private String messageId;
    private String taskId;

    public GTPushMessage() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
