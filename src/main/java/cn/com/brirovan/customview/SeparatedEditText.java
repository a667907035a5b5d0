/*
 * Turns an EditText into a row of equal square boxes for a fixed-length numeric code. The EditText
 * still owns the text, input and keyboard, but its glyphs, cursor, background, selection and
 * copy/paste menu are hidden or disabled. onDraw then paints the boxes and one character per box
 * from getText. A TextWatcher redraws on each edit and notifies the listener when the text empties
 * or reaches maxLength, and onSelectionChanged keeps the caret at the end so edits only append or
 * delete.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code input: {@link #maxLength} separate boxes with one digit each, drawn over an
 * EditText whose own text, cursor and background are hidden. When the last box is filled the
 * listener's {@link TextChangedListener#onTextChanged} gets the whole code; when the input is
 * emptied it gets {@link TextChangedListener#onTextCleared}.
 */
public class SeparatedEditText extends AppCompatEditText {

    public interface TextChangedListener {
        /** The code is complete (all boxes filled). */
        void onTextChanged(CharSequence text);

        /** The input became empty. */
        void onTextCleared(CharSequence text);
    }

    /**
     * Number of boxes and the length filter limit; setMaxLength keeps it at least 1 and replaces
     * the filter.
     */
    private int maxLength = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Gap between boxes and the box corner radius, in pixels derived from 10 dp and 4 dp.
     */
    private float spacing;
    private float corner;
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        corner = 4 * density;

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1 * density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        borderFocusPaint.setStyle(Paint.Style.STROKE);
        borderFocusPaint.setStrokeWidth(1.5f * density);
        borderFocusPaint.setColor(Color.parseColor("#AD8748"));
        // Read before setTextColor(TRANSPARENT) below, so the boxes use the colour from the theme
        // or XML while the EditText's own glyphs are hidden.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));

        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters from XML, so typed or pasted input cannot exceed the number of
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setLongClickable(false);
        setTextIsSelectable(false);
        // Returning false from onCreateActionMode stops the copy/paste toolbar from opening.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // The EditText's own glyphs are transparent; the boxes draw the digits.
        setTextColor(Color.TRANSPARENT);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws first, so the boxes reflect every edit even when no listener is set.
                invalidate();
                if (textChangedListener == null) {
                    return;
                }
                if (s.length() == 0) {
                    textChangedListener.onTextCleared(s);
                } else if (s.length() >= maxLength) {
                    textChangedListener.onTextChanged(s.toString());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Box side from the width. Example: width 300, no padding, spacing 10 and six boxes give
        // (300 - 50) / 6, about 41.7.
        float boxSize = (width - getPaddingLeft() - getPaddingRight() - spacing * (maxLength - 1)) / maxLength;
        int wanted = (int) (boxSize + getPaddingTop() + getPaddingBottom());
        // Only a height that is not EXACTLY is grown, so the boxes stay square unless the parent
        // fixes the height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && wanted > getMeasuredHeight()) {
            setMeasuredDimension(width, wanted);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The side is the smaller of the width-based size and the content height, so boxes stay
        // square and fit both ways. The row is then centred horizontally and vertically.
        float boxSize = Math.min((contentWidth - spacing * (maxLength - 1)) / maxLength, contentHeight);
        float totalWidth = boxSize * maxLength + spacing * (maxLength - 1);
        float startX = left + (contentWidth - totalWidth) / 2f;
        float startY = top + (contentHeight - boxSize) / 2f;
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setTypeface(getTypeface());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < maxLength; i++) {
            float x = startX + i * (boxSize + spacing);
            box.set(x, startY, x + boxSize, startY + boxSize);
            // The focused outline goes on the box the next digit will fill, or on the last box
            // once all are full. Example: with 3 of 6 digits entered, box index 3.
            boolean current = i == Math.min(text.length(), maxLength - 1) && hasFocus();
            canvas.drawRoundRect(box, corner, corner, current ? borderFocusPaint : borderPaint);
            if (i < text.length()) {
                // Centres the glyph vertically. ascent is negative, so subtracting half of ascent
                // + descent places the baseline so that the glyph's ascent-to-descent span is
                // centred in the box.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Keep the caret at the end: digits can only be added or removed at the end.
        CharSequence text = getText();
        // Any caret move or selection that is not at the end is redirected there. The resulting
        // call comes back with the end position and then passes on to super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setMaxLength(int maxLength) {
        // Values below 1 become 1, so the box width division stays defined. The filter is replaced
        // and layout redone because box size depends on the count.
        this.maxLength = Math.max(1, maxLength);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        requestLayout();
        invalidate();
    }

    public void clearText() {
        // Emptying the text makes the watcher call onTextCleared.
        setText("");
    }
}
