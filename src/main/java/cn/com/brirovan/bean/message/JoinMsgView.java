package cn.com.brirovan.bean.message;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirovan.R;

import io.rong.imlib.model.MessageContent;

/**
 * One row of the live chat showing a follow / join message: "<name> <message>"; a follow (type "1") reads "<name> has a new follower".
 */
public class JoinMsgView extends BaseMsgView {

    public JoinMsgView(Context context) {
        super(context);
    }

    @Override
    public void setContent(MessageContent content) {
        JoinMsg msg = (JoinMsg) content;
        String sender = msg.getName();
        if (TextUtils.isEmpty(sender) && msg.getUserInfo() != null) {
            sender = msg.getUserInfo().getName();
        }
        showText(sender, "1".equals(msg.getType()) ? getContext().getString(R.string.live_chat_followed) : msg.getMessage());
    }
}
