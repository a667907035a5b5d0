/*
 * Sends app content to social platforms through ShareSDK, copies links to the clipboard, and
 * records each share as an analytics event and as a forward report. Each shareTo... method first
 * stores its content id and type in the static shareId and shareType fields. It then builds
 * platform ShareParams from a ShareData or a bitmap and hands them to the platform when its client
 * is installed. After that it calls postShareByType, which reads those statics to choose the
 * event, and reportShareResult, which maps platform and type to numeric codes; some methods call
 * only one of the two. The WithListener variants pass the platform callbacks to the caller as "1",
 * "0" or "2" and do not report. share, shareImage and shareFoodCard route short channel names
 * through shareTo.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.LiveDetailActivity;
import cn.com.brirovan.activity.LiveVideoActivity;
import cn.com.brirovan.bean.ShareData;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Static-only helper: every field is class-level, so all screens and callers share one set of
 * share state, and each new share overwrites what the previous one left.
 */
public class ShareHelper {
    /**
     * Content id of the latest share. Every shareTo... method sets it before tracking, and
     * postShareByType reads it for the id key of the event, so a later call to copyLink or
     * postShareByType still sees the last share's id.
     */
    public static String shareId;
    /**
     * Content type of the latest share and the switch key of postShareByType. It starts as "" so
     * that a switch before any share matches no case instead of failing; the local of the same
     * name in reportShareResult shadows it there.
     */
    public static String shareType = "";
    /**
     * Numeric platform code last set by reportShareResult. It is assigned only when the platform
     * name matches one of its cases, so an unknown name leaves the previous share's code in place.
     */
    public static String platformCode; // 平台



    /**
     * Single callback slot read by notifyFinish; setFinishListener replaces any earlier listener.
     */
    private static ShareFinishListener finishListener;

    /**
     * Callback run by notifyFinish when a caller signals that sharing is over.
     */
    public interface ShareFinishListener {
        void onFinish();
    }

    /**
     * The recipe screen's share card: it shows the card when a share asks for it.
     */
    public interface OnShareCardListener {
        void onShareCard();
    }

    /**
     * Single slot replaced by each setOnShareCardListener call; share uses it only for the "food"
     * mode and falls back to shareTo while it is null.
     */
    private static OnShareCardListener shareCardListener;

    public static void setOnShareCardListener(OnShareCardListener listener) {
        shareCardListener = listener;
    }


    /**
     * Copies the trimmed link to the clipboard when it is non-empty and always shows the fixed
     * toast. When data is given it also sends a "copy link" event through postShareByType, so the
     * static shareId and shareType left by the most recent share decide the event name and id.
     */
    public static void copyLink(ShareData data, String linkUrl, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!TextUtils.isEmpty(linkUrl)) cm.setText(linkUrl.trim());
        Toast.makeText(context, R.string.cus, Toast.LENGTH_LONG).show();

