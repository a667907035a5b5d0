/*
 * Drives the moderator's audit screens against a shared StubServer. Route "wikiaudit" opens
 * WikiAuditListActivity, whose pager holds two WikiAuditListFragment lists told apart by whether
 * ll_bottom is visible. A row's detail button starts WikiAuditDetailActivity for one correction.
 * Each action is checked through the "status" that the server's "wiki_feedback" row then holds:
 * "3" after an ignore, "1" after a pass, and "2" with reject_content after a reject. The fixed
 * screen qualifiers give both tests the same layout size.
 */
package cn.com.brirovan.fucation.wiki.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 33: a moderator opens route "wikiaudit", sees the corrections waiting, ignores one from the list and passes
 * another from its detail page, or rejects one with a reason; the stand-in's entries change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WikiAuditTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * As a JUnit rule it wraps every test in the class, alongside closeScreens after each one.
     */
    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void ignoreFromTheListAndPassFromTheDetail() throws Exception {
        server.tokens.put("audit-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("audit-test-token");
        // one correction audited before
        java.util.Map<String, Object> audited = new java.util.LinkedHashMap<>(server.findBy("wiki_feedback", "id", "81"));
        audited.put("id", "83");
        audited.put("status", "1");
        server.list("wiki_feedback").add(audited);

        AppNavigator.handleRoute("wikiaudit", "", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WikiAuditListActivity.class.getName(), intent.getComponent().getClassName());
        WikiAuditListActivity list = Robolectric.buildActivity(WikiAuditListActivity.class, intent).setup().get();
        // the first visit's dialog names the reviewer's requirements; Confirm closes it
        Dialog rules = ShadowDialog.getLatestDialog();
        android.view.ViewGroup box = (android.view.ViewGroup) rules.findViewById(R.id.tv_confirm).getParent();
        // A non-zero width means the dialog has been laid out, so the isShown and width checks
        // below are meaningful.
        TestSteps.waitUntil(() -> box.getChildAt(1).getWidth() > 0);
        assertEquals("Reviewer requirements", ((TextView) box.getChildAt(1)).getText().toString());
        assertEquals("Verified identity", ((TextView) box.getChildAt(2)).getText().toString());
        assertTrue(box.getChildAt(2).isShown() && box.getChildAt(2).getWidth() > 0);
        TestSteps.tap(rules.findViewById(R.id.tv_confirm));
        assertFalse(rules.isShowing());
        // The first pending row must be Tomato (id 81) and the second Flour (id 82), the row the
        // Ignore tap below targets.
        RecyclerView rows = pendingList(list);
        TestSteps.waitUntil(() -> rows.getChildCount() >= 2);
        assertEquals("Tomato", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // the user swipes to the audited list: the audited one shows its status, with no Ignore or Details
        androidx.viewpager.widget.ViewPager pages = TestSteps.pager(list.getWindow().getDecorView());
        // Moving to page 1 lets the pager create and lay out the audited list; auditedList finds
        // it by its ll_bottom not being visible.
        pages.setCurrentItem(1);
        RecyclerView done = auditedList(list);
        TestSteps.waitUntil(() -> done.getChildCount() > 0);
        assertTrue(done.getChildAt(0).findViewById(R.id.tv_status).isShown());
        assertFalse(done.getChildAt(0).findViewById(R.id.tv_ignore).isShown());
        // The copy is removed before returning to the pending tab, so later lists and the other
        // test no longer see id 83.
        server.list("wiki_feedback").remove(audited);
        pages.setCurrentItem(0);
        TestSteps.waitUntil(() -> rows.isShown());

        // a finger on Ignore of the second one (Flour) in the list
        int before = rows.getAdapter().getItemCount();
        TestSteps.tap(rows.getChildAt(1).findViewById(R.id.tv_ignore));
        // the answer takes the row off the list
        TestSteps.waitUntil(() -> rows.getAdapter().getItemCount() == before - 1);
        // Row 82 is the ignored one, and the server records the ignore as status "3".
        assertEquals("3", server.findBy("wiki_feedback", "id", "82").get("status"));

        // open the first one and pass it: its text goes into the entry
        TestSteps.tap(rows.getChildAt(0).findViewById(R.id.tv_detail));
        Intent detailIntent = TestSteps.nextActivity(list);
        assertNotNull(detailIntent);
        assertEquals("81", detailIntent.getStringExtra("id"));
        ActivityController<WikiAuditDetailActivity> screen = Robolectric.buildActivity(WikiAuditDetailActivity.class, detailIntent).setup();
        WikiAuditDetailActivity detail = screen.get();
        TextView content = detail.findViewById(R.id.tv_content);
        TestSteps.waitUntil(() -> content.getText().length() > 0);
        assertEquals("Tomatoes came from South America.", content.getText().toString());
        // Passing finishes the detail screen, and the wait watches for that; by then the server
        // has the new status and the entry text.
        TestSteps.tap(detail.findViewById(R.id.tv_pass));
        TestSteps.waitUntil(detail::isFinishing);
        assertEquals("1", server.findBy("wiki_feedback", "id", "81").get("status"));
        // String.valueOf turns the entry's content into text, so a missing value becomes "null"
        // and fails the contains check instead of throwing.
        assertTrue(String.valueOf(server.findBy("wiki", "id", "71").get("content")).contains("South America"));
        assertTrue(detail.isFinishing());
        screen.destroy(); // as a finished screen is, so it hears no later audit's events
    }

    @Test
    public void rejectFromTheDetailWithAReason() throws Exception {
        server.tokens.put("audit-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("audit-test-token");
        // flour is the server's own map, so the app's changes show in it directly; seeded is a
        // copy kept to put it back.
        Map<String, Object> flour = server.findBy("wiki_feedback", "id", "82");
        Map<String, Object> seeded = new HashMap<>(flour);
        // Status "0" returns Flour to the pending list, whatever status an earlier test left it
        // with.
        flour.put("status", "0");
        try {
            AppNavigator.handleRoute("wikiaudit", "", "", RuntimeEnvironment.getApplication());
            Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            WikiAuditListActivity list = Robolectric.buildActivity(WikiAuditListActivity.class, intent).setup().get();
            RecyclerView rows = pendingList(list);
            TestSteps.waitUntil(() -> rows.getChildCount() >= 1);
            View row = null;
            // Rows are searched by title because their order depends on what earlier tests left;
            // if several match, the last one is kept.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if ("Flour".equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                    row = rows.getChildAt(i);
                }
            }
            assertNotNull(row);
            row.findViewById(R.id.tv_detail).performClick();
            ActivityController<WikiAuditDetailActivity> screen = Robolectric.buildActivity(WikiAuditDetailActivity.class, TestSteps.nextActivity(list)).setup();
            WikiAuditDetailActivity detail = screen.get();
            TextView content = detail.findViewById(R.id.tv_content);
            TestSteps.waitUntil(() -> content.getText().length() > 0);

            TestSteps.tap(detail.findViewById(R.id.tv_refuse));
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView confirm = dialog.findViewById(R.id.tv_confirm);
            // Confirm starts disabled; choosing a reason (rb2 here) and typing text is what lets
            // the reject go through.
            assertFalse("no reason, no reject", confirm.isEnabled());
            TestSteps.tap(dialog.findViewById(R.id.rb2));
            ((EditText) dialog.findViewById(R.id.et)).setText("Already in the entry on bread flour");
            TestSteps.tap(confirm);
            TestSteps.waitUntil(detail::isFinishing);
            // Reading flour directly works because it is the same map object the server updated.
            assertEquals("2", flour.get("status"));
            assertEquals("Already in the entry on bread flour", flour.get("reject_content"));
            screen.destroy();
        } finally {
            // The finally block restores the row even when an assertion fails; clearing it first
            // removes keys that the reject added.
            flour.clear();
            flour.putAll(seeded);
        }
    }

    private static RecyclerView auditedList(WikiAuditListActivity list) {
        // Both lists are WikiAuditListFragment; the audited one is the one whose ll_bottom is not
        // visible. If no fragment with a view qualifies, this throws AssertionError and fails the
        // test.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof WikiAuditListFragment && f.getView() != null
                    && f.getView().findViewById(R.id.ll_bottom).getVisibility() != View.VISIBLE) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no audited list");
    }

    private static RecyclerView pendingList(WikiAuditListActivity list) {
        // This mirrors auditedList: the pending list is the fragment whose ll_bottom is visible.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof WikiAuditListFragment && f.getView() != null
                    && f.getView().findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no pending list");
    }
}
