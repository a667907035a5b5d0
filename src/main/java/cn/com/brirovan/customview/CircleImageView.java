/*
 * Turns whatever drawable the ImageView is given into a Bitmap, wraps it in a BitmapShader, and
 * paints a circle with that shader, so the image appears cropped to a circle. Every image setter
 * goes through initializeBitmap. Size, padding, border-width and overlay changes go through setup,
 * which rebuilds the paints, both circles and the shader matrix. setup is deferred with mReady and
 * mSetupPending, because it can be requested before init runs, for example by the superclass
 * constructor applying a source image. onDraw only reads the geometry that setup computed.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.brirovan.R;

/**
 * 圆形头像: 把图片按 CENTER_CROP 裁成圆形绘制, 可带描边 (civ_border_width / civ_border_color)
 * 与圆内底色 (civ_fill_color); civ_border_overlay 为 true 时描边盖在图片上.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Used only for bitmaps rendered from drawables that are not BitmapDrawables.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * A ColorDrawable has no useful intrinsic size. A 2x2 solid bitmap is enough, since the shader
     * scales it up and it stays one colour.
     */
    private static final int COLORDRAWABLE_DIMENSION = 2;

    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_FILL_COLOR = Color.TRANSPARENT;
    private static final boolean DEFAULT_BORDER_OVERLAY = false;

    /**
     * mBorderRect is the centred square inside the padding. mDrawableRect is the same square,
     * shrunk when the border must not overlay the image.
     */
    private final RectF mDrawableRect = new RectF();
    private final RectF mBorderRect = new RectF();

    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mFillPaint = new Paint();

    private int mBorderColor = DEFAULT_BORDER_COLOR;
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;
    private int mFillColor = DEFAULT_FILL_COLOR;

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;

    /**
     * Both radii are derived in setup from the rectangles above and the border width.
     */
    private float mDrawableRadius;
    private float mBorderRadius;

    private ColorFilter mColorFilter;

    /**
     * mReady becomes true in init. mSetupPending records that setup was asked for earlier, so init
     * can run it once.
     */
    private boolean mReady;
    private boolean mSetupPending;
    private boolean mBorderOverlay;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attribute values are read before init, so the setup triggered by init or by a pending
        // request sees them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, DEFAULT_BORDER_WIDTH);
        mBorderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, DEFAULT_BORDER_COLOR);
        mBorderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, DEFAULT_BORDER_OVERLAY);
        mFillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, DEFAULT_FILL_COLOR);
        a.recycle();

        init();
    }

    private void init() {
        // Goes to the superclass directly, because this class's own setScaleType ignores every
        // value.
        super.setScaleType(ScaleType.CENTER_CROP);
        mReady = true;
        if (mSetupPending) {
            setup();
            mSetupPending = false;
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 只支持 CENTER_CROP, 其它值忽略
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        // A transparent fill would draw nothing, so the extra circle is skipped.
        if (mFillColor != Color.TRANSPARENT) {
            canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mFillPaint);
        }
        // The image is drawn after the fill and before the border, so the border stays on top of
        // both.
        canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mBitmapPaint);
        if (mBorderWidth > 0) {
            canvas.drawCircle(mBorderRect.centerX(), mBorderRect.centerY(), mBorderRadius, mBorderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view size is first known here; setup returns early while width and height are both
        // zero.
        setup();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding changes the square that calculateBounds returns, so the geometry is rebuilt.
        setup();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        // An unchanged value returns early and avoids a redraw.
        if (borderColor == mBorderColor) {
            return;
        }
        mBorderColor = borderColor;
        // Colour changes only touch the paint. Width and overlay changes call setup instead,
        // because they alter the radii and insets.
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }
        mBorderWidth = borderWidth;
        setup();
    }

    public void setFillColor(int fillColor) {
        if (fillColor == mFillColor) {
            return;
        }
        mFillColor = fillColor;
        mFillPaint.setColor(fillColor);
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == mBorderOverlay) {
            return;
        }
        mBorderOverlay = borderOverlay;
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Runs after super so that getDrawable returns the new drawable.
        initializeBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initializeBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initializeBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initializeBitmap();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compared by reference; only a different filter object triggers a redraw.
        if (cf == mColorFilter) {
            return;
        }
        mColorFilter = cf;
        mBitmapPaint.setColorFilter(mColorFilter);
        invalidate();
    }

    /**
     * A BitmapDrawable's own bitmap is used as it is. Any other drawable is rendered into a new
     * bitmap of its intrinsic size. Null input, or an exception while rendering, yields null, and
     * then onDraw draws nothing.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                // A drawable without an intrinsic size reports -1, and createBitmap needs positive
                // sizes, so such a drawable is rendered at 1x1 instead.
                int w = Math.max(drawable.getIntrinsicWidth(), 1);
                int h = Math.max(drawable.getIntrinsicHeight(), 1);
                bitmap = Bitmap.createBitmap(w, h, BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds cover the whole new bitmap, so the drawable fills it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initializeBitmap() {
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }

    private void setup() {
        // Before init, only the request is recorded; init runs it later.
        if (!mReady) {
            mSetupPending = true;
            return;
        }
        // Skips only when both dimensions are zero, meaning the view has no size yet.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        // With no bitmap, a redraw is still requested so the old image disappears, because onDraw
        // returns early.
        if (mBitmap == null) {
            invalidate();
            return;
        }

        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(mFillColor);

        mBorderRect.set(calculateBounds());
        // The stroke is centred on the circle's path, so half the width lies outside it. In a 100
        // px square with width 4, the radius is 48 and the stroke spans 46 to 50, which stays
        // inside the square.
        mBorderRadius = Math.min((mBorderRect.height() - mBorderWidth) / 2.0f, (mBorderRect.width() - mBorderWidth) / 2.0f);

        mDrawableRect.set(mBorderRect);
        if (!mBorderOverlay && mBorderWidth > 0) {
            // Without overlay, the image circle shrinks by one pixel less than the border width.
            // In the same 100 px square with width 4, the inset is 3 per side, giving 94 and a
            // radius of 47. The image edge at 47 then overlaps the stroke's inner edge at 46 by 1
            // px.
            mDrawableRect.inset(mBorderWidth - 1.0f, mBorderWidth - 1.0f);
        }
        mDrawableRadius = Math.min(mDrawableRect.height() / 2.0f, mDrawableRect.width() / 2.0f);

        // Re-applied after each rebuild, so a filter set earlier stays on the bitmap paint.
        mBitmapPaint.setColorFilter(mColorFilter);
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Largest square that fits inside the padding, centred on the free axis. With a 200x100 view
     * and no padding, the side is 100, left is 50 and top is 0.
     */
    private RectF calculateBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int sideLength = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - sideLength) / 2f;
        float top = getPaddingTop() + (availableHeight - sideLength) / 2f;
        return new RectF(left, top, left + sideLength, top + sideLength);
    }

    /**
     * Centre-crop mapping: the bitmap is scaled so that it covers the drawable square, and the
     * overflowing axis is centred.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();

        mShaderMatrix.set(null);
        // Compares aspect ratios by cross-multiplying. A 400x200 bitmap in a 100x100 square gives
        // 40000 > 20000, so scale = 100 / 200 = 0.5, the scaled width is 200, and dx = (100 - 200)
        // / 2 = -50.
        if (bitmapWidth * mDrawableRect.height() > mDrawableRect.width() * bitmapHeight) {
            scale = mDrawableRect.height() / (float) bitmapHeight;
            dx = (mDrawableRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / (float) bitmapWidth;
            dy = (mDrawableRect.height() - bitmapHeight * scale) * 0.5f;
        }
        mShaderMatrix.setScale(scale, scale);
        // The centring offset is rounded to whole pixels, then shifted to the square's origin in
        // view coordinates.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mDrawableRect.left, (int) (dy + 0.5f) + mDrawableRect.top);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }
}
