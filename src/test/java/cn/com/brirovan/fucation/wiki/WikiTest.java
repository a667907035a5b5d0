/*
 * Drives WikiDetailActivity through Robolectric against a StubServer that is started once for the
 * class. Each logged-in test maps a token to uid 1001 in server.tokens and in MyApp.userInfo, then
 * resolves route "wikiview" through AppNavigator. It builds the started activity from the captured
 * intent, acts on its views and reads rows back from the server's lists. The server's lists
 * persist across tests, so the collect test removes the rows it adds. The helpers open and
 * correction find the entry screen and its correction dialog.
 */
package cn.com.brirovan.fucation.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.util.AppNavigator;
import server.StubServer;

/**
 * Job 32: the wiki entry opened by route "wikiview" shows the stand-in's entry; a correction sent from it is stored;
 * its collect is kept when it is opened again; an unknown entry shows the missing-entry error.
 */
@RunWith(RobolectricTestRunner.class)
public class WikiTest {
    /**
     * One server serves the whole class: it starts before the first test and stops after the last,
     * so rows added by one test remain visible to the next.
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
        // Runs after every test, whether it passed or failed, so screens built by one test are
        // closed before the next test builds its own.
        TestSteps.closeScreens();
    }

    @Test
    public void wikiEntryShowsAndTakesACorrection() throws Exception {
        // The token is registered on the server and set on MyApp.userInfo with the same uid; 1001
        // is the value the stored correction's "uid" column is checked against below.
        server.tokens.put("wiki-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("wiki-test-token");

        // AppNavigator only starts the activity; Robolectric records the intent instead of
        // launching it, so the test reads it with getNextStartedActivity and builds the screen
        // itself.
        AppNavigator.handleRoute("wikiview", "71", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WikiDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so loading the
        // entry begins here.
        WikiDetailActivity wiki = Robolectric.buildActivity(WikiDetailActivity.class, intent).setup().get();
        TextView name = wiki.findViewById(R.id.tv_name);
        // The name arrives asynchronously; waiting for it means the entry data is in place before
        // the user icon is tapped.
        TestSteps.waitUntil(() -> "Tomato".contentEquals(name.getText()));
        assertEquals("Tomato", name.getText().toString());

        // This tap opens the correction dialog; correction() keeps returning null until the dialog
        // fragment has a view.
        wiki.findViewById(R.id.iv_product_user).performClick();
        TestSteps.waitUntil(() -> correction(wiki) != null);
        Fragment dialog = correction(wiki);
        assertNotNull("the correction dialog is shown", dialog);
        ((EditText) dialog.getView().findViewById(R.id.et)).setText("Tomatoes are rich in vitamin C.");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Both conditions are waited on together: the row appears once the request is answered,
        // and the dialog counts as closed once it is being removed or is no longer added.
        TestSteps.waitUntil(() -> server.findBy("wiki_feedback", "content", "Tomatoes are rich in vitamin C.") != null
                && (dialog.isRemoving() || !dialog.isAdded()));
        Map<String, Object> row = server.findBy("wiki_feedback", "content", "Tomatoes are rich in vitamin C.");
        assertNotNull("the stand-in holds the correction", row);
        // The row is keyed by the route id "71" and the logged-in uid, both stored as strings.
        assertEquals("71", row.get("wiki_id"));
        assertEquals("1001", row.get("uid"));
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theCorrectionSheetComesBackAfterTheAppWasKilled() throws Exception {
        server.tokens.put("wiki-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("wiki-test-token");
        AppNavigator.handleRoute("wikiview", "71", "", RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WikiDetailActivity> screen = Robolectric.buildActivity(WikiDetailActivity.class, intent).setup();
        TextView name = screen.get().findViewById(R.id.tv_name);
        TestSteps.waitUntil(() -> "Tomato".contentEquals(name.getText()));
        screen.get().findViewById(R.id.iv_product_user).performClick();
        TestSteps.waitUntil(() -> correction(screen.get()) != null);

        // the app goes to the background and the system kills it: its saved state stays, its static fields are gone
        Bundle state = new Bundle();
        // The lifecycle is run all the way to destroy after saving, so the Bundle holds only what
        // the activity and its fragments wrote while saving.
        screen.pause().stop().saveInstanceState(state).destroy();
        // Writing the Bundle to a Parcel and reading it back forces every value through parceling,
        // as happens when the process dies; a value that cannot be parceled fails here.
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle saved = Bundle.CREATOR.createFromParcel(parcel);
        // A Bundle read from a Parcel needs a class loader that can resolve the app's Parcelable
        // classes before its contents are read.
        saved.setClassLoader(WikiDetailActivity.class.getClassLoader());
        // Every static, non-final, non-primitive field of WikiCorrectionDialog is set to null by
        // reflection, so the restored dialog can use only what it saved; primitives cannot hold
        // null, and final fields are skipped.
        for (Field field : WikiCorrectionDialog.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive() && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // setup(saved) hands the Bundle to onCreate, so the fragment manager restores the dialog
        // without the test opening it again.
        WikiDetailActivity again = Robolectric.buildActivity(WikiDetailActivity.class, intent).setup(saved).get();
        TestSteps.waitUntil(() -> correction(again) != null);
        RecyclerView types = correction(again).getView().findViewById(R.id.re_type);
        // A non-empty category list shows that the dialog rebuilt its data after being restored.
        assertTrue("the sheet lists the entry's categories", types.getAdapter().getItemCount() > 0);
    }

    @Test
    public void likesAndTheLinkedWorksComeFromTheStore() throws Exception {
        server.tokens.put("wiki-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("wiki-test-token");
        // This is a like by another user, uid 1002, on this entry; its id "11:71" joins type 11
        // with entry id 71.
        Map<String, Object> like = new java.util.LinkedHashMap<>();
        like.put("uid", "1002");
        like.put("id", "11:71");
        like.put("type", "11");
        server.list("likes").add(like);

        AppNavigator.handleRoute("wikiview", "71", "", RuntimeEnvironment.getApplication());
        WikiDetailActivity wiki = Robolectric.buildActivity(WikiDetailActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView zan = wiki.findViewById(R.id.tv_zan_num);
        // tv_zan_num holds the like count, so "1" means the one seeded like came from the server's
        // "likes" list.
        TestSteps.waitUntil(() -> "1".contentEquals(zan.getText()));
        assertEquals("the other user's like is counted", "1", zan.getText().toString());

        wiki.findViewById(R.id.ll_more_data).performClick();
        // Tapping ll_more_data starts the linked-works screen, and the intent it passes on builds
        // WikiGoodsActivity here.
        WikiGoodsActivity goods = Robolectric.buildActivity(WikiGoodsActivity.class, TestSteps.nextActivity(wiki)).setup().get();
        android.view.View list = goods.findViewById(R.id.brand_content_rv);
        // Any child in the list means the adapter has laid out rows; layout_no being GONE confirms
        // the empty view stays hidden.
        TestSteps.waitUntil(() -> ((android.view.ViewGroup) list).getChildCount() > 0);
        assertEquals(android.view.View.GONE, goods.findViewById(R.id.layout_no).getVisibility());
        // MessagesTest.findText searches the list's views for the given text.
        assertNotNull("the work named after the entry is listed",
                cn.com.brirovan.activity.MessagesTest.findText(list, "Tomato soup"));
    }

    @Test
    public void aCollectIsKeptWhenTheEntryIsOpenedAgain() throws Exception {
        server.tokens.put("wiki-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("wiki-test-token");
        // Entry 72 is separate from entry 71, which the other tests use.
        WikiDetailActivity wiki = open("72");
        // isShown is false while the view or any of its ancestors is not visible.
        assertFalse("the save animation starts hidden", wiki.findViewById(R.id.bt_collect_animation).isShown());
        TestSteps.tap(wiki.findViewById(R.id.iv_collection));
        TestSteps.waitUntil(() -> server.findBy("collects", "id", "72") != null);
        // A collect row for an entry carries type "13"; the dynamic test below tells it apart from
        // type "8" by this value.
        assertEquals("13", server.findBy("collects", "id", "72").get("type"));

        // Opening the entry again builds a new activity, so the count of 1 has to come from the
        // server rather than from the first screen.
        WikiDetailActivity again = open("72");
        TextView count = again.findViewById(R.id.tv_collection_num);
        TestSteps.waitUntil(() -> "1".contentEquals(count.getText()));
        assertEquals("the collect is counted", "1", count.getText().toString());
        again.findViewById(R.id.iv_collection).performClick();
        // This is read right after the click, with no wait, so the blank count is the screen's own
        // update before the server row is gone.
        assertEquals("the screen takes the second tap as an uncollect", "", count.getText().toString());
        // The server then drops the row; findBy returns null once no collect with id 72 is left.
        TestSteps.waitUntil(() -> server.findBy("collects", "id", "72") == null);
        assertNull("a second tap removes the collect", server.findBy("collects", "id", "72"));
    }

    @Test
    public void collectingAnEntryLeavesADynamicOfTheSameIdCollected() throws Exception {
        server.tokens.put("wiki-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("wiki-test-token");
        // Both rows share uid 1001 and id 71 and differ only in type: 8 for the dynamic and 13 for
        // the entry. Wrapping Map.of in LinkedHashMap gives mutable copies with equal contents.
        Map<String, Object> dynamic = new LinkedHashMap<>(Map.of("uid", "1001", "id", "71", "type", "8"));
        server.list("collects").add(dynamic);
        WikiDetailActivity wiki = open("71");
        wiki.findViewById(R.id.iv_collection).performClick();
        Map<String, Object> entry = new LinkedHashMap<>(Map.of("uid", "1001", "id", "71", "type", "13"));
        // contains uses Map equality, so the stored row must hold exactly these three keys with
        // these string values.
        TestSteps.waitUntil(() -> server.list("collects").contains(entry));
        assertTrue("the entry is collected", server.list("collects").contains(entry));
        assertTrue("the dynamic's collect stays", server.list("collects").contains(dynamic));
        // Both rows are removed, so entry 71 is left uncollected on the shared server.
        server.list("collects").remove(entry);
        server.list("collects").remove(dynamic);
    }

    @Test
    public void anUnknownEntryShowsTheMissingEntryError() throws Exception {
        // No login happens here; id 9999 has no entry on the server, and the screen reports this
        // with a toast of text_nodata_exist.
        AppNavigator.handleRoute("wikiview", "9999", "", RuntimeEnvironment.getApplication());
        WikiDetailActivity wiki = Robolectric.buildActivity(WikiDetailActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The expected text is read from the app's resources, so the check follows the string
        // resource.
        String missing = wiki.getString(R.string.text_nodata_exist);
        TestSteps.waitUntil(() -> missing.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(missing, ShadowToast.getTextOfLatestToast());
    }

    /** Opens an entry by route "wikiview" and waits until its name shows. */
    private static WikiDetailActivity open(String id) throws Exception {
        // These are the same route and build steps the tests use; waiting for any non-empty name
        // means the entry has loaded, whatever it is called.
        AppNavigator.handleRoute("wikiview", id, "", RuntimeEnvironment.getApplication());
        WikiDetailActivity wiki = Robolectric.buildActivity(WikiDetailActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView name = wiki.findViewById(R.id.tv_name);
        TestSteps.waitUntil(() -> name.getText().length() > 0);
        return wiki;
    }

    /**
     * Returns the first WikiCorrectionDialog whose view has been created, or null. A fragment that
     * is added but has no view yet does not count, so callers can look up its views at once.
     */
    private static Fragment correction(WikiDetailActivity wiki) {
        for (Fragment f : wiki.getSupportFragmentManager().getFragments()) {
            if (f instanceof WikiCorrectionDialog && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
