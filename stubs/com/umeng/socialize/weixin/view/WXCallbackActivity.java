// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng social share, not served here): the WeChat
// callback activity; no WeChat client is installed, so it only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
