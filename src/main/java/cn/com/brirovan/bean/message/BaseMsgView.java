package cn.com.brirovan.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;

/**
 * One row of the live chat list. MessageListAdapter creates the view class registered for a
 * message type (ChatRoomManager.registerMsgView) through its (Context) constructor and hands it
 * each message with setContent.
 */
public abstract class BaseMsgView extends RelativeLayout {

    private TextView textView;

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent content);

    /**
     * Shows "sender message" with the sender in the app's gold colour, creating the text view on
     * first use.
     */
    protected void showText(String sender, String message) {
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.WHITE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(sender)) {
            builder.append(sender).append(' ');
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#D5A566")), 0, sender.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(message == null ? "" : message);
        textView.setText(builder);
    }
}
