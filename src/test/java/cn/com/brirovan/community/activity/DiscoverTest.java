/*
 * Tests the screens for finding users to follow against a StubServer started once for the class,
 * closing open screens after each test. Each test builds an activity and drives it as a user
 * would: typing and pressing the keyboard's search key, dragging the list, or clicking a follow
 * button. It then polls with TestSteps.waitUntil until the views reflect the server's answer.
 * Expected counts are computed from the server's "users" list rather than fixed, so they follow
 * the seed data. Rows a test adds to the server's lists are removed in a finally block, so later
 * tests see the original data.
 */
package cn.com.brirovan.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.FindUserActivity;
import cn.com.brirovan.community.bean.ContactDataBean;
import server.StubServer;

/**
 * Job 9, discover and find users: DiscoverNewFriendActivity (the community's "discover more") lists cooks to follow
 * and a follow is stored; the phone book's numbers (as DiscoverNewFriendActivity hands them on) are matched to users in
 * ContactFriendsListActivity; FindUserActivity (its search box) finds users by name at the stand-in; a name nobody
 * has shows the no-data view quoting it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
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
     * Sets the text, then fires IME_ACTION_SEARCH through onEditorAction as the keyboard's search
     * key would; the search runs only through the box's editor-action handling.
     */
    private static void search(FindUserActivity find, String keyword) {
        EditText edit = find.findViewById(R.id.myfollow_edit_serach);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void searchFindsAUserByName() throws Exception {
        FindUserActivity find = Robolectric.buildActivity(FindUserActivity.class).setup().get();
        RecyclerView list = find.findViewById(R.id.recyclerview_search_user);
        search(find, "chef");
        // Waits for laid-out children as well as adapter items, so getChildAt(0) below is not
        // null.
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Case-insensitive substring match over every user's nick_name, e.g. "River Chef" matches
        // "chef".
        assertEquals(server.list("users").stream()
                .filter(u -> String.valueOf(u.get("nick_name")).toLowerCase().contains("chef")).count(),
                list.getAdapter().getItemCount());
        assertEquals("River Chef", ((TextView) list.getChildAt(0).findViewById(R.id.tv_header_name)).getText().toString());
    }

    /**
     * The fixed 411x891dp screen gives the list a known height, so dragging by half of it always
     * reaches past the end of a short page.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSearchAfterOneThatEndedPagesOnToItsLastUser() throws Exception {
        // twelve bakers: more than a page of ten
        List<Map<String, Object>> bakers = new ArrayList<>();
        // Uids 3101 to 3112, twelve users, so a search for "baker" needs a second page after the
        // first ten.
        for (int i = 1; i <= 12; i++) {
            bakers.add(new LinkedHashMap<>(Map.of("uid", String.valueOf(3100 + i), "nick_name", "Baker " + i, "headpic", "")));
        }
        server.list("users").addAll(bakers);
        try {
            FindUserActivity find = Robolectric.buildActivity(FindUserActivity.class).setup().get();
            RecyclerView list = find.findViewById(R.id.recyclerview_search_user);
            // The refresh layout is the list's direct parent; its state shows when a load-more has
            // finished.
            SmartRefreshLayout pages = (SmartRefreshLayout) list.getParent();
            // a search of one short page, whose end a finger reaches
            search(find, "chef");
            TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
            // The searchUsers request count before the drag, so the wait can tell that the drag
            // asked for a further page.
            long asked = TestSteps.asked(server, "searchUsers");
            // A negative distance drags upward by half the list's height, pulling past the end of
            // the short "chef" results to trigger a load-more.
            TestSteps.drag(list, -list.getHeight() / 2);
            // Waits until the load-more has both been requested and finished, so the next search
            // starts from a settled layout.
            TestSteps.waitUntil(() -> TestSteps.asked(server, "searchUsers") > asked && pages.getState() == RefreshState.None);
            // the next search's first page, then a finger brings the rest
            search(find, "baker");
            TestSteps.waitUntil(() -> list.getAdapter().getItemCount() == 10);
            // Drags on past the end until all 12 bakers are listed, checking through the server
            // that each drag asked for a further page.
            TestSteps.pagesByFinger(list, server, "searchUsers", 12);
        } finally {
            server.list("users").removeAll(bakers);
        }
    }

    @Test
    public void unknownNameShowsTheNoDataView() throws Exception {
        FindUserActivity find = Robolectric.buildActivity(FindUserActivity.class).setup().get();
        View noData = find.findViewById(R.id.no_data);
        search(find, "nobody");
        TestSteps.waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // The tip quotes the searched word in double quotes.
        assertTrue(((TextView) noData.findViewById(R.id.iv_no_data_tip1)).getText().toString().contains("\"nobody\""));
        assertEquals(0, ((RecyclerView) find.findViewById(R.id.recyclerview_search_user)).getAdapter().getItemCount());
    }

    @Test
    public void discoverListsCooksAndAFollowIsStored() throws Exception {
        TestSteps.logIn(server, "1001");
        // Clears user 1001's earlier follows, so a matching row found at the end can only come
        // from this test's click.
        server.list("follows").removeIf(row -> "1001".equals(row.get("uid")));
        DiscoverNewFriendActivity discover = Robolectric.buildActivity(DiscoverNewFriendActivity.class).setup().get();
        // A one-element array lets the polling lambda store the list it finds, since captured
        // locals must be effectively final.
        RecyclerView[] cooks = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            // Rescans on every poll because ChefDiscoverFragment may not yet be added or have its
            // view when polling starts.
            for (androidx.fragment.app.Fragment f : discover.getSupportFragmentManager().getFragments()) {
                if (f instanceof cn.com.brirovan.community.fragment.ChefDiscoverFragment && f.getView() != null) {
                    cooks[0] = f.getView().findViewById(R.id.rlv_recommend_focus);
                }
            }
            return cooks[0] != null && cooks[0].getChildCount() > 0;
        });
        // every user but the viewer and the brands (role 5)
        assertEquals(server.list("users").stream()
                .filter(u -> !"1001".equals(u.get("uid")) && !"5".equals(String.valueOf(u.get("role")))).count(),
                cooks[0].getAdapter().getItemCount());
        View row = cooks[0].getChildAt(0);
        assertEquals("River Chef", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // The follow button on the first row, whose user is River Chef (uid 1002); the stored row
        // must link viewer 1001 to follow_user_id 1002.
        row.findViewById(R.id.iv_focus).performClick();
        TestSteps.waitUntil(() -> !server.list("follows").isEmpty());
        assertTrue(server.list("follows").stream()
                .anyMatch(f -> "1001".equals(f.get("uid")) && "1002".equals(f.get("follow_user_id"))));
    }

    /**
     * Only River's number matches a user; Someone's number matches none, so the list should hold
     * exactly one row.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneBookNumbersMatchUsers() throws Exception {
        TestSteps.logIn(server, "1001");
        java.util.ArrayList<ContactDataBean> contacts = new java.util.ArrayList<>();
        contacts.add(new ContactDataBean("1", "River", java.util.Collections.singletonList("13800000002")));
        contacts.add(new ContactDataBean("2", "Someone", java.util.Collections.singletonList("13900000000")));
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ContactFriendsListActivity.class);
        // Passed under the same extra key DiscoverNewFriendActivity uses when it hands the
        // contacts on.
        intent.putParcelableArrayListExtra(DiscoverNewFriendActivity.EXTRA_MATCHED_CONTACT_LIST, contacts);
        ContactFriendsListActivity matched = Robolectric.buildActivity(ContactFriendsListActivity.class, intent).setup().get();
        RecyclerView list = matched.findViewById(R.id.recycler_view);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("River Chef", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        // Counts the views with the avatar id in the row, requiring exactly one.
        assertEquals("the matched contact shows one avatar", 1, TestSteps.count(list.getChildAt(0), R.id.cimg_header));
    }
}
