// Stand-in for com.aliyun.player.bean.ErrorInfo (Aliyun player SDK, vendor-only, not reachable here).
package com.aliyun.player.bean;

/**
 * Nothing here sets extra, so getExtra() gives null.
 */
public class ErrorInfo {
    private ErrorCode code;
    private String msg;
    private String extra;

    public ErrorInfo() {
    }

    public ErrorCode getCode() {
        return code;
    }

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
