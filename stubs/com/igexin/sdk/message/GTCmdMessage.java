// Stand-in for com.igexin.sdk.message.GTCmdMessage (Getui push SDK, vendor-only, not reachable here): a command result.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public GTCmdMessage() {
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
