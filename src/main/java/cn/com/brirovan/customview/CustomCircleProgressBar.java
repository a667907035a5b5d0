/*
 * Draws a circular progress indicator: a filled disc, a full background ring, a round-capped
 * progress arc covering progress / maxProgress of a full turn, a thinner ring inside it, a bitmap
 * marker at the arc's end and the whole percentage as centred text. The constructor reads styled
 * attributes, with defaults in dp. Each draw pass reads the current fields, so setters take effect
 * on the next frame. One Paint is shared by every drawing step, so each step sets the style,
 * width, cap and color it needs, and the order of those resets matters. DirectionEnum turns the
 * start_direction attribute into the canvas angle where all arcs begin.
 */
package cn.com.brirovan.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.R;
import cn.com.brirovan.util.DensityUtil2;

public class CustomCircleProgressBar extends View {
    //圆环的颜色
    private int outsideColor;
    //内环颜色
    private int insideColor;
    /**
     * Color of the solid disc drawn beneath the rings.
     */
    private int fillColor;
    //中心圆环颜色
    private int innerRingColor;
    //进度文字颜色
    private int progressTextColor;
    //进度的字体大小
    private float progressTextSize;
    //进度宽度
    private float progressWidth;
    //内环宽度
    private float innerRingWidth;
    //进度条和内环距离
    private float ringGap;
    //最大进度
    private int maxProgress;
    /**
     * Kept as a float so the animator can store fractional values; the sweep and the text both
     * divide it by maxProgress.
     */
    private float progress;
    private String progressText;
    private float outsideRadius;
    /**
     * Output rectangle for getTextBounds, recreated on each draw.
     */
    private Rect progressTextBounds;
    private Context context;
    private Paint paint;
    //动画
    private ValueAnimator progressAnimator;
    //进度条开始的位置
    private int startDirection;

    /**
     * Maps integer start_direction codes to Canvas angles, where 0° points right and angles grow
     * clockwise because y grows downward, so 90° is the bottom and 270° is the top.
     */
    enum DirectionEnum {
        LEFT(0, 180f), TOP(1, 270f), RIGHT(2, 0f), BOTTOM(3, 90f);

        private final int direction;
        private final float degree;

        DirectionEnum(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        public static float getDegree(int direction) {
            DirectionEnum directionEnum = getDirection(direction);

            if (directionEnum == null) {
                return 0f;
            } else {
                return directionEnum.getDegree();
            }
        }

        public float getDegree() {
            return degree;
        }

        public int getDirection() {
            return direction;
        }

        /**
         * Linear search over the constants; a code with no match falls back to RIGHT, so an
         * unknown code starts the arcs at 0°.
         */
        public static DirectionEnum getDirection(int direction) {
            DirectionEnum[] values = DirectionEnum.values();
            for (DirectionEnum directionEnum : values) {
                if (directionEnum.equalsDescription(direction)) {
                    return directionEnum;
                }
            }

            return RIGHT;
        }

        public boolean equalsDescription(int other) {
            return this.direction == other;
        }
    }

