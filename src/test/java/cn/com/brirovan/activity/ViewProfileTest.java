/*
 * Robolectric tests that drive the profile screens against one StubServer that every test shares:
 * it starts once before the class and stops after it, and each test closes its screens afterwards.
 * Tests log in by writing a server token and MyApp.userInfo. They open a profile either through
 * AppNavigator into a BaseFragmentActivity or through the main screen's Me tab, then find the
 * shown page as the first child fragment of a CenterFragment. Several tests change server rows or
 * lists for their own case and put them back, because the server's data outlives each test. Photo
 * tests answer the picker and crop screens by hand through Robolectric's result shadows.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.adapter.MultiItemBean;
import cn.com.brirovan.adapter.UserCenterKnowledgeContentAdapter;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.fragment.CenterFragment;
import cn.com.brirovan.fragment.EmptyUserFragment;
import cn.com.brirovan.fragment.UserCenterFragment;
import cn.com.brirovan.fragment.UserCenterFragment2;
import cn.com.brirovan.fragment.UserCenterFragment3;
import cn.com.brirovan.fragment.UserCenterFragment4;
import cn.com.brirovan.fucation.mine.MineCenterFragment;
import cn.com.brirovan.model.Knowledges;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 16, view a profile: AppNavigator.openUserPage opens BaseFragmentActivity with CenterFragment, which loads the
 * user from the stand-in server and shows the page of the user's role (5 brand, 6 restaurant, 7, else personal).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    /**
     * One server for the whole class. Tests change its users, notices and works data and must put
     * it back, since later tests read the same rows.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test runs, so every test and helper sees the same server and
        // baseUrl.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs user 1001 in the way the app holds a login: a token the server knows, on MyApp.userInfo. */
    static void logIn(StubServer server) {
        // The token must be known to the server as well as set on userInfo, mapped to uid 1001, so
        // requests the app signs with it resolve to that user.
        server.tokens.put("profile-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("profile-test-token");
        MyApp.userInfo.setNick_name("Maple Cook");
        MyApp.userInfo.setRole("1");
        // Every field is set again on each call, so a test that changed userInfo leaves nothing
        // behind for the next login.
        MyApp.userInfo.setIsauth("0");
    }

    /** Opens a user's page the way the app does and returns the host screen once the role page is shown. */
    public static BaseFragmentActivity openUserPage(String uid) throws InterruptedException {
        // The navigator only starts an activity on the application. The test reads that intent
        // back from the application's shadow and builds the screen itself.
        AppNavigator.openUserPage(uid, RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the navigator routes to another screen, rather than later waiting in
        // vain on rolePage.
        assertEquals(BaseFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so CenterFragment
        // is attached and can begin loading.
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        // The role page exists only after the user data has arrived and a child fragment has a
        // view, so the wait is on rolePage and not on the activity.
        TestSteps.waitUntil(() -> rolePage(host) != null);
        return host;
    }

    /**
     * Returns the shown role page or null. It expects the CenterFragment to be the host's first
     * fragment and the page to be that fragment's first child with its view created, so callers
     * can poll it until it holds.
     */
    public static Fragment rolePage(BaseFragmentActivity host) {
        List<Fragment> top = host.getSupportFragmentManager().getFragments();
        if (top.isEmpty() || !(top.get(0) instanceof CenterFragment)) {
            return null;
        }
        List<Fragment> pages = top.get(0).getChildFragmentManager().getFragments();
        // A child without a view counts as not shown yet, which keeps callers from getting a page
        // whose findViewById calls would fail.
        return pages.isEmpty() || pages.get(0).getView() == null ? null : pages.get(0);
    }

    @After
    public void closeScreens() {
        // Runs after each test so activities and fragments from one test cannot answer the next
        // test's lookups.
        TestSteps.closeScreens();
    }

    @Test
    public void openUserPageShowsTheUsersName() throws Exception {
        logIn(server);
        // Another user's page, viewed while logged in as 1001. The expected name is the one the
        // server holds for 1002.
        BaseFragmentActivity host = openUserPage("1002");
        Fragment page = rolePage(host);
        assertNotNull(page);
        TextView name = page.getView().findViewById(R.id.id_usercenter_username_tv);
        assertEquals("River Chef", name.getText().toString());
    }

    @Test
    public void anUnknownUserShowsTheEmptyPage() throws Exception {
        logIn(server);
        // For a uid the server has no user for, the host shows EmptyUserFragment in place of a
        // role page.
        assertEquals(EmptyUserFragment.class, rolePage(openUserPage("9999")).getClass());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theMeTabShowsTheOwnPage() throws Exception {
        logIn(server);
        MainActivity main = TestSteps.openMain();
        // rb_4 is the Me tab button. Clicking it makes MainActivity show a CenterFragment whose
        // first child is the own page.
        main.findViewById(R.id.rb_4).performClick();
        Fragment[] page = new Fragment[1];
        // The one-element array lets the lambda store the page it found, since a lambda may
        // capture only effectively final locals.
        TestSteps.waitUntil(() -> (page[0] = ownPage(main)) != null);
        assertEquals(MineCenterFragment.class, page[0].getClass());
        // the user's points as the store keeps them, and the likes their works hold
        androidx.recyclerview.widget.RecyclerView list = page[0].getView().findViewById(R.id.rv);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        TextView points = list.getChildAt(0).findViewById(R.id.tv_credits);
        // The expected points are read from the user's row at run time, so the test follows
        // whatever integral the server holds.
        String held = String.valueOf(server.findBy("users", "uid", "1001").get("integral"));
        TestSteps.waitUntil(() -> held.equals(points.getText().toString()));
        assertEquals(held, points.getText().toString());
        assertTrue(points.isShown());
        // the likes come with the user's own answer, which may land after the points
        TextView likes = list.getChildAt(0).findViewById(R.id.tv_zan_count);
        TestSteps.waitUntil(() -> "3".equals(likes.getText().toString()));
        assertEquals("3", likes.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMePagesWordsStandApartAndTheBarsTwoEntriesOpenTheirOwnScreens() throws Exception {
        logIn(server);
        // Copies notice 91 under a new id with isread "0", so at least one unread notice exists
        // for the red count.
        java.util.Map<String, Object> unread = new java.util.HashMap<>(server.findBy("notices", "id", "91"));
        unread.put("id", "981");
        unread.put("isread", "0");
        // Added before the main screen opens, so the Me page's first load already counts it.
        server.list("notices").add(unread);
        MainActivity main = TestSteps.openMain();
        TestSteps.tap(main.findViewById(R.id.rb_4));
        Fragment[] page = new Fragment[1];
        TestSteps.waitUntil(() -> (page[0] = ownPage(main)) != null);
        View bar = page[0].getView().findViewById(R.id.head_view);
        androidx.recyclerview.widget.RecyclerView list = page[0].getView().findViewById(R.id.rv);
        // Waiting for the unverified profession wording also shows the head row is bound before
        // its layout is checked.
        TestSteps.waitUntil(() -> list.getChildCount() > 0
                && "Profession not verified".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_my_profession)).getText().toString()));
        View head = list.getChildAt(0);
        TestSteps.standApart(head.findViewById(R.id.tv_my_approve), head.findViewById(R.id.tv_my_profession));
        View companies = bar.findViewById(R.id.ll_company_list);
        TextView messages = bar.findViewById(R.id.tv_message_label);
        // The first child of the company list is the entry compared against the messages label.
        TestSteps.standApart(((android.view.ViewGroup) companies).getChildAt(0), messages);
        // the unread count stands apart from its word
        TextView count = bar.findViewById(R.id.tv_message_red_point);
        // The count is compared with its label only once it is visible and has text, that is once
        // the unread notice is counted.
        TestSteps.waitUntil(() -> count.isShown() && count.length() > 0);
        TestSteps.standApart(messages, count);
        // Each tap is checked through the next activity the main screen started.
        TestSteps.tap(companies);
        assertEquals(cn.com.brirovan.fucation.company.CompanyListActivity.class.getName(), TestSteps.nextActivity(main).getComponent().getClassName());
        TestSteps.tap(messages);
        assertEquals(MessageActivity.class.getName(), TestSteps.nextActivity(main).getComponent().getClassName());
        // Removes the added copy so later tests see the original notices list.
        server.list("notices").remove(unread);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aMarkedMenuItemOpensAfterTheVerificationNoticeIsAgreedTo() throws Exception {
        logIn(server);
        // two Me page entries marked for verified users; 1001 is not verified
        Map<String, Object> user = server.findBy("users", "uid", "1001");
        // put returns the earlier value, which is kept in verified so the finally block can
        // restore it.
        Object verified = user.put("is_realname_auth", "0");
        user.put("menu", List.of(Map.of("title", "Notices", "pic", "", "des", "mynotice", "red_status", "1"),
                Map.of("title", "Fans", "pic", "", "des", "myfuns", "red_status", "1")));
        try {
            MainActivity main = TestSteps.openMain();
            main.findViewById(R.id.rb_4).performClick();
            Fragment[] page = new Fragment[1];
            TestSteps.waitUntil(() -> (page[0] = ownPage(main)) != null && page[0].getView() != null);
            RecyclerView list = page[0].getView().findViewById(R.id.rv);
            // More than three items means the menu rows are bound. The test then treats adapter
            // positions 1 and 2 as the Notices and Fans rows.
            TestSteps.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
            // Scrolling to position 2 binds the Fans row, so findViewHolderForAdapterPosition can
            // return it.
            list.scrollToPosition(2);
            TestSteps.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
            android.widget.PopupWindow[] notice = new android.widget.PopupWindow[1];
            // Notices: the notice shows, and the user declines it
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl).performClick();
            // The popup is the application's latest one. The wait also requires its cancel button,
            // so any other popup shown at that moment is not taken.
            TestSteps.waitUntil(() -> (notice[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                    && notice[0].isShowing() && notice[0].getContentView().findViewById(R.id.private_cancel) != null);
            notice[0].getContentView().findViewById(R.id.private_cancel).performClick();
            // Fans: the notice shows again, and agreeing opens the fans
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl).performClick();
            // The same popup object is expected to show again, so it is waited on rather than
            // looked up anew.
            TestSteps.waitUntil(notice[0]::isShowing);
            notice[0].getContentView().findViewById(R.id.private_ok).performClick();
            assertEquals(MyFollowersActivity.class.getName(),
                    TestSteps.nextActivity(main).getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, because user 1001's row is shared with later
            // tests.
            user.put("is_realname_auth", verified);
            user.remove("menu");
        }
    }

    /**
     * Scans the main screen's top fragments for a CenterFragment that already has a child and
     * returns that child, the own page, or null while there is none, so callers can poll it.
     * Unlike rolePage, it does not require the child's view to exist.
     */
    private static Fragment ownPage(MainActivity main) {
        for (Fragment top : main.getSupportFragmentManager().getFragments()) {
            if (top instanceof CenterFragment && !top.getChildFragmentManager().getFragments().isEmpty()) {
                return top.getChildFragmentManager().getFragments().get(0);
            }
        }
        return null;
    }

    @Test
    public void aBrandsOwnPageShowsItsSectionsAndItsMenu() throws Exception {
        // Logged in as 1003 through TestSteps. theRolePicksThePage also expects
        // UserCenterFragment3 for that uid.
        TestSteps.logIn(server, "1003");
        MainActivity main = TestSteps.openMain();
        main.findViewById(R.id.rb_4).performClick();
        androidx.recyclerview.widget.RecyclerView[] sections = new androidx.recyclerview.widget.RecyclerView[1];
        TestSteps.waitUntil(() -> ownPage(main) instanceof UserCenterFragment3
                && (sections[0] = ownPage(main).getView().findViewById(R.id.brand_rv)).getChildCount() > 0);
        assertEquals(5, sections[0].getAdapter().getItemCount());
        // The first section's more link is expected to open BrandTabActivity.
        sections[0].getChildAt(0).findViewById(R.id.ll_more_data).performClick();
        assertEquals(cn.com.brirovan.fucation.brand.BrandTabActivity.class.getName(),
                TestSteps.nextActivity(main).getComponent().getClassName());
        TestSteps.tap(ownPage(main).getView().findViewById(R.id.id_usercenter_menu_iv));
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.id_main_usercenter_drawer_dl);
        // the drawer slides in as frames are drawn
        TestSteps.waitUntil(() -> {
            // Calling computeScroll on each poll steps the drawer's scroller, so the check can see
            // it reach the open state.
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.END);
        });
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.END));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anOfficialHeadBackgroundIsPicked() throws Exception {
        logIn(server);
        // as the own page's cover opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("fragment_name", cn.com.brirovan.fragment.SelectHeadBgFragment.class.getName());
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(R.id.id_selectusercenter_head_bg_rv);
        // At least two children are needed because the test taps the second one.
        TestSteps.waitUntil(() -> list.getChildCount() > 1);
        // the list's footer holds no second back arrow
        assertEquals(1, TestSteps.count(host.getWindow().getDecorView(), R.id.head_view_back));
        // Tapping the second item stores that background and finishes the screen, so the wait is
        // on isFinishing.
        list.getChildAt(1).performClick();
        TestSteps.waitUntil(host::isFinishing);
        // The stored value is the full URL under the server's baseUrl.
        assertEquals(server.baseUrl() + "img/bg2.png", server.findBy("users", "uid", "1001").get("bg_img"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theOwnCoverFitsTheScreenAndATapOffersTheAlbum() throws Exception {
        logIn(server);
        // isauth is "1" only while the page loads and is reset to "0" once the page shows, before
        // any assertion.
        server.findBy("users", "uid", "1001").put("isauth", "1");
        // as My homepage on the Me tab opens it
        AppNavigator.openChefFragment(RuntimeEnvironment.getApplication(), "1001");
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestSteps.waitUntil(() -> rolePage(host) != null);
        server.findBy("users", "uid", "1001").put("isauth", "0");
        View page = rolePage(host).getView();
        for (int cover : new int[] {R.id.id_usercenter_toolbar_bg_view, R.id.id_usercenter_title_bg_iv}) {
            // Each cover view must be shorter than half the page, with integer division: for a
            // 1000 px page the limit is 499 px.
            assertTrue(page.findViewById(cover).getHeight() < page.getHeight() / 2);
        }
        TestSteps.tap(page.findViewById(R.id.id_usercenter_title_bg_iv));
        // The tap opens a dialog, which ShadowDialog.getLatestDialog returns.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_chose_pic_from_album).isShown());
        // the first row names what it opens: the preset covers
        TextView preset = ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_usercenter_cp_tv);
        assertEquals("Use a default picture", preset.getText().toString());
        TestSteps.tap(preset);
        assertEquals(cn.com.brirovan.fragment.SelectHeadBgFragment.class.getName(),
                TestSteps.nextActivity(host).getStringExtra("fragment_name"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anUnverifiedUsersAlbumRowOpensTheVerificationPage() throws Exception {
        logIn(server);
        // the main screen sets up the upload client at start
        cn.com.brirovan.util.OssServiceUtil.getInstance().initOssClient();
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        AppNavigator.openChefFragment(RuntimeEnvironment.getApplication(), "1001");
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The cast holds because 1001 gets UserCenterFragment. Waiting for its user data makes the
        // tap act on a loaded page.
        TestSteps.waitUntil(() -> rolePage(host) != null && ((UserCenterFragment) rolePage(host)).getUserData() != null);
        TestSteps.tap(rolePage(host).getView().findViewById(R.id.id_usercenter_title_bg_iv));
        TestSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_chose_pic_from_album));
        Intent next = TestSteps.nextActivity(host);
        assertNotNull("the row opens a page", next);
        assertEquals(DsWebViewActivity.class.getName(), next.getComponent().getClassName());
        DsWebViewActivity web = Robolectric.buildActivity(DsWebViewActivity.class, next).setup().get();
        // The URL is checked by prefix, so any query the page adds is allowed.
        assertTrue(Shadows.shadowOf(WebPageTest.findWebView(web.getWindow().getDecorView())).getLastLoadedUrl()
                .startsWith(server.baseUrl() + "h5/verify.html"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFingerPullsTheOwnPageOnceAndLoadsEveryPageOfItsWorks() throws Exception {
        logIn(server);
        List<Map<String, Object>> works = new ArrayList<>();
        // Adds 35 works with ids 11801 to 11835 and rising addtime. Together with what the server
        // already holds for 1001, the test expects 37 in all.
        for (int i = 1; i <= 35; i++) {
            works.add(new HashMap<>(Map.of("id", String.valueOf(11800 + i), "uid", "1001", "title", "Work " + i,
                    "pic", server.baseUrl() + "img/work" + (11800 + i) + ".png", "addtime", String.valueOf(1700100000 + i))));
        }
        // The same map objects are removed in the finally block, so the works list is restored
        // whether or not the test passes.
        server.list("works").addAll(works);
        try {
            // as My homepage on the Me tab opens it: the works tab shows its first ten of 37
            AppNavigator.openChefFragment(RuntimeEnvironment.getApplication(), "1001");
            BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class,
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            TestSteps.waitUntil(() -> rolePage(host) != null);
            View page = rolePage(host).getView();
            ViewPager pager = page.findViewById(R.id.id_usercenter_content_vp);
            RecyclerView[] list = new RecyclerView[1];
            TestSteps.waitUntil(() -> (list[0] = worksList(pager)) != null && list[0].getAdapter().getItemCount() == 10);
            // a pull down moves the lists' header only, and asks once; a finger dragging on past the end loads each next page
            long lists = TestSteps.asked(server, "user/knowledge");
            TestSteps.pullsOnce(list[0], page.findViewById(R.id.refreshLayout), server, "getUserCenterInfo");
            // After the pull, the works list is looked up again and must be attached and hold ten
            // items once more before paging starts.
            TestSteps.waitUntil(() -> TestSteps.asked(server, "user/knowledge") > lists
                    && (list[0] = worksList(pager)) != null && list[0].isAttachedToWindow() && list[0].getAdapter().getItemCount() == 10);
            // pagesByFinger is given 37, the total the list should reach.
            TestSteps.pagesByFinger(list[0], server, "user/knowledge", 37);
            List<String> shown = new ArrayList<>();
            for (MultiItemBean<Knowledges> item : ((UserCenterKnowledgeContentAdapter) list[0].getAdapter()).getData()) {
                shown.add(item.getData().getId());
            }
            assertEquals(37, shown.size());
            // The set size shows that no item repeats across pages. A page loaded twice in place
            // of another would still give 37 items but only 27 distinct ids.
            assertEquals(37, new HashSet<>(shown).size());
            // All 35 added ids must be among the shown items.
            assertTrue(shown.containsAll(works.stream().map(w -> w.get("id")).collect(Collectors.toList())));
        } finally {
            server.list("works").removeAll(works);
        }
    }

    /** The works list of the profile's tab that shows, once it is laid out. */
    private static RecyclerView worksList(ViewPager pager) {
        // The current tab is read from the pager's adapter. The result is null while there is no
        // adapter, or while the tab has no view yet.
        Fragment tab = pager.getAdapter() == null ? null : ((FragmentListPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.id_usercenter_content_rv);
    }

    /** The next screen of that class the given one started for a result. */
    private static ShadowActivity.IntentForResult started(Activity activity, String screen) {
        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Matching on the dotted suffix keeps a class whose name merely ends with the same letters
        // from matching.
        while (next != null && !next.intent.getComponent().getClassName().endsWith("." + screen)) {
            next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        }
        return next;
    }

    /** Answers the photo picker the screen started with a photo in the app's cache, handed on through MyApp. */
    private static File answerPicker(Activity activity) throws Exception {
        // A real 64 by 64 JPEG is written so code that decodes or uploads the file has bytes to
        // read.
        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker start is found first, because receiveResult needs that request's intent.
        ShadowActivity.IntentForResult pick = started(activity, "PhotoPickActivity");
        // The photo is handed over through MyApp's list, since the result intent sent below is
        // empty.
        MyApp.getInstance().setPicCompresses(new ArrayList<>(List.of(new PicCompress(photo.getPath(), "", false))));
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        return photo;
    }

    private static void grantPhotoPermissions() {
        // Granted on the application so the photo flows are not stopped by a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBrandsCoverFromTheAlbumGoesToTheCrop() throws Exception {
        TestSteps.logIn(server, "1003");
        MainActivity main = TestSteps.openMain();
        main.findViewById(R.id.rb_4).performClick();
        TestSteps.waitUntil(() -> ownPage(main) instanceof UserCenterFragment3
                && ((androidx.recyclerview.widget.RecyclerView) ownPage(main).getView().findViewById(R.id.brand_rv)).getChildCount() > 0);
        grantPhotoPermissions();
        TestSteps.tap(ownPage(main).getView().findViewById(R.id.id_usercenter_title_bg_iv));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_chose_pic_from_album).performClick();
        answerPicker(main);
        // The crop is looked for among main's for-result starts after the picker result has been
        // delivered.
        ShadowActivity.IntentForResult crop = started(main, "UCropActivity");
        assertNotNull(crop);
        // the crop reads the photo through the app's FileProvider
        assertEquals("cn.com.brirovan.fileprovider",
                ((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getAuthority());
    }

    @Test
    public void aNewAvatarIsWhatTheNextLoadShows() throws Exception {
        logIn(server);
        // 1001 is the logged-in user, so this is the own page with its avatar.
        Fragment page = rolePage(openUserPage("1001"));
        page.getView().findViewById(R.id.id_usercenter_userpic_iv).performClick();
        Intent next = TestSteps.nextActivity(page.getActivity());
        assertEquals(PersonHeadActivity.class.getName(), next.getComponent().getClassName());
        PersonHeadActivity head = Robolectric.buildActivity(PersonHeadActivity.class, next).setup().get();
        grantPhotoPermissions();
        head.findViewById(R.id.tv_change_header).performClick();
        // The picker is answered only once MyApp holds its token.
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        File photo = answerPicker(head);
        // The crop result points back at the same picked file.
        Shadows.shadowOf(head).receiveResult(started(head, "UCropActivity").intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        // The old headpic is used both to see the change and to restore the row at the end.
        String old = String.valueOf(server.findBy("users", "uid", "1001").get("headpic"));
        TestSteps.waitUntil(() -> !old.equals(server.findBy("users", "uid", "1001").get("headpic")));
        String uploaded = String.valueOf(server.findBy("users", "uid", "1001").get("headpic"));
        // The part of the URL after baseUrl plus "oss/" must be a key in the server's uploads.
        assertTrue(server.uploads.containsKey(uploaded.substring((server.baseUrl() + "oss/").length())));
        // Opening the page again loads the user anew, and its head picture must now be the
        // uploaded URL.
        assertEquals(uploaded, ((UserCenterFragment) rolePage(openUserPage("1001"))).getUserData().getHead_pic());
        server.findBy("users", "uid", "1001").put("headpic", old);
    }

    @Test
    public void theRolePicksThePage() throws Exception {
        logIn(server);
        // Each uid opens a different page class, chosen by the role the server holds for that
        // user.
        assertEquals(UserCenterFragment.class, rolePage(openUserPage("1001")).getClass());
        assertEquals(UserCenterFragment2.class, rolePage(openUserPage("1002")).getClass());
        assertEquals(UserCenterFragment3.class, rolePage(openUserPage("1003")).getClass());
        assertEquals(UserCenterFragment4.class, rolePage(openUserPage("1004")).getClass());
    }
}
