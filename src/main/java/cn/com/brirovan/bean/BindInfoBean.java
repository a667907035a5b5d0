/*
 * Holds an account's logout status strings and its binding state for a phone number and five other
 * linked accounts, each in its own nested holder. Every status and flag is a String, so callers
 * compare text rather than booleans. The outer class is not Serializable and does no work beyond
 * storing values.
 */
package cn.com.brirovan.bean;

public class BindInfoBean{

    /**
     * These are three separate logout status strings; nothing here relates them, so each must be
     * read on its own.
     */
    private String ios_logout_status;
    private String android_logout_status;
    private String user_logout_status;
    private TelphoneState telphone;
    private WechatState wechat;
    private SinaState sina;
    private QQState qq;
    private FacebookState facebook;
    /**
     * Public with no getter or setter, unlike the five other account states, which are private
     * with accessors.
     */
    public LineState line;

    public String getIos_logout_status() {
        return ios_logout_status;
    }

    public void setIos_logout_status(String ios_logout_status) {
        this.ios_logout_status = ios_logout_status;
    }

    public String getAndroid_logout_status() {
        return android_logout_status;
    }

    public void setAndroid_logout_status(String android_logout_status) {
        this.android_logout_status = android_logout_status;
    }

    public String getUser_logout_status() {
        return user_logout_status;
    }

    public void setUser_logout_status(String user_logout_status) {
        this.user_logout_status = user_logout_status;
    }

    public TelphoneState getTelphone() {
        return telphone;
    }

    public void setTelphone(TelphoneState telphone) {
        this.telphone = telphone;
    }

    public WechatState getWechat() {
        return wechat;
    }

    public void setWechat(WechatState wechat) {
        this.wechat = wechat;
    }

    public SinaState getSina() {
        return sina;
    }

    public void setSina(SinaState sina) {
        this.sina = sina;
    }

    public QQState getQq() {
        return qq;
    }

    public void setQq(QQState qq) {
        this.qq = qq;
    }

    public FacebookState getFacebook() {
        return facebook;
    }

    public void setFacebook(FacebookState facebook) {
        this.facebook = facebook;
    }

    /**
     * Phone binding: the country code and the number are held apart as strings, so any leading
     * zero or plus sign in either is kept as given.
     */
    public static class TelphoneState {

        private String country_code;
        private String telphone;
        /**
         * binded is text, not a boolean, and nothing here limits which values it may hold.
         */
        private String binded;

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getBinded() {
            return binded;
        }

        public void setBinded(String binded) {
            this.binded = binded;
        }
    }

    /**
     * WechatState, SinaState, QQState, FacebookState and LineState all share the same two fields,
     * nickname and binded, each with a plain getter and setter.
     */
    public static class WechatState {

        private String nickname;
        private String binded;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBinded() {
            return binded;
        }

        public void setBinded(String binded) {
            this.binded = binded;
        }
    }

    public static class SinaState {

        private String binded;
        private String nickname;

        public String getBinded() {
            return binded;
        }

        public void setBinded(String binded) {
            this.binded = binded;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class QQState {

        private String nickname;
        private String binded;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBinded() {
            return binded;
        }

        public void setBinded(String binded) {
            this.binded = binded;
        }
    }

    public static class FacebookState {

        private String binded;
        private String nickname;

        public String getBinded() {
            return binded;
        }

        public void setBinded(String binded) {
            this.binded = binded;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Reached only through the public line field of the outer class, since the outer class has no
     * accessor for it.
     */
    public static class LineState {

        private String binded;
        private String nickname;

        public String getBinded() {
            return binded;
        }

        public void setBinded(String binded) {
            this.binded = binded;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

}
