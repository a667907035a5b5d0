/*
 * Tests the company-creation and brand-management screens under Robolectric, with one StubServer
 * shared by the whole class. Most tests seed rows in users, follows, brand_members or
 * brand_configs and log a user in, either by setting the token on both sides or with
 * TestSteps.logIn. Each then builds an activity from the intent the app would send and waits for
 * asynchronous results before checking views and server rows. resetUser runs after every test,
 * putting back user 1001's verification and fans and emptying both brand tables. Tests that change
 * user 1003's row or a server handler restore the old values themselves, some in finally blocks.
 * The helpers openCreateFromTheCompanyList, type, started and membership hold the steps several
 * tests repeat.
 */
package cn.com.brirovan.fucation.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.yalantis.ucrop.UCrop;

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.bean.PicCompress;
import server.StubServer;

/**
 * Job 31, create a company: from the Me page's company list (empty) the user opens CompanyCreateActivity, which
 * lets a real-name verified user with 20 fans go on to CompanyCreateTypeAndDetailActivity; there the user picks
 * the type and names it (creating it needs an uploaded logo, which goes to Aliyun OSS). Without the verification
 * the create button stays off. The company list shows the companies the user owns, and the owner sees who applied.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCompanyTest {
    /**
     * Shared by every test, so whatever a test leaves in the tables is seen later unless resetUser
     * or the test itself removes it.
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
    public void resetUser() {
        // Undoes what openCreateFromTheCompanyList sets: verification back to "0".
        server.findBy("users", "uid", "1001").put("is_realname_auth", "0");
        // Removes every row that follows 1001, seeded ones included, so the next call of
        // openCreateFromTheCompanyList counts exactly the twenty it adds.
        server.list("follows").removeIf(row -> "1001".equals(row.get("follow_user_id")));
        // Both brand tables are emptied outright, which also drops any seeded rows in them.
        server.list("brand_members").clear();
        server.list("brand_configs").clear();
    }

    /** Logs 1001 in with the given verification and 20 fans, and opens the create screen from the company list. */
    private static CompanyCreateActivity openCreateFromTheCompanyList(String realNameAuth) throws InterruptedException {
        // The server maps this token to 1001, and MyApp.userInfo carries the same token, so the
        // app's requests are made as 1001.
        server.tokens.put("company-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("company-test-token");
        server.findBy("users", "uid", "1001").put("is_realname_auth", realNameAuth);
        // Adds fans 9001 to 9020 (9000 + i for i from 1 to 20). Only follow_user_id counts toward
        // 1001's fans, which the tests then expect to read as ending in "20".
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> fan = new java.util.LinkedHashMap<>();
            fan.put("uid", String.valueOf(9000 + i));
            fan.put("follow_user_id", "1001");
            server.list("follows").add(fan);
        }
        // as the Me page's company entry starts it
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyListActivity.class)).setup().get();
        // brand_members is empty after resetUser, so the loaded list shows its empty state; the
        // create entry is tapped only once that state is on screen.
        TestSteps.waitUntil(() -> list.findViewById(R.id.cl_empty).isShown());
        list.findViewById(R.id.ll_create_company).performClick();
        // The create screen is built from the intent the list really sent, so it gets the list's
        // extras.
        Intent next = TestSteps.nextActivity(list);
        assertEquals(CompanyCreateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CompanyCreateActivity.class, next).setup().get();
    }

    /**
     * Enters text the way the form takes it: a tap on the field opens an input dialog, the text
     * goes into that dialog's et field, and tv_confirm puts it into the form, as the echo checks
     * in the tests show.
     */
    private static void type(Activity screen, int field, String text) throws InterruptedException {
        // the form has laid out what the last field changed before the finger lands
        TestSteps.waitUntil(() -> !screen.getWindow().getDecorView().isLayoutRequested());
        TestSteps.tap(screen.findViewById(field));
        // getLatestDialog returns whichever dialog was shown last, so the tap must have opened
        // one, or the text would go into an older dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText(text);
        input.findViewById(R.id.tv_confirm).performClick();
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theCompanyListShowsTheUsersCompany() throws Exception {
        // Makes 1001 a member of brand 1003 with the same values the other owner rows here use;
        // the list should then show 1003's name.
        Map<String, Object> owner = new java.util.LinkedHashMap<>();
        owner.put("brand_id", "1003");
        owner.put("uid", "1001");
        owner.put("type", "1");
        owner.put("status", 2);
        server.list("brand_members").add(owner);
        TestSteps.logIn(server, "1001");
        // a finger on "My companies" in the Me page's title bar opens the list
        MainActivity main = TestSteps.openMain();
        // Selects the tab that holds ll_company_list; the wait below covers that view not existing
        // until the page has inflated.
        main.findViewById(R.id.rb_4).performClick();
        android.view.View[] entry = new android.view.View[1];
        // The one-element array lets the lambda keep the view it found for the tap, since a lambda
        // cannot assign a local variable.
        TestSteps.waitUntil(() -> (entry[0] = main.findViewById(R.id.ll_company_list)) != null && entry[0].isShown());
        TestSteps.tap(entry[0]);
        // Waits for the started intent rather than reading it at once.
        Intent open = TestSteps.waitForNextActivity(main);
        assertEquals(CompanyListActivity.class.getName(), open.getComponent().getClassName());
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class, open).setup().get();
        TestSteps.waitUntil(() -> list.findViewById(R.id.item_company_tv_title) != null);
        assertEquals("Stone Kitchen",
                ((TextView) list.findViewById(R.id.item_company_tv_title)).getText().toString());
        // a row has the height of what it shows, not more than the list's
        android.view.View row = (android.view.View) list.findViewById(R.id.item_company_ll_parent).getParent();
        // A row sized to match its parent would equal the list's height and fail this check.
        assertTrue(row.getHeight() < list.findViewById(R.id.rv_company).getHeight());
        server.list("brand_members").remove(owner);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theOwnerSeesWhoAppliedToJoin() throws Exception {
        // The owner row and, below it, an applicant at status 1 with a note; agreeing should move
        // that applicant's map to status 2.
        Map<String, Object> owner = new java.util.LinkedHashMap<>();
        owner.put("brand_id", "1003");
        owner.put("uid", "1001");
        owner.put("type", "1");
        owner.put("status", 2);
        server.list("brand_members").add(owner);
        Map<String, Object> applicant = new java.util.LinkedHashMap<>();
        applicant.put("brand_id", "1003");
        applicant.put("uid", "1002");
        applicant.put("status", 1);
        applicant.put("verify_info", "I cook noodles");
        server.list("brand_members").add(applicant);
        server.tokens.put("company-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("company-test-token");
        // as the brand page (UserCenterFragment3) opens its member management: openBrandMemberList(ctx, id, "1")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cn.com.brirovan.fucation.brand.BrandMemberListActivity.class);
        intent.putExtra("brand_id", "1003");
        intent.putExtra("from", "1");
        Activity members = Robolectric.buildActivity(cn.com.brirovan.fucation.brand.BrandMemberListActivity.class, intent)
                .setup().get();
        // the owner taps the Requests tab; the pager slides to it as frames are drawn
        androidx.viewpager.widget.ViewPager pages = TestSteps.pager(members.getWindow().getDecorView());
        TestSteps.tap(cn.com.brirovan.activity.MessagesTest.findText(members.findViewById(R.id.magic_indicator), members.getString(R.string.brand_member_list_apply)));
        TestSteps.waitUntil(() -> {
            // computeScroll moves the pager's smooth scroll on at each check, since no frames are
            // drawn by themselves here. A scrollX equal to the width (page 1 times the width)
            // means the Requests page is in view, and rv_apply_list can be null until that page
            // exists.
            pages.computeScroll();
            return pages.getScrollX() == pages.getWidth() && members.findViewById(R.id.rv_apply_list) != null
                    && ((androidx.recyclerview.widget.RecyclerView) members.findViewById(R.id.rv_apply_list)).getChildCount() > 0;
        });
        androidx.recyclerview.widget.RecyclerView applied = members.findViewById(R.id.rv_apply_list);
        // Only the applicant is listed, not the owner, who already has status 2.
        assertEquals(1, applied.getAdapter().getItemCount());
        // the tabs show no empty own-member row over their bottom (that row is the plain list's)
        assertFalse(members.findViewById(R.id.bottom_layout).isShown());
        assertEquals("River Chef",
                ((TextView) applied.getChildAt(0).findViewById(R.id.item_tv_title)).getText().toString());
        // The heading is looked up in the list's parent, so the one checked is the heading of this
        // page.
        TextView section = (TextView) ((android.view.View) applied.getParent()).findViewById(R.id.tv_title_apply);
        assertTrue(section.isShown());
        assertEquals(members.getString(R.string.brand_member_list_apply), section.getText().toString());
        // the owner agrees with a finger, within the screen: River Chef becomes a member
        android.view.View agree = applied.getChildAt(0).findViewById(R.id.apply_iv_agree);
        // The button's left edge from getLocationInWindow and its right edge (left plus width)
        // must both lie within the window's width, since a tap off screen would miss.
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        assertTrue(at[0] >= 0 && at[0] + agree.getWidth() <= members.getWindow().getDecorView().getWidth());
        TestSteps.tap(agree);
        // The server changes the applicant map in place, so the test watches the same object it
        // added.
        TestSteps.waitUntil(() -> Integer.valueOf(2).equals(applicant.get("status")));
        assertEquals(2, applicant.get("status"));
        server.list("brand_members").clear();
    }

    @Test
    public void theBrandSavesItsPageSections() throws Exception {
        // User 1003 is the brand, logged in to manage its own page.
        TestSteps.logIn(server, "1003");
        // as the brand page's menu opens it
        Activity settings = Robolectric.buildActivity(cn.com.brirovan.fucation.brand.BrandInfoSettingActivity.class).setup().get();
        // The loading view hides once the settings load has ended, so the taps below come after
        // the sections are there.
        TestSteps.waitUntil(() -> !settings.findViewById(R.id.brand_setting_info_loading).isShown());
        // The two taps together save the sections as they stand; the save shows only as a
        // brand_configs row for 1003 appearing.
        settings.findViewById(R.id.tv_manage).performClick();
        settings.findViewById(R.id.tv_manage).performClick();
        TestSteps.waitUntil(() -> server.findBy("brand_configs", "brand_id", "1003") != null);
        // The saved config holds five sections.
        assertEquals(5, ((java.util.List<?>) server.findBy("brand_configs", "brand_id", "1003").get("config")).size());
    }

    @Test
    public void aStyleChangedAfterSavingTheSectionsKeepsItsSectionOpen() throws Exception {
        TestSteps.logIn(server, "1003");
        cn.com.brirovan.fucation.brand.BrandInfoSettingActivity settings =
                Robolectric.buildActivity(cn.com.brirovan.fucation.brand.BrandInfoSettingActivity.class).setup().get();
        TestSteps.waitUntil(() -> !settings.findViewById(R.id.brand_setting_info_loading).isShown());
        // the sections saved as they stand, then the Works section opened and its style changed
        settings.findViewById(R.id.tv_manage).performClick();
        settings.findViewById(R.id.tv_manage).performClick();
        android.widget.ExpandableListView sections = settings.findViewById(R.id.elv);
        // Waits for the list to be back with rows and for the save's loading dialog to close
        // before clicking a group.
        TestSteps.waitUntil(() -> sections.isShown() && !settings.loadingDialog.isShowing() && sections.getChildCount() > 0);
        // Expanding group 0 puts its child rows right after it, so the second visible row is
        // expected to be the style row.
        sections.performItemClick(sections.getChildAt(0), 0, sections.getItemIdAtPosition(0));
        String styleRow = settings.getString(R.string.brand_child_style);
        TestSteps.waitUntil(() -> sections.getChildCount() > 1
                && styleRow.equals(((TextView) sections.getChildAt(1).findViewById(R.id.tv_title)).getText().toString()));
        sections.getChildAt(1).findViewById(R.id.item_child_parent).performClick();
        Dialog style = ShadowDialog.getLatestDialog();
        // Picks the horizontal style and confirms it. The stored config is nested, so the wait
        // matches "style=2" in the row's toString.
        style.findViewById(R.id.ll_horizontal).performClick();
        style.findViewById(R.id.dialog_tv_ok).performClick();
        TestSteps.waitUntil(() -> String.valueOf(server.findBy("brand_configs", "brand_id", "1003")).contains("style=2")
                && !settings.loadingDialog.isShowing());
        // Cleared before the last check, so the table is empty even if that check fails.
        server.list("brand_configs").clear();
        assertTrue("the Works section stays open", sections.isGroupExpanded(0));
    }

    @Test
    public void aReloadThatFailsAfterSavingTheSectionsClosesTheSavesLoading() throws Exception {
        TestSteps.logIn(server, "1003");
        // The current handler is kept so finally can put it back; otherwise every later settings
        // load in the class would fail.
        StubServer.Handler load = server.handler("getBrandSettings");
        try {
            cn.com.brirovan.fucation.brand.BrandInfoSettingActivity settings =
                    Robolectric.buildActivity(cn.com.brirovan.fucation.brand.BrandInfoSettingActivity.class).setup().get();
            TestSteps.waitUntil(() -> !settings.findViewById(R.id.brand_setting_info_loading).isShown());
            // the sections saved as they stand; the list asked for after the save does not come
            server.on("getBrandSettings", call -> {
                throw new StubServer.Fail(StubServer.CODE_BAD_PARAM, "Try again later");
            });
            settings.findViewById(R.id.tv_manage).performClick();
            settings.findViewById(R.id.tv_manage).performClick();
            TestSteps.waitUntil(() -> settings.findViewById(R.id.brand_setting_info_error).isShown());
            assertTrue(settings.findViewById(R.id.brand_setting_info_error).isShown());
            assertFalse("the save's loading closes over the error page", settings.loadingDialog.isShowing());
        } finally {
            server.on("getBrandSettings", load);
        }
    }

    @Test
    public void aBrandWithNoSectionsSavedStillOpensItsSettings() throws Exception {
        TestSteps.logIn(server, "1003");
        Map<String, Object> saved = new java.util.LinkedHashMap<>();
        saved.put("brand_id", "1003");
        // An empty config list, not a missing row: the screen must treat zero saved sections as a
        // valid load.
        saved.put("config", new java.util.ArrayList<>());
        server.list("brand_configs").add(saved);
        Activity settings = Robolectric.buildActivity(cn.com.brirovan.fucation.brand.BrandInfoSettingActivity.class).setup().get();
        TestSteps.waitUntil(() -> !settings.findViewById(R.id.brand_setting_info_loading).isShown());
        // the empty list shows, not the load error page
        assertFalse(settings.findViewById(R.id.brand_setting_info_error).isShown());
        assertTrue(settings.findViewById(R.id.elv).isShown());
    }

    @Test
    public void theBrandInvitesAUser() throws Exception {
        TestSteps.logIn(server, "1003");
        // as the brand's member list opens it
        Activity invite = Robolectric.buildActivity(cn.com.brirovan.fucation.brand.BrandInviteActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView users = invite.findViewById(R.id.brand_content_rv);
        TestSteps.waitUntil(() -> users.getChildCount() > 0);
        // Maple Cook is user 1001, whose membership row is checked next.
        assertEquals("Maple Cook", ((TextView) users.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        users.getChildAt(0).findViewById(R.id.bt_invite).performClick();
        // The invite adds a brand_members row for 1001 under brand 1003, with status 4, the value
        // JoinBrandTest seeds for an invitation.
        TestSteps.waitUntil(() -> membership("1001") != null);
        assertEquals(4, membership("1001").get("status"));
    }

    @Test
    public void aMemberSwitchesToTheCompany() throws Exception {
        Map<String, Object> owner = new java.util.LinkedHashMap<>(Map.of("brand_id", "1003", "uid", "1001", "type", "1", "status", 2));
        server.list("brand_members").add(owner);
        // 1001 owns brand 1003, and 1003's isauth is set to "1" for the switch; it goes back to
        // "0" after the wait.
        server.findBy("users", "uid", "1003").put("isauth", "1");
        TestSteps.logIn(server, "1001");
        // screens that earlier tests left resumed stay subscribed to the bus and would take the switch's events: a new bus
        com.android.rxbus.RxBus.getInstance().reset();
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyListActivity.class)).setup().get();
        TestSteps.waitUntil(() -> list.findViewById(R.id.item_company_ll_parent) != null);
        list.findViewById(R.id.item_company_ll_parent).performClick();
        // The list finishing itself marks the switch as done.
        TestSteps.waitUntil(list::isFinishing);
        server.findBy("users", "uid", "1003").put("isauth", "0");
        // After the switch the app's token is one the server maps to 1003, so the app now acts as
        // the company.
        assertEquals("1003", server.tokens.get(MyApp.userInfo.getAuth_token()));
    }

    @Test
    public void editingACompanyKeepsItsLogo() throws Exception {
        // The seeded logo is kept so it can be put back, and the brand's headpic now points at a
        // file in server.uploads, so its URL answers.
        Map<String, Object> brand = server.findBy("users", "uid", "1003");
        Object seedLogo = brand.get("headpic");
        server.uploads.put("headpic/stone.jpg", new byte[]{1});
        brand.put("headpic", server.baseUrl() + "oss/headpic/stone.jpg");
        server.list("brand_members").add(new java.util.LinkedHashMap<>(Map.of("brand_id", "1003", "uid", "1001", "type", "1", "status", 2)));
        TestSteps.logIn(server, "1001");
        // as the company list's row opens it: a new slogan, then Save
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCreateTypeAndDetailActivity.class);
        CompanyCreateTypeAndDetailActivity edit = Robolectric.buildActivity(CompanyCreateTypeAndDetailActivity.class,
                intent.putExtra("brand_id", "1003")).setup().get();
        TextView slogan = edit.findViewById(R.id.company_create_edit_et_slogan);
        // SmallBrand is 1003's seeded slogan; seeing it means the form has loaded before it is
        // edited.
        TestSteps.waitUntil(() -> "SmallBrand".equals(slogan.getText().toString()));
        type(edit, R.id.company_create_edit_et_slogan, "SoupFirst");
        edit.findViewById(R.id.head_view_commit).performClick();
        // Save updates 1003's users row in place, and its headpic is read from that row.
        TestSteps.waitUntil(() -> "SoupFirst".equals(brand.get("sign_text")));
        String logo = String.valueOf(brand.get("headpic"));
        // Restores the seeded values before asserting, so a failed check leaves user 1003 as it
        // was.
        brand.put("headpic", seedLogo);
        brand.put("sign_text", "SmallBrand");
        assertEquals(server.baseUrl() + "oss/headpic/stone.jpg", logo);
        // The logo must be the same URL as before and still be served with HTTP 200, so the edit
        // neither replaced nor blanked it.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(logo).openConnection()).getResponseCode());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aVerifiedCompanyShowsItsDetailsInsteadOfTheForm() throws Exception {
        Map<String, Object> brand = server.findBy("users", "uid", "1003");
        // With isauth "1" the brand should get the read-only detail view instead of the edit form.
        brand.put("isauth", "1");
        Map<String, Object> member = new java.util.LinkedHashMap<>(Map.of("brand_id", "1003", "uid", "1001", "type", "1", "status", 2));
        server.list("brand_members").add(member);
        try {
            TestSteps.logIn(server, "1001");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCreateTypeAndDetailActivity.class);
            CompanyCreateTypeAndDetailActivity detail = Robolectric.buildActivity(CompanyCreateTypeAndDetailActivity.class,
                    intent.putExtra("brand_id", "1003")).setup().get();
            TestSteps.waitUntil(() -> detail.findViewById(R.id.company_create_detail_tv_slogan) != null);
            assertEquals("SmallBrand", ((TextView) detail.findViewById(R.id.company_create_detail_tv_slogan)).getText().toString());
            assertEquals(View.GONE, detail.findViewById(R.id.view_edit).getVisibility());
            // no type to choose, and a short description has no "More"
            TextView introduce = detail.findViewById(R.id.company_create_detail_tv_introduce);
            // getLayout stays null until the TextView has been laid out; line counts and the
            // visibility of More can be read only after that.
            TestSteps.waitUntil(() -> introduce.getLayout() != null && !detail.getWindow().getDecorView().isLayoutRequested());
            assertFalse(detail.findViewById(R.id.tv_create_type).isShown());
            assertFalse(detail.findViewById(R.id.company_create_detail_tv_show_more).isShown());

            // a 19-line description shows 6 lines and "More"; a finger on it shows the whole text
            StringBuilder text = new StringBuilder("Line 1");
            for (int line = 2; line <= 19; line++) {
                text.append("\nLine ").append(line);
            }
            brand.put("introduction", text.toString());
            // A second screen, built from a copy of the intent, so the longer introduction is
            // loaded from the server.
            CompanyCreateTypeAndDetailActivity longer = Robolectric.buildActivity(CompanyCreateTypeAndDetailActivity.class,
                    new Intent(intent)).setup().get();
            TestSteps.waitUntil(() -> longer.findViewById(R.id.company_create_detail_tv_show_more) != null
                    && longer.findViewById(R.id.company_create_detail_tv_show_more).isShown());
            TextView whole = longer.findViewById(R.id.company_create_detail_tv_introduce);
            // Collapsed, the text shows 6 of its 19 lines.
            assertEquals(6, whole.getLineCount());
            TestSteps.tap(longer.findViewById(R.id.company_create_detail_tv_show_more));
            TestSteps.waitUntil(() -> !longer.getWindow().getDecorView().isLayoutRequested());
            assertEquals(19, whole.getLineCount());
            assertFalse(longer.findViewById(R.id.company_create_detail_tv_show_more).isShown());
        } finally {
            // Runs even when a check fails, so 1003 is unverified again, its introduction gone and
            // the membership removed.
            brand.put("isauth", "0");
            brand.remove("introduction");
            server.list("brand_members").remove(member);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theTypesComeFirstAndACompanysNameStandsUnderItsLogo() throws Exception {
        CompanyCreateActivity create = openCreateFromTheCompanyList("1");
        TestSteps.waitUntil(() -> ((TextView) create.findViewById(R.id.company_create_tv_fans_num)).getText().toString().endsWith("20"));
        TestSteps.tap(create.findViewById(R.id.company_create_tv_next));
        CompanyCreateTypeAndDetailActivity types = Robolectric.buildActivity(CompanyCreateTypeAndDetailActivity.class,
                TestSteps.nextActivity(create)).setup().get();
        // before a type is chosen there is no empty form, only the types
        assertFalse(types.findViewById(R.id.company_create_edit_tv_create).isShown());
        // Both type choices must lie within the screen before any is chosen.
        TestSteps.assertOnScreen(types.findViewById(R.id.company_create_type_cl_brand), types.findViewById(R.id.company_create_type_cl_other));

        // a verified company with a long description: logo, then name and slogan; "More" right under the description
        Map<String, Object> brand = server.findBy("users", "uid", "1003");
        brand.put("isauth", "1");
        brand.put("introduction", "Line 1\nLine 2\nLine 3\nLine 4\nLine 5\nLine 6\nLine 7\nLine 8");
        server.list("brand_members").add(new java.util.LinkedHashMap<>(Map.of("brand_id", "1003", "uid", "1001", "type", "1", "status", 2)));
        try {
            TestSteps.logIn(server, "1001");
            CompanyCreateTypeAndDetailActivity detail = Robolectric.buildActivity(CompanyCreateTypeAndDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CompanyCreateTypeAndDetailActivity.class).putExtra("brand_id", "1003")).setup().get();
            TestSteps.waitUntil(() -> detail.findViewById(R.id.company_create_detail_tv_show_more) != null
                    && detail.findViewById(R.id.company_create_detail_tv_show_more).isShown()
                    && !detail.getWindow().getDecorView().isLayoutRequested());
            // top and bottom are reused for every pair; getLocationInWindow fills each with [x,
            // y].
            int[] top = new int[2], bottom = new int[2];
            int[][] pairs = {{R.id.company_create_detail_civ_head, R.id.company_create_detail_tv_name},
                    {R.id.company_create_detail_tv_name, R.id.company_create_detail_tv_slogan},
                    {R.id.company_create_detail_tv_introduce, R.id.company_create_detail_tv_show_more}};
            for (int[] pair : pairs) {
                View above = detail.findViewById(pair[0]), below = detail.findViewById(pair[1]);
                above.getLocationInWindow(bottom);
                below.getLocationInWindow(top);
                // For each pair, the upper view's window y plus its height must equal the lower
                // view's y. For example, a logo at y=300 that is 200 tall needs the name at
                // exactly y=500, with no gap.
                assertEquals(below + " stands right under " + above, bottom[1] + above.getHeight(), top[1]);
            }
        } finally {
            brand.put("isauth", "0");
            brand.remove("introduction");
        }
    }

    /** The next screen of that class the given one started. */
    private static ShadowActivity.IntentForResult started(Activity activity, String screen) {
        // Each call uses up one recorded start, so starts of other screens before the wanted one
        // are skipped, and null comes back once none is left.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // Matching on "." plus the simple name ties the match to the whole class name, not just
        // its last characters.
        while (next != null && !next.intent.getComponent().getClassName().endsWith("." + screen)) {
            next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        }
        return next;
    }

    private static Map<String, Object> membership(String uid) {
        // Returns the first row for the uid under brand 1003, the only brand these tests use, or
        // null when there is none.
        for (Map<String, Object> row : server.list("brand_members")) {
            if ("1003".equals(row.get("brand_id")) && uid.equals(row.get("uid"))) {
                return row;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aVerifiedUserWithTwentyFansGoesOnToDescribeTheCompany() throws Exception {
        CompanyCreateActivity create = openCreateFromTheCompanyList("1");
        TextView fans = create.findViewById(R.id.company_create_tv_fans_num);
        TestSteps.waitUntil(() -> fans.getText().toString().endsWith("20"));
        // The title bar must sit at the very top of its parent, with nothing pushed above it.
        assertEquals("the title bar stands at the top", 0, create.findViewById(R.id.head_view).getTop());
        TestSteps.assertOnScreen(fans, create.findViewById(R.id.company_create_tv_next));
        assertTrue(create.findViewById(R.id.company_create_tv_next).isEnabled());
        TestSteps.tap(create.findViewById(R.id.company_create_tv_next));
        Intent next = TestSteps.nextActivity(create);
        assertNotNull(next);
        assertEquals(CompanyCreateTypeAndDetailActivity.class.getName(), next.getComponent().getClassName());
        CompanyCreateTypeAndDetailActivity detail =
                Robolectric.buildActivity(CompanyCreateTypeAndDetailActivity.class, next).setup().get();
        // a finger on the first type, the brand: the form says which type it is
        TestSteps.tap(detail.findViewById(R.id.company_create_type_cl_brand));
        assertEquals(detail.getString(R.string.company_create_type_selected) + "Brand",
                ((TextView) detail.findViewById(R.id.tv_create_type)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_create_type).isShown());
        // Each field goes through type's dialog, and the echo check confirms the dialog wrote the
        // text back.
        type(detail, R.id.company_create_edit_et_name, "StoneSoup");
        assertEquals("StoneSoup",
                ((TextView) detail.findViewById(R.id.company_create_edit_et_name)).getText().toString());
        // the fields take letters and digits only
        type(detail, R.id.company_create_edit_et_slogan, "SoupForAll");
        type(detail, R.id.company_create_edit_et_introduce, "WeCookSoup");
        // the logo: the picked photo comes back from the crop under request code 70 and goes up to OSS
        java.io.File photo = new java.io.File(detail.getCacheDir(), "logo.jpg");
        // A real 64 by 64 JPEG on disk, so the logo steps have an image file to read.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Storage permissions are granted in advance, so the tap on the logo goes on to the
        // picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.company_create_edit_civ_head).performClick();
        // Waits until MyApp holds a token before the picture steps go on.
        TestSteps.waitUntil(() -> MyApp.getInstance().getToken() != null);
        Intent pick = started(detail, "PhotoPickActivity").intent;
        // The photo is put in MyApp's compress list before the picker's result arrives, so the
        // screen can find it when it handles that result.
        MyApp.getInstance().setPicCompresses(new java.util.ArrayList<>(java.util.List.of(new PicCompress(photo.getPath(), "", false))));
        Shadows.shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The crop is started for a result after the pick is handled.
        ShadowActivity.IntentForResult crop = started(detail, "UCropActivity");
        assertEquals(70, crop.requestCode);
        // The crop hands back the same file as its output URI.
        Shadows.shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        // Create turns on once the logo is up, and the form settles before the finger lands on it
        TestSteps.waitUntil(() -> detail.findViewById(R.id.company_create_edit_tv_create).isEnabled()
                && !detail.getWindow().getDecorView().isLayoutRequested());
        TestSteps.tap(detail.findViewById(R.id.company_create_edit_tv_create));
        // Creation adds a users row with the typed name, and its role is then checked.
        TestSteps.waitUntil(() -> server.findBy("users", "nick_name", "StoneSoup") != null);
        assertEquals("5", server.findBy("users", "nick_name", "StoneSoup").get("role"));
        // the company's logo is the uploaded picture
        String logo = String.valueOf(server.findBy("users", "nick_name", "StoneSoup").get("headpic"));
        // The logo URL is the server's oss prefix followed by the upload key, so stripping the
        // prefix gives the key that must be in uploads.
        assertTrue(server.uploads.containsKey(logo.substring((server.baseUrl() + "oss/").length())));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withoutRealNameVerificationTheCreateButtonStaysOff() throws Exception {
        CompanyCreateActivity create = openCreateFromTheCompanyList("0");
        TextView fans = create.findViewById(R.id.company_create_tv_fans_num);
        TestSteps.waitUntil(() -> fans.getText().toString().endsWith("20"));
        // The button must be disabled, and a tap on it must then start nothing; nextActivity gives
        // null when no start was recorded.
        assertFalse(create.findViewById(R.id.company_create_tv_next).isEnabled());
        TestSteps.tap(create.findViewById(R.id.company_create_tv_next));
        assertTrue(TestSteps.nextActivity(create) == null);
        // a finger on "Verify now" opens the verification page
        MyApp.userInfo.setAuth_link(server.baseUrl() + "h5/auth.html");
        TestSteps.tap(create.findViewById(R.id.company_create_tv_real_name_status));
        Intent verify = TestSteps.nextActivity(create);
        assertNotNull(verify);
        assertEquals(cn.com.brirovan.activity.DsWebViewActivity.class.getName(), verify.getComponent().getClassName());
    }
}
