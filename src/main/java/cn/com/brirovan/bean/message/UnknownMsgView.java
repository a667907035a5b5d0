package cn.com.brirovan.bean.message;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.MessageContent;

/**
 * The row for a message type that has no view: it takes no space.
 */
public class UnknownMsgView extends BaseMsgView {

    public UnknownMsgView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    @Override
    public void setContent(MessageContent content) {
    }
}
