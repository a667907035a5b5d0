/*
 * One public boolean result, stored as passed to the constructor.
 */
package cn.com.brirovan.event;

/**
 * 积分任务领取结果
 */
public class IntegralResultEvent {

    public boolean Result;

    public IntegralResultEvent(boolean Result) {
        this.Result = Result;
    }
}
