/*
 * Turns click targets from lists and cards into screen openings. Nearly every method converts its
 * id argument with str and forwards it to one AppNavigator method, and many names are aliases with
 * identical bodies. toUserFoods, toCompanyWorks and toCompleteInfo build their own Intents, and
 * showPointAlert shows a dialog itself. Because aliases share a target, changing one AppNavigator
 * call here changes every caller of that alias group. The groups are ordered by the kind of
 * content they open.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.com.brirovan.activity.CompanyPagesFoodmenuActivity;
import cn.com.brirovan.activity.CompleteBaseInfoActivity;
import cn.com.brirovan.activity.UserProductActivity;

/**
 * <br/><strong>describe</strong> 各列表、卡片的点击跳转; 具体页面由 AppNavigator 打开 <br/>
 * id 参数可能是数字或字符串, 统一按字符串传给目标页.
 */
public class JumpUtil {

    private JumpUtil() {
    }

    private static String str(Object value) {
        // Ids may arrive as Integer, Long or String. String.valueOf turns both 42 and 42L into
        // "42", while null stays null instead of becoming the text "null".
        return value == null ? null : String.valueOf(value);
    }

    /* ---------------- 按 des / skuid / link 跳转 ---------------- */

    public static void jump(Object des, Object skuid, Object link, Context context) {
        // des, skuid and link are passed on as strings, in this order. The five aliases that
        // follow do exactly the same.
        AppNavigator.handleRoute(str(des), str(skuid), str(link), context);
    }

    public static void jumpTo(Object des, Object skuid, Object link, Context context) {
        AppNavigator.handleRoute(str(des), str(skuid), str(link), context);
    }

    public static void jumpByDes(Object des, Object skuid, Object link, Context context) {
        AppNavigator.handleRoute(str(des), str(skuid), str(link), context);
    }

    public static void jumpByLink(Object des, Object skuid, Object link, Context context) {
        AppNavigator.handleRoute(str(des), str(skuid), str(link), context);
    }

    public static void toLink(Object des, Object skuid, Object link, Context context) {
        AppNavigator.handleRoute(str(des), str(skuid), str(link), context);
    }

    public static void jumpToContent(Object des, Object skuid, Object link, Context context) {
        AppNavigator.handleRoute(str(des), str(skuid), str(link), context);
    }

    public static void jumpFrom(Object des, Object skuid, Object link, Context context, String referrer) {
        // The referrer variant goes to handleRouteAction instead of handleRoute. The three aliases
        // below match it.
        AppNavigator.handleRouteAction(str(des), str(skuid), str(link), context, referrer);
    }

    public static void jumpByDesWithSource(Object des, Object skuid, Object link, Context context, String referrer) {
        AppNavigator.handleRouteAction(str(des), str(skuid), str(link), context, referrer);
    }

    public static void openByType(Object des, Object skuid, Object link, Context context, String referrer) {
        AppNavigator.handleRouteAction(str(des), str(skuid), str(link), context, referrer);
    }

    public static void openContent(Object des, Object skuid, Object link, Context context, String referrer) {
        AppNavigator.handleRouteAction(str(des), str(skuid), str(link), context, referrer);
    }

    /* ---------------- 用户 ---------------- */

    public static void toUserPage(Object uid, Context context) {
        // The user methods without a referrer call openUserPage, and those with one call
        // openUserPageWithReferrer. Every alias in this group follows that split.
        AppNavigator.openUserPage(str(uid), context);
    }

    /** Same as {@link #toUserPage(Object, Context)}, reporting where the visit came from. */
    public static void toUserPage(Object uid, Context context, String referrer) {
        AppNavigator.openUserPageWithReferrer(str(uid), context, referrer);
    }

    public static void toUserHome(Object uid, Context context) {
        AppNavigator.openUserPage(str(uid), context);
    }

    public static void openUserPage(Object uid, Context context) {
        AppNavigator.openUserPage(str(uid), context);
    }

    public static void openUserPage(Object uid, Context context, String referrer) {
        AppNavigator.openUserPageWithReferrer(str(uid), context, referrer);
    }

    public static void goUserPage(Object uid, Context context, String referrer) {
        AppNavigator.openUserPageWithReferrer(str(uid), context, referrer);
    }

    public static void jumpToUser(Object uid, Context context) {
        AppNavigator.openUserPage(str(uid), context);
    }

    public static void openUserProfile(Object uid, Context context) {
        AppNavigator.openUserPage(str(uid), context);
    }

    public static void openUserCenter(Object uid, Context context) {
        AppNavigator.openUserPage(str(uid), context);
    }

    public static void openClubPage(Object clubId, Context context) {
        // A club id is opened through the same user page call as a user id.
        AppNavigator.openUserPage(str(clubId), context);
    }

    /** 名片: 用户中心页 */
    public static void toPersonCard(Context context, Object uid) {
        // The argument order here is context first, unlike the uid-first methods above, and the
        // target is openUserFragment.
        AppNavigator.openUserFragment(context, str(uid));
    }

