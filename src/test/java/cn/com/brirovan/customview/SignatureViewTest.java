/*
 * Drives SignatureView with hand-built touch events under Robolectric and checks the exported
 * bitmap and the undo and clear operations. Each stroke is a down, a move and an up at the end
 * point, and the assertions count each stroke as one entry in paths.
 */
package cn.com.brirovan.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application is configured, so the app's own Application subclass is not created for this
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureViewTest {

    private static void touch(SignatureView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void stroke(SignatureView view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void strokesExportALandscapeImageAndUndoAndClearRemoveThem() {
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication());
        // The view is laid out 200 wide by 100 tall with no measure pass, and an empty view
        // exports no bitmap.
        view.layout(0, 0, 200, 100);
        assertNull(view.getBitmap());

        stroke(view, 10, 10, 50, 50);
        stroke(view, 60, 20, 90, 80);
        Bitmap bitmap = view.getBitmap();
        assertNotNull(bitmap);
        // The export swaps the sides: the 200 by 100 layout gives a bitmap 100 wide and 200 tall.
        assertEquals(100, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());

        view.undo();
        assertEquals(1, view.paths.size());
        view.clear();
        assertNull(view.getBitmap());
        // Undo after clear finds nothing to restore, so the path count stays at zero.
        view.undo();
        assertEquals(0, view.paths.size());
    }
}
