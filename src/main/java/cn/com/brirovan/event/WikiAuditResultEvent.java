/*
 * Pairs an event name with the audit verdict; the getters return the public fields unchanged, so
 * both ways of reading agree.
 */
package cn.com.brirovan.event;

/**
 * 百科审核结果: eventName 为 "remove_item" 时从待审核列表移除
 */
public class WikiAuditResultEvent {

    public String eventName;
    public boolean pass;

    public WikiAuditResultEvent(String eventName, boolean pass) {
        this.eventName = eventName;
        this.pass = pass;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isPass() {
        return pass;
    }
}
