/*
 * Public-screen message type under the tag "MC:ScreenMsg" that adds nothing to BaseMsg;
 * ScreenMsgView shows it as the sender name followed by the message.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 公屏消息: 主播或系统发到公屏的文字
 */
@MessageTag(value = "MC:ScreenMsg", flag = 3)
public class ScreenMsg extends BaseMsg {

    protected ScreenMsg() {
    }

    public ScreenMsg(byte[] data) {
        super(data);
    }

    public ScreenMsg(Parcel in) {
        super(in);
    }

    /**
     * Creator that unparcels through the Parcel constructor, which reads the fields in BaseMsg's
     * order.
     */
    public static final Parcelable.Creator<ScreenMsg> CREATOR = new Parcelable.Creator<ScreenMsg>() {

        @Override
        public ScreenMsg createFromParcel(Parcel source) {
            return new ScreenMsg(source);
        }

        @Override
        public ScreenMsg[] newArray(int size) {
            return new ScreenMsg[size];
        }
    };
}
