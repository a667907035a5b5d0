/*
 * Checks the favorites screen against a StubServer shared by the class. Each test seeds collect
 * records in "collects" for user 1001 and then reaches FavoriteFragment directly, through the Me
 * page, or through the food detail page. The tests read the tag tabs, their counts and the list
 * that the fragment builds from those records. A collect of type 1 names a work and type 13 a wiki
 * entry, and a work and a wiki entry that share an id must not mix. Loads are polled with
 * TestSteps.waitUntil, and each test removes its records at the end.
 */
package cn.com.brirovan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.FoodDetailActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.fucation.mine.MineCenterFragment;
import server.StubServer;

/**
 * Job 36, favorites: the Me page's "collect" entry opens FavoriteFragment in BaseFragmentActivity, which lists the
 * works the user collected (a collect as CollectRequest stores it at the stand-in) under their tags; collect on a
 * collected work removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Shared by every test in the class, so any collect left in its lists changes the counts that
     * later tests read.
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

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void collectedWorksAreListed() throws Exception {
        TestSteps.logIn(server, "1001");
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("uid", "1001");
        // The row's title comes from the server's own record for work 32, not from this map.
        collect.put("id", "32");
        collect.put("type", "1");
        server.list("collects").add(collect);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        // Here fragment_name goes directly into the extras Bundle, with no nested extra_data.
        bundle.putString("fragment_name", FavoriteFragment.class.getName());
        intent.putExtras(bundle);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        // A one-element array lets the lambda pass the found list back, because locals captured by
        // a lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        TestSteps.waitUntil(() -> {
            // The tab fragment lives one level down, in a child fragment manager, and the search
            // only succeeds once its list has items.
            for (Fragment top : host.getSupportFragmentManager().getFragments()) {
                for (Fragment f : top.getChildFragmentManager().getFragments()) {
                    if (f instanceof UserCenterTabFragment && f.getView() != null) {
                        RecyclerView rv = f.getView().findViewById(R.id.id_usercenter_content_rv);
                        if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                            list[0] = rv;
                            return true;
                        }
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
        // Removes the seeded collect so later tests' counts start from the seed.
        server.list("collects").remove(collect);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aSavedWikiEntryIsListedUnderWikiAndAll() throws Exception {
        TestSteps.logIn(server, "1001");
        // the save WikiDetailActivity sends (collect type 13) of wiki entry 71, and a work that shares its id, never saved
        Map<String, Object> collect = new LinkedHashMap<>(Map.of("uid", "1001", "id", "71", "type", "13"));
        // Map.of returns an immutable map, so the copy makes the record mutable like the other
        // records in the server's lists.
        Map<String, Object> work = new LinkedHashMap<>(Map.of("id", "71", "uid", "1002", "title", "Tomato tart", "pic", ""));
        server.list("collects").add(collect);
        server.list("works").add(work);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("fragment_name", FavoriteFragment.class.getName());
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        // Waiting for the wiki label formatted with 1 shows that the counts have loaded. Comparing
        // against getString keeps the check independent of the label's wording.
        TestSteps.waitUntil(() -> host.findViewById(R.id.id_usercentertab_tagwiki_tv) != null && host.getString(R.string.text_usercenter_wiki, "1")
                .equals(((TextView) host.findViewById(R.id.id_usercentertab_tagwiki_tv)).getText().toString()));
        TextView wiki = host.findViewById(R.id.id_usercentertab_tagwiki_tv);
        assertEquals(host.getString(R.string.text_usercenter_wiki, "1"), wiki.getText().toString());
        assertEquals(host.getString(R.string.text_usercenter_all, "1"), ((TextView) host.findViewById(R.id.id_usercentertab_tagall_tv)).getText().toString());
        // Works reads 0: the work with id 71 is not counted even though it shares the saved id.
        assertEquals(host.getString(R.string.text_usercenter_zuopin, "0"), ((TextView) host.findViewById(R.id.id_usercentertab_tagzuopin_tv)).getText().toString());
        RecyclerView list = host.findViewById(R.id.id_usercenter_content_rv);
        // All lists the wiki card alone
        TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // The item must have view type 12, and its title is read from the kuan title view rather
        // than the gao view that the first test reads for a work.
        assertEquals(12, list.getAdapter().getItemViewType(0));
        // "Tomato" is the wiki entry's title; the work's "Tomato tart" never appears.
        assertEquals("Tomato", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.id_item_inspirationtagcontent_kuan_title_tv)).getText().toString());
        // Works holds nothing
        TestSteps.tap(host.findViewById(R.id.id_usercentertab_tagzuopin_tv));
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("No favorites under this tag", ((TextView) host.findViewById(R.id.id_usercentertab_nocontent_tv)).getText().toString());
        // Wiki lists the entry
        TestSteps.tap(wiki);
        TestSteps.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Tomato", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.id_item_inspirationtagcontent_kuan_title_tv)).getText().toString());
        // Removes both records, including the work that was added to "works".
        server.list("collects").remove(collect);
        server.list("works").remove(work);
    }

    /**
     * Native graphics gives the tag backgrounds real bitmaps, whose pixels are read below with
     * getPixel.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTagsStandApartAndReadOnTheirBackgrounds() throws Exception {
        TestSteps.logIn(server, "1001");
        Map<String, Object> collect = new LinkedHashMap<>(Map.of("uid", "1001", "id", "32", "type", "1"));
        server.list("collects").add(collect);
        // as the Me page's Favorites entry opens them
        MainActivity main = TestSteps.openMain();
        // Selects the bottom button rb_4, after which the poll below expects MineCenterFragment to
        // appear.
        TestSteps.tap(main.findViewById(R.id.rb_4));
        View[] entry = new View[1];
        // Polls for a MineCenterFragment nested in a top-level fragment whose rv list has at least
        // one child, then takes the collect entry from the first child.
        TestSteps.waitUntil(() -> {
            for (Fragment top : main.getSupportFragmentManager().getFragments()) {
                for (Fragment page : top.getChildFragmentManager().getFragments()) {
                    if (page instanceof MineCenterFragment && page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.rv)).getChildCount() > 0) {
                        entry[0] = ((RecyclerView) page.getView().findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.cl_collect);
                        return true;
                    }
                }
            }
            return false;
        });
        TestSteps.tap(entry[0]);
        // The tap only records an Intent, and building BaseFragmentActivity from it runs the
        // screen that the Me page would open.
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, TestSteps.nextActivity(main)).setup().get();
        TestSteps.waitUntil(() -> host.findViewById(R.id.id_usercentertab_tagall_tv) != null && host.getString(R.string.text_usercenter_all, "1")
                .equals(((TextView) host.findViewById(R.id.id_usercentertab_tagall_tv)).getText().toString()));
        // All and Works both read 1, because the single type 1 collect counts under both tags.
        assertEquals(host.getString(R.string.text_usercenter_zuopin, "1"), ((TextView) host.findViewById(R.id.id_usercentertab_tagzuopin_tv)).getText().toString());
        // The check runs after the counts have loaded, so all six tags carry their final labels
        // when they are compared.
        TestSteps.standApart(host.findViewById(R.id.id_usercentertab_tagall_tv), host.findViewById(R.id.id_usercentertab_tagzuopin_tv),
                host.findViewById(R.id.id_usercentertab_taginspiration_tv), host.findViewById(R.id.id_usercentertab_tagwiki_tv),
                host.findViewById(R.id.id_usercentertab_tagactivity_tv), host.findViewById(R.id.id_usercentertab_tagtype_tv));
        // after a finger on one, each tag's words read on its background about as well as on the white page, the chosen one's told apart
        TestSteps.tap(host.findViewById(R.id.id_usercentertab_tagzuopin_tv));
        // After the tap, pixel (0,0) of the Works tag's background is the chosen color. The casts
        // throw ClassCastException if a background is not a BitmapDrawable.
        int chosen = ((BitmapDrawable) host.findViewById(R.id.id_usercentertab_tagzuopin_tv).getBackground()).getBitmap().getPixel(0, 0);
        for (int id : new int[]{R.id.id_usercentertab_tagall_tv, R.id.id_usercentertab_tagzuopin_tv, R.id.id_usercentertab_taginspiration_tv,
                R.id.id_usercentertab_tagwiki_tv, R.id.id_usercentertab_tagactivity_tv, R.id.id_usercentertab_tagtype_tv}) {
            TextView tag = host.findViewById(id);
            int behind = ((BitmapDrawable) tag.getBackground()).getBitmap().getPixel(0, 0);
            // The contrast against the tag's background must reach 90 % of the contrast against
            // white. For example, text at 10:1 on white needs at least 9:1 on its tag.
            assertTrue(tag + " reads on its background", ColorUtils.calculateContrast(tag.getCurrentTextColor(), behind)
                    >= 0.9 * ColorUtils.calculateContrast(tag.getCurrentTextColor(), Color.WHITE));
            // The check runs both ways: the chosen tag must match the chosen color and every other
            // tag must differ, so two highlighted tags fail.
            assertEquals(tag + " is told apart", id == R.id.id_usercentertab_tagzuopin_tv, behind == chosen);
        }
        // Removes the seeded collect from the shared list.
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
        // Opens the detail page for work 32 directly, with an empty referrer extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class);
        intent.putExtra("foodId", "32");
        intent.putExtra("referrer", "");
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_food_name);
        // The tap waits for the server's name, so it acts on the loaded work.
        TestSteps.waitUntil(() -> "Hand pulled noodles".equals(name.getText().toString()));
        detail.findViewById(R.id.view_collect).performClick();
        // isEmpty holds only if no other collect remains in the shared list, which relies on the
        // other tests having removed theirs.
        TestSteps.waitUntil(() -> server.list("collects").isEmpty());
        assertTrue(server.list("collects").isEmpty());
    }
}
