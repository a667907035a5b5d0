/*
 * Tests check-in and points against a StubServer that the class shares. One test launches
 * MainActivity so that its resume checks user 1001 in, then follows the points center to the
 * check-in and history screens. Another renders the check-in screen with native graphics to test
 * its title spacing, text contrast and the sentence the streak row forms. The last claims a
 * finished task's reward for user 1002. The point totals asserted rest on the server's balances
 * for these users and on the rows earlier steps add.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 26, points: MainActivity checks the user in when it resumes (the stand-in adds the check-in points), the
 * route "integralcenter" shows the points with the daily tasks, its check-in button the streak and its detail button
 * the check-in in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Started before the first test and stopped after the last; its users, signs and task_rewards
     * rows carry over from test to test.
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

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void autoCheckInAddsPointsShownInTheCenterAndHistory() throws Exception {
        server.tokens.put("points-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("points-test-token");
        // The user info is saved to the cache, and the 1001haveSignIn key is set to an empty
        // string before MainActivity starts, so the check-in on resume runs for uid 1001.
        CacheHelper.saveUserInfo(MyApp.userInfo);
        CacheHelper.putString(MyApp.getInstance(), "1001haveSignIn", "");

        Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server keeps integral as an Integer, so the wait compares it with
        // Integer.valueOf(505) and not with a string. Exactly one signs row must exist after this
        // single check-in.
        TestSteps.waitUntil(() -> Integer.valueOf(505).equals(server.findBy("users", "uid", "1001").get("integral")));
        assertEquals(1, server.list("signs").size());
        assertEquals(505, server.findBy("users", "uid", "1001").get("integral"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("integralcenter", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(IntegralCenterActivity.class.getName(), intent.getComponent().getClassName());
        IntegralCenterActivity center = Robolectric.buildActivity(IntegralCenterActivity.class, intent).setup().get();
        TextView points = center.findViewById(R.id.member_point_scroll_point);
        TestSteps.waitUntil(() -> "505".equals(points.getText().toString()));
        assertEquals("505", points.getText().toString());
        RecyclerView tasks = center.findViewById(R.id.sign_point_list);
        // One row: the center's list holds task groups, each with a nested task list, as
        // aDoneTasksRewardIsReceived reads it.
        assertEquals(1, tasks.getAdapter().getItemCount());

        center.findViewById(R.id.integral_change).performClick();
        Intent signIntent = TestSteps.nextActivity(center);
        assertEquals(SignInCenterActivity.class.getName(), signIntent.getComponent().getClassName());
        SignInCenterActivity sign = Robolectric.buildActivity(SignInCenterActivity.class, signIntent).setup().get();
        TextView streak = sign.findViewById(R.id.sign_day);
        // The wait only needs the prefix "1 day", so it ends as soon as the streak loads; the
        // assertion then pins the full text "1 days".
        TestSteps.waitUntil(() -> streak.getText().toString().startsWith("1 day"));
        assertEquals("1 days", streak.getText().toString());

        center.findViewById(R.id.integral_detail).performClick();
        Intent detailIntent = TestSteps.nextActivity(center);
        assertEquals(IntegralDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, detailIntent).setup().get();
        RecyclerView history = detail.findViewById(R.id.re_integral_detail);
        // The history screen sets its adapter only once data arrive, so the wait is on a non-null
        // adapter; the server's request log must also name getIntegralDetail.
        TestSteps.waitUntil(() -> history.getAdapter() != null);
        assertNotNull("the history loaded", history.getAdapter());
        assertEquals(1, history.getAdapter().getItemCount());
        assertTrue(server.requests.contains("getIntegralDetail"));
        TestSteps.barOnTopCloses(detail);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void theCheckInScreenSetsBackApartFromItsTitle() throws Exception {
        TestSteps.logIn(server, "1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("integralcenter", "", "", host);
        IntegralCenterActivity center = Robolectric.buildActivity(IntegralCenterActivity.class, TestSteps.nextActivity(host)).setup().get();
        TestSteps.tap(center.findViewById(R.id.integral_change));
        SignInCenterActivity sign = Robolectric.buildActivity(SignInCenterActivity.class, TestSteps.nextActivity(center)).setup().get();
        TextView title = sign.findViewById(R.id.head_view_title);
        assertEquals("Check-in", title.getText().toString());
        TestSteps.standApart(sign.findViewById(R.id.head_view_back_t), title);
        TestSteps.standApart(title, sign.findViewById(R.id.head_view_commit));
        // the streak row's words, coloured for a dark row when the answer arrives, read on what lies under them
        TextView days = sign.findViewById(R.id.sign_day);
        TestSteps.waitUntil(() -> days.length() > 0);
        for (int id : new int[]{R.id.sign_day, R.id.sign_day_tip, R.id.sign_day_howlong, R.id.sign_day_howmany}) {
            TextView word = sign.findViewById(id);
            // Each streak word's text colour, measured against the colour drawn behind it with
            // LiveRoomTest's helpers, must reach a contrast ratio of at least 4.5.
            assertTrue(word.getText() + " reads", LiveRoomTest.contrast(LiveRoomTest.behind(word), word.getCurrentTextColor()) >= 4.5);
        }
        // the streak row's words, read left to right on the screen, make a sentence
        TestSteps.waitUntil(() -> streakRow(sign).matches("\\d+ days? streak \\d+ pts? tmrw"));
        assertTrue(streakRow(sign), streakRow(sign).matches("\\d+ days? streak \\d+ pts? tmrw"));
        // the hint shows whole, its lines inside its bounds and above the calendar
        TextView hint = sign.findViewById(R.id.sign_getmore);
        android.graphics.Rect shown = LiveRoomTest.box(hint);
        // The hint's height must hold every laid-out line at the line height plus its top and
        // bottom padding: for example, 3 lines at 20px with 8px of padding on each side need at
        // least 76px.
        assertTrue("the hint's lines fit its height", hint.getHeight()
                >= hint.getLayout().getLineCount() * hint.getLineHeight() + hint.getTotalPaddingTop() + hint.getTotalPaddingBottom());
        // The calendar's top on screen must sit at or below the hint's bottom, so the two never
        // overlap.
        assertTrue("the calendar leaves the hint whole", LiveRoomTest.box(sign.findViewById(R.id.sign_calendar)).top >= shown.bottom);
    }

    /** The streak row's texts joined in the order they stand on the screen, left to right. */
    private static String streakRow(Activity sign) {
        // Keyed by each view's left edge on screen, so the values come out sorted left to right;
        // if two views share a left edge, only the one put last is kept.
        java.util.TreeMap<Integer, CharSequence> row = new java.util.TreeMap<>();
        for (int id : new int[]{R.id.sign_day, R.id.sign_day_tip, R.id.sign_day_howlong, R.id.sign_day_howmany}) {
            TextView word = sign.findViewById(id);
            row.put(LiveRoomTest.box(word).left, word.getText());
        }
        return String.join("", row.values());
    }

    @Test
    public void aDoneTasksRewardIsReceived() throws Exception {
        server.tokens.put("points-test-token-1002", "1002");
        MyApp.userInfo.setUid("1002");
        MyApp.userInfo.setAuth_token("points-test-token-1002");
        // screens that earlier tests left resumed stay subscribed to the bus and would take the reload event: a new bus
        com.android.rxbus.RxBus.getInstance().reset();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("integralcenter", "", "", host);
        IntegralCenterActivity center = Robolectric.buildActivity(IntegralCenterActivity.class, TestSteps.nextActivity(host)).setup().get();
        RecyclerView groups = center.findViewById(R.id.sign_point_list);
        TestSteps.waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        // The center's list holds groups: the first group is bound by hand, and its nested
        // sign_point_list supplies the tasks.
        RecyclerView.ViewHolder group = groups.getAdapter().createViewHolder(groups, groups.getAdapter().getItemViewType(0));
        groups.getAdapter().bindViewHolder(group, 0);
        RecyclerView tasks = group.itemView.findViewById(R.id.sign_point_list);
        // The task at position 1 is the finished one, whose button offers the reward with the
        // integral_center_get text.
        RecyclerView.ViewHolder publish = tasks.getAdapter().createViewHolder(tasks, tasks.getAdapter().getItemViewType(1));
        tasks.getAdapter().bindViewHolder(publish, 1);
        TextView claim = publish.itemView.findViewById(R.id.integral_task_joinview);
        assertEquals(center.getString(R.string.integral_center_get), claim.getText().toString());
        claim.performClick();
        TestSteps.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A reward of 20: the balance becomes 70, so user 1002 held 50 before, and a task_rewards
        // row for the user must be stored.
        assertEquals("+20 points", ShadowToast.getTextOfLatestToast());
        TextView points = center.findViewById(R.id.member_point_scroll_point);
        TestSteps.waitUntil(() -> "70".equals(points.getText().toString())); // the center reloads
        assertEquals("70", points.getText().toString());
        assertEquals(70, server.findBy("users", "uid", "1002").get("integral"));
        assertNotNull(server.findBy("task_rewards", "uid", "1002"));
    }
}
