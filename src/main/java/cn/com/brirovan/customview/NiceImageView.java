/*
 * Clips an image to a circle or a rounded rectangle and strokes up to two borders around it. The
 * constructor reads the styled attributes, then fills the corner radius arrays. onSizeChanged,
 * which runs once the size is known, places the border and image rectangles. onDraw renders the
 * image into an offscreen layer, clears everything outside the shape, optionally tints the shape,
 * then strokes the borders on top. Each setter updates a field, recomputes the geometry that
 * depends on it and invalidates, so the next draw uses the new value.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.brirovan.R;

/**
 * 圆角 / 圆形图片: 按属性把图片裁成圆形 (is_circle) 或圆角矩形 (corner_radius, 或四个角各自的
 * corner_*_radius), 外圈可画描边 (border_width / border_color), 圆形时还可画内描边
 * (inner_border_width / inner_border_color), mask_color 为盖在图片上的一层颜色.
 * is_cover_src 为 true 时描边盖在图片上, 否则图片缩进描边以内.
 */
public class NiceImageView extends AppCompatImageView {

    /**
     * Kept for dp2px, which needs the display metrics when a setter converts a dp value.
     */
    private final Context context;

    private boolean isCircle;
    private boolean isCoverSrc;

    /**
     * Stroke width in pixels. The stroke is centred on its path, so the geometry below insets
     * paths by half of it.
     */
    private int borderWidth;
    private int borderColor = Color.WHITE;
    /**
     * Used only in circle mode; clearInnerBorderWidth forces it to 0 otherwise.
     */
    private int innerBorderWidth;
    private int innerBorderColor = Color.WHITE;

    /**
     * When positive, it replaces the four per-corner radii below for every corner.
     */
    private int cornerRadius;
    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;

    private int maskColor;

    /**
     * View size in pixels from onSizeChanged; zero until the first layout.
     */
    private int width;
    private int height;
    /**
     * Circle radius, half the shorter side, set in initSrcRectF and used both for the clip and for
     * the border circles.
     */
    private float radius;

    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left that Path.addRoundRect expects. borderRadii shapes the stroked
     * outline and srcRadii shapes the image clip.
     */
    private final float[] borderRadii = new float[8];
    private final float[] srcRadii = new float[8];

    /**
     * Area the image is clipped to, and the bounds of the offscreen layer.
     */
    private final RectF srcRectF = new RectF();
    /**
     * Rectangle inset by half the border width, so a stroke centred on it stays inside the view.
     */
    private final RectF borderRectF = new RectF();