    public CustomCircleProgressBar(Context context) {
        this(context, null);
        this.context = context;
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Both shorter constructors delegate here, so attributes are parsed once; dimension defaults
     * go through DensityUtil2.dp2px so they scale with screen density.
     */
    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //获取自定义的属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar, defStyleAttr, 0);

        outsideColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_out_ring_color, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        //半径
        outsideRadius = typedArray.getDimension(R.styleable.CustomCircleProgressBar_outer_ring_radius, DensityUtil2.dp2px(getContext(), 60F));
        //内环
        insideColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_inner_ring_color, ContextCompat.getColor(getContext(), R.color.color_D5A566));
        //填充颜色
        fillColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_fill_color, ContextCompat.getColor(getContext(), R.color.color_D5A566));
        //中心圆环color
        innerRingColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_in_ring_color, ContextCompat.getColor(getContext(), R.color.color_D5A566));
        //字体颜色
        progressTextColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_progress_text_color, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        //字体大小   
        progressTextSize = typedArray.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size, DensityUtil2.dp2px(getContext(), 14F));
        //进度条宽度 
        progressWidth = typedArray.getDimension(R.styleable.CustomCircleProgressBar_progress_ring_width, DensityUtil2.dp2px(getContext(), 10F));

        innerRingWidth = typedArray.getDimension(R.styleable.CustomCircleProgressBar_inner_ring_width, DensityUtil2.dp2px(getContext(), 10F));
        ringGap = typedArray.getDimension(R.styleable.CustomCircleProgressBar_ring_gap, DensityUtil2.dp2px(getContext(), 1F));
        //百分比
        progress = typedArray.getFloat(R.styleable.CustomCircleProgressBar_progress, 50F);

        // Divisor for both the arc sweep and the percentage text.
        maxProgress = typedArray.getInt(R.styleable.CustomCircleProgressBar_max, 100);
        // Defaults to BOTTOM, so arcs start at 90°.
        startDirection = typedArray.getInt(R.styleable.CustomCircleProgressBar_start_direction, DirectionEnum.BOTTOM.getDirection());
        // All attribute reads must happen before this; the TypedArray is not read afterwards.
        typedArray.recycle();
        paint = new Paint();

    }

    public int getInsideColor() {
        return insideColor;
    }

    /**
     * Synchronized on the view, the same lock used by setMaxProgress, getProgress and setProgress.
     */
    public synchronized int getMaxProgress() {
        return maxProgress;
    }

    public int getOutsideColor() {
        return outsideColor;
    }


    public float getOutsideRadius() {
        return outsideRadius;
    }


    public synchronized float getProgress() {
        return progress;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    public float getProgressTextSize() {
        return progressTextSize;
    }

    public float getProgressWidth() {
        return progressWidth;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The width alone gives the centre for both axes, so the drawing assumes a square view,
        // which onMeasure produces when neither dimension is exact.
        int center = getWidth() / 2;
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawCircle(center, center, outsideRadius, paint);//实心圆
        //外环
        paint.setStrokeWidth(progressWidth);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(insideColor);


        // The background ring and the progress arc share this rectangle, inset by ringGap from the
        // disc edge; the stroke straddles that path, half inside and half outside.
        canvas.drawArc(new RectF(center - outsideRadius + ringGap, center - outsideRadius + ringGap, center + outsideRadius - ringGap, center + outsideRadius - ringGap), DirectionEnum.getDegree(startDirection), 360, false, paint);//内环
        //进度线条
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(outsideColor);
        // With progress 25 and max 100 the sweep is 90°; from the BOTTOM start at 90° the arc runs
        // clockwise to 180°, the left side.
        canvas.drawArc(new RectF(center - outsideRadius + ringGap, center - outsideRadius + ringGap, center + outsideRadius - ringGap, center + outsideRadius - ringGap), DirectionEnum.getDegree(startDirection), progress / maxProgress * 360, false, paint);
        //内环线条
        paint.setStrokeCap(Paint.Cap.BUTT);
        // With the defaults (10dp widths, 1dp gap), the progress path sits 1dp in and this path
        // 10.5dp in; the progress stroke's inner edge is at 6dp and this stroke's outer edge at
        // 5.5dp, so they overlap by 0.5dp.
        float gap = progressWidth + ringGap/2;
        paint.setStrokeWidth(innerRingWidth);
        paint.setColor(innerRingColor);
        canvas.drawArc(new RectF(center - outsideRadius + gap, center - outsideRadius + gap, center + outsideRadius - gap, center + outsideRadius - gap), DirectionEnum.getDegree(startDirection), 360, false, paint);
        //小圆圈
        double angle = (DirectionEnum.getDegree(startDirection) + progress / maxProgress * 360) * Math.PI / 180;
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        // Coordinates are the end point of the progress arc around getWidth()/2, shifted so the
        // bitmap's centre sits on it.
        Bitmap marker = ((BitmapDrawable) getResources().getDrawable(R.mipmap.progress_bar)).getBitmap();
        float xPosition = (float) (center + (outsideRadius - ringGap) * cos - marker.getWidth() / 2f);
        float yPosition = (float) (center + (outsideRadius - ringGap) * sin - marker.getHeight() / 2f);
        // Bitmap drawing uses the paint's alpha, and black is fully opaque.
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(marker, xPosition, yPosition, paint);
        //文字
        progressTextBounds = new Rect();
        paint.setColor(progressTextColor);
        paint.setTextSize(progressTextSize);
        // Resets the stroke width left over from the rings before the text is measured and drawn.
        paint.setStrokeWidth(0);
        progressText = getProgressText();
        paint.getTextBounds(progressText, 0, progressText.length(), progressTextBounds);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the font's top-to-bottom box vertically; fm.top is negative. For example, height
        // 200, top -30 and bottom 8 give (200 - 8 - 30) / 2 + 30 = 111, so the box spans 81 to 119
        // around 100.
        int baseline = (getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top;
        // Horizontal start is half the measured width minus half the text bounds, using integer
        // division.
        canvas.drawText(progressText, getMeasuredWidth() / 2 - progressTextBounds.width() / 2, baseline, paint);

    }

    private String getProgressText() {
        // Truncates rather than rounds: 2 of 3 gives 66.66…, shown as "66%".
        int percent = (int) (progress / maxProgress * 100);
        return percent + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under AT_MOST or UNSPECIFIED, the size is twice outsideRadius + progressWidth; the
        // defaults of 60dp and 10dp give 140dp.
        int width = widthMeasureSpecMode == MeasureSpec.EXACTLY ? widthMeasureSpecSize : (int) (2 * (outsideRadius + progressWidth));
        int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heigth = heightMeasureSpecMode == MeasureSpec.EXACTLY ? heightMeasureSpecSize : (int) (2 * (outsideRadius + progressWidth));
        setMeasuredDimension(width, heigth);

    }


    /**
     * Only stores the color; no redraw is requested, so it appears on the next draw.
     */
    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }


    /**
     * Zero is accepted and negatives throw; no redraw is requested.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;

    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }


    /**
     * Takes an int although the field is a float. Negatives throw, values above maxProgress are
     * clamped to it, and postInvalidate lets callers on any thread use it.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        // Requests a redraw so the new value shows at once.
        this.progress = progress;
        postInvalidate();

    }

    /**
     * Animates from 0 to the target over 5 s after a 0.5 s delay at a constant rate. Each frame
     * writes the field directly, without setProgress's range checks, and requests a redraw.
     */
    private void animateProgress(float progress) {
        progressAnimator = ObjectAnimator.ofFloat(0f, progress);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CustomCircleProgressBar.this.progress = (Float) animation.getAnimatedValue();
                postInvalidate(); //可在非UI线程中使用
            }
        });
        progressAnimator.setStartDelay(500);
        progressAnimator.setDuration(5000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }
}
