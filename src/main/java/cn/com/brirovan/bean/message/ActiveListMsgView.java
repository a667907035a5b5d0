package cn.com.brirovan.bean.message;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;

/**
 * One row of the live chat showing a change of the active users.
 */
public class ActiveListMsgView extends BaseMsgView {

    public ActiveListMsgView(Context context) {
        super(context);
    }

    @Override
    public void setContent(MessageContent content) {
        ActiveListMsg msg = (ActiveListMsg) content;
        String sender = msg.getName();
        if (TextUtils.isEmpty(sender) && msg.getUserInfo() != null) {
            sender = msg.getUserInfo().getName();
        }
        showText(sender, msg.getMessage());
    }
}
