/*
 * Drives the comment and report screens end to end under Robolectric against a StubServer that is
 * started once for the class, and checks both what the screens show and what the server recorded.
 * Most tests reach the comment list through openComments, and they post through the comment popup
 * with TestSteps.sendComment. Server records and the request log carry over from test to test, so
 * assertions either compare against a mark taken in server.requests or clear it first. The
 * seeded-data test removes what it added in a finally block. Several tests reset the RxBus first
 * so that screens left open earlier do not also react to a post.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CommentDialogHelper;
import server.StubServer;

/**
 * Job 11, comment and report: CommentDetialActivity (opened from a work's comment icon) lists the work's comments,
 * the comment box posts a new one to the stand-in and the list shows it; a reply is filed under its comment and shows
 * who answers whom; an empty
 * comment sends nothing; a comment on a topic article is kept under the article; the report screen (FoodPeachActivity) stores a report with the reason chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    /**
     * The same server instance serves every test in the class, so records added by one test stay
     * visible to later ones unless they are removed.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class rather than per test, which is why the request log and
        // stored records build up across tests.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after the last test of the class.
        server.stop();
    }

    /** Logs in the work's author (1001), opens work 31 by its route and its comments by the comment icon. */
    private static CommentDetialActivity openComments() throws InterruptedException {
        TestSteps.logIn(server, "1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric only records the intent that the route starts, so waitForNextActivity takes
        // it and the detail screen is built from it by hand. The same is done for the comments
        // screen below.
        AppNavigator.handleRouteAction("foodview", "31", "", host, "");
        FoodDetailActivity work = Robolectric.buildActivity(FoodDetailActivity.class, TestSteps.waitForNextActivity(host)).setup().get();
        TextView name = work.findViewById(R.id.tv_food_name);
        // Waiting for the work's name means the comment icon is tapped only after the detail
        // screen has loaded its data.
        TestSteps.waitUntil(() -> name.getText().length() > 0);
        TestSteps.tap(work.findViewById(R.id.food_detail_bottom_comment_img));
        CommentDetialActivity comments = Robolectric.buildActivity(CommentDetialActivity.class, TestSteps.waitForNextActivity(work)).setup().get();
        RecyclerView list = comments.findViewById(R.id.comment_detail_recycle);
        // Returns only once at least one row is bound, so callers can read a starting count and
        // row 0 at once.
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return comments;
    }

    /** Opens the comment box by finger and sends the text. */
    private static void submit(CommentDetialActivity comments, String text) {
        // This tap opens the comment popup, which sendComment then fills and submits.
        TestSteps.tap(comments.findViewById(R.id.comment_detail_bottom_face));
        TestSteps.sendComment(text);
    }

    /** The words of the replies shown under the first comment. */
    private static List<String> repliesShown(CommentDetialActivity comments) {
        RecyclerView list = comments.findViewById(R.id.comment_detail_recycle);
        List<String> shown = new ArrayList<>();
        // Only row 0's nested reply list is read, and only its attached children. If row 0 is not
        // laid out yet, the result is empty, so callers poll with waitUntil before asserting.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        if (row != null) {
            RecyclerView replies = row.itemView.findViewById(R.id.lv_review_comment);
            for (int i = 0; i < replies.getChildCount(); i++) {
                shown.add(((TextView) replies.getChildAt(i).findViewById(R.id.tv_review_comment)).getText().toString());
            }
        }
        return shown;
    }

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        // Runs after each test, whether it passed or failed.
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentIsPostedAndListed() throws Exception {
        // A fresh bus, for the same reason as in the topic-article test: only this test's screens
        // should react to the post.
        com.android.rxbus.RxBus.getInstance().reset();
        CommentDetialActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.comment_detail_recycle);
        // The row count and request-log position are taken before posting, so the checks below see
        // only what this post caused.
        int before = list.getAdapter().getItemCount();
        int mark = server.requests.size();
        submit(comments, "Made it tonight, great soup");
        // Both the new row and the toast are awaited, because either can arrive first.
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() == before + 1 && ShadowToast.getLatestToast() != null);
        assertEquals("Comment posted", TestSteps.toastText());
        // A food/food_comment request after the mark shows that the page fetched its list again
        // rather than inserting the row itself.
        assertTrue("the page asks for its list again", server.requests.subList(mark, server.requests.size()).contains("food/food_comment"));
        assertEquals(before + 1, list.getAdapter().getItemCount());
        Map<String, Object> stored = server.findBy("comments", "comment", "Made it tonight, great soup");
        assertNotNull(stored);
        // The stored comment carries the uid of the user logged in by openComments.
        assertEquals("1001", stored.get("uid"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyIsFiledUnderItsComment() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        CommentDetialActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.comment_detail_recycle);
        int before = list.getAdapter().getItemCount();
        // The reply button lives in row 0's view holder, so the test waits until that row is
        // bound.
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // a finger on "Reply" under River Chef's comment 301
        int mark = server.requests.size();
        TestSteps.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commen_replay));
        TestSteps.sendComment("Which flour did you use?");
        // The expected reply line is the replier's name with the author tag, "Reply to", the name
        // of the commented user, then the words.
        String shown = "Maple Cook (author) Reply to River Chef : Which flour did you use?";
        TestSteps.waitUntil(() -> ShadowToast.getLatestToast() != null && repliesShown(comments).contains(shown));
        assertEquals("Reply posted", TestSteps.toastText());
        assertTrue(String.valueOf(repliesShown(comments)), repliesShown(comments).contains(shown));
        // The reply must not be stored as a separate top-level comment.
        assertNull(server.findBy("comments", "comment", "Which flour did you use?"));
        // It must be filed in comment 301's reply list as the same record that the replies table
        // holds.
        assertTrue(((List<?>) server.findBy("comments", "id", "301").get("reply")).contains(server.findBy("replies", "content", "Which flour did you use?")));
        // A reply leaves the number of top-level rows unchanged.
        assertEquals(before, list.getAdapter().getItemCount());
        // a finger on the comment's words opens a reply too: a blank one is refused and sent nowhere
        int blank = server.requests.size();
        // Tapping a character of the comment's text opens the popup aimed at that comment, as the
        // hint checked next shows.
        TestSteps.tapOnCharacter(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detail_text), 2);
        assertEquals("Reply to River Chef:", String.valueOf(((EditText) CommentDialogHelper.Companion.getPopupWindow().getContentView().findViewById(R.id.et_comment_big)).getHint()));
        TestSteps.sendComment("   ");
        TestSteps.waitUntil(() -> "Please enter a comment".equals(TestSteps.toastText()));
        assertEquals("Please enter a comment", TestSteps.toastText());
        // Only requests made since the blank attempt are searched for a post.
        assertFalse(server.requests.subList(blank, server.requests.size()).contains("postComment"));
        // reopened, the page shows the reply the same; its own load is the only time the list was asked for
        CommentDetialActivity again = openComments();
        TestSteps.waitUntil(() -> repliesShown(again).contains(shown));
        assertTrue(String.valueOf(repliesShown(again)), repliesShown(again).contains(shown));
        // Since the mark, exactly one food_comment load happened, and it was the reopen's. Posting
        // a reply did not reload the list, unlike posting a new comment in the first test.
        assertEquals(1, server.requests.subList(mark, server.requests.size()).stream().filter("food/food_comment"::equals).count());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @SuppressWarnings("unchecked")
    public void aReplyShowsWhoAnswersWhom() throws Exception {
        // uid and nickname belong to the replier, while ruid and rnickname belong to the user
        // being answered.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", "398");
        reply.put("uid", "1002");
        reply.put("nickname", "River Chef");
        reply.put("ruid", "1003");
        reply.put("rnickname", "Stone Kitchen");
        reply.put("content", "Try rye");
        ((List<Object>) server.findBy("comments", "id", "301").get("reply")).add(reply);
        server.list("replies").add(reply);
        CommentDetialActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.comment_detail_recycle);
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView replies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_review_comment);
        List<String> shown = repliesShown(comments);
        // Expected form: "<nickname> Reply to <rnickname> : <content>".
        assertTrue(String.valueOf(shown), shown.contains("River Chef Reply to Stone Kitchen : Try rye"));
        // the comment's row shows no like icon, arrow, pendant or empty reply and "show more" lines that it never sets
        for (int id : new int[]{R.id.iv_zan, R.id.iv_right, R.id.iv_pendant, R.id.tv_show_more}) {
            // For each id, the count of shown views in row 0 must be zero.
            assertEquals(0, RankingsTest.shown(list.findViewHolderForAdapterPosition(0).itemView, id));
        }
        // The number of shown tv_review_comment views equals the number of reply rows, so the
        // comment row itself shows none of them.
        assertEquals("only the replies show their words", replies.getChildCount(),
                RankingsTest.shown(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_review_comment));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void theCommentsScreenSetsBackApartFromItsTitle() throws Exception {
        CommentDetialActivity comments = openComments();
        TextView title = comments.findViewById(R.id.head_view_title);
        assertEquals("Comments", title.getText().toString());
        TestSteps.standApart(comments.findViewById(R.id.head_view_back_t), title);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmptyCommentSendsNothing() throws Exception {
        CommentDetialActivity comments = openComments();
        // Cleared after the screen has loaded, so any postComment found later can only come from
        // this submission.
        server.requests.clear();
        submit(comments, "   ");
        TestSteps.waitUntil(() -> "Please enter a comment".equals(TestSteps.toastText()));
        assertEquals("Please enter a comment", TestSteps.toastText());
        assertFalse(server.requests.contains("postComment"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aCommentOnATopicArticleIsKeptUnderItAndABlankOneIsRefused() throws Exception {
        TestSteps.logIn(server, "1001");
        // pages that earlier tests left open stay subscribed to the bus and would take the comment too: a new bus
        com.android.rxbus.RxBus.getInstance().reset();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRouteAction("articlesview", "111", "", host, "");
        TopicDetialsActivity article = Robolectric.buildActivity(TopicDetialsActivity.class, TestSteps.waitForNextActivity(host)).setup().get();
        // the page has its article once it loads the article's page
        TestSteps.waitUntil(() -> Shadows.shadowOf((WebView) article.findViewById(R.id.topic_dwebview_id)).getLastLoadedUrl() != null);
        // Cleared so the postComment count below covers only the two submissions in the loop.
        server.requests.clear();
        // The real comment goes first and the blank one second, so the blank attempt runs with the
        // popup flow already used once.
        for (String text : new String[]{"Packed these on Monday", "   "}) {
            TestSteps.tap(article.findViewById(R.id.bt_comment));
            TestSteps.sendComment(text);
            // A blank or whitespace-only text expects the commnet_content toast, and any other
            // text expects the success toast.
            String toast = article.getString(text.trim().isEmpty() ? R.string.commnet_content : R.string.food_commment_sucess);
            TestSteps.waitUntil(() -> toast.equals(TestSteps.toastText()));
            assertEquals(toast, TestSteps.toastText());
        }
        Map<String, Object> stored = server.findBy("comments", "comment", "Packed these on Monday");
        assertNotNull(stored);
        // news_id is the article id that the route opened, so the comment is kept under that
        // article.
        assertEquals("111", stored.get("news_id"));
        assertEquals("1001", stored.get("uid"));
        // the blank one was sent nowhere
        assertEquals(1, java.util.List.copyOf(server.requests).stream().filter("postComment"::equals).count());
        // No stored comment has empty or whitespace-only text.
        assertEquals(0, server.list("comments").stream().filter(c -> String.valueOf(c.get("comment")).trim().isEmpty()).count());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyTheTopicArticlesPageAsksForAnswersItsCallAndABottomBarCommentTellsThePage() throws Exception {
        com.android.rxbus.RxBus.getInstance().reset();
        // Map.of is immutable, so it is copied into a LinkedHashMap. The reply list is a fresh
        // mutable list that the posted reply can be appended to.
        Map<String, Object> comment = new LinkedHashMap<>(Map.of("id", "3111", "news_id", "111", "uid", "1002", "comment", "Which tin?",
                "addtime", "1700000000", "zan", 0L, "reply", new ArrayList<Object>()));
        server.list("comments").add(comment);
        // The finally block removes the seeded comment and the reply, so later tests see the
        // comments table as it was.
        try {
            TestSteps.logIn(server, "1001");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AppNavigator.handleRouteAction("articlesview", "111", "", host, "");
            TopicDetialsActivity article = Robolectric.buildActivity(TopicDetialsActivity.class, TestSteps.waitForNextActivity(host)).setup().get();
            WebView web = article.findViewById(R.id.topic_dwebview_id);
            TestSteps.waitUntil(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
            WebPageTest.callBridge(web, "_dsb.dsinit", "{\"data\":null}"); // the loaded page's bridge is ready
            TestSteps.tap(article.findViewById(R.id.bt_comment));
            typeAndSend(article, "Lovely tins", R.string.food_commment_sucess);
            // After a bottom-bar comment, the page is told through JavaScript naming
            // commentCallBack, and the call carries the new text.
            String told = Shadows.shadowOf(web).getLastEvaluatedJavascript();
            assertTrue(told, told.contains("\"method\":\"commentCallBack\"") && told.contains("Lovely tins"));
            // the page's own call for a reply under the comment, as its H5 page makes it
            WebPageTest.callBridge(web, "comment", "{\"data\":{\"id\":\"111\",\"uid\":\"1001\",\"ruid\":\"1002\",\"rid\":\"3111\","
                    + "\"pid\":\"0\",\"comment_input_text\":\"Reply to River Chef:\"},\"_dscbstub\":\"dscb7\"}");
            // The test waits until the popup's submit button shows and the popup has a height, so
            // sendComment acts on a laid-out popup.
            TestSteps.waitUntil(() -> CommentDialogHelper.Companion.getPopupWindow().getContentView().findViewById(R.id.btn_submit_comment).isShown()
                    && CommentDialogHelper.Companion.getPopupWindow().getContentView().getHeight() > 0);
            // A reply expects the food_review_sucess toast, not the comment toast used above.
            typeAndSend(article, "The blue one", R.string.food_review_sucess);
            Map<String, Object> reply = server.findBy("replies", "content", "The blue one");
            assertTrue(((List<?>) comment.get("reply")).contains(reply));
            assertEquals("1002", reply.get("ruid"));
            // the call's own callback gets the reply, not the page's handler for a new comment
            String js = Shadows.shadowOf(web).getLastEvaluatedJavascript();
            assertTrue(js, js.startsWith("dscb7("));
            // The JavaScript reads "dscb7(<json>.data);". Six characters skip "dscb7(", and the
            // cut stops before ".data);". The outer object's "data" is itself a JSON string, whose
            // "data" object holds the reply.
            JSONObject answered = new JSONObject(new JSONObject(js.substring(6, js.indexOf(".data);"))).getString("data")).getJSONObject("data");
            assertEquals(2, answered.getInt("comment_type"));
            // The id arrives as a JSON number and the server stores it as a string, so it is
            // compared as text.
            assertEquals(reply.get("id"), String.valueOf(answered.getLong("id")));
            assertEquals("The blue one", answered.getString("comment"));
        } finally {
            server.list("comments").remove(comment);
            server.list("replies").removeIf(r -> "The blue one".equals(r.get("content")));
        }
    }

    /** Types the words in the comment box that shows, sends them by finger and waits for the toast. */
    private static void typeAndSend(Activity page, String words, int toast) throws InterruptedException {
        // This helper assumes the comment popup is already open.
        TestSteps.sendComment(words);
        TestSteps.waitUntil(() -> page.getString(toast).equals(TestSteps.toastText()));
        assertEquals(page.getString(toast), TestSteps.toastText());
    }

    @Test
    public void aReportIsStored() throws Exception {
        TestSteps.logIn(server, "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodPeachActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("from", "foodDetail");
        intent.putExtra("foodName", "Hand pulled noodles");
        intent.putExtra("authorId", "1002");
        intent.putExtra("authorName", "River Chef");
        intent.putExtra("workType", "1");
        FoodPeachActivity peach = Robolectric.buildActivity(FoodPeachActivity.class, intent).setup().get();
        // The third reason button is chosen, which the test expects to be stored as report_type
        // "3".
        peach.findViewById(R.id.RadioButton3).performClick();
        ((EditText) peach.findViewById(R.id.pop_food_et)).setText("Copied from my page");
        peach.findViewById(R.id.pop_food_tv_btn).performClick();
        // The screen finishing is the sign that the report was submitted.
        TestSteps.waitUntil(peach::isFinishing);
        Map<String, Object> report = server.findBy("reports", "object_id", "32");
        assertNotNull(report);
        // object_type matches the workType extra "1" given above.
        assertEquals("1", report.get("object_type"));
        assertEquals("3", report.get("report_type"));
    }
}
