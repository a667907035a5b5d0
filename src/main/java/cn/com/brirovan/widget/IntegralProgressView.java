/*
 * Draws a milestone bar for a points value with marks at 0, 300, 500 and 700. It first draws a
 * gray track with gray dots and labels. It then draws a main-color segment up to the current
 * value, and a main-color dot with a white center and a main-color label for each milestone
 * reached. The width is split into seven equal gaps of 100 points each, with the milestones at
 * gaps 0, 3, 5 and 7. setProgress stores the value and invalidates the view, and onDraw recomputes
 * every position from getWidth().
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.com.brirovan.R;

public class IntegralProgressView extends View {
    /**
     * Field initializers run after View's constructor has stored the context, so getContext()
     * works here. Sizes are in pixels: 3 sp at a scaledDensity of 3.0 gives 9.
     */
    private int radius=spToPx(getContext(), 3);
    private int innerRadius=dpToPx(getContext(), 1.5);
    private int textOffset=spToPx(getContext(), 25);
    private Paint mainPaint;
    private Paint whitePaint;
    private Paint progressPaint;
    private Paint grayPaint;
    private Paint grayStrokePaint;
    private Paint mainTextPaint;
    private Paint grayTextPaint;
    private int margin=1;
    private float progress;


    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 1.5 dp at
     * density 2.75 is 4.125 + 0.5 = 4.625, which gives 4.
     */
    public static int dpToPx(Context context, double dp) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public IntegralProgressView(Context context) {
        super(context);
        initPaints();
    }

    public IntegralProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public IntegralProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Labels are centered on their dots by subtracting this half width. The gray labels use the
     * same measure, which holds while both text paints share size and typeface, as initPaints sets
     * them.
     */
    public float getTextHalfWidth(String text){
        return mainTextPaint.measureText(text)/2;
    }

    /**
     * Every constructor calls this. Both text paints load fonts/BrutalType-Medium.otf from assets,
     * so that file must exist.
     */
    public void initPaints() {
        mainPaint = new Paint();
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setColor(getResources().getColor(R.color.color_main));
        mainPaint.setAntiAlias(true);
        whitePaint = new Paint();
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(-1);
        whitePaint.setAntiAlias(true);
        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(R.color.color_main));
        progressPaint.setStrokeWidth(spToPx(getContext(), 4));
        progressPaint.setAntiAlias(true);
        grayPaint = new Paint();
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setColor(getResources().getColor(R.color.color_E5E5E5));
        grayPaint.setAntiAlias(true);
        grayStrokePaint = new Paint();
        grayStrokePaint.setColor(getResources().getColor(R.color.color_E5E5E5));
        grayStrokePaint.setStrokeWidth(spToPx(getContext(), 4));
        grayStrokePaint.setAntiAlias(true);
        mainTextPaint = new Paint();
        mainTextPaint.setColor(getResources().getColor(R.color.color_main));
        mainTextPaint.setTextSize(spToPx(getContext(),16));
        mainTextPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/BrutalType-Medium.otf"));
        mainTextPaint.setAntiAlias(true);
        grayTextPaint = new Paint();
        grayTextPaint.setColor(getResources().getColor(R.color.color_999999));
        grayTextPaint.setTextSize(spToPx(getContext(),16));
        grayTextPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/BrutalType-Medium.otf"));
        grayTextPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // circleY / 2 uses integer division and gives the y center of the bar and dots; labels sit
        // textOffset pixels below it.
        int circleY=spToPx(getContext(),7);
        // Seven gaps fill the width that remains after both margins and four dot diameters. The
        // first dot is at margin + radius, and the others are at margin + k * (radius + circleDis)
        // for k = 3, 5 and 7. With width 720, margin 1 and radius 9, circleDis is (720 - 2 - 72) /
        // 7 = 92, so the dots fall at x = 10, 304, 506 and 708.
        int circleDis=(getWidth()-margin*2-radius*8)/7;
        //进度条
        canvas.drawLine(margin+radius*2,circleY/2,getWidth()-margin-radius*2,circleY/2,grayStrokePaint);
        //未激活的进度点
        canvas.drawCircle(margin+radius,circleY/2,radius,grayPaint);
        canvas.drawCircle(margin+(radius+circleDis)*3,circleY/2,radius,grayPaint);
        canvas.drawCircle(margin+(radius+circleDis)*5,circleY/2,radius,grayPaint);
        canvas.drawCircle(margin+(radius+circleDis)*7,circleY/2,radius,grayPaint);
        //未激活的进度值
        canvas.drawText("0",margin*2+radius-getTextHalfWidth("0"),textOffset+circleY/2,grayTextPaint);
        canvas.drawText("300",margin+radius*3+circleDis*3-getTextHalfWidth("300"),textOffset+circleY/2,grayTextPaint);
        canvas.drawText("500",margin+radius*5+circleDis*5-getTextHalfWidth("500"),textOffset+circleY/2,grayTextPaint);
        // The 700 label is placed so its right edge meets the view's right edge, instead of being
        // centered on its dot.
        canvas.drawText("700",getWidth()-getTextHalfWidth("700")*2,textOffset+circleY/2,grayTextPaint);
        //激活进度条（主色调）
        float progressWidth=0;
        // progressRate counts 100-point gaps. With the numbers above, progress 400 ends the
        // segment at 1 + 4 * 9 + 4 * 92 = 405, between the 300 dot at 304 and the 500 dot at 506.
        // A progress of 700 or more runs the segment to getWidth() - margin - radius.
        float progressRate=progress/100;
        if (progress>0 && progress<300){
            progressWidth=margin+radius*2+progressRate*circleDis;
        }else if (progress>=300 && progress<500){
            progressWidth=margin+radius*4+progressRate*circleDis;
        }else if (progress>=500 && progress<700){
            progressWidth=margin+radius*6+progressRate*circleDis;
        }else if (progress>=700){
            progressWidth=getWidth()-margin-radius;
        }
        canvas.drawLine(margin+radius,circleY/2,progressWidth,circleY/2,progressPaint);
        // Each later stage returns as soon as progress is below its milestone, so milestones are
        // recolored cumulatively: 350 recolors only the 0 and 300 milestones.
        if (progress<=0){
            return;
        }
        //激活状态下的进度值
        canvas.drawText("0",margin*2+radius-getTextHalfWidth("0"),textOffset+circleY/2,mainTextPaint);
        //激活状态下的进度点
        canvas.drawCircle(margin+radius,circleY/2,radius,mainPaint);
        //激活状态下的内进度点
        canvas.drawCircle(margin+radius,circleY/2,innerRadius,whitePaint);

        if (progress<300){
            return;
        }
        //激活状态下的进度值
        canvas.drawText("300",margin+radius*3+circleDis*3-getTextHalfWidth("300"),textOffset+circleY/2,mainTextPaint);
        //激活状态下的进度点
        canvas.drawCircle(margin+radius*3+circleDis*3,circleY/2,radius,mainPaint);
        //激活状态下的内进度点
        canvas.drawCircle(margin+radius*3+circleDis*3,circleY/2,innerRadius,whitePaint);

        if (progress<500){
            return;
        }
        //激活状态下的进度值
        canvas.drawText("500",margin+radius*5+circleDis*5-getTextHalfWidth("500"),textOffset+circleY/2,mainTextPaint);
        //激活状态下的进度点
        canvas.drawCircle(margin+radius*5+circleDis*5,circleY/2,radius,mainPaint);
        //激活状态下的内进度点
        canvas.drawCircle(margin+radius*5+circleDis*5,circleY/2,innerRadius,whitePaint);

        if (progress<700){
            return;
        }
        //激活状态下的进度值
        canvas.drawText("700",getWidth()-getTextHalfWidth("700")*2,textOffset+circleY/2,mainTextPaint);
        //激活状态下的进度点
        canvas.drawCircle(margin+radius*7+circleDis*7,circleY/2,radius,mainPaint);
        //激活状态下的内进度点
        canvas.drawCircle(margin+radius*7+circleDis*7,circleY/2,innerRadius,whitePaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumWidth = getSuggestedMinimumWidth();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
