/*
 * An image view that, for a video or live video cell, draws a play mark over the picture in onDraw
 * and, when a length string is given, the length in the bottom-right corner.
 */
package com.android.newnineimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A grid cell picture; for a video it draws a play mark in the middle and the video length in the
 * bottom-right corner.
 */
public class ImageWrapper extends AppCompatImageView {

    private final boolean isVideo;
    private final boolean isLiveVideo;
    private final String videoLength;
    /**
     * One paint is shared by the circle, triangle and text; the text is drawn in the white left
     * set by the triangle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageWrapper(Context context, boolean isVideo, boolean isLiveVideo, String videoLength) {
        super(context);
        this.isVideo = isVideo;
        this.isLiveVideo = isLiveVideo;
        this.videoLength = videoLength;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Plain pictures draw only the image.
        if (!isVideo && !isLiveVideo) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle radius is an eighth of the shorter side; for example, a 240 by 160 cell gives
        // r = 20, centred at (120, 80).
        float r = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#66000000"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        Path triangle = new Path();
        // The triangle runs from r/3 left of centre to r/2 right, and r/2 up and down, so it
        // points right inside the circle.
        triangle.moveTo(cx - r / 3f, cy - r / 2f);
        triangle.lineTo(cx - r / 3f, cy + r / 2f);
        triangle.lineTo(cx + r / 2f, cy);
        triangle.close();
        canvas.drawPath(triangle, paint);
        if (!TextUtils.isEmpty(videoLength)) {
            paint.setTextSize(dp(11));
            float width = paint.measureText(videoLength);
            // The text is right aligned 6dp from the right edge, with its baseline 6dp above the
            // bottom.
            canvas.drawText(videoLength, getWidth() - width - dp(6), getHeight() - dp(6), paint);
        }
    }
}
