/*
 * Message type under the tag "MC:AdmanagerMsg" that keeps only the BaseMsg fields; the byte[]
 * constructor decodes a JSON payload and the Parcel constructor reads the fields back in BaseMsg's
 * order.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 管理消息: 管理员的设置变化 (不在消息列表里显示)
 */
@MessageTag(value = "MC:AdmanagerMsg", flag = 3)
public class AdmanagerMsg extends BaseMsg {

    /**
     * Protected, so only subclasses and this package can build an empty instance.
     */
    protected AdmanagerMsg() {
    }

    public AdmanagerMsg(byte[] data) {
        super(data);
    }

    public AdmanagerMsg(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AdmanagerMsg> CREATOR = new Parcelable.Creator<AdmanagerMsg>() {

        @Override
        public AdmanagerMsg createFromParcel(Parcel source) {
            return new AdmanagerMsg(source);
        }

        @Override
        public AdmanagerMsg[] newArray(int size) {
            return new AdmanagerMsg[size];
        }
    };
}
