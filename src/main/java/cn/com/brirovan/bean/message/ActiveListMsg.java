/*
 * Message type registered under the tag "MC:ActiveListMsg" that adds no fields to BaseMsg; every
 * constructor passes its input to the matching BaseMsg constructor, so decoding and Parcel order
 * are defined there.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 活跃用户变化消息: 直播间活跃用户列表有更新
 */
@MessageTag(value = "MC:ActiveListMsg", flag = 3)
public class ActiveListMsg extends BaseMsg {

    protected ActiveListMsg() {
    }

    public ActiveListMsg(byte[] data) {
        super(data);
    }

    public ActiveListMsg(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild an ActiveListMsg from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ActiveListMsg> CREATOR = new Parcelable.Creator<ActiveListMsg>() {

        @Override
        public ActiveListMsg createFromParcel(Parcel source) {
            return new ActiveListMsg(source);
        }

        @Override
        public ActiveListMsg[] newArray(int size) {
            return new ActiveListMsg[size];
        }
    };
}
