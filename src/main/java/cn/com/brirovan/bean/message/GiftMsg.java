/*
 * Gift message type under the tag "MC:GiftMsg" with no fields beyond BaseMsg; GiftMsgView shows
 * its message after the sender name.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 礼物消息: 送礼人送出的礼物 (message 为礼物说明, type 为礼物类型)
 */
@MessageTag(value = "MC:GiftMsg", flag = 3)
public class GiftMsg extends BaseMsg {

    protected GiftMsg() {
    }

    /**
     * Decodes the JSON payload through BaseMsg; a payload that fails to parse still yields a
     * GiftMsg with the keys read before the failure.
     */
    public GiftMsg(byte[] data) {
        super(data);
    }

    public GiftMsg(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GiftMsg> CREATOR = new Parcelable.Creator<GiftMsg>() {

        @Override
        public GiftMsg createFromParcel(Parcel source) {
            return new GiftMsg(source);
        }

        @Override
        public GiftMsg[] newArray(int size) {
            return new GiftMsg[size];
        }
    };
}
