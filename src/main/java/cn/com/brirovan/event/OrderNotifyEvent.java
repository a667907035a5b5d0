package cn.com.brirovan.event;

import cn.com.brirovan.bean.AlertBox;

/**
 * 服务器返回的提示框 (alert_box), 由 BaseActivity 弹出
 */
public class OrderNotifyEvent {

    public AlertBox result;

    public OrderNotifyEvent(AlertBox result) {
        this.result = result;
    }
}
