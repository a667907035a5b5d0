package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.annotation.GraphicsMode;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import com.android.pulltorefresh.PullToRefreshLayout;
import server.StubServer;

/**
 * Job 7, tag pages: the route "pagview" opens LabelCollectActivity on a tag; it shows the tag's name from the
 * stand-in and a logged-in user's "follow" is stored there; "my subjects" (FavoriteSubjectFragment in
 * BaseFragmentActivity, opened from the Me page) lists the followed tags, or its empty view when there are none; the
 * route "markview" opens LableDeteilActivity on a mark with its name and the contents filed under it, whose rows
 * open them.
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

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void tagPageShowsTheTagAndAFingerOnTheHeadersFollowStoresIt() throws Exception {
        TestSteps.logIn(server, "1001");
        LabelCollectActivity page = Robolectric.buildActivity(LabelCollectActivity.class, tagPage("11", "Soup")).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        TestSteps.waitUntil(() -> title.getText().toString().contains("Soup"));
        assertEquals("# Soup", title.getText().toString());
        // each tab's first answer sets the header's follow state; the finger comes after both
        TestSteps.waitUntil(() -> page.getSupportFragmentManager().getFragments().stream().filter(tab -> tab.getView() != null
                && ((RecyclerView) tab.getView().findViewById(R.id.food_type_list_RecyclerView)).getAdapter().getItemCount() > 0).count() == 2);

        // the expanded header shows its Follow below the pinned bar, and a finger on it reaches it
        View follow = page.findViewById(R.id.id_lablecollect_focus_tv);
        View bar = page.findViewById(R.id.id_lablecollect_toolbar);
        int[] followAt = new int[2];
        int[] barAt = new int[2];
        follow.getLocationInWindow(followAt);
        bar.getLocationInWindow(barAt);
        assertTrue(followAt[1] >= barAt[1] + bar.getHeight());
        assertEquals(1f, follow.getAlpha(), 0f);
        TestSteps.tap(follow);
        TestSteps.waitUntil(() -> server.findBy("tag_follows", "tag_id", "11") != null);
        assertEquals(1, server.list("tag_follows").size());
        assertEquals("11", server.list("tag_follows").get(0).get("tag_id"));
        TestSteps.waitUntil(() -> page.getString(R.string.find_4u_user_attened)
                .equals(((TextView) page.findViewById(R.id.id_lablecollect_focus_tv)).getText().toString()));
        assertEquals(page.getString(R.string.find_4u_user_attened),
                ((TextView) page.findViewById(R.id.id_lablecollect_focus_tv)).getText().toString());
        // the bar's pictures are its back arrow and one share icon, no grey square beside it
        assertEquals(List.of(R.id.iv_back, R.id.iv_share_black), shownPictures(page.findViewById(R.id.ll_lablecollect_toobar)));
        // the loaded tag shares its own link, and its forward holds the title the page hands over
        TestSteps.sharesByLinkAndMessages(page, page.findViewById(R.id.iv_share_black), server, server.baseUrl() + "h5/subject.html?id=11", "Soup");
    }

    /** The work titles a tab of the tag page lists, in order. */
    private static List<String> titles(LabelCollectActivity page, int tab) {
        RecyclerView list = page.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.food_type_list_RecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() && list.findViewHolderForAdapterPosition(i) != null; i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_item_inspirationtagcontent_equal_title_tv)).getText().toString());
        }
        return out;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void latestListsTheNewestWorkFirstAndPopularTheMostLiked() throws Exception {
        // two soups published after the tomato soup (3 likes): 9 likes, then 1
        for (String[] soup : new String[][]{{"37", "Pumpkin soup", "9"}, {"38", "Miso soup", "1"}}) {
            java.util.Map<String, Object> work = new java.util.LinkedHashMap<>(server.findBy("works", "id", "31"));
            work.put("id", soup[0]);
            work.put("title", soup[1]);
            work.put("praise_times", Integer.parseInt(soup[2]));
            server.list("works").add(work);
        }
        LabelCollectActivity page = Robolectric.buildActivity(LabelCollectActivity.class, tagPage("11", "Soup")).setup().get();
        TestSteps.waitUntil(() -> titles(page, 0).size() == 3);
        assertEquals(List.of("Miso soup", "Pumpkin soup", "Tomato soup"), titles(page, 0));
        TestSteps.tap(tab(page.findViewById(R.id.id_labelcollect_indicator_mi), page.getString(R.string.dynamics_hot)));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.id_labelcollect_vp)).getCurrentItem());
        TestSteps.waitUntil(() -> titles(page, 1).size() == 3);
        assertEquals(List.of("Pumpkin soup", "Tomato soup", "Miso soup"), titles(page, 1));
    }

    /** The tab title with the given text. */
    private static View tab(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = tab(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void markRouteShowsTheMarkAndItsRowsOpen() throws Exception {
        AppNavigator.handleRoute("markview", "11", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LableDeteilActivity mark = Robolectric.buildActivity(LableDeteilActivity.class, intent).setup().get();
        TextView title = mark.findViewById(R.id.tv_titile_find);
        TestSteps.waitUntil(() -> "#Soup".equals(title.getText().toString()));
        assertEquals("#Soup", title.getText().toString());
        // "Back" and the mark's name stand apart in the bar
        TestSteps.waitUntil(() -> !title.isLayoutRequested() && title.getWidth() > 0);
        TestSteps.standApart(mark.findViewById(R.id.tv_back), title);
        // the mark's article and topic article
        ListView list = (ListView) ((PullToRefreshLayout) mark.findViewById(R.id.refresh_view)).getPullableView();
        TestSteps.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(hasText(list.getAdapter().getView(0, null, list), "Winter soups"));
        // the article's row shows its own picture alone
        assertEquals(List.of(R.id.iv_news), shownPictures(list.getAdapter().getView(0, null, list)));
        // the topic article's row opens it
        View topicRow = list.getAdapter().getView(1, null, list);
        assertTrue(hasText(topicRow, "Secrets of a good stock"));
        // it shows its own picture, not the other kinds' (an article's picture, a video's mark)
        assertEquals(List.of(R.id.iv_topic), shownPictures(topicRow));
        topicRow.performClick();
        Intent topic = TestSteps.waitForNextActivity(mark);
        assertEquals(TopicDetialsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("102", topic.getStringExtra("topicId"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void aLabelOfTypeOneShowsItsWorksInAGrid() throws Exception {
        // what FindFragment.openLabelDetail sends for a label row of type 1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LableDeteilActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("markId", "11");
        intent.putExtra("markName", "Soup");
        intent.putExtra("from", "Find_Fragment");
        LableDeteilActivity label = Robolectric.buildActivity(LableDeteilActivity.class, intent).setup().get();
        assertEquals("#Soup", ((TextView) label.findViewById(R.id.tv_lable_name)).getText().toString());
        // "Back" and the label's name stand apart in the bar
        TestSteps.standApart(label.findViewById(R.id.tv_back), label.findViewById(R.id.tv_lable_name));
        GridView grid = (GridView) ((PullToRefreshLayout) label.findViewById(R.id.refresh_view)).getPullableView();
        TestSteps.waitUntil(() -> grid.getChildCount() > 0);
        long works = server.list("works").stream().filter(w -> "11".equals(String.valueOf(w.get("tag_id")))).count();
        assertEquals(works, grid.getAdapter().getCount());
        assertTrue(grid.getChildAt(0).isShown() && grid.getChildAt(0).getHeight() > 0);
        // once the first page's refresh ends, the footer under the grid reads English, and no word there is Chinese
        PullToRefreshLayout refresh = label.findViewById(R.id.refresh_view);
        String pullUp = label.getString(R.string.pullup_to_load);
        TestSteps.waitUntil(() -> hasText(refresh, pullUp));
        assertTrue(hasText(refresh, pullUp));
        assertFalse(texts(refresh).matches("(?s).*\\p{IsHan}.*"));
        // the label's title stands without a share icon
        assertEquals(0, TestSteps.count(label.getWindow().getDecorView(), R.id.iv_share));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aFingerOnAGridCellBesideItsPictureOpensTheWork() throws Exception {
        // what FindFragment.openLabelDetail sends for a label row of type 1
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LableDeteilActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("markId", "11");
        intent.putExtra("markName", "Soup");
        LableDeteilActivity label = Robolectric.buildActivity(LableDeteilActivity.class, intent).setup().get();
        GridView grid = (GridView) ((PullToRefreshLayout) label.findViewById(R.id.refresh_view)).getPullableView();
        TestSteps.waitUntil(() -> grid.getChildCount() > 0 && !grid.isLayoutRequested());
        View cell = grid.getChildAt(0);
        View picture = cell.findViewById(R.id.iv_gride_lable);
        // the picture opens its work
        TestSteps.tap(picture);
        Intent work = TestSteps.waitForNextActivity(label);
        assertEquals(FoodDetailActivity.class.getName(), work.getComponent().getClassName());
        // a finger on the cell below the picture, where no view of the cell takes the touch, opens the same work
        int[] cellAt = new int[2];
        int[] pictureAt = new int[2];
        cell.getLocationInWindow(cellAt);
        picture.getLocationInWindow(pictureAt);
        float below = pictureAt[1] - cellAt[1] + picture.getHeight() + (cell.getHeight() - (pictureAt[1] - cellAt[1] + picture.getHeight())) / 2f;
        assertTrue(below < cell.getHeight());
        TestSteps.tapAt(cell, cell.getWidth() / 2f, below);
        Intent beside = TestSteps.waitForNextActivity(label);
        assertEquals(FoodDetailActivity.class.getName(), beside.getComponent().getClassName());
        assertEquals(work.getStringExtra("foodId"), beside.getStringExtra("foodId"));
    }

    /** "My subjects" as the Me page opens it (AppNavigator.openUserInfoFragment). */
    private static BaseFragmentActivity mySubjects() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openUserInfoFragment(me);
        Intent intent = Shadows.shadowOf(me).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void mySubjectsListTheFollowedTags() throws Exception {
        TestSteps.logIn(server, "1001");
        if (server.list("tag_follows").stream().noneMatch(f -> "1001".equals(f.get("uid")) && "12".equals(f.get("tag_id")))) {
            java.util.Map<String, Object> follow = new java.util.LinkedHashMap<>();
            follow.put("uid", "1001");
            follow.put("tag_id", "12");
            server.list("tag_follows").add(follow);
        }
        BaseFragmentActivity subjects = mySubjects();
        TestSteps.waitUntil(() -> hasText(subjects.findViewById(R.id.id_favoritesubject_subject_rv), "# Noodles"));
        assertTrue(hasText(subjects.findViewById(R.id.id_favoritesubject_subject_rv), "# Noodles"));
        assertEquals(View.GONE, subjects.findViewById(R.id.my_follow_nobody).getVisibility());
        // one back arrow, the title bar's, and the search header holds its box alone; Follow boxes are the rows' own
        View page = subjects.getWindow().getDecorView();
        View list = subjects.findViewById(R.id.id_favoritesubject_subject_rv);
        assertEquals(1, TestSteps.count(page, R.id.head_view_back) - TestSteps.count(list, R.id.head_view_back));
        assertEquals(0, TestSteps.count((View) subjects.findViewById(R.id.myfollow_edit_serach).getParent(), R.id.head_view_back));
        assertEquals(TestSteps.count(list, R.id.id_favoritesubject_follow_cbx), TestSteps.count(page, R.id.id_favoritesubject_follow_cbx));
    }

    @Test
    public void noFollowedTagShowsTheEmptyView() throws Exception {
        TestSteps.logIn(server, "1002");
        BaseFragmentActivity subjects = mySubjects();
        View nobody = subjects.findViewById(R.id.my_follow_nobody);
        TextView notice = subjects.findViewById(R.id.my_follow_nobody_text);
        // the empty view stands from the start; the answer gives it its words
        String expected = subjects.getString(R.string.text_no_favorite_notice);
        TestSteps.waitUntil(() -> expected.equals(notice.getText().toString()));
        assertEquals(View.VISIBLE, nobody.getVisibility());
        assertEquals(expected, notice.getText().toString());
    }

    /** The ids of the pictures in a row that show (they and their boxes are visible). */
    private static List<Integer> shownPictures(View view) {
        List<Integer> ids = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return ids;
        }
        if (view instanceof android.widget.ImageView) {
            ids.add(view.getId());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ids.addAll(shownPictures(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return ids;
    }

    /** The words of every text under a view. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append('\n').append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
