/*
 * Tests what happens on launch: SplashActivity shows or skips the privacy popup, and where it
 * leads, is decided by the CacheHelper booleans privateShow, its update key and isFirstOpen. It
 * also covers the splash ad read from the server's first "ads" row, tab switching in MainActivity,
 * and the update dialog started from SetingActivity. A screen's next activity is read from the
 * intent it started and then built by the test. Data changed on the shared server is put back only
 * where the test does so itself, as with the ad row.
 */
package cn.com.brirovan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.com.brirovan.R;
import cn.com.brirovan.TestSteps;
import cn.com.brirovan.fucation.loginguide.LoginGuideActivity;
import cn.com.brirovan.util.CacheHelper;
import server.StubServer;

/**
 * Job 1, launch: the privacy dialog on a fresh install, consent stored on "agree", the first-run login
 * guide, and the main screen once consent is stored; the splash ad's picture, Skip and button on the phone's
 * screen; the Inspiration tab stays when picked; a newer version is downloaded from the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Shared by every test in the class, so a change to its lists or singles stays for the tests
     * that follow.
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
     * Declared as a JUnit rule, so it wraps every test in this class.
     */
    @Rule
    public final TestSteps.ScreensThrewNothing screens = new TestSteps.ScreensThrewNothing();

    @After
    public void closeScreens() {
        TestSteps.closeScreens();
    }

    @Test
    public void freshInstallShowsPrivacyDialogAndAgreeStoresConsentThenGuideLeadsToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the main looper lets the work the splash posts, such as showing the popup, take
        // place before anything is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PopupWindow dialog = Shadows.shadowOf(app).getLatestPopupWindow();
        assertNotNull("privacy dialog shown", dialog);
        assertTrue(dialog.isShowing());
        // The default true is returned when the key is unset, so a fresh install reads true here,
        // and only a stored false means consent.
        assertTrue(CacheHelper.getBoolean(app, "privateShow", true));

        // Agreeing has to store false for both privacy keys, as the next two asserts check.
        dialog.getContentView().findViewById(R.id.private_ok).performClick();
        assertFalse("consent stored", CacheHelper.getBoolean(app, "privateShow", true));
        assertFalse(CacheHelper.getBoolean(app, "privateShowUpdate20251016", true));

        // first launch, logged out: the login guide comes first
        Intent next = TestSteps.waitForNextActivity(splash);
        assertNotNull(next);
        assertEquals(LoginGuideActivity.class.getName(), next.getComponent().getClassName());

        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class, next).setup().get();
        // The tv_yk choice on the guide must lead on to MainActivity.
        guide.findViewById(R.id.tv_yk).performClick();
        Intent main = TestSteps.waitForNextActivity(guide);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PopupWindow dialog = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the first cancel shows the second notice, the second one refuses
        dialog.getContentView().findViewById(R.id.private_cancel).performClick();
        // The second click on the same view is the refusal, because the first one only switched
        // the popup to the second notice.
        dialog.getContentView().findViewById(R.id.private_cancel).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Refusing stores nothing, so the key still reads true and the next launch asks again.
        assertTrue(CacheHelper.getBoolean(RuntimeEnvironment.getApplication(), "privateShow", true));
    }

    @Test
    public void withConsentStoredTheSplashGoesToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All three keys are set to false up front, so the splash shows no popup and goes past the
        // guide.
        CacheHelper.putBoolean(app, "privateShow", false);
        CacheHelper.putBoolean(app, "privateShowUpdate20251016", false);
        CacheHelper.putBoolean(app, "isFirstOpen", false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either no popup was created or the one created is not showing.
        assertTrue(Shadows.shadowOf(app).getLatestPopupWindow() == null
                || !Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        Intent next = TestSteps.waitForNextActivity(splash);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs posted work for a second of looper time, so a screen that closes itself soon after
        // starting would show up here.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.rg));
    }

    /** A finger reaches the view: it shows, has a size and lies within the phone's screen. */
    private static void assertOnScreen(View view) {
        // getLocationInWindow gives the view's left and top within its window; each edge is
        // compared with the root view's size, so a view at x = 380 with width 50 ends at 430 and
        // fails against a root 411 wide.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View screen = view.getRootView();
        assertTrue(view + " shows with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " lies on the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theSplashAdsPictureSkipAndButtonLieOnTheScreenAndTakeAFinger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CacheHelper.putBoolean(app, "privateShow", false);
        CacheHelper.putBoolean(app, "privateShowUpdate20251016", false);
        CacheHelper.putBoolean(app, "isFirstOpen", false);
        // The first ad row is changed in place and a copy is kept, so the finally block can
        // restore the same map object with clear and putAll.
        Map<String, Object> ad = server.list("ads").get(0);
        Map<String, Object> seeded = new HashMap<>(ad);
        // These fields are set before the splash is built, so it reads them when it loads the ad.
        ad.put("button_type", 2);
        ad.put("button_text", "See the work");
        ad.put("count_down", 30);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TextView button = splash.findViewById(R.id.tv_btn);
            TestSteps.waitUntil(button::isShown);
            assertOnScreen(splash.findViewById(R.id.iv_advertise));
            assertOnScreen(splash.findViewById(R.id.layout_time));
            assertOnScreen(button);
            assertEquals("See the work", button.getText().toString());
            TestSteps.tap(button);
            Intent opened = TestSteps.nextActivity(splash);
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            // The ad button passes a "des" bundle whose arg1 is "foodview", while Skip passes no
            // bundle at all, as the second half checks.
            assertEquals("foodview", opened.getBundleExtra("des").getString("arg1"));

            // A second splash, with the same changed ad, tests Skip (layout_time) on its own.
            SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View againButton = again.findViewById(R.id.tv_btn);
            TestSteps.waitUntil(againButton::isShown);
            TestSteps.tap(again.findViewById(R.id.layout_time));
            Intent skipped = TestSteps.nextActivity(again);
            assertEquals(MainActivity.class.getName(), skipped.getComponent().getClassName());
            assertNull(skipped.getBundleExtra("des"));
        } finally {
            // Runs even when an assert fails, so later tests still get the seeded ad.
            ad.clear();
            ad.putAll(seeded);
        }
    }

    /** Lets the network answer and the main looper run for about the given time. */
    private static void pause(long millis) throws InterruptedException {
        // end is fixed before the wait starts, and the condition turns true once that time has
        // passed; TestSteps.waitUntil runs the looper and the network in the meantime.
        long end = System.currentTimeMillis() + millis;
        TestSteps.waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theInspirationTabStaysWhenPicked() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the server has seen a getTabZip request, so the tabs have been asked for
        // before the test picks one.
        TestSteps.waitUntil(() -> server.requests.contains("getTabZip"));
        pause(1000);
        main.findViewById(R.id.rb_2).performClick();
        pause(2000);
        // rb_2 belongs to the page at index 1; after two seconds the pager must still show it and
        // the button must still be checked.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_2)).isChecked());
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheUpdateDialog() throws Exception {
        // Copies the version map and puts the copy back in singles, so the stored map itself is
        // never changed and the copy serves the rest of the class.
        java.util.Map<String, Object> version = new java.util.HashMap<>((java.util.Map<String, Object>) server.singles.get("version"));
        version.put("id", "999");
        version.put("update_type", "1");
        // Points the download at a file on this server, so the update can finish without any
        // outside network.
        version.put("url", server.baseUrl() + "img/update.png");
        server.singles.put("version", version);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        settings.findViewById(R.id.seting_update).performClick();
        TestSteps.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestSteps.waitUntil(() -> !dialog.isShowing());
        assertFalse("the dialog closes on the finished file", dialog.isShowing());
        // The downloaded file has to exist in the external cache under cookbook.apk and be
        // non-empty; length() returns 0 for a missing file, so that case fails too.
        assertTrue(new java.io.File(settings.getExternalCacheDir(), "cookbook.apk").length() > 0);
    }
}
