package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.CuisineDetailActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 6, inspiration by cuisine (tab 1): the tab shows one page per tag of the stand-in, the first page the works of
 * the first tag; the route "tab" opens a cuisine page with the tags as tabs and the first tag's works.
 */
@RunWith(RobolectricTestRunner.class)
public class InspirationTest {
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
    public void inspirationTabShowsTheFirstTagsWorks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_2).performClick();
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof InspirationFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page instanceof InspirationPageFragment && page.getView() != null
                                && page.getArguments() != null && page.getArguments().toString().contains("Soup")) {
                            list[0] = page.getView().findViewById(R.id.id_inspirationpage_content_rv);
                        }
                    }
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });
        assertNotNull(list[0]);
        assertEquals(server.list("works").stream().filter(w -> "11".equals(String.valueOf(w.get("tag_id")))).count(),
                list[0].getAdapter().getItemCount());
        assertEquals("Tomato soup", ((TextView) list[0].getChildAt(0)
                .findViewById(R.id.id_item_inspirationtagcontent_equal_title_tv)).getText().toString());
    }

    @Test
    public void cuisineRouteShowsTheFirstTabsWorks() throws Exception {
        AppNavigator.handleRoute("tab", "1", "", org.robolectric.RuntimeEnvironment.getApplication());
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals(CuisineDetailActivity.class.getName(), intent.getComponent().getClassName());
        CuisineDetailActivity cuisine = Robolectric.buildActivity(CuisineDetailActivity.class, intent).setup().get();
        RecyclerView list = cuisine.findViewById(R.id.cuisine_data_recycler);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        assertEquals("Cuisines", ((TextView) cuisine.findViewById(R.id.cuisine_title_tx)).getText().toString());
        assertEquals("Tomato soup", ((TextView) list.getChildAt(0)
                .findViewById(R.id.id_item_inspirationtagcontent_equal_title_tv)).getText().toString());
    }
}
