/*
 * Builds bottom-anchored share popups whose grid lists the share targets available on the device.
 * Each builder first fills a list through collectSharePlatforms, which picks entries by app
 * language, installed client and mode; a builder gives up when that list is empty. A tap on a grid
 * cell dismisses the popup and switches on the entry's platform id to call a ShareHelper method,
 * so the ids set in collectSharePlatforms must match the switch cases. The user variants also
 * offer report and block actions behind a login check. The context is cast to Activity throughout,
 * so it must be one.
 */
package cn.com.brirovan.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodPeachActivity;
import callback.OnItemClickListener;
import cn.com.brirovan.adapter.SharePlatformAdapter;
import cn.com.brirovan.bean.ShareData;
import cn.com.brirovan.bean.SharePlatformData;
import cn.com.brirovan.fucation.util.ThirdPartyInit;
import cn.com.brirovan.widget.GridDividerDecoration;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：统一分享弹窗工具
 */
public class SharePopupHelper {

    /**
     * 创建用户分享弹窗（带举报/屏蔽选项）
     *
     * @param context       上下文
     * @param parentView    弹窗锚点 View
     * @param shareData     分享数据
     * @param conversationId 会话 ID
     * @param userName      用户名
     * @param showGenerate  是否展示生成图片选项
     * @return 弹窗实例；不满足条件时返回 null
     */
    public static PopupWindow createUserSharePopup(Context context, View parentView, ShareData shareData,
                                                  String conversationId, String userName, boolean showGenerate) {
        // Filled only by collectSharePlatforms with image mode off. So copy-link, SMS and
        // generate-picture (ids 6, 7, 8) can appear here, but save-picture (13) cannot.
        List<SharePlatformData> shareList = new ArrayList<>();
        collectSharePlatforms(context, showGenerate, false, shareList);

        // Nothing is built or shown when no entry was collected. Callers get null and must check
        // for it.
        if (shareList.size() == 0) {
            return null;
        }

        View shareView = LayoutInflater.from(context).inflate(R.layout.popupwindow_user_share_bottom, null);
        // The last argument makes the popup focusable; with setOutsideTouchable, a touch outside
        // it or the back key closes it.
        final PopupWindow shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shareWindow.setOutsideTouchable(true);
        RecyclerView rlvSharePlatforms = (RecyclerView) shareView.findViewById(R.id.rlv_share_platforms);
        final TextView tvCancel = shareView.findViewById(R.id.tv_cancel);
        final TextView tvReport = shareView.findViewById(R.id.tv_report);
        final TextView tvBlock = shareView.findViewById(R.id.tv_block);

        // Five columns in portrait and eight otherwise. The divider decoration still gets a fixed
        // 3 whatever this count is.
        int spanCount = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 5 : 8;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_grid_divider);
        rlvSharePlatforms.addItemDecoration(new GridDividerDecoration(drawable, 1, 3));
        rlvSharePlatforms.setLayoutManager(layoutManager);

