/*
 * Turns in-app route requests into screen launches: each public static method builds an explicit
 * Intent, fills string-keyed extras and starts the target, sometimes for a result code that the
 * caller must match in onActivityResult. Two parallel string tables map a route code "des" plus
 * skuid and extraData to a screen: handleRouteAction starts it at once, and resolveRouteIntent
 * only returns the Intent. Several paths read or change shared application state: MyApp's user
 * info, token and compressed-picture list, CacheHelper flags, and RxBus events. Login-only pages
 * redirect to the login screen when no uid is set. Publishing entry points first need an OSS
 * token, and photo pickers first need runtime permissions.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.AccountManagerActivity;
import cn.com.brirovan.activity.AuthenticationActivity;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.BindNewNumberActivity;
import cn.com.brirovan.activity.BindNewTelActivity;
import cn.com.brirovan.activity.ChangTelWayActivity;
import cn.com.brirovan.activity.ChefFirstFoodActivity;
import cn.com.brirovan.activity.CompleteBaseInfoActivity;
import cn.com.brirovan.activity.CompleteCareerActivity;
import cn.com.brirovan.activity.CuisineDetailActivity;
import cn.com.brirovan.activity.DraftActivity;
import cn.com.brirovan.activity.DsWebViewActivity;
import cn.com.brirovan.activity.DynamicsActivity;
import cn.com.brirovan.activity.DynamicsDetailActivity;
import cn.com.brirovan.activity.FindSearchActivity;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.FoodEditActivity;
import cn.com.brirovan.activity.IntegralCenterActivity;
import cn.com.brirovan.activity.IntegralDetailActivity;
import cn.com.brirovan.activity.IntegralGoodsDetailsActivity;
import cn.com.brirovan.activity.LabelCollectActivity;
import cn.com.brirovan.activity.LableDeteilActivity;
import cn.com.brirovan.activity.ListsTypeAllActivity;
import cn.com.brirovan.activity.Live4AllActivity;
import cn.com.brirovan.activity.LiveActivity;
import cn.com.brirovan.activity.LiveDetailActivity;
import cn.com.brirovan.activity.LiveVideoActivity;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.activity.MessVerifyActivity;
import cn.com.brirovan.activity.MessageActivity;
import cn.com.brirovan.activity.MyActivityActivity;
import cn.com.brirovan.activity.MyEditorActivity;
import cn.com.brirovan.activity.MyEditorChangeNameActivity;
import cn.com.brirovan.activity.MyFollowersActivity;
import cn.com.brirovan.activity.MyTabTrialActivity;
import cn.com.brirovan.activity.MyTrialActivity;
import cn.com.brirovan.activity.NewsDeteilSecondActivity;
import cn.com.brirovan.activity.OrderInfoActivity;
import cn.com.brirovan.activity.OrderTrialActivity;
import cn.com.brirovan.activity.PersonHeadActivity;
import cn.com.brirovan.activity.PointsMallActivity;
import cn.com.brirovan.activity.ProductDetailActivity;
import cn.com.brirovan.activity.ProductTrialActivity;
import cn.com.brirovan.activity.ProductTrialFeedbackActivity;
import cn.com.brirovan.activity.RankListFoodActivity;
import cn.com.brirovan.activity.SelectSubjectActivity;
import cn.com.brirovan.activity.SetNewPwdActivity;
import cn.com.brirovan.activity.SetingActivity;
import cn.com.brirovan.activity.ShowDialogActivity;
import cn.com.brirovan.activity.SignInCenterActivity;
import cn.com.brirovan.activity.TodayRecActivity;
import cn.com.brirovan.activity.TopListActivity;
import cn.com.brirovan.activity.TopicDetialsActivity;
import cn.com.brirovan.activity.TrialPolymerizationActivity;
import cn.com.brirovan.activity.TryActivity;
import cn.com.brirovan.activity.VerifyOldTelActivity;
import cn.com.brirovan.activity.VideoNewsActivity;
import cn.com.brirovan.activity.WalletSelfActivity;
import cn.com.brirovan.activity.WithdrawActivity;
import cn.com.brirovan.activity.WithdrawGetNumberActivity;
import cn.com.brirovan.activity.WithdrawNumberNullActivity;
import cn.com.brirovan.activity.WithdrawVerifyCodeActivity;
import cn.com.brirovan.bean.LiveState;
import cn.com.brirovan.bean.PublishFoodData;
import cn.com.brirovan.community.activity.DiscoverNewFriendActivity;
import cn.com.brirovan.community.activity.FoldListActivity;
import cn.com.brirovan.community.activity.NewestWorksActivity;
import cn.com.brirovan.fragment.CenterFragment;
import cn.com.brirovan.fragment.DraftsFragment;
import cn.com.brirovan.fragment.FavoriteSubjectFragment;
import cn.com.brirovan.fragment.MyFollowFragment;
import cn.com.brirovan.fragment.MyMessageCommentFragment;
import cn.com.brirovan.fragment.MyMessageLikesFragment;
import cn.com.brirovan.fragment.SubjectListFragment;
import cn.com.brirovan.fucation.address.AddressListActivity;
import cn.com.brirovan.fucation.brand.BrandFansFragment;
import cn.com.brirovan.fucation.brand.BrandInviteActivity;
import cn.com.brirovan.fucation.brand.BrandJoinActivity;
import cn.com.brirovan.fucation.brand.BrandMemberListActivity;
import cn.com.brirovan.fucation.brand.BrandTabActivity;
import cn.com.brirovan.fucation.cuisine.activity.CompleteInterestActivity;
import cn.com.brirovan.fucation.express.ExpressActivity;
import cn.com.brirovan.fucation.order.activity.GoodsBackActivity;
import cn.com.brirovan.fucation.order.activity.GoodsDetailActivity;
import cn.com.brirovan.fucation.order.activity.OrderManagementActivity;
import cn.com.brirovan.fucation.wiki.WikiDetailActivity;
import cn.com.brirovan.fucation.wiki.WikiGoodsActivity;
import cn.com.brirovan.fucation.wiki.audit.WikiAuditListActivity;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;

import com.android.albumlcc.NewPhotoPickActivity;
import com.android.albumlcc.PhotoPickActivity;
import com.android.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

/**
 * <br/><strong>describe</strong> 全局路由导航器 <br/>
 */
public class AppNavigator {

    private static ProgressDialog progressDialog;