    /** 用户的全部作品 */
    public static void toUserFoods(Context context, Object uid) {
        Intent intent = new Intent(context, UserProductActivity.class);
        // The id travels as a String extra under "person_id", so the target must read it as a
        // string. A null id gives a null extra.
        intent.putExtra("person_id", str(uid));
        // No new-task flag is set, so context should be an Activity; starting an activity from a
        // non-Activity context can fail on Android.
        context.startActivity(intent);
    }

    /** 企业主页的菜单 / 产品列表 */
    public static void toCompanyWorks(Context context, boolean foodOrProduct, int personalId, Object showProductDetail) {
        Intent intent = new Intent(context, CompanyPagesFoodmenuActivity.class);
        intent.putExtra("FOOD_OR_PRODUCT", foodOrProduct);
        // personalId is put as an int extra, while showProductDetail is converted to a String, so
        // the target must read each one with the matching getter.
        intent.putExtra("personal_id", personalId);
        intent.putExtra("show_product_detail", str(showProductDetail));
        context.startActivity(intent);
    }

    public static void toCompleteInfo(Context context) {
        context.startActivity(new Intent(context, CompleteBaseInfoActivity.class));
    }

    public static void toIdCard(Activity activity, Object uid) {
        AppNavigator.openAuthentication(activity);
    }

    public static void toWalletNotice(Context context) {
        AppNavigator.openWalletSelf(context);
    }

    /* ---------------- 登录 ---------------- */

    public static void toLogin(Context context) {
        // All three login methods open the same screen.
        AppNavigator.openLogin(context);
    }

    public static void goLogin(Context context) {
        AppNavigator.openLogin(context);
    }

    public static void openLogin(Context context) {
        AppNavigator.openLogin(context);
    }

    /* ---------------- 作品 (菜谱) ---------------- */

    public static void toFoodDetail(Object foodId, Context context) {
        // Food ids follow the same split as users: openFoodDetail without a referrer, and
        // openFoodDetailWithReferrer with one.
        AppNavigator.openFoodDetail(str(foodId), context);
    }

