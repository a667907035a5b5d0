/*
 * Requests a fresh upload token and stores it on MyApp. refreshToken sends the user's uid, or "0"
 * when the user has none, signs the parameters with ParamSigner, and calls getOssToken.
 * ResponseFunc unwraps the reply into a TokenBean, and onNext passes it to MyApp.setToken.
 */
package cn.com.brirovan.util;

import android.text.TextUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 登录后的凭证维护: 重新取阿里云上传凭证并存进 MyApp
 */
public class LoginManager {

    private static volatile LoginManager instance;

    private LoginManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * volatile field makes other threads see the fully built object.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 重新请求上传凭证; 失败时不提示, 调用方下次再试
     */
    public void refreshToken() {
        // A TreeMap keeps the parameter keys in sorted order for ParamSigner.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", TextUtils.isEmpty(MyApp.userInfo.getUid()) ? "0" : MyApp.userInfo.getUid());
        SortedMap<String, String> signed = (SortedMap) ParamSigner.signParams(params);
        MyApp.mainApiClient.getMineApi().getOssToken(signed)
                .map(new ResponseFunc<TokenBean>())
                .subscribe(new ApiSubscriber<TokenBean>(MyApp.getAppContext()) {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        MyApp.getInstance().setToken(tokenBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
