// Stand-in for cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK's WeChat message, vendor-only, not reachable here).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String messageExt;
}
