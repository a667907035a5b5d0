/*
 * Message type under the tag "MC:AlertMsg" that holds just the BaseMsg fields; AlertMsgView shows
 * its name, or the sender's user name, followed by its message.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 提醒消息: 直播间弹出的提示文字
 */
@MessageTag(value = "MC:AlertMsg", flag = 3)
public class AlertMsg extends BaseMsg {

    protected AlertMsg() {
    }

    public AlertMsg(byte[] data) {
        super(data);
    }

    public AlertMsg(Parcel in) {
        super(in);
    }

    /**
     * Creator that unparcels an AlertMsg through the Parcel constructor.
     */
    public static final Parcelable.Creator<AlertMsg> CREATOR = new Parcelable.Creator<AlertMsg>() {

        @Override
        public AlertMsg createFromParcel(Parcel source) {
            return new AlertMsg(source);
        }

        @Override
        public AlertMsg[] newArray(int size) {
            return new AlertMsg[size];
        }
    };
}
