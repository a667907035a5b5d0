/*
 * Walks the profile-completion steps against a StubServer. A user whose server record has an
 * open_router value is sent from MainActivity to the basic info step, then to the interests step,
 * and back to the main screen. Other tests open a step directly with route extras and check its
 * step counter, its skip button, the duty picker's tabs and the five-cuisine limit. Each next
 * screen is built from the intent the previous one started, because Robolectric records that
 * intent without launching it. The user map from findBy is read after each save to see the values
 * the server stored.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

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

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.fucation.cuisine.activity.CompleteInterestActivity;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 3, complete the profile after sign-up: the main screen asks the server for the start route of a user whose
 * profile is unfinished and opens the basic info step; saving it stores the choices and moves on to the interests,
 * whose choice completes the profile and leads back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    /**
     * Shared by all tests in the class. Each test sets the open_router value it needs on user
     * 1001.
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
    @Config(qualifiers = "w411dp-h891dp")
    public void unfinishedProfileOpensBasicInfoAndSavingMovesOn() throws Exception {
        Map<String, Object> user = server.findBy("users", "uid", "1001");
        // A non-null open_router marks the profile as unfinished at the basic info step.
        user.put("open_router", "gc_router_basic_info");
        // Logs in by hand: the token is registered with the server and the user is set in memory
        // and in the cache, so the main screen's requests carry token1001, which the server maps
        // to 1001.
        UserInfoBean bean = new UserInfoBean();
        bean.setUid("1001");
        bean.setAuth_token("token1001");
        server.tokens.put("token1001", "1001");
        MyApp.userInfo = bean;
        CacheHelper.saveUserInfo(bean);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the polling lambda hand the found intent out.
        Intent[] basic = new Intent[1];
        // Polling continues until an intent for CompleteBaseInfoActivity appears; intents for
        // other screens are ignored.
        TestSteps.waitUntil(() -> {
            Intent next = TestSteps.nextActivity(main);
            if (next != null && CompleteBaseInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
                basic[0] = next;
            }
            return basic[0] != null;
        });
        assertNotNull("the basic info step opened", basic[0]);

        CompleteBaseInfoActivity info = Robolectric.buildActivity(CompleteBaseInfoActivity.class, basic[0]).setup().get();
        TextView name = info.findViewById(R.id.complete_et_name);
        // The name field is filled from the server's record, so the test waits for it before
        // choosing.
        TestSteps.waitUntil(() -> "Maple Cook".contentEquals(name.getText()));
        assertEquals("Maple Cook", name.getText().toString());
        info.findViewById(R.id.complete_rg_sex_man).performClick();
        info.findViewById(R.id.complete_rg_career_seller).performClick();
        // a seller has two steps, this one the first
        assertEquals("1/2", text(info, R.id.complete_tv_skip_cur) + text(info, R.id.complete_tv_skip_total));
        TestSteps.tap(info.findViewById(R.id.complete_rg_career_next));

        Intent next = TestSteps.waitForNextActivity(info);
        assertNotNull(next);
        assertEquals(CompleteInterestActivity.class.getName(), next.getComponent().getClassName());
        // After saving, the man choice is stored as sex "2" and seller as role "2", and
        // open_router moves on to the interests step.
        assertEquals("2", user.get("sex"));
        assertEquals("2", user.get("role"));
        assertEquals("gc_router_interest_content", user.get("open_router"));

        CompleteInterestActivity interest = Robolectric.buildActivity(CompleteInterestActivity.class, next).setup().get();
        RecyclerView grid = interest.findViewById(R.id.gv_interest_content);
        TestSteps.waitUntil(() -> grid.getChildCount() > 0);
        assertEquals(interest.getString(R.string.complete_interest_title), text(interest, R.id.complete_interest_tv_title));
        assertEquals("2/2", text(interest, R.id.complete_tv_skip_cur) + text(interest, R.id.complete_tv_skip_total));
        // The first interest is picked, and it is stored below as the one-element JSON array
        // ["Soup"].
        grid.getChildAt(0).findViewById(R.id.iv_check).performClick();
        TestSteps.tap(interest.findViewById(R.id.complete_interest_tv_next));
        Intent home = TestSteps.waitForNextActivity(interest);
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("[\"Soup\"]", user.get("content"));
        // A null open_router means no step is left, so the main screen no longer redirects.
        assertNull("the profile is complete", user.get("open_router"));
    }

    private static String text(android.app.Activity screen, int id) {
        // Reads the text of a TextView on any screen by id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aChefsLastStepIsTheThirdAndSkipCompletesTheProfile() throws Exception {
        TestSteps.logIn(server, "1001");
        // Role "1" makes the flow three steps long, so the interests step shows "3/3".
        MyApp.userInfo.setRole("1");
        Map<String, Object> user = server.findBy("users", "uid", "1001");
        user.put("open_router", "gc_router_interest_content");
        // as AppNavigator.routeGcRouter opens the interests after the job step
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteInterestActivity.class);
        CompleteInterestActivity interest = Robolectric.buildActivity(CompleteInterestActivity.class,
                intent.putExtra("btn", "").putExtra("from", "gc_router_job_info")).setup().get();
        assertEquals("3/3", text(interest, R.id.complete_tv_skip_cur) + text(interest, R.id.complete_tv_skip_total));
        // Skip saves no interests but still clears open_router.
        TestSteps.tap(interest.findViewById(R.id.complete_tv_skip));
        Intent home = TestSteps.waitForNextActivity(interest);
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull("the profile is complete", user.get("open_router"));
    }

    /** The duty list of the picker's tab (a DutyTabFragment in the dialog's pager), once it holds rows. */
    private static RecyclerView dutyList(CompleteCareerActivity career, String tab) {
        // Searches the child fragments of every fragment for the page whose "uid" argument equals
        // the tab title. It returns that page's list only when the list has more than one row;
        // otherwise it returns null, and null also comes back while the page has no view yet, so
        // waitUntil keeps polling.
        for (androidx.fragment.app.Fragment dialog : career.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment page : dialog.getChildFragmentManager().getFragments()) {
                if (tab.equals(page.getArguments().getString("uid")) && page.getView() != null) {
                    RecyclerView list = page.getView().findViewById(R.id.id_rv);
                    return list.getChildCount() > 1 ? list : null;
                }
            }
        }
        return null;
    }

    @Test
    public void theDutyPickerListsTheDutiesOfEachTab() throws Exception {
        TestSteps.logIn(server, "1001");
        // as AppNavigator.routeGcRouter opens the job step
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteCareerActivity.class);
        CompleteCareerActivity career = Robolectric.buildActivity(CompleteCareerActivity.class,
                intent.putExtra("btn", "").putExtra("from", "")).setup().get();
        career.findViewById(R.id.layout_duty).performClick();
        String chinese = career.getString(R.string.china_food);
        String western = career.getString(R.string.west_food);
        // Both tabs must have loaded before either is read.
        TestSteps.waitUntil(() -> dutyList(career, chinese) != null && dutyList(career, western) != null);
        assertEquals("Head chef", ((TextView) dutyList(career, chinese).getChildAt(0).findViewById(R.id.tv_duty_name)).getText().toString());
        RecyclerView westernDuties = dutyList(career, western);
        assertEquals("Sous chef", ((TextView) westernDuties.getChildAt(0).findViewById(R.id.tv_duty_name)).getText().toString());
        // Checking the first western duty fills the duty field on the career screen.
        westernDuties.getChildAt(0).findViewById(R.id.iv_check).performClick();
        TestSteps.waitUntil(() -> "Sous chef".contentEquals(((TextView) career.findViewById(R.id.complete_career_et_duty)).getText()));
        assertEquals("Sous chef", ((TextView) career.findViewById(R.id.complete_career_et_duty)).getText().toString());
    }

    @Test
    public void atMostFiveCuisinesArePicked() throws Exception {
        TestSteps.logIn(server, "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteCareerActivity.class);
        CompleteCareerActivity career = Robolectric.buildActivity(CompleteCareerActivity.class,
                intent.putExtra("btn", "").putExtra("from", "")).setup().get();
        career.findViewById(R.id.layout_caixi).performClick();
        android.view.View[] sheet = new android.view.View[1];
        android.view.ViewGroup[] chinese = new android.view.ViewGroup[1];
        // Polls the fragments for the shown sheet until its first group has four children: three
        // listed cuisines plus "Other".
        TestSteps.waitUntil(() -> {
            for (androidx.fragment.app.Fragment dialog : career.getSupportFragmentManager().getFragments()) {
                if (dialog.getView() != null) {
                    sheet[0] = dialog.getView();
                    chinese[0] = sheet[0].findViewById(R.id.fcl1);
                }
            }
            return chinese[0] != null && chinese[0].getChildCount() == 4;
        });
        // three listed cuisines, then three of one's own through "Other" (each joins picked, without a label)
        for (int i = 0; i < 3; i++) {
            chinese[0].getChildAt(i).performClick();
        }
        for (String own : new String[]{"Hakka", "Fujian", "Yunnan"}) {
            // The last child is always "Other", since own entries appear before it. Each click
            // opens a text dialog, and confirming adds the typed cuisine.
            chinese[0].getChildAt(chinese[0].getChildCount() - 1).performClick();
            android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((TextView) input.findViewById(R.id.et)).setText(own);
            input.findViewById(R.id.tv_confirm).performClick();
        }
        // each of one's own taken off and picked again: two more labels make five, and the sixth stays unpicked
        for (int i = 3; i < 6; i++) {
            chinese[0].getChildAt(i).performClick();
            chinese[0].getChildAt(i).performClick();
        }
        // Confirming the sheet writes the picked labels into the career screen's field, joined
        // with " | ".
        sheet[0].findViewById(R.id.dialog_tv_ok).performClick();
        TextView picked = career.findViewById(R.id.complete_career_et_caixi);
        TestSteps.waitUntil(() -> picked.length() > 0);
        assertEquals("Sichuan | Cantonese | Hunan | Hakka | Fujian", picked.getText().toString());
    }
}
