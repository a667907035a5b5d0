/*
 * Describes one row of a user-center menu: an int type drawn from the MenuType constants, an icon
 * resource id, a display name and some optional extras. The three constructors each fill a
 * different subset of fields and leave the rest at their defaults: role is the empty string,
 * hasNotify is false and the other Strings are null. desc is never set by a constructor and only
 * gets a value through setDesc.
 */
package cn.com.brirovan.model;

public class UserCenterMenu {
    private int type;
    private int iconRes;
    /**
     * Starts as the empty string, so rows built by the two shorter constructors return "" from
     * getRole unless setRole is called.
     */
    private String role="";
    private String name;
    private String desc;
    private boolean hasNotify;
    /**
     * Both auth values are stored as raw Strings; no method here parses or checks them.
     */
    private String is_realname_auth;
    private String isauth;

    public String getIs_realname_auth() {
        return is_realname_auth;
    }





    public void setIs_realname_auth(String is_realname_auth) {
        this.is_realname_auth = is_realname_auth;
    }
    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }
    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isHasNotify() {
        return hasNotify;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    // 真实用户头像和名称
    public UserCenterMenu(int type, int iconRes, String name, String role
            , String is_realname_auth,String isauth){
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.role = role;
        this.is_realname_auth = is_realname_auth;
        this.isauth = isauth;
    }

    public void setHasNotify(boolean hasNotify) {
        this.hasNotify = hasNotify;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Sets the notification marker; role and the two auth fields keep their defaults.
     */
    public UserCenterMenu(int type, int iconRes, String name, boolean hasNotify) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.hasNotify = hasNotify;
    }

    /**
     * Sets only the three core fields; hasNotify stays false and role stays "".
     */
    public UserCenterMenu(int type, int iconRes, String name) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
    }



    /**
     * Values for the type field; the numbers are not contiguous, so code that reads type should
     * compare against these constants rather than use them as positions or indexes.
     */
    public static class MenuType {
        public static final int TYPE_EDIT = 1;      // 用户头像和名称
        public static final int TYPE_ZUOPIN = 2;    // 我的作品
        public static final int TYPE_LINGAN = 3;    // 我的领感
        public static final int TYPE_ACTIVITY = 4;  // 我的活动
        public static final int TYPE_SUBJECT = 5;   // 我的主题
        public static final int TYPE_FAVORITE = 6;  // 我的收藏
        public static final int TYPE_SETTING = 10;  // 设置
        public static final int TYPE_CHANGE = 11;   // 切换身份
        public static final int TYPE_ACTIVITY_MANAGEMENT = 12;   // 活动管理
        public static final int TYPE_HOME_CONFIGURATION = 14;
        public static final int TYPE_MEMBER_MANAGE = 15;   // 主页会员管理
    }
}
