/*
 * Lets the user pan an image with one finger and pinch-zoom it with two, rewriting the view's
 * image matrix on each touch event. The view registers itself as its own touch listener. A gesture
 * starts by saving the current matrix, and each move rebuilds the working matrix from that saved
 * copy plus the total offset or scale since the gesture began, so changes don't compound within
 * one gesture.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 支持单指拖动和双指缩放的ImageView
 */

public class  BaseDragZoomImageView extends AppCompatImageView implements View.OnTouchListener {

    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * 0 means no gesture; it is set back to 0 whenever a finger lifts.
     */
    private int mode = 0;       //拖动模式
    private float oldDist;      //两个触点的距离
    private PointF startPoint = new PointF();   //开始点位
    private Matrix matrix = new Matrix();       //矩阵
    private Matrix savedMatrix = new Matrix();
    private PointF midPoint;                    //中间点

    public BaseDragZoomImageView(Context context) {
        this(context, null);
        setOnTouchListener(this);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setOnTouchListener(this);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    /**
     * 计算两个触点距离
     */
    private float spacing(MotionEvent event) {

        // Requires at least two pointers in the event, at indexes 0 and 1.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两个触点的中点
     */
    private PointF calcMidPoint(MotionEvent event) {

        // Average of the two pointer positions, in view coordinates.
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    /**
     * 触点触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking strips the pointer-index bits, so second-finger down and up events match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                //savedMatrix设置新的矩阵
                savedMatrix.set(getImageMatrix());
                //startPoint设置触摸点
                startPoint.set(event.getX(), event.getY());

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Only a pinch at least 10 px wide starts zooming, recording the midpoint and the
                // matrix to scale from.
                if (oldDist > 10) {
                    mode = MODE_ZOOM;
                    midPoint = calcMidPoint(event);
                    savedMatrix.set(getImageMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(mode == MODE_DRAG) {
                    // The offset is measured from the gesture's start point, not from the previous
                    // move, and is applied to the saved matrix.
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;

                    matrix.set(savedMatrix);
                    matrix.postTranslate(dx, dy);

                }else if(mode == MODE_ZOOM) {
                    float newDist = spacing(event);
                    if(newDist > 10) {
                        // Ratio to the starting spacing; fingers 100 px apart spreading to 150 px
                        // give a scale of 1.5 about the midpoint.
                        float scale = newDist / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture, so the remaining finger doesn't
                // drag until a new ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_UP:
                mode = 0;
                break;
        }
        // Applied on every event, including down and up, which reapply the last computed matrix.
        setImageMatrix(matrix);
        // Returning true consumes every touch, so the view receives the whole gesture.
        return true;
    }
}
