/*
 * Drives the conversation screens under Robolectric against a StubServer that is started once for
 * the whole class. The tests read and write the server's tables (chat_msgs, chat_rooms, follows)
 * and its token map directly. Before each test, logIn signs in as uid 1001, resets room 51's
 * disable_status and puts back the greeting from 1002 if an earlier test deleted it. After each
 * test the opened screens are closed. openChat builds the conversation with 1002 and waits for the
 * greeting, while shown and findText search the message list's views for text. The follow and
 * picture tests remove the rows they add in finally blocks.
 */
package cn.com.brirovan.fucation.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import server.StubServer;

/**
 * Job 35: a conversation opened from the message list shows the stand-in's messages; a message sent goes to the
 * stand-in and comes back in the list, and clearing the conversation empties it there. After the user turns the
 * conversation's messages off in its settings, a message to that user is refused. The follow button shows only for a
 * user not followed yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Static because one server serves every test, so any row a test adds or changes stays for
     * later tests unless it is removed or reset in logIn.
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

    @Before
    public void logIn() {
        // Maps the token to uid 1001 so the server accepts it, matching the token stored on
        // MyApp.userInfo below.
        server.tokens.put("chat-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("chat-test-token");
        MyApp.userInfo.setNick_name("Maple Cook");
        // Reset to "1" every time, because aMessageToABlockedUserIsRefused switches room 51 to "2"
        // and the shared server keeps that change.
        server.findBy("chat_rooms", "room_id", "51").put("disable_status", "1");
        // Added only when missing: the clearing test deletes every message of room 51, and the
        // check keeps later runs from adding the greeting twice.
        if (server.findBy("chat_msgs", "content", "Hello, how do you make the soup?") == null) {
            java.util.Map<String, Object> hello = new java.util.LinkedHashMap<>();
            hello.put("room_id", "51");
            hello.put("from_uid", "1002");
            hello.put("to_uid", "1001");
            hello.put("content", "Hello, how do you make the soup?");
            // add_time is in seconds, so milliseconds are divided by 1000 and 3600 is subtracted
            // to place the greeting one hour before now; for example, 1,000,000 seconds becomes
            // 996,400.
            hello.put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - 3600));
            hello.put("read", "0");
            server.list("chat_msgs").add(hello);
        }
    }

    /** Opens the conversation with user 1002 the way the message list does and waits for its messages. */
    private static ConversationDetailActivity openChat() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationDetailActivity.class);
        intent.putExtra("uid", "1002");
        // setup() runs the activity through create, start and resume, so the layout exists before
        // the wait begins.
        ConversationDetailActivity chat = Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup().get();
        // The messages arrive from the server later, so the greeting from 1002 marks the list as
        // loaded; the assertion then fails the test if the wait ended without it.
        TestSteps.waitUntil(() -> shown(chat, "Hello, how do you make the soup?") != null);
        assertNotNull(shown(chat, "Hello, how do you make the soup?"));
        return chat;
    }

    private static void send(ConversationDetailActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void aSentMessageReachesTheServerAndTheList() throws Exception {
        ConversationDetailActivity chat = openChat();
        send(chat, "Add the salt at the end.");
        TestSteps.waitUntil(() -> server.findBy("chat_msgs", "content", "Add the salt at the end.") != null);
        // Checks that the stored message is addressed to the other side, uid 1002.
        assertEquals("1002", server.findBy("chat_msgs", "content", "Add the salt at the end.").get("to_uid"));
        TestSteps.waitUntil(() -> shown(chat, "Add the salt at the end.") != null);
        assertNotNull("the message is in the list", shown(chat, "Add the salt at the end."));

        // clearing the conversation in its settings empties it at the stand-in
        chat.findViewById(R.id.iv_head_more).performClick();
        // The intent started by the more button is taken from the chat and used to build the
        // settings screen, since Robolectric does not launch started activities by itself.
        ConversationSettingActivity setting = Robolectric.buildActivity(ConversationSettingActivity.class,
                TestSteps.nextActivity(chat)).setup().get();
        setting.findViewById(R.id.tv_clear).performClick();
        // The clear button's confirmation is a PopupWindow, and its ok button confirms the clear.
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.dialog_tv_ok).performClick();
        TestSteps.waitUntil(setting::isFinishing);
        assertTrue(setting.isFinishing());
        // No row of room 51 remains, not even the greeting; logIn puts the greeting back for the
        // next test.
        assertNull(server.findBy("chat_msgs", "room_id", "51"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void sendTakesAFingerOnceThereIsTextAndTheSettingsOfferReport() throws Exception {
        ConversationDetailActivity chat = openChat();
        TextView send = chat.findViewById(R.id.tv_send);
        int messages = server.list("chat_msgs").size();
        TestSteps.tap(send);
        // This condition should stay false: the wait only gives a stray send time to reach the
        // server before the message count is compared.
        TestSteps.waitUntil(() -> server.list("chat_msgs").size() > messages);
        assertEquals("a fresh chat sends nothing", messages, server.list("chat_msgs").size());
        ((EditText) chat.findViewById(R.id.et)).setText("Salt goes in last.");
        TestSteps.tap(send);
        TestSteps.waitUntil(() -> server.findBy("chat_msgs", "content", "Salt goes in last.") != null);
        assertNotNull(server.findBy("chat_msgs", "content", "Salt goes in last."));
        // one's own message lies at the right: the bubble, then one's avatar
        TestSteps.waitUntil(() -> shown(chat, "Salt goes in last.") != null);
        View bubble = shown(chat, "Salt goes in last.");
        View row = bubble;
        // Climbs from the bubble's TextView up to the list's direct child, which is the whole row
        // where the avatar sits.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        int[] words = new int[2];
        int[] avatar = new int[2];
        bubble.getLocationInWindow(words);
        row.findViewById(R.id.item_head_pic).getLocationInWindow(avatar);
        // For one's own messages, the avatar's x must be at or past the bubble's right edge: a
        // bubble at x=100 that is 200 wide needs the avatar at 300 or more. The width check keeps
        // a layout of zero size from passing.
        assertTrue("the avatar " + avatar[0] + " lies right of the bubble " + words[0],
                avatar[0] >= words[0] + bubble.getWidth() && bubble.getWidth() > 0);

        TestSteps.tap(chat.findViewById(R.id.iv_head_more));
        ConversationSettingActivity setting = Robolectric.buildActivity(ConversationSettingActivity.class,
                TestSteps.nextActivity(chat)).setup().get();
        // the header reads as one picture: no pendant or badge of its own below the avatar
        TestSteps.assertOnScreen(setting.findViewById(R.id.cimg_header));
        // Equal heights mean the header container holds nothing below the avatar.
        assertEquals(setting.findViewById(R.id.cimg_header).getHeight(), setting.findViewById(R.id.cl_header).getHeight());
        assertFalse(setting.findViewById(R.id.iv_pendant).isShown());
        assertNull(((android.widget.ImageView) setting.findViewById(R.id.cimg_header_icon)).getDrawable());
        TestSteps.tap(setting.findViewById(R.id.tv_report));
        Intent report = TestSteps.nextActivity(setting);
        assertNotNull(report);
        assertEquals(cn.com.brirovan.activity.FoodPeachActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void oneFingerOnTheArrowClosesTheChatAndAnswersTheMessagesList() throws Exception {
        ConversationDetailActivity chat = openChat();
        TestSteps.backCloses(chat, R.id.head_view_back);
        // Closing through the back arrow must set RESULT_OK with "message" = "no" as the reply to
        // the screen that opened the chat.
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(chat).getResultCode());
        assertEquals("no", Shadows.shadowOf(chat).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void aMessageToABlockedUserIsRefused() throws Exception {
        ConversationDetailActivity chat = openChat();
        chat.findViewById(R.id.iv_head_more).performClick();
        Intent settingIntent = TestSteps.nextActivity(chat);
        assertEquals(ConversationSettingActivity.class.getName(), settingIntent.getComponent().getClassName());
        ConversationSettingActivity setting = Robolectric.buildActivity(ConversationSettingActivity.class, settingIntent)
                .setup().get();
        setting.findViewById(R.id.sb_refuse).performClick();
        // The switch saves "2" as room 51's disable_status, and the send below must happen only
        // after the server holds that value.
        TestSteps.waitUntil(() -> "2".equals(server.findBy("chat_rooms", "room_id", "51").get("disable_status")));
        assertEquals("2", server.findBy("chat_rooms", "room_id", "51").get("disable_status"));

        send(chat, "Are you there?");
        TestSteps.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Messages to this user are turned off", ShadowToast.getTextOfLatestToast());
        // The refused message must never reach the server.
        assertNull(server.findBy("chat_msgs", "content", "Are you there?"));
    }

    @Test
    public void aFollowedUsersChatOffersNoFollow() throws Exception {
        java.util.Map<String, Object> follow = new java.util.LinkedHashMap<>();
        follow.put("uid", "1001");
        follow.put("follow_user_id", "1002");
        // The follow from 1001 to 1002 is in place before the chat opens, so the screen can see it
        // while loading.
        server.list("follows").add(follow);
        try {
            ConversationDetailActivity chat = openChat();
            assertEquals(View.GONE, chat.findViewById(R.id.iv_attention).getVisibility());
        } finally {
            // Removed in finally so the other tests see 1002 as not followed, even if the
            // assertion fails.
            server.list("follows").remove(follow);
        }
    }

    @Test
    public void messageOnAUsersPageOpensTheChat() throws Exception {
        // The same token is now mapped to 1002, so the app acts as the other side and visits
        // 1001's page; "Maple Cook" is the nickname stored by logIn.
        server.tokens.put("chat-test-token", "1002");
        MyApp.userInfo.setUid("1002");
        cn.com.brirovan.activity.BaseFragmentActivity host = cn.com.brirovan.activity.ViewProfileTest.openUserPage("1001");
        View page = cn.com.brirovan.activity.ViewProfileTest.rolePage(host).getView();
        // The name appearing shows the page has loaded before the talk button is pressed.
        TestSteps.waitUntil(() -> "Maple Cook".contentEquals(((TextView) page.findViewById(R.id.id_usercenter_username_tv)).getText()));
        page.findViewById(R.id.iv_talk).performClick();
        Intent chat = TestSteps.waitForNextActivity(host);
        assertNotNull("a chat opens", chat);
        assertEquals(ConversationDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("uid"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theOtherSidesWordsAndPictureShowAsChatRowsWithTheirAvatar() throws Exception {
        java.util.Map<String, Object> picture = new java.util.LinkedHashMap<>();
        picture.put("room_id", "51");
        picture.put("from_uid", "1002");
        picture.put("to_uid", "1001");
        // A message of msg_type "1" whose content is an image address on the server; the screen
        // must draw it as a picture, not as text.
        picture.put("content", server.baseUrl() + "img/dish.png");
        picture.put("msg_type", "1");
        picture.put("add_time", String.valueOf(System.currentTimeMillis() / 1000 - 60));
        picture.put("read", "0");
        server.list("chat_msgs").add(picture);
        try {
            ConversationDetailActivity chat = openChat();
            View words = shown(chat, "Hello, how do you make the soup?");
            while (!(words.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                words = (View) words.getParent();
            }
            View avatar = words.findViewById(R.id.item_head_pic);
            assertTrue("the words' row shows the sender's avatar", avatar != null && avatar.isShown());
            // shown matches substrings, so this catches the full address shown as text.
            assertNull("the picture is not shown as its address", shown(chat, "img/dish.png"));
            ViewGroup list = chat.findViewById(R.id.rv);
            View pictureRow = null;
            // Scans the rows on screen and keeps the last one with a visible image view; null
            // means no row shows a picture.
            for (int i = 0; i < list.getChildCount(); i++) {
                View image = list.getChildAt(i).findViewById(R.id.iv_content_image);
                pictureRow = image != null && image.isShown() ? list.getChildAt(i) : pictureRow;
            }
            assertNotNull("the picture is shown as a picture", pictureRow);
            assertTrue("the picture's row shows the sender's avatar", pictureRow.findViewById(R.id.item_head_pic).isShown());
        } finally {
            server.list("chat_msgs").remove(picture);
        }
    }

    /** The message list's row showing the text, or null. */
    private static TextView shown(ConversationDetailActivity chat, String text) {
        return findText(chat.findViewById(R.id.rv), text);
    }

    /**
     * Searches depth-first from the given view: a TextView whose text contains the string is
     * returned at once, otherwise each child is searched in order and the first match wins. A view
     * without a match, including a null view (which fails both instanceof checks), gives null.
     */
    static TextView findText(View view, String text) {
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
