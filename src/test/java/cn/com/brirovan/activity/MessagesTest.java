package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.HashMap;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fragment.MyMessageCommentFragment;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 34: route "mynotice" opens the messages page with the user's conversations and a red dot for the unread
 * comment; "clear" marks the notices read at the stand-in; the comment icon opens the comment list, the likes icon the
 * likes list; a notice shows its time.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static StubServer server;

    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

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
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void conversationsRedDotsAndMarkRead() throws Exception {
        server.tokens.put("message-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("message-test-token");
        MainActivity.userCenterRedDots = null;

        AppNavigator.handleRoute("mynotice", "", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        TestSteps.waitUntil(() -> findText(root, "River Chef") != null);
        assertNotNull("the conversation with River Chef is listed", findText(root, "River Chef"));
        assertNotNull(findText(root, "Hello, how do you make the soup?"));
        // the conversation shows its partner's avatar once
        View chat = findText(root, "River Chef");
        while (!(chat.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            chat = (View) chat.getParent();
        }
        assertEquals(1, TestSteps.count(chat, R.id.cimg_header));
        View commentDot = root.findViewById(R.id.msg_tip_ping);
        assertEquals(View.VISIBLE, commentDot.getVisibility());

        page.findViewById(R.id.img_icon).performClick();
        TestSteps.waitUntil(() -> "1".equals(server.findBy("notices", "id", "92").get("isread")));
        for (Map<String, Object> notice : server.list("notices")) {
            assertEquals("1", notice.get("isread"));
        }
        assertEquals(View.GONE, commentDot.getVisibility());

        root.findViewById(R.id.iv_ping).performClick();
        Intent comments = TestSteps.nextActivity(page);
        assertEquals(BaseFragmentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(MyMessageCommentFragment.class.getName(), comments.getStringExtra("fragment_name"));
        BaseFragmentActivity list = Robolectric.buildActivity(BaseFragmentActivity.class, comments).setup().get();
        View listRoot = list.getWindow().getDecorView();
        TestSteps.waitUntil(() -> findText(listRoot, "Great soup!") != null);
        assertNotNull("the comment is listed", findText(listRoot, "Great soup!"));

        // a finger on the likes icon: a like of a work without a picture shows one avatar and no live badge
        TestSteps.tap(root.findViewById(R.id.iv_dian));
        BaseFragmentActivity likes = Robolectric.buildActivity(BaseFragmentActivity.class, TestSteps.nextActivity(page)).setup().get();
        View likesRoot = likes.getWindow().getDecorView();
        TestSteps.waitUntil(() -> findText(likesRoot, "liked your work") != null);
        View like = findText(likesRoot, "liked your work");
        while (!(like.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            like = (View) like.getParent();
        }
        assertTrue(like.findViewById(R.id.cimg_header).isShown());
        assertFalse(like.findViewById(R.id.mymsg_c_headpic).isShown());
        assertFalse(like.findViewById(R.id.mymsg_c_pic_live).isShown());
    }

    @Test
    public void theNoticesTabListsTheSystemNotices() throws Exception {
        server.tokens.put("message-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("message-test-token");
        AppNavigator.handleRoute("mynotice", "", "", RuntimeEnvironment.getApplication());
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewPager);
        TestSteps.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        View root = page.getWindow().getDecorView();
        TestSteps.waitUntil(() -> findText(root, "Your work was chosen for the home page") != null);
        assertNotNull("the notice is listed", findText(root, "Your work was chosen for the home page"));
        TextView time = pager.findViewById(R.id.mymsg_c2_time);
        assertNotEquals("the notice shows when it was sent", "", time.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theMeTabAndTheMessagesEntryCountEveryUnreadKind() throws Exception {
        TestSteps.logIn(server, "1003");
        for (String action : new String[]{"2", "3", "4"}) {
            server.list("notices").add(new HashMap<>(Map.of("id", "9" + action + "3", "uid", "1003", "action", action, "isread", "0")));
        }
        server.list("chat_rooms").add(new HashMap<>(Map.of("room_id", "53", "uid", "1003", "to_uid", "1002", "disable_status", "1")));
        server.list("chat_msgs").add(new HashMap<>(Map.of("room_id", "53", "from_uid", "1002", "to_uid", "1003", "content", "Hi",
                "add_time", "1700000000", "read", "0")));
        MainActivity main = TestSteps.openMain();
        TextView badge = main.findViewById(R.id.main_num_text);
        TestSteps.waitUntil(() -> "4".equals(badge.getText().toString()));
        assertEquals("comments, likes, notices and chats", "4", badge.getText().toString());
        android.graphics.Rect m = LiveRoomTest.box(main.findViewById(R.id.rb_4)), b = LiveRoomTest.box(badge);
        float dp = main.getResources().getDisplayMetrics().density;
        assertTrue("the count stands beside Me, in its row", badge.isShown() && b.left >= m.right
                && b.left <= m.right + 8 * dp && b.top < m.bottom && m.top < b.bottom);
        assertEquals("the count is no part of the publish button", 0, TestSteps.count(main.findViewById(R.id.ll_upload), R.id.main_num_text));
        TestSteps.tap(main.findViewById(R.id.rb_4));
        TextView[] entry = new TextView[1];
        TestSteps.waitUntil(() -> (entry[0] = main.findViewById(R.id.id_usercenter_message_reddot_tv)) != null && entry[0].isShown()
                && entry[0].length() > 0);
        assertEquals("4", entry[0].getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void clearAllLeavesTheChatsRead() throws Exception {
        TestSteps.logIn(server, "1002");
        server.list("chat_rooms").add(new HashMap<>(Map.of("room_id", "54", "uid", "1003", "to_uid", "1002", "disable_status", "1")));
        Map<String, Object> msg = new HashMap<>(Map.of("room_id", "54", "from_uid", "1003", "to_uid", "1002", "content", "Any bread tips?",
                "add_time", "1700000000", "read", "0"));
        server.list("chat_msgs").add(msg);
        AppNavigator.handleRoute("mynotice", "", "", RuntimeEnvironment.getApplication());
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSteps.waitUntil(() -> findText(page.getWindow().getDecorView(), "Any bread tips?") != null);
        TestSteps.tap(page.findViewById(R.id.img_icon));
        TestSteps.waitUntil(() -> "1".equals(msg.get("read")));
        assertEquals("Clear all marks the received chat message read", "1", msg.get("read"));

        MainActivity.userCenterRedDots = null;
        TextView badge = TestSteps.openMain().findViewById(R.id.main_num_text);
        TestSteps.waitUntil(() -> MainActivity.userCenterRedDots != null);
        assertEquals("the next visit's Me tab counts nothing", View.GONE, badge.getVisibility());
        AppNavigator.handleRoute("mynotice", "", "", RuntimeEnvironment.getApplication());
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View[] row = new View[1];
        TestSteps.waitUntil(() -> (row[0] = findText(again.getWindow().getDecorView(), "Any bread tips?")) != null);
        while (!(row[0].getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        assertFalse("the chat row shows no count", row[0].findViewById(R.id.rtv_msg_tip).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void readingTheCommentsDropsTheirDot() throws Exception {
        TestSteps.logIn(server, "1002");
        Map<String, Object> comment = new HashMap<>(server.findBy("notices", "id", "92"));
        comment.put("id", "942");
        comment.put("uid", "1002");
        comment.put("isread", "0");
        server.list("notices").add(comment);
        AppNavigator.handleRoute("mynotice", "", "", RuntimeEnvironment.getApplication());
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSteps.waitUntil(() -> page.findViewById(R.id.iv_ping) != null && page.findViewById(R.id.iv_ping).isShown());
        assertTrue(page.findViewById(R.id.msg_tip_ping).isShown());
        TestSteps.tap(page.findViewById(R.id.iv_ping));
        BaseFragmentActivity list = Robolectric.buildActivity(BaseFragmentActivity.class, TestSteps.nextActivity(page)).setup().get();
        TestSteps.waitUntil(() -> findText(list.getWindow().getDecorView(), "Great soup!") != null);

        AppNavigator.handleRoute("mynotice", "", "", RuntimeEnvironment.getApplication());
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSteps.waitUntil(() -> again.findViewById(R.id.iv_ping) != null && again.findViewById(R.id.iv_ping).isShown());
        assertFalse("the next visit shows no dot on the comments", again.findViewById(R.id.msg_tip_ping).isShown());
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
