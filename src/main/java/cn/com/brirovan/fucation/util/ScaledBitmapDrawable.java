/*
 * Draws a bitmap inside a rounded rectangle framed by a 4-pixel ring of a fixed border colour.
 * setBounds builds the outer and inner rectangles that draw relies on, and the intrinsic size
 * reports the bitmap's own size.
 */
package cn.com.brirovan.fucation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ScaledBitmapDrawable extends Drawable {

  private Bitmap bitmap;
  private Paint bitmapPaint;
  private Paint borderPaint;
  private RectF innerBounds;
  private RectF outerBounds;

  public ScaledBitmapDrawable(Bitmap b) {
    this.bitmap = b;
    // With no shader matrix the bitmap is painted at its own pixel size from the canvas origin,
    // not scaled to the bounds; CLAMP repeats edge pixels beyond its edges.
    Shader shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    bitmapPaint = new Paint();
    borderPaint = new Paint();
    borderPaint.setColor(Color.parseColor("#E5E5E5"));
    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setShader(shader);
  }

  @Override
  public void draw(Canvas canvas) {
    // The border fill goes first and the bitmap is painted over it, leaving only the 4-pixel rim
    // visible; both corners use radius 50.
    canvas.drawRoundRect(outerBounds,50,50, borderPaint);
    canvas.drawRoundRect(innerBounds,50,50, bitmapPaint);
  }

  @Override
  public int getIntrinsicHeight() {
    return bitmap.getHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return bitmap.getWidth();
  }

  @Override
  public void setAlpha(int alpha) {
    // Only the bitmap paint changes, so the border keeps its own alpha.
    bitmapPaint.setAlpha(alpha);
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    // draw needs these rectangles, so bounds must be set before the first draw; the Rect overload
    // of setBounds also lands here. Bounds (0,0,200,100) give an inner rectangle of (4,4,196,96).
    outerBounds = new RectF(left, top, right, bottom);
    innerBounds = new RectF(left+4, top+4, right-4, bottom-4);
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    bitmapPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
