/*
 * Robolectric tests for the live-show list and detail pages against one StubServer shared by the
 * class. Each test logs a user in, or clears the login, and reaches a screen by calling
 * AppNavigator.handleRouteAction from a host activity. It then takes the recorded Intent with
 * waitForNextActivity and builds the target with Robolectric. Results are checked in the server's
 * tables (sign-ups, orders, points, points history, saved items) and in the views. The server data
 * and MyApp.userInfo carry over between tests. The replay test reuses LiveRoomTest's contrast and
 * spacing helpers.
 */
package cn.com.brirovan.activity;

import static cn.com.brirovan.TestSteps.waitForNextActivity;
import static cn.com.brirovan.TestSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 21, live shows: the route "live" opens the list of shows from the stand-in server, one category a tab; a show
 * opens its detail (a finished one its replay, and its share link copies),
 * where a free show signs the user up; a paid show gets an order at the server that stays unpaid after WeChat Pay's
 * opensdk (no real WeChat here); a guest who signs up is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowsTest {
    /**
     * One server for the whole class; rows written by a test stay for the tests after it.
     */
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

    /** Logs user 1001 in at the server and in the app, as a sign-in leaves them. */
    private static void logIn() {
        // Maps this class's own token to uid 1001 at the server and sets the app's user fields to
        // match; unlike LiveRoomTest, no avatar is set here.
        server.tokens.put("live-shows-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("live-shows-token");
        MyApp.userInfo.setNick_name("Maple Cook");
    }

    /** Opens a show's detail page the way the list and the routes open it (no live-state check) and waits for it. */
    private static ActivityController<LiveDetailActivity> openDetail(String id) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route action "liveview" with the show id is how the detail page is reached; the
        // recorded Intent is then awaited.
        AppNavigator.handleRouteAction("liveview", id, "", host, "");
        Intent intent = waitForNextActivity(host);
        // The controller is returned so callers can pause and resume the page, as the paid-show
        // test does.
        ActivityController<LiveDetailActivity> detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup();
        TextView title = detail.get().findViewById(R.id.livevideo_content_info_title);
        // Returning only once the title is filled means the show's data has loaded before any test
        // touches the page.
        waitUntil(() -> title.getText().length() > 0);
        return detail;
    }

    private static boolean signedUp(String liveId) {
        // Only rows for this show and user 1001 count; sign-ups by other users are ignored.
        return server.list("live_signups").stream()
                .anyMatch(row -> liveId.equals(row.get("liveid")) && "1001".equals(row.get("uid")));
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void liveRouteListsTheShowsAndAFreeShowSignsTheUserUp() throws Exception {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The "live" route with empty arguments opens the list of shows.
        AppNavigator.handleRouteAction("live", "", "", host, "");
        Intent listIntent = waitForNextActivity(host);
        assertEquals(Live4AllActivity.class.getName(), listIntent.getComponent().getClassName());
        Live4AllActivity list = Robolectric.buildActivity(Live4AllActivity.class, listIntent).setup().get();
        ListView[] shows = new ListView[1];
        // The list view is inflated inside a tab, so its presence, its adapter and at least three
        // rows are all awaited.
        waitUntil(() -> (shows[0] = list.findViewById(R.id.live4_all_fragment_recycle)) != null
                && shows[0].getAdapter() != null && shows[0].getAdapter().getCount() >= 3);
        ListAdapter rows = shows[0].getAdapter();
        int free = -1;
        // Every row is built and checked; the free show is found by its title, and its row is
        // clicked. The index stays -1 if no row matches.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, shows[0]);
            if ("Bread basics".contentEquals(((TextView) row.findViewById(R.id.home_livetitle)).getText())) {
                free = i;
                row.performClick();
            }
        }
        assertTrue("the free show is listed", free >= 0);
        Intent detailIntent = waitForNextActivity(list);
        assertEquals(LiveDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail page must be opened for show 42.
        assertEquals("42", detailIntent.getStringExtra("id"));

        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, detailIntent).setup().get();
        TextView title = detail.findViewById(R.id.livevideo_content_info_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("Bread basics", title.getText().toString());
        TextView signUp = detail.findViewById(R.id.live_detail_bottom_govideo);
        // A free show's button shows only the livevideo_singn string, with no price.
        assertEquals(detail.getString(R.string.livevideo_singn), signUp.getText().toString());
        signUp.performClick();
        waitUntil(() -> signedUp("42"));
        assertTrue("the sign-up is stored", signedUp("42"));
        // Once signed up for a show that has not started, the button is disabled.
        waitUntil(() -> !signUp.isEnabled());
        assertFalse("an upcoming show that is signed up waits for its start", signUp.isEnabled());
    }

    @Test
    public void paidShowGetsAnOrderThatStaysUnpaidAfterTheOpenSdk() throws Exception {
        logIn();
        // A package with this name is registered in Robolectric's package manager, so the app
        // finds it installed; the finally block removes it for later tests.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0a0b")};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        try {
            ActivityController<LiveDetailActivity> screen = openDetail("43");
            LiveDetailActivity detail = screen.get();
            TextView signUp = detail.findViewById(R.id.live_detail_bottom_govideo);
            // A paid show's button puts the price before the sign-up string.
            assertEquals("¥19.90" + detail.getString(R.string.livevideo_singn), signUp.getText().toString());
            signUp.performClick();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the WeChat Pay sheet", popup);
            assertEquals("¥19.90", ((TextView) popup.getContentView().findViewById(R.id.tv_monty)).getText().toString());
            // The mark is taken before Pay, so only the payment requests that follow are counted.
            int mark = server.requests.size();
            popup.getContentView().findViewById(R.id.to_pay).performClick();
            waitUntil(() -> server.requests.subList(mark, server.requests.size()).contains("getWxPayParams"));
            // The order for show 43 must exist, belong to user 1001 and still be unpaid.
            Map<String, Object> order = server.findBy("live_orders", "liveid", "43");
            assertEquals("unpaid", order.get("status"));
            assertEquals("1001", order.get("uid"));

            // back from WeChat (which paid nothing): the app asks the server, which says unpaid
            screen.pause().resume();
            waitUntil(() -> server.requests.subList(mark, server.requests.size()).contains("queryPayResult"));
            assertTrue(server.requests.subList(mark, server.requests.size()).contains("queryPayResult"));
            assertFalse("no sign-up without payment", signedUp("43"));
            assertEquals("unpaid", order.get("status"));
            // With the order unpaid, no sign-up row exists and the button still shows the price.
            assertEquals("¥19.90" + detail.getString(R.string.livevideo_singn), signUp.getText().toString());
        } finally {
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        }
    }

    private static int points(String uid) {
        // String.valueOf then parseInt reads the points whether the server stored them as a number
        // or as text.
        return Integer.parseInt(String.valueOf(server.findBy("users", "uid", uid).get("integral")));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPointsShowSignsUpAUserWhoHoldsItsPointsAndRefusesOneWhoHoldsTooFew() throws Exception {
        // River holds 50 points, too few for the show's 100: refused, and the points stay
        TestSteps.logIn(server, "1002");
        int river = points("1002");
        LiveDetailActivity poor = openDetail("45").get();
        TestSteps.tap(poor.findViewById(R.id.live_login_integer));
        PopupWindow refused = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Paying from the popup is tapped for a user whose points fall short.
        TestSteps.tap(refused.getContentView().findViewById(R.id.pop_ll_pay));
        String refusal = "Not enough points to sign up for this live show";
        // The refusal is shown as a toast with exactly this text.
        waitUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertEquals(river, points("1002"));
        // No user at all may end up signed up for show 45 after the refusal.
        assertTrue(server.list("live_signups").stream().noneMatch(row -> "45".equals(row.get("liveid"))));
        // The first user's screens are closed here, so the second half starts with no leftover
        // page or popup.
        TestSteps.closeScreens();

        // Maple holds enough: the confirm asks for the 100 points, and signing up takes them and adds a history line
        logIn();
        int maple = points("1001");
        // The history size is taken before the sign-up, so exactly one new line can be checked.
        int lines = server.list("integral_logs").size();
        LiveDetailActivity detail = openDetail("45").get();
        TestSteps.tap(detail.findViewById(R.id.live_login_integer));
        PopupWindow confirm = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Spend 100 points to sign up?", ((TextView) confirm.getContentView().findViewById(R.id.pop_tx_context)).getText().toString());
        // The available count is built from the points read before opening the page.
        assertEquals("(" + maple + " points available)", ((TextView) confirm.getContentView().findViewById(R.id.tx_integer_can_use)).getText().toString());
        View sheet = (View) confirm.getContentView().findViewById(R.id.pop_tx_context).getParent();
        assertEquals("the sheet has the page's background over the dim", Color.WHITE, ((ColorDrawable) sheet.getBackground()).getColor());
        TestSteps.tap(confirm.getContentView().findViewById(R.id.pop_ll_pay));
        waitUntil(() -> signedUp("45"));
        assertTrue("the sign-up is stored", signedUp("45"));
        // The points fall by exactly the show's 100.
        assertEquals(maple - 100, points("1001"));
        assertEquals(lines + 1, server.list("integral_logs").size());
        // The history entry at index 0 must record the 100 points spent.
        assertEquals("100", server.list("integral_logs").get(0).get("integral"));
    }

    /** The show titles a category tab of Live4AllActivity lists. */
    private static List<String> titles(Fragment tab) {
        ListView shows = tab.getView().findViewById(R.id.live4_all_fragment_recycle);
        List<String> out = new ArrayList<>();
        // The adapter is checked on every pass, so a tab with no adapter yet yields an empty list
        // instead of throwing.
        for (int i = 0; shows.getAdapter() != null && i < shows.getAdapter().getCount(); i++) {
            out.add(((TextView) shows.getAdapter().getView(i, null, shows).findViewById(R.id.home_livetitle)).getText().toString());
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void eachCategoryTabListsOnlyItsShows() throws Exception {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRouteAction("live", "", "", host, "");
        Live4AllActivity list = Robolectric.buildActivity(Live4AllActivity.class, waitForNextActivity(host)).setup().get();
        // The list activity must hold two fragments before the pager is moved to the second tab.
        waitUntil(() -> list.getSupportFragmentManager().getFragments().size() == 2);
        ((ViewPager) list.findViewById(R.id.live4_all_viewpager)).setCurrentItem(1);
        waitUntil(() -> titles(list.getSupportFragmentManager().getFragments().get(1)).size() > 0);
        // the second category lists its one show and none of the first's
        assertEquals(List.of("Noodle class, the replay"), titles(list.getSupportFragmentManager().getFragments().get(1)));
        TestSteps.backCloses(list, R.id.head_view_back_t);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishedShowOpensItsReplayAndCopiesItsShareLink() throws Exception {
        logIn();
        LiveDetailActivity detail = openDetail("44").get();
        detail.findViewById(R.id.toolbar_live_share).performClick();
        // The share sheet is added to the window manager as its own view, so it is looked for
        // among the views that manager holds.
        ShadowWindowManagerImpl windows = Shadow.extract(detail.getWindowManager());
        RecyclerView[] sheet = new RecyclerView[1];
        // The predicate also stores the sheet in the array once its list has items.
        waitUntil(() -> windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.rlv_share_platforms) instanceof RecyclerView
                && (sheet[0] = v.findViewById(R.id.rlv_share_platforms)).getChildCount() > 0));
        String copy = detail.getString(R.string.string_share_platform_link);
        // The Copy link item is found by its label and clicked through its item layout.
        for (int i = 0; i < sheet[0].getChildCount(); i++) {
            View item = sheet[0].getChildAt(i);
            if (copy.contentEquals(((TextView) item.findViewById(R.id.tv_share_platform_name)).getText())) {
                item.findViewById(R.id.relativelayout_item).performClick();
            }
        }
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must be the server's base URL with id 44 and sharefrom=copylink.
        assertEquals(server.baseUrl() + "h5/live.html?id=44&sharefrom=copylink", String.valueOf(clip.getText()));

        TextView watch = detail.findViewById(R.id.live_detail_bottom_govideo);
        // A finished show's button shows the livevideo_watch string, and tapping it opens the
        // replay.
        assertEquals(detail.getString(R.string.livevideo_watch), watch.getText().toString());
        watch.performClick();
        Intent replay = waitForNextActivity(detail);
        assertEquals(LiveVideoActivity.class.getName(), replay.getComponent().getClassName());

        // the replay: the bullet-comment bar starts hidden; on mobile data the user keeps watching, and a finger on
        // the video hides the controls and, once they are hidden, brings them back (a single tap is confirmed only
        // after the double-tap timeout)
        MyApp.userInfo.setHeadpic(server.baseUrl() + "img/avatar1.png");
        LiveVideoActivity video = Robolectric.buildActivity(LiveVideoActivity.class, replay).setup().get();
        TextView keepWatching = video.findViewById(R.id.livevideo_error_notice_continue_text);
        waitUntil(() -> keepWatching.isShown() && keepWatching.length() > 0);
        assertFalse("the bullet-comment bar starts hidden", video.findViewById(R.id.livevideo_top_edit_view).isShown());
        TestSteps.tap(keepWatching);
        // Tapping keep watching opens the mobile-data alert; its positive button starts playback.
        TestSteps.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        View controls = video.findViewById(R.id.livevideo_ll_bottom_bar);
        assertTrue(controls.isShown());
        TestSteps.tap(video.findViewById(R.id.ry_ads));
        // 400 ms of looper time passes before the check, letting a single tap be confirmed once
        // the double-tap wait is over.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse("a tap on the video hides the controls", controls.isShown());
        // Four seconds pass before the second tap, so it is not taken as the second half of a
        // double tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestSteps.tap(video.findViewById(R.id.ry_ads));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue("a tap on the video brings the controls back", controls.isShown());

        // the bullet-comment icon opens the bar, whose box takes the room beside Send
        TestSteps.tap(video.findViewById(R.id.livevideo_ll_bottom_bar_iv_danmaku_send));
        View bar = video.findViewById(R.id.livevideo_top_edit_view);
        assertTrue(bar.isShown());
        // The edit box's width must equal the bar's inner width, minus its left and right padding,
        // minus Send's width, so the box takes all the remaining room.
        assertEquals(bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - video.findViewById(R.id.livevideo_top_edit_view_send).getWidth(),
                video.findViewById(R.id.livevideo_top_edit_view_et).getWidth());
        // its hint, the typed words and Send read light on the video
        int black = ((ColorDrawable) ((ViewGroup) video.findViewById(R.id.livevideo_video)).getChildAt(0).getBackground()).getColor();
        TextView box = video.findViewById(R.id.livevideo_top_edit_view_et);
        assertTrue(LiveRoomTest.contrast(box.getCurrentHintTextColor(), black) >= 4.5);
        box.setText("Tasty");
        assertTrue(LiveRoomTest.contrast(box.getCurrentTextColor(), black) >= 4.5);
        assertTrue(LiveRoomTest.contrast(((TextView) video.findViewById(R.id.livevideo_top_edit_view_send)).getCurrentTextColor(), black) >= 4.5);
        // Send reads on its own background with words typed and again once they are cleared, and the two differ
        TextView send = video.findViewById(R.id.livevideo_top_edit_view_send);
        // Send's background is a bitmap, and its top-left pixel is taken as the colour the label
        // sits on.
        int typed = ((BitmapDrawable) send.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(LiveRoomTest.contrast(send.getCurrentTextColor(), typed) >= 4.5);
        box.setText("");
        int cleared = ((BitmapDrawable) send.getBackground()).getBitmap().getPixel(0, 0);
        // With the box emptied, Send's background must change to a different colour and still
        // reach 4.5 contrast.
        assertTrue(LiveRoomTest.contrast(send.getCurrentTextColor(), cleared) >= 4.5 && cleared != typed);
        // Replay, its date and times, and its length stand apart
        LiveRoomTest.apart(video.findViewById(R.id.livevideo_content_top_state), video.findViewById(R.id.livevideo_content_top_time_date),
                video.findViewById(R.id.livevideo_content_top_time_videolength));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerOnSaveSavesTheShow() throws Exception {
        logIn();
        // Any saved row for show 42 with type "7" is removed first, so the save must be made by
        // this test.
        server.list("collects").removeIf(row -> "42".equals(row.get("id")) && "7".equals(row.get("type")));
        LiveDetailActivity detail = openDetail("42").get();
        TestSteps.tap(detail.findViewById(R.id.live_detail_bottom_like));
        waitUntil(() -> server.list("collects").stream().anyMatch(row -> "42".equals(row.get("id")) && "7".equals(row.get("type"))));
        // The saved row must also belong to user 1001.
        assertTrue("the show is saved", server.list("collects").stream()
                .anyMatch(row -> "42".equals(row.get("id")) && "7".equals(row.get("type")) && "1001".equals(row.get("uid"))));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerOnTheAnchorsCardOpensTheAnchorsPage() throws Exception {
        logIn();
        LiveDetailActivity detail = openDetail("42").get();
        View banner = detail.findViewById(R.id.banner);
        // The anchor's card is inside the banner and appears once the show loads, so it is
        // awaited.
        waitUntil(() -> banner.findViewById(R.id.include_header_s) != null);
        View header = banner.findViewById(R.id.include_header_s);
        // the user scrolls to the anchor's card
        header.requestRectangleOnScreen(new android.graphics.Rect(0, 0, header.getWidth(), header.getHeight()), true);
        TestSteps.tap(header);
        Intent next = waitForNextActivity(detail);
        assertNotNull(next);
        // The anchor's card opens BaseFragmentActivity.
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestWhoSignsUpIsSentToLogIn() throws Exception {
        // Blank uid and token make this test run as a guest; logIn is not called.
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        LiveDetailActivity detail = openDetail("42").get();
        detail.findViewById(R.id.live_detail_bottom_govideo).performClick();
        // Signing up as a guest must record a start of LoginActivity from the detail page.
        Intent next = waitForNextActivity(detail);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
