/*
 * Carries a chat text message with a type, video time, head-view string and extra, and converts it
 * between three forms. encode and the byte[] constructor handle a UTF-8 JSON payload,
 * writeToParcel and the Parcel constructor (reached through CREATOR) handle an Android Parcel, and
 * toString gives a readable string. obtain builds an outgoing message. Before encoding, getEmotion
 * rewrites bracketed code-point tokens in the body into the characters they name. The sender's
 * user info and mention info travel in the JSON and the Parcel next to the message's own fields.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息类型
 */
@MessageTag(value = "MC:TxtMsg", flag = 3)
public class TxtMsg extends MessageContent {

    private String type;//类型

    private String message;//消息正文

    private String videotime;

    private String headview;

    protected String extra;

    protected TxtMsg() {

    }

    //将文本表情转成UTF-8 网络传输过来的会被转成表情
    private String getEmotion(String msg){
        // Matches tokens such as [/u263A] or [/u0001F600]: 0* skips leading zeros and one to six
        // hex digits follow. So [/u263A] yields code point 0x263A and is replaced by that single
        // character.
        Pattern pattern = Pattern.compile("\\[/u0*([0-9A-Fa-f]{1,6})\\]");
        Matcher matcher = pattern.matcher(msg);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // The character is quoted, so a produced "$" or "\" is taken literally. A value above
            // the Unicode range is no character, and its token is kept as written.
            int codePoint = Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(Character.isValidCodePoint(codePoint)
                    ? String.valueOf(Character.toChars(codePoint)) : matcher.group()));
        }
        // Copies whatever follows the last token, or the whole string when nothing matched, so a
        // message without tokens comes back unchanged.
        matcher.appendTail(buffer);
        RLog.d("TxtMsg", "getEmotion--"+buffer.toString());
        return buffer.toString();
    }

    /**
     * Builds an outgoing message. headview, extra, user info and mention info stay null until set,
     * and encode leaves out the empty ones.
     */
    public static TxtMsg obtain(String message, String videotime, String type) {

        TxtMsg model = new TxtMsg();

        model.setMessage(message);

        model.setVideotime(videotime);

        model.setType(type);


        return model;

    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public String getHeadview() {
        return headview;
    }

    public void setHeadview(String headview) {
        this.headview = headview;
    }

    /**
     * Decodes the JSON that encode produces. Each key is applied only when present, so an absent
     * key leaves its field null. Keys are read in the order below. If user or mentionedInfo is not
     * a JSON object, the JSONException is logged and the fields already set keep their values.
     */
    public TxtMsg(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("message"))
                setMessage(jsonObj.optString("message"));

            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));

            if (jsonObj.has("videotime"))
                setVideotime(jsonObj.optString("videotime"));

            if (jsonObj.has("headview"))
                setHeadview(jsonObj.optString("headview"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

        } catch (JSONException e) {
            RLog.e("TxtMsg", "JSONException " + e.getMessage());
        }
    }

    /**
     * The message is always written, after token conversion, so getMessage must not be null here.
     * The other strings are written only when non-empty, so a type of "" is sent as no key and
     * comes back null from the byte[] constructor. Returns null only when UTF-8 encoding is
     * unavailable.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("message", getEmotion(getMessage()));
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());
            if (!TextUtils.isEmpty(getType()))
                jsonObj.put("type", getType());
            if (!TextUtils.isEmpty(getVideotime()))
                jsonObj.put("videotime", getVideotime());
            if (!TextUtils.isEmpty(getHeadview()))
                jsonObj.put("headview", getHeadview());

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

        } catch (JSONException e) {
            RLog.e("TxtMsg", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must read in exactly the order writeToParcel writes: extra, message, type, headview, user
     * info, videotime, mentioned info.
     */
    public TxtMsg(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setHeadview(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setVideotime(ParcelUtils.readFromParcel(in));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    /**
     * Writes in the order the Parcel constructor reads. Adding or moving a write here without the
     * same change there makes every later read pick up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getMessage());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getHeadview());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getVideotime());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TxtMsg> CREATOR = new Parcelable.Creator<TxtMsg>() {

        @Override
        public TxtMsg createFromParcel(Parcel source) {
            return new TxtMsg(source);
        }

        @Override
        public TxtMsg[] newArray(int size) {
            return new TxtMsg[size];
        }
    };

    /**
     * Indexes the raw stored message, not the token-converted text that encode sends. The list
     * always holds exactly one entry, which is null when no message was set.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> resList = new ArrayList<String>();
        resList.add(this.message);
        return resList;
    }

    /**
     * Leaves out user info and mention info.
     */
    @Override
    public String toString() {
        return "TxtMsg{" +
                "type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", videotime='" + videotime + '\'' +
                ", extra='" + extra + '\'' +
                ", headview='" + headview + '\'' +
                '}';
    }
}
