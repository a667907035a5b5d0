/*
 * Drives the settings screen under Robolectric against a StubServer that is started once for the
 * class and stopped after it, with TestSteps.closeScreens run after each test. Each test reaches
 * SetingActivity the same way: a bare Activity calls AppNavigator.handleRoute with "set",
 * TestSteps.nextActivity reads the intent that was started, and Robolectric builds the screen from
 * that intent. The tests then click settings rows and check the effects in three places: files and
 * cached values on the device, records the StubServer holds (feedbacks, users, tokens), and the
 * intent each row starts. Login state is shared through the static MyApp.userInfo and CacheHelper,
 * so each test first sets the uid and token it needs.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fragment.WaterMarkFragment;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 38: route "set" opens the settings; clear cache empties the cache folder, feedback reaches the stand-in,
 * the watermark and the user agreement open their screens, and log out ends the login at the stand-in and clears
 * the stored user; contact us opens the site's page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * One server serves every test in the class. It is created in startServer before the first
     * test and stopped in stopServer after the last, and nothing here resets its records between
     * tests.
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

    /**
     * JUnit runs this after every test, whether it passed or failed, so screens opened by one test
     * are handed to TestSteps.closeScreens before the next test starts.
     */
    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    /**
     * The w411dp-h891dp qualifier gives the screen a fixed size, so the layout checks below
     * (getTop, widths, line heights) run against real measured views.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void clearCacheFeedbackAgreementAndLogOut() throws Exception {
        // The token is registered on the server under uid 1001 before the app uses it. The logout
        // check at the end looks for this exact key to be removed, and the feedback record is
        // checked for uid 1001.
        server.tokens.put("settings-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("settings-test-token");
        MyApp.userInfo.setNick_name("Maple Cook");
        MyApp.userInfo.setRole("1");
        // The user is saved to the cache as well as to MyApp.userInfo. This lets the final
        // CacheHelper.getUserInfo check show that logout cleared the stored copy and not only the
        // in-memory one.
        CacheHelper.saveUserInfo(MyApp.userInfo);
        // A 4096-byte file in the app's cache dir gives Clear cache something to delete. After the
        // click the file must be gone and the size label must read 0.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }

        // the Me page's menu starts the route from its activity
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The route starts from a plain Activity, as a menu would, and the next started intent
        // must name SetingActivity.
        AppNavigator.handleRoute("set", "", "", me);
        Intent intent = TestSteps.nextActivity(me);
        assertEquals(SetingActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent rather than a new one, so any extras the
        // route put on it reach the activity.
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, intent).setup().get();

        settings.findViewById(R.id.seting_clear).performClick();
        assertFalse(cached.exists());
        assertEquals("0.00KB", ((TextView) settings.findViewById(R.id.seting_data_text)).getText().toString());

        settings.findViewById(R.id.seting_feedback).performClick();
        Intent feedbackIntent = TestSteps.nextActivity(settings);
        assertEquals(SetingFeedbackActivity.class.getName(), feedbackIntent.getComponent().getClassName());
        SetingFeedbackActivity feedback = Robolectric.buildActivity(SetingFeedbackActivity.class, feedbackIntent).setup().get();
        // Back buttons are counted across the whole decor view, so a second title bar anywhere in
        // the window would fail this check.
        assertEquals(1, TestSteps.count(feedback.getWindow().getDecorView(), R.id.head_view_back));
        assertEquals("the title bar stands at the top", 0, feedback.findViewById(R.id.feed_include).getTop());
        EditText box = feedback.findViewById(R.id.seting_feed_content);
        // the box fills the screen's width and has room for a few lines, with a hint
        assertEquals(feedback.getWindow().getDecorView().getWidth(), box.getWidth());
        // The box must be taller than three line heights. For example, with a 20px line it must be
        // over 60px tall.
        assertTrue(box.getHeight() > 3 * box.getLineHeight());
        assertEquals("Describe the problem", box.getHint().toString());
        TestSteps.assertOnScreen(box, feedback.findViewById(R.id.head_view_commit));
        box.setText("The timer in the recipe page is too small.");
        TestSteps.tap(feedback.findViewById(R.id.head_view_commit));
        // The feedback reaches the server asynchronously, so the test polls the feedbacks records
        // by their opinion text before reading the stored uid.
        TestSteps.waitUntil(() -> server.findBy("feedbacks", "opinion", "The timer in the recipe page is too small.") != null);
        assertEquals("1001", server.findBy("feedbacks", "opinion", "The timer in the recipe page is too small.").get("uid"));

        settings.findViewById(R.id.setting_water_mark).performClick();
        Intent waterMark = TestSteps.nextActivity(settings);
        // The watermark row opens the shared fragment host, and the fragment_name extra tells it
        // to show WaterMarkFragment.
        assertEquals(BaseFragmentActivity.class.getName(), waterMark.getComponent().getClassName());
        assertEquals(WaterMarkFragment.class.getName(), waterMark.getStringExtra("fragment_name"));
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, waterMark).setup().get();
        // The ll_2 row picks place 2. Because the default passed to getInt is 1, a setting that
        // never changed reads as 1 and would not end the wait.
        host.findViewById(R.id.ll_2).performClick();
        // the page keeps the place the answer names
        TestSteps.waitUntil(() -> CacheHelper.getInt(host, "water_mark_location", 1) == 2);
        assertEquals("2", server.findBy("users", "uid", "1001").get("watermark_location"));
        assertEquals(2, CacheHelper.getInt(host, "water_mark_location", 1));

        settings.findViewById(R.id.setting_user_agreement).performClick();
        Intent agreement = TestSteps.nextActivity(settings);
        assertEquals(DsWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // Only checks that the url extra is present, not what it holds.
        assertNotNull(agreement.getStringExtra("url"));

        settings.findViewById(R.id.seting_quit).performClick();
        // Logout ends with the screen finishing, so the test waits for isFinishing before checking
        // three things: the server no longer holds the token, and both the in-memory user and the
        // cached user have an empty uid.
        TestSteps.waitUntil(settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertFalse("the token no longer works", server.tokens.containsKey("settings-test-token"));
        assertTrue(android.text.TextUtils.isEmpty(MyApp.userInfo.getUid()));
        assertTrue(android.text.TextUtils.isEmpty(CacheHelper.getUserInfo().getUid()));
    }

    /**
     * Checks that a watermark choice survives the page going away. Row ll_3 is clicked and the
     * fragment is removed straight after, yet the server's user record and the local cache must
     * both end at 3.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWatermarkPlaceChosenJustBeforeLeavingIsKept() throws Exception {
        server.tokens.put("settings-test-token", "1001");
        MyApp.userInfo.setUid("1001");
        MyApp.userInfo.setAuth_token("settings-test-token");
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppNavigator.handleRoute("set", "", "", me);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, TestSteps.nextActivity(me)).setup().get();
        settings.findViewById(R.id.setting_water_mark).performClick();
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, TestSteps.nextActivity(settings)).setup().get();
        host.findViewById(R.id.ll_3).performClick();
        // the page goes before the server's answer comes back
        androidx.fragment.app.Fragment page = host.getSupportFragmentManager().getFragments().get(0);
        // commitNow applies the removal at once instead of queueing it, so the page is gone while
        // the watermark request may still be running.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        TestSteps.waitUntil(() -> CacheHelper.getInt(host, "water_mark_location", 1) == 3);
        assertEquals("3", server.findBy("users", "uid", "1001").get("watermark_location"));
        assertEquals(3, CacheHelper.getInt(host, "water_mark_location", 1));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void contactUsOpensTheStandInsPage() throws Exception {
        android.app.Activity me = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The contact URL is filled in by fetchWebZip, so the test waits for MyApp to hold a
        // non-empty contact URL before opening settings. Without it the contact row would have no
        // page to open.
        cn.com.brirovan.util.SessionHelper.fetchWebZip(me);
        TestSteps.waitUntil(() -> !android.text.TextUtils.isEmpty(MyApp.getInstance().getContactUrl()));
        AppNavigator.handleRoute("set", "", "", me);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, TestSteps.nextActivity(me)).setup().get();
        settings.findViewById(R.id.seting_contact).performClick();
        Intent contact = TestSteps.nextActivity(settings);
        assertNotNull("the contact page opens", contact);
        assertEquals(DsWebViewActivity.class.getName(), contact.getComponent().getClassName());
        // The expected URL is built from the server's base URL plus h5/contact.html, so it follows
        // whatever port the StubServer got.
        assertEquals(server.baseUrl() + "h5/contact.html", contact.getStringExtra("url"));
        // Opens the URL over HTTP against the StubServer. This proves it serves an HTML page
        // (status 200, a text/html content type) whose body contains the words "Contact us".
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(contact.getStringExtra("url")).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (java.io.InputStream in = page.getInputStream()) {
            assertTrue("a page of its own", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Contact us"));
        }

        // the feedback page shows the WeChat support account, and a long press copies it
        TestSteps.tap(settings.findViewById(R.id.seting_feedback));
        SetingFeedbackActivity feedback = Robolectric.buildActivity(SetingFeedbackActivity.class, TestSteps.nextActivity(settings)).setup().get();
        TextView account = feedback.findViewById(R.id.feed_back_weichat2);
        TestSteps.assertOnScreen(account);
        assertEquals("brirovan_help", account.getText().toString());
        // A long press on the support account text must put exactly that text on the system
        // clipboard.
        account.performLongClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) feedback.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("brirovan_help", String.valueOf(clip.getText()));
    }
}
