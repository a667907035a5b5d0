package cn.com.brirovan.community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.CommentDetialActivity;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.LabelCollectActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.community.activity.DiscoverNewFriendActivity;
import cn.com.brirovan.community.activity.FoldListActivity;
import cn.com.brirovan.community.activity.NewestWorksActivity;
import cn.com.brirovan.community.adapter.RecommendedAdapter;
import cn.com.brirovan.fragment.CenterFragment;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.TextSpanUtils;
import server.StubServer;

/**
 * Job 8, the community feed: the newest works (opened from the home feed's "Newest" card) page through the stand-in's
 * works: ten a page under a date header, the next page on load-more, the "ending" footer after the last page. The
 * community tab's following feed shows the works of the users one follows (those one liked shown liked), or its empty
 * area when one follows nobody; each card shows its two latest comments, and its "Say something" box posts one to the top of
 * them; a followed user's likes come first, folded into one card; logged out, it shows the log-in prompt with the
 * suggested users below it; its square shows the hot subjects and the first page of works, each card with its two latest
 * comments and a "Say something" box that takes a new one. A work's card in either shows the work's description (its
 * #subjects coloured) under its title, or none and no gap without one.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    private static StubServer server;

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
        // 12 more works of one day, so that the store holds two pages
        for (int i = 0; i < 12; i++) {
            Map<String, Object> work = new LinkedHashMap<>();
            work.put("id", String.valueOf(500 + i));
            work.put("uid", "1002");
            work.put("title", "Dumplings " + i);
            work.put("pic", server.baseUrl() + "img/work" + i + ".png");
            work.put("addtime", String.valueOf(1700000000 + 60 * i));
            server.list("works").add(work);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void newestWorksPageThroughTheStore() throws Exception {
        int works = server.list("works").size();
        NewestWorksActivity newest = Robolectric.buildActivity(NewestWorksActivity.class).setup().get();
        RecyclerView list = newest.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = newest.findViewById(R.id.refreshLayout);
        // page 1: a date header and ten works
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(11, list.getAdapter().getItemCount());

        refresh.autoLoadMore();
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 11);
        int shown = list.getAdapter().getItemCount();
        // all works of one day: one header
        assertEquals(works + 1, shown);

        // past the last page: the ending footer
        TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > shown);
        assertEquals(shown + 1, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void squaresRowDividerIsAThinLineThatCoversNoWords() throws Exception {
        TestSteps.logIn(server, "1001");
        MainActivity main = TestSteps.openMain();
        RecyclerView square = openSquare(main, 1);
        // the divider is drawn from a row's bottom down its drawable's height, over the top of the next row
        int line = main.getDrawable(R.drawable.rlv_divider).getIntrinsicHeight();
        assertTrue(line > 0 && line <= Math.round(main.getResources().getDisplayMetrics().density));
        // the next row's first words (the "Recommended" title, else the author line) lie below it
        View row = square.getChildAt(1);
        TextView words = row.findViewById(R.id.tv_concentration_title).isShown() ? row.findViewById(R.id.tv_concentration_title) : row.findViewById(R.id.tv_publish_user_name);
        int[] at = new int[2];
        int[] list = new int[2];
        words.getLocationInWindow(at);
        square.getLocationInWindow(list);
        assertTrue(at[1] - list[1] + words.getBaseline() + words.getPaint().ascent() >= square.getChildAt(0).getBottom() + line);
    }

    /** Opens the community tab (tab 2) of the main screen; returns the following feed's view once it has loaded. */
    private static View followingFeed(MainActivity main, int shownId, int hiddenId) throws InterruptedException {
        long asked = java.util.List.copyOf(server.requests).stream().filter("getAttentionData"::equals).count();
        main.findViewById(R.id.rb_3).performClick();
        View[] feed = new View[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment) {
                    for (Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (child instanceof CommunityAttentionFragment && child.getView() != null) {
                            feed[0] = child.getView();
                        }
                    }
                }
            }
            return feed[0] != null && feed[0].findViewById(shownId).getVisibility() == View.VISIBLE
                    && feed[0].findViewById(hiddenId).getVisibility() == View.GONE
                    && java.util.List.copyOf(server.requests).stream().filter("getAttentionData"::equals).count() > asked;
        });
        return feed[0];
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followingFeedShowsTheWorksOfFollowedUsers() throws Exception {
        TestSteps.logIn(server, "1001");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", "1001");
        follow.put("follow_user_id", "1002");
        server.list("follows").add(follow);
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("uid", "1001");
        like.put("id", "511");
        like.put("type", "1");
        server.list("likes").add(like);
        Map<String, Object> comment = new LinkedHashMap<>(Map.of("id", "901", "food_id", "511", "uid", "1001", "comment", "Nice", "addtime", "1700000700"));
        server.list("comments").add(comment);
        // a work with a description, published just before 511, so its card is the second
        Map<String, Object> described = new LinkedHashMap<>(Map.of("id", "8561", "uid", "1002", "title", "Smoked trout",
                "content", "Trout, juniper berries, alder chips #Smoked", "addtime", "1700000650"));
        server.list("works").add(server.list("works").indexOf(server.findBy("works", "id", "511")), described);
        try {
            MainActivity main = TestSteps.openMain();
            View feed = followingFeed(main, R.id.rlv_attention, R.id.ll_empty_area);
            RecyclerView list = feed.findViewById(R.id.rlv_attention);
            TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                    && list.findViewHolderForAdapterPosition(1) != null);
            // the "discover friends" header and the first ten of 1002's fourteen works, the newest (liked) first
            assertEquals(11, list.getAdapter().getItemCount());
            assertEquals("Discover friends", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_desc1)).getText().toString());
            ImageView praise = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_attention_praise_icon);
            assertEquals(R.mipmap.icon_praise_selected, Shadows.shadowOf(praise.getDrawable()).getCreatedFromResId());
            // a work's like area holds its icon and count, so it has a size to tap
            View praiseArea = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_praise_area);
            assertTrue(praiseArea.getWidth() > 0 && praiseArea.getHeight() > 0);
            // the author's header is one row of avatars, so a finger on the work's middle opens the work
            View work = list.findViewHolderForAdapterPosition(1).itemView;
            assertTrue(work.getHeight() < list.getHeight());
            // its header shows who published it: the author's avatar alone, and name
            assertEquals("River Chef", ((android.widget.TextView) work.findViewById(R.id.tv_publish_user_name)).getText().toString());
            assertTrue(work.findViewById(R.id.cl1).isShown());
            assertFalse(work.findViewById(R.id.cl2).isShown());
            // the work's own time and the comments stored for it
            assertEquals(cn.com.brirovan.util.TimeFormatUtils.formatRelativeTime(1700000660 * 1000L),
                    ((TextView) work.findViewById(R.id.tv_publish_time)).getText().toString());
            assertEquals("1", ((TextView) work.findViewById(R.id.tv_attention_comment_count)).getText().toString());
            // the pull-to-refresh finishes before the row takes a finger
            SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh_attention);
            TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
            TestSteps.tap(work);
            Intent open = TestSteps.waitForNextActivity(main);
            assertEquals(FoodDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("511", open.getStringExtra("foodId"));
            // 8561's card shows its description, 511's (without one) none
            showsItsDescription(main, list, 2, "8561", 1);
        } finally {
            server.list("follows").remove(follow);
            server.list("likes").remove(like);
            server.list("comments").remove(comment);
            server.list("works").remove(described);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void likesListsTheWorksAUserLikedWithoutCommentBlocks() throws Exception {
        TestSteps.logIn(server, "1001");
        // Stone Kitchen liked three works of others: a soup with two comments, then a trout with a description, then rice;
        // its own work it did not like
        Map<String, Object> soup = new LinkedHashMap<>(Map.of("id", "8541", "uid", "1002", "title", "Noodle soup", "addtime", "1700001000"));
        Map<String, Object> trout = new LinkedHashMap<>(Map.of("id", "8542", "uid", "1002", "title", "Smoked trout",
                "content", "Trout, juniper berries, alder chips #Smoked", "addtime", "1700001060"));
        Map<String, Object> rice = new LinkedHashMap<>(Map.of("id", "8543", "uid", "1001", "title", "Plain rice", "addtime", "1700001120"));
        Map<String, Object> own = new LinkedHashMap<>(Map.of("id", "8544", "uid", "1003", "title", "Miso broth", "addtime", "1700001180"));
        Map<String, Object> first = new LinkedHashMap<>(Map.of("id", "98541", "food_id", "8541", "uid", "1002", "comment", "Looks rich", "addtime", "1700001100"));
        Map<String, Object> second = new LinkedHashMap<>(Map.of("id", "98542", "food_id", "8541", "uid", "1001", "comment", "Made it", "addtime", "1700001160"));
        java.util.List<Map<String, Object>> likes = new java.util.ArrayList<>();
        for (String id : new String[]{"8541", "8542", "8543"}) {
            likes.add(new LinkedHashMap<>(Map.of("uid", "1003", "id", id, "type", "1")));
        }
        server.list("works").addAll(java.util.List.of(soup, trout, rice, own));
        server.list("comments").addAll(java.util.List.of(first, second));
        server.list("likes").addAll(likes);
        try {
            // the route a following card of a user's likes takes from the main screen
            MainActivity main = TestSteps.openMain();
            AppNavigator.handleRoute("user_action_list", "1003", "", main);
            FoldListActivity fold = likesOf(TestSteps.nextActivity(main), "1003", 3);
            RecyclerView list = fold.findViewById(R.id.recyclerView);
            TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
            // the three liked works, newest like first, and not its own
            assertEquals("Plain rice", words(list, 0, R.id.tv_publish_content_title));
            assertEquals("Smoked trout", words(list, 1, R.id.tv_publish_content_title));
            assertEquals("Noodle soup", words(list, 2, R.id.tv_publish_content_title));
            // no card shows comments, "Say something" or the comment icon and count
            for (int position = 0; position < 3; position++) {
                View card = list.findViewHolderForAdapterPosition(position).itemView;
                for (int id : new int[]{R.id.ll_comment1, R.id.ll_comment2, R.id.tv_what_say_something, R.id.iv_attention_comment_icon, R.id.tv_attention_comment_count}) {
                    assertFalse(fold.getResources().getResourceEntryName(id) + " shows", card.findViewById(id).isShown());
                }
            }
            // the trout's description shows under its title, its #subject coloured as on other screens, a finger on it opens
            // the work; the rice has none, and no gap
            showsItsDescription(fold, list, 1, "8542", 0);
            View card = list.findViewHolderForAdapterPosition(1).itemView;
            // a finger on the header opens River Chef's page, on the title the work
            TestSteps.tap(card.findViewById(R.id.myrl_top_header));
            Intent user = TestSteps.waitForNextActivity(fold);
            assertEquals(BaseFragmentActivity.class.getName(), user.getComponent().getClassName());
            assertEquals(CenterFragment.class.getName(), user.getStringExtra("fragment_name"));
            assertEquals("1002", user.getBundleExtra("extra_data").getString("uid"));
            TestSteps.tap(card.findViewById(R.id.tv_publish_content_title));
            Intent open = TestSteps.waitForNextActivity(fold);
            assertEquals(FoodDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("8542", open.getStringExtra("foodId"));
        } finally {
            server.list("works").removeAll(java.util.List.of(soup, trout, rice, own));
            server.list("comments").removeAll(java.util.List.of(first, second));
            server.list("likes").removeAll(likes);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followingCardsShowTheirLatestCommentsAndTakeANewOne() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        TestSteps.logIn(server, "1001");
        // Stone Kitchen, followed, has a work without comments and a newer one with three
        Map<String, Object> follow = new LinkedHashMap<>(Map.of("uid", "1001", "follow_user_id", "1003"));
        Map<String, Object> quiet = new LinkedHashMap<>(Map.of("id", "8531", "uid", "1003", "title", "Plain rice", "addtime", "1700001000"));
        Map<String, Object> talked = new LinkedHashMap<>(Map.of("id", "8532", "uid", "1003", "title", "Noodle soup", "addtime", "1700001060"));
        Map<String, Object> first = new LinkedHashMap<>(Map.of("id", "98531", "food_id", "8532", "uid", "1002", "comment", "Looks rich", "addtime", "1700001100"));
        Map<String, Object> second = new LinkedHashMap<>(Map.of("id", "98532", "food_id", "8532", "uid", "1003", "comment", "Thanks", "addtime", "1700001160"));
        Map<String, Object> third = new LinkedHashMap<>(Map.of("id", "98533", "food_id", "8532", "uid", "1002", "comment", "Made it", "addtime", "1700001220"));
        server.list("follows").add(follow);
        server.list("works").add(quiet);
        server.list("works").add(talked);
        server.list("comments").addAll(java.util.List.of(first, second, third));
        try {
            // the square seen first, on a main screen since closed
            openSquare(TestSteps.openMain(), 0);
            TestSteps.closeScreens();
            MainActivity main = TestSteps.openMain();
            RecyclerView list = followingFeed(main, R.id.rlv_attention, R.id.ll_empty_area).findViewById(R.id.rlv_attention);
            TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
            View card = list.findViewHolderForAdapterPosition(1).itemView;
            View bare = list.findViewHolderForAdapterPosition(2).itemView;
            // the work with comments shows its two latest, newest first; the one without, only "Say something"
            assertEquals("Noodle soup", words(list, 1, R.id.tv_publish_content_title));
            assertEquals("River Chef：Made it", words(list, 1, R.id.tv_comment1_pulisher));
            assertEquals("Stone Kitchen：Thanks", words(list, 1, R.id.tv_comment2_pulisher));
            assertEquals("3", words(list, 1, R.id.tv_attention_comment_count));
            TestSteps.assertOnScreen(card.findViewById(R.id.tv_comment1_pulisher), card.findViewById(R.id.tv_comment2_pulisher),
                    card.findViewById(R.id.tv_what_say_something));
            assertEquals("Plain rice", words(list, 2, R.id.tv_publish_content_title));
            assertFalse(bare.findViewById(R.id.ll_comment1).isShown());
            assertFalse(bare.findViewById(R.id.ll_comment2).isShown());
            TestSteps.assertOnScreen(bare.findViewById(R.id.tv_what_say_something));
            // the feed settled, "Say something" takes a comment to the top of the card and refuses a blank one
            SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh_attention);
            TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
            sayOnTheFirstCard(list, "8532", "Lovely broth", "River Chef：Made it", "getAttentionData");
            card = list.findViewHolderForAdapterPosition(1).itemView;
            // the card's comment icon opens the work's comment page
            TestSteps.tap(card.findViewById(R.id.iv_attention_comment_icon));
            Intent open = TestSteps.waitForNextActivity(main);
            assertEquals(CommentDetialActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("8532", open.getStringExtra("foodId"));
        } finally {
            server.list("follows").remove(follow);
            server.list("works").removeAll(java.util.List.of(quiet, talked));
            server.list("comments").removeAll(java.util.List.of(first, second, third));
            server.list("comments").remove(server.findBy("comments", "comment", "Lovely broth"));
        }
    }

    @Test
    public void loggedOutFeedShowsThePromptAndTheUsersBelowIt() throws Exception {
        TestSteps.logIn(server, null);
        MainActivity main = TestSteps.openMain();
        main.findViewById(R.id.rb_3).performClick();
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment) {
                    for (Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (child instanceof CommunityAttentionFragment && child.getView() != null) {
                            list[0] = child.getView().findViewById(R.id.rlv_attention);
                        }
                    }
                }
            }
            return list[0] != null && list[0].getAdapter() instanceof RecommendedAdapter && list[0].getChildCount() > 1;
        });
        // the log-in prompt row, and the first suggested user beside it on the screen
        assertNotNull(list[0].findViewHolderForAdapterPosition(1));
        // the suggested user's avatar keeps the 62dp its header is named for
        View avatar = list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cimg_header);
        assertEquals(Math.round(62 * avatar.getResources().getDisplayMetrics().density), avatar.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followingFeedFoldsAFollowedUsersLikesIntoOneCard() throws Exception {
        TestSteps.logIn(server, "1001");
        // seven works: River Chef liked the first three, Stone Kitchen the first six; Customer Service, followed too, none
        java.util.List<Map<String, Object>> works = new java.util.ArrayList<>(), likes = new java.util.ArrayList<>(), follows = new java.util.ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            works.add(new LinkedHashMap<>(Map.of("id", "857" + i, "uid", "1001", "title", "Liked " + i, "pic", server.baseUrl() + "img/like" + i + ".png")));
            for (String uid : i <= 3 ? java.util.List.of("1002", "1003") : i <= 6 ? java.util.List.of("1003") : java.util.List.<String>of()) {
                likes.add(new LinkedHashMap<>(Map.of("uid", uid, "id", "857" + i, "type", "1")));
            }
        }
        for (String uid : java.util.List.of("1002", "1003", "65120")) {
            follows.add(new LinkedHashMap<>(Map.of("uid", "1001", "follow_user_id", uid)));
        }
        Map<String, Object> more = new LinkedHashMap<>(Map.of("uid", "1002", "id", "8577", "type", "1"));
        server.list("works").addAll(works);
        server.list("likes").addAll(likes);
        server.list("follows").addAll(follows);
        try {
            MainActivity main = TestSteps.openMain();
            RecyclerView list = followingFeed(main, R.id.rlv_attention, R.id.ll_empty_area).findViewById(R.id.rlv_attention);
            SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh_attention);
            TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null && refresh.getState() == RefreshState.None);
            // "Discover friends", a card for each of the two who liked works, then River Chef's ten newest works
            assertEquals(13, list.getAdapter().getItemCount());
            View card = list.findViewHolderForAdapterPosition(1).itemView;
            RecyclerView three = card.findViewById(R.id.rlv_publish_content_pic);
            assertEquals("River Chef", words(list, 1, R.id.tv_publish_user_name));
            assertEquals("liked 3 works", words(list, 1, R.id.tv_publish_action_name));
            // the name and the words stand apart, the like icon (loaded in place of the placeholder) shown between them
            TextView name = card.findViewById(R.id.tv_publish_user_name), action = card.findViewById(R.id.tv_publish_action_name);
            ImageView icon = card.findViewById(R.id.iv_publish_content_type);
            android.graphics.drawable.Drawable.ConstantState placeholder = main.getDrawable(R.drawable.layout_image_placeholder).getConstantState();
            java.util.function.BooleanSupplier loaded = () -> icon.isShown() && icon.getDrawable() != null && icon.getDrawable().getConstantState() != placeholder;
            TestSteps.waitUntil(loaded);
            assertTrue("the like icon is loaded", loaded.getAsBoolean());
            TestSteps.assertOnScreen(icon);
            TestSteps.standApart(name, action);
            assertTrue("the icon stands between the name and the words", name.getRight() <= icon.getLeft() && icon.getRight() <= action.getLeft());
            assertEquals(3, three.getChildCount());
            for (int i = 0; i < 3; i++) {
                TestSteps.assertOnScreen(three.getChildAt(i).findViewById(R.id.iv_content_pic));
                assertFalse(three.getChildAt(i).findViewById(R.id.iv_more_point).isShown());
            }
            // a finger on the first picture opens the work liked last; on the card, River Chef's likes
            TestSteps.tap(three.getChildAt(0).findViewById(R.id.rl_parent));
            Intent open = TestSteps.waitForNextActivity(main);
            assertEquals(FoodDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("8573", open.getStringExtra("foodId"));
            TestSteps.tap(card.findViewById(R.id.tv_publish_time));
            RecyclerView liked = likesOf(TestSteps.waitForNextActivity(main), "1002", 3).findViewById(R.id.recyclerView);
            assertEquals("Liked 3", words(liked, 0, R.id.tv_publish_content_title));
            // Stone Kitchen's six: five pictures, the fifth marked "more", a finger there opens Stone Kitchen's likes
            RecyclerView six = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlv_publish_content_pic);
            assertEquals("Stone Kitchen", words(list, 2, R.id.tv_publish_user_name));
            assertEquals(5, six.getChildCount());
            TestSteps.assertOnScreen(six.getChildAt(4).findViewById(R.id.iv_more_point));
            TestSteps.tap(six.getChildAt(4).findViewById(R.id.rl_parent));
            likesOf(TestSteps.waitForNextActivity(main), "1003", 6);
            // River Chef likes one more work; a finger pulls the feed down and the card shows four
            server.list("likes").add(more);
            TestSteps.drag(list, list.getHeight() / 2);
            TestSteps.waitUntil(() -> "liked 4 works".equals(words(list, 1, R.id.tv_publish_action_name)) && refresh.getState() == RefreshState.None);
            assertEquals("liked 4 works", words(list, 1, R.id.tv_publish_action_name));
            assertEquals(4, ((RecyclerView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlv_publish_content_pic)).getChildCount());
            TestSteps.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_publish_time));
            RecyclerView four = likesOf(TestSteps.waitForNextActivity(main), "1002", 4).findViewById(R.id.recyclerView);
            assertEquals("Liked 7", words(four, 0, R.id.tv_publish_content_title));
        } finally {
            server.list("works").removeAll(works);
            server.list("likes").removeAll(likes);
            server.list("likes").remove(more);
            server.list("follows").removeAll(follows);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void followingNobodyShowsTheEmptyArea() throws Exception {
        TestSteps.logIn(server, "1003");
        MainActivity main = TestSteps.openMain();
        View feed = followingFeed(main, R.id.ll_empty_area, R.id.rlv_attention);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ll_empty_area).getVisibility());
        assertEquals(View.GONE, feed.findViewById(R.id.rlv_attention).getVisibility());
        // the one "Discover people" button a finger finds opens the page that suggests people
        assertEquals(1, TestSteps.count(feed, R.id.tv_not_normal_status_btn));
        TextView discover = feed.findViewById(R.id.tv_not_normal_status_btn);
        assertEquals(main.getString(R.string.find_people), discover.getText().toString());
        SmartRefreshLayout refresh = feed.findViewById(R.id.smart_refresh_attention);
        TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
        TestSteps.tap(discover);
        assertEquals(DiscoverNewFriendActivity.class.getName(), TestSteps.waitForNextActivity(main).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void discoverBannerStandsAboveTheFollowingList() throws Exception {
        TestSteps.logIn(server, "1001");
        java.util.List<Map<String, Object>> follows = new java.util.ArrayList<>();
        for (String uid : new String[] {"1002", "1003", "65120", "8801", "8802", "8803", "8804"}) {
            follows.add(new LinkedHashMap<>(Map.of("uid", "1001", "follow_user_id", uid)));
        }
        // three followed: the list opens with "Discover friends"; the banner stands above it
        server.list("follows").addAll(follows.subList(0, 3));
        try {
            MainActivity main = TestSteps.openMain();
            View feed = followingFeed(main, R.id.rlv_attention, R.id.ll_empty_area);
            RecyclerView list = feed.findViewById(R.id.rlv_attention);
            SmartRefreshLayout refresh = feed.findViewById(R.id.smart_refresh_attention);
            View banner = feed.findViewById(R.id.attention_not_normal);
            TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None && list.findViewHolderForAdapterPosition(0) != null);
            standsAbove(banner, list);
            TestSteps.tap(banner.findViewById(R.id.tv_not_normal_status_btn));
            assertEquals(DiscoverNewFriendActivity.class.getName(), TestSteps.waitForNextActivity(main).getComponent().getClassName());
            // seven followed: the list opens with a work, whose title a finger reaches below the banner
            server.list("follows").addAll(follows.subList(3, 7));
            TestSteps.pullsOnce(list, refresh, server, "getAttentionData");
            TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish_content_title) != null);
            standsAbove(banner, list);
            TestSteps.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish_content_title));
            Intent open = TestSteps.waitForNextActivity(main);
            assertEquals(FoodDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("511", open.getStringExtra("foodId"));
            TestSteps.tap(banner.findViewById(R.id.iv_close_more_friend));
            assertEquals(View.GONE, banner.getVisibility());
        } finally {
            server.list("follows").removeAll(follows);
        }
    }

    /** Fails unless the banner's icon and "Discover people" show, all of it above the list's rows. */
    private static void standsAbove(View banner, RecyclerView list) {
        TestSteps.assertOnScreen(banner.findViewById(R.id.iv_close_more_friend), banner.findViewById(R.id.tv_not_normal_status_btn));
        int[] at = new int[2], rows = new int[2];
        banner.getLocationInWindow(at);
        list.getChildAt(0).getLocationInWindow(rows);
        assertTrue(at[1] + banner.getHeight() <= rows[1]);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void squareShowsSubjectsAndAPageOfWorks() throws Exception {
        // the newest work has a description, the one before it (511) none
        Map<String, Object> described = new LinkedHashMap<>(Map.of("id", "8562", "uid", "1003", "title", "Smoked trout",
                "content", "Trout, juniper berries, alder chips #Smoked", "addtime", "1700001000"));
        server.list("works").add(described);
        try {
            TestSteps.logIn(server, "1001");
            MainActivity main = TestSteps.openMain();
            RecyclerView square = openSquare(main, 2);
            View row = square.findViewHolderForAdapterPosition(0).itemView;
            RecyclerView subjects = row.findViewById(R.id.rlv_hot_theme);
            TestSteps.waitUntil(() -> subjects.getChildCount() > 0);
            // the hot subjects' header row and the first ten works
            assertEquals(11, square.getAdapter().getItemCount());
            // the header row shows its title, More and its subjects, and nothing below them
            assertEquals("Hot subjects", ((TextView) row.findViewById(R.id.tv_hot_theme_title)).getText().toString());
            TestSteps.assertOnScreen(row.findViewById(R.id.tv_hot_theme_title), row.findViewById(R.id.ll_hot_theme_more), subjects,
                    subjects.getChildAt(0).findViewById(R.id.tv_hot_theme_name));
            assertFalse(row.findViewById(R.id.tv_what_say_something).isShown());
            int[] at = new int[2];
            int[] list = new int[2];
            subjects.getLocationInWindow(list);
            row.getLocationInWindow(at);
            assertEquals(at[1] + row.getHeight(), list[1] + subjects.getHeight());
            showsItsDescription(main, square, 1, "8562", 2);
        } finally {
            server.list("works").remove(described);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followingAndSquareLoadEveryPageByFinger() throws Exception {
        TestSteps.logIn(server, "1001");
        // Stone Kitchen, followed, publishes 35 works: four pages of Following, and more of the Square
        Map<String, Object> follow = new LinkedHashMap<>(Map.of("uid", "1001", "follow_user_id", "1003"));
        java.util.List<Map<String, Object>> works = new java.util.ArrayList<>();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < 35; i++) {
            works.add(new LinkedHashMap<>(Map.of("id", String.valueOf(8700 + i), "uid", "1003", "title", "Page work " + i, "addtime", String.valueOf(1700002000 + 60 * i))));
            titles.add("Page work " + i);
        }
        server.list("follows").add(follow);
        server.list("works").addAll(works);
        try {
            MainActivity main = TestSteps.openMain();
            RecyclerView following = followingFeed(main, R.id.rlv_attention, R.id.ll_empty_area).findViewById(R.id.rlv_attention);
            // "Discover friends" and the 35 works
            pagesByFinger(following, main.findViewById(R.id.smart_refresh_attention), "getAttentionData", 1 + 35, titles);
            // the hot subjects' row and every stored work
            RecyclerView square = openSquare(main, 1);
            pagesByFinger(square, main.findViewById(R.id.smart_refresh_square), "getCommunitySquare", 1 + server.list("works").size(), titles);
        } finally {
            server.list("follows").remove(follow);
            server.list("works").removeAll(works);
        }
    }

    /**
     * By finger on a feed's list: a pull down moves the feed's own header alone and asks for the feed once; each drag
     * on past the end brings the next page until the list holds all its rows, each of the given works in one of them.
     */
    private static void pagesByFinger(RecyclerView list, SmartRefreshLayout refresh, String feed, int rows, java.util.List<String> titles) throws InterruptedException {
        TestSteps.pullsOnce(list, refresh, server, feed);
        TestSteps.pagesByFinger(list, server, feed, rows);
        // row by row below the header row, each work once
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int position = 1; position < rows; position++) {
            int row = position;
            list.scrollToPosition(row);
            TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
            shown.add(words(list, row, R.id.tv_publish_content_title));
        }
        for (String title : titles) {
            assertEquals(title, 1, java.util.Collections.frequency(shown, title));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void squareCardsShowTheirLatestCommentsAndTakeANewOne() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        // the square's newest two: 9601 with three comments, then 9602 with none
        Map<String, Object> bare = new LinkedHashMap<>(Map.of("id", "9602", "uid", "1003", "title", "Plain rice", "addtime", "1700001000"));
        Map<String, Object> commented = new LinkedHashMap<>(Map.of("id", "9601", "uid", "1002", "title", "Garlic noodles", "addtime", "1700001100"));
        server.list("works").add(bare);
        server.list("works").add(commented);
        server.list("comments").add(new LinkedHashMap<>(Map.of("id", "9611", "food_id", "9601", "uid", "1003", "comment", "Looks good", "addtime", "1700001200")));
        server.list("comments").add(new LinkedHashMap<>(Map.of("id", "9612", "food_id", "9601", "uid", "1001", "comment", "Saving this", "addtime", "1700001300")));
        server.list("comments").add(new LinkedHashMap<>(Map.of("id", "9613", "food_id", "9601", "uid", "1002", "comment", "Added chili", "addtime", "1700001400")));
        try {
            TestSteps.logIn(server, "1001");
            MainActivity main = TestSteps.openMain();
            RecyclerView list = openSquare(main, 2);
            assertEquals("Garlic noodles", words(list, 1, R.id.tv_publish_content_title));
            assertEquals("Plain rice", words(list, 2, R.id.tv_publish_content_title));
            // the two latest comments, newest first; the work without comments shows only "Say something"
            View card = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("River Chef：Added chili", words(list, 1, R.id.tv_comment1_pulisher));
            assertEquals("Maple Cook：Saving this", words(list, 1, R.id.tv_comment2_pulisher));
            TestSteps.assertOnScreen(card.findViewById(R.id.tv_comment1_pulisher), card.findViewById(R.id.tv_comment2_pulisher),
                    card.findViewById(R.id.tv_what_say_something));
            View bareCard = list.findViewHolderForAdapterPosition(2).itemView;
            assertFalse(bareCard.findViewById(R.id.ll_comment1).isShown());
            assertFalse(bareCard.findViewById(R.id.ll_comment2).isShown());
            assertTrue(bareCard.findViewById(R.id.tv_what_say_something).isShown());
            assertEquals("3", words(list, 1, R.id.tv_attention_comment_count));
            // "Say something" takes a comment to the top of the card and refuses a blank one
            sayOnTheFirstCard(list, "9601", "Made it tonight", "River Chef：Added chili", "getCommunitySquare");
            card = list.findViewHolderForAdapterPosition(1).itemView;
            // the card's comment icon opens the work's comment page
            TestSteps.tap(card.findViewById(R.id.ll_comment_area));
            Intent open = TestSteps.waitForNextActivity(main);
            assertEquals(CommentDetialActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("9601", open.getStringExtra("foodId"));
            assertEquals("1002", open.getStringExtra("userUid"));
        } finally {
            server.list("works").remove(bare);
            server.list("works").remove(commented);
            server.list("comments").removeIf(c -> "9601".equals(String.valueOf(c.get("food_id"))));
        }
    }

    /** Opens the Square by finger on a main screen; waits until the pager has slid it fully in, its row at a position is laid out and it rests. */
    private static RecyclerView openSquare(MainActivity main, int position) throws InterruptedException {
        main.findViewById(R.id.rb_3).performClick();
        TestSteps.waitUntil(() -> main.findViewById(R.id.rl_community_square) != null);
        TestSteps.tap(main.findViewById(R.id.rl_community_square));
        RecyclerView[] square = new RecyclerView[1];
        // the pager slides the square onto the screen as frames are drawn
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vp_community);
        int[] at = new int[2];
        TestSteps.waitUntil(() -> {
            pager.computeScroll();
            square[0] = main.findViewById(R.id.rlv_square);
            if (square[0] != null) {
                square[0].getLocationInWindow(at);
            }
            return square[0] != null && at[0] == 0 && square[0].findViewHolderForAdapterPosition(position) != null
                    && ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh_square)).getState() == RefreshState.None;
        });
        return square[0];
    }

    /**
     * By finger on the card at position 1 of a feed: "Say something" opens the comment box, and the comment sent is
     * stored under the work and tops the card's comments (the latest before it second) with the count from 3 to 4, the
     * feed not asked for again; a blank comment is refused and sends nothing.
     */
    private static void sayOnTheFirstCard(RecyclerView list, String work, String comment, String second, String feed) throws InterruptedException {
        int mark = server.requests.size();
        PopupWindow before = CommentDialogHelper.Companion.getPopupWindow();
        TestSteps.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_what_say_something));
        assertTrue(CommentDialogHelper.Companion.getPopupWindow() != before && CommentDialogHelper.Companion.isPopupShowing());
        TestSteps.sendComment(comment);
        TestSteps.waitUntil(() -> ("Maple Cook：" + comment).equals(words(list, 1, R.id.tv_comment1_pulisher)));
        assertEquals(second, words(list, 1, R.id.tv_comment2_pulisher));
        assertEquals("4", words(list, 1, R.id.tv_attention_comment_count));
        Map<String, Object> stored = server.findBy("comments", "comment", comment);
        assertEquals(work, stored.get("food_id"));
        assertEquals("1001", stored.get("uid"));
        assertFalse(server.requests.subList(mark, server.requests.size()).contains(feed));
        int blank = server.requests.size();
        TestSteps.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_what_say_something));
        TestSteps.sendComment("   ");
        TestSteps.waitUntil(() -> "Please enter a comment".equals(TestSteps.toastText()));
        assertFalse(server.requests.subList(blank, server.requests.size()).contains("postComment"));
        assertEquals("4", words(list, 1, R.id.tv_attention_comment_count));
        TestSteps.tap(CommentDialogHelper.Companion.getPopupWindow().getContentView().findViewById(R.id.btn_cancel));
    }

    /**
     * The card at a position of a feed shows its work's description under its title, the #subject coloured as the work's
     * own page colours it, and a finger on it opens the work; the card at another position, of a work without one, goes
     * from its title straight to the row below, with no space for a description.
     */
    private static void showsItsDescription(android.app.Activity screen, RecyclerView list, int position, String work, int bare) throws InterruptedException {
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(Math.max(position, bare)) != null);
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        TextView description = card.findViewById(R.id.tv_publish_content_desc);
        TestSteps.assertOnScreen(description);
        String words = "Trout, juniper berries, alder chips #Smoked";
        assertEquals(words, description.getText().toString());
        assertTrue(top(description) >= bottom((View) card.findViewById(R.id.tv_publish_content_title).getParent()));
        Spanned shown = (Spanned) description.getText();
        ForegroundColorSpan[] colour = shown.getSpans(0, words.length(), ForegroundColorSpan.class);
        ForegroundColorSpan page = TextSpanUtils.linkHashtags(words, null, null).getSpans(0, words.length(), ForegroundColorSpan.class)[0];
        assertEquals(1, colour.length);
        assertEquals(words.indexOf("#Smoked"), shown.getSpanStart(colour[0]));
        assertEquals(words.length(), shown.getSpanEnd(colour[0]));
        assertEquals(page.getForegroundColor(), colour[0].getForegroundColor());
        View plain = list.findViewHolderForAdapterPosition(bare).itemView;
        assertEquals(bottom((View) plain.findViewById(R.id.tv_publish_content_title).getParent()),
                top((View) plain.findViewById(R.id.tv_publish_time).getParent()));
        TestSteps.tap(description);
        Intent open = TestSteps.waitForNextActivity(screen);
        assertEquals(FoodDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(work, open.getStringExtra("foodId"));
    }

    /** A view's top and bottom on the screen, in px. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** The "Likes" page opened for a user, once it lists that many works. */
    private static FoldListActivity likesOf(Intent open, String uid, int works) throws InterruptedException {
        assertEquals(FoldListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(uid, open.getStringExtra("uid"));
        FoldListActivity fold = Robolectric.buildActivity(FoldListActivity.class, open).setup().get();
        assertEquals("Likes", ((TextView) fold.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = fold.findViewById(R.id.recyclerView);
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() == works && list.findViewHolderForAdapterPosition(0) != null);
        return fold;
    }

    /** The words a row of the list shows in the view with the given id; null while the row is not laid out. */
    private static String words(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void squareSubjectShowsItsTagPagesParticipants() throws Exception {
        Map<String, Object> work = new LinkedHashMap<>(Map.of("id", "520", "uid", "1003", "title", "Miso soup", "tag_id", "11"));
        server.list("works").add(work);
        TestSteps.logIn(server, "1001");
        MainActivity main = TestSteps.openMain();
        openSquare(main, 0);
        TextView[] joined = new TextView[1];
        TestSteps.waitUntil(() -> (joined[0] = main.findViewById(R.id.tv_hot_theme_join_count)) != null && joined[0].isShown()
                && ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh_square)).getState() == RefreshState.None);
        // "# Soup" holds two works; its card reads the participants its tag page counts
        View subject = (View) joined[0].getParent().getParent();
        assertEquals("#Soup", ((TextView) subject.findViewById(R.id.tv_hot_theme_name)).getText().toString());
        TestSteps.tap(subject);
        LabelCollectActivity tag = Robolectric.buildActivity(LabelCollectActivity.class, TestSteps.waitForNextActivity(main)).setup().get();
        TextView counted = tag.findViewById(R.id.id_lablecollect_join_num_tv);
        TestSteps.waitUntil(() -> counted.getText().length() > 0);
        assertTrue(counted.getText().toString().startsWith("2"));
        assertEquals(counted.getText().toString(), joined[0].getText().toString());
        server.list("works").remove(work);
    }
}
