package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 5, rankings and curated lists: the route "home_ranking" (from a home card) opens TopListActivity; its first tab
 * ranks the stand-in's works by likes, its second by saves, its "users" tab lists the users by their works. The route
 * "today_recommend" opens today's pick; the route "brand" lists the brands, each row with its own avatar, and a finger
 * on its header opens the brand.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The list of the ranking page now shown, once it has rows. */
    private static RecyclerView shownList(TopListActivity top, int page) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            androidx.fragment.app.Fragment f = top.getSupportFragmentManager().getFragments().size() > page
                    ? top.getSupportFragmentManager().getFragments().get(page) : null;
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.home_v3p2_recycleview);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void rankingRouteShowsWorksByLikesThenUsers() throws Exception {
        // River Chef holds the most works; Plain bread (no likes) the most saves
        for (String id : new String[]{"601", "602"}) {
            server.list("works").add(new java.util.LinkedHashMap<>(java.util.Map.of("id", id, "uid", "1002", "title", "Noodles " + id)));
        }
        for (String uid : new String[]{"1001", "1003"}) {
            server.list("collects").add(new java.util.LinkedHashMap<>(java.util.Map.of("uid", uid, "id", "33", "type", "1")));
        }
        // a wiki entry that shares Tomato soup's id, saved three times, is no save of the work
        for (String uid : new String[]{"1001", "1002", "1003"}) {
            server.list("collects").add(new java.util.LinkedHashMap<>(java.util.Map.of("uid", uid, "id", "31", "type", "13")));
        }
        AppNavigator.handleRoute("home_ranking", "1", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TopListActivity.class.getName(), intent.getComponent().getClassName());
        TopListActivity top = Robolectric.buildActivity(TopListActivity.class, intent).setup().get();
        // the tabs name what their pages hold, in the pages' order
        int[] tabs = {R.id.home_v3p2_tab0_txt, R.id.home_v3p2_tab1_txt, R.id.home_v3p2_tab2_txt, R.id.home_v3p2_tab3_txt};
        String[] words = {"Popular works", "Most saved works", "Active cooks", "Popular ingredients"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(words[i], ((TextView) top.findViewById(tabs[i])).getText().toString());
        }

        RecyclerView works = shownList(top, 0);
        assertNotNull(works);
        assertEquals(server.list("works").size(), works.getAdapter().getItemCount());
        assertEquals("Hand pulled noodles",
                ((TextView) works.getChildAt(0).findViewById(R.id.home_v3p2_food_foodname)).getText().toString());
        // a row holds its picture and words at their size, well within the list
        assertTrue(works.getChildAt(0).getHeight() < works.getHeight());
        TestSteps.tap(top.findViewById(R.id.home_v3p2_tab1));
        View saved = shownList(top, 1).getChildAt(0);
        assertEquals("Plain bread", ((TextView) saved.findViewById(R.id.home_v3p2_food_foodname)).getText().toString());
        // the number beside the save mark is its saves
        assertEquals("2", ((TextView) saved.findViewById(R.id.home_v3p2_food_hot)).getText().toString());

        TestSteps.tap(top.findViewById(R.id.home_v3p2_tab2));
        RecyclerView users = shownList(top, 2);
        assertNotNull(users);
        assertEquals(server.list("users").size(), users.getAdapter().getItemCount());
        assertEquals("River Chef",
                ((TextView) users.getChildAt(0).findViewById(R.id.home_v3p2_card_user_name)).getText().toString());
        // a chef with no pendant and no badge shows neither over the avatar
        assertNull(((ImageView) users.getChildAt(0).findViewById(R.id.iv_pendant)).getDrawable());
        assertNull(((ImageView) users.getChildAt(0).findViewById(R.id.home_v3p2_card_user_icon)).getDrawable());

        // "Top inspirations": a row without a live shows no live icon
        TestSteps.tap(top.findViewById(R.id.home_v3p2_tab3));
        RecyclerView inspirations = shownList(top, 3);
        assertEquals("Tomato", ((TextView) inspirations.getChildAt(0).findViewById(R.id.home_v3p2_food_text)).getText().toString());
        assertEquals(0, shown(inspirations.getChildAt(0), R.id.home_v3p2_food_liveicon));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void rankRouteRowsFitTheList() throws Exception {
        AppNavigator.handleRoute("rank", "", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RankListFoodActivity.class.getName(), intent.getComponent().getClassName());
        RankListFoodActivity rank = Robolectric.buildActivity(RankListFoodActivity.class, intent).setup().get();
        RecyclerView list = rank.findViewById(R.id.rank_list_food_recycleview);
        TestSteps.waitUntil(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.rank_list_food_img)).getDrawable() != null);
        assertEquals("Hand pulled noodles",
                ((TextView) list.getChildAt(0).findViewById(R.id.rank_list_food_title)).getText().toString());
        // a row holds its picture and words at their size, within the list
        assertTrue(list.getChildAt(0).getHeight() <= list.getHeight());
        assertEquals(1, TestSteps.count(rank.getWindow().getDecorView(), R.id.head_view_back));
        // the loaded ranking shares its own link and forward
        TestSteps.sharesByLinkAndMessages(rank, rank.findViewById(R.id.live_share), server, server.baseUrl() + "h5/rank.html?id=1", "1");
    }

    /** The views with the given id in the row that show. */
    static int shown(View view, int id) {
        int count = view.getId() == id && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shown(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return count;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void brandRouteRowsShowTheirOwnAvatarAndOpenTheBrand() throws Exception {
        RecyclerView list = listsPage("brand");
        ListsTypeAllActivity lists = (ListsTypeAllActivity) list.getContext();
        View row = list.getChildAt(0);
        // one avatar and badge, the header's, under no pendant the brand does not have; no topic picture or news icon
        assertEquals(1, shown(row, R.id.cimg_header));
        assertEquals(0, shown(row, R.id.iv_pendant));
        assertEquals("the brand has no badge", 0, shown(row, R.id.cimg_header_icon));
        assertEquals(0, shown(row, R.id.topic_item_pic));
        assertEquals(0, shown(row, R.id.iv_news));

        TestSteps.tap(row.findViewById(R.id.include_header_m));
        Intent brand = TestSteps.nextActivity(lists);
        assertNotNull(brand);
        assertEquals(BaseFragmentActivity.class.getName(), brand.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPullAfterABrandWentShowsTheNextBrandWithoutTheInfoOfTheOneThatWent() throws Exception {
        // Oak Bistro, a brand with no duty to show, after Stone Kitchen, whose duty is its head chef
        java.util.Map<String, Object> oak = new java.util.LinkedHashMap<>(server.findBy("users", "uid", "1003"));
        oak.put("uid", "1901");
        oak.put("nick_name", "Oak Bistro");
        server.list("users").add(oak);
        boolean[] stoneWent = {false};
        StubServer.Handler answer = server.handler("brand/list");
        server.on("brand/list", call -> {
            @SuppressWarnings("unchecked")
            java.util.List<java.util.Map<String, Object>> rows = (java.util.List<java.util.Map<String, Object>>) answer.handle(call);
            rows.removeIf(row -> stoneWent[0] && "1003".equals(row.get("uid")));
            rows.stream().filter(row -> "1003".equals(row.get("uid"))).forEach(row -> row.put("unit_duty", "Head chef"));
            return rows;
        });
        try {
            RecyclerView list = listsPage("brand");
            TestSteps.waitUntil(() -> list.getChildCount() == 2);
            assertEquals("Head chef", ((TextView) list.getChildAt(0).findViewById(R.id.tv_header_info)).getText().toString());
            stoneWent[0] = true;
            TestSteps.pullsOnce(list, (SmartRefreshLayout) list.getParent(), server, "brand/list");
            // the one row is Oak Bistro's, with no duty
            assertEquals(1, list.getChildCount());
            assertEquals("Oak Bistro", ((TextView) list.getChildAt(0).findViewById(R.id.tv_header_name)).getText().toString());
            assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_header_info)).getText().toString());
        } finally {
            server.on("brand/list", answer);
            server.list("users").remove(oak);
        }
    }

    /** The lists page a route opens, once its list has rows. */
    private static RecyclerView listsPage(String route) throws InterruptedException {
        AppNavigator.handleRoute(route, "", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListsTypeAllActivity.class.getName(), intent.getComponent().getClassName());
        ListsTypeAllActivity page = Robolectric.buildActivity(ListsTypeAllActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.topic_lists_recycler);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void listsPagesShowOnlyTheirKindsViews() throws Exception {
        // a topic row: its picture and words, no avatar, badge or news icon; a finger on it opens the topic
        View topic = listsPage("articles").getChildAt(0);
        for (int other : new int[]{R.id.cimg_header, R.id.cimg_header_icon, R.id.iv_news}) {
            assertFalse(topic.findViewById(other).isShown());
        }
        TestSteps.tap(topic.findViewById(R.id.topic_layout_id));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        // a news row: no avatar, badge or topic picture
        View news = listsPage("news").getChildAt(0);
        for (int other : new int[]{R.id.cimg_header, R.id.cimg_header_icon, R.id.iv_topic}) {
            assertFalse(news.findViewById(other).isShown());
        }
        TestSteps.backCloses((ListsTypeAllActivity) news.getContext(), R.id.head_view_back_t);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPullAfterATopicWentShowsTheTopicsLeft() throws Exception {
        RecyclerView list = listsPage("articles");
        TestSteps.waitUntil(() -> list.getChildCount() == server.list("tags").size());
        java.util.Map<String, Object> gone = server.list("tags").remove(0);
        try {
            TestSteps.pullsOnce(list, (SmartRefreshLayout) list.getParent(), server, "getTopicLists");
            // the rows are the topics left, the first now the one after the topic that went
            assertEquals(server.list("tags").size(), list.getChildCount());
            assertEquals(server.list("tags").get(0).get("name"),
                    ((TextView) list.getChildAt(0).findViewById(R.id.topic_item_title)).getText().toString());
        } finally {
            server.list("tags").add(0, gone);
        }
    }

    @Test
    public void todayRecommendRouteShowsTheWorks() throws Exception {
        AppNavigator.handleRoute("today_recommend", "", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TodayRecActivity.class.getName(), intent.getComponent().getClassName());
        TodayRecActivity today = Robolectric.buildActivity(TodayRecActivity.class, intent).setup().get();
        RecyclerView list = today.findViewById(R.id.today_recommend_RecyclerView);
        TestSteps.waitUntil(() -> list.getChildCount() > 1);
        // the works, all of one day, under one date header
        assertEquals(server.list("works").size() + 1, list.getAdapter().getItemCount());
        assertEquals("Tomato soup",
                ((TextView) list.getChildAt(1).findViewById(R.id.recommend_food_text_foodTitle)).getText().toString());
    }
}
