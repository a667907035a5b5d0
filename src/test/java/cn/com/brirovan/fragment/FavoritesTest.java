package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.FoodDetailActivity;
import server.StubServer;

/**
 * Job 36, favorites: the Me page's "collect" entry opens FavoriteFragment in BaseFragmentActivity, which lists the
 * works the user collected (a collect as CollectRequest stores it at the stand-in) under their tags; collect on a
 * collected work removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void collectedWorksAreListed() throws Exception {
        TestSteps.logIn(server, "1001");
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("uid", "1001");
        collect.put("id", "32");
        collect.put("type", "1");
        server.list("collects").add(collect);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fragment_name", FavoriteFragment.class.getName());
        intent.putExtras(bundle);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserCenterTabFragment && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.id_usercenter_content_rv);
                    if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                        list[0] = rv;
                        return true;
                    }
                }
            }
            return false;
        });
        assertEquals(1, list[0].getAdapter().getItemCount());
        TestSteps.waitUntil(() -> list[0].findViewHolderForAdapterPosition(0) != null);
        assertEquals("Hand pulled noodles", ((TextView) list[0].findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.id_item_inspirationtagcontent_gao_title_tv)).getText().toString());
        // the wiki tag holds no works
        host.findViewById(R.id.id_usercentertab_tagwiki_tv).performClick();
        TestSteps.waitUntil(() -> list[0].getAdapter().getItemCount() == 0);
        assertEquals(0, list[0].getAdapter().getItemCount());
        assertEquals("No favorites under this tag", ((TextView) host.findViewById(R.id.id_usercentertab_nocontent_tv)).getText().toString());
        server.list("collects").remove(collect);
    }

    @Test
    public void aCollectedWorkIsUncollected() throws Exception {
        TestSteps.logIn(server, "1001");
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("uid", "1001");
        collect.put("id", "32");
        collect.put("type", "1");
        server.list("collects").add(collect);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));
        detail.findViewById(R.id.view_collect).performClick();
        TestSteps.waitUntil(() -> server.list("collects").isEmpty());
        assertTrue(server.list("collects").isEmpty());
    }
}