        // Sets window opacity back to 1 once the popup closes, undoing the 0.7 dimming applied
        // when it was shown. The update is posted through runOnUiThread.
        shareWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setAttributes(lp));
        });

        SharePlatformAdapter sharePlatformAdapter = new SharePlatformAdapter(context, shareList, new OnItemClickListener<SharePlatformData>() {
            @Override
            public void onItemClick(int position, SharePlatformData sharePlatform) {
                // Every tap closes the popup before dispatching. An id with no case here only
                // closes it.
                if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
                switch (sharePlatform.getPlatformId()) {
                    case 1:
                        // In this builder the last two ShareHelper arguments are the conversation
                        // id and user name, and no local image is passed.
                        ShareHelper.shareToWechat(shareData, null, conversationId, userName);
                        break;
                    case 2:
                        ShareHelper.shareToWechatMoments(shareData, null, conversationId, userName);
                        break;
                    case 3:
                        ShareHelper.shareToSinaWeibo(shareData, null, conversationId, userName);
                        break;
                    case 4:
                        ShareHelper.shareToQQ(shareData, null, conversationId, userName);
                        break;
                    case 5:
                        ShareHelper.shareToQZone(shareData, null, conversationId, userName);
                        break;
                    case 6:
                        if (null != shareData) {
                            // The copied text is the share link with "&sharefrom=copylink" added
                            // by plain concatenation, e.g. "p?id=7" becomes
                            // "p?id=7&sharefrom=copylink". Nothing is copied when shareData is
                            // null.
                            ShareHelper.copyLink(shareData, shareData.getShare_link() + "&sharefrom=copylink", context);
                        }
                        break;
                    case 7:
                        ShareHelper.shareToSms(shareData, conversationId, userName);
                        break;
                    case 8:
                        ShareHelper.notifyFinish(shareData, conversationId, userName);
                        break;
                    case 9:
                        ShareHelper.shareToFacebook(shareData, null, conversationId, userName);
                        break;
                    case 10:
                        ShareHelper.shareToLine(shareData, null, conversationId, userName);
                        break;
                    case 11:
                        ShareHelper.shareToInstagram(shareData, null, conversationId, userName);
                        break;
                    case 12:
                        ShareHelper.shareToWhatsApp(shareData, null, conversationId, userName);
                        break;
                    default:
                        break;
                }
            }
        });
        rlvSharePlatforms.setAdapter(sharePlatformAdapter);

        tvCancel.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
        });
        tvReport.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
            // Reporting needs a login. A logged-in user gets FoodPeachActivity opened with no
            // extras; otherwise LoginUtil.requireLogin is called with the activity.
            if (LoginUtil.isLoggedIn()) {
                Intent itReport = new Intent(context, FoodPeachActivity.class);
                ((Activity) context).startActivity(itReport);
            } else {
                LoginUtil.requireLogin((Activity) context);
            }
        });
        tvBlock.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
            if (LoginUtil.isLoggedIn()) {
                // For a logged-in user, blocking only shows a throttled toast with
                // R.string.refuse_subtitle; this method changes no other state.
                ToastHelper.showThrottledTextToast(context.getString(R.string.refuse_subtitle));
            } else {
                LoginUtil.requireLogin((Activity) context);
            }
        });

        // Showing and dimming are skipped when the activity is finishing, but the popup is still
        // returned. Both steps are posted with runOnUiThread, which runs them at once when already
        // on the UI thread.
        if (!((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(() ->
                    shareWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0));

            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // The window alpha drops to 0.7 while the popup is up; the dismiss listener sets it
            // back to 1.
            lp.alpha = 0.7f;
            ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setAttributes(lp));
        }
        return shareWindow;
    }

    /**
     * 收集可用的分享平台列表
     *
     * @param context        上下文
     * @param showGenerate   是否显示生成图片/保存图片选项
     * @param isImageMode    是否为图片分享模式
     * @param shareList      输出参数：收集到的平台列表
     */
    public static void collectSharePlatforms(Context context, boolean showGenerate, boolean isImageMode,
                                             List<SharePlatformData> shareList) {
        // When MyApp.getInstance().getLanguage() is empty, the method returns before adding anything. Callers see the
        // empty list and show no popup.
        if (TextUtils.isEmpty(MyApp.getInstance().getLanguage())) {
            return;
        }
        // When the WeChat platform cannot be found, the share SDK is treated as not yet set up.
        // The privacy policy grant is submitted and ThirdPartyInit starts the SDK, and the checks
        // below then look the platforms up again. Entries are only appended and the list is never
        // cleared here, so each caller passes a new empty list.
        if (ShareSDK.getPlatform(Wechat.NAME) == null) {
            MobSDK.submitPolicyGrantResult(new UuidOaidController(), true);
            ThirdPartyInit.Companion.initSdk();
        }
        // WeChat and WeChat Moments are checked before the language branch, so they can appear for
        // any non-empty language value. Each client entry needs both a registered platform and
        // isClientValid returning true.
        if (ShareSDK.getPlatform(Wechat.NAME) != null && ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
            shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_wechat), R.mipmap.share_icon_wechat, 1));
        }
        if (ShareSDK.getPlatform(WechatMoments.NAME) != null && ShareSDK.getPlatform(WechatMoments.NAME).isClientValid()) {
            shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_wechat_moment), R.mipmap.share_icon_wechatmoments, 2));
        }
        // Only languages "1" and "2" have a branch, so any other value yields at most the WeChat
        // entries. Example: language "1", image mode off, showGenerate true and no valid clients
        // gives ids 6, 7, 8 in that order.
        if (MyApp.getInstance().getLanguage().equals("1")) {
            if (ShareSDK.getPlatform(SinaWeibo.NAME) != null && ShareSDK.getPlatform(SinaWeibo.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_sina_weibo), R.mipmap.share_icon_weibo, 3));
            }
            if (ShareSDK.getPlatform(QQ.NAME) != null && ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_qq), R.mipmap.share_icon_qq, 4));
            }
            if (ShareSDK.getPlatform(QZone.NAME) != null && ShareSDK.getPlatform(QZone.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_qq_zone), R.mipmap.share_icon_qzone, 5));
            }
            if (!isImageMode) {
                // Copy-link and SMS are added with no client check, and only outside image mode.
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_link), R.mipmap.share_icon_copylink, 6));
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_shortmessage), R.mipmap.share_icon_messages, 7));
            }
            // With showGenerate set, the mode picks generate picture (8) or save picture (13).
            // Without it, neither is added.
            if (showGenerate) {
                if (!isImageMode) {
                    shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_generatepic), R.mipmap.share_icon_image, 8));
                } else {
                    shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_savepic), R.mipmap.share_icon_saveimage, 13));
                }
            }
        } else if (MyApp.getInstance().getLanguage().equals("2")) {
            // Example: language "2" in image mode with showGenerate true, and only Facebook and
            // WhatsApp valid, gives ids 9, 12, 13. Valid WeChat entries would come before them.
            if (ShareSDK.getPlatform(Facebook.NAME) != null && ShareSDK.getPlatform(Facebook.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_facebook), R.mipmap.share_icon_facebook, 9));
            }
            if (ShareSDK.getPlatform(Line.NAME) != null && ShareSDK.getPlatform(Line.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_line), R.mipmap.share_icon_line, 10));
            }
            if (ShareSDK.getPlatform(Instagram.NAME) != null && ShareSDK.getPlatform(Instagram.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_instagram), R.mipmap.share_icon_instagram, 11));
            }
            if (ShareSDK.getPlatform(WhatsApp.NAME) != null && ShareSDK.getPlatform(WhatsApp.NAME).isClientValid()) {
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_whatsapp), R.mipmap.share_icon_whatsapp, 12));
            }
            if (!isImageMode) {
                // Unlike language "1", this branch offers copy-link outside image mode but never
                // SMS.
                shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_link), R.mipmap.share_icon_copylink, 6));
            }
            if (showGenerate) {
                if (!isImageMode) {
                    shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_generatepic), R.mipmap.share_icon_image, 8));
                } else {
                    shareList.add(new SharePlatformData(context.getResources().getString(R.string.string_share_platform_savepic), R.mipmap.share_icon_saveimage, 13));
                }
            }
        }
    }

    /**
     * 创建基础分享弹窗（不带举报/屏蔽选项）
     *
     * @param context       上下文
     * @param parentView    弹窗锚点 View
     * @param localImage    本地图片（图片分享时使用，可为 null）
     * @param title         分享标题
     * @param content       分享内容
     * @param showGenerate  是否展示生成图片/保存图片选项
     * @return 弹窗实例；不满足条件时返回 null
     */
    public static PopupWindow createSharePopup(Context context, View parentView, Bitmap localImage,
                                              String title, String content, boolean showGenerate) {
        List<SharePlatformData> shareList = new ArrayList<>();
        // A new ShareData with no fields set here. What gets shared comes from localImage, title
        // and content.
        final ShareData shareData = new ShareData();
        // Image mode is on, so ids 6, 7 and 8 are never collected here, and 13 appears only when
        // showGenerate is set.
        collectSharePlatforms(context, showGenerate, true, shareList);

        if (shareList.size() == 0) {
            return null;
        }

        View shareView = LayoutInflater.from(context).inflate(R.layout.popupwindow_share_bottom, null);
        final PopupWindow shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shareWindow.setOutsideTouchable(true);
        RecyclerView rlvSharePlatforms = (RecyclerView) shareView.findViewById(R.id.rlv_share_platforms);
        final TextView tvCancel = shareView.findViewById(R.id.tv_cancel);

        // Fixed at five columns in any orientation, so the decoration receives spanCount - 2,
        // which is 3.
        int spanCount = 5;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_grid_divider);
        rlvSharePlatforms.addItemDecoration(new GridDividerDecoration(drawable, 1, spanCount - 2));
        rlvSharePlatforms.setLayoutManager(layoutManager);

        // Resets window alpha to 1 on dismiss, the same as the user popups.
        shareWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setAttributes(lp));
        });

        SharePlatformAdapter sharePlatformAdapter = new SharePlatformAdapter(context, shareList, new OnItemClickListener<SharePlatformData>() {
            @Override
            public void onItemClick(int position, SharePlatformData sharePlatform) {
                if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
                // Ids 1 to 5, 9 to 12 and 13 (save picture, offered with showGenerate) are
                // handled. Any other id just closes the popup.
                switch (sharePlatform.getPlatformId()) {
                    case 1:
                        ShareHelper.shareToWechat(shareData, localImage, title, content);
                        break;
                    case 2:
                        ShareHelper.shareToWechatMoments(shareData, localImage, title, content);
                        break;
                    case 3:
                        ShareHelper.shareToSinaWeibo(shareData, localImage, title, content);
                        break;
                    case 4:
                        ShareHelper.shareToQQ(shareData, localImage, title, content);
                        break;
                    case 5:
                        ShareHelper.shareToQZone(shareData, localImage, title, content);
                        break;
                    case 9:
                        ShareHelper.shareToFacebook(shareData, localImage, title, content);
                        break;
                    case 10:
                        ShareHelper.shareToLine(shareData, localImage, title, content);
                        break;
                    case 11:
                        ShareHelper.shareToInstagram(shareData, localImage, title, content);
                        break;
                    case 12:
                        ShareHelper.shareToWhatsApp(shareData, localImage, title, content);
                        break;
                    case 13:
                        // As the share cards save theirs: storage permission first from Android M
                        // on, then localImage goes to the gallery.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Asks for read and write external storage with a notice. On grant,
                            // the bitmap is saved with the "share_" prefix; on denial, a centred
                            // toast shows R.string.permmission_write with a duration argument of
                            // 0.
                            PermissionUtil.Companion.requestPermissionsWithNotice(context, new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onSuccess() {
                                    CardTypeUtils.saveImageToGallery(context, "share_", localImage);
                                }

                                @Override
                                public void onDenied() {
                                    ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.permmission_write), 0);
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            CardTypeUtils.saveImageToGallery(context, "share_", localImage);
                        }
                        break;
                }
            }
        });
        rlvSharePlatforms.setAdapter(sharePlatformAdapter);

        tvCancel.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
        });

        if (!((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(() ->
                    shareWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0));

            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // Alpha is set to 1 here, not 0.7, so the window behind this popup stays undimmed.
            lp.alpha = 1f;
            ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setAttributes(lp));
        }
        // Returned even when the activity was finishing and nothing was shown.
        return shareWindow;
    }

    /**
     * 显示用户分享弹窗（带举报/屏蔽选项）
     *
     * @param context        上下文
     * @param parentView     弹窗锚点 View
     * @param shareData      分享数据
     * @param title          分享标题
     * @param content        分享内容
     * @param showGenerate   是否展示生成图片选项
     */
    public static void showUserSharePopup(Context context, View parentView, ShareData shareData,
                                         String title, String content, boolean showGenerate) {
        List<SharePlatformData> shareList = new ArrayList<>();
        // Image mode is off, as in createUserSharePopup, so id 13 is never collected. An empty
        // list returns quietly, since this method returns nothing to signal it.
        collectSharePlatforms(context, showGenerate, false, shareList);

        if (shareList.size() == 0) {
            return;
        }

        View shareView = LayoutInflater.from(context).inflate(R.layout.popupwindow_user_share_bottom, null);
        final PopupWindow shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shareWindow.setOutsideTouchable(true);
        RecyclerView rlvSharePlatforms = (RecyclerView) shareView.findViewById(R.id.rlv_share_platforms);
        final TextView tvCancel = shareView.findViewById(R.id.tv_cancel);
        final TextView tvReport = shareView.findViewById(R.id.tv_report);
        final TextView tvBlock = shareView.findViewById(R.id.tv_block);

        // Unlike createUserSharePopup, the column count stays at five in any orientation.
        int spanCount = 5;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_grid_divider);
        rlvSharePlatforms.addItemDecoration(new GridDividerDecoration(drawable, 1, spanCount - 2));
        rlvSharePlatforms.setLayoutManager(layoutManager);

        shareWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setAttributes(lp));
        });

        SharePlatformAdapter sharePlatformAdapter = new SharePlatformAdapter(context, shareList, new OnItemClickListener<SharePlatformData>() {
            @Override
            public void onItemClick(int position, SharePlatformData sharePlatform) {
                if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
                // Here title and content fill the slots that createUserSharePopup uses for
                // conversation id and user name. With no default branch, an unknown id only closes
                // the popup.
                switch (sharePlatform.getPlatformId()) {
                    case 1:
                        ShareHelper.shareToWechat(shareData, null, title, content);
                        break;
                    case 2:
                        ShareHelper.shareToWechatMoments(shareData, null, title, content);
                        break;
                    case 3:
                        ShareHelper.shareToSinaWeibo(shareData, null, title, content);
                        break;
                    case 4:
                        ShareHelper.shareToQQ(shareData, null, title, content);
                        break;
                    case 5:
                        ShareHelper.shareToQZone(shareData, null, title, content);
                        break;
                    case 6:
                        if (null != shareData) {
                            // Same copy-link rule as in createUserSharePopup:
                            // "&sharefrom=copylink" is appended to the share link, and nothing
                            // happens when shareData is null.
                            ShareHelper.copyLink(shareData, shareData.getShare_link() + "&sharefrom=copylink", context);
                        }
                        break;
                    case 7:
                        ShareHelper.shareToSms(shareData, title, content);
                        break;
                    case 8:
                        ShareHelper.notifyFinish(shareData, title, content);
                        break;
                    case 9:
                        ShareHelper.shareToFacebook(shareData, null, title, content);
                        break;
                    case 10:
                        ShareHelper.shareToLine(shareData, null, title, content);
                        break;
                    case 11:
                        ShareHelper.shareToInstagram(shareData, null, title, content);
                        break;
                    case 12:
                        ShareHelper.shareToWhatsApp(shareData, null, title, content);
                        break;
                }
            }
        });
        rlvSharePlatforms.setAdapter(sharePlatformAdapter);

        tvCancel.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
        });
        tvReport.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
            if (LoginUtil.isLoggedIn()) {
                Intent itReport = new Intent(context, FoodPeachActivity.class);
                // The report screen receives title under "foodId" and "conversationSetting" under
                // "from". createUserSharePopup opens it with no extras.
                itReport.putExtra("foodId", title);
                itReport.putExtra("from", "conversationSetting");
                ((Activity) context).startActivity(itReport);
            } else {
                LoginUtil.requireLogin((Activity) context);
            }
        });
        tvBlock.setOnClickListener(v -> {
            if (null != shareWindow && shareWindow.isShowing()) shareWindow.dismiss();
            if (LoginUtil.isLoggedIn()) {
                // Logged-in users only see the throttled refuse_subtitle toast; others are sent to
                // LoginUtil.requireLogin.
                ToastHelper.showThrottledTextToast(context.getString(R.string.refuse_subtitle));
            } else {
                LoginUtil.requireLogin((Activity) context);
            }
        });

        // The caller gets no handle to this popup. Only a tap, cancel, an outside touch or the
        // back key closes it, and each of these restores the window alpha through the dismiss
        // listener.
        if (!((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(() ->
                    shareWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0));

            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.7f;
            ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setAttributes(lp));
        }
    }
}
