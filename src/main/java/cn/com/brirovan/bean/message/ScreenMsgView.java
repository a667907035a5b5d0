/*
 * Chat row for a ScreenMsg: setContent casts to ScreenMsg, uses the name field or, when that is
 * empty, the attached user's name, and hands both to showText, which drops the coloured prefix if
 * no name is found.
 */
package cn.com.brirovan.bean.message;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;

/**
 * One row of the live chat showing a public-screen message.
 */
public class ScreenMsgView extends BaseMsgView {

    public ScreenMsgView(Context context) {
        super(context);
    }

    @Override
    public void setContent(MessageContent content) {
        ScreenMsg msg = (ScreenMsg) content;
        String sender = msg.getName();
        if (TextUtils.isEmpty(sender) && msg.getUserInfo() != null) {
            sender = msg.getUserInfo().getName();
        }
        showText(sender, msg.getMessage());
    }
}
