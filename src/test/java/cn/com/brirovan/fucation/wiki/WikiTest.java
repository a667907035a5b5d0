package cn.com.brirovan.fucation.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/** Job 32: the wiki entry opened by route "wikiview" shows the stand-in's entry; a correction sent from it is stored. */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {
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
    public void wikiEntryShowsAndTakesACorrection() throws Exception {
        server.tokens.put("wiki-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("wiki-test-token");

        AppNavigator.handleRoute("wikiview", "71", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WikiDetailActivity.class.getName(), intent.getComponent().getClassName());
        WikiDetailActivity wiki = Robolectric.buildActivity(WikiDetailActivity.class, intent).setup().get();
        TextView name = wiki.findViewById(R.id.tv_name);
        TestSteps.waitUntil(() -> "Tomato".contentEquals(name.getText()));
        assertEquals("Tomato", name.getText().toString());

        wiki.findViewById(R.id.iv_product_user).performClick();
        TestSteps.waitUntil(() -> correction(wiki) != null);
        Fragment dialog = correction(wiki);
        assertNotNull("the correction dialog is shown", dialog);
        ((EditText) dialog.getView().findViewById(R.id.et)).setText("Tomatoes are rich in vitamin C.");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        TestSteps.waitUntil(() -> server.findBy("wiki_feedback", "content", "Tomatoes are rich in vitamin C.") != null);
        Map<String, Object> row = server.findBy("wiki_feedback", "content", "Tomatoes are rich in vitamin C.");
        assertNotNull("the stand-in holds the correction", row);
        assertEquals("71", row.get("wiki_id"));
        assertEquals("1001", row.get("uid"));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    private static Fragment correction(WikiDetailActivity wiki) {
        for (Fragment f : wiki.getSupportFragmentManager().getFragments()) {
            if (f instanceof WikiCorrectionDialog && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