    /**
     * Sends the id under "dynamic_id" and the boolean under "comment". No new-task flag is set, so
     * the Context must be one that can start activities without it, normally an Activity; the same
     * holds for every other method here that does not add FLAG_ACTIVITY_NEW_TASK.
     */
    public static void openDynamicDetail(Context context, String dynamicId, boolean isComment) {
        Intent intent = new Intent(context, DynamicsDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("comment", isComment);
        context.startActivity(intent);
    }

    /**
     * BaseFragmentActivity is told which fragment to host by the fragment's class name under
     * "fragment_name". No "extra_data" Bundle is attached here, so the fragment gets no arguments.
     */
    public static void openMyMessageLikesFragment(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_name", MyMessageLikesFragment.class.getName());
        activity.startActivity(intent);
    }

    /**
     * All three strings are forwarded unchanged, nulls included; nothing here checks them.
     */
    public static void openChangeNameEditor(Activity activity, String pass, String text, String from) {
        Intent intent = new Intent(activity, MyEditorChangeNameActivity.class);
        intent.putExtra("pass", pass);
        intent.putExtra("text", text);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Each extra is added only when non-empty. TextUtils.isEmpty treats null and "" alike, so
     * openSearch(ctx, "", null) starts the search screen with neither "type" nor "keyword"
     * present, instead of with empty values.
     */
    public static void openSearch(Context context, String type, String keyword) {
        Intent intent = new Intent(context, FindSearchActivity.class);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        context.startActivity(intent);
    }

    public static void openMyEditor(Context context) {
        context.startActivity(new Intent(context, MyEditorActivity.class));
    }

    /**
     * Same filtering as openSearch, plus an optional "from" extra. setFlags replaces all flags
     * with FLAG_ACTIVITY_NEW_TASK, which lets this start from a non-Activity Context; the "search"
     * route in handleRouteAction relies on this method.
     */
    public static void openSearchWithFrom(Context context, String type, String keyword, String referrer) {
        Intent intent = new Intent(context, FindSearchActivity.class);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        if (!TextUtils.isEmpty(referrer)) {
            intent.putExtra("from", referrer);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The express parameter travels under the generic key "id".
     */
    public static void openExpress(Context context, String express) {
        Intent intent = new Intent(context, ExpressActivity.class);
        intent.putExtra("id", express);
        context.startActivity(intent);
    }

    /**
     * Only an exact 0 opens WithdrawGetNumberActivity, tagged with from = "withdraw". Any other
     * value, negatives included, opens WithdrawNumberNullActivity with no extras.
     */
    public static void openWithdraw(Context context, int isGetMobile) {
        if (isGetMobile == 0) {
            Intent intent = new Intent(context, WithdrawGetNumberActivity.class);
            intent.putExtra("from", "withdraw");
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, WithdrawNumberNullActivity.class));
        }
    }

    /**
     * The uid is read from MyApp.getCurrentUid() when this runs and wrapped in a Bundle under
     * "extra_data". The fragment's arguments therefore describe whoever is current at call time,
     * not when the screen later resumes.
     */
    public static void openUserInfoFragment(Activity activity) {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_name", FavoriteSubjectFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("uid", MyApp.getCurrentUid());
        intent.putExtra("extra_data", bundle);
        activity.startActivity(intent);
    }

    /**
     * Type, phone and code travel under the pwd_set_ prefixed keys. Empty or null values reach the
     * screen as given.
     */
    public static void openSetNewPwd(Context context, String type, String tel, String code) {
        Intent intent = new Intent(context, SetNewPwdActivity.class);
        intent.putExtra("pwd_set_type", type);
        intent.putExtra("pwd_set_tel", tel);
        intent.putExtra("pwd_set_code", code);
        context.startActivity(intent);
    }

    /**
     * Also the target of the "user_action_list" route, which passes skuid as the uid.
     */
    public static void openFoldList(Context context, String uid) {
        Intent intent = new Intent(context, FoldListActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    public static void openSetting(Context context) {
        context.startActivity(new Intent(context, SetingActivity.class));
    }

    /**
     * Delegates with an empty referrer, so FoodDetailActivity still receives a "referrer" extra,
     * but it is "".
     */
    public static void openFoodDetail(final String foodId, Context context) {
        openFoodDetailWithReferrer(foodId, context, "");
    }

    /**
     * Target of the "signcenter" route. The new-task flag lets it start from any Context.
     */
    public static void openSignInCenter(Context context) {
        Intent intent = new Intent(context, SignInCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK and always puts "referrer", even when it is empty.
     * openFoodDetail and the "foodview" route both end here.
     */
    public static void openFoodDetailWithReferrer(final String foodId, Context context, String referrer) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("foodId", foodId);
        intent.putExtra("referrer", referrer);
        context.startActivity(intent);
    }

    /**
     * Started for a result with request code 202, so the caller's onActivityResult must test for
     * 202. openSubjectFragment uses the same code, so a caller launching both cannot tell their
     * results apart by code.
     */
    public static void openSelectSubject(Activity activity, String id) {
        Intent intent = new Intent(activity, SelectSubjectActivity.class);
        intent.putExtra("subject_id", id);
        activity.startActivityForResult(intent, 202);
    }

    /**
     * Entry point for publishing from a PublishFoodData. It is guarded by the same token check as
     * the other food-edit methods, and on success it always sets subjectType to "1" and
     * FLAG_ACTIVITY_NEW_TASK. Which id and title keys get filled depends on data.des.
     */
    public static void openFoodEditForPublish(Context context, String type, PublishFoodData data, boolean clearDrafts, String fromBefore) {
        // The compressed-picture list is cleared before the token check, so a call that fails for
        // lack of a token still discards whatever pictures were queued.
        if (clearDrafts) {
            MyApp.getInstance().getPicCompresses().clear();
        }
        // With no token, nothing is started: the OSS client is initialised and a network-error
        // toast is shown. The user must trigger the action again to reach the editor.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
            ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(context, FoodEditActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("subjectType", "1");
            // des picks the keys that carry skuid and keyword. "publish" fills eventId and
            // eventTitle. "publishNewFood" fills activityID and activityTITLE plus the subject id
            // and content. Any other des adds none of them. data must be non-null on this branch
            // because data.des is read.
            if ("publish".equals(data.des)) {
                intent.putExtra("eventId", data.skuid);
                intent.putExtra("eventTitle", data.keyword);
            } else if ("publishNewFood".equals(data.des)) {
                intent.putExtra("activityID", data.skuid);
                intent.putExtra("activityTITLE", data.keyword);
                intent.putExtra("subjectId", data.subjectId);
                intent.putExtra("subjectContent", data.subjectContent);
            }
            intent.putExtra("fromBefore", fromBefore);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openTodayRecommend(Context context) {
        Intent intent = new Intent(context, TodayRecActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Delegates to openFoodEditWithSubject with every trial, inspiration and subject field set to
     * "".
     */
    public static void openFoodEdit(final Context context, String foodId, String type, boolean canClearDrafts) {
        openFoodEditWithSubject(context, foodId, type, canClearDrafts, "", "", "", "", "", "");
    }

    /**
     * The first character of defaultTabIndex picks one top-level tab: "1"→{0}, "2"→{1}, "3"→{2},
     * "4"→{3}. For example, "31" sends defaultLoadTabIndex {2} and defaultLoadSubTabIndex "31".
     * Null, "", or any other first character falls back to the typeIndex varargs, which is an
     * empty int[] when the caller passed none. The home_ranking branch of resolveRouteIntent
     * repeats this mapping, so the two must change together.
     */
    private static void openTopList(Context context, String defaultTabIndex, final int... typeIndex) {
        Intent intent = new Intent(context, TopListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole string is always sent as the sub-tab index, even when it is null.
        intent.putExtra("defaultLoadSubTabIndex", defaultTabIndex);
        if (!TextUtils.isEmpty(defaultTabIndex)) {
            if (defaultTabIndex.startsWith("1")) {
                intent.putExtra("defaultLoadTabIndex", new int[]{0});
            } else if (defaultTabIndex.startsWith("2")) {
                intent.putExtra("defaultLoadTabIndex", new int[]{1});
            } else if (defaultTabIndex.startsWith("3")) {
                intent.putExtra("defaultLoadTabIndex", new int[]{2});
            } else if (defaultTabIndex.startsWith("4")) {
                intent.putExtra("defaultLoadTabIndex", new int[]{3});
            } else {
                intent.putExtra("defaultLoadTabIndex", typeIndex);
            }
        } else {
            intent.putExtra("defaultLoadTabIndex", typeIndex);
        }
        context.startActivity(intent);
    }

    /**
     * All food-edit wrappers funnel into this method. It applies the same draft clearing and token
     * gate as openFoodEditForPublish, but sets no new-task flag, and it always puts all ten
     * extras, with "" for the ones a wrapper did not supply.
     */
    public static void openFoodEditWithSubject(final Context context, String foodId, String type, boolean canClearDrafts, String trialId, String trialContent, String inspirationId, String subjectContent, String subjectType, String subjectId) {
        if (canClearDrafts) {
            MyApp.getInstance().getPicCompresses().clear();
        }
        // A null token stops navigation here. The OSS client is initialised and a toast explains
        // the failure.
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
            ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(context, FoodEditActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("foodId", foodId);
            intent.putExtra("trialId", trialId);
            intent.putExtra("trialContent", trialContent);
            intent.putExtra("inspirationId", inspirationId);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectContent", subjectContent);
            intent.putExtra("subjectType", subjectType);
            context.startActivity(intent);
        }
    }

    /**
     * Delegates with an empty referrer.
     */
    public static void openTrialDetail(Context context, String ptid) {
        openProductTrial(context, ptid, "");
    }

    /**
     * Like openFoodEditWithSubject but with no foodId. The activity id and title go under the
     * upper-case keys activityID and activityTITLE, the same keys used by the "publishNewFood"
     * case.
     */
    public static void openFoodEditWithActivity(final Context context, String type, boolean canClearDrafts, String activityId, String activityTitle, String subjectContent
            , String subjectType, String subjectId) {
        if (canClearDrafts) {
            MyApp.getInstance().getPicCompresses().clear();
        }
        if (MyApp.getInstance().getToken() == null) {
            OssServiceUtil.getInstance().initOssClient();
            ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(context, FoodEditActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("activityID", activityId);
            intent.putExtra("activityTITLE", activityTitle);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectContent", subjectContent);
            intent.putExtra("subjectType", subjectType);
            context.startActivity(intent);
        }
    }

    /**
     * The id goes under "trialId" and referrer is always put. The "trialview" route and
     * openTrialDetail both end here.
     */
    public static void openProductTrial(Context context, String ptid, String referrer) {
        Intent intent = new Intent(context, ProductTrialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("trialId", ptid);
        intent.putExtra("referrer", referrer);
        context.startActivity(intent);
    }

    /**
     * Forwards only foodId, type and inspirationId. The trial and subject fields go as "".
     */
    public static void openFoodEditWithTrial(final Context context, String foodId, String type, boolean canClearDrafts, String inspirationId) {
        openFoodEditWithSubject(context, foodId, type, canClearDrafts, "", "", inspirationId, "", "", "");
    }

    /**
     * Target of the "trial" route.
     */
    public static void openTrialPolymerization(Context context) {
        Intent intent = new Intent(context, TrialPolymerizationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for a new work: foodId is "" and only the subject fields are filled.
     */
    public static void openFoodEditWithInspiration(final Context context, String type, boolean canClearDrafts, String subjectContent, String subjectType, String subjectId) {
        openFoodEditWithSubject(context, "", type, canClearDrafts, "", "", "", subjectContent, subjectType, subjectId);
    }

    /**
     * TryActivity receives the id under "trialId". Both route tables build an equivalent intent
     * inline for "trial_apply" instead of calling this method.
     */
    public static void openTryApply(Context context, String ptid) {
        Intent intent = new Intent(context, TryActivity.class);
        intent.putExtra("trialId", ptid);
        context.startActivity(intent);
    }

    /**
     * Tags the detail screen with flag = "myCenter" and starts it from the given Activity, without
     * a new-task flag.
     */
    public static void openMyCenterFood(Activity activity, String foodId) {
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        intent.putExtra("flag", "myCenter");
        intent.putExtra("foodId", foodId);
        activity.startActivity(intent);
    }

    /**
     * Forwards the trial id and content. Inspiration and subject fields go as "".
     */
    public static void openFoodEditWithSubjectIds(Context context, String foodId, String type, boolean canClearDrafts, String trialId, String trialContent) {
        openFoodEditWithSubject(context, foodId, type, canClearDrafts, trialId, trialContent, "", "", "", "");
    }

    /**
     * Every value is sent as passed, null strings included. isTrial goes as a boolean extra and
     * integral as the string "mIntegral".
     */
    public static void openFoodDetailFull(Context context, String foodId, String from, String integral, String workType, boolean isTrial, String fromBefore, String isNewYear, String showMsg) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra("foodId", foodId);
        intent.putExtra("from", from);
        intent.putExtra("mIntegral", integral);
        intent.putExtra("workType", workType);
        intent.putExtra("isTrial", isTrial);
        intent.putExtra("fromBefore", fromBefore);
        intent.putExtra("isNewYear", isNewYear);
        intent.putExtra("showMsg", showMsg);
        context.startActivity(intent);
    }

    /**
     * Hosts CenterFragment with arguments from CenterFragment.newArguments(uid, true, true).
     * openUserFragment uses (uid, false, false); the two booleans are the only difference between
     * these two entry points.
     */
    public static void openChefFragment(Context context, String uid) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_data", CenterFragment.newArguments(uid, true, true));
        intent.putExtra("fragment_name", CenterFragment.class.getName());
        context.startActivity(intent);
    }

    public static void openMyFollowFragment(Activity activity) {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_name", MyFollowFragment.class.getName());
        activity.startActivity(intent);
    }

    /**
     * Goes through openUserPageWithReferrer and ends in openUserFragment.
     */
    public static void openUserPage(String uid, Context context) {
        openUserPageWithReferrer(uid, context, "");
    }

    public static void openWithdrawPage(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    /**
     * Both the "chefview" and "userview" routes land here, so both open CenterFragment built with
     * newArguments(uid, false, false).
     */
    public static void openUserPageWithReferrer(String uid, Context context, String referrer) {
        openUserFragment(context, uid);
    }

    /**
     * Target of the "gift_exchange" route. The id travels as "goodsId".
     */
    public static void openGiftGoodsDetail(Context context, String goodsId) {
        Intent intent = new Intent(context, IntegralGoodsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * Opens the user page only when context is an Activity. For any other Context, such as the
     * application, the call does nothing and gives no feedback.
     */
    public static void openUserFragmentIfActivity(String uid, Context context) {
        if (context instanceof Activity) {
            openUserFragment((Activity) context, uid);
        }
    }

    /**
     * Note the key spellings "goods_id" and "nik_name". Renaming one here without renaming it
     * where it is read loses the value.
     */
    public static void openGoodsBack(Context context, String id, String title, String nik_name, String uid) {
        Intent intent = new Intent(context, GoodsBackActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("title", title);
        intent.putExtra("nik_name", nik_name);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * The uid goes inside the Bundle from CenterFragment.newArguments under "extra_data", and the
     * fragment class name under "fragment_name". FLAG_ACTIVITY_NEW_TASK is added so it can start
     * from any Context.
     */
    public static void openUserFragment(Context context, String uid) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_data", CenterFragment.newArguments(uid, false, false));
        intent.putExtra("fragment_name", CenterFragment.class.getName());
        context.startActivity(intent);
    }

    public static void openGoodsDetail(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * accountId travels under "from" and the phone number under "phone".
     */
    public static void openWithdrawVerifyCode(Context context, String accountId, String number) {
        Intent intent = new Intent(context, WithdrawVerifyCodeActivity.class);
        intent.putExtra("from", accountId);
        intent.putExtra("phone", number);
        context.startActivity(intent);
    }

    /**
     * Starts MainActivity with position 0. The "index" route builds or calls the same intent.
     */
    public static void openMainHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", 0);
        context.startActivity(intent);
    }

    /**
     * Uses request code 100016, which openAuthentication, openBindNewTel and openMessageVerify
     * also use. A caller launching more than one of these must tell the results apart by other
     * means.
     */
    public static void openVerifyOldTel(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, VerifyOldTelActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, 100016);
    }

    /**
     * Login gate: an empty uid in MyApp.userInfo sends the user to login tagged from =
     * "skipIntegral", and the integral center is not opened.
     */
    public static void openIntegralCenter(Context context) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            openLoginFrom(context, "skipIntegral");
        } else {
            Intent intent = new Intent(context, IntegralCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The id goes under lower-case "liveid", unlike the "id" key used by the other live screens.
     */
    public static void openLiveVideo(String id, Context context) {
        Intent intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("liveid", id);
        context.startActivity(intent);
    }

    /**
     * Same login gate as openIntegralCenter, tagged "skipIntegralDetails".
     */
    public static void openIntegralDetail(Context context) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            openLoginFrom(context, "skipIntegralDetails");
        } else {
            Intent intent = new Intent(context, IntegralDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Delegates to openVideoNews with an empty referrer, so VideoNewsActivity is what opens.
     */
    public static void openLiveDetailDefault(final String id, Context context) {
        openVideoNews(id, context, "");
    }

    /**
     * Same login gate, tagged "skipMall".
     */
    public static void openPointsMall(Context context) {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            openLoginFrom(context, "skipMall");
        } else {
            Intent intent = new Intent(context, PointsMallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The id goes under "newsId" and "referrer" is always put, even when it is "".
     */
    public static void openVideoNews(String id, Context context, String referer) {
        Intent intent = new Intent(context, VideoNewsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newsId", id);
        intent.putExtra("referrer", referer);
        context.startActivity(intent);
    }

    /**
     * Title and type go inside a Bundle under "extra_data", with keys taken from
     * LabelCollectActivity's Companion getters, not as top-level extras. No sku id key is set on
     * this path.
     */
    public static void openLabelCollect(Activity activity, String title, String type) {
        Intent intent = new Intent(activity, LabelCollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), title);
        bundle.putString(LabelCollectActivity.Companion.getExtraTypeKey(), type);
        intent.putExtra("extra_data", bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the wallet with wallet = "push".
     */
    public static void openWalletSelf(Context context) {
        Intent intent = new Intent(context, WalletSelfActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("wallet", "push");
        // The cache flag is written before startActivity, so it is set even if the start then
        // fails.
        CacheHelper.putBoolean(context, "wallet", true);
        context.startActivity(intent);
    }

    public static void openAccountManager(Context context) {
        context.startActivity(new Intent(context, AccountManagerActivity.class));
    }

    /**
     * Adds the sku id key as well as title and type. Argument order is (id, title, type, context);
     * the "themeview" and "pagview" routes call it with type "1" and "0".
     */
    public static void openLabelCollectWithType(String id, String title, String type, Context context) {
        Intent intent = new Intent(context, LabelCollectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), title);
        bundle.putString(LabelCollectActivity.Companion.getExtraSkuIdKey(), id);
        bundle.putString(LabelCollectActivity.Companion.getExtraTypeKey(), type);
        intent.putExtra("extra_data", bundle);
        context.startActivity(intent);
    }

    /**
     * The url is passed as given and not checked here. The "H5" route filters empty urls itself
     * before calling this method.
     */
    public static void openWebView(String url, Context context) {
        Intent intent = new Intent(context, DsWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Tags the address list with from = "mineCenterFragment".
     */
    public static void openAddressList(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("from", "mineCenterFragment");
        context.startActivity(intent);
    }

    /**
     * Sends type, markId and from. The "markview" route always passes type "2".
     */
    public static void openLabelDetail(Context context, String markid, String type, String from) {
        Intent intent = new Intent(context, LableDeteilActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("markId", markid);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Target of the "wikiaudit" route. The list starts with only the new-task flag set.
     */
    public static void openWikiAuditList(Context context, String wiki_id) {
        Intent intent = new Intent(context, WikiAuditListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hosts SubjectListFragment and starts it for a result with code 202, the same code as
     * openSelectSubject.
     */
    public static void openSubjectFragment(Activity activity) {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_name", SubjectListFragment.class.getName());
        activity.startActivityForResult(intent, 202);
    }

    /**
     * Only isLive == 1 with a signed-in user triggers a server check. Otherwise the detail opens
     * at once through openLiveDetailWithReferrer. The id + "" conversions turn a null id into the
     * text "null".
     */
    public static void openLiveDetailChecked(final String id, int isLive, String from, Context context) {
        if (isLive == 1) {
            // Without a uid there is no one whose sign-up state could be checked, so the plain
            // detail opens.
            if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                openLiveDetailWithReferrer(id + "", context, from);
            } else {
                // Only onNext is overridden, so this code navigates only when a LiveState actually
                // arrives.
                ApiSubscriber<LiveState> signSubscriber = new ApiSubscriber<LiveState>(context) {
                    @Override
                    public void onNext(LiveState liveState) {
                        // The signed-in variant needs both fields equal to 1. For example,
                        // sign_up_status 1 with live_state 0 falls back to the plain detail.
                        if (liveState.getSign_up_status() == 1
                                && liveState.getLive_state() == 1) {
                            Intent intent = new Intent(context, LiveDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id", id);
                            if (!TextUtils.isEmpty(from)) {
                                intent.putExtra("referrer", from);
                            }
                            // state and signed are sent as int 1 only on this path. The plain
                            // detail omits them.
                            intent.putExtra("state", 1);
                            intent.putExtra("signed", 1);
                            context.startActivity(intent);
                        } else {
                            openLiveDetailWithReferrer(id + "", context, from);
                        }
                    }
                };
                // The request carries only the id, then passes through ParamSigner. The cast
                // requires signParams to return a HashMap instance, or it throws
                // ClassCastException.
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map = (HashMap<String, String>) ParamSigner.signParams(map);
                // The request is asynchronous: this method returns before the result comes back,
                // and the page opens later from onNext.
                MyApp.mainApiClient.getLiveApi().getLiveState(map)
                        .compose(ApiTransformer.apiTransformer())
                        .subscribe(signSubscriber);
            }
        } else {
            openLiveDetailWithReferrer(id + "", context, from);
        }
    }

    /**
     * Target of the "wikiview" route.
     */
    public static void openWikiDetail(Context context, String id) {
        Intent intent = new Intent(context, WikiDetailActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The route tables call this with the type values "news", "brand" and "topic".
     */
    public static void openListsType(Context context, String type) {
        Intent intent = new Intent(context, ListsTypeAllActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Delegates with an empty referrer, which openLiveDetailWithReferrer then omits.
     */
    public static void openLiveDetailSimple(final String id, Context context) {
        openLiveDetailWithReferrer(id, context, "");
    }

    public static void openWikiGoods(Context context, String wid, String lid) {
        Intent intent = new Intent(context, WikiGoodsActivity.class);
        intent.putExtra("wid", wid);
        intent.putExtra("lid", lid);
        context.startActivity(intent);
    }

    /**
     * Started for a result with the shared request code 100016.
     */
    public static void openAuthentication(Activity context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivityForResult(intent, 100016);
    }

    /**
     * "referrer" is added only when non-empty, so the screen sees it as absent rather than "".
     * openVideoNews and openNewsDetail always put it.
     */
    public static void openLiveDetailWithReferrer(final String id, Context context, String referer) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        if (!TextUtils.isEmpty(referer)) {
            intent.putExtra("referrer", referer);
        }
        context.startActivity(intent);
    }

    /**
     * Opens LiveActivity, not LiveDetailActivity, with no referrer.
     */
    public static void openLiveSimple(final String id, Context context) {
        openLiveActivity(id, context, "");
    }

    /**
     * Passes the token as an extra.
     */
    public static void openBindNewNumber(Context context, String token) {
        Intent intent = new Intent(context, BindNewNumberActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public static void openLive4All(Context context) {
        Intent intent = new Intent(context, Live4AllActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts "referrer" only when non-empty. No new-task flag is set.
     */
    public static void openLiveActivity(String id, Context context, String referer) {
        Intent intent = new Intent(context, LiveActivity.class);
        if (!TextUtils.isEmpty(referer)) {
            intent.putExtra("referrer", referer);
        }
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The from value travels under the key "form_type". The screen is started for a result with
     * code 100016.
     */
    public static void openBindNewTel(Activity activity, String from) {
        Intent intent = new Intent(activity, BindNewTelActivity.class);
        intent.putExtra("form_type", from);
        activity.startActivityForResult(intent, 100016);
    }

    /**
     * Starts login with no extras or flags. Compare openLoginFrom and openLoginForResult.
     */
    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Delegates with an empty referrer.
     */
    public static void openTopicDetail(Context context, String topicId) {
        openTopicDetailWithReferrer(context, topicId, "");
    }

    public static void openBrandInvite(Context context) {
        context.startActivity(new Intent(context, BrandInviteActivity.class));
    }

    /**
     * Asks MainActivity to open publishing through needPublish = "1". The "publish" route uses the
     * same intent.
     */
    public static void openMainPublish(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("needPublish", "1");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * topicId and referrer are always put. The "articlesview" route ends here.
     */
    public static void openTopicDetailWithReferrer(Context context, String topicId, String referer) {
        Intent intent = new Intent(context, TopicDetialsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("topicId", topicId);
        intent.putExtra("referrer", referer);
        context.startActivity(intent);
    }

    /**
     * Passes worktype as an int, and brand_id under "uid" and from under "title" inside the
     * "extra_data" Bundle. setFlags sets NEW_TASK even though an Activity is passed.
     */
    public static void openBrandFragment(Activity activity, int workType, String brand_id, String from) {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragment_name", BrandFansFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt("worktype", workType);
        bundle.putString("uid", brand_id);
        bundle.putString("title", from);
        intent.putExtra("extra_data", bundle);
        activity.startActivity(intent);
    }

    /**
     * Starts MainActivity with setHome = 1, then finishes the caller. context must be an Activity:
     * otherwise the cast throws ClassCastException after the start has already been issued.
     */
    public static void openMainSetHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("setHome", 1);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Builds, but does not start, the Intent for a route code. The parameter order (des,
     * extraData, skuid, ...) differs from handleRouteAction's (des, skuid, extraData, ...). It
     * returns null for empty des, for "unclick", and for any code not listed. Each returned Intent
     * has its flags replaced with FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent resolveRouteIntent(Context mContext, String des, String extraData, String skuid, String referrer, final int... typeIndex) {
        // url_ext starts as extraData. Only the "auth" branch replaces it, with the user's auth
        // link.
        String url_ext = extraData;
        if (TextUtils.isEmpty(des)) {
            return null;
        }
        // Mirrors openSearchWithFrom: skuid becomes "keyword" and extraData becomes "type", each
        // only when non-empty.
        if ("search".equals(des)) {
            Intent intent = new Intent(mContext, FindSearchActivity.class);
            if (!TextUtils.isEmpty(skuid)) {
                intent.putExtra("keyword", skuid);
            }
            if (!TextUtils.isEmpty(extraData)) {
                intent.putExtra("type", extraData);
            }
            if (!TextUtils.isEmpty(referrer)) {
                intent.putExtra("from", referrer);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("foodview".equals(des)) {
            Intent intent = new Intent(mContext, FoodDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("foodId", skuid);
            intent.putExtra("referrer", referrer);
            return intent;
        } else if ("newsview".equals(des)) {
            Intent intent = new Intent(mContext, NewsDeteilSecondActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("newsId", skuid);
            intent.putExtra("referrer", referrer);
            return intent;
        } else if ("H5".equals(des) || "h5".equals(des)) {
            Intent intent = new Intent(mContext, DsWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!TextUtils.isEmpty(url_ext)) {
                intent.putExtra("url", url_ext);
            } else {
                intent.putExtra("url", "");
            }
            return intent;
        } else if ("articlesview".equals(des)) {
            Intent intent = new Intent(mContext, TopicDetialsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("topicId", skuid);
            intent.putExtra("referrer", referrer);
            return intent;
        } else if ("markview".equals(des)) {
            Intent intent = new Intent(mContext, LableDeteilActivity.class);
            intent.putExtra("type", "2");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("markId", skuid);
            intent.putExtra("from", referrer);
            return intent;
        } else if ("mynotice".equals(des)) {
            Intent intent = new Intent(mContext, MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("myfuns".equals(des)) {
            Intent intent = new Intent(mContext, MyFollowersActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("flag", true);
            return intent;
        } else if ("liveview".equals(des)) {
            Intent intent = new Intent(mContext, LiveDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", skuid);
            if (!TextUtils.isEmpty(referrer)) {
                intent.putExtra("referrer", referrer);
            }
            return intent;
        } else if ("liveshow".equals(des)) {
            Intent intent = new Intent(mContext, LiveDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", skuid);
            if (!TextUtils.isEmpty(referrer)) {
                intent.putExtra("referrer", referrer);
            }
            if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                intent.putExtra("state", 1);
                intent.putExtra("signed", 1);
            }
            return intent;
        } else if ("login".equals(des)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("live".equals(des)) {
            Intent intent = new Intent(mContext, Live4AllActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("dynamicview".equals(des)) {
            Intent intent = new Intent(mContext, DynamicsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("dynamic_id", skuid);
            return intent;
        } else if ("topicview".equals(des)) {
            Intent intent = new Intent(mContext, DynamicsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", skuid);
            return intent;
        } else if ("unclick".equals(des)) {
            return null;
        } else if ("chefview".equals(des)) {
            Intent intent = new Intent(mContext, BaseFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_data", CenterFragment.newArguments(skuid, false, false));
            intent.putExtra("fragment_name", CenterFragment.class.getName());
            return intent;
        } else if ("index".equals(des)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("position", 0);
            return intent;
        } else if ("userview".equals(des)) {
            Intent intent = new Intent(mContext, BaseFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_data", CenterFragment.newArguments(skuid, false, false));
            intent.putExtra("fragment_name", CenterFragment.class.getName());
            return intent;
        } else if ("trialview".equals(des)) {
            Intent intent = new Intent(mContext, ProductTrialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("trialId", skuid);
            intent.putExtra("referrer", referrer);
            return intent;
        } else if ("auth".equals(des)) {
            Intent intent = new Intent(mContext, DsWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!TextUtils.isEmpty(MyApp.userInfo.getAuth_link())) {
                url_ext = MyApp.userInfo.getAuth_link();
                intent.putExtra("url", url_ext);
            } else {
                intent.putExtra("url", "");
            }

            return intent;
        } else if ("trial".equals(des)) {
            Intent intent = new Intent(mContext, TrialPolymerizationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("videoview".equals(des)) {
            Intent intent = new Intent(mContext, VideoNewsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("newsId", skuid);
            intent.putExtra("referrer", referrer);
            return intent;
        } else if ("walletview".equals(des)) {
            Intent intent = new Intent(mContext, WalletSelfActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("wallet", "push");
            CacheHelper.putBoolean(mContext, "wallet", true);
            return intent;
        } else if ("publish".equals(des)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("needPublish", "1");
            return intent;
        } else if ("rank".equals(des)) {
            Intent intent = new Intent(mContext, RankListFoodActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("integraldetail".equals(des)) {
            Intent intent = new Intent(mContext, IntegralDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("integralcenter".equals(des)) {
            Intent intent = new Intent(mContext, IntegralCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("integralmall".equals(des)) {
            Intent intent = new Intent(mContext, PointsMallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("signcenter".equals(des)) {
            Intent intent = new Intent(mContext, SignInCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("news".equals(des)) {
            Intent intent = new Intent(mContext, ListsTypeAllActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "news");
            return intent;
        } else if ("brand".equals(des)) {
            Intent intent = new Intent(mContext, ListsTypeAllActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "brand");
            return intent;
        } else if ("articles".equals(des)) {
            Intent intent = new Intent(mContext, ListsTypeAllActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "topic");
            return intent;
        } else if ("chef_first".equals(des)) {
            Intent intent = new Intent(mContext, ChefFirstFoodActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // "chef_first" goes to ChefFirstFoodActivity with the date extra, the same as
            // handleRouteAction.
            intent.putExtra("date", skuid);
            return intent;
        } else if ("tab".equals(des)) {
            Intent intent = new Intent(mContext, CuisineDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tabId", skuid);
            intent.putExtra("selectId", url_ext);
            return intent;
        } else if ("gift_exchange".equals(des)) {
            Intent intent = new Intent(mContext, IntegralGoodsDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("goodsId", skuid);
            return intent;
        } else if ("home_ranking".equals(des)) {
            Intent intent = new Intent(mContext, TopListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("defaultLoadSubTabIndex", skuid);
            if (!TextUtils.isEmpty(skuid)) {
                if (skuid.startsWith("1")) {
                    intent.putExtra("defaultLoadTabIndex", new int[]{0});
                } else if (skuid.startsWith("2")) {
                    intent.putExtra("defaultLoadTabIndex", new int[]{1});
                } else if (skuid.startsWith("3")) {
                    intent.putExtra("defaultLoadTabIndex", new int[]{2});
                } else if (skuid.startsWith("4")) {
                    intent.putExtra("defaultLoadTabIndex", new int[]{3});
                } else {
                    intent.putExtra("defaultLoadTabIndex", typeIndex);
                }
            } else {
                intent.putExtra("defaultLoadTabIndex", typeIndex);
            }
            return intent;
        } else if ("today_recommend".equals(des)) {
            Intent intent = new Intent(mContext, TodayRecActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("subjectview".equals(des)) {
            Intent intent = new Intent(mContext, LabelCollectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // Only the title key is filled, with skuid as its value, the same as
            // openLabelCollectByBundle.
            bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), skuid);
            intent.putExtra("extra_data", bundle);
            return intent;
        } else if ("subject".equals(des)) {
            Intent intent = new Intent(mContext, BaseFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fragment_name", SubjectListFragment.class.getName());
            return intent;
        } else if ("productview".equals(des)) {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("product_id", skuid);
            return intent;
        } else if ("user_edit".equals(des)) {
            Intent intent = new Intent(mContext, MyEditorActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("themeview".equals(des)) {
            Intent intent = new Intent(mContext, LabelCollectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), url_ext);
            bundle.putString(LabelCollectActivity.Companion.getExtraSkuIdKey(), skuid);
            bundle.putString(LabelCollectActivity.Companion.getExtraTypeKey(), "1");
            intent.putExtra("extra_data", bundle);
            return intent;
        } else if ("pagview".equals(des)) {
            Intent intent = new Intent(mContext, LabelCollectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), url_ext);
            bundle.putString(LabelCollectActivity.Companion.getExtraSkuIdKey(), skuid);
            bundle.putString(LabelCollectActivity.Companion.getExtraTypeKey(), "0");
            intent.putExtra("extra_data", bundle);
            return intent;
        } else if ("mytrial".equals(des)) {
            Intent intent = new Intent(mContext, MyTrialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("address".equals(des)) {
            Intent intent = new Intent(mContext, AddressListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("myactivity".equals(des)) {
            Intent intent = new Intent(mContext, MyActivityActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("set".equals(des)) {
            Intent intent = new Intent(mContext, SetingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("order_list".equals(des)) {
            Intent intent = new Intent(mContext, OrderManagementActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("find_newWork".equals(des)) {
            Intent intent = new Intent(mContext, NewestWorksActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("goodsview".equals(des)) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("id", skuid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("wikiview".equals(des)) {
            Intent intent = new Intent(mContext, WikiDetailActivity.class);
            intent.putExtra("id", skuid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("wikiaudit".equals(des)) {
            Intent intent = new Intent(mContext, WikiAuditListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("trial_apply".equals(des)) {
            Intent intent = new Intent(mContext, TryActivity.class);
            intent.putExtra("trialId", skuid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("trial_feedback".equals(des)) {
            Intent intent = new Intent(mContext, ProductTrialFeedbackActivity.class);
            intent.putExtra("PRODUCT_TRIAL_ID", skuid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }else if("user_action_list".equals(des)){
            Intent intent = new Intent(mContext, FoldListActivity.class);
            intent.putExtra("uid",skuid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
        // Codes that only handleRouteAction knows, such as "my", "inspiration", "community",
        // "square", "wx_mini_program", "enterloginfromguide" and the discover_new_ codes, also end
        // here with null.
        return null;

    }

    public static void openBrandJoin(Context context, String brand_id) {
        Intent intent = new Intent(context, BrandJoinActivity.class);
        intent.putExtra("brand_id", brand_id);
        context.startActivity(intent);
    }

    /**
     * Asks MainActivity for showIndex = "2".
     */
    public static void openMainShowIndex(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("showIndex", "2");
        activity.startActivity(intent);
    }

    /**
     * Compares the package of the top activity of the most recent running task with this app's
     * package. An empty task list gives false.
     */
    private static boolean isAppInForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is requested. Since Android 5, getRunningTasks returns at most the
        // caller's own tasks, so the result reflects this app's own task list.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (runningTasks.size() > 0) {
            return mContext.getPackageName().equals(runningTasks.get(0).topActivity.getPackageName());
        } else {
            return false;
        }
    }

    public static void openBrandMemberList(Context context, String brand_id, String from) {
        Intent intent = new Intent(context, BrandMemberListActivity.class);
        intent.putExtra("brand_id", brand_id);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * A null or empty next becomes "", so the screen always receives a non-null "next". The other
     * three values pass through as given, and the result comes back under request code 100016.
     */
    public static void openMessageVerify(Activity activity, String from, String next, String tel, String code) {
        Intent intent = new Intent(activity, MessVerifyActivity.class);
        if (TextUtils.isEmpty(next)) {
            next = "";
        }
        intent.putExtra("from", from);
        intent.putExtra("next", next);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, 100016);
    }

    /**
     * Starts the screen for a route code directly. Most codes delegate to the open methods above,
     * and a few build their intent inline or post RxBus events. An empty des returns at once. An
     * unmatched code shows an update prompt, but only when mContext is an Activity.
     */
    public static void handleRouteAction(String des, String skuid, String extraData, Context mContext,
                                         String referrer, final int... typeIndex) {
        if (TextUtils.isEmpty(des)) return;
        // Logs the raw route triple for every non-empty des, before any branch runs.
        LogUtil.logWithTag("des+skuid+link", des + " || " + skuid + " || " + extraData);
        if ("search".equals(des)) {
            openSearchWithFrom(mContext, extraData, skuid, referrer);
        } else if ("foodview".equals(des)) {
            openFoodDetailWithReferrer(skuid, mContext, referrer);
        } else if ("newsview".equals(des)) {
            openNewsDetail(skuid, mContext, referrer);
        } else if ("H5".equals(des) || "h5".equals(des)) {
            // An empty extraData opens nothing, so a malformed H5 route is dropped silently.
            if (!TextUtils.isEmpty(extraData)) {
                openWebView(extraData, mContext);
            }
        } else if ("articlesview".equals(des)) {
            openTopicDetailWithReferrer(mContext, skuid, referrer);
        } else if ("markview".equals(des)) {
            openLabelDetail(mContext, skuid, "2", referrer);
        } else if ("mynotice".equals(des)) {
            AppNavigator.openMessage(mContext);
        } else if ("myfuns".equals(des)) {
            openFollowers(mContext);
        } else if ("liveview".equals(des)) {
            // liveview passes isLive 0, which skips the server check. liveshow below passes 1,
            // which checks sign-up and live state when a user is signed in.
            openLiveDetailChecked(skuid, 0, referrer, mContext);
        } else if ("liveshow".equals(des)) {
            openLiveDetailChecked(skuid, 1, referrer, mContext);
        } else if ("login".equals(des)) {
            AppNavigator.openLoginClearTop(mContext);
        } else if ("live".equals(des)) {
            AppNavigator.openLive4All(mContext);
        } else if ("dynamicview".equals(des)) {
            AppNavigator.openDynamicDetailTop(mContext, skuid);
        } else if ("topicview".equals(des)) {
            AppNavigator.openDynamics(mContext, skuid);
        } else if ("unclick".equals(des)) {
            return;
        } else if ("chefview".equals(des)) {
            openUserPageWithReferrer(skuid, mContext, referrer);
        } else if ("index".equals(des)) {
            openMainHome(mContext);
        } else if ("userview".equals(des)) {
            openUserPageWithReferrer(skuid, mContext, referrer);
        } else if ("trialview".equals(des)) {
            openTrialDetail(mContext, skuid);
        } else if ("auth".equals(des)) {
            // Opens nothing when the user has no auth link.
            if (!TextUtils.isEmpty(MyApp.userInfo.getAuth_link())) {
                openWebView(MyApp.userInfo.getAuth_link(), mContext);
            }
        } else if ("trial".equals(des)) {
            AppNavigator.openTrialPolymerization(mContext);
        } else if ("videoview".equals(des)) {
            openVideoNews(skuid, mContext, referrer);
        } else if ("walletview".equals(des)) {
            AppNavigator.openWalletSelf(mContext);
        } else if ("publish".equals(des)) {
            AppNavigator.openMainPublish(mContext);
        } else if ("rank".equals(des)) {
            openRankList(mContext);
        } else if ("integraldetail".equals(des)) {
            AppNavigator.openIntegralDetail(mContext);
        } else if ("integralcenter".equals(des)) {
            AppNavigator.openIntegralCenter(mContext);
        } else if ("integralmall".equals(des)) {
            AppNavigator.openPointsMall(mContext);
        } else if ("signcenter".equals(des)) {
            AppNavigator.openSignInCenter(mContext);
        } else if ("news".equals(des)) {
            openListsType(mContext, "news");
        } else if ("brand".equals(des)) {
            openListsType(mContext, "brand");
        } else if ("articles".equals(des)) {
            openListsType(mContext, "topic");
        } else if ("chef_first".equals(des)) {
            openChefFirstFood(mContext, skuid);
        } else if ("tab".equals(des)) {
            openCuisineDetail(mContext, skuid, extraData);
        } else if ("gift_exchange".equals(des)) {
            openGiftGoodsDetail(mContext, skuid);
        } else if ("home_ranking".equals(des)) {
            // typeIndex is passed on so openTopList can use it when skuid does not start with 1–4.
            openTopList(mContext, skuid, typeIndex);
        } else if ("today_recommend".equals(des)) {
            openTodayRecommend(mContext);
        } else if ("subjectview".equals(des)) {
            openLabelCollectByBundle(mContext, skuid);
        } else if ("subject".equals(des)) {
            // Casts mContext to Activity, so this route throws ClassCastException from a
            // non-Activity Context.
            openSubjectFragment((Activity) mContext);
        } else if ("productview".equals(des)) {
            openProductDetail(mContext, skuid);
        } else if ("user_edit".equals(des)) {
            openMyEditor(mContext);
        } else if ("my".equals(des)) {
            // Starts no screen. A signed-in user only causes event 100015 to be posted, and a
            // signed-out user gets nothing.
            if (LoginUtil.isLoggedIn()) {
                RxBus.getInstance().post(100015);
            }
        } else if ("inspiration".equals(des)) {
            // Starts MainActivity first, then posts event 100013 on RxBus. "community" and
            // "square" follow the same pattern with their own codes.
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            RxBus.getInstance().post(100013);
        } else if ("community".equals(des)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            RxBus.getInstance().post(100014);
        } else if ("wx_mini_program".equals(des)) {
            // skuid is used as the mini program user name and extraData as the page path. Both
            // must be non-null or nothing happens.
            openWxMiniProgram(mContext, skuid, extraData);
        } else if ("user_action_list".equals(des)) {
            openFoldList(mContext, skuid);
        } else if ("themeview".equals(des)) {
            openLabelCollectWithType(skuid, extraData, "1", mContext);
        } else if ("pagview".equals(des)) {
            openLabelCollectWithType(skuid, extraData, "0", mContext);
        } else if ("enterloginfromguide".equals(des)) {
            // Starts login for a result with code 256. mContext must be an Activity because
            // openLoginForResult casts it.
            openLoginForResult(mContext, skuid);
        } else if ("mytrial".equals(des)) {
            openMyTabTrial(mContext);
        } else if ("address".equals(des)) {
            openAddressList(mContext);
        } else if ("myactivity".equals(des)) {
            openMyActivity(mContext);
        } else if ("set".equals(des)) {
            openSetting(mContext);
        } else if ("order_list".equals(des)) {
            openOrderManagement(mContext);
        } else if ("square".equals(des)) {
            // Posts two events in order, 100014 and then 33331, after starting MainActivity.
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            RxBus.getInstance().post(100014);
            RxBus.getInstance().post(33331);
        } else if ("find_newWork".equals(des)) {
            Intent intent = new Intent(mContext, NewestWorksActivity.class);
            mContext.startActivity(intent);
        } else if ("goodsview".equals(des)) {
            AppNavigator.openGoodsDetail(mContext, skuid);
        } else if ("wikiview".equals(des)) {
            AppNavigator.openWikiDetail(mContext, skuid);
        } else if ("wikiaudit".equals(des)) {
            openWikiAuditList(mContext, skuid);
        } else if ("trial_apply".equals(des)) {
            // Built inline with "trialId", without the new-task flag that openTryApply also omits.
            Intent intent = new Intent(mContext, TryActivity.class);
            intent.putExtra("trialId", skuid);
            mContext.startActivity(intent);
        } else if ("trial_feedback".equals(des)) {
            Intent intent = new Intent(mContext, ProductTrialFeedbackActivity.class);
            intent.putExtra("PRODUCT_TRIAL_ID", skuid);
            mContext.startActivity(intent);
        } else if ("discover_new_chef".equals(des)) {
            // The two discover routes open the same screen and differ only in default_tab, 0 or 1.
            Intent intent = new Intent(mContext, DiscoverNewFriendActivity.class);
            intent.putExtra("default_tab", 0);
            mContext.startActivity(intent);
        } else if ("discover_new_brand".equals(des)) {
            Intent intent = new Intent(mContext, DiscoverNewFriendActivity.class);
            intent.putExtra("default_tab", 1);
            mContext.startActivity(intent);
        } else if (mContext instanceof Activity) {
            // Unknown route: offer to update the app from the store
            new AlertDialog.Builder(mContext).setMessage(mContext.getString(R.string.dialog_des))
                    .setNegativeButton(mContext.getString(R.string.myeditor_open_dissmiss), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton(mContext.getString(R.string.update_go), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Any exception while starting the store, including no app to handle the Uri,
                    // ends in a toast instead of a crash.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The flag decides between the store's details page for this package and a
                        // market search. On the details path, when no installed app handles
                        // market:, the same package is opened through its https store page.
                        if (FlagUtils.isEnabled(mContext)) {
                            Uri uri = Uri.parse("market://details?id=cn.brirovan.cn");
                            intent.setData(uri);
                            // resolveActivity returning null means no installed app handles the
                            // market: scheme, so the https fallback is used.
                            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                                mContext.startActivity(intent);
                            } else {
                                Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=cn.brirovan.cn");
                                intent.setData(webUri);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // No resolve check on this path. If nothing handles the Uri,
                            // startActivity throws and the catch shows the toast.
                            intent.setData(Uri.parse("market://search?q=名厨"));
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        ToastHelper.showCenterToastWithDuration(mContext, mContext.getString(R.string.dialog_appStore), Toast.LENGTH_SHORT);
                        e.printStackTrace();
                    }
                }
            }).show();
        }


    }

    public static void openBrandMemberListWithTitle(Context context, String brand_id, String from, String title) {
        Intent intent = new Intent(context, BrandMemberListActivity.class);
        intent.putExtra("brand_id", brand_id);
        intent.putExtra("from", from);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Opens the followers list with flag = true and a new-task flag. The "myfuns" route ends here.
     */
    public static void openFollowers(Context mContext) {
        Intent intent = new Intent(mContext, MyFollowersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flag", true);
        mContext.startActivity(intent);
    }

    /**
     * Delegates to handleRouteAction with an empty referrer. link fills the extraData slot.
     */
    public static void handleRoute(String des, @Nullable String skuid, @Nullable String link, Context context,
                                   final int... typeIndex) {
        handleRouteAction(des, skuid, link, context, "", typeIndex);
    }

    public static void openBrandTab(Context context, int type, String uid, String title) {
        Intent intent = new Intent(context, BrandTabActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uid", uid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The boolean travels under "flag", the same key openFollowers always sets to true.
     */
    public static void openFollowersWithUid(Context context, String uid, boolean isRankBrand) {
        Intent intent = new Intent(context, MyFollowersActivity.class);
        intent.putExtra("flag", isRankBrand);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Only FLAG_ACTIVITY_NEW_TASK is added. The "login" route ends here.
     */
    public static void openLoginClearTop(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void openChangeTel(Context context, String change_tel, String change_code) {
        Intent intent = new Intent(context, ChangTelWayActivity.class);
        intent.putExtra("change_tel", change_tel);
        intent.putExtra("change_code", change_code);
        context.startActivity(intent);
    }

    /**
     * The "mynotice" route ends here.
     */
    public static void openMessage(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tags login with showView and from = "loginGuide", then starts it for a result with code 256.
     * mContext must be an Activity or the cast throws.
     */
    public static void openLoginForResult(Context mContext, String showview) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("showView", showview);
        intent.putExtra("from", "loginGuide");
        ((Activity) mContext).startActivityForResult(intent, 256);
    }

    /**
     * Sends the date as given. The "chef_first" route passes skuid here.
     */
    public static void openChefFirstFood(Context mContext, String date) {
        Intent intent = new Intent(mContext, ChefFirstFoodActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("date", date);
        mContext.startActivity(intent);
    }

    public static void openMyTabTrial(Context context) {
        Intent intent = new Intent(context, MyTabTrialActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds from plus a new-task flag. The integral and mall login gates use this with their own
     * from tags.
     */
    public static void openLoginFrom(Context context, String from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Places skuid in the Bundle under the title key only. No type or sku id key is set.
     */
    public static void openLabelCollectByBundle(Context mContext, String skuid) {
        Intent intent = new Intent(mContext, LabelCollectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), skuid);
        intent.putExtra("extra_data", bundle);
        mContext.startActivity(intent);
    }

    /**
     * Always puts "referrer". The "newsview" route ends here.
     */
    public static void openNewsDetail(final String id, Context context, String referer) {
        Intent intent = new Intent(context, NewsDeteilSecondActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newsId", id);
        intent.putExtra("referrer", referer);
        context.startActivity(intent);
    }

    public static void openMyActivity(Context context) {
        context.startActivity(new Intent(context, MyActivityActivity.class));
    }

    /**
     * Hosts MyMessageCommentFragment with no arguments Bundle.
     */
    public static void openMyMessageCommentFragment(Activity activity) {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_name", MyMessageCommentFragment.class.getName());
        activity.startActivity(intent);
    }

    /**
     * trailId travels under "trial_order_id".
     */
    public static void openOrderInfo(Context context, String saleId, String trailId, String from) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("saleId", saleId);
        intent.putExtra("trial_order_id", trailId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Needs both userName and path to be non-null. If either is null, nothing happens and nothing
     * is shown. Otherwise it sends the launch request only when the app is installed and shows a
     * toast if it is not.
     */
    public static void openWxMiniProgram(Context context, String userName, String path) {
        if (userName != null && path != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {

                ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.unDownload_wx), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Delegates to routeGcRouter with both integer values null, so nothing is written under the
     * newUserIntegral keys.
     */
    public static void routeGcPage(Context context, String routerName, String btn, String from) {
        routeGcRouter(context, routerName, btn, from, null, null);
    }

    /**
     * Like openOrderInfo but with no trial order id.
     */
    public static void openOrderInfoFrom(String saleId, Context context, String from) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("saleId", saleId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Clears queued compressed pictures, then opens the mixed picker with up to 10 items under
     * request code 300. From Android 6 (API 23) on, runtime permissions are requested first and a
     * denial only shows a toast. Older versions go straight to the picker.
     */
    public static void pickCameraPhoto(Activity context) {
        MyApp.getInstance().getPicCompresses().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestPermissionsWithNotice(context, new PermissionUtil.PermissionCallback() {
                @Override
                public void onSuccess() {
                    openMultiPhotoPick(context, "mix_select", 10);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.permmission_camera), Toast.LENGTH_SHORT);

                }
            }, AppConstants.storagePermissions);

        } else {
            openMultiPhotoPick(context, "mix_select", 10);
        }
    }

    /**
     * Maps a router name to a profile-completion step or to MainActivity. Each name here starts at
     * most one screen, and the default branch starts none. routerName must be non-null: a Java
     * switch on a null String throws NullPointerException.
     */
    public static void routeGcRouter(Context context, String routerName, String btn, String from, Integer A, Integer B) {
        switch (routerName) {
            case "gc_router_basic_info":
                Intent basic = new Intent(context, CompleteBaseInfoActivity.class);
                basic.putExtra("btn", btn);
                context.startActivity(basic);
                break;
            case "gc_router_job_info":
                Intent career = new Intent(context, CompleteCareerActivity.class);
                career.putExtra("btn", btn);
                career.putExtra("from", from);
                context.startActivity(career);
                break;
            // Opens the same CompleteCareerActivity with the same extras as the job-info case. The
            // two names differ only in the name matched.
            case "gc_router_good_cuisine":
                Intent career_good = new Intent(context, CompleteCareerActivity.class);
                career_good.putExtra("btn", btn);
                career_good.putExtra("from", from);
                context.startActivity(career_good);
                break;
            case "gc_router_interest_content":
                Intent interest = new Intent(context, CompleteInterestActivity.class);
                interest.putExtra("btn", btn);
                interest.putExtra("from", from);
                context.startActivity(interest);
                break;
            // Writes main_welcome = "1" and auto_sign = "0", then posts "need_auto_sign" before
            // starting MainActivity with setHome = 1.
            case "gc_router_welcome":
                Intent welcome = new Intent(context, MainActivity.class);
                CacheHelper.putString(context, "main_welcome", "1");
                CacheHelper.putString(context, "auto_sign", "0");
                RxBus.getInstance().post("need_auto_sign");
                welcome.putExtra("setHome", 1);
                context.startActivity(welcome);
                break;
            case "gc_router_welcome_unfinish":
                Intent welcome_u = new Intent(context, MainActivity.class);
                CacheHelper.putString(context, "main_welcome_unfinish", "1");
                CacheHelper.putString(context, "auto_sign", "0");
                RxBus.getInstance().post("need_auto_sign");
                welcome_u.putExtra("setHome", 1);
                // Each value is stored only when non-null, so a null leaves any earlier cached
                // value unchanged.
                if (A != null) {
                    CacheHelper.putInt(context, "newUserIntegralA", A);
                }
                if (B != null) {
                    CacheHelper.putInt(context, "newUserIntegralB", B);
                }
                context.startActivity(welcome_u);
                break;
            // An unknown name starts no screen but still resets auto_sign and posts
            // "need_auto_sign".
            default:
                CacheHelper.putString(context, "auto_sign", "0");
                RxBus.getInstance().post("need_auto_sign");
                break;
        }
    }

    public static void openOrderManagement(Context context) {
        context.startActivity(new Intent(context, OrderManagementActivity.class));
    }

    /**
     * Same as pickCameraPhoto but for a Fragment. The fragment must be attached, since its Context
     * and Activity are read, and the picker result comes back to the fragment under request code
     * 300.
     */
    public static void pickCameraPhotoFromFragment(Fragment fragment) {
        MyApp.getInstance().getPicCompresses().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestPermissionsWithNotice(fragment.getContext(), new PermissionUtil.PermissionCallback() {
                @Override
                public void onSuccess() {
                    openMultiPhotoPickFragment(fragment, "mix_select", 10);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showCenterToastWithDuration(fragment.getContext(), fragment.getString(R.string.permmission_camera), Toast.LENGTH_SHORT);
                }
            }, AppConstants.storagePermissions);
        } else {
            openMultiPhotoPickFragment(fragment, "mix_select", 10);
        }
    }

    /**
     * "tab" route target: tabId from skuid and selectId from extraData.
     */
    public static void openCuisineDetail(Context context, String tabId, String selectId) {
        Intent intent = new Intent(context, CuisineDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tabId", tabId);
        intent.putExtra("selectId", selectId);
        context.startActivity(intent);
    }

    /**
     * skuid travels as "saleId" and trialid as "trailId".
     */
    public static void openOrderTrial(String skuid, String trialid, Context context) {
        Intent intent = new Intent(context, OrderTrialActivity.class);
        intent.putExtra("saleId", skuid);
        intent.putExtra("trailId", trialid);
        context.startActivity(intent);
    }

    /**
     * Same as pickCameraPhoto but requests permissions through requestCameraAndStorage, with no
     * explicit permission array.
     */
    public static void pickCameraPhotoWithCallback(Activity context) {
        MyApp.getInstance().getPicCompresses().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestCameraAndStorage(context, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            openMultiPhotoPick(context, "mix_select", 10);
                        }

                        @Override
                        public void onDenied() {
                            ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.permmission_camera), Toast.LENGTH_SHORT);
                        }
                    }
            );
        } else {
            openMultiPhotoPick(context, "mix_select", 10);
        }
    }

    /**
     * An empty uid is sent as "0", so ShowDialogActivity always receives a non-empty uid. It is
     * started for a result with code 1.
     */
    public static void openShowDialog(Activity context, String cid, String ctype, String type, String content) {
        Intent intent = new Intent(context, ShowDialogActivity.class);
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) uid = "0";
        intent.putExtra("uid", uid);
        intent.putExtra("cid", cid);
        intent.putExtra("ctype", ctype);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivityForResult(intent, 1);
    }

    /**
     * showBtn carries the boolean as given.
     */
    public static void openPersonHead(Context context, String head_url, boolean isShowBtn) {
        Intent intent = new Intent(context, PersonHeadActivity.class);
        intent.putExtra("head_url", head_url);
        intent.putExtra("showBtn", isShowBtn);
        context.startActivity(intent);
    }

    /**
     * Clears queued pictures, then opens the single-picture picker (picCount "1") under the
     * caller's request code. From API 23 permissions are checked first. The from tag is "identify"
     * on the permission path and "dynamic" on the pre-23 path.
     */
    public static void pickIdentifyPhoto(Activity context, int maxPhoto, int requestCode) {
        MyApp.getInstance().getPicCompresses().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestPermissionsWithNotice(context, new PermissionUtil.PermissionCallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(context, PhotoPickActivity.class);
                    intent.putExtra("is_show_camera", true);
                    intent.putExtra("from", "identify");
                    intent.putExtra("type", "pic");
                    intent.putExtra("picCount", "1");
                    context.startActivityForResult(intent, requestCode);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.permmission_camera), Toast.LENGTH_SHORT);

                }
            }, AppConstants.storagePermissions);

        } else {
            Intent intent = new Intent(context, PhotoPickActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("from", "dynamic");
            intent.putExtra("type", "pic");
            intent.putExtra("picCount", "1");
            context.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as openShowDialog plus the hasNoDelete boolean. It also returns under request code 1.
     */
    public static void openShowDialogNoDelete(Activity context, String cid, String ctype, String type, String content, boolean hasNoDelete) {
        Intent intent = new Intent(context, ShowDialogActivity.class);
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) uid = "0";
        intent.putExtra("uid", uid);
        intent.putExtra("cid", cid);
        intent.putExtra("ctype", ctype);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        intent.putExtra("hasNoDelete", hasNoDelete);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Does not clear the compressed-picture list itself; the pick* methods do that before calling
     * it. The result arrives under request code 300.
     */
    public static void openMultiPhotoPick(Activity context,String show,int maxCount){
        Intent intent = new Intent(context, NewPhotoPickActivity.class);
        intent.putExtra("show_pic_or_video", show);
        intent.putExtra("max_count", maxCount);
        context.startActivityForResult(intent, 300);
    }

    /**
     * Same as pickIdentifyPhoto but requests permissions through requestCameraAndStorage.
     */
    public static void pickIdentifyPhotoAlt(Activity context, int maxPhoto, int requestCode) {
        MyApp.getInstance().getPicCompresses().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestCameraAndStorage(context, new PermissionUtil.PermissionCallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(context, PhotoPickActivity.class);
                    intent.putExtra("is_show_camera", true);
                    intent.putExtra("from", "identify");
                    intent.putExtra("type", "pic");
                    intent.putExtra("picCount", "1");
                    context.startActivityForResult(intent, requestCode);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showCenterToastWithDuration(context, context.getString(R.string.permmission_camera), Toast.LENGTH_SHORT);
                }
            });

        } else {
            Intent intent = new Intent(context, PhotoPickActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("from", "dynamic");
            intent.putExtra("type", "pic");
            intent.putExtra("picCount", "1");
            context.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Hosts DraftsFragment with the type in its "extra_data" Bundle.
     */
    public static void openDataFragment(Activity mActivity, String type) {
        Intent intent = new Intent(mActivity, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtra("extra_data", bundle);
        intent.putExtra("fragment_name", DraftsFragment.class.getName());
        mActivity.startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes to the fragment's onActivityResult under code
     * 300. getActivity() must be non-null when this runs.
     */
    public static void openMultiPhotoPickFragment(Fragment mFragment, String show, int maxCount) {
        Intent intent = new Intent(mFragment.getActivity(), NewPhotoPickActivity.class);
        intent.putExtra("show_pic_or_video", show);
        intent.putExtra("max_count", maxCount);
        mFragment.startActivityForResult(intent, 300);

    }

    public static void openDraft(Context context) {
        context.startActivity(new Intent(context, DraftActivity.class));
    }

    /**
     * Clears queued compressed pictures before opening the picker with the caller's settings and
     * request code.
     */
    public static void openPhotoPick(Activity context, boolean isShowCamera, String from, String type, String picCount, int requestCode) {
        MyApp.getInstance().getPicCompresses().clear();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra("is_show_camera", isShowCamera);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("picCount", picCount);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The "topicview" route ends here, with the id under "id".
     */
    public static void openDynamics(Context mContext, String id) {
        Intent intent = new Intent(mContext, DynamicsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * No new-task flag is set. The "productview" route in handleRouteAction ends here, so that
     * route needs an Activity context.
     */
    public static void openProductDetail(Context mContext, String product_id) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("product_id", product_id);
        mContext.startActivity(intent);
    }

    /**
     * The "dynamicview" route ends here. Unlike openDynamicDetail, it sends no "comment" extra and
     * adds a new-task flag.
     */
    public static void openDynamicDetailTop(Context mContext, String dynamic_id) {
        Intent intent = new Intent(mContext, DynamicsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dynamic_id", dynamic_id);
        mContext.startActivity(intent);
    }

    /*跳转排行榜*/
    private static void openRankList(Context mContext) {
        Intent intent = new Intent(mContext, RankListFoodActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
