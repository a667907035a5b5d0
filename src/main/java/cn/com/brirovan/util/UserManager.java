package cn.com.brirovan.util;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.UserInfoBean;

/**
 * Remembers the id of the user who has just registered: in MyApp.userInfo and in the saved
 * preferences ("uid").
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setUserId(String uid) {
        if (MyApp.userInfo == null) {
            MyApp.userInfo = new UserInfoBean();
        }
        MyApp.userInfo.setUid(uid);
        CacheHelper.putString(MyApp.getAppContext(), "uid", uid);
    }

    public void saveUid(String uid) {
        setUserId(uid);
    }
}
