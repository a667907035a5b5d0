/*
 * A wrapping row container. Children come from a TagAdapter and are rebuilt whenever the adapter
 * reports a change. onMeasure computes rows to find the widest row and the total height. onLayout
 * places children with the same break rule, skipping GONE children in both passes.
 */
package cn.com.brirovan.fucation.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit, like
 * words in a paragraph. Children come from a {@link TagAdapter} (or are added directly); each
 * keeps a small gap to its neighbours.
 */
public class FlowLayout extends ViewGroup {

    private TagAdapter<?> adapter;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 8 dp converted with the screen density and truncated: at density 2.75 that is 22 px.
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Registers rebuild, so TagAdapter.notifyDataChanged recreates the children.
            adapter.setOnDataChangedListener(this::rebuild);
        }
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // A raw reference lets createTagView take the item returned by getItem without knowing the
        // element type.
        TagAdapter raw = adapter;
        for (int i = 0; i < raw.getCount(); i++) {
            View tag = raw.createTagView(this, i, raw.getItem(i));
            // A null view from the adapter is skipped, so child indices can differ from adapter
            // positions.
            if (tag != null) {
                addView(tag);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED no row ever wraps, because the limit is Integer.MAX_VALUE.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The first child on a row adds no gap. With a limit of 300, a 22 gap and children of
            // 120, 120 and 120: the row is 120, then 262, and the third child needs 404, so it
            // wraps and widest becomes 262.
            int needed = lineWidth == 0 ? cw : lineWidth + horizontalSpacing + cw;
            // lineWidth > 0 keeps a child wider than the limit on its own row instead of leaving
            // an empty row before it.
            if (needed > maxLineWidth && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is closed here, since the loop only closes rows on a wrap.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY uses the given width. AT_MOST uses the widest row plus padding, capped at the
        // given size. UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same break test as onMeasure, with x shifted by the left padding, so rows match the
            // measured height.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    /**
     * Children added without layout params get wrap_content in both directions.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
