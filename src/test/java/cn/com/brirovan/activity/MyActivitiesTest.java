/*
 * Logs user 1001 in against a StubServer that the class shares, signs the user up for live show 42
 * through its detail screen, and adds a trial application row straight to the server's lists. It
 * then opens the "myactivity" route and checks that the list shows both entries, the show first.
 * The server is started once before all tests and stopped after them, and the screens each test
 * opens are closed after it. List rows are read by binding view holders by hand rather than from
 * laid-out children.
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

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Job 42, my activities: the route "myactivity" opens the list of the user's activities from the stand-in server: the
 * live shows they signed up for and the trials they applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {
    /**
     * Shared by the whole class: startServer sets it before any test runs and stopStopServer's
     * call ends it, so its rows are not reset between tests.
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
    public void routeShowsTheShowSignedUpForAndTheTrialAppliedFor() throws Exception {
        // The token map ties this token to uid 1001, and MyApp.userInfo gets the same pair, so the
        // app's requests carry a token the server accepts for that user.
        server.tokens.put("activities-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("activities-test-token");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A blank host activity starts the route; TestSteps.nextActivity returns the intent it
        // started, which is then built into the real LiveDetailActivity so its extras reach it.
        AppNavigator.handleRouteAction("liveview", "42", "", host, "");
        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, TestSteps.nextActivity(host)).setup().get();
        TextView show = live.findViewById(R.id.livevideo_content_info_title);
        TestSteps.waitUntil(() -> show.getText().length() > 0);
        // The bottom button signs the user up; the wait polls until the server holds a
        // live_signups row for uid 1001, so the later list has the show to load.
        live.findViewById(R.id.live_detail_bottom_govideo).performClick();
        TestSteps.waitUntil(() -> server.findBy("live_signups", "uid", "1001") != null);
        // the application for the pot trial, as the stand-in keeps it
        Map<String, Object> applied = new LinkedHashMap<>();
        applied.put("uid", "1001");
        applied.put("trial_id", "51");
        applied.put("status", "1");
        applied.put("time", "1700400000");
        server.list("trial_applies").add(applied);

        AppNavigator.handleRoute("myactivity", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(MyActivityActivity.class.getName(), intent.getComponent().getClassName());

        MyActivityActivity screen = Robolectric.buildActivity(MyActivityActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_activity_rv);
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Exactly two rows in this order: the live show signed up for above at position 0 and the
        // trial application at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(title(list, 0).contains("Bread basics"));
        assertTrue(title(list, 1).contains("Cast iron pot trial"));
        TestSteps.barOnTopCloses(screen);
    }

    /**
     * Creates and binds a fresh view holder for the position instead of reading a laid-out child,
     * so a row off screen can still be checked; the title comes from its myactivity_item_title
     * label.
     */
    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.myactivity_item_title)).getText().toString();
    }
}
