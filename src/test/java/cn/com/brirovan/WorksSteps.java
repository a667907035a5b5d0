package cn.com.brirovan;

import java.util.Map;

import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/** Steps the works tests share: a user of the stand-in's store logged in the way LoginBaseActivity stores one. */
public final class WorksSteps {
    private WorksSteps() {
    }

    /** Gives the stored user a token at the stand-in and keeps the user in MyApp and MMKV as a login does. */
    public static UserInfoBean logIn(StubServer server, String uid) {
        Map<String, Object> user = server.findBy("users", "uid", uid);
        String token = "token-" + uid;
        server.tokens.put(token, uid);
        UserInfoBean info = new UserInfoBean();
        info.setUid(uid);
        info.setAuth_token(token);
        info.setNick_name(String.valueOf(user.get("nick_name")));
        info.setHeadpic(String.valueOf(user.get("headpic")));
        info.setRole(String.valueOf(user.get("role")));
        MyApp.userInfo = info;
        CacheHelper.saveUserInfo(info);
        return info;
    }
}