    private final Paint paint = new Paint();
    /**
     * Reused for the clip shape and for each border, so it is reset before every use.
     */
    private final Path path = new Path();
    /**
     * Holds the bounding rectangle minus the shape, which is the area that gets cleared.
     */
    private final Path srcPath = new Path();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // getIndexCount and getIndex walk only the attributes set on this view, so fields not
        // named there keep their defaults above.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, 0, 0);
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.NiceImageView_is_cover_src) {
                isCoverSrc = ta.getBoolean(attr, isCoverSrc);
            } else if (attr == R.styleable.NiceImageView_is_circle) {
                isCircle = ta.getBoolean(attr, isCircle);
            } else if (attr == R.styleable.NiceImageView_border_width) {
                borderWidth = ta.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == R.styleable.NiceImageView_border_color) {
                borderColor = ta.getColor(attr, borderColor);
            } else if (attr == R.styleable.NiceImageView_inner_border_width) {
                innerBorderWidth = ta.getDimensionPixelSize(attr, innerBorderWidth);
            } else if (attr == R.styleable.NiceImageView_inner_border_color) {
                innerBorderColor = ta.getColor(attr, innerBorderColor);
            } else if (attr == R.styleable.NiceImageView_corner_radius) {
                cornerRadius = ta.getDimensionPixelSize(attr, cornerRadius);
            } else if (attr == R.styleable.NiceImageView_corner_top_left_radius) {
                cornerTopLeftRadius = ta.getDimensionPixelSize(attr, cornerTopLeftRadius);
            } else if (attr == R.styleable.NiceImageView_corner_top_right_radius) {
                cornerTopRightRadius = ta.getDimensionPixelSize(attr, cornerTopRightRadius);
            } else if (attr == R.styleable.NiceImageView_corner_bottom_left_radius) {
                cornerBottomLeftRadius = ta.getDimensionPixelSize(attr, cornerBottomLeftRadius);
            } else if (attr == R.styleable.NiceImageView_corner_bottom_right_radius) {
                cornerBottomRightRadius = ta.getDimensionPixelSize(attr, cornerBottomRightRadius);
            } else if (attr == R.styleable.NiceImageView_mask_color) {
                maskColor = ta.getColor(attr, maskColor);
            }
        }
        // The TypedArray must not be used after recycle, so every value is read in the loop above.
        ta.recycle();

        // The radii depend on borderWidth and the corner attributes, so they are computed only
        // after all attributes are read. The rectangles wait for onSizeChanged because the size is
        // not known yet.
        calculateRadii();
        clearInnerBorderWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        initBorderRectF();
        initSrcRectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先在离屏图层里画出图片, 再清掉形状以外的部分
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        if (!isCoverSrc) {
            // Shrinks the drawn image about the centre so it fits inside both borders. Example:
            // width 100, borderWidth 4 and innerBorderWidth 2 give sx = (100 - 8 - 4) / 100 =
            // 0.88.
            float sx = 1.0f * (width - 2 * borderWidth - 2 * innerBorderWidth) / width;
            float sy = 1.0f * (height - 2 * borderWidth - 2 * innerBorderWidth) / height;
            canvas.scale(sx, sy, width / 2.0f, height / 2.0f);
        }
        // The ImageView draws its drawable into the layer; the steps below then cut it to shape.
        super.onDraw(canvas);
        paint.reset();
        path.reset();
        if (isCircle) {
            path.addCircle(width / 2.0f, height / 2.0f, radius, Path.Direction.CCW);
        } else {
            path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        srcPath.reset();
        srcPath.addRect(srcRectF, Path.Direction.CCW);
        // The rectangle minus the shape leaves only the area outside the circle or the rounded
        // corners.
        srcPath.op(path, Path.Op.DIFFERENCE);
        // 形状以外的部分清掉
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR makes those pixels transparent only in the offscreen layer, which is composited
        // onto the canvas at restore.
        canvas.drawPath(srcPath, paint);
        // The xfermode is removed before the mask is drawn, so the mask colour blends normally
        // over the image.
        paint.setXfermode(null);
        // 0 means no mask. A colour with partial alpha tints only the image inside the shape.
        if (maskColor != 0) {
            paint.setColor(maskColor);
            canvas.drawPath(path, paint);
        }
        // restore composites the clipped layer. The borders are drawn after it, so they are not
        // cleared along with the outside area.
        canvas.restore();
        drawBorders(canvas);
    }

    private void drawBorders(Canvas canvas) {
        if (isCircle) {
            if (borderWidth > 0) {
                // The path radius is pulled in by half the stroke to keep the whole stroke inside
                // the view. Example: radius 50 and borderWidth 4 give a path of radius 48, whose
                // stroke covers 46 to 50.
                drawCircleBorder(canvas, borderWidth, borderColor, radius - borderWidth / 2.0f);
            }
            if (innerBorderWidth > 0) {
                // The inner ring sits just inside the outer one. Example: radius 50, border 4 and
                // inner border 2 give a path of radius 45, whose stroke covers 44 to 46.
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor, radius - borderWidth - innerBorderWidth / 2.0f);
            }
        } else {
            if (borderWidth > 0) {
                drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
            }
        }
    }

    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radius) {
        initBorderPaint(borderWidth, borderColor);
        path.reset();
        path.addCircle(width / 2.0f, height / 2.0f, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF rectF, float[] radii) {
        initBorderPaint(borderWidth, borderColor);
        path.reset();
        path.addRoundRect(rectF, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    /**
     * Resets the shared paint and path, then sets up a stroke. Both border helpers call it first,
     * so the fill and mask settings from onDraw do not carry into the borders.
     */
    private void initBorderPaint(int borderWidth, int borderColor) {
        path.reset();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void initBorderRectF() {
        if (!isCircle) {
            // Circle mode skips this because its borders are drawn from radius instead of from a
            // rectangle.
            borderRectF.set(borderWidth / 2.0f, borderWidth / 2.0f, width - borderWidth / 2.0f, height - borderWidth / 2.0f);
        }
    }

    private void initSrcRectF() {
        if (isCircle) {
            // Example: a 120 x 80 view gives radius 40 and an 80 x 80 square centred at (60, 40).
            radius = Math.min(width, height) / 2.0f;
            srcRectF.set(width / 2.0f - radius, height / 2.0f - radius, width / 2.0f + radius, height / 2.0f + radius);
        } else {
            srcRectF.set(0, 0, width, height);
            // When the border covers the image, the image is clipped to the border rectangle.
            // Otherwise the full view is used and onDraw scales the image inward instead.
            if (isCoverSrc) {
                srcRectF.set(borderRectF);
            }
        }
    }

    private void calculateRadii() {
        if (isCircle) {
            return;
        }
        // A single positive corner_radius takes precedence over the four per-corner values.
        if (cornerRadius > 0) {
            for (int i = 0; i < borderRadii.length; i++) {
                borderRadii[i] = cornerRadius;
                // The image clip follows the middle of the stroke, so its radius is half a border
                // width smaller. Example: cornerRadius 12 and borderWidth 4 give 10.
                srcRadii[i] = cornerRadius - borderWidth / 2.0f;
            }
        } else {
            borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
            borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
            borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
            borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;

            srcRadii[0] = srcRadii[1] = cornerTopLeftRadius - borderWidth / 2.0f;
            srcRadii[2] = srcRadii[3] = cornerTopRightRadius - borderWidth / 2.0f;
            srcRadii[4] = srcRadii[5] = cornerBottomRightRadius - borderWidth / 2.0f;
            srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius - borderWidth / 2.0f;
        }
    }

    private void calculateRadiiAndRectF(boolean reset) {
        if (reset) {
            // With reset, cornerRadius is zeroed so that calculateRadii uses the four per-corner
            // radii.
            cornerRadius = 0;
        }
        calculateRadii();
        initBorderRectF();
        invalidate();
    }

    /**
     * 圆角矩形时没有内描边
     */
    private void clearInnerBorderWidth() {
        if (!isCircle) {
            innerBorderWidth = 0;
        }
    }

    public void isCoverSrc(boolean isCoverSrc) {
        this.isCoverSrc = isCoverSrc;
        // In rectangle mode the image rectangle depends on isCoverSrc, so it is recomputed before
        // the redraw.
        initSrcRectF();
        invalidate();
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        // Leaving circle mode drops any inner border, and the image rectangle switches between the
        // centred square and the full view.
        clearInnerBorderWidth();
        initSrcRectF();
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // Takes dp and stores pixels, unlike the XML attributes, which arrive already in pixels.
        // The radii are recomputed because the image clip radius depends on the border width.
        this.borderWidth = dp2px(borderWidth);
        calculateRadiiAndRectF(false);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        // Also takes dp. A positive value replaces the per-corner radii when they are
        // recalculated.
        this.cornerRadius = dp2px(cornerRadius);
        calculateRadiiAndRectF(false);
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    private int dp2px(float dp) {
        // The cast truncates, so 1.5 dp at density 1.0 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
