/*
 * Robolectric tests of the address feature: the route opens the list, "create new" opens the form,
 * and saving the form writes a row into the stub server's addresses list. openForm logs user 1002
 * in by putting a token into the server and the app's user info, then walks from a plain host
 * activity through the list to the form. The area code and region pickers are driven by handing
 * results back to the form and by clicking rows in each chained list screen. Tests clear user
 * 1002's address rows before or after they run, because they share a single server and findBy
 * returns one row for that uid.
 */
package cn.com.brirovan.fucation.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.AreaActivity;
import cn.com.brirovan.activity.MyEditorLandActivity;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 41, addresses: the route "address" opens the list; "create new" opens the form, whose saved address the
 * stand-in stores and the list then shows; its area code comes from AreaActivity and its region from the country,
 * province and city lists, whose names are saved; a form without a receiver's name is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The server is shared across the class, so address rows written by one test stay until a test
     * removes them.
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

    /** Logs user 1002 in, opens the address list by its route and taps "create new"; returns the list and the form. */
    private static Object[] openForm() throws Exception {
        // The server maps this token to uid 1002, and the app's user info carries the same token,
        // so the app's requests act as that user.
        server.tokens.put("address-test-token", "1002");
        MyApp.userInfo.setUid("1002");
        MyApp.userInfo.setAuth_token("address-test-token");
        // A bare activity is enough to start the route from, since the test only needs the intent
        // it launches.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.handleRoute("address", "", "", host);
        Intent intent = TestSteps.nextActivity(host);
        assertEquals(AddressListActivity.class.getName(), intent.getComponent().getClassName());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        // The list must first show its "no address" note, which means user 1002 has no rows when
        // the form is opened.
        TestSteps.waitUntil(() -> list.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.tv_create_new).performClick();
        Intent formIntent = TestSteps.nextActivity(list);
        assertEquals(AddressCreateAndEditActivity.class.getName(), formIntent.getComponent().getClassName());
        AddressCreateAndEditActivity form = Robolectric.buildActivity(AddressCreateAndEditActivity.class, formIntent).setup().get();
        // The caller casts by position: 0 is the list, 1 is the form, and 2 is the intent that
        // started the form, which is needed later to hand its result back to the list.
        return new Object[]{list, form, formIntent};
    }

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void newAddressIsStoredAndListed() throws Exception {
        Object[] screens = openForm();
        AddressListActivity list = (AddressListActivity) screens[0];
        AddressCreateAndEditActivity form = (AddressCreateAndEditActivity) screens[1];
        // the default switch's row says what it sets, and a finger on the switch sets it
        View defaultSwitch = form.findViewById(R.id.switchButton);
        // A width above zero means the switch has been laid out, which a finger tap needs.
        TestSteps.waitUntil(() -> defaultSwitch.getWidth() > 0);
        // The switch's label is the first child of the switch's parent row.
        assertEquals("Set as default address", ((TextView) ((ViewGroup) defaultSwitch.getParent()).getChildAt(0)).getText().toString());
        TestSteps.tap(defaultSwitch);
        ((EditText) form.findViewById(R.id.et_name)).setText("River Chef");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_area_detail)).setText("8 Harbour Street");
        form.findViewById(R.id.tv_save).performClick();
        // The form finishes itself once saving succeeds, so finishing marks the end of the save.
        TestSteps.waitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        Map<String, Object> stored = server.findBy("addresses", "uid", "1002");
        assertNotNull(stored);
        assertEquals("River Chef", stored.get("receiver"));
        assertEquals("8 Harbour Street", stored.get("address"));
        // The stored default flag is "1" because of the tap on the switch earlier.
        assertEquals("1", stored.get("is_default"));

        // The form's OK result is handed to the list as if the form had returned, after which the
        // list is expected to show the new row.
        Shadows.shadowOf(list).receiveResult((Intent) screens[2], Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.rv);
        TestSteps.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // With one row, the "no address" note must be gone.
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_address).getVisibility());
    }

    @Test
    public void areaCodeAndRegionAreChosenAndSaved() throws Exception {
        // Old rows for 1002 are removed so that openForm finds an empty list and findBy later
        // returns this test's row.
        server.list("addresses").removeIf(row -> "1002".equals(row.get("uid")));
        AddressCreateAndEditActivity form = (AddressCreateAndEditActivity) openForm()[1];
        form.findViewById(R.id.ll_area_code).performClick();
        Intent areaIntent = TestSteps.nextActivity(form);
        assertEquals(AreaActivity.class.getName(), areaIntent.getComponent().getClassName());
        // The area screen's reply carries only the code; the form shows it with a leading plus, so
        // "81" becomes "+81".
        Shadows.shadowOf(form).receiveResult(areaIntent, Activity.RESULT_OK, new Intent().putExtra("country_code", "81"));
        assertEquals("+81", ((TextView) form.findViewById(R.id.login_tx_area_code)).getText().toString());

        form.findViewById(R.id.rl_area).performClick();
        // Each screen in the chain is opened from the one before it, starting with the form.
        Activity step = form;
        for (int i = 0; i < 3; i++) { // the country, province and city lists: Japan, Tokyo, Tokyo
            Intent next = TestSteps.nextActivity(step);
            // Each step's activity class is read from the intent, because the country, province
            // and city screens may be different classes.
            step = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ListView list = step.findViewById(R.id.myeditor_land_list);
            // Row 1 is picked in the country list and row 0 in each list after it.
            int pick = i == 0 ? 1 : 0;
            // performItemClick needs a row view, so one is built from the adapter at the same
            // position.
            list.performItemClick(list.getAdapter().getView(pick, null, list), pick, pick);
        }
        TextView area = form.findViewById(R.id.tv_area);
        // The region text fills in only after the last pick, so the test waits for it to end with
        // the chosen city.
        TestSteps.waitUntil(() -> area.getText().toString().endsWith("东京"));
        assertEquals("日本 东京都 东京", area.getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("River Chef");
        ((EditText) form.findViewById(R.id.et_phone)).setText("9012345678");
        ((EditText) form.findViewById(R.id.et_area_detail)).setText("2 Ginza");
        form.findViewById(R.id.tv_save).performClick();
        TestSteps.waitUntil(form::isFinishing);
        Map<String, Object> stored = server.findBy("addresses", "uid", "1002");
        assertEquals("81", stored.get("country_code"));
        assertEquals("日本", stored.get("country_name"));
        assertEquals("东京", stored.get("city_name"));
        // The city code is saved along with the names, not only the text shown.
        assertEquals("20101", stored.get("city_code"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void addressWithoutNameIsRefused() throws Exception {
        server.list("addresses").removeIf(row -> "1002".equals(row.get("uid")));
        Object[] screens = openForm();
        AddressCreateAndEditActivity form = (AddressCreateAndEditActivity) screens[1];
        // The request count before saving lets the check below look only at requests made by the
        // refused save.
        int before = server.requests.size();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_area_detail)).setText("8 Harbour Street");
        form.findViewById(R.id.tv_save).performClick();
        // The condition never holds, so this wait can only end by running its full time, which
        // gives the toast and any request time to happen.
        TestSteps.waitUntil(() -> false);
        // The toast uses a custom view, so its message is read from that view's text field.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(form.getString(R.string.address_toast_enter_name), toast.getText().toString());
        // No "address" entry among the new requests means the save was stopped on the device.
        assertTrue(!server.requests.subList(before, server.requests.size()).contains("address"));
        assertTrue(server.findBy("addresses", "uid", "1002") == null);

        // the form's country list, the form and the list each show their title bar at the top in one row
        TestSteps.tap(form.findViewById(R.id.rl_area));
        // The country list opened from the form is checked for a title bar at the top that closes
        // the screen.
        TestSteps.barOnTopCloses(Robolectric.buildActivity(MyEditorLandActivity.class, TestSteps.nextActivity(form)).setup().get());
        TestSteps.barOnTopCloses(form, R.id.back_left, R.id.back_text_left, R.id.txt_title);
        TestSteps.barOnTopCloses((Activity) screens[0], R.id.back_left, R.id.back_text_left, R.id.txt_title);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void receiverAndPhoneStandApartAndALongReceiverWrapsBesideThePhone() throws Exception {
        // The name is long enough to need more than one line next to the phone.
        String longName = "Loveday Carne of the Harbour Street Bakery and the Quayside Fish Markets";
        server.list("addresses").removeIf(row -> "1002".equals(row.get("uid")));
        // Two rows are added, one with a short receiver and one with a long one, so each layout
        // case can be checked in the same list.
        server.list("addresses").add(new LinkedHashMap<>(Map.of("id", "3961", "uid", "1002", "receiver", "Loveday Carne",
                "phone", "13577775511", "address", "3 Quay Lane", "is_default", "0")));
        server.list("addresses").add(new LinkedHashMap<>(Map.of("id", "3962", "uid", "1002", "receiver", longName,
                "phone", "13577775512", "address", "3 Quay Lane", "is_default", "0")));
        try {
            server.tokens.put("address-test-token", "1002");
            MyApp.userInfo.setUid("1002");
            MyApp.userInfo.setAuth_token("address-test-token");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AppNavigator.handleRoute("address", "", "", host);
            AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, TestSteps.nextActivity(host)).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv);
            // Both the count and a bound holder at position 1 are waited for, because a counted
            // item may not be laid out yet.
            TestSteps.waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
            View shortRow = rows.findViewHolderForAdapterPosition(0).itemView, longRow = rows.findViewHolderForAdapterPosition(1).itemView;
            TextView name = longRow.findViewById(R.id.tv_name), phone = longRow.findViewById(R.id.tv_phone);
            assertEquals(longName, name.getText().toString());
            TestSteps.standApart(shortRow.findViewById(R.id.tv_name), shortRow.findViewById(R.id.tv_phone));
            // "Choose" ends before the receiver begins, and the phone before "Edit" (both centred on the row's two lines)
            View choose = ((ViewGroup) shortRow.findViewById(R.id.ll_chose)).getChildAt(0), edit = ((ViewGroup) shortRow.findViewById(R.id.ll_edit)).getChildAt(0);
            for (View[] pair : new View[][]{{choose, shortRow.findViewById(R.id.tv_name)}, {shortRow.findViewById(R.id.tv_phone), edit}}) {
                // Both positions are in window coordinates, so views in different parents can be
                // compared.
                int[] before = new int[2], after = new int[2];
                pair[0].getLocationInWindow(before);
                pair[1].getLocationInWindow(after);
                // The first view's right edge must lie strictly left of the second's left edge;
                // touching views fail.
                assertTrue(pair[1] + " runs into " + pair[0], before[0] + pair[0].getWidth() < after[0]);
            }
            TestSteps.wrapsBeside(name, phone);
        } finally {
            // Both added rows are removed even on failure, so later tests start with no rows for
            // 1002.
            server.list("addresses").removeIf(row -> "1002".equals(row.get("uid")));
        }
    }
}
