/*
 * Robolectric tests that open FoodDetailActivity with a foodId extra, run it against a StubServer,
 * and check what the screen shows and what reaches the server. One StubServer is started for the
 * whole class and stopped after it. Rows a test adds to or changes in its lists stay visible to
 * later tests unless that test removes them. The @After step closes every screen a test opened.
 * Tests that need the photo pager wait for it through shownPages. Tests that move on to another
 * screen read the next Intent through TestSteps rather than running that activity.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.customview.BannerLayout;
import com.android.tag.TagView;
import server.StubServer;

/**
 * Job 10, view a work: FoodDetailActivity opened as AppNavigator.openFoodDetail opens it shows the work from the
 * stand-in with its tags and each of its photos; like, collect and follow the author land in the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewWorkTest {
    /**
     * Shared by every test in the class. It holds the "works", "collects" and "follows" lists that
     * the assertions read back.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() {
        // Runs after each test, so screens left open do not carry into the next test.
        TestSteps.closeScreens();
    }

    @Test
    public void workShowsAndLikeCollectFollowReachTheServer() throws Exception {
        // Logs in as uid 1001. This is the uid that the save row is later matched against.
        TestSteps.logIn(server, "1001");
        // two users saved wiki entry 32 (type 13), which shares the work's id: the work's saves and mark stay its own
        for (String uid : new String[] {"1001", "1002"}) {
            // Map.of gives an unmodifiable map, so it is copied into a LinkedHashMap before being
            // stored. The type "13" rows share id 32 with the work. The "0" save count asserted
            // below shows that these rows are not counted as saves of the work.
            server.list("collects").add(new LinkedHashMap<>(Map.of("uid", uid, "id", "32", "type", "13")));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        // The name is filled in only after the work's answer arrives, so the test waits for it
        // before reading any field.
        TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));
        assertEquals("Hand pulled noodles", name.getText().toString());
        assertEquals("River Chef", ((TextView) detail.findViewById(R.id.tv_header_name)).getText().toString());
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString());

        // All four like and save animation views are checked before any tap is made.
        for (int id : new int[] {R.id.iv_zan_animation, R.id.iv_collect_animation, R.id.food_detail_like_top_btn_animation, R.id.food_detail_top_collect_animation_btn}) {
            assertFalse("the like and save animations start hidden", detail.findViewById(id).isShown());
        }
        TestSteps.tap(detail.findViewById(R.id.iv_zan));
        // The like count changes only after the like request is answered, so the test waits for
        // "6". The final assertion then checks that the server stored the same 6 as praise_times.
        TestSteps.waitUntil(() -> "6".equals(((TextView) detail.findViewById(R.id.tv_count_zan)).getText().toString()));
        assertEquals("6", ((TextView) detail.findViewById(R.id.tv_count_zan)).getText().toString());
        TestSteps.tap(detail.findViewById(R.id.iv_collect));
        // The follow button is clicked directly with performClick instead of going through
        // TestSteps.tap.
        detail.findViewById(R.id.bt_attention).performClick();
        // The save and the follow are separate requests, so the wait holds until both have landed.
        // That means a "collects" row for uid 1001 on id 32 with type "1", and at least one row in
        // "follows".
        TestSteps.waitUntil(() -> server.list("collects").stream().anyMatch(c -> "1001".equals(c.get("uid")) && "32".equals(c.get("id")) && "1".equals(c.get("type")))
                && !server.list("follows").isEmpty());
        // Worked case: the save count goes from the "0" read above to "1". Only the new type "1"
        // row counts; the two type "13" rows do not.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString());
        // The follow row names 1002 as the followed user.
        assertNotNull(server.findBy("follows", "follow_user_id", "1002"));
        assertEquals(6L, server.findBy("works", "id", "32").get("praise_times"));
    }

    @Test
    public void workShowsItsTags() throws Exception {
        // Writes "#Soup" into work 31's stored content before the screen opens, so the answer the
        // screen reads carries that tag.
        server.findBy("works", "id", "31").put("content", "Warm and red #Soup");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "31");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TagView tags = detail.findViewById(R.id.food_second_table_tabs);
        // Tags are filled in after the work loads, so the wait needs the TagView to be both
        // visible and non-empty.
        TestSteps.waitUntil(() -> tags.getVisibility() == View.VISIBLE && !tags.getTags().isEmpty());
        // its tag as the subject, routed to the tag page
        assertEquals("# Soup", tags.getTags().get(0).text);
        assertEquals("pagview", tags.getTags().get(0).des);
        // The skuid 11 checked here is the same value expected again in the tag page's extras
        // below.
        assertEquals("11", tags.getTags().get(0).skuid);
        // the #tag in its text links to the tag
        TextView text = detail.findViewById(R.id.tv_food_detils);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The first ClickableSpan in the text has been clicked directly. The tag page is not run;
        // only the Intent it would start is read.
        Intent next = TestSteps.waitForNextActivity(detail);
        assertEquals(LabelCollectActivity.class.getName(), next.getComponent().getClassName());
        // The skuid arrives inside the "extra_data" bundle, under the key given by
        // LabelCollectActivity's companion, not as a top-level extra.
        assertEquals("11", next.getBundleExtra("extra_data").getString(LabelCollectActivity.Companion.getExtraSkuIdKey()));
    }

    /**
     * The qualifiers give a 411dp by 891dp screen at xxhdpi, so the size checks run against a
     * phone-sized window.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aPhotoOpensTheViewerWithEachPhoto() throws Exception {
        // Adds work 160 with two piclist entries and a pic URL built from the server's base URL.
        // The test removes the work again at its end.
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("id", "160");
        work.put("uid", "1002");
        work.put("title", "Two-photo stew");
        work.put("piclist", Arrays.asList("food/160a.jpg", "food/160b.jpg"));
        work.put("pic", server.baseUrl() + "oss/food/160a.jpg");
        server.list("works").add(work);
        FoodDetailActivity detail = openWork("160");
        BannerLayout banner = detail.findViewById(R.id.vp_food_deteil);
        // The banner's pages exist only once its pager has children, so shownPages waits for them.
        ViewPager pager = shownPages(banner);
        // the photos show at their height on the phone screen, and a finger on one opens the viewer
        assertTrue(banner.getHeight() > banner.getWidth() / 2 && pager.getHeight() == banner.getHeight());
        // each square photo page fits wholly in the banner
        assertEquals(pager.getChildAt(0).getHeight(), banner.getHeight());
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        // getLocationInWindow fills at with the banner's x and y. Adding the banner's height to y
        // must not pass the root view's height, so the banner's bottom edge lies inside the
        // window.
        assertTrue(at[1] + banner.getHeight() <= banner.getRootView().getHeight());
        TestSteps.tap(pager);
        Intent viewer = TestSteps.waitForNextActivity(detail);
        assertEquals(FoodImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the whole piclist as a serializable extra, so its size is 2, one for
        // each entry put in piclist above.
        assertEquals(2, ((List<?>) viewer.getExtras().getSerializable("piclist")).size());
        server.list("works").remove(work);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aPhotoAfterTheVideoWithoutItsCoverOpensThatPhoto() throws Exception {
        // Like work 160, but with a foodlivename, so the banner leads with a video page before the
        // two photos.
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("id", "161");
        work.put("uid", "1002");
        work.put("title", "Video stew");
        work.put("piclist", Arrays.asList("food/161a.jpg", "food/161b.jpg"));
        work.put("pic", server.baseUrl() + "oss/food/161a.jpg");
        work.put("foodlivename", "foodlive/161.mp4");
        server.list("works").add(work);
        FoodDetailActivity detail = openWork("161");
        BannerLayout banner = detail.findViewById(R.id.vp_food_deteil);
        ViewPager pager = shownPages(banner);
        // the video comes first (with no cover picture of its own); the page after it is the first photo
        pager.setCurrentItem(1, false);
        // The page is switched with smooth scroll off. The wait still holds until the pager
        // reports page 1.
        TestSteps.waitUntil(() -> pager.getCurrentItem() == 1);
        TestSteps.tap(pager);
        Intent viewer = TestSteps.waitForNextActivity(detail);
        assertEquals(FoodImageActivity.class.getName(), viewer.getComponent().getClassName());
        // Worked case: page 1 minus the one video page in front is photo 0. The viewer receives it
        // as the String "0", not as an int.
        assertEquals("0", viewer.getStringExtra("position"));
        server.list("works").remove(work);
    }

    @Test
    public void aDeletedWorkShowsTheDeletedTip() throws Exception {
        TestSteps.logIn(server, "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        // With foodId 999, the test expects the deleted tip in place of a work.
        intent.putExtra("foodId", "999");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        View tip = detail.findViewById(R.id.food_second_delect_tip_layout);
        TestSteps.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertTrue(tip.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWorkThatCannotBeReadShowsTheRetryView() throws Exception {
        // The real handler for "food/food_view" is kept so it can be restored twice: before the
        // retry, and in the finally block after any failure. This leaves later tests in the class
        // with the real answer.
        StubServer.Handler answer = server.handler("food/food_view");
        // Every work request is answered with plain text that cannot be read as a work.
        server.on("food/food_view", call -> "no work here");
        try {
            FoodDetailActivity detail = openWork("32");
            View retry = detail.findViewById(R.id.erro_net);
            TestSteps.waitUntil(retry::isShown);
            assertTrue("an answer that cannot be read shows the retry view", retry.isShown());
            // While the retry view shows, the view with id include stays hidden.
            assertFalse(detail.findViewById(R.id.include).isShown());
            // The real handler is restored before the tap, so the reload started by the retry gets
            // the work and fills in its name.
            server.on("food/food_view", answer);
            TestSteps.tap(retry);
            TextView name = detail.findViewById(R.id.tv_food_name);
            TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));
            assertEquals("Hand pulled noodles", name.getText().toString());
        } finally {
            server.on("food/food_view", answer);
        }
    }

    /** Opens the work as AppNavigator.openFoodDetail does. */
    private static FoodDetailActivity openWork(String foodId) {
        // setup() takes the activity through create, start and resume, so loading of the work has
        // begun by the time the activity is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", foodId);
        intent.putExtra("referrer", "");
        return Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
    }

    /** Waits for the banner's pager to show its pages, and returns it. */
    private static ViewPager shownPages(BannerLayout banner) throws Exception {
        // A one-element array is used because the lambda may only capture an effectively final
        // local. The array carries the found pager out of the wait.
        ViewPager[] pager = new ViewPager[1];
        TestSteps.waitUntil(() -> {
            for (int i = 0; i < banner.getChildCount(); i++) {
                // Only a ViewPager child that already holds page views counts. If several match,
                // the last one wins.
                if (banner.getChildAt(i) instanceof ViewPager && ((ViewPager) banner.getChildAt(i)).getChildCount() > 0) {
                    pager[0] = (ViewPager) banner.getChildAt(i);
                }
            }
            return pager[0] != null;
        });
        return pager[0];
    }
}
