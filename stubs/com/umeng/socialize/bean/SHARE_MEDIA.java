// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social share, not served here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
