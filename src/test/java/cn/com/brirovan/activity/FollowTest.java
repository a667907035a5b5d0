/*
 * Tests following between users 1001 and 1002 by tapping the follow control on a user page, then
 * reading the server's "follows" rows, each of which holds a uid and a follow_user_id. follows()
 * scans those rows while holding a lock on the list, and findList walks a view tree to find the
 * list of followed users. The first test resets both directions of the follow first, then follows
 * and unfollows from 1002's side; the second follows from the logged-in user's side and then opens
 * MyFollowersActivity through AppNavigator to check the row, the avatar and the title bar. Both
 * wait for the server row as well as the button text, which change at different times.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 17, follow a user and see them in the following list: the follow button on a profile stores the follow at
 * the stand-in server, and MyFollowersActivity (opened the way a profile's "following" count opens it) lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * Shared by both tests; the follow row added by one test stays for the other.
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

    /**
     * Holds the lock on the list object itself, the same lock the first test takes when it removes
     * rows, so no other holder of that lock can change the list during the scan.
     */
    private boolean follows(String uid, String other) {
        synchronized (server.list("follows")) {
            return server.list("follows").stream()
                    .anyMatch(row -> uid.equals(row.get("uid")) && other.equals(row.get("follow_user_id")));
        }
    }

    /**
     * Searches depth first, in child order, and returns the first ListView it meets, or null when
     * the tree has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aProfilesFollowButtonSaysFollowUntilAFingerFollows() throws Exception {
        synchronized (server.list("follows")) {
            // Removes the follow in both directions, because the second test stores 1001 following
            // 1002, so the button here always starts at "Follow" whatever order the tests run in.
            server.list("follows").removeIf(row -> "1001".equals(row.get("uid")) && "1002".equals(row.get("follow_user_id"))
                    || "1002".equals(row.get("uid")) && "1001".equals(row.get("follow_user_id")));
        }
        // Logs in as 1002 and then opens 1001's page, so follows("1002", "1001") is the row this
        // test expects.
        TestSteps.logIn(server, "1002");
        BaseFragmentActivity host = ViewProfileTest.openUserPage("1001");
        View page = ViewProfileTest.rolePage(host).getView();
        TextView button = page.findViewById(R.id.id_usercenter_att_tv);
        TestSteps.waitUntil(() -> button.isShown());
        assertEquals("Follow", button.getText().toString());

        TestSteps.tap(page.findViewById(R.id.id_usercenter_attention_warrper_ll));
        // Waits for both the stored row and the button text, since the label changes only after
        // the server answers.
        TestSteps.waitUntil(() -> follows("1002", "1001") && "Following".equals(button.getText().toString()));
        assertEquals("Following", button.getText().toString());

        // A second tap on the same control unfollows, and both the row and the label must go back.
        TestSteps.tap(page.findViewById(R.id.id_usercenter_attention_warrper_ll));
        TestSteps.waitUntil(() -> !follows("1002", "1001") && "Follow".equals(button.getText().toString()));
        assertFalse(follows("1002", "1001"));
        assertEquals("Follow", button.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void followFromTheProfileThenSeeThemInTheFollowingList() throws Exception {
        ViewProfileTest.logIn(server);
        BaseFragmentActivity host = ViewProfileTest.openUserPage("1002");
        View page = ViewProfileTest.rolePage(host).getView();
        // This test clicks the icon, iv_usercenter_attention, while the first test taps the
        // wrapper around it.
        page.findViewById(R.id.iv_usercenter_attention).performClick();
        TestSteps.waitUntil(() -> follows("1001", "1002"));
        assertTrue("the server stored the follow", follows("1001", "1002"));

        // The navigator only starts the screen; the intent is then read from the host's shadow and
        // the activity built from it.
        AppNavigator.openFollowersWithUid(host, "1001", false);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MyFollowersActivity.class.getName(), intent.getComponent().getClassName());
        MyFollowersActivity list = Robolectric.buildActivity(MyFollowersActivity.class, intent).setup().get();
        ListView listView = findList(list.getWindow().getDecorView());
        // Waits for more than two entries, so that index 1 exists once the adapter is filled.
        TestSteps.waitUntil(() -> listView.getAdapter().getCount() > 2);
        // populateItems makes the ListView lay out its children; getView(1, null, ...) then builds
        // a fresh row that the asserts look into.
        Shadows.shadowOf(listView).populateItems();
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("River Chef", ((TextView) row.findViewById(R.id.tv_header_name)).getText().toString());
        // one avatar, the header's: no second avatar, pendant and badge below it
        assertEquals(1, TestSteps.count(row, R.id.cimg_header));
        assertEquals(1, TestSteps.count(row, R.id.iv_pendant));
        // one title bar, whose back arrow closes the list
        assertEquals(1, TestSteps.count(list.getWindow().getDecorView(), R.id.head_view_back));
        View bar = list.findViewById(R.id.myfollow_head); // at the top, above the empty-list row (hidden here) and the list
        // The bar has to be the first child of its parent and start at top 0, so nothing sits
        // above it.
        assertTrue("the title bar stands first, at the top", bar.getTop() == 0 && ((ViewGroup) bar.getParent()).indexOfChild(bar) == 0);
        TestSteps.tap(list.findViewById(R.id.head_view_back));
        assertTrue(list.isFinishing());
    }
}
