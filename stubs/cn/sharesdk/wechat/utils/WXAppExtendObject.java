// Stand-in for cn.sharesdk.wechat.utils.WXAppExtendObject (ShareSDK, vendor-only, not reachable here).
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
