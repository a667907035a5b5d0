/*
 * Exercises the honor and experience screens under Robolectric, with one StubServer for the whole
 * class. Each test maps a token to uid "1001" in server.tokens and sets the same uid and token on
 * MyApp.userInfo, so the screens' requests count as that user. The first test walks the editor,
 * list and create screens in turn, building each one from the intent the previous one recorded.
 * The others add a record to the server's "honors" list and build HonOrExpCreateActivity directly
 * with "id" and "type" extras, as a list row would. Three tests clear "honors" at their end; the
 * fourth removes its record through the screen's delete.
 */
package cn.com.brirovan.fucation.honorandexperience.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.activity.MyEditorActivity;
import server.StubServer;

/**
 * Job 20, honors: MyEditorActivity's honor row opens HonOrExpListActivity (empty), its add button opens
 * HonOrExpCreateActivity, where the user types the honor, picks the year and saves; the stand-in server stores it
 * and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorsTest {
    /**
     * One instance serves all tests, so the "honors" list carries over between them unless a test
     * clears it.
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
    public void addAnHonorFromTheProfileEditor() throws Exception {
        // The token must map to the same uid that MyApp.userInfo carries, or the server would not
        // treat the requests as this user's.
        server.tokens.put("honor-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("honor-test-token");
        MyEditorActivity editor = Robolectric.buildActivity(MyEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEditorActivity.class)).setup().get();
        TextView name = editor.findViewById(R.id.myeditor_name_view_name);
        // The editor loads the profile asynchronously; waiting for the name to show makes sure the
        // load has finished before the honor row is clicked.
        TestSteps.waitUntil(() -> "Maple Cook".equals(name.getText().toString()));

        editor.findViewById(R.id.myeditor_honor_warrper_ll).performClick();
        Intent listIntent = TestSteps.nextActivity(editor);
        assertEquals(HonOrExpListActivity.class.getName(), listIntent.getComponent().getClassName());
        HonOrExpListActivity list = Robolectric.buildActivity(HonOrExpListActivity.class, listIntent).setup().get();
        // The add button is only clicked once it is shown, after the list's load has finished with
        // no honors.
        TestSteps.waitUntil(() -> list.findViewById(R.id.ll_create_button1).isShown());
        list.findViewById(R.id.ll_create_button1).performClick();
        Intent createIntent = TestSteps.nextActivity(list);
        assertEquals(HonOrExpCreateActivity.class.getName(), createIntent.getComponent().getClassName());
        HonOrExpCreateActivity create = Robolectric.buildActivity(HonOrExpCreateActivity.class, createIntent).setup().get();

        // cl1 opens a text-input dialog; the typed text reaches et_content1 only after tv_confirm
        // is clicked.
        create.findViewById(R.id.cl1).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText("BestSoupAward");
        input.findViewById(R.id.tv_confirm).performClick();
        TestSteps.waitUntil(() -> ((TextView) create.findViewById(R.id.et_content1)).length() > 0);
        // cl2 opens an AlertDialog year picker; pressing its positive button without moving it
        // accepts the preset year, which fills et_content2.
        create.findViewById(R.id.cl2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSteps.waitUntil(() -> ((TextView) create.findViewById(R.id.et_content2)).length() > 0);
        create.findViewById(R.id.head_view_commit).performClick();

        // The save is asynchronous, so the test waits for the record to reach the server before
        // reading it.
        TestSteps.waitUntil(() -> server.findBy("honors", "content", "BestSoupAward") != null);
        // get(0) relies on "honors" holding only this record, which the clearing at the end of the
        // other tests provides.
        Map<String, Object> honor = server.list("honors").get(0);
        assertEquals("1001", honor.get("uid"));
        assertEquals("BestSoupAward", honor.get("content"));
        assertNotNull(honor.get("time"));
        // The list screen built earlier is still alive; its row count is awaited after the save,
        // so the new honor must reach the list without the screen being rebuilt.
        RecyclerView rows = list.findViewById(R.id.rv);
        TestSteps.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        TestSteps.backCloses(list, R.id.head_view_back_t); // the word lies under the arrow that this screen listens to
        // Clearing here keeps this honor from being counted by later tests that read "honors".
        server.list("honors").clear();
    }

    @Test
    public void aSavedHonorsYearOpensThePickerOnIt() throws Exception {
        server.tokens.put("honor-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("honor-test-token");
        // The record goes straight into the server in the shape it stores honors: id, uid, content
        // and time as epoch seconds in a string.
        server.list("honors").add(new java.util.LinkedHashMap<>(
                Map.of("id", "h1", "uid", "1001", "content", "GoldLadle", "time", "1700000000")));
        // as a row of the honor list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonOrExpCreateActivity.class);
        // "id" selects the saved record to load, and "type" "1" is the type used for honors; the
        // fourth test opens a work experience with "2".
        HonOrExpCreateActivity edit = Robolectric.buildActivity(HonOrExpCreateActivity.class,
                intent.putExtra("id", "h1").putExtra("type", "1")).setup().get();
        TextView year = edit.findViewById(R.id.et_content2);
        TestSteps.waitUntil(() -> year.length() > 0);
        // The saved seconds are shown as their year followed by the R.string.year suffix; here
        // 1700000000 gives the asserted "2023".
        assertEquals("2023" + edit.getString(R.string.year), year.getText().toString());
        // Tapping the year field of a saved honor opens the picker, and the next line checks that
        // it is an AlertDialog.
        edit.findViewById(R.id.cl2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        server.list("honors").clear();
    }

    @Test
    public void aSavedHonorOverTheLimitCanBeShortened() throws Exception {
        server.tokens.put("honor-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("honor-test-token");
        String honor = "全国烹饪技能大赛热菜金奖".repeat(5); // 60 characters, 120 of the dialog's 100
        server.list("honors").add(new java.util.LinkedHashMap<>(
                Map.of("id", "h3", "uid", "1001", "content", honor, "time", "1700000000")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonOrExpCreateActivity.class);
        HonOrExpCreateActivity edit = Robolectric.buildActivity(HonOrExpCreateActivity.class,
                intent.putExtra("id", "h3").putExtra("type", "1")).setup().get();
        TextView content = edit.findViewById(R.id.et_content1);
        TestSteps.waitUntil(() -> content.length() > 0);
        // Opening the dialog on a saved honor fills its field with the saved text, which is longer
        // than the dialog's limit noted above.
        edit.findViewById(R.id.cl1).performClick();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et);
        // one press of the delete key
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // A single delete removes exactly the last character, which shows the field kept the whole
        // overlong text and allows editing it down.
        assertEquals(honor.substring(0, honor.length() - 1), input.getText().toString());
        server.list("honors").clear();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerDeletesAnAwardAndPicksAnExperiencesDates() throws Exception {
        server.tokens.put("honor-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("honor-test-token");
        server.list("honors").add(new java.util.LinkedHashMap<>(
                Map.of("id", "h2", "uid", "1001", "content", "SilverSpoon", "time", "1700000000")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HonOrExpCreateActivity.class);
        HonOrExpCreateActivity award = Robolectric.buildActivity(HonOrExpCreateActivity.class,
                intent.putExtra("id", "h2").putExtra("type", "1")).setup().get();
        // The delete view belongs to a saved record, so the test waits until the loaded honor has
        // made it visible.
        TextView delete = award.findViewById(R.id.tv_delete);
        TestSteps.waitUntil(delete::isShown);
        TestSteps.tap(delete);
        // The delete confirmation is a PopupWindow, not a Dialog, so it is reached through the
        // application shadow's latest popup rather than ShadowDialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_tv_ok).performClick();
        // Both the removal on the server and the closing of the screen are awaited in one
        // condition.
        TestSteps.waitUntil(() -> server.findBy("honors", "id", "h2") == null && award.isFinishing());
        assertNull(server.findBy("honors", "id", "h2"));

        // a new work experience: a finger on its start and on its end picks each date
        HonOrExpCreateActivity experience = Robolectric.buildActivity(HonOrExpCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HonOrExpCreateActivity.class).putExtra("type", "2")).setup().get();
        // Each date field opens its own AlertDialog picker; accepting the preset date fills that
        // field, first for the start and then for the end.
        for (int date : new int[] {R.id.et_content3_time1, R.id.et_content3_time2}) {
            TextView field = experience.findViewById(date);
            TestSteps.tap(field);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSteps.waitUntil(() -> field.length() > 0);
            assertTrue(field.length() > 0);
        }
    }
}
