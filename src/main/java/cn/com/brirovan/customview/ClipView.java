package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Crop frame laid over the picture being cropped: a square box in the middle of the screen (width
 * minus side margins), the rest dimmed, the box outlined in white. Once laid out it calls
 * {@link OnReadyListener#onReady()} so the screen can fit the picture to the box. Margins are in
 * px relative to this view; {@link #setCustomTopBarHeight} is the space taken above the view.
 */
public class ClipView extends View {

    public interface OnReadyListener {
        void onReady();
    }

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int customTopBarHeight;
    private int clipLeftMargin;
    private int clipTopMargin;
    private int clipWidth;
    private int clipHeight;
    private OnReadyListener onReadyListener;
    private boolean ready;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getWidth() > 0 && getHeight() > 0 && !ready) {
                    ready = true;
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    prepare();
                    if (onReadyListener != null) {
                        onReadyListener.onReady();
                    }
                }
            }
        });
    }

    /** Computes the crop box from the current size; safe to call again. */
    public void prepare() {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) - 2 * (int) (20 * getResources().getDisplayMetrics().density);
        if (side <= 0) {
            side = Math.min(width, height);
        }
        clipWidth = side;
        clipHeight = side;
        clipLeftMargin = (width - side) / 2;
        clipTopMargin = (height - side) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int right = clipLeftMargin + clipWidth;
        int bottom = clipTopMargin + clipHeight;
        canvas.drawRect(0, 0, width, clipTopMargin, dimPaint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, dimPaint);
        canvas.drawRect(right, clipTopMargin, width, bottom, dimPaint);
        canvas.drawRect(0, bottom, width, height, dimPaint);
        canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, borderPaint);
    }

    public void setOnReadyListener(OnReadyListener listener) {
        this.onReadyListener = listener;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }
}