    public static void toFoodDetail(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void openFood(Object foodId, Context context) {
        AppNavigator.openFoodDetail(str(foodId), context);
    }

    public static void toFood(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void goFoodDetail(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void openFoodDetail(Object foodId, Context context) {
        AppNavigator.openFoodDetail(str(foodId), context);
    }

    public static void openFoodDetail(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void toDetail(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void openNoticeDetail(Object foodId, Context context, String referrer) {
        // Notice and feedback entries also open the food detail page, with the given id and
        // referrer.
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void openNoticeComment(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void openFeedbackDetail(Object foodId, Context context, String referrer) {
        AppNavigator.openFoodDetailWithReferrer(str(foodId), context, referrer);
    }

    public static void openMoreFoods(Context context, String type) {
        // type is passed through unchanged. toFindMore below opens this same list screen with
        // "news".
        AppNavigator.openListsType(context, type);
    }

    public static void jumpToTodayRecList(Context context) {
        AppNavigator.openTodayRecommend(context);
    }

    /* ---------------- 动态 / 话题 ---------------- */

    public static void openDynamicDetail(Context context, Object dynamicId, boolean isComment) {
        // isComment is forwarded as given. The two-argument overload fixes it to false.
        AppNavigator.openDynamicDetail(context, str(dynamicId), isComment);
    }

    public static void openDynamicDetail(Context context, Object dynamicId) {
        AppNavigator.openDynamicDetail(context, str(dynamicId), false);
    }

    public static void toDynamicDetail(Context context, Object dynamicId, boolean isComment) {
        AppNavigator.openDynamicDetail(context, str(dynamicId), isComment);
    }

    public static void toViewPointDetail(Context context, Object dynamicId, boolean isComment) {
        AppNavigator.openDynamicDetail(context, str(dynamicId), isComment);
    }

    public static void jumpToDynamics(Context context, Object topicId) {
        // A topic id opens the dynamics list here, or the topic detail in toTopicDetail, toArticle
        // and openArticle.
        AppNavigator.openDynamics(context, str(topicId));
    }

    public static void toTopicDetail(Context context, Object topicId) {
        AppNavigator.openTopicDetail(context, str(topicId));
    }

    public static void toArticle(Context context, Object topicId) {
        AppNavigator.openTopicDetail(context, str(topicId));
    }

    public static void openArticle(Context context, Object topicId, String referrer) {
        AppNavigator.openTopicDetailWithReferrer(context, str(topicId), referrer);
    }

    /* ---------------- 资讯 / 视频 ---------------- */

    public static void toNews(Object newsId, Context context, String referrer) {
        // The news id comes first and the context second, unlike openNewsDetail below, where the
        // context comes first; both end in the same call.
        AppNavigator.openNewsDetail(str(newsId), context, referrer);
    }

    public static void toNewsDetail(Object newsId, Context context, String referrer) {
        AppNavigator.openNewsDetail(str(newsId), context, referrer);
    }

    public static void openNews(Object newsId, Context context, String referrer) {
        AppNavigator.openNewsDetail(str(newsId), context, referrer);
    }

    public static void openNewsDetail(Context context, Object newsId, String referrer) {
        AppNavigator.openNewsDetail(str(newsId), context, referrer);
    }

    public static void toFindMore(Context context) {
        AppNavigator.openListsType(context, "news");
    }

    public static void toVideo(Object videoId, Context context) {
        // Video methods without a referrer pass an empty string in its place, never null.
        AppNavigator.openVideoNews(str(videoId), context, "");
    }

    public static void toVideoDetail(Object videoId, Context context) {
        AppNavigator.openVideoNews(str(videoId), context, "");
    }

    public static void openVideo(Object videoId, Context context, String referrer) {
        AppNavigator.openVideoNews(str(videoId), context, referrer);
    }

    public static void openMediaDetail(Context context, Object videoId) {
        AppNavigator.openVideoNews(str(videoId), context, "");
    }

    /* ---------------- 直播 ---------------- */

    public static void toLive(Object liveId, int liveState, String referrer, Context context) {
        // liveState goes to openLiveDetailChecked together with the referrer. toLiveDetail and
        // toLiveRoom use other AppNavigator entries and take no state.
        AppNavigator.openLiveDetailChecked(str(liveId), liveState, referrer, context);
    }

    public static void openLive(Object liveId, int liveState, String referrer, Context context) {
        AppNavigator.openLiveDetailChecked(str(liveId), liveState, referrer, context);
    }

    public static void toLiveDetail(Object liveId, Context context) {
        AppNavigator.openLiveDetailSimple(str(liveId), context);
    }

    public static void toLiveRoom(Object liveId, Context context) {
        AppNavigator.openLiveVideo(str(liveId), context);
    }

    /* ---------------- 试用 / 产品 ---------------- */

    public static void jump(Context context, Object trialId, String referrer) {
        // This jump overload is unrelated to the route jump above. The context comes first, and it
        // opens the product trial page.
        AppNavigator.openProductTrial(context, str(trialId), referrer);
    }

    public static void openTrial(Context context, Object trialId, String referrer) {
        AppNavigator.openProductTrial(context, str(trialId), referrer);
    }

    public static void toTrialDetail(Context context, Object trialId) {
        // Trial detail, the trial list and the trial tab are three separate AppNavigator calls.
        AppNavigator.openTrialDetail(context, str(trialId));
    }

    public static void openTrialView(Context context, Object trialId) {
        AppNavigator.openTrialDetail(context, str(trialId));
    }

    public static void toTrialList(Context context) {
        AppNavigator.openTrialPolymerization(context);
    }

    public static void toTrial(Context context) {
        AppNavigator.openMyTabTrial(context);
    }

    public static void openProduct(Context context, Object productId) {
        AppNavigator.openProductDetail(context, str(productId));
    }

    /* ---------------- 网页 / 图片 / 搜索 ---------------- */

    public static void toWeb(Object url, Context context) {
        // The url is converted with str like an id, so a null url reaches openWebView as null.
        AppNavigator.openWebView(str(url), context);
    }

    public static void toWebPage(Object url, Context context) {
        AppNavigator.openWebView(str(url), context);
    }

    public static void toWebLink(Object url, Context context) {
        AppNavigator.openWebView(str(url), context);
    }

    public static void showImage(Context context, Object url) {
        // All three image methods open the same image page, with false as the last argument.
        AppNavigator.openPersonHead(context, str(url), false);
    }

    public static void showBigImage(Context context, Object url) {
        AppNavigator.openPersonHead(context, str(url), false);
    }

    public static void toBigImage(Context context, Object url) {
        AppNavigator.openPersonHead(context, str(url), false);
    }

    public static void toSearch(Context context, String type, String keyword, String referrer) {
        // type and keyword are passed as given. openSearch below is the variant without a
        // referrer.
        AppNavigator.openSearchWithFrom(context, type, keyword, referrer);
    }

    public static void jumpToSearch(Context context, String type, String keyword, String referrer) {
        AppNavigator.openSearchWithFrom(context, type, keyword, referrer);
    }

    public static void openSearch(Context context, String type, String keyword) {
        AppNavigator.openSearch(context, type, keyword);
    }

    /* ---------------- 评论 / 提示 ---------------- */

    /**
     * 评论的操作框 (回复 / 复制 / 删除)
     *
     * @param cid     评论 id
     * @param ctype   "1" 评论, "2" 回复
     * @param type    类型
     * @param content 评论内容
     */
    public static void toCommentOperation(Activity activity, Object cid, String ctype, String type, String content) {
        // Only cid is converted; ctype, type and content must already be strings.
        AppNavigator.openShowDialog(activity, str(cid), ctype, type, content);
    }

    /**
     * 积分提示
     */
    public static void showPointAlert(String message, Activity activity) {
        // Showing a dialog on a finished or finishing Activity can throw, so the alert is skipped
        // in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
