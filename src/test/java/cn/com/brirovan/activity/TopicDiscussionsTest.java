package cn.com.brirovan.activity;

import static cn.com.brirovan.TestSteps.waitForNextActivity;
import static cn.com.brirovan.TestSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 24, topic discussions: the route "topicview" opens the topic with its dynamics from the stand-in server; a
 * dynamic's "more" opens DynamicsDetailActivity with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDiscussionsTest {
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
    public void topicRouteListsItsDynamicsAndOneOpensInDetail() throws Exception {
        MyApp.userInfo.setUid("");
        MyApp.userInfo.setAuth_token("");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRouteAction("topicview", "131", "", host, "");
        Intent topicIntent = waitForNextActivity(host);
        assertEquals(DynamicsActivity.class.getName(), topicIntent.getComponent().getClassName());
        DynamicsActivity topic = Robolectric.buildActivity(DynamicsActivity.class, topicIntent).setup().get();
        ListView list = (ListView) ((com.android.pulltorefresh.PullToRefreshLayout) topic.findViewById(R.id.refresh_view))
                .getPullableView();
        // the topic's header, then its one dynamic
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        View row = rows.getView(1, null, list);
        assertEquals("River Chef", ((TextView) row.findViewById(R.id.tv_header_name)).getText().toString());
        assertEquals("Beef noodle soup with a lot of pepper",
                ((TextView) row.findViewById(R.id.detail_text)).getText().toString());

        row.findViewById(R.id.look_more_content_re).performClick();
        Intent detailIntent = waitForNextActivity(topic);
        assertEquals(DynamicsDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        DynamicsDetailActivity detail = Robolectric.buildActivity(DynamicsDetailActivity.class, detailIntent).setup().get();
        TextView text = detail.findViewById(R.id.detail_text);
        waitUntil(() -> text.getText().length() > 0);
        assertEquals("Beef noodle soup with a lot of pepper", text.getText().toString());
    }
}
