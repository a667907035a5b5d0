/*
 * Wraps an AlertBox reference exactly as the caller passes it; readers use the public field.
 */
package cn.com.brirovan.event;

import cn.com.brirovan.bean.AlertBox;

/**
 * 服务器返回的常驻提示框 (alert_box)
 */
public class StickyNotifyEvent {

    public AlertBox result;

    public StickyNotifyEvent(AlertBox result) {
        this.result = result;
    }
}
