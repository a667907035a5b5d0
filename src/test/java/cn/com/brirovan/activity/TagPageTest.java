package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fragment.HomeFeedTest;
import server.StubServer;

/**
 * Job 7, tag pages: the route "pagview" opens LabelCollectActivity on a tag; it shows the tag's name from the
 * stand-in and a logged-in user's "follow" is stored there.
 */
@RunWith(RobolectricTestRunner.class)
public class TagPageTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The intent AppNavigator's "pagview" route builds for a tag. */
    private static Intent tagPage(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelCollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LabelCollectActivity.Companion.getExtraTitleKey(), title);
        bundle.putString(LabelCollectActivity.Companion.getExtraSkuIdKey(), id);
        bundle.putString(LabelCollectActivity.Companion.getExtraTypeKey(), "0");
        intent.putExtra("extra_data", bundle);
        return intent;
    }

    @Test
    public void tagPageShowsTheTagAndFollowIsStored() throws Exception {
        HomeFeedTest.loginAs(server, "1001");
        LabelCollectActivity page = Robolectric.buildActivity(LabelCollectActivity.class, tagPage("11", "Soup")).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        TestSteps.waitUntil(() -> title.getText().toString().contains("Soup"));
        assertEquals("# Soup", title.getText().toString());

        page.findViewById(R.id.id_lablecollect_focus_tv).performClick();
        TestSteps.waitUntil(() -> !server.list("tag_follows").isEmpty());
        assertEquals(1, server.list("tag_follows").size());
        assertEquals("11", server.list("tag_follows").get(0).get("tag_id"));
        TestSteps.waitUntil(() -> page.getString(R.string.find_4u_user_attened)
                .equals(((TextView) page.findViewById(R.id.id_lablecollect_focus_tv)).getText().toString()));
        assertEquals(page.getString(R.string.find_4u_user_attened),
                ((TextView) page.findViewById(R.id.id_lablecollect_focus_tv)).getText().toString());
    }
}
