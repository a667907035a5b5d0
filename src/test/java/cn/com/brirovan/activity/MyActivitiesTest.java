package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/** Job 42, my activities: the route "myactivity" opens the list of the user's activities from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void routeShowsTheUsersActivities() throws Exception {
        server.tokens.put("activities-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("activities-test-token");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("myactivity", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertNotNull(intent);
        assertEquals(MyActivityActivity.class.getName(), intent.getComponent().getClassName());

        MyActivityActivity screen = Robolectric.buildActivity(MyActivityActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_activity_rv);
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        TextView title = row.itemView.findViewById(R.id.myactivity_item_title);
        assertEquals(true, title.getText().toString().contains("Noodle class"));
    }
}
