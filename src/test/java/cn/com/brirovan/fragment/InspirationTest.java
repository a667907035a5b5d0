/*
 * Robolectric tests of the inspiration tab and the cuisine route, run against a stub server that a
 * class-wide setup starts once and a teardown stops. Each test opens the main screen through
 * TestSteps, finds the first tag's page through soupPage, and then checks what is shown there
 * against rows in the server's lists. Tests that add works, likes or a handler override to the
 * shared server take them out again afterwards, so later tests see its usual data. After each
 * test, closeScreens shuts the screens it opened.
 */
package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.CuisineDetailActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.adapter.InspirationTagContentAdapter;
import cn.com.brirovan.adapter.MultiItemBean;
import cn.com.brirovan.model.InspirationTagContent;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 6, inspiration by cuisine (tab 1): the tab shows one page per tag of the stand-in, the first page the first tag
 * as a subject card (following it is stored and changes the card) and its works, page by page as a finger drags past
 * the end, a work the user liked shown liked; a pull down refreshes the tab;
 * the route "tab" opens a cuisine page with the tags as tabs and the first tag's works.
 */
@RunWith(RobolectricTestRunner.class)
public class InspirationTest {
    /**
     * One server is shared by every test in the class; its lists and handlers are changed in place
     * and must be restored by the test that changed them.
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

    /** Opens the inspiration tab (tab 1); returns the first tag's ("Soup") page list once it shows cards. */
    private static RecyclerView soupPage(MainActivity main) throws InterruptedException {
        // Tapping the second bottom button switches to the inspiration tab; its pages only exist
        // once the tab has been shown.
        main.findViewById(R.id.rb_2).performClick();
        // A one-element array lets the lambda below store the list it finds, because a lambda can
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof InspirationFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        // The page is chosen by the text of its arguments containing the tag name,
                        // because pages for every tag sit in the same child fragment manager.
                        if (page instanceof InspirationPageFragment && page.getView() != null
                                && page.getArguments() != null && page.getArguments().toString().contains("Soup")) {
                            list[0] = page.getView().findViewById(R.id.id_inspirationpage_content_rv);
                        }
                    }
                }
            }
            // Waiting stops only when the list is attached and has at least one card, so callers
            // can read getChildAt straight away.
            return list[0] != null && list[0].isAttachedToWindow() && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inspirationTabShowsTheFirstTagsWorks() throws Exception {
        // 35 more Soup works: with Tomato soup four pages (ten works a page)
        List<Map<String, Object>> more = new ArrayList<>();
        // Ids run from 46301 to 46335, and every row carries tag_id 11 so that all of them land on
        // the Soup page.
        for (int i = 1; i <= 35; i++) {
            more.add(new LinkedHashMap<>(Map.of("id", String.valueOf(46300 + i), "uid", "1002", "title", "Soup " + i,
                    "pic", server.baseUrl() + "img/soup" + i + ".png", "tag_id", "11")));
        }
        // The rows go into the server's live works list, so the finally block must take out
        // exactly these maps again.
        server.list("works").addAll(more);
        try {
            MainActivity main = TestSteps.openMain();
            RecyclerView list = soupPage(main);
            assertNotNull(list);
            // Child 0 is the subject card, so the first work sits at child 1.
            assertEquals("Tomato soup", ((TextView) list.getChildAt(1)
                    .findViewById(R.id.id_item_inspirationtagcontent_equal_title_tv)).getText().toString());
            // a work that exists reads no "no longer exists" note and has no mark over its picture
            assertFalse(list.getChildAt(1).findViewById(R.id.id_item_inspirationtagcontent_equal_nodata_pic_iv).isShown());
            assertFalse(list.getChildAt(1).findViewById(R.id.id_item_inspirationtagcontent_equal_complation_iv).isShown());
            // a finger pulls the tab down: its header alone moves, and it asks once for the tab again
            long lists = TestSteps.asked(server, "tab_label_content");
            TestSteps.pullsOnce(list, main.findViewById(R.id.id_inspiration_content_srl), server, "inspiration/index");
            TestSteps.waitUntil(() -> TestSteps.asked(server, "tab_label_content") > lists);
            // the tag as a subject card, then its works; a finger dragging on past the end brings each next page
            List<String> soup = new ArrayList<>(List.of("11"));
            // The loop reads an immutable copy, so a change to the server's list while it runs
            // cannot disturb this loop.
            for (Map<String, Object> work : List.copyOf(server.list("works"))) {
                if ("11".equals(String.valueOf(work.get("tag_id")))) {
                    soup.add(String.valueOf(work.get("id")));
                }
            }
            // The page is looked up again after the refresh instead of reusing the earlier list
            // reference.
            RecyclerView again = soupPage(main);
            // soup.size() is the number of cards that paging must reach: with the 35 added works
            // plus Tomato soup, that is 36 works and the subject card.
            TestSteps.pagesByFinger(again, server, "tab_label_content", soup.size());
            List<String> shown = new ArrayList<>();
            // Ids are read from the adapter's data and not from the views, so cards scrolled off
            // screen still count.
            for (MultiItemBean<InspirationTagContent> card : ((InspirationTagContentAdapter) again.getAdapter()).getData()) {
                shown.add(card.getData().getId());
            }
            assertEquals(soup, shown);
        } finally {
            // removeAll matches the maps by equality, which takes out the 35 rows added above even
            // when the test fails.
            server.list("works").removeAll(more);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMenuLeftShownByARefreshWithoutMenusStillOpens() throws Exception {
        // The original handler is kept so that the wrapper can call it and the finally block can
        // put it back.
        StubServer.Handler index = server.handler("inspiration/index");
        // The flag sits in an array so the handler lambda can see it change between requests.
        boolean[] menus = {true};
        server.on("inspiration/index", call -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> out = (Map<String, Object>) index.handle(call);
            // While the flag is set, one menu whose des is "tab" is added to the normal answer;
            // after it is cleared, the answer carries no menus key at all.
            if (menus[0]) {
                out.put("menus", List.of(new LinkedHashMap<>(Map.of("id", 1, "name", "Cuisines", "des", "tab", "skuid", "1",
                        "link", "", "pic_url", "", "icon", ""))));
            }
            return out;
        });
        try {
            MainActivity main = TestSteps.openMain();
            RecyclerView list = soupPage(main);
            RecyclerView tags = main.findViewById(R.id.id_inspiration_fix_tag_rv);
            // One child in the fixed tag row means the single added menu is on screen before the
            // refresh.
            TestSteps.waitUntil(() -> tags.getChildCount() == 1);
            // the next answer has no menus: the tab keeps the menu it shows
            menus[0] = false;
            TestSteps.pullsOnce(list, main.findViewById(R.id.id_inspiration_content_srl), server, "inspiration/index");
            // The tap comes after a refresh whose answer had no menus, so it checks that the menu
            // already shown still opens CuisineDetailActivity.
            TestSteps.tap(tags.getChildAt(0));
            Intent next = TestSteps.nextActivity(main);
            assertNotNull("the menu opens its page", next);
            assertEquals(CuisineDetailActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // The original handler goes back even on failure, so other tests get answers without
            // the extra menu.
            server.on("inspiration/index", index);
        }
    }

    @Test
    public void aWorkLikedBeforeShowsLiked() throws Exception {
        // Only a logged-in user has likes, so user 1001 is logged in before the like row is added.
        TestSteps.logIn(server, "1001");
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("uid", "1001");
        like.put("id", "31");
        like.put("type", "1");
        // The like links user 1001 to work id 31 with type 1; the test expects the first work card
        // to show it as liked.
        server.list("likes").add(like);
        MainActivity main = TestSteps.openMain();
        RecyclerView list = soupPage(main);
        ImageView zan = list.getChildAt(1).findViewById(R.id.id_item_inspirationtagcontent_equal_zan_iv);
        // The drawable is compared by the resource id it was created from, since two drawables
        // cannot be compared directly.
        assertEquals(R.mipmap.icon_zan_ins_selected, Shadows.shadowOf(zan.getDrawable()).getCreatedFromResId());
        server.list("likes").remove(like);
    }

    @Test
    public void followingTheSubjectCardChangesItAndUnfollows() throws Exception {
        TestSteps.logIn(server, "1001");
        MainActivity main = TestSteps.openMain();
        RecyclerView list = soupPage(main);
        // Child 0 is the subject card; its follow label is read again after each tap.
        TextView state = list.getChildAt(0).findViewById(R.id.id_item_inspirationtagcontent_attention_tv);
        String followed = main.getString(R.string.find_4u_user_attened);
        list.getChildAt(0).findViewById(R.id.id_item_inspirationtagcontent_attention_warrper_ll).performClick();
        // The label changes only after the server answers, so the test waits for the followed text
        // instead of checking it at once.
        TestSteps.waitUntil(() -> followed.equals(state.getText().toString()));
        assertEquals(followed, state.getText().toString());
        // A stored follow row for user 1001 proves the tap reached the server, not just the label.
        assertNotNull(server.findBy("tag_follows", "uid", "1001"));
        // the next tap unfollows
        list.getChildAt(0).findViewById(R.id.id_item_inspirationtagcontent_attention_warrper_ll).performClick();
        // A second tap on the same wrapper must delete the follow row; the wait ends once findBy
        // returns null.
        TestSteps.waitUntil(() -> server.findBy("tag_follows", "uid", "1001") == null);
        assertNull(server.findBy("tag_follows", "uid", "1001"));
    }

    @Test
    public void cuisineRouteShowsTheFirstTabsWorks() throws Exception {
        // The route is started from the application context, so Robolectric records the started
        // intent on the application's shadow.
        AppNavigator.handleRoute("tab", "1", "", org.robolectric.RuntimeEnvironment.getApplication());
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals(CuisineDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built with the recorded intent so it gets the route's extras.
        CuisineDetailActivity cuisine = Robolectric.buildActivity(CuisineDetailActivity.class, intent).setup().get();
        RecyclerView list = cuisine.findViewById(R.id.cuisine_data_recycler);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        assertEquals("Cuisines", ((TextView) cuisine.findViewById(R.id.cuisine_title_tx)).getText().toString());
        // Unlike the tab, the cuisine page has no subject card, so its first work is at child 0.
        assertEquals("Tomato soup", ((TextView) list.getChildAt(0)
                .findViewById(R.id.id_item_inspirationtagcontent_equal_title_tv)).getText().toString());
    }
}
