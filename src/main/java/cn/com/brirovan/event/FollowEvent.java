/*
 * Follow state as a String; getResult returns the public field, so later writes show through.
 */
package cn.com.brirovan.event;

/**
 * 专题关注结果 ("1" 已关注, "0" 未关注)
 */
public class FollowEvent {

    public String result;

    public FollowEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
