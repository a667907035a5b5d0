/*
 * Draws a bitmap into a canvas with a paint and is told whenever its bounds change.
 */
package app.rounded;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface DrawableDelegate {

    void onBoundsChange(Rect bounds);

    void draw(Canvas canvas, Paint paint, Bitmap bitmap);
}
