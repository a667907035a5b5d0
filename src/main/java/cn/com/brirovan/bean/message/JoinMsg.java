/*
 * Join or follow message under the tag "MC:JoinMsg" that keeps only the BaseMsg fields;
 * JoinMsgView replaces the message with a fixed follow text when type is "1".
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 进场 / 关注消息: type 为 "1" 时表示 name 关注了主播
 */
@MessageTag(value = "MC:JoinMsg", flag = 3)
public class JoinMsg extends BaseMsg {

    protected JoinMsg() {
    }

    /**
     * Builds an outgoing message with only type and name set; message, extra and user info stay
     * null, so encode() leaves them out.
     */
    public JoinMsg(String type, String name) {
        setType(type);
        setName(name);
    }

    public JoinMsg(byte[] data) {
        super(data);
    }

    public JoinMsg(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<JoinMsg> CREATOR = new Parcelable.Creator<JoinMsg>() {

        @Override
        public JoinMsg createFromParcel(Parcel source) {
            return new JoinMsg(source);
        }

        @Override
        public JoinMsg[] newArray(int size) {
            return new JoinMsg[size];
        }
    };
}
