/*
 * Drives the brand-joining screens under Robolectric against one StubServer that all three tests
 * share. The server starts once before the class and stops after it, and every test ends with
 * TestSteps.closeScreens. Each test seeds the server's tables or tokens and builds the screen from
 * an intent, as the app would. It then waits with TestSteps.waitUntil for the asynchronous loads
 * and checks both the views and the rows the server holds. All three tests use the brand_members
 * list and clear it as their last step.
 */
package cn.com.brirovan.fucation.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.MyEditorChangeNameActivity;
import cn.com.brirovan.activity.ViewProfileTest;
import server.StubServer;

/**
 * Job 30, join a brand: the company-name entry recommends the brands; tapping one's join button opens
 * BrandJoinActivity, which shows the brand; the user writes a note and applies, the stand-in server stores the
 * application and the screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinBrandTest {
    /**
     * Shared by every test here, so a table changed by one test stays changed for the next unless
     * that test undoes it.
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
    public void applyToJoinABrand() throws Exception {
        // The token maps to uid 1001 on the server, and the same pair goes on MyApp.userInfo
        // below, so the app's requests carry a token the server resolves to this user.
        server.tokens.put("brand-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("brand-test-token");
        // MyApp.userInfo is static and keeps whatever other tests set, so isauth and role are
        // given fixed values here.
        MyApp.userInfo.setIsauth("0");
        MyApp.userInfo.setRole("1");
        // the company-name entry, as MyEditorActivity's company row opens it (AppNavigator.openChangeNameEditor)
        Intent unit = new Intent(RuntimeEnvironment.getApplication(), MyEditorChangeNameActivity.class);
        unit.putExtra("pass", "danwei");
        unit.putExtra("text", "");
        unit.putExtra("from", "");
        MyEditorChangeNameActivity entry = Robolectric.buildActivity(MyEditorChangeNameActivity.class, unit).setup().get();
        RecyclerView brands = entry.findViewById(R.id.rlv_recommend_brand);
        // Both conditions are needed: the adapter can report items before the RecyclerView has
        // laid out a child, and getChildAt(0) below needs a laid-out row.
        TestSteps.waitUntil(() -> brands.getAdapter().getItemCount() > 0 && brands.getChildCount() > 0);
        // The first row must offer joining before it is tapped; iv_focus is read as a TextView
        // whatever its id suggests.
        assertEquals("Join", ((TextView) brands.getChildAt(0).findViewById(R.id.iv_focus)).getText().toString());
        brands.getChildAt(0).findViewById(R.id.iv_focus).performClick();
        // Under Robolectric the tap only records the started intent, so the test takes it and
        // builds BrandJoinActivity from it.
        Intent intent = TestSteps.nextActivity(entry);
        assertEquals(BrandJoinActivity.class.getName(), intent.getComponent().getClassName());
        // Brand 1003 is the first recommended brand in the seed data, and its name, checked below,
        // is Stone Kitchen.
        assertEquals("1003", intent.getStringExtra("brand_id"));
        BrandJoinActivity join = Robolectric.buildActivity(BrandJoinActivity.class, intent).setup().get();
        TextView name = join.findViewById(R.id.tv_name);
        // The name arrives from a server call after setup, so the test waits for the text instead
        // of reading it at once.
        TestSteps.waitUntil(() -> "Stone Kitchen".equals(name.getText().toString()));
        assertEquals("Stone Kitchen", name.getText().toString());
        assertEquals(View.VISIBLE, join.findViewById(R.id.layout_join).getVisibility());

        ((EditText) join.findViewById(R.id.edit_apply)).setText("I cook at Stone Kitchen");
        // The result panel shows only after the server has answered the application.
        join.findViewById(R.id.bt_send).performClick();
        TestSteps.waitUntil(() -> join.findViewById(R.id.layout_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, join.findViewById(R.id.layout_result).getVisibility());
        // get(0) relies on brand_members being empty before this test. The row then holds the uid
        // behind the token, the brand from the intent and the note as verify_info.
        Map<String, Object> member = server.list("brand_members").get(0);
        assertNotNull(member);
        assertEquals("1001", member.get("uid"));
        assertEquals("1003", member.get("brand_id"));
        assertEquals("I cook at Stone Kitchen", member.get("verify_info"));
        server.list("brand_members").clear();
    }

    @Test
    public void anInvitedUserJoinsFromTheBrandsPage() throws Exception {
        // A mutable copy is needed because Map.of is immutable. The server changes this same map's
        // status in place, and the wait below watches it.
        Map<String, Object> invitation = new java.util.LinkedHashMap<>(Map.of("brand_id", "1003", "uid", "1001", "status", 4));
        server.list("brand_members").add(invitation);
        TestSteps.logIn(server, "1001");
        // Opens the page of uid 1003, the brand, through ViewProfileTest's helpers; rolePage gives
        // the fragment whose view holds the invite banner.
        BaseFragmentActivity host = ViewProfileTest.openUserPage("1003");
        View page = ViewProfileTest.rolePage(host).getView();
        // The banner comes up only once the page has loaded the seeded status-4 row for 1001.
        TestSteps.waitUntil(() -> page.findViewById(R.id.layout_invite).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_invite).getVisibility());
        assertEquals("Stone Kitchen", ((TextView) page.findViewById(R.id.id_username_tv3)).getText().toString());
        page.findViewById(R.id.im_agree).performClick();
        // Agreeing moves the same row from status 4 to 2. Integer.valueOf(2).equals is used
        // because the value is an Object read while the request may still be running.
        TestSteps.waitUntil(() -> Integer.valueOf(2).equals(invitation.get("status")));
        assertEquals(2, invitation.get("status"));
        server.list("brand_members").clear();
    }

    @Test
    public void theBrandsChefsPageListsItsChefs() throws Exception {
        // Uid 1002 is added to brand 1003 with status 2, the value an accepted invitation ends
        // with in the test above.
        server.list("brand_members").add(new java.util.LinkedHashMap<>(Map.of("brand_id", "1003", "uid", "1002", "status", 2)));
        TestSteps.logIn(server, "1001");
        // as the brand page's Chefs section opens its "more" page (BrandAdapter)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandChefTabActivity.class);
        // The brand's id goes in the "uid" extra, as BrandAdapter passes it.
        BrandChefTabActivity chefs = Robolectric.buildActivity(BrandChefTabActivity.class,
                intent.putExtra("uid", "1003").putExtra("title", "Chefs")).setup().get();
        RecyclerView list = chefs.findViewById(R.id.brand_content_rv);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        // Exactly one item: the seeded member 1002, whose seeded name is River Chef.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("River Chef", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        server.list("brand_members").clear();
    }
}
