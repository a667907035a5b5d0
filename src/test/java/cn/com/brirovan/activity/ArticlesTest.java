package cn.com.brirovan.activity;

import static cn.com.brirovan.TestSteps.waitForNextActivity;
import static cn.com.brirovan.TestSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 23, articles and news: the route "newsview" opens the article, whose DSBridge web view loads the H5 template
 * from the stand-in's H5 host; the page asks for the text through the bridge and gets it from the server. A paid
 * article opens for the points it costs, and stays locked (the page gets only its opening) for a user without them. The
 * route "articlesview" opens a topic article, whose page the stand-in serves, and "videoview" a video news. Each page's
 * share icon shares its item's link.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the screen a route starts, checking that it is the given one. */
    private static <T extends Activity> T openByRoute(String route, String id, Class<T> screen) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRouteAction(route, id, "", host, "");
        Intent intent = waitForNextActivity(host);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens an article by the route "newsview" and waits for its data. */
    private static NewsDeteilSecondActivity openArticle(String id) throws InterruptedException {
        int mark = server.requests.size();
        NewsDeteilSecondActivity news = openByRoute("newsview", id, NewsDeteilSecondActivity.class);
        waitUntil(() -> server.requests.subList(mark, server.requests.size()).contains("news/info"));
        settle();
        return news;
    }

    /** Lets the answer in flight reach the screen (about half a second). */
    private static void settle() throws InterruptedException {
        int[] rounds = {0};
        waitUntil(() -> ++rounds[0] > 10);
    }

    /** What the H5 page's dsbridge.js does once it has loaded: asks the app for the article's text. */
    private static ShadowWebView askForTheText(NewsDeteilSecondActivity news) throws Exception {
        WebView web = news.findViewById(R.id.web_view);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(server.baseUrl() + "h5/template/news.html", shadow.getLastLoadedUrl());
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "requestData", "{\"data\":null,\"_dscbstub\":\"dscb0\"}");
        waitUntil(() -> shadow.getLastEvaluatedJavascript() != null);
        return shadow;
    }

    /** A finger held on the middle of a view past the long-press time, then lifted: what the page started while held. */
    private static Intent longPress(Activity page, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        Intent started = TestSteps.nextActivity(page);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** The words of a reply under the video page's first comment, or null while it does not show. */
    private static TextView reply(RecyclerView comments, int at) {
        RecyclerView replies = comments.getChildCount() == 0 ? null : comments.getChildAt(0).findViewById(R.id.lv_review_comment);
        return replies == null || replies.getChildCount() <= at ? null : replies.getChildAt(at).findViewById(R.id.tv_review_comment);
    }

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void newsRouteOpensTheArticleAndThePageGetsItsText() throws Exception {
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        NewsDeteilSecondActivity news = openArticle("101");
        ShadowWebView page = askForTheText(news);
        assertTrue(page.getLastEvaluatedJavascript().contains("Start with a clear stock."));
        assertEquals(View.VISIBLE, news.findViewById(R.id.bottom_container).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.bottom_fic).getVisibility());
        // the paywall's unlock and Learn more go with it
        assertFalse(news.findViewById(R.id.fic_to_pay).isShown());
        assertFalse(news.findViewById(R.id.fic_to_realize).isShown());
        // the reactions and their list stand once, in the included block the screen fills
        assertEquals(1, TestSteps.count(news.getWindow().getDecorView(), R.id.approval_topic_text));
        assertEquals(1, TestSteps.count(news.getWindow().getDecorView(), R.id.horizontialListView));
        // the share icon shares the article its answer names
        waitUntil(() -> ReflectionHelpers.getField(news, "newsBean") != null);
        TestSteps.sharesByLinkAndMessages(news, news.findViewById(R.id.rl_share), server, server.baseUrl() + "h5/news.html?id=101", "101");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCommentsRepliesNameWhomTheyAnswerAndShowMoreHoldsOneLine() throws Exception {
        // River Chef comments on the article through its comment box
        TestSteps.logIn(server, "1002");
        com.android.rxbus.RxBus.getInstance().reset();
        TestSteps.tap(openArticle("101").findViewById(R.id.bt_comment));
        int mark = server.requests.size();
        TestSteps.sendComment("Good stock.");
        waitUntil(() -> server.findBy("comments", "comment", "Good stock.") != null);
        // a new comment is posted and the page asks for the article again
        waitUntil(() -> "Comment posted".equals(TestSteps.toastText()) && server.requests.subList(mark, server.requests.size()).contains("news/info"));
        assertEquals("Comment posted", TestSteps.toastText());
        assertTrue(server.requests.subList(mark, server.requests.size()).contains("news/info"));
        Map<String, Object> comment = server.findBy("comments", "comment", "Good stock.");
        assertEquals("101", comment.get("news_id"));
        @SuppressWarnings("unchecked")
        List<Object> replies = (List<Object>) comment.get("reply");
        for (int i = 0; i < 4; i++) {
            replies.add(Map.of("id", "91" + i, "uid", "1003", "nickname", "Stone Kitchen", "ruid", "1002", "rnickname", "River Chef", "content", "Thanks " + i));
        }
        TestSteps.logIn(server, null);
        NewsDeteilSecondActivity news = openArticle("101");
        server.list("comments").remove(comment);
        RecyclerView thread = news.findViewById(R.id.lv_review_comment);
        waitUntil(() -> thread.getChildCount() == 4);
        assertEquals("Stone Kitchen Reply to River Chef : Thanks 0", ((TextView) thread.getChildAt(0).findViewById(R.id.tv_review_comment)).getText().toString());
        // the show-more row holds its arrow and words only
        View more = thread.getChildAt(3);
        assertEquals(0, TestSteps.count(more, R.id.iv_zan) + TestSteps.count(more, R.id.tv_review_comment));
        TestSteps.tap(more.findViewById(R.id.tv_show_more));
        waitUntil(() -> thread.getChildCount() == 5);
        assertEquals(5, thread.getChildCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    @SuppressWarnings("unchecked")
    public void aReplyOnAnArticleShowsUnderItsCommentWithoutAReload() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        // an article like the seed's 101 with a comment of River Chef's, opened by Stone Kitchen
        Map<String, Object> article = new LinkedHashMap<>(server.findBy("news", "id", "101"));
        article.put("id", "8101");
        server.list("news").add(article);
        Map<String, Object> comment = new LinkedHashMap<>(Map.of("id", "98101", "news_id", "8101", "uid", "1002", "comment", "Skim it often", "addtime", "1700000000"));
        comment.put("reply", new java.util.ArrayList<Object>());
        server.list("comments").add(comment);
        TestSteps.logIn(server, "1003");
        RecyclerView list = openArticle("8101").findViewById(R.id.xrecycler_view);
        // a reply by finger shows under the comment and is stored under it, the article not asked for again
        int mark = server.requests.size();
        TestSteps.tap(list.getChildAt(0).findViewById(R.id.commen_replay));
        TestSteps.sendComment("Will do");
        waitUntil(() -> "Reply posted".equals(TestSteps.toastText()) && reply(list, 0) != null);
        settle();
        assertEquals("Reply posted", TestSteps.toastText());
        assertEquals("Stone Kitchen Reply to River Chef : Will do", reply(list, 0).getText().toString());
        assertFalse(server.requests.subList(mark, server.requests.size()).contains("news/info"));
        assertTrue(((List<Object>) comment.get("reply")).contains(server.findBy("replies", "content", "Will do")));
        // a blank reply is refused
        int blank = server.requests.size();
        TestSteps.tap(list.getChildAt(0).findViewById(R.id.commen_replay));
        TestSteps.sendComment("   ");
        settle();
        assertEquals("Please enter a comment", TestSteps.toastText());
        assertFalse(server.requests.subList(blank, server.requests.size()).contains("postComment"));
        // opened again, the article shows the reply the same
        RecyclerView again = openArticle("8101").findViewById(R.id.xrecycler_view);
        waitUntil(() -> reply(again, 0) != null);
        assertEquals("Stone Kitchen Reply to River Chef : Will do", reply(again, 0).getText().toString());
        server.list("news").remove(article);
        server.list("comments").remove(comment);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void everyCommentRowShowsUnderAShortArticle() throws Exception {
        // an article like the seed's 101 with six short comments by two other users, taller together than the screen
        Map<String, Object> article = new LinkedHashMap<>(server.findBy("news", "id", "101"));
        article.put("id", "8102");
        List<Map<String, Object>> comments = new java.util.ArrayList<>();
        List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) {
            words.add(i % 2 == 0 ? "Note " + i : "Note " + i + ": keep the stock at a bare simmer and skim it every quarter of an hour");
            comments.add(Map.of("id", "9820" + i, "news_id", "8102", "uid", i % 2 == 0 ? "1002" : "1003", "comment", words.get(i), "addtime", "1700000000", "reply", List.of()));
        }
        server.list("news").add(article);
        server.list("comments").addAll(comments);
        try {
            TestSteps.logIn(server, "1001");
            NewsDeteilSecondActivity news = openArticle("8102");
            // a finger takes the page down to its end: each comment shows once, in order, the last one on the screen
            int mark = server.requests.size();
            swipeToTheEnd(news);
            // reaching the end asks for the next page of comments: none, so the page says so under the list
            waitUntil(() -> news.findViewById(R.id.tv_no_data).isShown());
            assertTrue(server.requests.subList(mark, server.requests.size()).contains("news/comment"));
            swipeToTheEndShowing(news, words.toArray(new String[0]));
            RecyclerView list = news.findViewById(R.id.xrecycler_view);
            // no leftover row under the list (the recommended articles' rows hold the id too)
            assertEquals(0, TestSteps.count(news.getWindow().getDecorView(), R.id.iv_zan) - TestSteps.count(list, R.id.iv_zan)
                    - TestSteps.count(news.findViewById(R.id.view_ry), R.id.iv_zan));
        } finally {
            server.list("comments").removeAll(comments);
            server.list("news").remove(article);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void anArticleRecommendsTheStoresOtherArticlesAndATapOpensOne() throws Exception {
        TestSteps.logIn(server, null);
        // an article like the seed's 101 under a title of its own
        Map<String, Object> article = new LinkedHashMap<>(server.findBy("news", "id", "101"));
        article.put("id", "8103");
        article.put("title", "Soup for one");
        List<Map<String, Object>> all = new java.util.ArrayList<>(server.list("news"));
        server.list("news").add(article);
        try {
            // under "Recommended", other articles of the store, not this one: each row its picture, title, subtitle and date only
            NewsDeteilSecondActivity news = openArticle("8103");
            RecyclerView rows = news.findViewById(R.id.view_ry);
            waitUntil(() -> rows.getChildCount() > 0);
            TestSteps.assertOnScreen(news.findViewById(R.id.tv_recommend), rows.getChildAt(0));
            assertEquals("picture | Winter soups | Three soups for cold days. | 2023.11.14", shown(rows.getChildAt(0)));
            for (int i = 0; i < rows.getChildCount(); i++) {
                assertEquals(4, shown(rows.getChildAt(i)).split(" \\| ").length);
                assertFalse(shown(rows.getChildAt(i)).contains("Soup for one"));
            }
            // a finger on a row opens that article's page
            TestSteps.tap(rows.getChildAt(0));
            Intent opened = waitForNextActivity(news);
            assertEquals(NewsDeteilSecondActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("101", opened.getStringExtra("newsId"));
            // with no other article in the store (a video news is none), the page shows no "Recommended"
            server.list("news").removeIf(row -> !"8103".equals(row.get("id")) && !"121".equals(row.get("id")));
            NewsDeteilSecondActivity alone = openArticle("8103");
            waitUntil(() -> ReflectionHelpers.getField(alone, "newsBean") != null);
            assertFalse(alone.findViewById(R.id.tv_recommend).isShown());
        } finally {
            server.list("news").clear();
            server.list("news").addAll(all);
        }
    }

    /** What a view shows, leaf by leaf: a picture as "picture", words as they read; null for a view not shown or of no height. */
    private static String shown(View view) {
        if (!view.isShown() || view.getHeight() == 0) {
            return null;
        }
        if (!(view instanceof ViewGroup)) {
            return view instanceof TextView ? ((TextView) view).getText().toString() : "picture";
        }
        List<String> parts = new java.util.ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String part = shown(((ViewGroup) view).getChildAt(i));
            if (part != null) {
                parts.add(part);
            }
        }
        return String.join(" | ", parts);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void articlesRouteLoadsTheArticlesPageFromTheStandIn() throws Exception {
        TopicDetialsActivity article = openByRoute("articlesview", "111", TopicDetialsActivity.class);
        ShadowWebView web = Shadows.shadowOf((WebView) article.findViewById(R.id.topic_dwebview_id));
        waitUntil(() -> web.getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "h5/articles/111.html", web.getLastLoadedUrl());
        try (InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Plan on Sunday."));
        }
        // the page loaded its answer's link, so the share icon shares the article
        TestSteps.sharesByLinkAndMessages(article, article.findViewById(R.id.rl_share), server, server.baseUrl() + "h5/articles.html?id=111", "111");
        TestSteps.backCloses(article, R.id.head_view_back_t);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void videoRouteOpensTheVideoNewsAndItsShareIconSharesIt() throws Exception {
        VideoNewsActivity video = reopen("121");
        TestSteps.sharesByLinkAndMessages(video, video.findViewById(R.id.rl_share), server, server.baseUrl() + "h5/video.html?id=121", "121");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    @SuppressWarnings("unchecked")
    public void aCommentOnAVideoNewsShowsAfterAReloadAndAReplyToItShowsAtOnce() throws Exception {
        TestSteps.logIn(server, "1002");
        // pages that earlier tests left open stay subscribed to the bus and would take the comments too: a new bus
        com.android.rxbus.RxBus.getInstance().reset();
        VideoNewsActivity video = null;
        for (String id : new String[]{"7741", "7742"}) {
            // a video news like the seed's 121; a comment written on it by finger is stored with it, and the page reloads to show it
            VideoNewsActivity first = videoWith(id, 0, 0);
            int loaded = server.requests.size();
            TestSteps.tap(first.findViewById(R.id.bt_comment));
            TestSteps.sendComment("Folded them all " + id);
            RecyclerView rows = first.findViewById(R.id.xrecycler_view);
            waitUntil(() -> rows.getChildCount() == 1);
            assertEquals("Comment posted", TestSteps.toastText());
            assertTrue(server.requests.subList(loaded, server.requests.size()).contains("videoView"));
            Map<String, Object> comment = server.findBy("comments", "comment", "Folded them all " + id);
            assertEquals(id, comment.get("news_id"));
            // another user answers it
            ((List<Object>) comment.get("reply")).add(Map.of("id", "95" + id, "uid", "1003", "nickname", "Stone Kitchen", "ruid", "1002", "rnickname", "River Chef", "content", "Nice folds"));
            // opened again, the page lists the comment with its author and replies, and counts them
            video = reopen(id);
            RecyclerView list = video.findViewById(R.id.xrecycler_view);
            waitUntil(() -> reply(list, 0) != null);
            assertEquals(1, list.getChildCount());
            assertEquals("Folded them all " + id, ((TextView) list.getChildAt(0).findViewById(R.id.detail_text)).getText().toString());
            assertEquals("River Chef", ((TextView) list.getChildAt(0).findViewById(R.id.tv_header_name)).getText().toString());
            assertEquals("Stone Kitchen Reply to River Chef : Nice folds", reply(list, 0).getText().toString());
            assertEquals("2 comments", ((TextView) video.findViewById(R.id.comment_topic_text)).getText().toString());
        }
        // a finger held on another user's reply opens its dialog
        Intent held = longPress(video, reply(video.findViewById(R.id.xrecycler_view), 0));
        assertEquals(ShowDialogActivity.class.getName(), held.getComponent().getClassName());
        assertEquals("you", held.getStringExtra("type"));
        assertEquals("957742", held.getStringExtra("cid"));
        // Stone Kitchen answers River Chef's comment by its reply control: the reply shows under it at once, with no reload
        TestSteps.logIn(server, "1003");
        video = reopen("7742");
        RecyclerView list = video.findViewById(R.id.xrecycler_view);
        waitUntil(() -> reply(list, 0) != null);
        int asked = server.requests.size();
        TestSteps.tap(list.getChildAt(0).findViewById(R.id.commen_replay));
        TestSteps.sendComment("Thanks for watching");
        waitUntil(() -> reply(list, 1) != null);
        assertFalse("the page asked for the video again", server.requests.subList(asked, server.requests.size()).contains("videoView"));
        assertEquals("Reply posted", TestSteps.toastText());
        TextView words = reply(list, 1);
        assertEquals("Stone Kitchen Reply to River Chef : Thanks for watching", words.getText().toString());
        TextView count = video.findViewById(R.id.comment_topic_text);
        assertEquals("3 comments", count.getText().toString());
        // it is filed under the comment, and shows the same when the page is opened again
        Map<String, Object> reply = server.findBy("replies", "content", "Thanks for watching");
        assertTrue(((List<Object>) server.findBy("comments", "comment", "Folded them all 7742").get("reply")).contains(reply));
        RecyclerView again = reopen("7742").findViewById(R.id.xrecycler_view);
        waitUntil(() -> reply(again, 1) != null);
        assertEquals("Stone Kitchen Reply to River Chef : Thanks for watching", reply(again, 1).getText().toString());
        // a finger on one's own reply opens its dialog, whose Delete takes it off the store and the page
        TestSteps.tapOnCharacter(words, words.getText().toString().indexOf("Thanks") + 1);
        Intent mine = waitForNextActivity(video);
        assertEquals("me", mine.getStringExtra("type"));
        ShowDialogActivity dialog = Robolectric.buildActivity(ShowDialogActivity.class, mine).setup().get();
        View delete = ((ListView) dialog.findViewById(R.id.lv_dialog)).getChildAt(0);
        assertEquals("Delete", ((TextView) delete.findViewById(R.id.tv_experience)).getText().toString());
        TestSteps.tap(delete);
        waitUntil(dialog::isFinishing);
        Shadows.shadowOf(video).receiveResult(mine, Shadows.shadowOf(dialog).getResultCode(), Shadows.shadowOf(dialog).getResultIntent());
        waitUntil(() -> server.findBy("replies", "content", "Thanks for watching") == null && reply(list, 1) == null);
        assertNull(server.findBy("replies", "content", "Thanks for watching"));
        assertNull(reply(list, 1));
        assertEquals("2 comments", count.getText().toString());
        // a blank comment, and a blank reply, are refused by the page
        for (View control : new View[]{video.findViewById(R.id.bt_comment), list.getChildAt(0).findViewById(R.id.commen_replay)}) {
            int mark = server.requests.size();
            ShadowToast.reset();
            TestSteps.tap(control);
            TestSteps.sendComment("   ");
            settle();
            assertEquals("Please enter a comment", TestSteps.toastText());
            assertFalse(server.requests.subList(mark, server.requests.size()).contains("postComment"));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aVideoNewsShowsEveryCommentRowDownToTheEnd() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        TestSteps.logIn(server, "1003");
        try {
            // River Chef's six comments run past the screen: a finger takes the page down to the last, each row once
            VideoNewsActivity video = videoWith("7761", 6, 0);
            RecyclerView list = video.findViewById(R.id.xrecycler_view);
            waitUntil(() -> list.getChildCount() > 0);
            int mark = server.requests.size();
            swipeToTheEndShowing(video, "Cut 0", "Cut 1", "Cut 2", "Cut 3", "Cut 4", "Cut 5");
            // the end is reported: fewer comments than a page, so the page says there are no more and asks for none
            assertTrue(video.findViewById(R.id.tv_no_data).isShown());
            assertFalse(server.requests.subList(mark, server.requests.size()).contains("videoView"));
            // Stone Kitchen's comment, sent by finger, is the 7th row once the page has reloaded
            TestSteps.tap(video.findViewById(R.id.bt_comment));
            TestSteps.sendComment("Seven cuts");
            waitUntil(() -> list.getAdapter().getItemCount() == 7);
            assertEquals("Comment posted", TestSteps.toastText());
            swipeToTheEndShowing(video, "Cut 0", "Cut 1", "Cut 2", "Cut 3", "Cut 4", "Cut 5", "Seven cuts");
        } finally {
            server.list("news").removeIf(row -> "7761".equals(row.get("id")));
            server.list("comments").removeIf(row -> "7761".equals(row.get("news_id")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aVideoNewsWithTwelveCommentsShowsEachOnceDownToTheEnd() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        TestSteps.logIn(server, "1003");
        String[] cuts = new String[13];
        for (int i = 0; i < 13; i++) {
            cuts[i] = i < 12 ? "Cut " + i : "Thirteen cuts";
        }
        try {
            // River Chef's twelve comments, more than a page of ten: the page's end brings the rest, each row once
            VideoNewsActivity video = videoWith("7762", 12, 0);
            RecyclerView list = video.findViewById(R.id.xrecycler_view);
            waitUntil(() -> list.getChildCount() > 0);
            int first = list.getAdapter().getItemCount();
            swipeToTheEnd(video);
            waitUntil(() -> list.getAdapter().getItemCount() > first);
            int mark = server.requests.size();
            swipeToTheEndShowing(video, java.util.Arrays.copyOf(cuts, 12));
            // a later end: the page says there are no more and asks for none
            assertTrue(video.findViewById(R.id.tv_no_data).isShown());
            assertFalse(server.requests.subList(mark, server.requests.size()).contains("videoView"));
            // Stone Kitchen's comment, sent by finger: the page reloads its first ten, and its end brings the 13th once
            TestSteps.tap(video.findViewById(R.id.bt_comment));
            TestSteps.sendComment("Thirteen cuts");
            waitUntil(() -> list.getAdapter().getItemCount() != 12);
            assertEquals("Comment posted", TestSteps.toastText());
            // the reloaded page is at its end already: a finger takes it back a little and down to its end again
            swipe(video.findViewById(R.id.scro_observer), 0.2f, 0.8f);
            swipeToTheEnd(video);
            waitUntil(() -> list.getAdapter().getItemCount() == 13);
            swipeToTheEndShowing(video, cuts);
        } finally {
            server.list("news").removeIf(row -> "7762".equals(row.get("id")));
            server.list("comments").removeIf(row -> "7762".equals(row.get("news_id")));
        }
    }

    /**
     * Swipes a finger up a news page until it scrolls no further, then checks that the page scrolled to its end,
     * that the comment list laid out one row for each of the words (in order, each once) and that the last row shows
     * whole inside the page.
     */
    private static void swipeToTheEndShowing(Activity screen, String... words) {
        View page = swipeToTheEnd(screen);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        assertTrue("the page scrolled", page.getScrollY() > 0);
        assertEquals("the page's end", ((ViewGroup) page).getChildAt(0).getHeight(), page.getScrollY() + page.getHeight());
        RecyclerView list = screen.findViewById(R.id.xrecycler_view);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i == 0 ? "" : " | ").append(((TextView) list.getChildAt(i).findViewById(R.id.detail_text)).getText());
        }
        assertEquals(String.join(" | ", words), rows.toString());
        View last = list.getChildAt(list.getChildCount() - 1);
        int[] row = new int[2];
        last.getLocationInWindow(row);
        assertTrue("the last row shows whole", last.isShown() && at[1] <= row[1] && row[1] + last.getHeight() <= at[1] + page.getHeight());
    }

    /** Swipes a finger up a news page's scroll view until it scrolls no further; returns the scroll view. */
    private static View swipeToTheEnd(Activity screen) {
        View page = screen.findViewById(R.id.scro_observer);
        for (int before = -1; page.getScrollY() != before; ) {
            before = page.getScrollY();
            swipe(page, 0.8f, 0.2f);
        }
        return page;
    }

    /** One finger's swipe on a page, from one share of its height to another (0.8 to 0.2: up, taking the page down). */
    private static void swipe(View page, float fromShare, float toShare) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        float from = at[1] + page.getHeight() * fromShare;
        float to = at[1] + page.getHeight() * toShare;
        long now = SystemClock.uptimeMillis();
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, to, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A video news like the seed's 121 with River Chef's comments (the first with a reply if asked), opened by its route. */
    private static VideoNewsActivity videoWith(String id, int comments, int replies) throws InterruptedException {
        Map<String, Object> news = new LinkedHashMap<>(server.findBy("news", "id", "121"));
        news.put("id", id);
        server.list("news").add(news);
        for (int i = 0; i < comments; i++) {
            List<Object> reply = i > 0 || replies == 0 ? List.of() : List.of(Map.of("id", "96" + id, "uid", "1003", "nickname", "Stone Kitchen", "ruid", "1002", "rnickname", "River Chef", "content", "Nice"));
            server.list("comments").add(Map.of("id", "97" + i + id, "news_id", id, "uid", "1002", "comment", "Cut " + i, "addtime", "1700000000", "reply", reply));
        }
        return reopen(id);
    }

    /** Opens a video news by the route "videoview" and waits for its data. */
    private static VideoNewsActivity reopen(String id) throws InterruptedException {
        VideoNewsActivity video = openByRoute("videoview", id, VideoNewsActivity.class);
        waitUntil(() -> ReflectionHelpers.getField(video, "newsBean") != null);
        return video;
    }

    /** What the video page shows of its comments: the count, then each row's words. */
    private static String seen(VideoNewsActivity video) {
        TextView count = video.findViewById(R.id.comment_topic_text);
        RecyclerView list = video.findViewById(R.id.xrecycler_view);
        StringBuilder seen = new StringBuilder(count.isShown() ? count.getText() : "");
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            seen.append(" | ").append(((TextView) list.getChildAt(i).findViewById(R.id.detail_text)).getText());
        }
        return seen.toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void deletingAVideoNewsLastCommentLeavesNoRowAndNoCount() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        TestSteps.logIn(server, "1002");
        // one comment, one with a reply under it, and two comments: a finger on the first one's words, then Delete
        String[][] cases = {{"7751", "1", "0", ""}, {"7752", "1", "1", ""}, {"7753", "2", "0", "1 comment | Cut 1"}};
        for (String[] c : cases) {
            VideoNewsActivity video = videoWith(c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            RecyclerView list = video.findViewById(R.id.xrecycler_view);
            waitUntil(() -> list.getChildCount() == Integer.parseInt(c[1]));
            TestSteps.tap(list.getChildAt(0).findViewById(R.id.detail_text));
            Intent mine = waitForNextActivity(video);
            ShowDialogActivity dialog = Robolectric.buildActivity(ShowDialogActivity.class, mine).setup().get();
            TestSteps.tap(((ListView) dialog.findViewById(R.id.lv_dialog)).getChildAt(0));
            // the dialog sends the delete and closes without waiting: the page gets its answer once the delete landed
            waitUntil(() -> dialog.isFinishing() && server.findBy("comments", "comment", "Cut 0") == null);
            assertNull(server.findBy("comments", "comment", "Cut 0"));
            Shadows.shadowOf(video).receiveResult(mine, Shadows.shadowOf(dialog).getResultCode(), Shadows.shadowOf(dialog).getResultIntent());
            waitUntil(() -> seen(video).equals(c[3]));
            assertEquals("at once, on video news " + c[0], c[3], seen(video));
            VideoNewsActivity again = reopen(c[0]);
            waitUntil(() -> seen(again).equals(c[3]));
            assertEquals("opened again, video news " + c[0], c[3], seen(again));
            server.list("comments").removeIf(row -> c[0].equals(row.get("news_id")));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void paidArticleOpensForPoints() throws Exception {
        server.tokens.put("articles-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("articles-token");
        int before = Integer.parseInt(String.valueOf(server.findBy("users", "uid", "1001").get("integral")));
        NewsDeteilSecondActivity news = openArticle("102");
        askForTheText(news);
        View lock = news.findViewById(R.id.bottom_fic);
        waitUntil(() -> lock.getVisibility() == View.VISIBLE);
        TestSteps.tap(news.findViewById(R.id.fic_to_pay));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_ll_pay).performClick();
        waitUntil(() -> lock.getVisibility() == View.GONE);
        assertEquals(View.GONE, lock.getVisibility());
        assertFalse("the unlock goes with the paywall", news.findViewById(R.id.fic_to_pay).isShown());
        assertEquals(before - 50, Integer.parseInt(String.valueOf(server.findBy("users", "uid", "1001").get("integral"))));
        assertTrue("the page now gets the whole text", askForTheText(openArticle("102")).getLastEvaluatedJavascript().contains("Roast the bones"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void paidArticleStaysLockedWithoutEnoughPoints() throws Exception {
        server.tokens.put("articles-token2", "1002");
        server.findBy("users", "uid", "1002").put("integral", 10);
        MyApp.userInfo.setUid("1002");
        MyApp.userInfo.setAuth_token("articles-token2");
        NewsDeteilSecondActivity news = openArticle("102");
        ShadowWebView page = askForTheText(news);
        assertFalse("only the opening reaches the page", page.getLastEvaluatedJavascript().contains("Roast the bones"));
        View lock = news.findViewById(R.id.bottom_fic);
        waitUntil(() -> lock.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lock.getVisibility());
        TextView pay = news.findViewById(R.id.fic_to_pay);
        assertTrue(pay.getText().toString().contains("50"));
        // "Unlock for 50 points" and "Learn more" stand apart
        assertTrue(news.findViewById(R.id.fic_to_realize).getLeft() > pay.getRight());

        pay.performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        int mark = server.requests.size();
        popup.getContentView().findViewById(R.id.pop_ll_pay).performClick();
        waitUntil(() -> server.requests.subList(mark, server.requests.size()).contains("fic/buy_news"));
        settle();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.bottom_container).getVisibility());

        // Learn more opens the points center, where the points are earned
        TestSteps.tap(news.findViewById(R.id.fic_to_realize));
        assertEquals(IntegralCenterActivity.class.getName(), waitForNextActivity(news).getComponent().getClassName());
    }
}
