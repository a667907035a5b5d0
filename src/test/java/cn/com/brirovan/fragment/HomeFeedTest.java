/*
 * Drives MainActivity's home feed, and the chef-first page it links to, against a StubServer
 * started once for the class, checking what the cards show and what the server records. homeList
 * waits for the HomeFragment list to have items, and row scrolls a position into view and idles
 * the main looper until it is bound. rowOf finds the first row of an adapter view type, and
 * voteCard and findOption build on it to locate a vote option by its label. Several tests add
 * works or collects and remove them at the end, some in finally blocks. The ScreensThrewNothing
 * rule wraps each test, and closeScreens runs after it.
 */
package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import org.robolectric.annotation.GraphicsMode;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.ChefFirstFoodActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.adapter.NewHomeFragmentAdapter;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 4, the home feed (tab 0): MainActivity shows the feed from "index" (and caches it in MMKV config), each card
 * kind of NewHomeFragmentAdapter from the stand-in's store (today's pick with each kind of card the store holds, the
 * newest works newest first); a logged-in user votes on a vote card and the stand-in stores the vote; a logged-out
 * tap on an option leads to login.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * One server for the whole class, so records a test adds or changes are seen by the tests
     * after it.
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

    /** The home tab's feed list, once it shows the feed. */
    private static RecyclerView homeList(MainActivity main) throws InterruptedException {
        // A one-element array lets the lambda hand the list back, because a captured local must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            // Rescans the fragments on every poll, because HomeFragment and its view may appear
            // only after setup returns.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.home_v3p0_refresh_recycle_view);
                }
            }
            // Finishes only once the list has an adapter holding at least one item; a feed that is
            // still loading keeps the poll going.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** The feed's row at a position, scrolled into view and bound. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestSteps.waitUntil(() -> {
            // Scrolling alone does not bind the holder, so idling the main looper runs the pending
            // layout, and this repeats until the holder exists.
            list.scrollToPosition(position);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return (row[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return row[0];
    }

    /** The first row of a view type (NewHomeFragmentAdapter.TYPE_*). */
    private static RecyclerView.ViewHolder rowOf(RecyclerView list, int type) throws InterruptedException {
        // Scans view types from position 0 and returns the first match, scrolled into view. It
        // returns null when the feed has no row of that type, and the callers' casts then pass
        // that null on.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                return row(list, i);
            }
        }
        return null;
    }

    /** The vote card (the feed's first vote row). */
    private static NewHomeFragmentAdapter.VoteSelectViewHolder voteCard(RecyclerView list) throws InterruptedException {
        // The cast relies on TYPE_VOTE_SELECT rows binding a VoteSelectViewHolder; a feed with no
        // vote row makes this return null.
        return (NewHomeFragmentAdapter.VoteSelectViewHolder) rowOf(list, NewHomeFragmentAdapter.TYPE_VOTE_SELECT);
    }

    private static View findOption(RecyclerView list, String name) throws InterruptedException {
        // The options are the children of the vote card's result layout. Matching is on exact
        // label text, and null means no option has that name.
        ViewGroup options = voteCard(list).getResultLayout();
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.vote_select_item_tv_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void feedShowsAndAVoteIsStored() throws Exception {
        // Logs in as 1001 so the vote is stored rather than leading to login, as it does in the
        // last test.
        TestSteps.logIn(server, "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        assertNotNull(list);
        assertEquals("Which soup warms you most?", voteCard(list).getTitleText().getText().toString());
        // The feed is cached under apiHomeV3p0Data, and finding the vote title there shows that
        // the cache holds the feed that was shown.
        assertTrue(CacheHelper.getString(RuntimeEnvironment.getApplication(), "apiHomeV3p0Data", "").contains("Which soup"));

        View option = findOption(list, "Bone broth");
        assertNotNull(option);
        TestSteps.tap(option);
        // Waits for the stored cast and for the option to read "100 %", which it does once this
        // single cast is the only vote on the card.
        TestSteps.waitUntil(() -> !server.list("home_vote_casts").isEmpty()
                && "100 %".equals(((TextView) option.findViewById(R.id.vote_select_item_tv_count)).getText().toString()));
        assertEquals(1, server.list("home_vote_casts").size());
        // The cast stores the option's id, "912", not its label.
        assertEquals("912", server.list("home_vote_casts").get(0).get("vote_option_id"));
        assertEquals("100 %", ((TextView) option.findViewById(R.id.vote_select_item_tv_count)).getText().toString());
    }

    /**
     * Runs with native graphics on a fixed 411 by 891 dp screen, the height that each card is
     * measured against below.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedShowsEveryCardKind() throws Exception {
        TestSteps.logIn(server, "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        Set<Class<?>> kinds = new HashSet<>();
        // Visits every position through row, so each holder class is bound at least once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(list, i);
            // A set keeps each holder class once, however many rows share it.
            kinds.add(row.getClass());
            // each card, its pictures at their size, fits within one phone screen (but today's pick, all the day's cards)
            assertTrue(row.getClass().getSimpleName(), row instanceof NewHomeFragmentAdapter.RecommendViewHolder
                    || row.itemView.getHeight() <= main.getResources().getDisplayMetrics().heightPixels);
        }
        // containsAll is not equality: the feed may hold further kinds, but each of these fourteen
        // must appear.
        assertTrue(kinds.containsAll(Arrays.asList(NewHomeFragmentAdapter.RecommendCarouselViewHolder.class,
                NewHomeFragmentAdapter.RecommendViewHolder.class, NewHomeFragmentAdapter.FirstFoodViewHolder.class,
                NewHomeFragmentAdapter.ThemeContentViewHolder.class, NewHomeFragmentAdapter.ThemeTopicViewHolder.class,
                NewHomeFragmentAdapter.BrandViewHolder.class, NewHomeFragmentAdapter.NewestFoodViewHolder.class,
                NewHomeFragmentAdapter.TopListViewHolder.class, NewHomeFragmentAdapter.Ad1ViewHolder.class,
                NewHomeFragmentAdapter.Ad2ViewHolder.class, NewHomeFragmentAdapter.Ad3ViewHolder.class,
                NewHomeFragmentAdapter.Ad4ViewHolder.class, NewHomeFragmentAdapter.VoteSelectViewHolder.class,
                NewHomeFragmentAdapter.VoteEvaluateViewHolder.class)));
        // today's pick: the date, the works and a tag, an article, a wiki entry, a chef, a live show and a brand
        RecyclerView today = ((NewHomeFragmentAdapter.RecommendViewHolder) rowOf(list, NewHomeFragmentAdapter.TYPE_TODAY_RECOMMEND))
                .getRecommendRecycler();
        // Collects the inner view types of today's pick, which must include 1 and 3 through 9 and
        // may include others.
        Set<Integer> cards = new HashSet<>();
        for (int i = 0; i < today.getAdapter().getItemCount(); i++) {
            cards.add(today.getAdapter().getItemViewType(i));
        }
        assertTrue(String.valueOf(cards), cards.containsAll(Arrays.asList(1, 3, 4, 5, 6, 7, 8, 9)));
        // the theme album: the first tag with its works as cards
        NewHomeFragmentAdapter.ThemeContentViewHolder album =
                (NewHomeFragmentAdapter.ThemeContentViewHolder) rowOf(list, NewHomeFragmentAdapter.TYPE_THEME_CONTENT);
        // The album shows the first tag, "Soup", and its first work, "Tomato soup", in its first
        // card.
        assertEquals("Soup", album.getTitleText().getText().toString());
        assertEquals("Tomato soup", ((TextView) album.getContentRecycler().getChildAt(0)
                .findViewById(R.id.recommend_food_text_foodTitle)).getText().toString());
        // a finger on a top cook (the avatar beside the name, rank, role and company) opens the cook's page
        RecyclerView cooks = ((NewHomeFragmentAdapter.TopListViewHolder) rowOf(list, NewHomeFragmentAdapter.TYPE_TOP_LIST)).getTopRecycler();
        // Drains the Intents the feed has already started, so that waitForNextActivity returns
        // only the one this tap starts.
        while (TestSteps.nextActivity(main) != null) {
            // what the feed started before
        }
        TestSteps.tap(cooks.getChildAt(0).findViewById(R.id.top_list_parent));
        Intent cook = TestSteps.waitForNextActivity(main);
        // The cook's page is hosted in BaseFragmentActivity, so only the component class is
        // checked, not the fragment it shows.
        assertEquals(BaseFragmentActivity.class.getName(), cook.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theNewestCardShowsTheLatestWorkFirst() throws Exception {
        // The new work has no addtime and is added before MainActivity starts, and it is expected
        // first in the newest card.
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("id", "170");
        work.put("uid", "1001");
        work.put("title", "Fresh pea soup");
        work.put("pic", server.baseUrl() + "img/work170.png");
        server.list("works").add(work);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        RecyclerView newest = ((NewHomeFragmentAdapter.NewestFoodViewHolder) rowOf(list, NewHomeFragmentAdapter.TYPE_NEWEST_FOOD))
                .getFoodRecycler();
        TestSteps.waitUntil(() -> newest.getChildCount() > 0 && "Fresh pea soup".equals(
                ((TextView) newest.getChildAt(0).findViewById(R.id.newest_food_item_img_title)).getText().toString()));
        assertEquals("Fresh pea soup", ((TextView) newest.getChildAt(0).findViewById(R.id.newest_food_item_img_title)).getText().toString());
        // a finger on the work opens it
        TestSteps.tap(newest.getChildAt(0).findViewById(R.id.new_food_parent));
        // The opened Intent carries the work's id as its foodId extra.
        assertEquals("170", TestSteps.waitForNextActivity(main).getStringExtra("foodId"));
        server.list("works").remove(work);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chefFirstCardsShowTheWorksSavesAndDate() throws Exception {
        // Plain bread (the newest work) saved once, and a wiki entry of the same id saved once
        server.list("collects").add(new LinkedHashMap<>(Map.of("uid", "1002", "id", "33", "type", "1")));
        // The type 13 collect shares id 33 but must not count as a save of the work: the card
        // shows 1, not 2.
        server.list("collects").add(new LinkedHashMap<>(Map.of("uid", "1002", "id", "33", "type", "13")));
        // User 1003 has no collect yet, so the tap below adds the second save.
        TestSteps.logIn(server, "1003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        // getMoreLayout opens the chef-first page. Its Intent is kept and built twice below, once
        // for a first visit and once for a later one.
        TestSteps.tap(((NewHomeFragmentAdapter.FirstFoodViewHolder) rowOf(list, NewHomeFragmentAdapter.TYPE_FIRST_FOOD)).getMoreLayout());
        Intent intent = TestSteps.waitForNextActivity(main);
        // the card shows its author's picture (a new one, that no screen loaded before)
        server.findBy("users", "uid", "1001").put("headpic", server.baseUrl() + "img/maple-new.png");
        View card = chefFirstCard(intent);
        assertEquals("Plain bread", ((TextView) card.findViewById(R.id.chef_first_item_food_name_tv)).getText().toString());
        // server.requests is matched here against the image path alone, without the base URL.
        TestSteps.waitUntil(() -> server.requests.contains("img/maple-new.png"));
        assertTrue(server.requests.contains("img/maple-new.png"));
        // the date header holds the work's own date
        Date added = new Date(1700000300 * 1000L);
        // Year and day use the default locale, while the month is an English abbreviation, so each
        // field is checked with its own format.
        assertEquals(new SimpleDateFormat("yyyy").format(added), ((TextView) card.findViewById(R.id.chef_first_item_start_year_tv)).getText().toString());
        assertEquals(new SimpleDateFormat("MMM", Locale.ENGLISH).format(added), ((TextView) card.findViewById(R.id.chef_first_item_start_ymonth_tv)).getText().toString());
        assertEquals(new SimpleDateFormat("d").format(added), ((TextView) card.findViewById(R.id.chef_first_item_day_tx)).getText().toString());
        // the work's saves; a finger on the mark saves it, one more
        TextView count = card.findViewById(R.id.chef_first_item_count_tv);
        assertEquals("1", count.getText().toString());
        // The count rises to 2 immediately, before the server stores anything, and the wait below
        // then looks for the record of 1003 and work 33.
        TestSteps.tap(card.findViewById(R.id.chef_first_zan));
        assertEquals("2", count.getText().toString());
        TestSteps.waitUntil(() -> server.list("collects").stream().anyMatch(c -> "1003".equals(c.get("uid")) && "33".equals(c.get("id"))));
        // a later visit shows it saved, with its two saves
        TextView again = chefFirstCard(intent).findViewById(R.id.chef_first_item_count_tv);
        assertEquals("2", again.getText().toString());
        // On the later visit the count is drawn in color_FF1E1E, because the current user has now
        // saved the work.
        assertEquals(ContextCompat.getColor(main, R.color.color_FF1E1E), again.getCurrentTextColor());
        // Restores the author's seeded headpic for the tests that follow.
        server.findBy("users", "uid", "1001").put("headpic", server.baseUrl() + "img/avatar1.png");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void chefFirstMonthPickedInTheDirectoryLoadsOnce() throws Exception {
        // a work of June 2024, the newest month; the seed's works are of November 2023
        Map<String, Object> june = new LinkedHashMap<>(Map.of("id", "171", "uid", "1001", "title", "Early June salad", "addtime", "1718020800"));
        server.list("works").add(june);
        // try/finally removes the June work even when an assertion fails, so later tests see only
        // the seed's months.
        try {
            ChefFirstFoodActivity chef = chefFirstPage();
            RecyclerView cards = chef.findViewById(R.id.chef_first_data_recycler);
            SmartRefreshLayout refresh = chef.findViewById(R.id.chef_first_data_layout);
            // the cards moved up, the title bar shows; a finger on its calendar opens the month directory
            TestSteps.drag(cards, -600);
            TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
            assertTrue(chef.findViewById(R.id.chef_first_header_rl).getAlpha() > 0);
            DrawerLayout drawer = chef.findViewById(R.id.chef_first_drawerLayout);
            TestSteps.tap(chef.findViewById(R.id.chef_first_list_img));
            // the drawer slides in as frames are drawn
            TestSteps.waitUntil(() -> {
                // Each poll calls computeScroll to step the drawer's settle animation, then checks
                // whether the right drawer is open.
                drawer.computeScroll();
                return drawer.isDrawerOpen(Gravity.RIGHT);
            });
            // a finger on November 2023
            ListView months = chef.findViewById(R.id.chef_first_directory_list);
            // Keeps the last month whose item string starts with 2023/11/, and stays -1 when no
            // month matches.
            int at = -1;
            for (int i = 0; i < months.getAdapter().getCount(); i++) {
                if (String.valueOf(months.getAdapter().getItem(i)).startsWith("2023/11/")) {
                    at = i;
                }
            }
            // ListView children cover only the visible rows, so subtracting the first visible
            // position turns the adapter index into a child index.
            View november = months.getChildAt(at - months.getFirstVisiblePosition());
            assertEquals("Nov", ((TextView) november.findViewById(R.id.chef_first_list_item_tv)).getText().toString());
            // Counts chef_first requests before the tap, so that a single new request can be told
            // apart from the load that opened the page.
            long asked = TestSteps.asked(server, "chef_first");
            TestSteps.tap(november.findViewById(R.id.chef_first_list_item_rl));
            // Waits until the drawer has closed, the refresh has settled, a new chef_first request
            // has arrived and the list holds cards.
            TestSteps.waitUntil(() -> {
                drawer.computeScroll();
                return !drawer.isDrawerVisible(Gravity.RIGHT) && refresh.getState() == RefreshState.None
                        && TestSteps.asked(server, "chef_first") > asked && cards.getAdapter().getItemCount() > 0;
            });
            // Advances the main looper two seconds, so any delayed second load would already have
            // run before requests are counted.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
            // that month's works, each once, newest first; the stand-in asked for the month once
            assertEquals(Arrays.asList("Plain bread", "Hand pulled noodles", "Tomato soup"), titles(cards));
            // Exactly one request more than before the tap.
            assertEquals(asked + 1, TestSteps.asked(server, "chef_first"));
        } finally {
            server.list("works").remove(june);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void chefFirstCardsPageByMonth() throws Exception {
        // two works of June 2024, stored older first; the seed's works are of November 2023
        Map<String, Object> early = new LinkedHashMap<>(Map.of("id", "171", "uid", "1001", "title", "Early June salad", "addtime", "1718020800"));
        Map<String, Object> late = new LinkedHashMap<>(Map.of("id", "172", "uid", "1002", "title", "Late June tart", "addtime", "1718884800"));
        // Both June works are stored older first, so the newest-first order below comes from the
        // page's own sort.
        server.list("works").addAll(Arrays.asList(early, late));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSteps.tap(((NewHomeFragmentAdapter.FirstFoodViewHolder) rowOf(homeList(main), NewHomeFragmentAdapter.TYPE_FIRST_FOOD)).getMoreLayout());
            ChefFirstFoodActivity chef = Robolectric.buildActivity(ChefFirstFoodActivity.class, TestSteps.waitForNextActivity(main)).setup().get();
            RecyclerView cards = chef.findViewById(R.id.chef_first_data_recycler);
            // the newest month's cards only, newest first
            TestSteps.waitUntil(() -> cards.getAdapter().getItemCount() > 0);
            assertEquals(Arrays.asList("Late June tart", "Early June salad"), titles(cards));
            // loading more brings the nearest older month that holds works, below them
            ((SmartRefreshLayout) chef.findViewById(R.id.chef_first_data_layout)).autoLoadMore();
            TestSteps.waitUntil(() -> cards.getAdapter().getItemCount() > 2);
            // June's two cards stay on top and November's three follow them.
            assertEquals(Arrays.asList("Late June tart", "Early June salad", "Plain bread", "Hand pulled noodles", "Tomato soup"), titles(cards));
        } finally {
            server.list("works").removeAll(Arrays.asList(early, late));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void chefFirstHeaderScrollsAwayAfterAPullAtTheNewestMonth() throws Exception {
        Map<String, Object> june = new LinkedHashMap<>(Map.of("id", "171", "uid", "1001", "title", "Early June salad", "addtime", "1718020800",
                "pic", server.baseUrl() + "img/work171.png"));
        server.list("works").add(june);
        try {
            ChefFirstFoodActivity chef = chefFirstPage();
            RecyclerView cards = chef.findViewById(R.id.chef_first_data_recycler);
            View appBar = chef.findViewById(R.id.chef_first_appbar);
            // as it opens, before any pull: the expanded header, 316 dp, shows the newest work's picture with the back arrow on it
            ImageView picture = chef.findViewById(R.id.chef_first_headerPic_img);
            // Drawables from the same resource share a ConstantState, so comparing by reference
            // tells the loaded picture from the placeholder.
            Drawable.ConstantState placeholder = chef.getDrawable(R.drawable.layout_image_placeholder).getConstantState();
            BooleanSupplier shown = () -> picture.isShown() && picture.getDrawable() != null
                    && picture.getDrawable().getConstantState() != placeholder;
            TestSteps.waitUntil(shown);
            assertTrue("the header picture is loaded", shown.getAsBoolean());
            assertTrue(server.requests.contains("img/work171.png"));
            // 316 dp at the xxhdpi density of 3 is 948 px.
            assertEquals(Math.round(316 * chef.getResources().getDisplayMetrics().density), appBar.getHeight());
            assertEquals(appBar.getHeight(), picture.getHeight());
            assertEquals(appBar.getWidth(), picture.getWidth());
            Rect onPicture = new Rect(), back = new Rect();
            picture.getGlobalVisibleRect(onPicture);
            View arrow = chef.findViewById(R.id.chef_first_back_img);
            // getGlobalVisibleRect returns false when the arrow is fully clipped, and a non-empty
            // rect inside the picture's rect shows the arrow drawn over the picture.
            assertTrue(arrow.isShown() && arrow.getGlobalVisibleRect(back) && !back.isEmpty());
            assertTrue("the back arrow " + back + " lies on the picture " + onPicture, onPicture.contains(back));
            // a pull at the newest month: the header picture fills the header's whole height
            TestSteps.drag(cards, 1200);
            assertEquals(appBar.getHeight(), chef.findViewById(R.id.chef_first_headerPic_img).getHeight());
            // with the older month below, a finger moving the cards up moves the whole header off the screen
            ((SmartRefreshLayout) chef.findViewById(R.id.chef_first_data_layout)).autoLoadMore();
            TestSteps.waitUntil(() -> cards.getAdapter().getItemCount() > 1);
            // The upward drag comes after more cards have loaded, so the list has room to push the
            // app bar away.
            TestSteps.drag(cards, -1200);
            int[] at = new int[2];
            appBar.getLocationInWindow(at);
            // at[1] is the bar's top in window coordinates. Top plus height at or below 0 leaves
            // none of it on screen; for example, a top of -948 with a height of 948 gives 0.
            assertTrue("the header keeps " + (at[1] + appBar.getHeight()) + " px on the screen", at[1] + appBar.getHeight() <= 0);
        } finally {
            server.list("works").remove(june);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chefFirstTitleBarShowsBackApartFromTheTitle() throws Exception {
        ChefFirstFoodActivity chef = chefFirstPage();
        // the cards moved up, the title bar shows: Back, then the title
        TestSteps.drag(chef.findViewById(R.id.chef_first_data_recycler), -600);
        View bar = chef.findViewById(R.id.chef_first_header_rl);
        assertTrue(bar.isShown() && bar.getAlpha() > 0);
        TextView title = chef.findViewById(R.id.head_view_title);
        assertEquals("First dish of the chef", title.getText().toString());
        // Passes the back text and the title to standApart so that the two are checked against
        // each other.
        TestSteps.standApart(chef.findViewById(R.id.head_view_back_t), title);
    }

    /** The chef-first page, opened from the home feed's card, once it shows its cards. */
    private static ChefFirstFoodActivity chefFirstPage() throws InterruptedException {
        // Builds the feed, taps the first-food card's more layout, and then builds
        // ChefFirstFoodActivity from the Intent that the tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSteps.tap(((NewHomeFragmentAdapter.FirstFoodViewHolder) rowOf(homeList(main), NewHomeFragmentAdapter.TYPE_FIRST_FOOD)).getMoreLayout());
        ChefFirstFoodActivity chef = Robolectric.buildActivity(ChefFirstFoodActivity.class, TestSteps.waitForNextActivity(main)).setup().get();
        RecyclerView cards = chef.findViewById(R.id.chef_first_data_recycler);
        // Returns only once the cards adapter has items, so callers can drag the list and read its
        // rows straight away.
        TestSteps.waitUntil(() -> cards.getAdapter().getItemCount() > 0);
        return chef;
    }

    /** The titles the chef-first cards show, top to bottom. */
    private static List<String> titles(RecyclerView cards) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        // Goes through row so each position is scrolled into view and bound, because an off-screen
        // card has no holder to read.
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(cards, i).itemView.findViewById(R.id.chef_first_item_food_name_tv)).getText().toString());
        }
        return titles;
    }

    /** The first card of the chef-first page the intent opens, once shown. */
    private static View chefFirstCard(Intent intent) throws InterruptedException {
        // Builds a new activity from the same Intent on every call, so a second call loads the
        // page afresh.
        ChefFirstFoodActivity chef = Robolectric.buildActivity(ChefFirstFoodActivity.class, intent).setup().get();
        RecyclerView cards = chef.findViewById(R.id.chef_first_data_recycler);
        // Waits on laid-out children rather than on the adapter count, because the first child
        // view is what gets returned.
        TestSteps.waitUntil(() -> cards.getChildCount() > 0);
        return cards.getChildAt(0);
    }

    @Test
    public void loggedOutVoteLeadsToLogin() throws Exception {
        // logIn with null leaves no user logged in.
        TestSteps.logIn(server, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        // Takes the cast count before the tap; it must be unchanged afterwards, so a logged-out
        // tap stores nothing.
        int before = server.list("home_vote_casts").size();
        findOption(list, "Bone broth").performClick();
        // The next started activity must be LoginActivity, matched by its class name string.
        assertEquals("cn.com.brirovan.activity.LoginActivity", TestSteps.waitForNextActivity(main).getComponent().getClassName());
        assertEquals(before, server.list("home_vote_casts").size());
    }
}
