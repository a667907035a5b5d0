/*
 * Supplies the OSS SDK with temporary credentials by asking the app's backend for a token each
 * time getFederationToken runs. It signs a uid parameter, calls getOssToken through the main API
 * client, and on a successful response copies the four credential values into fields and hands the
 * token bean to MyApp. The returned OSSFederationToken is built from those fields.
 */
package cn.com.brirovan.util;

import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.util.SortedMap;
import java.util.TreeMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class OssTokenProvider extends  OSSFederationCredentialProvider{
    String accessKeyId;
    String accessKeySecret;
    String securityToken;
    String expiration;

    @Override
    public OSSFederationToken getFederationToken() {
        // onError is empty, so a failed call leaves the four fields as they were. That means null
        // on the first call, or the previous credentials on later calls.
        ApiSubscriber subscriber = new ApiSubscriber<TokenBean>(MyApp.getAppContext()) {
            @Override
            public void onNext(TokenBean tokenBean) {
                MyApp.getInstance().setToken(tokenBean);
                accessKeyId=tokenBean.getCredentials().getAccessKeyId();
                accessKeySecret=tokenBean.getCredentials().getAccessKeySecret();
                securityToken=tokenBean.getCredentials().getSecurityToken();
                expiration=tokenBean.getCredentials().getExpiration();
                LogUtil.logWithTag("Mira=====>","更新token");
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        //参数
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        // TextUtils.isEmpty is true for null and for an empty string. In both cases uid is sent as
        // "0", so the parameter is always present for signing.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            stringStringTreeMap.put("uid", MyApp.userInfo.getUid());
        }else {
            stringStringTreeMap.put("uid", "0");
        }
        SortedMap<String, String> signMap = (SortedMap) ParamSigner.signParams(stringStringTreeMap);
        MyApp.mainApiClient.getMineApi().getOssToken(signMap)
                .map(new ResponseFunc<>())
                .subscribe(subscriber);
        LogUtil.logWithTag("Mira=====>","2更新token");
        // Built from the fields as they stand when this line runs. It holds this request's
        // credentials only if onNext has finished before subscribe returns.
        return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
    }
}
