package cn.com.brirovan.community.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import server.StubServer;

/**
 * Job 8, the community feed: the newest works (opened from the home feed's "Newest" card) page through the stand-in's
 * works: ten a page under a date header, the next page on load-more, the "ending" footer after the last page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
        // 12 more works of one day, so that the store holds two pages
        for (int i = 0; i < 12; i++) {
            Map<String, Object> work = new LinkedHashMap<>();
            work.put("id", String.valueOf(500 + i));
            work.put("uid", "1002");
            work.put("title", "Dumplings " + i);
            work.put("pic", server.baseUrl() + "img/work" + i + ".png");
            work.put("addtime", "1700000000");
            server.list("works").add(work);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newestWorksPageThroughTheStore() throws Exception {
        int works = server.list("works").size();
        NewestWorksActivity newest = Robolectric.buildActivity(NewestWorksActivity.class).setup().get();
        RecyclerView list = newest.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = newest.findViewById(R.id.refreshLayout);
        // page 1: a date header and ten works
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(11, list.getAdapter().getItemCount());

        refresh.autoLoadMore();
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > 11);
        int shown = list.getAdapter().getItemCount();
        // all works of one day: one header
        assertEquals(works + 1, shown);

        // past the last page: the ending footer
        TestSteps.waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() > shown);
        assertEquals(shown + 1, list.getAdapter().getItemCount());
    }
}
