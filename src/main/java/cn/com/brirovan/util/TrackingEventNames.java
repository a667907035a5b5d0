/*
 * Defines event name strings as public constants, so every place that records one of these events
 * uses the same spelling. Each value must stay exactly as written: some names start in lowercase,
 * some start with a capital, and several add a suffix after an underscore, and string comparison
 * is case-sensitive. Names ending in _duration pair with a base event of the same stem.
 */
package cn.com.brirovan.util;

/**
 * 埋点名字常量
 */
public class TrackingEventNames {

    /**
     * For example, VIEW_FOOD_DETAIL_DURATION pairs with VIEW_FOOD_DETAIL further down.
     */
    public static final String VIEW_FOOD_DETAIL_DURATION = "viewFoodDetail_duration";
    public static final String THEME_DETAIL_DURATION = "themeDetail_duration";


    /**
     * The remaining duration names. GOODS_VIEW_DURATION and WIKI_VIEW_DURATION sit among the
     * single-event names below, next to their base names.
     */
    public static final String NEWS_DETAIL_DURATION = "newsDetail_duration";
    public static final String VIEW_OTHERS_PERSON_DURATION = "viewOthersPerson_duration";
    public static final String SUBJECT_DETAIL_DURATION = "subjectDetail_duration";
    public static final String GO_TO_LIVE_DURATION = "goToLive_duration";
    public static final String GO_REPLAY_DURATION = "goReplay_duration";
    public static final String VIDEO_VIEW_DURATION = "videoView_duration";
    public static final String LAUNCH_SCREEN_DURATION = "launchScreen_duration";


    /**
     * Events with no suffix. Most values are camelCase starting in lowercase, but the goods, wiki
     * and chat room names start with a capital letter.
     */
    public static final String SUBJECT_DETAIL = "subjectDetail";
    public static final String SUBJECT_COMMENT = "subjectComment";
    public static final String CLICK_COVER_IMAGE = "clickCoverImage";
    public static final String VIDEO_VIEW = "videoView";
    public static final String REPLACE_COVER_IMAGE = "replaceCoverImage";
    public static final String CLICK_MSG = "clickMsg";
    public static final String LIVE_AD_CLICK = "liveAdClick";
    public static final String ADD_FOOD_BUTTON_CLICK = "addFoodButtonClick";
    public static final String GUIDE_BUTTON_CLICK = "guideButtonClick";
    public static final String SKIP_LAUNCH_SCREEN = "skipLaunchScreen";
    public static final String GOODS_VIEW = "GoodsView";
    public static final String GOODS_VIEW_DURATION = "GoodsView_duration";
    public static final String GOODS_VIEW_BUTTON_CLICK = "GoodsViewButtonClick";
    public static final String GOODS_VIEW_FOOD_CLICK = "GoodsViewFoodClick";
    public static final String FOOD_DETAIL_SUBJECT_CLICK = "foodDetailSubjectClick";
    public static final String FOOD_DETAIL_TRAIL_CLICK = "foodDetailTrailClick";
    public static final String REWARD_FOOD = "rewardFood";
    public static final String FOOD_FOLLOW_USER = "foodFollowUser";
    public static final String FOOD_DETAIL_MARK_CLICK = "foodDetailMarkClick";
    public static final String FOLLOW_THEME = "followTheme";
    public static final String VIEW_FOOD_DETAIL = "viewFoodDetail";
    public static final String CLICK_LAUNCH_SCREEN = "clickLaunchScreen";
    public static final String FOOD_DETAIL_WORK_CLICK = "foodDetailWorkClick";
    public static final String COMMUNITY_CLICK_CONTENT = "communityClickContent";//社区点击内容
    public static final String INSPIRATION_COMMENT = "inspirationComment";//灵感评论
    public static final String COMMUNITY_SEND_COMMENT = "communitySendComment";//社区-作品评论(发布评论)
    public static final String FOOD_DETAIL_ALL_WORK_CLICK = "foodDetailAllWorkClick";
    public static final String COMMUNITY_COMMENT = "communityComment";//社区-灵感(作品)评论
    /**
     * Login events: one names the login type, another marks a third-party login.
     */
    public static final String LOGIN_TYPE_NAME = "loginTypeName";
    public static final String COMMUNITY_ZAN = "communityZan";
    public static final String THIRD_TYPE_LOGIN = "thirdTypeLogin";
    public static final String WORK_RELATION_THEME = "workrelationTheme";
    public static final String WIKI_VIEW = "WikiView";
    public static final String COMMUNITY_TRAIL_RELATION = "communityTrailRelation";
    public static final String WIKI_CLICK = "WikiClick";
    public static final String COMMUNITY_THEME_CARD = "communityThemeCard";
    public static final String WIKI_VIEW_BUTTON_CLICK = "WikiViewButtonClick";
    public static final String COMMUNITY_REFRESH = "communityRefresh";
    public static final String WIKI_VIEW_DURATION = "WikiView_duration";
    public static final String COMMUNITY_REFRESH_MORE = "communityRefreshMore";
    /**
     * Uses the same underscore-suffix style as the duration names, but with _feedback for the wiki
     * view.
     */
    public static final String WIKI_VIEW_FEEDBACK = "WikiView_feedback";
    public static final String COMMUNITY_HOT_THEME = "communityHotTheme";
    public static final String PRAISE_SUBJECT_DETAILS = "praiseSubjectDetails";
    public static final String COMMUNITY_RECOMMEND_FOLLOW = "communityRecommendFollow";
    public static final String CHAT_ROOM_ERROR = "ChatRoomError";
    public static final String COMMUNITY_RECOMMEND = "communityRecommend";
    public static final String COMMUNITY_CONTACT = "communityContact";
    public static final String COMMUNITY_FRIENDS_FOLLOW = "communityFriendsFollow";
    public static final String COMMUNITY_CONTACT_FRIENDS = "communityContactFriends";
    /**
     * Page-number events for the follow and square feeds.
     */
    public static final String COMMUNITY_FOLLOW_PAGE_NUM = "communityFollowPageNum";
    public static final String COMMUNITY_SQUARE_PAGE_NUM = "communitySquarePageNum";
    public static final String COMMUNITY_FOLD_LIKES = "communityFoldLikes";
    /**
     * A generic click event, separate from the specific click names above.
     */
    public static final String EVENT_CLICK = "eventClick";
    public static final String PRAISE_FOOD = "praiseFood";

    /**
     * Paired with CANCEL_COLLECTION_FOOD as the add and remove versions of the same action.
     */
    public static final String COLLECTION_FOOD = "collectionFood";

    public static final String CANCEL_COLLECTION_FOOD = "cancelCollectionFood";



}
