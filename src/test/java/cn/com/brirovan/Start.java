/*
 * Runs the app's startup under Robolectric, either from main or as a test. main first starts the
 * local server from the stubs package and then runs this class through JUnitCore. start follows
 * the launcher activity and up to four activities it opens in turn. It then picks the top visible
 * layer (popup over dialog over activity), prints that layer's texts and saves it as a PNG.
 */
package cn.com.brirovan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program under Robolectric, pointed at the server stand-in (stubs/server): MyApp from the manifest, then the manifest's launcher activity and the
 * activities it starts in turn, on a phone-sized screen; prints which activity shows and the texts on it and writes a
 * screenshot to target/start-screen.png.
 * Run it with: mvn -q test-compile exec:exec@start
 * A later start (consent given and the first-run guide seen, stored through the app's CacheHelper the way a first run
 * leaves them): BRIROVAN_CONSENT=stored mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    public static void main(String[] args) throws Exception {
        // The server is started before the JUnit run, so it is already up when the app starts.
        System.out.println("Server stand-in: " + server.StubServer.startForApp().baseUrl());
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The program did not start: " + failure.getMessage());
            Throwable cause = failure.getException();
            // Walks to the deepest cause, which usually names the first thing that went wrong.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("First cause: " + cause);
        }
        // Exit code 0 on success and 1 otherwise, so the calling build step can see the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The three flags are written as false before any activity is built, so the launcher reads
        // them as a later start.
        if ("stored".equals(System.getenv("BRIROVAN_CONSENT"))) {
            System.out.println("Consent stored: a later start");
            cn.com.brirovan.util.CacheHelper.putBoolean(RuntimeEnvironment.getApplication(), "privateShow", false);
            cn.com.brirovan.util.CacheHelper.putBoolean(RuntimeEnvironment.getApplication(), "privateShowUpdate20251016", false);
            cn.com.brirovan.util.CacheHelper.putBoolean(RuntimeEnvironment.getApplication(), "isFirstOpen", false);
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(pkg, info.activityInfo.name);
        Activity activity = null;
        Intent next = launch;
        // At most five activities are built; the loop stops early when the last one opens no
        // further activity.
        for (int i = 0; i < 5 && next != null; i++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs the main looper for 3 seconds of simulated time, so tasks posted with a delay
            // during startup run before the next activity is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = TestSteps.waitForNextActivity(activity);
        }
        System.out.println("Showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // A dialog replaces the activity root only while it is still showing; the popup is checked
        // afterwards, so a showing popup wins over both.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top: " + dialog.getClass().getName());
            root = dialog.getWindow().getDecorView();
        }
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("Popup on top: " + popup.getContentView().getClass().getName());
            root = popup.getContentView();
        }
        printTexts(root);
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a width or height
        // of 0 when the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons are TextViews, so their labels are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