        // Null data skips tracking, so copying a bare link records nothing.
        if (data != null) {
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("share_plant", "复制链接");
            objectHashMap.put("share_tilte", data.getShare_title_copylink());
            objectHashMap.put("share_detail", data.getShare_desc_copylink());
            postShareByType(objectHashMap);
        }

    }

    /**
     * Same clipboard step as copyLink, but with a caller-chosen toast text and no tracking. An
     * empty or null link leaves the clipboard as it was, while the toast is still shown.
     */
    public static void copyText(String linkUrl, Context context, String str) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!TextUtils.isEmpty(linkUrl)) cm.setText(linkUrl.trim());
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Adds the content id under a type-specific key and sends the event that matches the static
     * shareType. For example, "tryType" with shareId "42" adds trail_id=42 and sends "shareTrail".
     * A type with no case, such as "", "MarkType" or "videoType", sends nothing. shareType must
     * not be null, because a switch on a null String throws NullPointerException.
     */
    public static void postShareByType(HashMap<String, String> objectHashMap) {
        switch (shareType) {

            // Unlike "newsType", this case sends the event without any id key.
            case "shareNews":
                ShareApi.getInstance().trackEvent(objectHashMap, "shareNews");
                break;

            case "newsType":
                objectHashMap.put("news_id", shareId);
                ShareApi.getInstance().trackEvent(objectHashMap, "shareNews");
                break;

            case "tryType":
                objectHashMap.put("trail_id", shareId);
                ShareApi.getInstance().trackEvent(objectHashMap, "shareTrail");
                break;
            case "topicsType":
                objectHashMap.put("topic_id", shareId);
                ShareApi.getInstance().trackEvent(objectHashMap, "shareTopicColection");
                break;
            case "topicType":
                objectHashMap.put("subject_detail_id", shareId);
                // The topic, subject and food cases also add share_type=link next to the id; the
                // other cases add only the id.
                objectHashMap.put("share_type", "link");
                ShareApi.getInstance().trackEvent(objectHashMap, "shareSubjectDetails");
                break;

            case "subjectType":
                objectHashMap.put("theme_id", shareId);
                objectHashMap.put("share_type", "link");
                ShareApi.getInstance().trackEvent(objectHashMap, "shareTheme");
                break;

            case "dynamicType":
                objectHashMap.put("dynamic_id", shareId);
                ShareApi.getInstance().trackEvent(objectHashMap, "shareDynamicDetail");
                break;

            case "foodType":
                objectHashMap.put("food_id", shareId);
                objectHashMap.put("share_type", "link");
                ShareApi.getInstance().trackEvent(objectHashMap, "shareFood");
                break;
            case "personType":
                //点的人是自己，则用shareMine事件，别人用事件shareOthersPerson
                if (shareId.equals(MyApp.userInfo.getUid()))
                    ShareApi.getInstance().trackEvent(objectHashMap, "shareMine");
                else {
                    // Only another user's profile carries the id; the own-profile event goes out
                    // with the map as given. The comparison calls shareId.equals, so shareId must
                    // be non-null here.
                    objectHashMap.put("anchor_nickname_id", shareId);
                    ShareApi.getInstance().trackEvent(objectHashMap, "shareOthersPerson");
                }
                break;

            case "livetype":
                // The event name depends on the activity on top of the stack when tracking runs.
                // The live detail screen gives "shareLiveDetail", the live video screen gives
                // "replayShare", and any other screen gives "liveShare".
                objectHashMap.put("live_id", shareId);
                if (LiveDetailActivity.class.equals((manager.ActivityStack.getInstance().currentActivity().getClass())))
                    ShareApi.getInstance().trackEvent(objectHashMap, "shareLiveDetail");
                else if (LiveVideoActivity.class.equals((manager.ActivityStack.getInstance().currentActivity().getClass())))
                    ShareApi.getInstance().trackEvent(objectHashMap, "replayShare");
                else
                    ShareApi.getInstance().trackEvent(objectHashMap, "liveShare");
                break;

        }
    }


    /**
     * Writes the bitmap into a folder under external storage and returns the absolute path of the
     * written file, or "" when an IOException is caught. Callers test for "" before using the
     * path. Each call creates a new file named by the current time in milliseconds, for example
     * 1700000000000.png, so two calls write two files.
     */
    public static String saveShareImage(Context context, Bitmap foodImg) {
        String outFileName = System.currentTimeMillis() + ".png";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirPath = rootPath + File.separator + "brirovan_shareFoodImg";
        File toFile = new File(dirPath);

        // mkdir creates only the last directory level. Its result is not checked, so a failure
        // shows up as an IOException when the stream is opened and leads to the "" return.
        if (!toFile.exists()) {
            toFile.mkdir();
        }
        File file = new File(toFile, outFileName);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Compresses the bitmap as JPEG at quality 80 (on compress's 0 to 100 scale) straight
            // into the file stream.
            foodImg.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // Builds the same path that the file was written to, for example
        // ".../brirovan_shareFoodImg/1700000000000.png".
        return toFile.getAbsolutePath() + File.separator + outFileName;
    }

    /**
     * 分享发起后调用，不考虑是否真的分享成功
     *
     * @param contentId   内容id
     * @param platformStr 分享平台标志
     * @param contentType 分享内容类型
     */
    private static void reportShareResult(String contentId, String platformStr, String contentType) {
        // Maps the ShareSDK platform name to its report code, for example Wechat.NAME gives "1"
        // and QZone.NAME gives "4". The two plain strings at the end are names passed by callers
        // instead of platform constants, and shareToSms passes "messages", which gives "8".
        if (SinaWeibo.NAME.equals(platformStr))   //新浪微博
            platformCode = "5";
        else if (QZone.NAME.equals(platformStr))  //QQ空间
            platformCode = "4";
        else if (Wechat.NAME.equals(platformStr)) //微信
            platformCode = "1";
        else if (WechatMoments.NAME.equals(platformStr))  //朋友圈
            platformCode = "2";
        else if (QQ.NAME.equals(platformStr))    //QQ
            platformCode = "3";
        else if (Facebook.NAME.equals(platformStr))
            platformCode = "9";
        else if (Line.NAME.equals(platformStr))
            platformCode = "10";
        else if (Instagram.NAME.equals(platformStr))
            platformCode = "11";
        else if (WhatsApp.NAME.equals(platformStr))
            platformCode = "12";
        else if ("createPic".equals(platformStr))
            platformCode = "7";
        else if ("messages".equals(platformStr))
            platformCode = "8";

        // Maps the content type to the report type. "personType" and "CompanyType" both give "8",
        // and an unmapped type such as the "" that shareImage passes leaves it empty. For example,
        // Wechat with "foodType" reports platform "1" and type "1".
        String shareType = "";
        if ("foodType".equals(contentType))
            shareType = "1";
        else if ("newsType".equals(contentType))
            shareType = "4";
        else if ("personType".equals(contentType))
            shareType = "8";
        else if ("topicType".equals(contentType))
            shareType = "6";
        else if ("MarkType".equals(contentType))
            shareType = "7";
        else if ("livetype".equals(contentType))
            shareType = "9";
        else if ("dynamicType".equals(contentType))
            shareType = "11";
        else if ("topicsType".equals(contentType))
            shareType = "10";
        else if ("tryType".equals(contentType))
            shareType = "12";
        else if ("videoType".equals(contentType))
            shareType = "13";
        else if ("CompanyType".equals(contentType))
            shareType = "8";
        else if ("rank".equals(contentType))
            shareType = "14";
        else if ("subjectType".equals(contentType))
            shareType = "15";


        // The app's pending share is cleared on every report, even when no forward follows.
        MyApp.getInstance().setPendingShare(null);
        // Only mapped types are forwarded. The platform code is read from the static field rather
        // than set here, so it is whatever the last matching platform name left there.
        if (!TextUtils.isEmpty(shareType)) {
            ShareUtil.forwardContent(shareType, contentId, ShareHelper.platformCode, false);
        }

    }

    /**
     * Replaces the finish listener; passing null clears it.
     */
    public static void setFinishListener(ShareFinishListener listener) {
        finishListener = listener;
    }

    /**
     * Shares to Facebook. A bitmap is saved to a file and sent by path; without one, the Weibo
     * description with its source tag set to facebook, the link and the image URL are sent. The
     * title goes in as both quote and hashtag. The report is sent only when the Facebook client is
     * installed, and no tracking event is sent.
     */
    public static void shareToFacebook(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        // Null data returns before the statics change, so the previous share's id and type stay.
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Facebook.ShareParams sp = new Facebook.ShareParams();
        if (mBitmap != null) {
            if (!TextUtils.isEmpty(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap))) {
                sp.setImagePath(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap));
            }
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            // appendSourceTag rewrites only an existing "&sharefrom=" tag, so a description
            // without one is sent as is.
            sp.setText(appendSourceTag(shareData.getShare_desc_Sinaweibo(), "facebook"));
            sp.setUrl(shareData.getShare_link());
            sp.setImageUrl(shareData.getShare_img());
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setQuote(shareData.getShare_title());
        sp.setHashtag(shareData.getShare_title());

        // A platform that ShareSDK cannot return ends the share silently, with no toast and no
        // report.
        Platform weibo = ShareSDK.getPlatform(Facebook.NAME);
        if (weibo == null) {
            return;
        }
        // The callbacks are empty, so the outcome is never observed; the report below is sent once
        // share returns, without waiting for completion.
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            reportShareResult(shareId, Facebook.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }

    }

    private static String appendSourceTag(String shareUrl, String source) {
        if (!TextUtils.isEmpty(shareUrl) && shareUrl.contains("&sharefrom=")) {
            // split takes a regular expression, but "&sharefrom=" holds no special characters, so
            // it matches literally; split[0] is the text before the first tag.
            String[] split = shareUrl.split("&sharefrom=");
            return split[0] + "&sharefrom=" + source;
        }

        return shareUrl;
    }

    /**
     * Shares to Instagram with generic ShareParams. With a bitmap, only the saved image path and
     * the image share type are set; without one, the title, tagged text, link and image URL are
     * set. The report is sent only when the client is installed, and no tracking event is sent.
     */
    public static void shareToInstagram(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            if (!TextUtils.isEmpty(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap)))
                sp.setImagePath(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap));
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.getShare_title());
            sp.setText(appendSourceTag(shareData.getShare_desc_Sinaweibo(), "instagram"));
            sp.setUrl(shareData.getShare_link());
            sp.setImageUrl(shareData.getShare_img());
        }

        // A null platform returns silently before the listener is set.
        Platform weibo = ShareSDK.getPlatform(Instagram.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            reportShareResult(shareId, Instagram.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
    }

    /**
     * Shares to LINE the same way as Instagram, except that the link is set after the branch, so
     * it goes along with an image too.
     */
    public static void shareToLine(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            if (!TextUtils.isEmpty(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap)))
                sp.setImagePath(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap));
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.getShare_title());
            sp.setText(appendSourceTag(shareData.getShare_desc_Sinaweibo(), "line"));
            sp.setImageUrl(shareData.getShare_img());
        }

        // Set outside the bitmap branch, so an image share also carries the link.
        sp.setUrl(shareData.getShare_link());
        Platform weibo = ShareSDK.getPlatform(Line.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            reportShareResult(shareId, Line.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
    }

    /**
     * Shares to QQ friends. A bitmap is saved and sent as an image; otherwise the title falls back
     * to the app name when empty. Unlike the Weibo and WeChat methods, tracking and reporting run
     * after the client check whatever its result, so they happen even when QQ is missing and only
     * the toast is shown.
     */
    public static void shareToQQ(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            if (!TextUtils.isEmpty(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap))) {
                sp.setImagePath(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap));
            }
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setImageUrl(shareData.getShare_img());
            sp.setTitle(TextUtils.isEmpty(shareData.getShare_title()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_title());
            sp.setTitleUrl(TextUtils.isEmpty(shareData.getShare_link()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_link());
            sp.setSiteUrl(shareData.getShare_link());
            sp.setText(shareData.getShare_desc());
            sp.setSite(shareData.getShare_title_copylink());
        }

        // A null platform returns before tracking and reporting, so nothing is recorded in that
        // case.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq == null) {
            return;
        }
        // The callbacks only log the result; the outcome does not change what is tracked or
        // reported.
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "onComplete====" + hashMap.toString());

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "onError====" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "onCancel====" + i);
            }
        });
        if (qq.isClientValid()) {     // 判断App 是否安装
            qq.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }

        // This runs whether or not the QQ client was found.
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "qq好友");
        objectHashMap.put("share_title", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
        reportShareResult(shareId, QQ.NAME, shareType);
    }

    /**
     * Shares to QQ without a bitmap and reports the outcome to listener: "1" on complete, "0" on
     * error, "2" on cancel. A shareContentType of "1" switches to an image share of the image URL.
     * It sends the tracking event but never calls reportShareResult. If the platform is null or
     * the client is missing, the listener is never called.
     */
    public static void shareToQQWithListener(final ShareData shareData, String shareId, String shareType, ShareResultListener listener) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(shareData.getShare_img());
        sp.setTitle(TextUtils.isEmpty(shareData.getShare_title()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_title());
        sp.setTitleUrl(TextUtils.isEmpty(shareData.getShare_link()) ? MyApp.getAppContext().getString(R.string.app_name) : shareData.getShare_link());
        sp.setSiteUrl(shareData.getShare_link());
        sp.setText(shareData.getShare_desc());
        sp.setSite(shareData.getShare_title_copylink());
        if ("1".equals(shareData.shareContentType)) {
            sp.setShareType(Platform.SHARE_IMAGE);
        }

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq == null) {
            return;
        }
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "onComplete====" + hashMap.toString());
                // The listener may be null; each callback checks it before calling.
                if (listener != null) {
                    listener.onShareResult("1");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "onError====" + throwable.toString());
                if (listener != null) {
                    listener.onShareResult("0");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "onCancel====" + i);
                if (listener != null) {
                    listener.onShareResult("2");
                }
            }
        });
        if (qq.isClientValid()) {     // 判断App 是否安装
            qq.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }

        // Tracking runs even when QQ is not installed, but not when the platform is null.
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "qq好友");
        objectHashMap.put("share_title", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
    }

    /**
     * Shares to QZone the same way shareToQQ does, using the QZone platform and the QZone label in
     * the event. Tracking and reporting also run regardless of whether the client is installed.
     */
    public static void shareToQZone(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            if (!TextUtils.isEmpty(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap))) {
                sp.setImagePath(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap));
            }
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setImageUrl(shareData.getShare_img());
            sp.setTitle(TextUtils.isEmpty(shareData.getShare_title()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_title());
            sp.setTitleUrl(TextUtils.isEmpty(shareData.getShare_link()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_link());
            sp.setSiteUrl(shareData.getShare_link());
            sp.setText(shareData.getShare_desc());
            sp.setSite(shareData.getShare_title_copylink());
        }

        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        if (qq == null) return;
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "shareQZone  onComplete" + hashMap.keySet().toString());

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareQZone  onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "shareQZone  onCancel" + i);
            }
        });
        if (qq.isClientValid()) {     // 判断App 是否安装
            qq.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }

        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "qq空间");
        objectHashMap.put("share_title", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
        // The QZone report gives platform code "4".
        reportShareResult(shareId, QZone.NAME, shareType);
    }

    /**
     * QZone counterpart of shareToQQWithListener: same fields, same "1"/"0"/"2" mapping and
     * tracking without reportShareResult.
     */
    public static void shareToQZoneWithListener(final ShareData shareData, String shareId, String shareType, ShareResultListener listener) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(shareData.getShare_img());
        sp.setTitle(TextUtils.isEmpty(shareData.getShare_title()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_title());
        sp.setTitleUrl(TextUtils.isEmpty(shareData.getShare_link()) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : shareData.getShare_link());
        sp.setSiteUrl(shareData.getShare_link());
        sp.setText(shareData.getShare_desc());
        sp.setSite(shareData.getShare_title_copylink());

        if ("1".equals(shareData.shareContentType)) {
            sp.setShareType(Platform.SHARE_IMAGE);
        }

        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        if (qq == null) return;
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "shareQZone  onComplete" + hashMap.keySet().toString());
                if (listener != null) {
                    listener.onShareResult("1");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareQZone  onError" + throwable.getMessage());
                if (listener != null) {
                    listener.onShareResult("0");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "shareQZone  onCancel" + i);
                if (listener != null) {
                    listener.onShareResult("2");
                }
            }
        });
        if (qq.isClientValid()) {     // 判断App 是否安装
            qq.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }

        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "qq空间");
        objectHashMap.put("share_title", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
    }

    /**
     * Callback used by the WithListener methods; the result is always one of the three fixed
     * strings they pass.
     */
    public interface ShareResultListener {

        void onShareResult(String result); // 0 错误 1 成功 2 取消

    }

    /**
     * Calls the registered finish listener, if there is one; with none registered, it does
     * nothing.
     */
    public static void notifyFinish(final ShareData shareData, String shareId, String shareType) {
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    /**
     * Sends the title and the Weibo description, with its source tag set to messages, as a short
     * message. There is no client check, so share runs whenever the platform exists. The report
     * uses the name "messages", which maps to platform code "8".
     */
    public static void shareToSms(final ShareData shareData, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The address is set to an empty string rather than left unset.
        sp.setAddress("");  //联系人
        sp.setTitle(shareData.getShare_title());// 分享标题
        sp.setText(appendSourceTag(shareData.getShare_desc_Sinaweibo(), "messages"));// 文本信息
        Platform weibo = ShareSDK.getPlatform(ShortMessage.NAME);
        if (weibo == null) return;
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "shareShortMessage  onComplete" + hashMap.keySet().toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareShortMessage  onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "shareShortMessage  onCancel" + i);
            }
        });
        weibo.share(sp);

        reportShareResult(shareId, "messages", shareType);
    }

    /**
     * Shares to Weibo. A bitmap is passed in memory as image data instead of through a saved file;
     * without one, the title and the Weibo description are sent with their source tag unchanged.
     * Tracking and reporting happen only when the client is installed.
     */
    public static void shareToSinaWeibo(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            sp.setImageData(mBitmap);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.getShare_title());
            sp.setText(shareData.getShare_desc_Sinaweibo());
        }

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("share_plant", "新浪微博");
            objectHashMap.put("share_title", shareData.getShare_title());
            objectHashMap.put("share_detail", shareData.getShare_desc());
            objectHashMap.put("share_link", shareData.getShare_link());
            postShareByType(objectHashMap);
            reportShareResult(shareId, SinaWeibo.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
    }

    /**
     * Weibo counterpart of the listener methods: title and Weibo description are set,
     * shareContentType "1" selects the image share type, and tracking runs after the client check
     * whatever its result, without reportShareResult.
     */
    public static void shareToSinaWeiboWithListener(final ShareData shareData, String shareId, String shareType, ShareHelper.ShareResultListener listener) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareData.getShare_title());
        sp.setText(shareData.getShare_desc_Sinaweibo());
        if ("1".equals(shareData.shareContentType)) {
            sp.setShareType(Platform.SHARE_IMAGE);
        }


        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    listener.onShareResult("1");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    listener.onShareResult("0");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    listener.onShareResult("2");
                }
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "新浪微博");
        objectHashMap.put("share_title", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
    }

    /**
     * Shares to WeChat friends. A bitmap is sent as in-memory image data; otherwise a webpage with
     * title, description and image URL is sent. share_plant then decides the target: "2" turns the
     * share into type 11 with the mini program path and program type 0, and any other value only
     * sets the link. Tracking and reporting run only when the client is installed.
     */
    public static void shareToWechat(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            sp.setImageData(mBitmap);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.getShare_title());
            sp.setText(shareData.getShare_desc());
            sp.setImageUrl(shareData.getShare_img());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        // The "1" branch and the else branch do the same thing; every branch sets the link.
        if ("1".equals(shareData.getShare_plant())) {
            sp.setUrl(shareData.getShare_link());
        } else if ("2".equals(shareData.getShare_plant())) {
            sp.setUrl(shareData.getShare_link());
            // Set after the bitmap branch, so type 11 overrides the image or webpage type chosen
            // above.
            sp.setShareType(11);
            sp.setWxPath(shareData.getShare_miniProgram_url());
            sp.setWxMiniProgramType(0);
        } else {
            sp.setUrl(shareData.getShare_link());
        }
        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareWechat  onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("share_plant", "微信好友");
            objectHashMap.put("share_title", shareData.getShare_title());
            objectHashMap.put("share_detail", shareData.getShare_desc());
            objectHashMap.put("share_link", shareData.getShare_link());
            postShareByType(objectHashMap);
            // The report for this platform gives code "1".
            reportShareResult(shareId, Wechat.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
    }

    /**
     * WeChat with listener. Title, description, image URL and link are always set. A share_plant
     * of "2" takes precedence and makes a mini program share; otherwise shareContentType picks the
     * type: "1" image, "0" webpage, "3" text, "2" type 11. Any other value leaves the type unset.
     * The outcome goes to listener as "1"/"0"/"2", and reportShareResult is not called.
     */
    public static void shareToWechatWithListener(final ShareData shareData, String shareId, String shareType, ShareHelper.ShareResultListener listener) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareData.getShare_title());
        sp.setText(shareData.getShare_desc());
        sp.setImageUrl(shareData.getShare_img());
        sp.setUrl(shareData.getShare_link());
        //微信小程序
        if ("2".equals(shareData.getShare_plant())) {
            sp.setShareType(11);
            sp.setWxPath(shareData.getShare_miniProgram_url());
            sp.setWxMiniProgramType(0);
        } else if ("1".equals(shareData.shareContentType)) {
            sp.setImageUrl(shareData.getShare_img());
            sp.setShareType(Platform.SHARE_IMAGE);
        } else if ("0".equals(shareData.shareContentType)){
            sp.setShareType(Platform.SHARE_WEBPAGE);
        } else if ("3".equals(shareData.shareContentType)){
            sp.setShareType(Platform.SHARE_TEXT);
        } else if ("2".equals(shareData.shareContentType)){
            sp.setShareType(11);
        }

        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "shareWechat  onComplete" + i);
                if (listener != null) {
                    listener.onShareResult("1");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareWechat  onError" + i);
                if (listener != null) {
                    listener.onShareResult("0");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "shareWechat  onCancel" + i);
                if (listener != null) {
                    listener.onShareResult("2");
                }
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
        // Tracking runs whatever the client check gave; the title is stored under the key
        // share_tilte here.
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "微信好友");
        objectHashMap.put("share_tilte", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
    }

    /**
     * Shares to WeChat Moments. A bitmap is sent as in-memory image data; otherwise a webpage with
     * title, description, image URL and link is sent. Tracking and the report, platform code "2",
     * run only when the client is installed.
     */
    public static void shareToWechatMoments(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (mBitmap != null) {
            sp.setImageData(mBitmap);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.getShare_title());
            sp.setText(shareData.getShare_desc());
            sp.setImageUrl(shareData.getShare_img());
            sp.setUrl(shareData.getShare_link());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }

        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "shareWechatMoments  onComplete" + hashMap.keySet().toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareWechatMoments  onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "shareWechatMoments  onCancel" + i);
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            HashMap<String, String> objectHashMap = new HashMap<>();
            objectHashMap.put("share_plant", "微信朋友圈");
            objectHashMap.put("share_title", shareData.getShare_title());
            objectHashMap.put("share_detail", shareData.getShare_desc());
            objectHashMap.put("share_link", shareData.getShare_link());
            postShareByType(objectHashMap);
            reportShareResult(shareId, WechatMoments.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
    }

    /**
     * Moments with listener. A shareContentType of "1" sends only the image URL as an image; every
     * other value sends a full webpage share. The outcome goes to listener as "1"/"0"/"2", and no
     * report is sent.
     */
    public static void shareToWechatMomentsWithListener(final ShareData shareData, String shareId, String shareType, ShareHelper.ShareResultListener listener) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        if ("1".equals(shareData.shareContentType)) {
            sp.setImageUrl(shareData.getShare_img());
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setTitle(shareData.getShare_title());
            sp.setText(shareData.getShare_desc());
            sp.setImageUrl(shareData.getShare_img());
            sp.setUrl(shareData.getShare_link());
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }

        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("shareOpen", "shareWechatMoments  onComplete" + i);
                if (listener != null) {
                    listener.onShareResult("1");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("shareOpen", "shareWechatMoments  onError" + throwable.getMessage());
                if (listener != null) {
                    listener.onShareResult("0");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("shareOpen", "shareWechatMoments  onCancel" + i);
                if (listener != null) {
                    listener.onShareResult("2");
                }
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
        HashMap<String, String> objectHashMap = new HashMap<>();
        objectHashMap.put("share_plant", "微信朋友圈");
        objectHashMap.put("share_title", shareData.getShare_title());
        objectHashMap.put("share_detail", shareData.getShare_desc());
        objectHashMap.put("share_link", shareData.getShare_link());
        postShareByType(objectHashMap);
    }

    /**
     * Shares to WhatsApp. The title and tagged text are set before the branch, so they accompany
     * an image too. A bitmap is saved and sent by path; otherwise the image URL is used. The
     * report is sent only when the client is installed, and no tracking event is sent.
     */
    public static void shareToWhatsApp(final ShareData shareData, Bitmap mBitmap, String shareId, String shareType) {
        if (shareData == null) return;
        ShareHelper.shareId = shareId;
        ShareHelper.shareType = shareType;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareData.getShare_title());
        sp.setText(appendSourceTag(shareData.getShare_desc_Sinaweibo(), "whatsapp"));

        if (mBitmap != null) {
            if (!TextUtils.isEmpty(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap)))
                sp.setImagePath(ShareHelper.saveShareImage(MyApp.getAppContext(), mBitmap));
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            sp.setImageUrl(shareData.getShare_img());
        }


        Platform weibo = ShareSDK.getPlatform(WhatsApp.NAME);
        if (weibo == null) {
            return;
        }
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        if (weibo.isClientValid()) {     // 判断App 是否安装
            weibo.share(sp);
            reportShareResult(shareId, WhatsApp.NAME, shareType);
        } else {    //未安装
            ToastHelper.showThrottledTextToast(MyApp.getAppContext().getString(R.string.share_error));
        }
    }

    /**
     * Shares data the way the mode names: "copy" copies its link, "food" shows the recipe's share card (see
     * setOnShareCardListener), "wx", "circle", "qq", "zone" and "sina" send it there as in shareTo.
     */
    public static void share(Activity activity, ShareData data, String shareId, String mode, String shareType) {
        // The "copy" mode reads data.getShare_link(), so data must not be null here.
        if ("copy".equals(mode)) {
            copyLink(data, data.getShare_link(), activity);
        } else if ("food".equals(mode) && shareCardListener != null) {
            shareCardListener.onShareCard();
        } else {
            // The bitmap is null on this path, so each platform method takes its text or webpage
            // branch.
            shareTo(mode, data, null, shareId, shareType);
        }
    }

    /**
     * Shares a snapshot (the full-size one; the scaled copy is the caller's thumbnail) with the given title, text and
     * link on the named channel.
     */
    public static void shareImage(String shareId, Activity activity, Bitmap bitmap, Bitmap thumb, String channel,
                                  String title, String desc, String link) {
        // The fresh ShareData holds only title, description and link. Since shareType is "",
        // postShareByType sends no event and reportShareResult forwards nothing, though it still
        // clears the pending share.
        ShareData data = new ShareData();
        data.setShare_title(title);
        data.setShare_desc(desc);
        data.setShare_link(link);
        shareTo(channel, data, bitmap, shareId, "");
    }

    /**
     * Shares a recipe card's snapshot under the recipe's id, as shareImage does.
     */
    public static void shareFoodCard(String foodId, Activity activity, Bitmap bitmap, Bitmap thumb, String channel,
                                     String title, String desc, String foodUrl) {
        // The recipe id is passed on as the shareId, so it ends up in the static shareId.
        shareImage(foodId, activity, bitmap, thumb, channel, title, desc, foodUrl);
    }

    /**
     * "wx" WeChat friends, "circle" WeChat moments, "qq" QQ, "zone" QZone, "sina" Weibo; any other channel does nothing.
     */
    private static void shareTo(String channel, ShareData data, Bitmap bitmap, String shareId, String shareType) {
        // The channel must be non-null, because a switch on a null String throws; an unknown
        // channel matches no case and does nothing.
        switch (channel) {
            case "wx":
                shareToWechat(data, bitmap, shareId, shareType);
                break;
            case "circle":
                shareToWechatMoments(data, bitmap, shareId, shareType);
                break;
            case "qq":
                shareToQQ(data, bitmap, shareId, shareType);
                break;
            case "zone":
                shareToQZone(data, bitmap, shareId, shareType);
                break;
            case "sina":
                shareToSinaWeibo(data, bitmap, shareId, shareType);
                break;
        }
    }

}
