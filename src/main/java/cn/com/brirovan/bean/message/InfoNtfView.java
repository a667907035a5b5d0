package cn.com.brirovan.bean.message;

import android.content.Context;

import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

/**
 * One row of the live chat showing a system notice (InformationNotificationMessage).
 */
public class InfoNtfView extends BaseMsgView {

    public InfoNtfView(Context context) {
        super(context);
    }

    @Override
    public void setContent(MessageContent content) {
        InformationNotificationMessage msg = (InformationNotificationMessage) content;
        showText(null, msg.getMessage());
    }
}
