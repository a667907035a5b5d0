/*
 * Drives the search screen under Robolectric against one local stub server that is started once
 * for the whole class. Each test opens the screen through the app's "search" route, types a
 * keyword, fires the keyboard's search action, and then waits on the views or on the server's
 * request log. Helpers find tab pages among the fragment manager's fragments and find list rows by
 * title text. Tests that add records to the shared server, or swap one of its handlers, undo the
 * change in a finally block so later tests see the seeded data.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 37: route "search" opens the search page; a keyword finds the stand-in's work; an empty box searches nothing;
 * the content filters find the records of their kind.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Shared by every test. Records, handlers and the request log it holds persist from test to
     * test unless a test restores them.
     */
    private static StubServer server;

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the class means one request log, so tests compare against a log size they
        // recorded first rather than against an empty log.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        // JUnit runs this after the last test, even when tests have failed.
        server.stop();
    }

    /**
     * Resets the bus, clears the user's uid and token, and follows the "search" route. It then
     * checks that the started intent targets FindSearchActivity and builds that activity from the
     * same intent. A route that starts any other screen fails the assertion here instead of
     * failing later in the test.
     */
    private static FindSearchActivity openSearch() {
        // search pages that earlier tests left open stay subscribed to the bus and would search too: a new bus
        com.android.rxbus.RxBus.getInstance().reset();
        // MyApp.userInfo is static, so clearing both fields gives every search the same user
        // state, whatever earlier tests set.
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        AppNavigator.handleRoute("search", "", "", RuntimeEnvironment.getApplication());
        // Under Robolectric the route only queues the intent. This takes it off the queue, and the
        // activity is built by hand on the next lines.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FindSearchActivity.class.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start, resume and visible, so its fragments
        // and views exist on return.
        return Robolectric.buildActivity(FindSearchActivity.class, intent).setup().get();
    }

    /** Turns the search screen to its Works tab and gives that tab's page. */
    private static View worksTab(FindSearchActivity search) {
        ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Keeps the view of the last SearchWorksFragment found among the attached fragments. It is
        // null when there is no such fragment.
        View works = null;
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            works = f instanceof cn.com.brirovan.fragment.SearchWorksFragment ? f.getView() : works;
        }
        return works;
    }

    @After
    public void closeScreens() {
        // Runs after every test, whether it passed or failed.
        TestSteps.closeScreens();
    }

    @Test
    public void aKeywordFindsTheWork() throws Exception {
        FindSearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.myfollow_edit_serach);
        box.setText("Tomato");
        // Sending IME_ACTION_SEARCH to the box acts like pressing the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        // Polls until the work's title appears anywhere under the window's decor view.
        TestSteps.waitUntil(() -> MessagesTest.findText(root, "Tomato soup") != null);
        assertNotNull("the work is found", MessagesTest.findText(root, "Tomato soup"));
        // The flag is read with a default of true, so this passes only if the screen has stored
        // "searchHot" as false.
        assertFalse(cn.com.brirovan.util.CacheHelper.getBoolean(search, "searchHot", true));
    }

    @Test
    public void theAllTabsMoreOpensTheTabThatBearsItsName() throws Exception {
        FindSearchActivity search = openSearch();
        androidx.viewpager.widget.ViewPager pages = search.findViewById(R.id.view_pager);
        View all = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.com.brirovan.fragment.SearchAllFragment).findFirst().get().getView();
        // Each pair links a "view more" control on the All page to the string that titles the tab
        // it should open. For example, the users link goes with search_tab3.
        int[][] links = {{R.id.search_all_user_view_more, R.string.search_tab3}, {R.id.search_all_news_view_more, R.string.search_tab4}};
        for (int[] link : links) {
            all.findViewById(link[0]).performClick();
            // The condition never holds. The wait is used only to let queued work, such as the
            // page change, run before the check.
            TestSteps.waitUntil(() -> false);
            TextView title = MessagesTest.findText(search.findViewById(R.id.magic_indicator), search.getString(link[1]));
            // The title's index among its siblings in the indicator must equal the pager's page.
            // If the search_tab3 title is child 1, the pager must be on item 1.
            assertEquals(pages.getCurrentItem(), ((android.view.ViewGroup) title.getParent()).indexOfChild(title));
        }
    }

    @Test
    public void anEmptySearchAsksNothing() throws Exception {
        FindSearchActivity search = openSearch();
        // Lets the screen's own start-up requests finish first, so they are not counted as caused
        // by the blank search.
        TestSteps.waitUntil(() -> false);
        // Only requests logged after this index are blamed on the blank search.
        int before = server.requests.size();
        EditText box = search.findViewById(R.id.myfollow_edit_serach);
        // A box holding only spaces is expected to count as empty.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSteps.waitUntil(() -> false);
        // Copies the tail of the log so the checks below run on a fixed list of endpoint names.
        java.util.List<String> asked = new java.util.ArrayList<>(server.requests.subList(before, server.requests.size()));
        assertFalse(asked.contains("searchAll"));
        assertFalse(asked.contains("searchWorks"));
        assertFalse(asked.contains("search"));
    }
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contentIsFoundAndTheKeywordKeptInTheHistory() throws Exception {
        // Empties the stored history, so the only tag afterwards is the one this test's search
        // leaves.
        cn.com.brirovan.util.PrefUtils.putPref("search_history", "", RuntimeEnvironment.getApplication());
        // two articles with dates of their own, and two video news (no text of their own) with their plays and length
        java.util.List<java.util.Map<String, Object>> articles = java.util.List.of(article("8151", "Pea soup", "1700000000"),
                article("8152", "Leek soup", "1690000000"), video("8153", "Soup in a minute", "12", "95"),
                video("8154", "Soup for a crowd", "3", "3725"));
        // The four records join the server's news list, so every search in this test sees them.
        // The finally block removes them again.
        server.list("news").addAll(articles);
        // A comment on video 8153, so the video page opened below has a row to show.
        java.util.Map<String, Object> comment = java.util.Map.of("id", "98153", "news_id", "8153", "uid", "1002",
                "comment", "Quick and warm", "addtime", "1700000000", "reply", java.util.List.of());
        server.list("comments").add(comment);
        try {
            FindSearchActivity search = openSearch();
            EditText box = search.findViewById(R.id.myfollow_edit_serach);
            box.setText("soup");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            View root = search.getWindow().getDecorView();
            // "Winter soups" is not among the records added here, so its appearance shows the
            // server's own data matching "soup".
            TestSteps.waitUntil(() -> MessagesTest.findText(root, "Winter soups") != null);
            assertNotNull("the article is found", MessagesTest.findText(root, "Winter soups"));
            // each row shows its own article's date, on All and, after a finger on its tab, on Content
            androidx.recyclerview.widget.RecyclerView all = search.findViewById(R.id.search_all_news_view_list);
            // day() formats in the default time zone, the same conversion the rows are described
            // as using, so the expected string follows whatever zone the test runs in.
            assertEquals(day(1700000000L), timeOf(all, "Pea soup").getText().toString());
            assertEquals(day(1690000000L), timeOf(all, "Leek soup").getText().toString());
            // Ninety-five seconds is 1 min 35 s, written as 01:35.
            showsAsVideo(all, "Soup in a minute", "12", "01:35");
            // 3725 seconds is 3600 + 120 + 5, which is 1 h 2 min 5 s, written as 01:02:05.
            showsAsVideo(all, "Soup for a crowd", "3", "01:02:05");
            androidx.viewpager.widget.ViewPager pages = search.findViewById(R.id.view_pager);
            // Takes the Content page's list before its tab is chosen. The same view is then polled
            // once the pager reaches it.
            androidx.recyclerview.widget.RecyclerView content = search.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof cn.com.brirovan.fragment.SearchResultFragment).findFirst().get().getView()
                    .findViewById(R.id.recyclerview_search);
            // Tapping the tab title, rather than calling setCurrentItem, exercises the indicator's
            // own click handling.
            TestSteps.tap(MessagesTest.findText(search.findViewById(R.id.magic_indicator), search.getString(R.string.search_tab4)));
            TestSteps.waitUntil(() -> {
                // computeScroll advances the pager's scroller on each poll. Without it, the
                // animated scroll would not move under the test.
                pages.computeScroll();
                // The wait ends at page index 2, which is two page widths of scroll, and only once
                // the list has bound the Leek soup row.
                return pages.getScrollX() == 2 * pages.getWidth() && timeOf(content, "Leek soup") != null;
            });
            TestSteps.assertOnScreen(timeOf(content, "Pea soup"), timeOf(content, "Leek soup"));
            assertEquals(day(1700000000L), timeOf(content, "Pea soup").getText().toString());
            assertEquals(day(1690000000L), timeOf(content, "Leek soup").getText().toString());
            // a finger on an article row opens that article; on a video row, that video with its comments
            TestSteps.tap(rowOf(content, "Pea soup"));
            // Returns the intent that the tap asked to start.
            Intent opened = TestSteps.waitForNextActivity(search);
            assertEquals(NewsDeteilSecondActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("8151", opened.getStringExtra("newsId"));
            // Drags the Content list until the video row shows whole, then checks its label,
            // length and plays.
            showsAsVideo(content, "Soup in a minute", "12", "01:35");
            TestSteps.tap(rowOf(content, "Soup in a minute"));
            opened = TestSteps.waitForNextActivity(search);
            assertEquals(VideoNewsActivity.class.getName(), opened.getComponent().getClassName());
            // The video screen is built from the captured intent, so it loads news 8153 and its
            // comment from the server.
            VideoNewsActivity video = Robolectric.buildActivity(VideoNewsActivity.class, opened).setup().get();
            androidx.recyclerview.widget.RecyclerView comments = video.findViewById(R.id.xrecycler_view);
            TestSteps.waitUntil(() -> MessagesTest.findText(comments, "Quick and warm") != null);
            assertTrue(MessagesTest.findText(comments, "Quick and warm").isShown());
            showsAsVideo(content, "Soup for a crowd", "3", "01:02:05");
        } finally {
            // Runs even if an assertion above failed, so the shared news and comment lists go back
            // to their seeded state.
            server.list("news").removeAll(articles);
            server.list("comments").remove(comment);
        }

        // A fresh search screen should now show the keyword kept by the search above.
        FindSearchActivity again = openSearch();
        View history = again.findViewById(R.id.search_activity_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        // Records the log size so that only requests caused by the tag's click are checked.
        int before = server.requests.size();
        MessagesTest.findText(history, "soup").performClick();
        TestSteps.waitUntil(() -> server.requests.subList(before, server.requests.size()).contains("searchAll"));
        assertTrue("the tag searches again", server.requests.subList(before, server.requests.size()).contains("searchAll"));
        // Clicking the tag also puts its word back in the box.
        assertEquals("soup", ((EditText) again.findViewById(R.id.myfollow_edit_serach)).getText().toString());
        // Read with a default of false, so this passes only if "searchHIstory" was stored as true.
        assertTrue(cn.com.brirovan.util.CacheHelper.getBoolean(again, "searchHIstory", false));
    }

    /** An article of the store like the seed's 101 under an id, a title and an addtime (epoch seconds) of its own. */
    private static java.util.Map<String, Object> article(String id, String title, String addtime) {
        // Copying into a new LinkedHashMap leaves the seeded record 101 untouched while the copy
        // takes the new id, title and time.
        java.util.Map<String, Object> article = new java.util.LinkedHashMap<>(server.findBy("news", "id", "101"));
        article.put("id", id);
        article.put("title", title);
        article.put("addtime", addtime);
        return article;
    }

    /** A video news like the seed's 121 under an id, a title, its plays and its length in seconds. */
    private static java.util.Map<String, Object> video(String id, String title, String views, String seconds) {
        // Copies seeded video 121, so the seed keeps its own id, title, plays and length.
        java.util.Map<String, Object> video = new java.util.LinkedHashMap<>(server.findBy("news", "id", "121"));
        video.put("id", id);
        video.put("title", title);
        video.put("views", views);
        video.put("video_time", seconds);
        return video;
    }

    /**
     * Fails unless the list's row of the title, once a finger has dragged the list up until the row shows whole on the
     * screen, shows it as a video: the label, its length and its plays.
     */
    private static void showsAsVideo(androidx.recyclerview.widget.RecyclerView list, String title, String plays, String length) {
        // Makes at most eight drags, each a quarter of the root view's height. The negative
        // distance moves the list up. The loop stops as soon as the row shows whole.
        for (int i = 0; i < 8 && !wholeOnScreen(rowOf(list, title)); i++) {
            TestSteps.drag(list, -list.getRootView().getHeight() / 4);
        }
        // Looks the row up again after the drags, since the RecyclerView may have recycled the
        // earlier view for another item.
        View row = rowOf(list, title);
        TestSteps.assertOnScreen(row);
        String label = list.getContext().getString(R.string.new_itme_video);
        String words = ((TextView) row.findViewById(R.id.tv_content_title)).getText().toString();
        // The assertion message is the whole text, so a failure shows what the row actually says.
        assertTrue(words, words.startsWith(label) && words.endsWith(title));
        assertEquals(length, ((TextView) row.findViewById(R.id.tv_video_time)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_video_time).isShown());
        // For example, with plays "12" the text must begin with "12" followed by the play_num
        // string.
        assertTrue(timeOf(list, title).getText().toString().startsWith(plays + list.getContext().getString(R.string.play_num)));
    }

    /** Whether the row shows whole on the screen, below its top and above its bottom edge. */
    private static boolean wholeOnScreen(View row) {
        // For a null row, `at` stays {0, 0}, but the null check below already makes the result
        // false.
        int[] at = new int[2];
        if (row != null) {
            row.getLocationInWindow(at);
        }
        // A row at y = 800 with height 200 in a root 1000 high ends at 1000 and counts as whole.
        // With height 201 it would not.
        return row != null && row.isShown() && at[1] >= 0 && at[1] + row.getHeight() <= row.getRootView().getHeight();
    }

    /** The date of a moment as the search rows write it (DateUtil.formatDotDateFromString: yyyy.MM.dd, the phone's zone). */
    private static String day(long seconds) {
        // Date takes milliseconds, hence the × 1000. SimpleDateFormat uses the default zone and
        // locale.
        return new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(seconds * 1000));
    }

    /** The date of the list's row whose title holds the words, or null without such a row. */
    private static TextView timeOf(androidx.recyclerview.widget.RecyclerView list, String title) {
        View row = rowOf(list, title);
        // Returns null both when no row matches and when the row has no tv_content_time view.
        return row == null ? null : row.findViewById(R.id.tv_content_time);
    }

    /** The list's row whose title holds the words, or null without such a row. */
    private static View rowOf(androidx.recyclerview.widget.RecyclerView list, String title) {
        // Only rows currently attached as children are searched, so a row scrolled off the list is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView words = row.findViewById(R.id.tv_content_title);
            // Uses contains rather than equals, so a video row whose title carries a label before
            // the title still matches.
            if (words != null && words.getText().toString().contains(title)) {
                return row;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFoundTrialIsDatedOnTheContentTabByTheStartItsPageGives() throws Exception {
        FindSearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.myfollow_edit_serach);
        box.setText("pot");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        androidx.recyclerview.widget.RecyclerView content = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.com.brirovan.fragment.SearchResultFragment).findFirst().get().getView()
                .findViewById(R.id.recyclerview_search);
        androidx.viewpager.widget.ViewPager pages = search.findViewById(R.id.view_pager);
        // Taps the Content tab's title in the indicator to move the pager there.
        TestSteps.tap(MessagesTest.findText(search.findViewById(R.id.magic_indicator), search.getString(R.string.search_tab4)));
        TestSteps.waitUntil(() -> {
            pages.computeScroll();
            // Waits until the pager has scrolled two page widths and the trial row has been bound.
            return pages.getScrollX() == 2 * pages.getWidth() && timeOf(content, "Cast iron pot trial") != null;
        });
        TestSteps.assertOnScreen(timeOf(content, "Cast iron pot trial"));
        // Keeps the shown date before the tap opens the trial page.
        String shown = timeOf(content, "Cast iron pot trial").getText().toString();
        TestSteps.tap(rowOf(content, "Cast iron pot trial"));
        ProductTrialActivity page = Robolectric.buildActivity(ProductTrialActivity.class, TestSteps.waitForNextActivity(search)).setup().get();
        // trialBean is a private field of the page, read by reflection. It is polled until the
        // page has loaded it.
        TestSteps.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(page, "trialBean") != null);
        cn.com.brirovan.bean.trial.ProductTrialBean trial = org.robolectric.util.ReflectionHelpers.getField(page, "trialBean");
        // begin_time is parsed as epoch seconds. The list's date must equal that value formatted
        // as yyyy.MM.dd.
        assertEquals(day(Long.parseLong(trial.getBegin_time())), shown);
    }

    @Test
    public void theTrialEventsAndWikiFiltersFindTheirRecords() throws Exception {
        // Each case gives the filter's label, the keyword to search, and a title that filter must
        // list.
        String[][] cases = {{"Trial", "pot", "Cast iron pot trial"}, {"Events", "baking", "Baking week"}, {"Food wiki", "flour", "Flour"}};
        for (String[] filter : cases) {
            // A fresh screen per case, so a filter chosen in an earlier case does not carry over.
            FindSearchActivity search = openSearch();
            ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(2);
            // Keeps the view of the last SearchResultFragment among the attached fragments.
            View content = null;
            for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
                content = f instanceof cn.com.brirovan.fragment.SearchResultFragment ? f.getView() : content;
            }
            androidx.recyclerview.widget.RecyclerView list = content.findViewById(R.id.recyclerview_search);
            EditText box = search.findViewById(R.id.myfollow_edit_serach);
            box.setText(filter[1]);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waits for a "searchAllNews" request in the shared log and for the list to have an
            // adapter.
            TestSteps.waitUntil(() -> server.requests.contains("searchAllNews") && list.getAdapter() != null);
            // Kept by reference, so the wait below can tell when the filter has installed a
            // different adapter.
            Object unfiltered = list.getAdapter();

            MessagesTest.findText(content.findViewById(R.id.search_sort_menu), filter[0]).performClick();
            TestSteps.waitUntil(() -> {
                // Measures and lays out the list at exactly 1080 × 4000 px on every poll, so it
                // binds rows without a real screen pass.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                // Compares the adapters by identity: the filter must have replaced the adapter,
                // not only refilled it.
                return list.getAdapter() != unfiltered && MessagesTest.findText(list, filter[2]) != null;
            });
            assertNotNull("the " + filter[0] + " filter finds " + filter[2], MessagesTest.findText(list, filter[2]));
            // The no-data panel must stay hidden once the filter has results.
            assertEquals(View.GONE, content.findViewById(R.id.re_no_data).getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anEventWithoutAStartTimeIsFoundWithNoTime() throws Exception {
        // A copy of seeded activity 141 with an empty start time, so the seed keeps its own
        // fields.
        java.util.Map<String, Object> event = new java.util.LinkedHashMap<>(server.findBy("activities", "id", "141"));
        event.put("id", "8141");
        event.put("title", "Baking night");
        event.put("join_start_time", "");
        server.list("activities").add(event);
        try {
            FindSearchActivity search = openSearch();
            ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(2, false);
            androidx.recyclerview.widget.RecyclerView content = search.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof cn.com.brirovan.fragment.SearchResultFragment).findFirst().get().getView()
                    .findViewById(R.id.recyclerview_search);
            EditText box = search.findViewById(R.id.myfollow_edit_serach);
            box.setText("baking");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waits for both rows, so the blank time is compared with an event that does have one.
            TestSteps.waitUntil(() -> timeOf(content, "Baking night") != null && timeOf(content, "Baking week") != null);
            // An empty start time must show as empty text, not as a formatted date.
            assertEquals("", timeOf(content, "Baking night").getText().toString());
            // An event with a start time shows it behind the fixed prefix that this assertion
            // checks for.
            assertTrue(timeOf(content, "Baking week").getText().toString().startsWith("活动时间:"));
        } finally {
            server.list("activities").remove(event);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theNoResultsTipShowsAboveTheListAndASearchWithResultsHidesIt() throws Exception {
        FindSearchActivity search = openSearch();
        ((androidx.viewpager.widget.ViewPager) search.findViewById(R.id.view_pager)).setCurrentItem(2);
        View content = null;
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            content = f instanceof cn.com.brirovan.fragment.SearchResultFragment ? f.getView() : content;
        }
        // The tip text is checked for the keyword, so it shows which search found nothing.
        android.widget.TextView tip = content.findViewById(R.id.iv_no_data_tip1);
        View noData = content.findViewById(R.id.re_no_data);
        EditText box = search.findViewById(R.id.myfollow_edit_serach);
        box.setText("nothingatall");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the tip names the keyword, a sign that the empty answer has arrived.
        TestSteps.waitUntil(() -> tip.getText().toString().contains("nothingatall"));
        assertTrue(tip.isShown());
        // on the phone screen the tip lies above the list, not below it past the screen's bottom edge
        int[] tipAt = new int[2];
        int[] listAt = new int[2];
        tip.getLocationInWindow(tipAt);
        content.findViewById(R.id.srl).getLocationInWindow(listAt);
        // The tip has height, and its bottom lies at or above the top of the srl view.
        assertTrue(tip.getHeight() > 0 && tipAt[1] + tip.getHeight() <= listAt[1]);
        // The tip's bottom lies in the upper half of the window.
        assertTrue(tipAt[1] + tip.getHeight() <= search.getWindow().getDecorView().getHeight() / 2);
        // A keyword with results must hide the no-data panel again.
        box.setText("soup");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSteps.waitUntil(() -> noData.getVisibility() == View.GONE);
        assertFalse(tip.isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFailedWorksSearchTakesItsSearchingTipAway() throws Exception {
        // Keeps the current handler so the finally block can put it back.
        StubServer.Handler answer = server.handler("searchWorks");
        // Every "searchWorks" call now fails with CODE_BAD_PARAM.
        server.on("searchWorks", call -> {
            throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Search is resting");
        });
        try {
            FindSearchActivity search = openSearch();
            // Moves to the Works page, where the failure should show.
            View works = worksTab(search);
            View noData = works.findViewById(R.id.re_no_data);
            EditText box = search.findViewById(R.id.myfollow_edit_serach);
            box.setText("Tomato");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waits for the no-data panel to appear after the failed search.
            TestSteps.waitUntil(() -> noData.getVisibility() == View.VISIBLE);
            assertTrue(noData.isShown());
            assertFalse("the searching tip goes once the search has failed", works.findViewById(R.id.re_searching).isShown());
        } finally {
            server.on("searchWorks", answer);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theWorksTabListsTheWorksInTheOrderChosen() throws Exception {
        // saves and publishing times that give each order its own first work (likes: noodles 5, soup 3, bread 0)
        server.findBy("works", "id", "31").put("addtime", "1700000300");
        server.findBy("works", "id", "32").put("addtime", "1700000100");
        server.findBy("works", "id", "33").put("addtime", "1700000200");
        // Two saves of work 33 and one of 31 give "most collected" the order 33, 31, 32. With the
        // times above, "newest" gives 31 (…300), 33 (…200), 32 (…100).
        java.util.List<java.util.Map<String, Object>> saves = java.util.List.of(save("1002", "33"), save("1003", "33"), save("1002", "31"));
        server.list("collects").addAll(saves);
        try {
            FindSearchActivity search = openSearch();
            View works = worksTab(search);
            androidx.recyclerview.widget.RecyclerView list = works.findViewById(R.id.recyclerview_search);
            EditText box = search.findViewById(R.id.myfollow_edit_serach);
            // "a" occurs in all three titles, so the list holds every work.
            box.setText("a");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestSteps.waitUntil(() -> titles(list).size() == 3);
            // The order before any choice is made from the menu.
            assertEquals(java.util.List.of("Tomato soup", "Hand pulled noodles", "Plain bread"), titles(list));

            Object[][] orders = {{R.id.tv_most_like, java.util.List.of("Hand pulled noodles", "Tomato soup", "Plain bread")},
                    {R.id.tv_most_collect, java.util.List.of("Plain bread", "Tomato soup", "Hand pulled noodles")},
                    {R.id.tv_newest, java.util.List.of("Tomato soup", "Plain bread", "Hand pulled noodles")}};
            for (Object[] order : orders) {
                // The dropdown's first child opens a popup, and the order is chosen from the
                // latest popup window's content.
                TestSteps.tap(((android.view.ViewGroup) works.findViewById(R.id.dropdown_menu)).getChildAt(0));
                TestSteps.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                        .findViewById((Integer) order[0]));
                // Polls until the list shows the titles in the order chosen.
                TestSteps.waitUntil(() -> order[1].equals(titles(list)));
                assertEquals(order[1], titles(list));
            }
        } finally {
            // Removes the added saves. The changed addtime values on works 31–33 are not restored
            // here.
            server.list("collects").removeAll(saves);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWorkFoundAfterOneWithMoreCuisinesShowsOnlyItsOwnCuisine() throws Exception {
        // the soup is of three cuisines, the bread of one
        StubServer.Handler answer = server.handler("searchAll");
        // Wraps the saved handler: its answer is kept, and only the cuisines of each food row are
        // overwritten.
        server.on("searchAll", call -> {
            @SuppressWarnings("unchecked")
            java.util.Map<String, Object> out = (java.util.Map<String, Object>) answer.handle(call);
            for (Object food : (java.util.List<?>) out.get("foods")) {
                @SuppressWarnings("unchecked")
                java.util.Map<String, Object> row = (java.util.Map<String, Object>) food;
                // Work 31, the soup, gets three cuisines; every other food gets one.
                row.put("cuisines", "31".equals(row.get("id")) ? java.util.List.of("Sichuan", "Hunan", "Cantonese") : java.util.List.of("Baking"));
            }
            return out;
        });
        try {
            FindSearchActivity search = openSearch();
            androidx.recyclerview.widget.RecyclerView foods = search.findViewById(R.id.search_all_food_list);
            EditText box = search.findViewById(R.id.myfollow_edit_serach);
            box.setText("Tomato");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestSteps.waitUntil(() -> java.util.List.of("Tomato soup").equals(titles(foods)));
            // The soup's row shows its third cuisine slot.
            assertTrue(foods.getChildAt(0).findViewById(R.id.tv_cuisine3).isShown());
            box.setText("bread");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestSteps.waitUntil(() -> java.util.List.of("Plain bread").equals(titles(foods)));
            // The bread row may reuse the view that showed the soup, so its second and third slots
            // must be hidden, not left over from the soup.
            View bread = foods.getChildAt(0);
            // A cuisine shows with a leading "#".
            assertEquals("#Baking", ((TextView) bread.findViewById(R.id.tv_cuisine1)).getText().toString());
            assertFalse(bread.findViewById(R.id.tv_cuisine2).isShown());
            assertFalse(bread.findViewById(R.id.tv_cuisine3).isShown());
        } finally {
            server.on("searchAll", answer);
        }
    }

    private static java.util.Map<String, Object> save(String uid, String work) {
        // Map.of is immutable, so the save is returned as a mutable LinkedHashMap copy of a uid, a
        // work id under "id" and type "1".
        return new java.util.LinkedHashMap<>(java.util.Map.of("uid", uid, "id", work, "type", "1"));
    }

    /** The titles of the works the list shows, top down. */
    private static java.util.List<String> titles(androidx.recyclerview.widget.RecyclerView list) {
        // Covers only the attached rows, top down. Each row must have a tv_works_title view.
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_works_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void theInspirationSearchBoxOpensTheSearchWithTheHotWord() throws Exception {
        // Opens the main screen and switches to the rb_2 tab.
        MainActivity main = TestSteps.openMain();
        main.findViewById(R.id.rb_2).performClick();
        // A one-element array lets the lambda keep the view it found for the checks after the
        // wait.
        android.widget.TextView[] hint = new android.widget.TextView[1];
        TestSteps.waitUntil(() -> (hint[0] = main.findViewById(R.id.id_inspiration_search_hint_tv)) != null
                && hint[0].getText().length() > 0);
        // The hint is expected to name the most liked work.
        assertEquals("the most liked work names the hot word", "Hand pulled noodles", hint[0].getText().toString());
        hint[0].performClick();
        // Returns the intent that the hint's click started.
        Intent intent = TestSteps.nextActivity(main);
        assertEquals(FindSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The hot word travels to the search screen as the "keyword" extra.
        assertEquals("Hand pulled noodles", intent.getStringExtra("keyword"));
    }
}
