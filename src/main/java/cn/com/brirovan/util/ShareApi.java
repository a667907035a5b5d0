/*
 * Wraps the analytics SDK behind one lazily created singleton. init() configures and starts the
 * SDK, registers super properties and, once per login, ties the stored user id to the analytics
 * identity; login3 and logout keep that tie and the cached GodIsLogin flag in step. Most other
 * methods fill a fresh HashMap in the shared properties field and hand it to trackEvent, which
 * turns it into a JSONObject and sends a named event. The *_duration methods go through
 * trackTimerEnd2 instead, which pairs with a trackTimerStart2 call under the same event name. Two
 * static helpers turn a push payload's JSON into an open-notification event or into an in-app
 * route, and every method reaches the SDK through the shared instance that init() starts.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.FoodView;

import com.igexin.sdk.PushManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareApi {
    /**
     * Scratch map that most track methods replace with a new HashMap, fill and pass on. It carries
     * nothing from one event to the next beyond holding the last map built.
     */
    private HashMap<String, Object> properties;
    /**
     * Application context taken in the constructor. It is used for the identifier lookup, the push
     * client id, the login flag cache and setViewProperties2.
     */
    private Context context;
    /**
     * 神策分析 sdk
     */
    private String analyticsServerUrl;

    /**
     * volatile so that a thread passing the unsynchronized first null check in getInstance never
     * sees a half-constructed instance published by another thread.
     */
    private static volatile ShareApi instance;

    /**
     * Private, so instances come only from getInstance. It takes the application context rather
     * than an activity one, so the singleton does not hold on to any screen.
     */
    private ShareApi() {
        context = MyApp.getAppContext();
        properties = new HashMap<>();
    }

    /**
     * 单例模式
     */
    public static ShareApi getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ShareApi.class) {
                if (instance == null) {
                    instance = new ShareApi();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the SDK, then registers limit keys and super properties. The login step at the end
     * runs only when the cached flag is true and a uid is present, so calling init again after a
     * successful login does not repeat login3 until logout resets the flag.
     */
    public void init() {
        analyticsServerUrl = "https://sa.example/sa?project=production";

        SAConfigOptions options = new SAConfigOptions("https://sa.example/sa?project=production");
        // 打开自动采集, 并指定追踪哪些 AutoTrack 事件（15：启动、退出、点击、页面浏览）.
        options.enableVisualizedAutoTrack(true);
        options.setAutoTrackEventType(15).enableAutoAddChannelCallbackEvent(true);
        options.enableLog(false);

        /*注册限制采集的 key 值*/
        Map<String, String> setting = new HashMap<>();
        String androidID = "";
        // The device identifier is read here and registered as the value for the ANDROID_ID limit
        // key.
        androidID = SensorsDataUtils.getIdentifier(context);
        setting.put(LimitKey.ANDROID_ID, androidID);
        // The map is registered with the options and then changed. The OAID entry added below is
        // therefore present when the same map goes to sharedInstance().registerLimitKeys after
        // start.
        options.registerLimitKeys(setting);
        // 关闭 OAID 采集
        setting.put(LimitKey.OAID, "");

        // Everything above only configures options. The sharedInstance() calls that follow rely on
        // the SDK having been started here.
        SensorsDataAPI.startWithConfigOptions(context, options);
        Log.i("SensorsDataAPI DDD", "init sensor data api");
        try {
            // A failure here is only logged and init carries on, so super properties and the login
            // step still run.
            SensorsDataAPI.sharedInstance().registerLimitKeys(setting);
        } catch (Exception e) {
            Log.e("GodTestUtil", "registerLimitKeys failed", e);
        }

        try {
            JSONObject properties = new JSONObject();
            // Super properties are attached to every later event, so each event carries
            // PlatformType and the app_name build label chosen below.
            properties.put("PlatformType", "Android");
            // The env prefix is checked at offset 10 of MyApp.getApiBaseUrl(), so only characters 10 to 13
            // matter; a string shorter than 14 characters matches neither branch and is labelled
            // as the production build.
            if (MyApp.getApiBaseUrl().startsWith("test", 10)) {
                // startsWith is case-sensitive, so a base url with "Test" at index 10 falls
                // through to the production label rather than this one.
                properties.put("app_name", "示例应用测试版");
            } else if (MyApp.getApiBaseUrl().startsWith("dev", 10)) {
                properties.put("app_name", "示例应用开发版");
            } else {
                properties.put("app_name", "示例应用线上版");
            }
            // If a put throws JSONException, the super properties are not registered, but the rest
            // of init still runs.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Turns on the SDK's page-view events for fragments, on top of the auto-track events
        // chosen in the options.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

        // The flag defaults to true, so the first run with a stored uid logs in. Only a successful
        // path through login3 sets it to false, and logout sets it back to true.
        if (CacheHelper.getBoolean(context, "GodIsLogin", true)) {
            if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                // getInstance() returns this same singleton, so this is a call on the current
                // object.
                getInstance().login3(MyApp.userInfo.getUid());
                CacheHelper.putBoolean(context, "GodIsLogin", false);
            }
        }
    }

    /**
     * Reads the anonymous id straight from the SDK each time; nothing is cached here.
     */
    public String getAnonymousId2() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    /**
     * 关联账号ID和匿名ID
     */
    public void login3(String userId) {
        // login links the account id with the current anonymous id. The push client id is then set
        // on that logged-in profile under the key shown.
        SensorsDataAPI.sharedInstance().login(userId);
        SensorsDataAPI.sharedInstance().profilePushId("getui_id", PushManager.getInstance().getClientid(context));
    }

    /**
     * 注销
     */
    public void logout() {
        // The push id is unset before logout(), while the account is still the logged-in identity.
        // The flag is reset last, so the next init logs in again if a uid is stored.
        SensorsDataAPI.sharedInstance().profileUnsetPushId("getui_id");
        SensorsDataAPI.sharedInstance().logout();
        CacheHelper.putBoolean(context, "GodIsLogin", true);
    }

    /**
     * APP 启动界面浏览
     */
    public void trackHomeScreenView(String pageName) {
        try {
            JSONObject berChainPro = new JSONObject();
            // The screen name is fixed, so every call reports the same screen and only $title
            // varies with pageName. Any exception is printed and no view is sent.
            berChainPro.put("$title", pageName).put("$screen_name", "cn.sensorsdata.demo.HomeFragment");
            SensorsDataAPI.sharedInstance().trackViewScreen(null, berChainPro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * App安装事件
     */
    public void trackAppInstall() {
        try {
            // The channel is read through CardTypeUtils.getMetaData under the DOWNLOAD_CHANNEL
            // name and sent with the installation event. Any exception is printed and nothing is
            // sent.
            String downloadChannel = CardTypeUtils.getMetaData(context, "DOWNLOAD_CHANNEL");
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", downloadChannel);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开 Notification
     */
    public static void trackAppOpenNotification(String pushLink, String title, String content) {
        // json stays null when pushLink is null or empty, and then only title and content are
        // sent. A pushLink that is not valid JSON throws, and the empty catch drops the whole
        // event silently.
        JSONObject json = null;
        try {
            if (!TextUtils.isEmpty(pushLink)) {
                json = new JSONObject(pushLink);
            }
            JSONObject properties = new JSONObject();
            properties.put("$sf_msg_title", title);
            properties.put("$sf_msg_content", content);
            if (null != json) {
                // optString returns "" for a missing field, so these keys are always present once
                // json exists.
                properties.put("$sf_msg_id", json.optString("sf_msg_id"));
                properties.put("$sf_plan_id", json.optString("sf_plan_id"));
                // A JSON null sf_audience_id comes back from optString as the string "null", and
                // so does a literal "null". This check leaves the key out in either case, while a
                // missing field is still sent as "".
                if (!"null".equals(json.optString("sf_audience_id"))) {
                    properties.put("$sf_audience_id", json.optString("sf_audience_id"));
                }
                properties.put("$sf_link_url", json.optString("sf_link_url"));
                properties.put("$sf_plan_strategy_id", json.optString("sf_plan_strategy_id"));
                properties.put("$sf_plan_type", json.optString("sf_plan_type"));
                properties.put("$sf_strategy_unit_id", json.optString("sf_strategy_unit_id"));
            }
            SensorsDataAPI.sharedInstance().track("AppOpenNotification", properties);
        } catch (Exception e) {
        }
    }

    /**
     * 透传接收事件
     */
    public static void handleNotificationLanding(Object pushLink) {
        // Only a non-empty String payload is acted on; any other type, null or empty text does
        // nothing. Parse errors are printed and swallowed.
        try {
            String link = null;
            if (pushLink != null) {
                if (pushLink instanceof String) {
                    link = (String) pushLink;
                }
            }

            if (!TextUtils.isEmpty(link)) {
                JSONObject json = new JSONObject(link);
                // OPEN_APP, a missing sf_landing_type and any unknown value all fall through
                // without routing, which leaves the app simply opened.
                if (!"OPEN_APP".equals(json.optString("sf_landing_type"))) {
                    if ("LINK".equals(json.optString("sf_landing_type"))) {
                        String sf_link_url = json.optString("sf_link_url");
                        if (!TextUtils.isEmpty(sf_link_url)) {
                            // LINK opens the url through the h5 route with an empty second
                            // argument. An empty url is ignored.
                            AppNavigator.handleRoute("h5", "", sf_link_url,
                                    MyApp.getAppContext());
                        }
                    } else if ("CUSTOMIZED".equals(json.optString("sf_landing_type"))) {
                        //开发者可以在此处对 sf_data 中自定义内容进行解析，实现对应的自定义功能。
                        JSONObject customizedJson = json.optJSONObject("customized");
                        // A missing customized object routes nothing.
                        if (null != customizedJson) {
                            String des = customizedJson.optString("des");
                            String link3 = customizedJson.optString("link");
                            String skuid = customizedJson.optString("skuid");
                            // Arguments go as (des, skuid, link), matching the LINK branch, where
                            // the second slot is the empty skuid and the third the url. Fields
                            // missing from the customized object arrive as "".
                            AppNavigator.handleRoute(des, skuid, link3,
                                    MyApp.getAppContext());
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除通用属性，属性名为空时清除所有的通用属性
     */
    public void unregisterSuperProperty2(String propertyName) {
        // null and "" both clear every super property, including PlatformType and app_name from
        // init.
        if (TextUtils.isEmpty(propertyName)) {
            SensorsDataAPI.sharedInstance().clearSuperProperties();
        } else {
            SensorsDataAPI.sharedInstance().unregisterSuperProperty(propertyName);
        }
    }

    /**
     * 设置用户属性
     */
    public void profileSet2(HashMap properties, String callId) {
        // properties must be non-null: a null map throws NullPointerException, which this
        // JSONException catch does not handle. Values are copied as they are, so list values are
        // not turned into JSON arrays the way trackEvent does.
        try {
            JSONObject userPro = new JSONObject();
            Set<Map.Entry<String, Object>> entrys = properties.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                String key = entry.getKey();
                Object value = entry.getValue();
                userPro.put(key, value);
            }
            SensorsDataAPI.sharedInstance().profileSet(userPro);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //Live 页面
    public void trackLiveAdClick(String liveId, String ad_name, String ad_id, String ad_des, String ad_skuid, String position, String from) {
        // ad_name is sent under the key "name", and the other arguments under ad_ keys.
        properties = new HashMap<>();
        properties.put("live_id", liveId);
        properties.put("name", ad_name);
        properties.put("ad_id", ad_id);
        properties.put("ad_des", ad_des);
        properties.put("ad_skuid", ad_skuid);
        properties.put("ad_position", position);
        properties.put("ad_from", from);
        trackEvent(properties, "liveAdClick");
    }

    //灵感评论
    public void trackInspirationComment(String foodId, String position, String work_type) {
        // position is sent under the key location.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("location", position);
        properties.put("work_type", work_type);
        trackEvent(properties, "inspirationComment");
    }

    //从菜单/食材详情页面点击进入各种类型作品详情页时
    public void trackFoodDetailAllWorkClick(String foodId, String name, String work_type, String des, String skuid, String link, String title) {
        // Sends seven fields, with des, skuid, link and title being the same generic keys used by
        // the other detail clicks, the home ads and the launch screen events.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", name);
        properties.put("work_type", work_type);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("link", link);
        properties.put("title", title);
        trackEvent(properties, "foodDetailAllWorkClick");
    }

    //从菜单/食材详情页面点击 Mark 标签时
    public void trackFoodDetailMarkClick(String foodId, String name, String work_type, String des, String skuid, String link, String title) {
        // Same seven keys as trackFoodDetailAllWorkClick; only the event name differs.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", name);
        properties.put("work_type", work_type);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("link", link);
        properties.put("title", title);
        trackEvent(properties, "foodDetailMarkClick");
    }

    //从菜单/食材详情页面进入作品详情页时
    public void trackFoodDetailWorkClick(String foodId, String name, String work_type) {
        // Short form with only the food id, name and work type.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", name);
        properties.put("work_type", work_type);
        trackEvent(properties, "foodDetailWorkClick");
    }

    //从菜单/食材详情页面点击 Subject 时
    public void trackFoodDetailSubjectClick(String foodId, String name, String work_type, String des, String skuid, String link, String title) {
        // Same keys as trackFoodDetailAllWorkClick, under a different event name.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", name);
        properties.put("work_type", work_type);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("link", link);
        properties.put("title", title);
        trackEvent(properties, "foodDetailSubjectClick");
    }

    //从菜单/食材详情页面 Trail 标签卡片进入作品详情页时
    public void trackFoodDetailTrailClick(String foodId, String name, String work_type, String skuid, String title) {
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", name);
        properties.put("work_type", work_type);
        //用 view 顶一下
        properties.put("des", "trialview");
        properties.put("skuid", skuid);
        properties.put("link", "");
        properties.put("title", title);
        trackEvent(properties, "foodDetailTrailClick");
    }

    //引导按钮点击
    public void trackGuideButtonClick(String position, String buttonText, String isOpen) {
        // isOpen is a String, so is_open is sent as text, not as a JSON boolean.
        properties = new HashMap<>();
        properties.put("position", position);
        properties.put("button_text", buttonText);
        properties.put("is_open", isOpen);
        trackEvent(properties, "guideButtonClick");
    }

    //app 首页上的广告banner浏览、点击事件（广告id，广告类型id，广告标题，广告推送类型，广告推送id，广告推送链接）
    public void trackHomeAds(String ad_id, String adtype_id, String ad_title, String ad_pushtype, String ad_pushid, String ad_pushlink,
                             String position) {
        // Values are sent twice, under home_ad_ keys and again under the generic des, link, skuid
        // and title keys. For example, ad_pushtype "x" appears both as home_ad_pushtype and as
        // des.
        properties = new HashMap<>();
        properties.put("home_ad_id", ad_id);
        properties.put("home_adtype_id", adtype_id);
        properties.put("home_ad_title", ad_title);
        properties.put("home_ad_pushtype", ad_pushtype);
        properties.put("home_ad_pushid", ad_pushid);
        properties.put("home_ad_pushlink", ad_pushlink);
        properties.put("position", position);
        properties.put("des", ad_pushtype);
        properties.put("link", ad_pushlink);
        properties.put("skuid", ad_pushid);
        properties.put("title", ad_title);
        trackEvent(properties, "homeAds");
    }

    //app 首页上的广告banner浏览、点击事件（广告id，广告类型id，广告标题，广告推送类型，广告推送id，广告推送链接）
    public void trackHomeAd(String ad_id, String adtype_id, String ad_title, String ad_pushtype, String ad_pushid, String ad_pushlink,
                            String name) {
        // Same home_ad_ keys as trackHomeAds, without the duplicated generic keys or position. The
        // event name comes from the caller.
        properties = new HashMap<>();
        properties.put("home_ad_id", ad_id);
        properties.put("home_adtype_id", adtype_id);
        properties.put("home_ad_title", ad_title);
        properties.put("home_ad_pushtype", ad_pushtype);
        properties.put("home_ad_pushid", ad_pushid);
        properties.put("home_ad_pushlink", ad_pushlink);
        trackEvent(properties, name);
    }

    /**
     * A null map sends the event with no properties. ArrayList values become JSONArray and other
     * values go in as they are. A null value leaves its key out, because put with null removes the
     * name. A JSONException, for example from a NaN Double or a null key, is printed and the event
     * is not sent.
     */
    public void trackEvent(HashMap properties, String eventName) {
        try {
            JSONObject userPro = new JSONObject();
            if (properties != null) {
                Set<Map.Entry<String, Object>> entrys = properties.entrySet();
                for (Map.Entry<String, Object> entry : entrys) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Only ArrayList is matched, so other List types and arrays are passed to put
                    // unchanged.
                    if (value instanceof ArrayList) {
                        ArrayList<String> array = (ArrayList<String>) value;
                        JSONArray jsonArray = new JSONArray(array);
                        userPro.put(key, jsonArray);
                    } else
                        userPro.put(key, value);
                }
            }
            SensorsDataAPI.sharedInstance().track(eventName, userPro);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //以 key 为属性名、整数为属性值上报事件，key 为空时不带属性
    public void trackIntProperty(String key, int value, String eventName) {
        // A null or empty key sends the event with no properties instead of a property with an
        // empty name. For example, ("count", 3, "x") sends event x with count 3.
        if (!TextUtils.isEmpty(key)) {
            HashMap map = new HashMap<>();
            map.put(key, value);
            trackEvent(map, eventName);
        } else {
            trackEvent(null, eventName);
        }
    }

    //以 key 为属性名、字符串为属性值上报事件，key 为空时不带属性
    public void trackStringProperty(String key, String value, String eventName) {
        // Works like trackIntProperty. With a non-empty key and a null value, trackEvent leaves
        // the key out, so the event goes without properties.
        if (!TextUtils.isEmpty(key)) {
            HashMap map = new HashMap<>();
            map.put(key, value);
            trackEvent(map, eventName);
        } else {
            trackEvent(null, eventName);
        }
    }

    /**
     * 首次设置用户属性
     */
    public void profileSetOnce2(HashMap properties) {
        // Like profileSet2, this needs a non-null map and copies values unchanged. The SDK's
        // set-once call only fills profile fields that are not set yet.
        try {
            JSONObject userPro = new JSONObject();
            Set<Map.Entry<String, Object>> entrys = properties.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                String key = entry.getKey();
                Object value = entry.getValue();
                userPro.put(key, value);
            }
            SensorsDataAPI.sharedInstance().profileSetOnce(userPro);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //    进入某个 Trail 关联的 Food 页面次数
    public void trackCommunityTrailRelation(String trailId, String trail_title, String foodId, String food_name) {
        // Records the trail and the food reached from it in one event.
        properties = new HashMap<>();
        properties.put("trail_id", trailId);
        properties.put("trail_title", trail_title);
        properties.put("food_id", foodId);
        properties.put("food_name", food_name);
        trackEvent(properties, "communityTrailRelation");
    }

    //    作品关联主题
    public void trackWorkRelationTheme(String theme_id, String theme_name, String food_id, String food_name) {
        properties = new HashMap<>();
        properties.put("theme_id", theme_id);
        properties.put("theme_name", theme_name);
        properties.put("food_id", food_id);
        properties.put("food_name", food_name);
        trackEvent(properties, "workrelationTheme");
    }

    //    社区的 Refresh
    public void trackCommunityRefresh(String page_name) {
        properties = new HashMap<>();
        properties.put("page_name", page_name);
        trackEvent(properties, "communityRefresh");
    }

    //    社区的 Refresh More
    public void trackCommunityRefreshMore(String page_name) {
        properties = new HashMap<>();
        properties.put("page_name", page_name);
        trackEvent(properties, "communityRefreshMore");
    }

    //    社区的 Recommend 浏览次数
    public void trackCommunityRecommend() {
        // Goes through trackEvent's null path, so the event carries no properties of its own; the
        // other no-argument track methods below work the same way.
        trackEvent(null, "communityRecommend");
    }

    //    社区推荐用户的关注
    public void trackCommunityRecommendFollow(String affected_user_id, String user_name) {
        properties = new HashMap<>();
        properties.put("affected_user_id", affected_user_id);
        properties.put("user_name", user_name);
        trackEvent(properties, "communityRecommendFollow");
    }

    //    点击封面图
    public void trackClickCoverImage() {
        trackEvent(null, "clickCoverImage");
    }

    //   更换封面图片
    public void trackReplaceCoverImage(String link, String type) {
        // type is sent under the key "type" next to the new image link.
        properties = new HashMap<>();
        properties.put("link", link);
        properties.put("type", type);
        trackEvent(properties, "replaceCoverImage");
    }

    //社区用户进行点赞操作
    public void trackCommunityZan() {
        trackEvent(null, "communityZan");
    }

    //用户产生评论
    public void trackCommunityComment() {
        trackEvent(null, "communityComment");
    }

    //用户发送评论
    public void trackCommunitySendComment() {
        trackEvent(null, "communitySendComment");
    }

    //社区联系人
    public void trackCommunityContact() {
        trackEvent(null, "communityContact");
    }

    //社区联系好友
    public void trackCommunityContactFriends() {
        trackEvent(null, "communityContactFriends");
    }

    //用户进入 Subject 的详情页次数
    public void trackSubjectDetail(String id, String title) {
        properties = new HashMap<>();
        properties.put("subject_id", id);
        properties.put("subject_title", title);
        trackEvent(properties, "subjectDetail");
    }

    //    用户进入 Community 的 Follow 界面的次数
    public void trackCommunityFollowPageNum() {
        trackEvent(null, "communityFollowPageNum");
    }

    //社区折叠点赞
    public void trackCommunityFoldLikes(String card_id, String action_type, String food_id, String content_user_id, String user_name) {
        // Five caller values are sent as given, with user_name naming the content's owner
        // alongside content_user_id.
        properties = new HashMap<>();
        properties.put("card_id", card_id);
        properties.put("action_type", action_type);
        properties.put("food_id", food_id);
        properties.put("content_user_id", content_user_id);
        properties.put("user_name", user_name);
        trackEvent(properties, "communityFoldLikes");
    }

    //用户进入 Community 的 Square 界面的次数
    public void trackCommunitySquarePageNum() {
        trackEvent(null, "communitySquarePageNum");
    }

    //用户对于 Square 界面内主题卡片的点击
    public void trackCommunityThemeCard(String theme_id, String theme_title) {
        properties = new HashMap<>();
        properties.put("theme_id", theme_id);
        properties.put("theme_title", theme_title);
        trackEvent(properties, "communityThemeCard");
    }

    //用户给其他用户产生的 Follow 操作
    public void trackCommunityFriendsFollow() {
        trackEvent(null, "communityFriendsFollow");
    }

    //    ChatRoom Error
    public void trackChatRoomError(String title, String detail) {
        // Event name starts with an uppercase letter, like the Goods and Wiki events below.
        properties = new HashMap<>();
        properties.put("title", title);
        properties.put("detail", detail);
        trackEvent(properties, "ChatRoomError");
    }

    //    Goods页面浏览
    public void trackGoodsView(String goods_id, String goods_title, String nickname, String uid) {
        properties = new HashMap<>();
        properties.put("goods_id", goods_id);
        properties.put("goods_title", goods_title);
        properties.put("nickname", nickname);
        properties.put("uid", uid);
        trackEvent(properties, "GoodsView");
    }

    //    点击Add your food
    public void trackAddFoodButtonClick(String position) {
        properties = new HashMap<>();
        properties.put("position", position);
        trackEvent(properties, "addFoodButtonClick");
    }

    //    在某个Goods页面点击关联的菜单
    public void trackGoodsViewFoodClick(String goods_id, String goods_title, String nickname, String uid, String food_id, String food_name, String position) {
        properties = new HashMap<>();
        properties.put("goods_id", goods_id);
        properties.put("goods_title", goods_title);
        properties.put("nickname", nickname);
        properties.put("uid", uid);
        properties.put("food_id", food_id);
        properties.put("food_name", food_name);
        properties.put("position", position);
        trackEvent(properties, "GoodsViewFoodClick");
    }

    //    某个Goods页面按钮点击
    public void trackGoodsViewButtonClick(String goods_id, String goods_title, String nickname, String uid, String button_type) {
        properties = new HashMap<>();
        properties.put("goods_id", goods_id);
        properties.put("goods_title", goods_title);
        properties.put("nickname", nickname);
        properties.put("uid", uid);
        properties.put("button_type", button_type);
        trackEvent(properties, "GoodsViewButtonClick");
    }

    //    某个Wiki页面按钮点击
    public void trackWikiViewButtonClick(String wiki_id, String wiki_title, String position, String button_type) {
        properties = new HashMap<>();
        properties.put("wiki_id", wiki_id);
        properties.put("wiki_title", wiki_title);
        properties.put("position", position);
        properties.put("button_type", button_type);
        trackEvent(properties, "WikiViewButtonClick");
    }

    //    回放停留时长
    public void trackGoReplayDuration(HashMap properties) {
        // Passes the caller's map straight to trackTimerEnd2, so it must be non-null. The duration
        // runs from trackTimerStart2("goReplay_duration").
        trackTimerEnd2("goReplay_duration", properties);
    }

    //    直播停留时长
    public void trackGoToLiveDuration(HashMap properties) {
        // Same as trackGoReplayDuration, for the timer named "goToLive_duration".
        trackTimerEnd2("goToLive_duration", properties);
    }

    //    搜索
    public void trackSearch(String keyword, boolean has_result,
                            boolean is_history, String type, boolean is_hot, String source) {
        properties = new HashMap<>();
        properties.put("keyword", keyword);
        // The three flags are stored as JSON booleans, not strings.
        properties.put("has_result", has_result);
        properties.put("is_history", is_history);
        properties.put("type", type);
        properties.put("is_hot", is_hot);
        properties.put("source", source);
        trackEvent(properties, "search");
    }

    //    活动点击
    public void trackEventClick(String event_id, String event_title, String event_type) {
        properties = new HashMap<>();
        properties.put("event_id", event_id);
        properties.put("event_title", event_title);
        properties.put("event_type", event_type);
        trackEvent(properties, "eventClick");
    }

    //    某个Wiki页面
    public void trackWikiView(String wiki_id, String wiki_title, String position) {
        properties = new HashMap<>();
        properties.put("wiki_id", wiki_id);
        properties.put("wiki_title", wiki_title);
        properties.put("position", position);
        trackEvent(properties, "WikiView");
    }

    //    点击某条Wiki
    public void trackWikiClick(String wiki_id, String wiki_title, String source) {
        properties = new HashMap<>();
        properties.put("wiki_id", wiki_id);
        properties.put("wiki_title", wiki_title);
        properties.put("source", source);
        trackEvent(properties, "WikiClick");
    }

    //    某个Wiki详情页面停留时间
    public void trackWikiViewDuration(String wiki_id, String wiki_title, String position) {
        properties = new HashMap<>();
        properties.put("wiki_id", wiki_id);
        properties.put("wiki_title", wiki_title);
        properties.put("position", position);
        // Ends the WikiView_duration timer started by trackTimerStart2 under the same name. These
        // fields are attached to the end event.
        trackTimerEnd2("WikiView_duration", properties);
    }

    //    某个Wiki页面反馈
    public void trackWikiViewFeedback(String wiki_id, String wiki_title, String position, String button_type) {
        properties = new HashMap<>();
        properties.put("wiki_id", wiki_id);
        properties.put("wiki_title", wiki_title);
        properties.put("position", position);
        properties.put("button_type", button_type);
        trackEvent(properties, "WikiView_feedback");
    }

    //    在某个Goods页面停留时间
    public void trackGoodsViewDuration(String goods_id, String goods_title, String nickname, String uid) {
        properties = new HashMap<>();
        properties.put("goods_id", goods_id);
        properties.put("goods_title", goods_title);
        properties.put("nickname", nickname);
        properties.put("uid", uid);
        // Same keys as trackGoodsView, so the duration event can be matched with the view.
        trackTimerEnd2("GoodsView_duration", properties);
    }

    //打赏菜单
    public void trackRewardFood(String food_id, String food_name, String receiver_id, String receiver_name, String reward_sum) {
        properties = new HashMap<>();
        // The sender's id and name come from MyApp.userInfo and MyApp.userCenterData, not from
        // parameters, so both must be non-null here. reward_sum is sent as a String.
        properties.put("reward_id", MyApp.userInfo.getUid());
        properties.put("reward_name", MyApp.userCenterData.getNick_name());
        properties.put("food_id", food_id);
        properties.put("food_name", food_name);
        properties.put("receiver_id", receiver_id);
        properties.put("receiver_name", receiver_name);
        properties.put("reward_sum", reward_sum);
        trackEvent(properties, "rewardFood");
    }

    //设置 View 的属性
    public void setViewProperties2(View view, HashMap properties) {
        // Attaches properties to the SDK's events for this view. Unlike profileSet2, any
        // exception, including a null map, is caught and printed. This uses
        // sharedInstance(context).
        try {
            JSONObject userPro = new JSONObject();
            Set<Map.Entry<String, Object>> entrys = properties.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                String key = entry.getKey();
                Object value = entry.getValue();
                userPro.put(key, value);
            }
            SensorsDataAPI.sharedInstance(context).setViewProperties(view, userPro);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCommunityHotTheme(String theme_id, String theme_title) {
        // Same theme id and title keys as trackCommunityThemeCard, under communityHotTheme.
        properties = new HashMap<>();
        properties.put("theme_id", theme_id);
        properties.put("theme_title", theme_title);
        trackEvent(properties, "communityHotTheme");
    }

    //评论 Subject
    public void trackSubjectComment(String id, String content) {
        properties = new HashMap<>();
        properties.put("subject_id", id);
        // null and "" both become "", so the content key is always sent. A bare null would make
        // trackEvent leave the key out.
        if (!TextUtils.isEmpty(content)) {
            properties.put("content", content);
        } else properties.put("content", "");
        trackEvent(properties, "subjectComment");
    }

    //点赞 Subject 详情，仅 type 为 "6" 时上报
    public void trackPraiseSubjectDetails(String id, String type) {
        properties = new HashMap<>();
        // Any other type, including null, sends nothing, although the field still gets the new
        // empty map.
        if ("6".equals(type)) {
            properties.put("subject_detail_id", id);
            trackEvent(properties, "praiseSubjectDetails");
        }
    }

    //点赞菜单
    public void trackPraiseFood(String work_type, String location, String foodId) {
        // The location argument is sent under the same key name; praise, collect and uncollect
        // share these three keys.
        properties = new HashMap<>();
        properties.put("work_type", work_type);
        properties.put("location", location);
        properties.put("food_id", foodId);
        trackEvent(properties, "praiseFood");
    }

    //收藏菜单
    public void trackCollectionFood(String work_type, String location, String foodId) {
        properties = new HashMap<>();
        properties.put("work_type", work_type);
        properties.put("location", location);
        properties.put("food_id", foodId);
        trackEvent(properties, "collectionFood");
    }

    //取消收藏菜单
    public void trackCancelCollectionFood(String work_type, String location, String foodId) {
        properties = new HashMap<>();
        properties.put("work_type", work_type);
        properties.put("location", location);
        properties.put("food_id", foodId);
        trackEvent(properties, "cancelCollectionFood");
    }

    //theme详情页关闭后使用的时长
    public void trackThemeDetailDuration(String tag_name) {
        properties = new HashMap<>();
        properties.put("tag_name", tag_name);
        trackTimerEnd2("themeDetail_duration", properties);
    }

    //subject详情页关闭后使用的时长
    public void trackSubjectDetailDuration(String id, String title) {
        properties = new HashMap<>();
        properties.put("subject_id", id);
        properties.put("subject_title", title);
        trackTimerEnd2("subjectDetail_duration", properties);
    }

    //关注主题
    public void trackFollowTheme(String theme_id, String theme_title) {
        properties = new HashMap<>();
        properties.put("theme_id", theme_id);
        properties.put("theme_title", theme_title);
        trackEvent(properties, "followTheme");
    }

    //跟随关联
    public void trackFoodFollowUser(String foodId, String affected_user_id, String nick_name, String work_type) {
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("affected_user_id", affected_user_id);
        properties.put("nickname", nick_name);
        properties.put("work_type", work_type);
        trackEvent(properties, "foodFollowUser");
    }

    //查看菜单详情页
    public void trackViewFoodDetail(String foodId, FoodView data) {
        // data must be non-null. Only the first cuisine name and the first subject title are sent,
        // and each key is left out when its list is null or empty; for example, two cuisines send
        // only the first.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", data.getFood_name());
        properties.put("author_id", data.getUid());
        properties.put("author_name", data.getNick_name());
        properties.put("work_type", data.getWork_type());
        //菜系类型
        if (null != data.getFood_relation_cuisine() && !data.getFood_relation_cuisine().isEmpty())
            properties.put("cuisine_type", data.getFood_relation_cuisine().get(0).getName());
        //mark 标签
        if (null != data.getSubject() && !data.getSubject().isEmpty())
            properties.put("mark_type", data.getSubject().get(0).getTitle());
        trackEvent(properties, "viewFoodDetail");
    }

    //查看菜单详情页关闭后使用的时长
    public void trackViewFoodDetailDuration(String foodId, String food_name, String author_id, String author_name, String work_type, String cuisine_type, String mark_type) {
        // Keys match trackViewFoodDetail, but here every value comes from the caller rather than
        // from a FoodView.
        properties = new HashMap<>();
        properties.put("food_id", foodId);
        properties.put("food_name", food_name);
        properties.put("author_id", author_id);
        properties.put("author_name", author_name);
        properties.put("work_type", work_type);
        properties.put("cuisine_type", cuisine_type);
        properties.put("mark_type", mark_type);
        trackTimerEnd2("viewFoodDetail_duration", properties);
    }

    //查看他人主页停留时长
    public void trackViewOthersPersonDuration(String nick_name, String user_id, String user_level, String auth) {
        properties = new HashMap<>();
        properties.put("affected_nickname", nick_name);
        properties.put("affected_user_id", user_id);
        properties.put("affected_user_type", user_level);
        //true 认证,false 没有认证
        properties.put("is_auth", auth);
        // is_auth is sent as the string given, for example "true", not as a JSON boolean.
        trackTimerEnd2("viewOthersPerson_duration", properties);
    }

    //学习视频
    public void trackVideoViewDuration(String user_id, String user_level) {
        properties = new HashMap<>();
        // The first argument is sent as video_id and the second as video_title.
        properties.put("video_id", user_id);
        properties.put("video_title", user_level);
        trackTimerEnd2("videoView_duration", properties);
    }

    //学习视频
    public void trackVideoView(String user_id, String user_level) {
        properties = new HashMap<>();
        // Same mapping as trackVideoViewDuration, sent as a plain event rather than a timer end.
        properties.put("video_id", user_id);
        properties.put("video_title", user_level);
        trackEvent(properties, "videoView");
    }

    //带 MD_title 属性的自定义事件
    public void trackNamedEvent(String name, String MD_title) {
        properties = new HashMap<>();
        // The event name comes from the caller, and MD_title is its only property.
        properties.put("MD_title", MD_title);
        trackEvent(properties, name);
    }

    //第三方登陆
    public void trackThirdTypeLogin(String id, String name) {
        properties = new HashMap<>();
        properties.put("thirdTypeLogin_id", id);
        properties.put("thirdTypeLogin_name", name);
        trackEvent(properties, "thirdTypeLogin");
    }

    //登陆
    public void trackLoginTypeName(String name) {
        properties = new HashMap<>();
        properties.put("loginType_name", name);
        trackEvent(properties, "loginTypeName");
    }

    //通知消息点击
    public void trackClickMsg(String link, String msg_ID, String msg_content, String msg_content_model, String msg_time) {
        // msg_time and msg_ID are sent as the strings passed, with no parsing.
        properties = new HashMap<>();
        properties.put("link", link);
        properties.put("msg_ID", msg_ID);
        properties.put("msg_content", msg_content);
        properties.put("msg_content_model", msg_content_model);
        properties.put("msg_time", msg_time);
        trackEvent(properties, "clickMsg");
    }



    //资讯详情页停留时长
    public void trackNewsDetailDuration(String id, String title, String type) {
        properties = new HashMap<>();
        properties.put("news_id", id);
        properties.put("news_title", title);
        properties.put("news_type", type);
        trackTimerEnd2("newsDetail_duration", properties);
    }

    //启动广告属性点击
    public void trackClickLaunchScreen(String from, String link, String des, String skuid, String to_page) {
        properties = new HashMap<>();
        // from is sent as ad_name and to_page as title. The launch-screen duration and skip events
        // use the same five keys.
        properties.put("ad_name", from);
        properties.put("link", link);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("title", to_page);
        trackEvent(properties, "clickLaunchScreen");
    }

    //启动广告停留时长
    public void trackLaunchScreenDuration(String from, String link, String des, String skuid, String to_page) {
        properties = new HashMap<>();
        properties.put("ad_name", from);
        properties.put("link", link);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("title", to_page);
        // Ends the launchScreen_duration timer, which pairs with trackTimerStart2 under that exact
        // name.
        trackTimerEnd2("launchScreen_duration", properties);
    }

    //跳过启动广告
    public void trackSkipLaunchScreen(String from, String link, String des, String skuid, String to_page) {
        properties = new HashMap<>();
        properties.put("ad_name", from);
        properties.put("link", link);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("title", to_page);
        trackEvent(properties, "skipLaunchScreen");
    }


    //社区点击内容
    public void trackCommunityClickContent(String card_id, String work_type, String link, String des, String skuid, String title) {
        // Uses the same generic link, des, skuid and title keys as the detail clicks, plus the
        // card id.
        properties = new HashMap<>();
        properties.put("card_id", card_id);
        properties.put("work_type", work_type);
        properties.put("link", link);
        properties.put("des", des);
        properties.put("skuid", skuid);
        properties.put("title", title);
        trackEvent(properties, "communityClickContent");
    }

    /**
     * 某个事件的使用时长 开始
     * 调用方式：在同一个 Activity 调用时，您可以将 trackTimerStart 接口放置在 onStart() 或 onResume() 中，
     * 对应的结束接口放在 onStop() 或 onPause() 中。
     */
    public void trackTimerStart2(String eventName) {
        // Starts the SDK timer under eventName. The matching trackTimerEnd2 must use the identical
        // string; for example, trackWikiViewDuration ends "WikiView_duration".
        SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }

    /**
     * 某个事件的使用时长 结束  一般在 Activity.onStop或Activity.onPause() 中
     */
    public void trackTimerEnd2(String eventName, HashMap properties) {
        // Converts the map the same way trackEvent does, but properties must be non-null: a null
        // map throws NullPointerException past this JSONException catch. A caller with no fields
        // has to pass an empty map.
        try {
            JSONObject userPro = new JSONObject();
            Set<Map.Entry<String, Object>> entrys = properties.entrySet();
            for (Map.Entry<String, Object> entry : entrys) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof ArrayList) {
                    ArrayList<String> array = (ArrayList<String>) value;
                    JSONArray jsonArray = new JSONArray(array);
                    userPro.put(key, jsonArray);
                } else
                    userPro.put(key, value);
            }
            // The SDK sends the named event with these properties and the time since the matching
            // start.
            SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, userPro);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showWebView(WebView mWebView) {
        // 将 SDK 与 WebView 建立 JavaScript bridge
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
    }

    /**
     * Builds a JSONObject without sending anything. Each put is tried on its own, so a bad entry
     * is printed and skipped while the rest are kept. ArrayList values are not converted here, and
     * a null map throws.
     */
    public JSONObject toJson(HashMap properties) {
        JSONObject userPro = new JSONObject();
        Set<Map.Entry<String, Object>> entrys = properties.entrySet();
        for (Map.Entry<String, Object> entry : entrys) {
            String key = entry.getKey();
            Object value = entry.getValue();
            try {
                userPro.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userPro;
    }
}
