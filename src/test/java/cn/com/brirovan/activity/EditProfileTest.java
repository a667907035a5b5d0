/*
 * Tests the profile-editing screens under Robolectric against a StubServer that is shared by the
 * whole class, and checks each result in the server's "users" row with uid 1001 as well as on
 * screen. openEditor logs in and waits until the loaded nickname shows before it returns
 * MyEditorActivity. openNameEditor clicks that screen's name row, reads the intent the click
 * started and builds MyEditorChangeNameActivity from it. Each row the editor opens (name, region,
 * sex, duty, cuisines, pendant) is driven the same way: click, read the started intent or popup,
 * act, then wait for the screen to finish or the server field to change. Server rows outlive each
 * test, so some tests put back the seeded value they changed.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowToast;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fucation.cuisine.activity.MyEditJobActivity;
import cn.com.brirovan.fucation.pendant.HeaderPendantActivity;
import server.StubServer;

/**
 * Job 19, edit the profile: MyEditorActivity shows the user's data, its name row opens MyEditorChangeNameActivity,
 * and saving stores the new name at the stand-in server; an empty or too long name is refused with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * One server for every test in the class, so a field written by one test is still there for
     * the next unless that test restores it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test; all helpers and tests below read this same instance.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped only after the last test of the class has run.
        server.stop();
    }

    /** The profile editor, once it shows the user's data. */
    private static MyEditorActivity openEditor() throws InterruptedException {
        // The login has to come before the activity is built, so the editor's setup runs with a
        // logged-in user whose data it can show.
        ViewProfileTest.logIn(server);
        // as AppNavigator.openMyEditor (Settings "edit info") starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEditorActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist when
        // findViewById runs on the next line.
        MyEditorActivity editor = Robolectric.buildActivity(MyEditorActivity.class, intent).setup().get();
        TextView name = editor.findViewById(R.id.myeditor_name_view_name);
        // The name shows only after the server answers, so this polls instead of checking at once;
        // the assert after it reports the actual text if the wait gave up.
        TestSteps.waitUntil(() -> "Maple Cook".equals(name.getText().toString()));
        assertEquals("Maple Cook", name.getText().toString());
        return editor;
    }

    /** The change-name screen as MyEditorActivity's name row opens it. */
    private static MyEditorChangeNameActivity openNameEditor() throws InterruptedException {
        // Reuses openEditor, so every name-screen test starts logged in with the seeded nickname
        // already on screen.
        MyEditorActivity editor = openEditor();
        editor.findViewById(R.id.myeditor_name_view).performClick();
        // Robolectric records the started intent instead of launching the screen, so the test
        // builds the activity from that same intent and keeps any extras the editor put in it.
        Intent next = TestSteps.nextActivity(editor);
        assertNotNull(next);
        assertEquals(MyEditorChangeNameActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyEditorChangeNameActivity.class, next).setup().get();
    }

    /**
     * Reads the text from the toast's own view via tv_content rather than the plain toast text, so
     * it fits toasts that carry a custom layout; getLatestToast is null until a toast has shown,
     * so callers wait for one first.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    private static String storedName() {
        // String.valueOf turns a missing nick_name into the text "null" instead of throwing, so a
        // missing field fails the equality check with a readable message.
        return String.valueOf(server.findBy("users", "uid", "1001").get("nick_name"));
    }

    @After
    public void closeScreens() {
        // Runs after each test so screens opened here don't carry over into the next test.
        TestSteps.closeScreens();
    }

    @Test
    public void aNewNameIsSaved() throws Exception {
        MyEditorChangeNameActivity change = openNameEditor();
        ((EditText) change.findViewById(R.id.myeditorchangename_text)).setText("Maple Chef");
        change.findViewById(R.id.head_view_commit).performClick();
        // Finishing is the sign that saving is done; reading the server before that could still
        // return the old name.
        TestSteps.waitUntil(() -> change.isFinishing());
        assertEquals("Maple Chef", storedName());
        // Puts the seeded nickname back, because openEditor in every later test waits for it; this
        // runs only if the asserts above passed.
        server.findBy("users", "uid", "1001").put("nick_name", "Maple Cook");
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        MyEditorChangeNameActivity change = openNameEditor();
        ((EditText) change.findViewById(R.id.myeditorchangename_text)).setText("");
        change.findViewById(R.id.head_view_commit).performClick();
        // The refusal toast is waited for rather than checked at once, in case it is posted to the
        // looper.
        TestSteps.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(change.getString(R.string.myeditor_name_not_null), toastText());
        // A refused name must leave the screen open and the server row unchanged.
        assertFalse(change.isFinishing());
        assertEquals("Maple Cook", storedName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aTooShortOrTooLongNameIsRefusedWithTheRule() throws Exception {
        MyEditorChangeNameActivity change = openNameEditor();
        // Both names miss the 4 to 30 limit on opposite sides: "Al" has 2 characters and the long
        // name has 36 (5+1+4+1+2+1+3+1+4+1+7+1+5).
        for (String name : new String[] {"Al", "Maple Cook of the Long Winding River"}) {
            // Without this reset, the toast from the first name would still be the latest one on
            // the second pass, and the wait below would end at once.
            ShadowToast.reset();
            ((EditText) change.findViewById(R.id.myeditorchangename_text)).setText(name);
            TestSteps.tap(change.findViewById(R.id.head_view_commit));
            TestSteps.waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("A name has 4 to 30 characters, letters and spaces only", toastText());
            assertFalse(change.isFinishing());
            assertEquals("Maple Cook", storedName());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theEditorAndItsNameScreenShowOneTitleBar() throws Exception {
        MyEditorActivity editor = openEditor();
        // Counts back arrows in the whole window; a second title bar nested inside the layout
        // would make this 2.
        assertEquals(1, TestSteps.count(editor.getWindow().getDecorView(), R.id.head_view_back));
        TestSteps.tap(editor.findViewById(R.id.myeditor_name_view));
        // The name screen is built from the intent that the tap on the name row started.
        MyEditorChangeNameActivity change = Robolectric.buildActivity(MyEditorChangeNameActivity.class,
                TestSteps.nextActivity(editor)).setup().get();
        assertEquals(1, TestSteps.count(change.getWindow().getDecorView(), R.id.head_view_back));
        // the company page link belongs to the company field only
        assertFalse(change.findViewById(R.id.ll_create_company).isShown());
        // Back on the name screen closes only that screen; the editor is closed by its own back
        // arrow afterwards.
        TestSteps.tap(change.findViewById(R.id.head_view_back));
        assertTrue(change.isFinishing());
        TestSteps.tap(editor.findViewById(R.id.head_view_back));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theRegionScreenLocatesTheUserThroughTheServer() throws Exception {
        MyEditorActivity editor = openEditor();
        editor.findViewById(R.id.myeditor_location_view).performClick();
        Intent next = TestSteps.nextActivity(editor);
        assertEquals(MyEditorLandActivity.class.getName(), next.getComponent().getClassName());
        MyEditorLandActivity region = Robolectric.buildActivity(MyEditorLandActivity.class, next).setup().get();
        TextView located = region.findViewById(R.id.myeditor_land_getloc_text);
        // Waits for the located city to appear, then checks the whole text, which holds two spaces
        // between the province and the city.
        TestSteps.waitUntil(() -> located.getText().toString().contains("杭州市"));
        assertEquals("浙江省  杭州市", located.getText().toString());
        // Tapping the located row picks that region; the screen finishing shows the save has
        // finished, after which nowcity is read from the server.
        region.findViewById(R.id.loc_view).performClick();
        TestSteps.waitUntil(region::isFinishing);
        assertEquals("杭州市", server.findBy("users", "uid", "1001").get("nowcity"));
    }

    @Test
    public void theSexIsChangedInItsPopup() throws Exception {
        MyEditorActivity editor = openEditor();
        editor.findViewById(R.id.myeditor_sex_view).performClick();
        // The sex row opens a PopupWindow rather than a new screen, so it is found through the
        // application's shadow and its option clicked inside its content view.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.myeditor_changesex_pop_m).performClick();
        // The server stores the choice as the string "2"; the test waits for it, then puts back
        // "1" so later tests see the seeded value.
        TestSteps.waitUntil(() -> "2".equals(server.findBy("users", "uid", "1001").get("sex")));
        assertEquals("2", server.findBy("users", "uid", "1001").get("sex"));
        server.findBy("users", "uid", "1001").put("sex", "1");
    }

    @Test
    public void aPickedDutyIsSaved() throws Exception {
        MyEditorActivity editor = openEditor();
        editor.findViewById(R.id.myeditor_zhiwei_view).performClick();
        Intent next = TestSteps.nextActivity(editor);
        assertEquals(MyEditJobActivity.class.getName(), next.getComponent().getClassName());
        MyEditJobActivity job = Robolectric.buildActivity(MyEditJobActivity.class, next).setup().get();
        android.view.ViewGroup duties = job.findViewById(R.id.fcl1);
        // The duty list fills only after the server answers; its first entry is picked, which the
        // server row must then hold as "Head chef".
        TestSteps.waitUntil(() -> duties.getChildCount() > 0);
        duties.getChildAt(0).performClick();
        TestSteps.waitUntil(job::isFinishing);
        assertEquals("Head chef", server.findBy("users", "uid", "1001").get("duty"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aPickedCuisineAndOnesOwnAreSaved() throws Exception {
        MyEditorActivity editor = openEditor();
        editor.findViewById(R.id.myeditor_caixi_view).performClick();
        Intent next = TestSteps.nextActivity(editor);
        assertEquals(ChangeTagActivity.class.getName(), next.getComponent().getClassName());
        ChangeTagActivity cuisines = Robolectric.buildActivity(ChangeTagActivity.class, next).setup().get();
        // A one-element array lets the lambda below assign the layout, since a lambda can only
        // capture effectively final locals.
        android.view.ViewGroup[] tags = new android.view.ViewGroup[1];
        // The flow layout is looked up again on each poll because it may be added after setup, and
        // width > 0 waits until layout has run so the tap lands on a sized view.
        TestSteps.waitUntil(() -> (tags[0] = cuisines.findViewById(R.id.flowLayout)) != null && tags[0].getChildCount() > 0
                && tags[0].getChildAt(0).getWidth() > 0);
        // a finger on "Other" opens the input for one's own cuisine, whose word joins the picked ones
        int count = tags[0].getChildCount();
        // The last tag is the "Other" one, so count - 1 is reused below to read the same tag after
        // the input changes it.
        TestSteps.tap(tags[0].getChildAt(count - 1));
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Checks that the dialog opened by the tap is the app's InputDialog and not some other
        // dialog.
        assertEquals(cn.com.brirovan.fucation.cuisine.view.InputDialog.class, input.getClass());
        ((EditText) input.findViewById(R.id.et)).setText("Hunan");
        TestSteps.tap(input.findViewById(R.id.tv_confirm));
        assertFalse(input.isShowing());
        // After confirming, the "Other" tag shows the typed word in its place.
        assertEquals("Hunan", ((TextView) tags[0].getChildAt(count - 1)).getText().toString());
        // Also picks the first tag, so the saved list should start with that tag and end with the
        // typed one.
        tags[0].getChildAt(0).performClick();
        cuisines.findViewById(R.id.tv_save).performClick();
        TestSteps.waitUntil(cuisines::isFinishing);
        // The server keeps cuisines as a list of maps with a "name" key; only the first and last
        // entries are checked.
        List<?> saved = (List<?>) server.findBy("users", "uid", "1001").get("cuisines");
        assertEquals("Sichuan", ((Map<?, ?>) saved.get(0)).get("name"));
        assertEquals("Hunan", ((Map<?, ?>) saved.get(saved.size() - 1)).get("name"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words at their real width
    public void theCuisinesScreenSetsBackApartFromItsTitleAndTheChosenCuisinesApart() throws Exception {
        // Removes any cuisines saved by an earlier test, so the chosen bar starts empty and holds
        // exactly the two picked here.
        server.findBy("users", "uid", "1001").remove("cuisines");
        MyEditorActivity editor = openEditor();
        TestSteps.tap(editor.findViewById(R.id.myeditor_caixi_view));
        ChangeTagActivity cuisines = Robolectric.buildActivity(ChangeTagActivity.class, TestSteps.nextActivity(editor)).setup().get();
        TextView title = cuisines.findViewById(R.id.head_view_title);
        assertEquals("My cuisines", title.getText().toString());
        // The back text and the title are passed to TestSteps.standApart, which runs with native
        // graphics so the words have their real widths.
        TestSteps.standApart(cuisines.findViewById(R.id.head_view_back_t), title);
        // two cuisines picked by finger on one tab stand apart in the chosen bar
        android.view.ViewGroup[] tags = new android.view.ViewGroup[1];
        // Needs at least three tags, and the third laid out, before tapping the first and the
        // third.
        TestSteps.waitUntil(() -> (tags[0] = cuisines.findViewById(R.id.flowLayout)) != null && tags[0].getChildCount() > 2
                && tags[0].getChildAt(2).getWidth() > 0);
        TestSteps.tap(tags[0].getChildAt(0));
        TestSteps.tap(tags[0].getChildAt(2));
        android.view.ViewGroup bar = cuisines.findViewById(R.id.ll_horizontal);
        // The bar gets one child per picked cuisine; the wait also lets the second name be laid
        // out before positions are compared.
        TestSteps.waitUntil(() -> bar.getChildCount() == 2 && bar.getChildAt(1).findViewById(R.id.tv_name).getWidth() > 0);
        TextView first = bar.getChildAt(0).findViewById(R.id.tv_name), second = bar.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("Sichuan", first.getText().toString());
        assertEquals("Hunan", second.getText().toString());
        TestSteps.standApart(first, second);
    }

    @Test
    public void aPendantIsPutOn() throws Exception {
        // Called only for the login and loaded data; the pendant screen is built directly, without
        // an intent.
        openEditor();
        // as the editor's avatar menu opens it
        HeaderPendantActivity pendants = Robolectric.buildActivity(HeaderPendantActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = pendants.findViewById(R.id.rv);
        TestSteps.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        pendants.findViewById(R.id.tv_confirm).performClick();
        // The expected value is built from server.baseUrl(), so the check holds whatever address
        // the server runs on.
        TestSteps.waitUntil(() -> (server.baseUrl() + "img/pendant1.png").equals(server.findBy("users", "uid", "1001").get("avatar_pendant")));
        assertEquals(server.baseUrl() + "img/pendant1.png", server.findBy("users", "uid", "1001").get("avatar_pendant"));
    }
}
