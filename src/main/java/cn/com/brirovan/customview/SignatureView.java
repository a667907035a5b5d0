/*
 * Records finger strokes as paths, draws them in black, and can export them as a rotated bitmap.
 * onTouchEvent starts a path at key strokeIndex on down, extends it on move, and moves to the next
 * key on up. undo removes the newest path and clear removes all. getBitmap returns null when no
 * path exists.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class SignatureView extends View {
    /**
     * Keys are rising stroke numbers, so append keeps order and the last index is always the
     * newest stroke.
     */
    SparseArray<Path> paths = new SparseArray<>();

    public SignatureView(Context context) {
        super(context);
        initPaint();
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void clear(){
        paths.clear();
        invalidate();
    }

    public void undo(){
        if (paths.size() == 0) {
            return;
        }
        paths.removeAt(paths.size() - 1);
        invalidate();
    }

    public void initPaint() {
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeWidth(8f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public Bitmap getBitmap() {
        if (paths.size() == 0) {
            return null;
        }
        // Width and height are swapped. rotate(-90) after translate(-width, 0) maps view (x, y) to
        // bitmap (y, width - x).
        Bitmap t = Bitmap.createBitmap(getHeight(), getWidth(), Bitmap.Config.RGB_565);

        // 旋转画布，按横屏方向导出签名图片
        Canvas canvas = new Canvas(t);
        canvas.rotate(-90);
        canvas.translate(-getWidth(), 0);
        // RGB_565 has no alpha, so the white fill gives the export an opaque background behind the
        // strokes.
        canvas.drawColor(Color.parseColor("#ffffff"));
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.valueAt(i), paint);
        }
        return t;
    }


    @RequiresApi(api = 21)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resets the stroke paint before every draw.
        initPaint();
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.valueAt(i), paint);
        }
    }


    /**
     * Never reset by clear or undo, so each new stroke's key stays above every stored key, as
     * append requires.
     */
    private int strokeIndex = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());

                paths.append(strokeIndex, path);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the latest position of each move event is added; batched history points are
                // not read.
                paths.get(strokeIndex).lineTo(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The next down starts a path under a fresh key, leaving this stroke intact.
                strokeIndex++;
                invalidate();
                break;
        }
        return true;
    }
}
