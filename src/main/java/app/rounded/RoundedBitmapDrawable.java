/*
 * Draws a bitmap into a rectangle with rounded corners by filling a rounded rect with a
 * BitmapShader scaled to the bounds. The shader is built lazily in draw and cached, and
 * onBoundsChange or a real radius change resets it to null so the next draw rebuilds it.
 */
package app.rounded;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedBitmapDrawable implements DrawableDelegate {
    private final RectF bounds;
    private float radius;
    private Shader shader;

    public RoundedBitmapDrawable(@FloatRange(from = 0.0) final float radius) {
        this.bounds = new RectF();
        this.updateRadius(radius);
    }

    private void updateRadius(@FloatRange(from = 0.0) final float radius) {
        // Negative radii clamp to 0, e.g. -4 becomes 0; setting the current value again keeps the
        // cached shader.
        final float max = Math.max(0.0f, radius);
        if (max != this.radius) {
            this.radius = max;
            this.shader = null;
        }
    }

    @Override
    public void onBoundsChange(final Rect rect) {
        this.bounds.set(rect);
        // The shader's matrix was built from the old bounds, so it must be rebuilt.
        this.shader = null;
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint, final Bitmap bitmap) {
        // With no rounding the bitmap is simply stretched into the bounds, and no shader is made.
        if (this.radius == 0.0f) {
            canvas.drawBitmap(bitmap, null, this.bounds, paint);
            return;
        }
        if (this.shader == null) {
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            final Matrix matrix = new Matrix();
            matrix.setTranslate(this.bounds.left, this.bounds.top);
            // Maps the whole bitmap onto the bounds: bounds 200x100 at (10,20) with a 100x50
            // bitmap give scale 2 by 2, then a shift of 10 and 20.
            matrix.preScale(this.bounds.width() / bitmap.getWidth(), this.bounds.height() / bitmap.getHeight());
            this.shader.setLocalMatrix(matrix);
        }
        // The shader is set on the caller's Paint, which still holds it after this call.
        paint.setShader(this.shader);
        final RectF bounds = this.bounds;
        final float radius = this.radius;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @NonNull
    public RectF getBounds() {
        // The live RectF, not a copy.
        return this.bounds;
    }

    @FloatRange(from = 0.0)
    public float getRadius() {
        return this.radius;
    }

    public void setRadius(@FloatRange(from = 0.0) final float radius) {
        this.updateRadius(radius);
    }
}
