/*
 * A multi-select tag group laid out in wrapping rows. Labels live in items and their states in
 * selected, two parallel lists. Every change to the set of labels goes through rebuild, which
 * recreates all TextViews. A change to one state only restyles the matching child through
 * updateItem. onMeasure and onLayout apply the same wrap rule, so the measured height matches the
 * rows drawn.
 */
package cn.com.brirovan.fucation.cuisine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式排列的多选标签 (菜系、职务等). 点击切换选中; 列表的最后一项 ("其他") 设置了
 * OnLastItemClickListener 时不切换, 而是交给它 (通常弹出输入框, 再用 addItem 加一项).
 */
public class FlowChooseLayout extends ViewGroup {

    private static final int NORMAL_BG = Color.parseColor("#f4f4f4");
    private static final int NORMAL_TEXT = Color.parseColor("#4a4a4a");
    private static final int SELECTED_BG = Color.parseColor("#ece4d5");
    private static final int SELECTED_TEXT = Color.parseColor("#ac8648");

    /**
     * Kept index-aligned with selected: each method that adds or removes from one does the same to
     * the other.
     */
    private final List<String> items = new ArrayList<>();
    private final List<Boolean> selected = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnLastItemClickListener lastItemClickListener;
    /**
     * Both gaps are 10 dp, converted once in the constructor.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public FlowChooseLayout(Context context) {
        this(context, null);
    }

    public FlowChooseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowChooseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(10);
        verticalSpacing = dp(10);
    }

    /**
     * The result is truncated toward zero, so 10 dp at density 2.75 gives 27 px.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /* ---------------- 数据 ---------------- */

    public void setList(List<String> list) {
        // Replaces all labels and clears every selection; a null list leaves the group empty.
        items.clear();
        selected.clear();
        if (list != null) {
            for (String item : list) {
                items.add(item);
                selected.add(false);
            }
        }
        rebuild();
    }

    /**
     * 在最后一项 ("其他") 之前加一项, 并选中它
     */
    public void addItem(String text) {
        // Inserts before the last label. With [A, B, Other] the position is 2, giving [A, B, new,
        // Other]; on an empty group it goes in at 0.
        int position = items.isEmpty() ? 0 : items.size() - 1;
        items.add(position, text);
        selected.add(position, true);
        rebuild();
    }

    public void setItemChecked(int position, boolean checked) {
        // An out-of-range position is ignored rather than thrown.
        if (position < 0 || position >= items.size()) {
            return;
        }
        selected.set(position, checked);
        updateItem(position);
    }

    public void setItemSelected(int position, boolean checked) {
        setItemChecked(position, checked);
    }

    /**
     * Only adds selections; labels already selected and not listed stay selected.
     */
    public void setIndexListItemSelected(List<Integer> positions) {
        if (positions == null) {
            return;
        }
        for (Integer position : positions) {
            setItemChecked(position, true);
        }
    }

    public void clearSelection() {
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, false);
            updateItem(i);
        }
    }

    public void clearSelected() {
        clearSelection();
    }

    /**
     * @return 文字为 text 的项的位置, 没有时 -1
     */
    public int getItemIndex(String text) {
        // With duplicate labels, the first match wins.
        return items.indexOf(text);
    }

    /**
     * @return 文字为 text 且已选中的项的位置, 否则 -1
     */
    public int getSelectedIndex(String text) {
        // Looks up only the first label with this text, so a selected duplicate further on still
        // yields -1.
        int index = items.indexOf(text);
        return index != -1 && selected.get(index) ? index : -1;
    }

    public List<Integer> getAllItemSelectedIndex() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i)) {
                result.add(i);
            }
        }
        return result;
    }

    /**
     * Returns labels in display order, the same order as getAllItemSelectedIndex.
     */
    public ArrayList<String> getAllItemSelectedTextWithListArray() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i)) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLastItemClickListener(OnLastItemClickListener listener) {
        this.lastItemClickListener = listener;
    }

    /* ---------------- 视图 ---------------- */

    private void rebuild() {
        // All views are recreated, so each click handler captures its current position after an
        // insert.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(i));
        }
        requestLayout();
    }

    private View createItemView(final int position) {
        TextView view = new TextView(getContext());
        view.setText(items.get(position));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(position);
            }
        });
        // A new view starts with the stored state, so selections made before the rebuild survive
        // it.
        style(view, selected.get(position));
        return view;
    }

    private void onItemClicked(int position) {
        // The last label is not toggled while a last-item listener is set, and onItemClickListener
        // is not called for it.
        if (position == items.size() - 1 && lastItemClickListener != null) {
            lastItemClickListener.onLastItemClick();
            return;
        }
        // Flips the state: a selected label becomes unselected and the other way round.
        selected.set(position, !selected.get(position));
        updateItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, items.get(position));
        }
    }

    private void updateItem(int position) {
        // Guards calls made while the children are not yet built for this position.
        if (position < getChildCount()) {
            style((TextView) getChildAt(position), selected.get(position));
        }
    }

    private void style(TextView view, boolean isSelected) {
        // A fresh drawable per call, so labels never share one background whose color changes.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(isSelected ? SELECTED_BG : NORMAL_BG);
        bg.setCornerRadius(dp(2));
        view.setBackground(bg);
        view.setTextColor(isSelected ? SELECTED_TEXT : NORMAL_TEXT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child may be as wide as the inner width, so a label longer than a row is capped
            // to one row.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // x includes the trailing gap of the previous label. With an inner width of 300,
            // labels of 120 and 120, and a 27 gap: x is 147 after the first, and 147 + 120 = 267
            // fits. After the second x is 294, and a third label of 120 wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + verticalSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The gap below a row is added only on a wrap, so the last row adds no gap; padding is
        // added once here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Width is always taken from the spec; only the height is resolved against the parent's
        // limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same rule as onMeasure, offset by the left padding, so rows break at the same
        // labels.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public interface OnLastItemClickListener {
        void onLastItemClick();
    }
}
