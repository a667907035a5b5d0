package cn.com.brirovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps the job tests share: let the stand-in server answer and the main looper run; the next screen started. */
public final class TestSteps {
    private TestSteps() {
    }

    /** Lets the network answer (real threads) and the main looper run, until the condition holds or about 10 s pass. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next activity the given one started (skipping intents with no component), or null. */
    public static Intent nextActivity(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Waits (as waitUntil) for the next activity the given one starts. */
    public static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextActivity(activity)) != null);
        return next[0];
    }
}
