/*
 * A touch-driven vertical picker that draws a list of strings with the chosen one large and
 * centred and its neighbours shrinking and fading toward the edges, plus an optional unit label
 * and divider lines. The backing list is rotated in place so the chosen item stays at index
 * size/2, which makes the wheel wrap around endlessly. Drags move scrollOffset, and each half-row
 * crossed rotates the list by one. On release, a Timer task posts ticks every 10 ms to a Handler,
 * which eases the offset back to zero on that Handler's thread and then reports the value to the
 * listener.
 */
package com.android.datapicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.xujiaji.happybubble.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MPickerView extends View {
    private static final String TAG = MPickerView.class.getSimpleName();

    /**
     * 文本之间间距和smallTextSize之比
     */
    private float lineSpacingMultiplier = 2.7f;

    /**
     * 包内可见，用于解除内部类对外部类的强引用，
     * 弱引用指向的对象拥有相对较短的寿命，当gc运行的时候，不管当前内存是否足够，都会回收掉只被弱引用关联的对象。
     */
    static class ScrollHandler extends Handler {

        /*用来指向所属的视图*/
        private WeakReference<View> viewRef;

        ScrollHandler(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * Each tick moves scrollOffset 5 px toward zero. For example, 12 becomes 7, then 2, and
         * then 0 on the third tick, when the task is cancelled.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The view is reached through a weak reference, so a tick that arrives after the view
            // has been collected is ignored.
            MPickerView view = (MPickerView) viewRef.get();
            if (view == null) return;
            if (Math.abs(view.scrollOffset) < STOP_THRESHOLD) {
                view.scrollOffset = 0;
                // Only the first tick below the threshold finds a live task, so the listener fires
                // once per settle, even if already-queued ticks arrive afterwards.
                if (view.scrollTask != null) {
                    view.scrollTask.cancel();
                    view.scrollTask = null;
                    if (view.onSelectListener != null) {
                        view.onSelectListener.onSelect(view, view.values.get(view.selectPosition));
                    }
                }
            } else {
                // This subtracts the sign of the offset times 5, so positive and negative offsets
                // both step toward zero.
                view.scrollOffset -= view.scrollOffset / Math.abs(view.scrollOffset) * STOP_THRESHOLD;
            }
            view.invalidate();
        }
    }

    private Paint smallPaint, largePaint, unitPaint, linePaint;
    private Context context;
    private float largeTextSize, smallTextSize;
    private float maxAlpha, minAlpha;
    /**
     * The list is kept rotated so the selected entry sits at selectPosition, which is normally
     * size/2; rotation changes its order but never its contents.
     */
    private List<String> values;
    private int selectPosition;// 选中位置
    private float lastTouchY;// 最后的触摸点Y
    private String suffixText; // 单位文本

    private float paddingStart;// 两侧内间距
    private float paddingEnd;// 两侧内间距

    /**
     * 滚动处理器
     */
    private Handler handler;
    private Timer timer;// 计时器
    private ScrollTask scrollTask;

    /**
     * 偏移量
     */
    private float scrollOffset;
    /**
     * These are copied from the measured size in onMeasure, and drawItem uses them as the centre
     * and extent for layout.
     */
    private int viewWidth, viewHeight;

    /**
     * 停止阈值
     */
    public final static float STOP_THRESHOLD = 5f;

    /**
     * 选择项变更监听器
     */
    private OnSelectListener onSelectListener;

    public MPickerView(Context context) {
        this(context, null);
    }

    public MPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The text sizes are still zero at this point; the real sizes are computed and applied in
     * onMeasure.
     */
    public MPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        smallPaint.setTextAlign(Paint.Align.CENTER);
        largePaint.setTextAlign(Paint.Align.CENTER);

        smallPaint.setTextSize(smallTextSize);
        largePaint.setTextSize(largeTextSize);
        unitPaint.setTextSize(Util.dpToPx(context, 15));

        largePaint.setColor(Color.parseColor("#ad8748"));
        // The alpha channel of this colour is overwritten on every draw by drawItem.
        smallPaint.setColor(0xa2a2a2);
        unitPaint.setColor(Color.parseColor("#ad8748"));
        linePaint.setColor(Color.parseColor("#dbdbdb"));
        linePaint.setStrokeWidth(Util.dpToPx(context, 0.5f));

        // The Handler runs on the thread that constructs the view, so scroll ticks mutate state on
        // that thread rather than on the Timer thread.
        handler = new ScrollHandler(this);

        values = new ArrayList<>();
        timer = new Timer();

        maxAlpha = 255;
        this.minAlpha = 120;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paddingStart = getPaddingStart();
        paddingEnd = getPaddingEnd();

        // This loop draws only the selected row, at distance 0 with the large paint, along with
        // the unit label and dividers.
        for (int i = 0; i < 1; i++) {
            drawItem(canvas, 1, i, largePaint);
        }
        // The rows above the centre are drawn at distances 1 to selectPosition-2, taking list
        // indexes selectPosition-1 down to 2.
        for (int i = 1; i < selectPosition - 1; i++) {
            drawItem(canvas, -1, i, smallPaint);
        }
        // The rows below the centre are drawn at each distance until the end of the list is
        // reached.
        for (int i = 1; i + selectPosition < values.size(); i++) {
            drawItem(canvas, 1, i, smallPaint);
        }


        // Requesting another frame from inside onDraw keeps the view redrawing continuously.
        invalidate();
    }

    // 绘制item
    private void drawItem(Canvas canvas, int number, int position, Paint mPaint) {
        // The number argument is the direction (-1 above, +1 below) and position is the distance
        // in rows. Because y is multiplied by number again below, the offset shifts every row the
        // same way.
        float y = lineSpacingMultiplier * smallTextSize * position + scrollOffset * number;
        // The scale falls along a parabola and reaches 0 at a quarter of the view height. For
        // example, with r=100 and y=50 the scale is 0.75, and alpha = 120+0.75*135 = 221.
        float scale = computeScale(viewHeight / 4f, y);
        float mTextSize = (largeTextSize - smallTextSize) * scale + smallTextSize;
        mPaint.setTextSize(mTextSize);
        mPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = viewWidth / 2f;
        float y2 = viewHeight / 2f + y * number;
        // This converts a vertical centre into a text baseline: it adds half the font box height
        // and then subtracts the descent.
        float baseY = y2 + ((mPaint.getFontMetricsInt().bottom - mPaint.getFontMetricsInt().top) / 2f);
        baseY -= mPaint.getFontMetricsInt().descent;
        // Shifting every value left by half a unit character leaves room for the suffix, so the
        // value and its unit together stay centred.
        float UnitWidth = unitPaint.measureText("年");
        float endX = UnitWidth / 2;

        canvas.drawText(values.get(selectPosition + number * position), x - endX + paddingStart - paddingEnd, baseY, mPaint);
        if (position == 0) {
            largePaint.setTextSize(largeTextSize);
            // The suffix is placed just right of the large value, using the width of "0000" for
            // four-character values and "00" otherwise, plus a 2 dp gap.
            if (values.get(selectPosition).length() == 4) {
                float startX = largePaint.measureText("0000");
                x = viewWidth / 2f;
                x = x + startX / 2 - endX + Util.dpToPx(context, 2) + paddingStart;
                x = x - paddingEnd;
            } else {
                float startX = largePaint.measureText("00");
                x = viewWidth / 2f;
                x = x + startX / 2 - endX + Util.dpToPx(context, 2) + paddingStart;
                x = x - paddingEnd;
            }
            // The suffix is vertically centred on the view middle, not on the scrolled row, so it
            // stays fixed while scrolling.
            float baseYUnit = ((unitPaint.getFontMetricsInt().bottom - unitPaint.getFontMetricsInt().top) / 2f);
            baseYUnit -= unitPaint.getFontMetricsInt().descent;
            baseYUnit = viewHeight / 2f + baseYUnit;
            if (!TextUtils.isEmpty(suffixText)) {
                canvas.drawText(suffixText, x, baseYUnit, unitPaint);
            }
            float baseYLine = viewHeight / 2f + ((mPaint.getFontMetricsInt().bottom - mPaint.getFontMetricsInt().top) / 2f);
            baseYLine -= mPaint.getFontMetricsInt().descent;
            // These two lines frame the centre row 2 dp outside its ascent and descent; the next
            // two lines are view borders inset by 0.5 dp.
            canvas.drawLine(0, baseYLine + mPaint.getFontMetricsInt().ascent - Util.dpToPx(context, 2), viewWidth, baseYLine + mPaint.getFontMetricsInt().ascent - Util.dpToPx(context, 2), linePaint);
            canvas.drawLine(0, baseYLine + mPaint.getFontMetricsInt().descent + Util.dpToPx(context, 2), viewWidth, baseYLine + mPaint.getFontMetricsInt().descent + Util.dpToPx(context, 2), linePaint);
            canvas.drawLine(0, Util.dpToPx(context, .5f), viewWidth, Util.dpToPx(context, .5f), linePaint);
            canvas.drawLine(0, viewHeight - Util.dpToPx(context, .5f), viewWidth, viewHeight - Util.dpToPx(context, .5f), linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);// 布局使用的宽度
        int height = MeasureSpec.getSize(heightMeasureSpec);// 布局使用的高度

        // The large text is 70/3 dp and the small text is half of that. At density 3 these come to
        // 70 px and 35 px, which gives a row spacing of 2.7*35 = 94.5 px.
        largeTextSize = (70 * context.getResources().getDisplayMetrics().density) / 3;
        smallTextSize = (largeTextSize / 2);

        largePaint.setTextSize(largeTextSize);
        smallPaint.setTextSize(smallTextSize);

        // The wrap-content width holds four large digits plus two unit characters, and the height
        // holds one large line plus four small lines.
        int w1 = (int) (largePaint.measureText("0000") + unitPaint.measureText("时") * 2);// 宽度
        int h1 = (largePaint.getFontMetricsInt().bottom - largePaint.getFontMetricsInt().top) + (smallPaint.getFontMetricsInt().bottom - smallPaint.getFontMetricsInt().top) * 4;// 高度
        // A dimension is overridden only when it is WRAP_CONTENT; otherwise the size measured by
        // the superclass stays.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(w1, h1);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(w1, height);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, h1);
        }
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float denY = event.getY() - lastTouchY;
                scrollOffset += denY;
                // Once the drag passes half a row, the list rotates one step and a full row is
                // taken off the offset. For example, 50 > 47.25 rotates the last item to the
                // front, and the offset becomes 50-94.5 = -44.5.
                if (scrollOffset > lineSpacingMultiplier * smallTextSize / 2) {
                    moveLastToFront();
                    scrollOffset -= lineSpacingMultiplier * smallTextSize;
                } else if (scrollOffset < -lineSpacingMultiplier * smallTextSize / 2) {
                    moveFirstToEnd();
                    scrollOffset += lineSpacingMultiplier * smallTextSize;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // An offset that is effectively zero snaps directly to zero without scheduling any
                // easing.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                } else {
                    // Any running easing task is cancelled first, so only one task feeds the
                    // handler at a time.
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                    }
                    scrollTask = new ScrollTask(handler);
                    timer.schedule(scrollTask, 0, 10);
                }
                break;
        }
        return true;
    }

    private String formatValue(String type, String text, String defaultvalue) {
        // Month and day values lose a leading zero, so "05" becomes "5". Hour and minute values
        // fall through, where "00" maps to defaultvalue and other two-character leading-zero
        // values are stripped. Any other type is returned unchanged.
        switch (type) {
            case "month":
            case "day":
                if (text.startsWith("0") && text.length() == 2) {
                    return text.substring(1);
                }
                break;
            case "hour_12":
            case "hour_24":
            case "minute":
                break;

            default:
                return text;
        }

        if (text.equals("00")) {
            return defaultvalue;
        } else if (text.startsWith("0") && text.length() == 2) {
            text = text.substring(1);
            return text;
        } else {
            return text;
        }
    }

    /**
     * This replaces the contents but keeps the same list instance, and selects the middle entry:
     * for 5 items, selectPosition is 2.
     */
    public void setData(@NonNull List<String> list) {
        if (values != null) {
            values.clear();
            values.addAll(list);
            // 初始化显示的位置
            selectPosition = list.size() / 2;
        }
    }


    /**
     * This selects the first entry equal to item; if nothing matches, the selection is unchanged.
     */
    public void setDefaultValue(@NonNull String item) {
        if (values.size() <= 0) return;
        for (int i = 0; i < values.size(); i++) {
            if (item.equals(values.get(i))) {
                setSelectPosition(i);
                break;
            }
        }
    }

    /**
     * This is the same as the method above, but each entry is first normalised with formatValue
     * before the comparison.
     */
    public void setDefaultValue(@NonNull String item, String type, String defaultvalue) {
        if (values.size() <= 0) return;
        for (int i = 0; i < values.size(); i++) {
            String text = formatValue(type, values.get(i), defaultvalue);
            if (item.equals(text)) {
                setSelectPosition(i);
                break;
            }
        }
    }

    /**
     * This rotates the list one step toward the top; an empty list is left as is.
     */
    private void moveFirstToEnd() {
        if (values.size() > 0) {
            String n = values.get(0);
            values.remove(0);
            values.add(n);
        }
    }

    private void moveLastToFront() {
        if (values.size() > 0) {
            String n = values.get(values.size() - 1);
            values.remove(values.size() - 1);
            values.add(0, n);
        }
    }

    /**
     * 引用：y = 1-(x/r)^2
     */
    private float computeScale(float r, float x) {
        // The result is clamped at 0, so rows more than r from the centre get the minimum size and
        // alpha instead of a negative scale.
        float scale = (float) (1 - Math.pow((x / r), 2));
        return scale < 0 ? 0 : scale;
    }

    private void setSelectPosition(int position) {
        this.selectPosition = position;
        // This rotates the list until the chosen entry sits at index size/2. For example, with 7
        // items and position 5, space is -2, so the list is rotated up twice and selectPosition
        // ends at 3, still pointing at the same entry.
        int space = values.size() / 2 - this.selectPosition;
        if (space < 0) {
            for (int i = 0; i < -space; i++) {
                moveFirstToEnd();
                selectPosition--;
            }
        } else if (space > 0) {
            for (int i = 0; i < space; i++) {
                moveLastToFront();
                selectPosition++;
            }
        }
        invalidate();
    }

    /**
     * 获取选中值
     */
    public String getSelectValue() {
        // An empty list returns an empty string instead of indexing into it.
        return values.size() > 0 ? values.get(selectPosition) : "";
    }

    /**
     * 定时通知处理器更新滚动状态
     */
    public class ScrollTask extends TimerTask {
        Handler handler;

        ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // This runs on the Timer thread and only posts a message, so all changes to the offset
            // happen in handleMessage.
            handler.sendMessage(handler.obtainMessage());
        }
    }


    public void setText(String suffixText) {
        this.suffixText = suffixText;
    }


    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }


    /**
     * This is called from the handler after the easing finishes, with the entry then at
     * selectPosition.
     */
    public interface OnSelectListener {
        void onSelect(View view, String text);
    }
}
