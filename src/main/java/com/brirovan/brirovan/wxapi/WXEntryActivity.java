/*
 * Empty WeChat callback activity; every behaviour comes from the Umeng WXCallbackActivity
 * superclass.
 */
package com.brirovan.brirovan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
