/*
 * Robolectric tests follow topic pages through AppNavigator routes against a StubServer, then
 * check both what the screens show and what the server has stored. openTopic starts a bare host
 * activity, reads back the intent the route started, builds DynamicsActivity from it and waits
 * until its list adapter holds two entries. Tests then read or tap rows and use
 * waitForNextActivity to catch the next page's intent. dynamicOnItsTopic adds a topic and a
 * dynamic to the server's lists before opening them, and opened checks the intent that follows.
 * The server is static and started once, and nothing in this class resets its lists, so rows added
 * or changed by one test stay for the tests after it.
 */
package cn.com.brirovan.activity;

import static cn.com.brirovan.TestSteps.waitForNextActivity;
import static cn.com.brirovan.TestSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CommentDialogHelper;
import server.StubServer;

/**
 * Job 24, topic discussions: the route "topicview" opens the topic with its dynamics from the stand-in server; a
 * praise counts on the dynamic; a dynamic's "more" opens DynamicsDetailActivity with its text, its comments, a comment
 * box, praise and collect.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDiscussionsTest {
    /**
     * Shared by every test in the class: started before the first test and stopped after the last.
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

    /** Opens a topic by the route "topicview" and returns its list, once it holds the header and the topic's one dynamic. */
    private static ListView openTopic(String id) throws InterruptedException {
        // The host only gives the route a context to start from; the intent it starts is read back
        // rather than launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRouteAction("topicview", id, "", host, "");
        Intent topicIntent = waitForNextActivity(host);
        // Checking the class before building the activity makes a wrong route fail here rather
        // than as a cast or view lookup error further on.
        assertEquals(DynamicsActivity.class.getName(), topicIntent.getComponent().getClassName());
        DynamicsActivity topic = Robolectric.buildActivity(DynamicsActivity.class, topicIntent).setup().get();
        ListView list = (ListView) ((com.android.pulltorefresh.PullToRefreshLayout) topic.findViewById(R.id.refresh_view))
                .getPullableView();
        // The wait expects exactly two entries, the header and one dynamic, so a topic whose list
        // holds any other count never satisfies it.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return list;
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void topicRouteListsItsDynamicsAndOneOpensInDetail() throws Exception {
        // Blanking uid and token clears any login an earlier test left in MyApp.userInfo, so this
        // topic loads with no user.
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        ListView list = openTopic("131");
        DynamicsActivity topic = (DynamicsActivity) list.getContext();
        // the topic's header, its picture and avatars at their size, fits the phone screen
        waitUntil(() -> list.getChildCount() > 1);
        int screen = topic.getWindow().getDecorView().getHeight();
        assertTrue("the header fits the screen", list.getChildAt(0).getHeight() < screen);
        // the list reaches the screen's foot, and the first post shows on it under the header
        int[] listAt = new int[2];
        int[] postAt = new int[2];
        list.getLocationInWindow(listAt);
        View poster = list.getChildAt(1).findViewById(R.id.tv_header_name);
        poster.getLocationInWindow(postAt);
        // Integer arithmetic: with a decor height of 2673 px, 2673 * 9 / 10 = 2405, so the list's
        // bottom edge must lie below 2405 px.
        assertTrue(listAt[1] + list.getHeight() > screen * 9 / 10);
        assertTrue(poster.isShown() && postAt[1] + poster.getHeight() <= screen);
        // the title's shadow copy lies under it: the title reads once
        int[] titleAt = new int[2];
        int[] shadowAt = new int[2];
        list.getChildAt(0).findViewById(R.id.topic_title_text).getLocationInWindow(titleAt);
        list.getChildAt(0).findViewById(R.id.topic_title_text_beijing).getLocationInWindow(shadowAt);
        assertEquals("Your best winter soup", ((TextView) list.getChildAt(0).findViewById(R.id.topic_title_text)).getText().toString());
        // Equal window positions mean the shadow text sits exactly under the title, so the title
        // reads once.
        assertTrue(java.util.Arrays.equals(titleAt, shadowAt));
        // the topic loaded, a finger on the header's share button copies its link and forwards it by Messages
        TestSteps.sharesByLinkAndMessages(topic, list.getChildAt(0).findViewById(R.id.topic_share_header), server,
                server.baseUrl() + "h5/topic.html?id=131", "131");
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        // A null convertView makes the adapter build a fresh row that is not attached to the list,
        // so it has to be measured by hand before its height means anything.
        View row = rows.getView(1, null, list);
        // a post shows its author's avatar, name and time once, and fits the screen
        row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(row.getMeasuredHeight() < topic.getWindow().getDecorView().getHeight());
        assertEquals(1, TestSteps.count(row, R.id.cimg_header));
        assertEquals(1, TestSteps.count(row, R.id.tv_header_name));
        assertEquals(1, TestSteps.count(row, R.id.tv_publish_time));
        assertEquals("River Chef", ((TextView) row.findViewById(R.id.tv_header_name)).getText().toString());
        assertEquals("Beef noodle soup with a lot of pepper",
                ((TextView) row.findViewById(R.id.detail_text)).getText().toString());

        // The "more" area is clicked directly, with no touch position, so only its click listener
        // is exercised.
        row.findViewById(R.id.look_more_content_re).performClick();
        Intent detailIntent = waitForNextActivity(topic);
        assertEquals(DynamicsDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        DynamicsDetailActivity detail = Robolectric.buildActivity(DynamicsDetailActivity.class, detailIntent).setup().get();
        TextView text = detail.findViewById(R.id.detail_text);
        waitUntil(() -> text.getText().length() > 0);
        assertEquals("Beef noodle soup with a lot of pepper", text.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aFingerOnADynamicsWordsOpensItsDetailAndOnItsTopicOpensTheTopic() throws Exception {
        TextView words = dynamicOnItsTopic("132", "Pepper", "73", "Hot broth with #Pepper and ginger");
        String text = words.getText().toString();

        // indexOf("broth") is 4, so the tap lands on character 6, inside the word and away from
        // its edges; likewise "Pepper" starts at 16 and the tap lands on 18, inside the topic
        // link.
        TestSteps.tapOnCharacter(words, text.indexOf("broth") + 2);
        opened(words, DynamicsDetailActivity.class, "dynamic_id", "73");
        TestSteps.tapOnCharacter(words, text.indexOf("Pepper") + 2);
        opened(words, DynamicsActivity.class, "id", "132");
    }

    /** A new topic and a dynamic under it whose words name it: the dynamic's words on the topic's page. */
    private static TextView dynamicOnItsTopic(String topicId, String name, String id, String content) throws InterruptedException {
        // Map.of gives an immutable map, so it is copied into a LinkedHashMap to leave the stored
        // row open to later changes.
        server.list("topics").add(new LinkedHashMap<>(Map.of("id", topicId, "name", name,
                "pic", server.baseUrl() + "img/topic131.png", "content", "Your dish.")));
        // The tag entry carries the same id and name as the topic, which is what ties the "#Name"
        // in the content to that topic.
        server.list("dynamics").add(new LinkedHashMap<>(Map.of("id", id, "uid", "1001", "topic_id", topicId, "content", content,
                "tag", List.of(Map.of("id", topicId, "name", name)), "zan", "0", "comment_sum", "0", "addtime", "1700002000")));
        ListView list = openTopic(topicId);
        waitUntil(() -> list.getChildCount() > 1);
        return list.getChildAt(1).findViewById(R.id.detail_text);
    }

    /** The page the topic page opened next, and the id it hands on. */
    private static void opened(TextView words, Class<?> page, String key, String id) throws InterruptedException {
        // The rows are inflated inside the topic page, so the text view's context is that
        // DynamicsActivity, and its next started intent is the one checked.
        Intent next = waitForNextActivity((DynamicsActivity) words.getContext());
        assertEquals(page.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra(key));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aFingerPastTheWordsOfADynamicEndingInATopicOpensItsDetail() throws Exception {
        TextView words = dynamicOnItsTopic("133", "Kimchi", "74",
                "Cabbage, radish, garlic and chili rest for a week in a cold clay jar, and the jar stays under #Kimchi");
        Layout layout = words.getLayout();
        // Index of the last line; the wrap check makes sure the tap below lands on a line after
        // the first.
        int last = layout.getLineCount() - 1;
        assertTrue("the words wrap", last >= 1);

        // a finger right of where the last line's words end
        TestSteps.tapAt(words, words.getTotalPaddingLeft() + layout.getLineRight(last) + 20 * words.getResources().getDisplayMetrics().density,
                words.getTotalPaddingTop() + (layout.getLineTop(last) + layout.getLineBottom(last)) / 2f);
        opened(words, DynamicsDetailActivity.class, "dynamic_id", "74");
        TestSteps.tapOnCharacter(words, words.getText().toString().indexOf("Kimchi") + 2);
        opened(words, DynamicsActivity.class, "id", "133");
    }

    @Test
    public void aPraiseFromATopicRowCountsOnTheDynamicAndStays() throws Exception {
        TestSteps.logIn(server, "1001");
        ListView list = openTopic("131");
        // A fresh row is taken from the adapter, so the click and the count text both act on this
        // detached view.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.view_zan).performClick();
        TextView count = row.findViewById(R.id.tv_attention_zan_count);
        // The row's count is text, while the server stores zan as a Long, hence 5L in the
        // assertion that follows.
        waitUntil(() -> "5".contentEquals(count.getText()));
        assertEquals("5", count.getText().toString());
        assertEquals(5L, server.findBy("dynamics", "id", "72").get("zan"));

        // Reopening rebuilds the list from the server, so the praised state below has to come from
        // the loaded data and not from the old row.
        ListView again = openTopic("131");
        View liked = again.getAdapter().getView(1, null, again);
        // A second praise on an already praised dynamic shows the past-praise notice rather than
        // counting again.
        liked.findViewById(R.id.view_zan).performClick();
        assertEquals("a praised dynamic says so", View.VISIBLE, liked.findViewById(R.id.tv_zan_past).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void detailListsCommentsAndTakesACommentPraiseAndCollect() throws Exception {
        TestSteps.logIn(server, "1002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openDynamicDetail(host, "71", false);
        DynamicsDetailActivity detail = Robolectric.buildActivity(DynamicsDetailActivity.class, waitForNextActivity(host)).setup().get();
        TextView text = detail.findViewById(R.id.detail_text);
        waitUntil(() -> text.getText().length() > 0);

        detail.findViewById(R.id.bt_comment).performClick();
        // The comment box lives in a popup window held by CommentDialogHelper's companion, outside
        // the activity's view tree, so it is fetched from there.
        View box = CommentDialogHelper.Companion.getPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_comment_big)).setText("Crisp crust!");
        box.findViewById(R.id.btn_submit_comment).performClick();
        RecyclerView comments = detail.findViewById(R.id.lv_review_comment);
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // RecyclerView children exist only after a layout pass; measuring with 0 specs
        // (unspecified) and laying out in fixed bounds makes it create the first comment's view
        // for getChildAt(0).
        comments.measure(0, 0);
        comments.layout(0, 0, 1000, 1000);
        // The separator between name and comment is a full-width colon, not the ASCII one.
        assertEquals("River Chef：Crisp crust!", ((TextView) comments.getChildAt(0).findViewById(R.id.comment_content)).getText().toString());

        assertFalse("the like and save animations start hidden", detail.findViewById(R.id.iv_zan_animation).isShown() || detail.findViewById(R.id.iv_collect_animation).isShown());
        TestSteps.tap(detail.findViewById(R.id.iv_zan));
        waitUntil(() -> "3".contentEquals(((TextView) detail.findViewById(R.id.tv_count_zan)).getText()));
        // The server must hold the new count too, not only the label.
        assertEquals(3L, server.findBy("dynamics", "id", "71").get("zan"));
        // a second like only says so
        TextView past = detail.findViewById(R.id.tv_zan_past);
        // The second like goes through performClick; the zan check after it shows the server count
        // stays at 3.
        detail.findViewById(R.id.iv_zan).performClick();
        assertEquals(detail.getString(R.string.zan_past), past.getText().toString());
        assertEquals(View.VISIBLE, past.getVisibility());
        assertEquals(3L, server.findBy("dynamics", "id", "71").get("zan"));
        TestSteps.tap(detail.findViewById(R.id.iv_collect));
        // The wait looks for a collect row with this id and type 8, then the next line checks that
        // the row belongs to user 1002.
        waitUntil(() -> server.list("collects").stream().anyMatch(c -> "71".equals(c.get("id")) && "8".equals(c.get("type"))));
        assertTrue(server.list("collects").stream().anyMatch(c -> "71".equals(c.get("id")) && "1002".equals(c.get("uid"))));
        // the bottom row's share, beside the comment, like and save, takes a finger
        TestSteps.sharesByLinkAndMessages(detail, detail.findViewById(R.id.iv_share), server,
                server.baseUrl() + "h5/dynamic.html?id=71", "71");
    }
}
