/*
 * Subclasses forward their constructors here: the byte[] constructor parses a UTF-8 JSON object
 * into the four strings and the user info, and encode() writes the same keys back while omitting
 * empty strings. The Parcel constructor and writeToParcel move the same five values and must keep
 * one order.
 */
package cn.com.brirovan.bean.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间自定义消息的公共部分: type / name / message / extra 与发送人, 及其 JSON 和 Parcel 形式
 */
public abstract class BaseMsg extends MessageContent {

    private String type;

    private String name;

    private String message;

    protected String extra;

    protected BaseMsg() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Overrides MessageContent's extra accessors so they use this class's protected field, which
     * both the JSON and the Parcel forms carry.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected BaseMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Each key is read only when present, so a missing key leaves its field null; a parse
            // failure is logged and the keys after it are skipped, leaving a partly filled message
            // rather than throwing.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("message"))
                setMessage(jsonObj.optString("message"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            // The nested user object goes through MessageContent's parseJsonToUserInfo; if user is
            // not a JSON object, getJSONObject throws and the same catch logs it.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(getClass().getSimpleName(), "JSONException " + e.getMessage());
        }
    }

    /**
     * Writes the payload the byte[] constructor reads, so empty and null strings both come back as
     * null after a round trip. For example, type "1" and name "A" with no other values set encode
     * to {"type":"1","name":"A"}.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getType()))
                jsonObj.put("type", getType());
            if (!TextUtils.isEmpty(getName()))
                jsonObj.put("name", getName());
            if (!TextUtils.isEmpty(getMessage()))
                jsonObj.put("message", getMessage());
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e(getClass().getSimpleName(), "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads extra, type, name, message, then user info, the exact order writeToParcel writes them;
     * changing one side alone shifts every value into the wrong field.
     */
    protected BaseMsg(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getMessage());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
