/*
 * Paints a rotated title bar and a rotated bottom bar, and turns taps on them into ClickListener
 * calls. The title bar holds a return icon, a centred title and a save button; the bottom bar
 * holds a clear button. onDraw rotates the canvas, so drawing x runs down the view's height and
 * drawing y runs right to left across its width. onLayout stores matching hit rectangles in plain
 * view coordinates, and onTouchEvent tests each down event against them. setClickListener must be
 * called before any tap lands in a hit area.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.DensityUtil2;

public class SignatureTopView extends View {
     Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureTopView(Context context) {
        super(context);
        initPaint();
    }

    public SignatureTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SignatureTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint() {
        paint.setColor(Color.parseColor("#ad8748"));
        paint.setStrokeWidth(8f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @RequiresApi(api = 21)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画布旋转90度，按横屏方向绘制顶部和底部操作栏
        canvas.rotate(90);
        canvas.translate(0, -getWidth());
        float s = DensityUtil2.dp(getContext(), 44);
        paint.setColor(Color.parseColor("#F4F4F4"));
        paint.setStyle(Paint.Style.FILL);
        // Bar thickness s is 44dp across the full drawing width, which puts it along the view's
        // right edge.
        canvas.drawRect(0, 0, getHeight(), s, paint);
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.signature_return, null);
        float x = DensityUtil2.dp(getContext(), 14);
        // Centres the return icon within the bar's thickness.
        float y = s / 2 - b.getHeight() / 2;
        canvas.drawBitmap(b, x, y, null);


        Rect bounds = new Rect();
        String text = null;
        Bitmap b5;
        Paint.FontMetricsInt n2;
        // 标题文字
        {
            paint.setColor(Color.parseColor("#FF333333"));
            paint.setTextSize(DensityUtil2.sp(getContext(), 17));
            paint.setStrokeWidth(0);

            text = getContext().getString(R.string.fic_signature);
            paint.getTextBounds(text, 0, text.length(), bounds);
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // Puts the text's vertical middle on the bar's middle. For example, with s = 132, top
            // = -50 and bottom = 13: (132 - 13 - 50) / 2 = 34, and 34 + 50 = 84.
            int baseline = (((int) s - metrics.bottom) + metrics.top) / 2
                    - metrics.top;
            // Centres the title along the drawing width using its measured bounds.
            canvas.drawText(text, getHeight() / 2 - bounds.width() / 2, baseline, paint);
        }
        // 保存按钮
        {
            paint.setColor(Color.parseColor("#FF6D00"));
            // Save button spans drawing x from height - 95dp to height - 15dp, the same band that
            // onLayout uses for completeTop and completeBottom.
            canvas.drawRoundRect(getHeight() - DensityUtil2.dp(getContext(), 95), s / 2 - MyApp.dpToPx(28) / 2,
                    getHeight() - DensityUtil2.dp(getContext(), 15), DensityUtil2.dp(getContext(), 35), 6, 6, paint);

//          1) Bitmap
            b5 = BitmapFactory.decodeResource(getResources(), R.mipmap.signature_button_completion, null);
            canvas.drawBitmap(b5, getHeight() - DensityUtil2.dp(getContext(), 85), (int) s / 2 - (b5.getHeight() / 2), null);
            b5.recycle();

//          2) Text
            bounds = new Rect();
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setTextSize(DensityUtil2.sp(getContext(), 15));
            paint.setStrokeWidth(0);

            text = getContext().getString(R.string.save);
            n2 = paint.getFontMetricsInt();
            // Ascent is negative and descent positive, so half their sum's magnitude lowers the
            // baseline from the bar centre to centre the glyphs. For example, ascent -42 and
            // descent 11 give (-31) / 2 = -15, so the baseline is s / 2 + 15.
            float baseline = s / 2 + Math.abs((n2.ascent+n2.descent)/2);
              canvas.drawText(text, getHeight() - DensityUtil2.dp(getContext(), 66), baseline, paint);
        }


        paint.setColor(Color.parseColor("#F4F4F4"));
        paint.setStyle(Paint.Style.FILL);
        // Second bar covers drawing y from width - s to width, which is the view's left edge, 0 to
        // s.
        canvas.drawRect(0, getWidth() - s, getHeight(), getWidth(), paint);

        paint.setColor(Color.parseColor("#FF6D00"));

        canvas.drawRoundRect(getHeight() - DensityUtil2.dp(getContext(), 95), getWidth() - s + s / 2 - MyApp.dpToPx(28) / 2,
                getHeight() - DensityUtil2.dp(getContext(), 15), getWidth() - s  + DensityUtil2.dp(getContext(), 35 ), 6, 6, paint);
        Bitmap clearIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.signature_button_empty, null);
        // Vertical placement uses the save icon's height, shifted by 2 px.
        canvas.drawBitmap(clearIcon, getHeight() - DensityUtil2.dp(getContext(), 85), getWidth() - s + s / 2 - b5.getHeight() / 2 - 2, null);

        // 清除
        {
            bounds = new Rect();
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setTextSize(DensityUtil2.sp(getContext(), 15));
            paint.setStrokeWidth(0);

            text = getContext().getString(R.string.fic_signature_clean);
            paint.getTextBounds(text, 0, text.length(), bounds);
            paint.getFontMetricsInt();
            // Reuses the save text's metrics n2, which fit because the text size is again 15sp.
            float baseline = getWidth() - s + s / 2 + Math.abs((n2.ascent+n2.descent)/2);
            canvas.drawText(text, getHeight() - DensityUtil2.dp(getContext(), 66), baseline, paint);
        }
    }

    /**
     * Hit rectangles are in unrotated view coordinates, so they must follow any change to the
     * rotated drawing in onDraw.
     */
    private float returnLeft, returnTop, returnRight, returnBottom;

    private float completeLeft, completeTop, completeRight, completeBottom;

    private float clearLeft, clearTop, clearRight, clearBottom;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Return icon sits 19dp to 37dp in from the right edge and 14dp to 34dp down, which is
        // where onDraw's x = 14dp offset lands after rotation.
        returnLeft = getWidth() - DensityUtil2.dp(getContext(), 37);
        returnTop = DensityUtil2.dp(getContext(), 14);
        returnRight = returnLeft +DensityUtil2.dp(getContext(), 18);
        returnBottom = DensityUtil2.dp(getContext(), 34);


        completeLeft = returnLeft;
        completeRight = returnRight;
        // Save and clear boxes span view y from height - 95dp to height - 15dp, matching the
        // buttons' drawing x range.
        completeTop = getHeight() - DensityUtil2.dp(getContext(), 95);
        completeBottom = completeTop + DensityUtil2.dp(getContext(), 80);

        // Clear box sits 7dp to 37dp from the left edge, inside the bottom bar drawn at view x 0
        // to s.
        clearLeft = DensityUtil2.dp(getContext(), 7);
        clearRight = DensityUtil2.dp(getContext(), 37);
        clearTop = completeTop;
        clearBottom = completeBottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() >= returnLeft && event.getX() <= returnRight &&
                        event.getY() >= returnTop && event.getY() <= returnBottom
                ) {
                    listener.onReturn();
                }
                // Save area is widened by 5 px on every side.
                if (event.getX() >= completeLeft -5 && event.getX() <= completeRight + 5 &&
                        event.getY() >= completeTop -5 && event.getY() <= completeBottom + 5
                ) {
                    listener.onSave();
                }
                if (event.getX() >= clearLeft && event.getX() <= clearRight &&
                        event.getY() >= clearTop && event.getY() <= clearBottom
                ) {
                    listener.onClear();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture here, but only the down event
        // triggers callbacks.
        return true;
    }

    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {

        void onReturn ();
        void onSave();
        void onClear();
    }
}
