/*
 * Robolectric tests that drive the live room (LiveActivity) and its replay screen
 * (LiveVideoActivity) against one StubServer started for the whole class. Each test logs user 1001
 * in, or clears the login, then opens the screen through AppNavigator from a throwaway host
 * activity. It then waits on the server's request log, its named tables and the views before
 * asserting. The server's tables and request log, like MyApp.userInfo, persist from test to test,
 * so tests first take a mark or a row count, or delete rows, and judge only what changes after.
 * The static helpers contrast, behind, box and apart measure legibility and spacing, and
 * LiveShowsTest reuses them.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ChatRoomManager;
import server.StubServer;

/**
 * Job 22, the live room: a show opened through AppNavigator.openLiveActivity (as LiveDetailActivity opens it) loads
 * from the stand-in server, joins the RongCloud stand-in's chat room, and a message typed there shows once in the chat
 * list; a like is a gift the server stores; the share icons open the show's share sheet; a followed anchor shows no Follow in a fresh room; the video ends in the player stand-in's "no decoder"; a guest who types
 * is sent to log in. A finished show's replay loads in LiveVideoActivity and, on mobile data, asks before it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The show id every room in this class opens; server rows such as live_views and live_gifts
     * are matched against it.
     */
    private static final String LIVE_ID = "41";
    /**
     * Shared by every test in the class, so rows added by one test (follows, gifts, view logs) are
     * still there in the next.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test rather than per test, so all tests see one server and one
        // set of data.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test of the class.
        server.stop();
    }

    /** Whether the server was asked for path since the mark (an index into its request log). */
    private static boolean askedSince(int mark, String path) {
        // subList is a view over the live list, so both the view and contains run while holding
        // the list's lock. For example, mark 5 with 8 logged requests checks entries 5, 6 and 7
        // only, so requests made before the mark never count.
        synchronized (server.requests) {
            return server.requests.subList(mark, server.requests.size()).contains(path);
        }
    }

    /** Logs user 1001 in at the server and in the app, as a sign-in leaves them. */
    private static void logIn() {
        // The server's token map ties this token to uid 1001, and the app's user fields are set to
        // match, so the app's authenticated requests resolve to user 1001 at the server.
        server.tokens.put("live-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("live-test-token");
        MyApp.userInfo.setNick_name("Maple Cook");
        MyApp.userInfo.setHeadpic(server.baseUrl() + "img/avatar1.png");
    }

    /** Opens the live room the app's way and returns it set up. */
    private static LiveActivity openLiveRoom() {
        // get() returns the activity after the controller's setup has run it up to the resumed,
        // visible state.
        return openLiveRoomController().get();
    }

    /** As openLiveRoom, with the controller that turns the screen. */
    private static ActivityController<LiveActivity> openLiveRoomController() {
        // A plain host activity lets the navigation be checked as a recorded Intent; Robolectric
        // does not really start the target.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openLiveActivity(LIVE_ID, host, "");
        // Robolectric records each startActivity on the host; getNextStartedActivity takes the
        // next recorded Intent.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        // The route is checked before the screen is built, so a navigation change fails here
        // rather than later as a missing view.
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned, not just the activity, so tests can push configuration
        // changes through turn.
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    @After
    public void closeScreens() {
        // JUnit runs this after every test, including a failing one.
        TestSteps.closeScreens();
    }

    /**
     * The qualifiers fix the screen at 411 by 891 dp at xxhdpi density, and native graphics mode
     * gives views real measured sizes, which the width checks below need.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messageTypedInTheRoomShowsOnceInTheChatList() throws Exception {
        logIn();
        // Both counts are taken before the room opens, so only requests and entry rows produced by
        // this room count.
        int mark = server.requests.size();
        int views = server.list("live_views").size();
        // Clearing the chat user first means a non-null user afterwards proves this room joined
        // the chat room.
        ChatRoomManager.setCurrentUser(null);
        LiveActivity live = openLiveRoom();
        // Three signs together mark the room as loaded: the bullet comments were requested, the
        // chat room was joined, and a new entry row was stored.
        TestSteps.waitUntil(() -> askedSince(mark, "live/getbarrage") && ChatRoomManager.getCurrentUser() != null
                && server.list("live_views").size() > views);
        // Half a second of main-looper time lets work the room posted after loading finish before
        // the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull("joined the chat room", ChatRoomManager.getCurrentUser());
        // The entry row must match both the show and the user, so a row left by another test does
        // not satisfy it.
        assertTrue("entering was logged", server.list("live_views").stream()
                .anyMatch(row -> LIVE_ID.equals(row.get("liveid")) && "1001".equals(row.get("uid"))));

        // a long message takes the box's width, and Send keeps its own beside it
        View send = live.findViewById(R.id.activity_live_chat_up_btn_submit);
        // Send's width is taken with the box empty; it must be the same after the long text,
        // proving the text box does not squeeze Send.
        int sendWidth = send.getWidth();
        ((EditText) live.findViewById(R.id.activity_live_chat_up_edit_content))
                .setText("Hello noodles, tonight the broth simmers for six hours before the hand-pulled noodles go in");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSteps.assertOnScreen(send);
        assertEquals("Send keeps its width", sendWidth, send.getWidth());
        ((EditText) live.findViewById(R.id.activity_live_chat_up_edit_content)).setText("Hello noodles");
        live.findViewById(R.id.activity_live_chat_up_btn_submit).performClick();
        ListView chat = live.findViewById(R.id.live_chat_listview);
        // Waiting for any row and then asserting exactly one catches a message that is shown
        // twice, for example once when sent and again when echoed back.
        TestSteps.waitUntil(() -> chat.getAdapter().getCount() > 0);
        assertEquals(1, chat.getAdapter().getCount());
        // Passing a null convertView makes the adapter build a fresh row for row 0, independent of
        // what the list has laid out.
        View row = chat.getAdapter().getView(0, null, chat);
        assertEquals("Hello noodles", ((TextView) row.findViewById(R.id.msg_text)).getText().toString());
        // The input box must be empty after a successful send.
        assertEquals("", ((EditText) live.findViewById(R.id.activity_live_chat_up_edit_content)).getText().toString());
    }

    /** The WCAG contrast of two colours (1 to 21). */
    static double contrast(int a, int b) {
        // Each colour's relative luminance plus 0.05 is divided, lighter over darker. White on
        // black gives (1 + 0.05) / (0 + 0.05) = 21; a colour against itself gives 1. The tests
        // require at least 4.5.
        double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** The colour a view lies on: the first plain background under it, or the white page. */
    static int behind(View view) {
        // The walk climbs through parents only while the parent is itself a View, so it stops at
        // the window root. Only ColorDrawable backgrounds count; a shape or bitmap background is
        // skipped and the search goes on upward.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        // If no view on the path has a plain colour, the text is judged against white.
        return Color.WHITE;
    }

    /** The box a view takes in its window. */
    static Rect box(View view) {
        // getLocationInWindow fills x then y of the top-left corner in window coordinates; the
        // width and height extend it. A 100 by 40 view at (10, 20) gives Rect(10, 20, 110, 60).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Fails unless each view's box ends before the next one's begins, in one row. */
    static void apart(View... row) {
        // Only neighbours are compared: the first with the second, the second with the third, and
        // so on. Vertical positions are not compared.
        for (int i = 1; i < row.length; i++) {
            // The comparison is strict, so boxes whose edges meet fail. A box ending at 100 and
            // the next one starting at 100 fails, because 100 < 100 is false. Every view but the
            // last must also be shown.
            assertTrue(row[i - 1] + " touches " + row[i], row[i - 1].isShown() && box(row[i - 1]).right < box(row[i]).left);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRoomsWordsReadOnWhatTheyLieOnAndStandApart() throws Exception {
        logIn();
        // Removing this user's follows makes the header show Follow, which is one of the labels
        // checked below; earlier tests may have left a follow row.
        server.list("follows").removeIf(row -> "1001".equals(row.get("uid")));
        LiveActivity live = openLiveRoom();
        View notice = live.findViewById(R.id.activity_live_error_notice);
        // The wait covers the error notice being shown, the header and the show-time row being
        // inflated, and the chat room being joined, which sending needs.
        TestSteps.waitUntil(() -> notice.isShown() && live.findViewById(R.id.activity_live_headview_name) != null
                && live.findViewById(R.id.live_time_status) != null && ChatRoomManager.getCurrentUser() != null);
        ((EditText) live.findViewById(R.id.activity_live_chat_up_edit_content)).setText("Hello noodles");
        TestSteps.tap(live.findViewById(R.id.activity_live_chat_up_btn_submit));
        ListView chat = live.findViewById(R.id.live_chat_listview);
        // Child count, not adapter count, is awaited because colours are read from a row the list
        // has actually laid out.
        TestSteps.waitUntil(() -> chat.getChildCount() > 0);

        // the chat rows' colours read on the chat area
        for (int id : new int[]{R.id.msg_text, R.id.username}) {
            TextView words = chat.getChildAt(0).findViewById(id);
            // Each label in the first chat row is judged against the nearest plain colour behind
            // it.
            assertTrue(words + " reads on the chat area", contrast(words.getCurrentTextColor(), behind(words)) >= 4.5);
        }
        // Follow, the host's name and the notice read light on the video, and the notice stands apart from them
        int video = ((ColorDrawable) ((ViewGroup) live.findViewById(R.id.activity_live_main_video)).getChildAt(0).getBackground()).getColor();
        TextView text = live.findViewById(R.id.activity_live_error_notice_text);
        for (int id : new int[]{R.id.activity_live_headview_fouce, R.id.activity_live_headview_name, R.id.activity_live_error_notice_text}) {
            TextView words = live.findViewById(id);
            assertTrue(words + " reads on the video", words.isShown() && contrast(words.getCurrentTextColor(), video) >= 4.5);
            // The notice's own text is exempt; every other label must not overlap the notice's
            // box. Rect.intersects is strict, so shared edges pass.
            assertTrue(words + " lies over the notice", words == text || !Rect.intersects(box(words), box(notice)));
        }
        // the show's notice shows once, light on the video, apart from its icon
        TextView gray = live.findViewById(R.id.activity_live_main_video_gray_v);
        // The text is the show's notice as stored for show 41 at the server.
        assertEquals("Tonight we pull noodles by hand: ask your questions in the chat", gray.getText().toString());
        // The notice has two views; the _h one must stay hidden so the message appears only once.
        assertFalse("the notice shows once", live.findViewById(R.id.activity_live_main_video_gray_h).isShown());
        assertTrue(gray + " reads on the video", contrast(gray.getCurrentTextColor(), video) >= 4.5);
        apart(live.findViewById(R.id.activity_live_main_video_iv_icon), gray);
        // The notice's right edge may reach, but not pass, the video container's right edge.
        assertTrue("the notice stays on the screen", box(gray).right <= box(live.findViewById(R.id.activity_live_main_video)).right);
        // a finger on the notice's retry icon plays the show again
        View retry = live.findViewById(R.id.activity_live_error_notice_reply);
        TestSteps.assertOnScreen(retry);
        // Clearing the text first means that once it is filled again, the message comes from the
        // retry and not from the first failure.
        text.setText("");
        TestSteps.tap(retry);
        TestSteps.waitUntil(() -> text.length() > 0);
        assertTrue(text.getText().toString().contains("No decoder"));
        // the show's date, times, state and count stand apart
        apart(live.findViewById(R.id.live_time_date), live.findViewById(R.id.live_time_start));
        // The show's date and start time form one row; the end time, state and count are checked
        // as a second row.
        apart(live.findViewById(R.id.live_time_end), live.findViewById(R.id.live_time_status), live.findViewById(R.id.live_4_order));
    }

    /**
     * Default density here, unlike the layout tests, since only the server row and the counter
     * text are checked.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void likeIsAGiftStoredAtTheServer() throws Exception {
        logIn();
        int mark = server.requests.size();
        LiveActivity live = openLiveRoom();
        // Waiting for the view-log request means the room has finished entering before the gift
        // count is taken.
        TestSteps.waitUntil(() -> askedSince(mark, "live/addliveviewlog"));
        int before = server.list("live_gifts").size();
        TestSteps.tap(live.findViewById(R.id.activity_live_chat_inputview_re_zan));
        TestSteps.waitUntil(() -> server.list("live_gifts").size() > before);
        // The newest gift is the last row of the table; its user and show must match this like.
        Map<String, Object> gift = server.list("live_gifts").get(server.list("live_gifts").size() - 1);
        assertEquals("1001", gift.get("uid"));
        assertEquals(LIVE_ID, gift.get("liveid"));
        // After one like the room's like counter reads 1.
        assertEquals("1", ((TextView) live.findViewById(R.id.activity_live_chat_inputview_tv_zan_num)).getText().toString());
    }

    @Test
    public void videoEndsInTheNoDecoderNotice() throws Exception {
        logIn();
        LiveActivity live = openLiveRoom();
        View notice = live.findViewById(R.id.activity_live_error_notice);
        // The notice becomes visible only after playback fails; its text must then name the
        // decoder failure.
        TestSteps.waitUntil(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertTrue(((TextView) live.findViewById(R.id.activity_live_error_notice_text)).getText().toString()
                .contains("No decoder"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void replayOfAFinishedShowLoadsAndOnMobileDataAsksBeforePlaying() throws Exception {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Show 44 is opened through the replay route, which records a start of LiveVideoActivity
        // on the host.
        AppNavigator.openLiveVideo("44", host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), intent.getComponent().getClassName());
        LiveVideoActivity replay = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup().get();
        TextView title = replay.findViewById(R.id.livevideo_content_info_title);
        // The title is filled after the show loads from the server, so it is awaited before any
        // text is compared.
        TestSteps.waitUntil(() -> title.getText().length() > 0);
        assertEquals("Noodle class, the replay", title.getText().toString());
        // The state label must show the app's string resource huifang.
        assertEquals(replay.getString(R.string.huifang),
                ((TextView) replay.findViewById(R.id.livevideo_content_top_state)).getText().toString());
        TextView send = replay.findViewById(R.id.livevideo_top_edit_view_send);
        assertEquals(replay.getString(R.string.send), send.getText().toString());

        // the machine is on mobile data: the notice and Keep watching lie over the cover, the speed choices hidden
        TextView keepWatching = replay.findViewById(R.id.livevideo_error_notice_continue_text);
        // The keep-watching prompt appears only after loading, so both its visibility and its text
        // are awaited.
        TestSteps.waitUntil(() -> keepWatching.isShown() && keepWatching.length() > 0);
        assertEquals(replay.getString(R.string.live_font_goon_watch), keepWatching.getText().toString());
        View notice = replay.findViewById(R.id.livevideo_error_notice_text);
        assertTrue(notice.isShown() && notice.getWidth() > 0 && notice.getHeight() > 0);
        View cover = replay.findViewById(R.id.livevideo_coverview);
        View frame = replay.findViewById(R.id.livevideo_video_cover);
        // The cover must be shown and exactly as tall as the video cover frame.
        assertTrue("the cover fills the video frame", cover.isShown() && cover.getHeight() == frame.getHeight());
        View circle = replay.findViewById(R.id.livevideo_video_cover_iv_play_circle);
        // The play circle's right edge must not go past the cover's width.
        assertTrue("the play circle lies on the cover", circle.isShown() && circle.getRight() <= cover.getWidth());
        assertFalse(replay.findViewById(R.id.livevideo_check_speed_rg).isShown());
        TestSteps.tap(keepWatching);
        // Tapping keep watching opens an alert dialog whose title is the live_surface_use_3g
        // string.
        assertEquals(replay.getString(R.string.live_surface_use_3g),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void tappingTheAnchorsAvatarShowsTheirUserCard() throws Exception {
        logIn();
        int mark = server.requests.size();
        LiveActivity live = openLiveRoom();
        // A one-element array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] avatar = new View[1];
        TestSteps.waitUntil(() -> (avatar[0] = live.findViewById(R.id.activity_live_headview_header)) != null);
        avatar[0].performClick();
        // Both the user-card request and a shown dialog are awaited, because the dialog can open
        // before its data arrives.
        TestSteps.waitUntil(() -> askedSince(mark, "userCard/get") && ShadowDialog.getLatestDialog() != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.live_tv_name);
        // The name is filled in asynchronously after the dialog opens, so it is awaited
        // separately.
        TestSteps.waitUntil(() -> "River Chef".contentEquals(name.getText()));
        assertEquals("River Chef", name.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aFollowedAnchorStaysFollowedInAFreshRoom() throws Exception {
        logIn();
        // Clearing this user's follows makes Follow visible at the start, whatever earlier tests
        // stored.
        server.list("follows").removeIf(row -> "1001".equals(row.get("uid")));
        LiveActivity live = openLiveRoom();
        View[] follow = new View[1];
        TestSteps.waitUntil(() -> (follow[0] = live.findViewById(R.id.activity_live_headview_fouce)) != null);
        assertEquals(View.VISIBLE, follow[0].getVisibility());
        // The chat room must be joined before the tap, because the follow is announced in the
        // chat.
        TestSteps.waitUntil(() -> ChatRoomManager.getCurrentUser() != null);
        TestSteps.tap(follow[0]);
        // The follow is proved by the server's table, not by the button state.
        TestSteps.waitUntil(() -> server.list("follows").stream().anyMatch(row -> "1001".equals(row.get("uid"))));
        // the chat tells the follow: the host's name with the follow word
        ListView chat = live.findViewById(R.id.live_chat_listview);
        // The expected chat line is the host's name, a space, then the live_chat_followed string.
        String followed = "River Chef " + live.getString(R.string.live_chat_followed);
        // Yields an empty string when the list has no laid-out rows; otherwise the text of the
        // first child of the last visible row.
        Supplier<String> lastRow = () -> chat.getChildCount() == 0 ? ""
                : ((TextView) ((ViewGroup) chat.getChildAt(chat.getChildCount() - 1)).getChildAt(0)).getText().toString();
        TestSteps.waitUntil(() -> followed.equals(lastRow.get()));
        assertEquals(followed, lastRow.get());
        // The mark is taken after the follow, so the liveShow/get counted below belongs to the
        // fresh room.
        int mark = server.requests.size();
        LiveActivity fresh = openLiveRoom();
        TestSteps.waitUntil(() -> askedSince(mark, "liveShow/get") && fresh.findViewById(R.id.activity_live_headview_fouce) != null);
        // A fresh room loaded after the follow hides Follow entirely (GONE), not just makes it
        // invisible.
        assertEquals(View.GONE, fresh.findViewById(R.id.activity_live_headview_fouce).getVisibility());
    }

    @Test
    public void guestWhoTypesIsSentToLogIn() throws Exception {
        // Blank uid and token make this test run as a guest; logIn is not called.
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        int mark = server.requests.size();
        LiveActivity live = openLiveRoom();
        // The bullet-comment request is taken as the sign that the room has loaded.
        TestSteps.waitUntil(() -> askedSince(mark, "live/getbarrage"));
        // No chat token is requested while no one is logged in.
        assertFalse("a guest asks no chat token", askedSince(mark, "rongyun/gettoken"));
        ((EditText) live.findViewById(R.id.activity_live_chat_up_edit_content)).setText("Hi");
        live.findViewById(R.id.activity_live_chat_up_btn_submit).performClick();
        // The send attempt must record a start of LoginActivity from the room itself.
        Intent next = Shadows.shadowOf(live).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongNoticeStandsClearOfTheHeaderAndItsCloseLeavesTheRoom() throws Exception {
        logIn();
        server.list("follows").removeIf(row -> "1001".equals(row.get("uid")));
        String message = "Tonight we pull noodles by hand and simmer the broth for six hours; bring your questions and ask them in the chat now!";
        // The stored show row is changed in place, so its old notices are kept and put back in the
        // finally block; later tests then see the original notice.
        Map<String, Object> show = server.findBy("lives", "id", LIVE_ID);
        Object notices = show.get("notices");
        List<Map<String, Object>> longer = new ArrayList<>();
        // Map.of returns an unmodifiable map, so the message is copied into a HashMap before it
        // goes into the server's data.
        longer.add(new HashMap<>(Map.of("message", message)));
        show.put("notices", longer);
        try {
            LiveActivity live = openLiveRoom();
            TextView gray = live.findViewById(R.id.activity_live_main_video_gray_v);
            // The wait needs the long message applied and wrapped onto more than one line, which
            // is the case the overlap checks are about.
            TestSteps.waitUntil(() -> live.findViewById(R.id.activity_live_headview_name) != null
                    && message.contentEquals(gray.getText()) && gray.getLineCount() > 1);
            assertTrue("the notice takes lines", gray.getLineCount() > 1);
            // the notice's lines and its icon lie clear of the close icon, Follow, the host's picture and name
            View icon = live.findViewById(R.id.activity_live_main_video_iv_icon);
            View close = live.findViewById(R.id.activity_live_headview_cancel);
            // Each header control must be shown with a real height and overlap neither the
            // notice's text nor its icon; touching edges are allowed, since Rect.intersects is
            // strict.
            for (int id : new int[]{R.id.activity_live_headview_cancel, R.id.activity_live_headview_fouce,
                    R.id.activity_live_headview_header, R.id.activity_live_headview_name}) {
                View header = live.findViewById(id);
                assertTrue(header + " shows", header.isShown() && header.getHeight() > 0);
                assertFalse(header + " lies over the notice", Rect.intersects(box(header), box(gray)));
                assertFalse(header + " lies over the notice's icon", Rect.intersects(box(header), box(icon)));
            }
            // a finger on the close icon leaves the room
            TestSteps.tap(close);
            // Tapping close must start finishing the activity.
            assertTrue("the room closes", live.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the fixture is put back for every later test.
            show.put("notices", notices);
        }
    }

    /** Taps a share icon, then Copy link on the share sheet it opens (waited for), and returns the copied text. */
    private static String copiedShareLink(LiveActivity live, View icon) throws InterruptedException {
        // The clipboard is emptied first, so the returned text can only come from this Copy link
        // tap.
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("");
        RecyclerView sheet = TestSteps.shareSheet(live, icon);
        // the sheet covers what lies under it with its own light background, and its words read on it
        View root = (View) sheet.getParent();
        // The sheet's root must have a plain colour with alpha 255, so nothing under it shows
        // through.
        assertTrue("the sheet has its own background", root.getBackground() instanceof ColorDrawable && root.getBackground().getAlpha() == 255);
        TextView platform = sheet.getChildAt(0).findViewById(R.id.tv_share_platform_name);
        for (TextView words : new TextView[]{platform, root.findViewById(R.id.tv_cancel), root.findViewById(R.id.tv_report)}) {
            // The first platform's name, Cancel and Report must each reach 4.5 contrast against
            // the sheet's colour.
            assertTrue(words.getText() + " reads on the sheet", contrast(words.getCurrentTextColor(), ((ColorDrawable) root.getBackground()).getColor()) >= 4.5);
        }
        TestSteps.tapPlatform(sheet, R.string.string_share_platform_link);
        // String.valueOf turns a null clipboard text into "null", so an empty copy fails the
        // comparison instead of throwing.
        return String.valueOf(clipboard.getText());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareIconsAndInFullScreenTheLandscapeCloseAndLeaveFullScreenTakeAFinger() throws Exception {
        logIn();
        ActivityController<LiveActivity> room = openLiveRoomController();
        LiveActivity live = room.get();
        TestSteps.waitUntil(() -> live.findViewById(R.id.activity_live_headview_name) != null);
        // The frame is the main video's parent; the landscape controls must lie inside its box.
        View frame = (View) live.findViewById(R.id.activity_live_main_video).getParent();
        View close = live.findViewById(R.id.activity_live_landscape_controller_top_panel_right_cancle);
        View leave = live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_close_screen);
        // The expected link is the server's base URL with the show id and sharefrom=copylink, for
        // example ending in live.html?id=41&sharefrom=copylink.
        String showLink = server.baseUrl() + "h5/live.html?id=" + LIVE_ID + "&sharefrom=copylink";

        // a finger on the portrait bar's share icon opens the show's share sheet
        assertEquals(showLink, copiedShareLink(live, live.findViewById(R.id.activity_live_chat_inputview_btn_share)));

        // full screen turns the room; the landscape close takes it back to portrait and leaves it open
        TestSteps.tap(live.findViewById(R.id.activity_live_chat_inputview_btn_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        turn(room, "+land");
        TestSteps.waitUntil(() -> close.isShown() && close.getHeight() > 0);
        // Rect.contains needs the close icon's whole box inside the frame's box.
        assertTrue("the close icon lies in the frame", close.getHeight() > 0 && box(frame).contains(box(close)));
        TestSteps.tap(close);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        // Closing in landscape only leaves full screen; the room must not finish.
        assertFalse("the room stays open", live.isFinishing());
        turn(room, "+port");

        // full screen again; leave full screen takes the room back to portrait
        View fullScreen = live.findViewById(R.id.activity_live_chat_inputview_btn_full_screen);
        // Waiting for full screen to show and close to hide means the second round starts from the
        // portrait layout.
        TestSteps.waitUntil(() -> fullScreen.isShown() && !close.isShown());
        TestSteps.tap(fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        turn(room, "+land");
        TestSteps.waitUntil(() -> leave.isShown() && leave.getHeight() > 0);
        assertTrue("leave full screen lies in the frame", leave.getHeight() > 0 && box(frame).contains(box(leave)));
        // a finger on the landscape bar's share icon opens the show's share sheet too
        assertEquals(showLink, copiedShareLink(live, live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_share)));
        TestSteps.tap(leave);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inFullScreenTheVideoFillsTheTurnedScreenAndItsBarReadsLight() throws Exception {
        logIn();
        ActivityController<LiveActivity> room = openLiveRoomController();
        LiveActivity live = room.get();
        View notice = live.findViewById(R.id.activity_live_error_notice);
        TestSteps.waitUntil(() -> notice.isShown() && live.findViewById(R.id.activity_live_headview_name) != null);
        View frame = (View) live.findViewById(R.id.activity_live_main_video).getParent();
        View screen = live.findViewById(android.R.id.content);
        View info = live.findViewById(R.id.activity_live_content);
        // The portrait video height is kept so that leaving full screen can be checked against it.
        int portraitHeight = frame.getHeight();
        assertTrue("the show's info shows under the video", info.isShown());
        // a like: the portrait bar's count stands apart from its word
        TextView portraitCount = live.findViewById(R.id.activity_live_chat_inputview_tv_zan_num);
        TestSteps.tap(live.findViewById(R.id.activity_live_chat_inputview_re_zan));
        // One like is awaited as the count 1 with a laid-out width, before the spacing check.
        TestSteps.waitUntil(() -> "1".contentEquals(portraitCount.getText()) && portraitCount.getWidth() > 0);
        // The count's parent's first child is the like word; TestSteps.standApart checks it
        // against the count.
        TestSteps.standApart(((ViewGroup) portraitCount.getParent()).getChildAt(0), portraitCount);

        // full screen: the video fills the turned screen, the show's info hides, the bar's words read on the video
        TestSteps.tap(live.findViewById(R.id.activity_live_chat_inputview_btn_full_screen));
        turn(room, "+land");
        assertTrue("the screen is turned", screen.getWidth() > screen.getHeight());
        // Full screen means the video frame's box equals the content view's box exactly.
        assertEquals("the video fills the screen", box(screen), box(frame));
        assertFalse("the show's info hides", info.isShown());
        int video = ((ColorDrawable) ((ViewGroup) live.findViewById(R.id.activity_live_main_video)).getChildAt(0).getBackground()).getColor();
        TextView bullets = live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_danmu);
        // The like word is taken as the first child of the landscape count's parent, as in
        // portrait.
        TextView like = (TextView) ((ViewGroup) live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_tv_zan_num).getParent()).getChildAt(0);
        assertEquals(live.getString(R.string.danmaku), bullets.getText().toString());
        assertEquals(live.getString(R.string.mine_center_zan_text), like.getText().toString());
        // a like in full screen: the count reads on the video and stands apart from its word
        TextView count = live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_tv_zan_num);
        TestSteps.tap(live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_re_zan));
        // The landscape counter reads 2 after a second like, so it continues from the portrait
        // count of 1.
        TestSteps.waitUntil(() -> "2".contentEquals(count.getText()) && count.getWidth() > 0);
        TestSteps.standApart(like, count);
        for (TextView words : new TextView[]{bullets, like, count}) {
            assertTrue(words + " reads on the video", words.isShown() && contrast(words.getCurrentTextColor(), video) >= 4.5);
        }

        // leaving full screen brings back the video's height, the show's info and the chat
        TestSteps.tap(live.findViewById(R.id.activity_live_landscape_controller_bottom_panel_close_screen));
        turn(room, "+port");
        assertEquals(portraitHeight, frame.getHeight());
        // The info must come back directly under the video: its top equals the frame's bottom.
        assertTrue("the show's info shows again", info.isShown() && box(info).top == box(frame).bottom);
        assertTrue("the chat shows again", live.findViewById(R.id.activity_live_chat).isShown());
    }

    /** Turns the screen as the room asked (qualifiers "+land" or "+port") and lets it lay out again. */
    private static void turn(ActivityController<LiveActivity> room, String orientation) {
        // In Robolectric a qualifier string starting with "+" is applied on top of the current
        // qualifiers, so only the orientation changes and the size and density stay.
        RuntimeEnvironment.setQualifiers(orientation);
        // The controller delivers the changed configuration to the activity.
        room.configurationChange();
        // Running the queued main-looper work lets the new layout pass finish before the caller
        // measures views.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
