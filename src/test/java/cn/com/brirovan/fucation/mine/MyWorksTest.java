/*
 * Checks the user's works and inspiration screens under Robolectric, with one StubServer for the
 * class and the TestSteps.ScreensThrewNothing rule on every test. The first test finds the works
 * tab's list by scanning the fragment manager until a UserCenterTabFragment has a view whose list
 * has rows. It then reads the titles from view holders and the work count from the tab titles. The
 * second test runs the same title-bar and search-panel checks over MyInspirationActivity and
 * MyProductActivity and then searches on both. Records it adds to the server's "collects" and
 * "works" lists serve one step each and are removed right after. texts gathers the text under a
 * view, and noResultsCoverTheList compares the no-results tip with the list under it.
 */
package cn.com.brirovan.fucation.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.MyInspirationActivity;
import cn.com.brirovan.activity.MyProductActivity;
import cn.com.brirovan.fragment.UserCenterTabFragment;
import server.StubServer;

/**
 * Job 15, my works: the Me page's "my creations" entry opens MineCreateActivity for the user, whose works tab
 * (UserCenterTabFragment, titled with its count) lists the user's works from the stand-in; a brand's "my products"
 * (MyProductActivity) lists them too.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    /**
     * One instance serves all tests, so anything added to its lists must be removed again, as the
     * second test does.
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

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void myWorksAreListed() throws Exception {
        TestSteps.logIn(server, "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineCreateActivity.class);
        intent.putExtra("uid", "1001");
        MineCreateActivity screen = Robolectric.buildActivity(MineCreateActivity.class, intent).setup().get();
        // The one-element array lets the lambda hand the found list back, since a lambda may only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            // The fragment list is read again on every poll, because the tab fragment, its view
            // and its adapter may only appear after the screen has loaded; a fragment with no view
            // yet is skipped.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserCenterTabFragment && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.id_usercenter_content_rv);
                    if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                        list[0] = rv;
                        return true;
                    }
                }
            }
            return false;
        });
        // User "1001" has two works on the server, which appear in the order asserted below.
        assertEquals(2, list[0].getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out, so the
        // test waits for the second row before reading both.
        TestSteps.waitUntil(() -> list[0].findViewHolderForAdapterPosition(1) != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) list[0].findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.id_item_inspirationtagcontent_gao_title_tv)).getText().toString());
        }
        assertEquals(List.of("Tomato soup", "Plain bread"), titles);
        // The tab bar is searched through all the texts beneath it; the expected title is
        // R.string.text_usercenter_zuopin filled with the count "2".
        assertTrue(texts(screen.findViewById(R.id.magic_indicator)).contains(screen.getString(R.string.text_usercenter_zuopin, "2")));
    }

    /** The texts shown under a view. */
    private static List<String> texts(View view) {
        // Depth-first: it adds the view's own text when it is a TextView, then the texts of each
        // child in order when it is a ViewGroup. A view that is neither gives an empty list.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so for a plain View the loop ends before
        // any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aBrandsWorksAreListedAndSearched() throws Exception {
        TestSteps.logIn(server, "1001");
        // my inspirations, as the Me page opens them
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyInspirationActivity.class).putExtra(MyInspirationActivity.EXTRA_WORKTYPE, "2");
        // Both screens stay alive through the test, so the loops below can check each in turn and
        // the inspiration search can run after the product screen is closed.
        MyInspirationActivity inspirations = Robolectric.buildActivity(MyInspirationActivity.class, mine).setup().get();
        MyProductActivity screen = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        for (android.app.Activity page : new android.app.Activity[] {inspirations, screen}) {
            // one title bar, whose right button publishes; the search bar's button searches
            assertEquals(1, TestSteps.count(page.getWindow().getDecorView(), R.id.head_view_back));
            TextView publish = page.findViewById(R.id.head_view_commit);
            assertEquals("Publish", publish.getText().toString());
            // isShown alone would also pass for a view laid out with no width, so the width is
            // checked as well.
            assertTrue(publish.isShown() && publish.getWidth() > 0);
            assertEquals("Search", ((TextView) page.findViewById(R.id.tv_cancel)).getText().toString());
        }
        RecyclerView list = screen.findViewById(R.id.my_product_ry_food);
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The brand screen lists the same two works as the user's works tab.
        assertEquals(2, list.getAdapter().getItemCount());

        for (android.app.Activity page : new android.app.Activity[] {inspirations, screen}) {
            // the search panel covers the works under it
            TestSteps.tap(page.findViewById(R.id.my_product_search_view));
            View panel = page.findViewById(R.id.my_pro_serach_view);
            // The panel must be shown and have a fully opaque background, so the works beneath
            // cannot show through it.
            assertTrue(panel.isShown() && panel.getBackground() != null && panel.getBackground().getOpacity() == PixelFormat.OPAQUE);
        }
        EditText field = screen.findViewById(R.id.edit_text_search);
        // Robolectric does not track the window's focused view; the screen asks for it to hide the keyboard
        Shadows.shadowOf(screen).setCurrentFocus(field);
        // "Tomato soup" has 3 likes and one save
        java.util.Map<String, Object> save = new java.util.LinkedHashMap<>(java.util.Map.of("uid", "1002", "id", "31", "type", "1"));
        // The "1 favorite" label asserted below comes from this added save; it is removed right
        // after that check, so later searches see the list as before.
        server.list("collects").add(save);
        field.setText("soup");
        // tv_cancel, labelled "Search" as checked above, runs the search with the field's text.
        TestSteps.tap(screen.findViewById(R.id.tv_cancel));
        RecyclerView found = screen.findViewById(R.id.my_pro_serach_rv);
        TestSteps.waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        // getChildAt reads laid-out rows only, so the test waits until the result list has laid
        // out one.
        TestSteps.waitUntil(() -> found.getChildCount() > 0);
        assertEquals("1 favorite", ((TextView) found.getChildAt(0).findViewById(R.id.tv_works_collect)).getText().toString());
        server.list("collects").remove(save);
        // "caviar" matches no work, so the search shows the no-results tip, whose cover of the
        // list is checked next.
        field.setText("caviar");
        TestSteps.tap(screen.findViewById(R.id.tv_cancel));
        TestSteps.waitUntil(() -> screen.findViewById(R.id.re_no_data).isShown());
        noResultsCoverTheList(screen);

        // Back finishes the product screen; the inspiration screen stays for the rest of the test.
        TestSteps.tap(screen.findViewById(R.id.head_view_back));
        assertTrue(screen.isFinishing());

        // my inspirations' search lists the user's own inspiration whose title holds the keyword, and no work
        java.util.Map<String, Object> idea = new java.util.LinkedHashMap<>(java.util.Map.of("id", "39", "uid", "1001", "work_type", "2", "title", "Plum jelly idea", "pic", ""));
        // The record has uid "1001" and work_type "2", the owner and kind this search is expected
        // to return.
        server.list("works").add(idea);
        TestSteps.tap(inspirations.findViewById(R.id.my_product_search_view));
        EditText box = inspirations.findViewById(R.id.edit_text_search);
        Shadows.shadowOf(inspirations).setCurrentFocus(box);
        box.setText("plum");
        TestSteps.tap(inspirations.findViewById(R.id.tv_cancel));
        RecyclerView ideas = inspirations.findViewById(R.id.my_pro_serach_rv);
        TestSteps.waitUntil(() -> ideas.getChildCount() > 0);
        // Exactly one laid-out row: the added inspiration, whose title holds "plum".
        assertEquals(1, ideas.getChildCount());
        assertEquals("Plum jelly idea", ((TextView) ideas.getChildAt(0).findViewById(R.id.tv_works_title)).getText().toString());
        // "soup" matches the work "Tomato soup" but no inspiration, so the search must show the
        // no-results tip.
        box.setText("soup");
        TestSteps.tap(inspirations.findViewById(R.id.tv_cancel));
        TestSteps.waitUntil(() -> inspirations.findViewById(R.id.re_no_data).isShown());
        // The record is removed as soon as the tip shows; the checks after this only read what is
        // already on the screen.
        server.list("works").remove(idea);
        TestSteps.assertOnScreen(inspirations.findViewById(R.id.re_no_data));
        noResultsCoverTheList(inspirations);
        // a finger where the last keyword's work was opens nothing
        TestSteps.tap(ideas.getChildAt(0));
        // A null next intent means the tap started no screen, even though a row from the earlier
        // search may still sit under the tip.
        assertNull(TestSteps.nextActivity(inspirations));
    }

    /** The no-results tip lies over the whole result list, opaque. */
    private static void noResultsCoverTheList(android.app.Activity page) {
        // Only vertical extents are compared: the tip's top must be at or above the list's top and
        // its bottom at or below the list's bottom. For example, a tip at y 200 with height 900
        // covers a list at y 300 with height 600, since 200 ≤ 300 and 1100 ≥ 900. The tip's
        // background must also be opaque.
        View tip = page.findViewById(R.id.re_no_data);
        RecyclerView list = page.findViewById(R.id.my_pro_serach_rv);
        int[] at = new int[2];
        int[] under = new int[2];
        tip.getLocationInWindow(at);
        list.getLocationInWindow(under);
        assertTrue(tip.getBackground() != null && tip.getBackground().getOpacity() == PixelFormat.OPAQUE);
        assertTrue(at[1] <= under[1] && at[1] + tip.getHeight() >= under[1] + list.getHeight());
    }
}
