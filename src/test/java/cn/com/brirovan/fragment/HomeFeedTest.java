package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.adapter.NewHomeFragmentAdapter;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 4, the home feed (tab 0): MainActivity shows the feed from "index" (and caches it in MMKV config); a logged-in
 * user votes on a vote card and the stand-in stores the vote; a logged-out tap on an option leads to login.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The home tab's feed list, once it shows the vote card. */
    private static RecyclerView homeList(MainActivity main) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.home_v3p0_refresh_recycle_view);
                }
            }
            return voteCard(list[0]) != null && voteCard(list[0]).getTitleText().getText().length() > 0;
        });
        return list[0];
    }

    /** The vote card (the feed's first row), or null before it is bound. */
    private static NewHomeFragmentAdapter.VoteSelectViewHolder voteCard(RecyclerView list) {
        return list == null ? null : (NewHomeFragmentAdapter.VoteSelectViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private static View findOption(RecyclerView list, String name) {
        ViewGroup options = voteCard(list).getResultLayout();
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.vote_select_item_tv_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void feedShowsAndAVoteIsStored() throws Exception {
        TestSteps.logIn(server, "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        assertNotNull(list);
        assertEquals("Which soup warms you most?", voteCard(list).getTitleText().getText().toString());
        assertTrue(CacheHelper.getString(RuntimeEnvironment.getApplication(), "apiHomeV3p0Data", "").contains("Which soup"));

        View option = findOption(list, "Tomato soup");
        assertNotNull(option);
        option.performClick();
        TestSteps.waitUntil(() -> !server.list("home_vote_casts").isEmpty()
                && "100 %".equals(((TextView) option.findViewById(R.id.vote_select_item_tv_count)).getText().toString()));
        assertEquals(1, server.list("home_vote_casts").size());
        assertEquals("911", server.list("home_vote_casts").get(0).get("vote_option_id"));
        assertEquals("100 %", ((TextView) option.findViewById(R.id.vote_select_item_tv_count)).getText().toString());
    }

    @Test
    public void loggedOutVoteLeadsToLogin() throws Exception {
        TestSteps.logIn(server, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        int before = server.list("home_vote_casts").size();
        findOption(list, "Bone broth").performClick();
        assertEquals("cn.com.brirovan.activity.LoginActivity", TestSteps.waitForNextActivity(main).getComponent().getClassName());
        assertEquals(before, server.list("home_vote_casts").size());
    }
}
