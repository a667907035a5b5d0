/*
 * Keeps the tags in a list and mirrors it as child TextViews. Every change to the list, or to the
 * text padding, goes through drawTags, which removes all children and builds one new view per tag,
 * so child i always belongs to tag i. onMeasure and onLayout then place the children in rows with
 * the same wrap rule, using tagMargin between tags and lineMargin between rows. Margin changes
 * only need a new layout; padding changes rebuild the views because padding is set when a view is
 * created.
 */
package com.android.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags out left to right, wrapping to a new line when a row is full. Each tag is a rounded
 * TextView drawn from its Tag; clicking one tells the OnTagClickListener.
 */
public class TagView extends ViewGroup {

    /** colours setTags gives an unselected and a selected tag */
    private static final int NORMAL_BG = Color.parseColor("#f4f4f4");
    private static final int NORMAL_TEXT = Color.parseColor("#4a4a4a");
    private static final int SELECTED_BG = Color.parseColor("#ece4d5");
    private static final int SELECTED_TEXT = Color.parseColor("#ac8648");

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;

    private int tagMargin;
    private int lineMargin;
    private int textPaddingLeft;
    private int textPaddingTop;
    private int textPaddingRight;
    private int textPaddingBottom;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults: 5dp between tags and rows, 8dp left and right and 5dp top and bottom inside
        // each tag, all stored in pixels.
        tagMargin = dp(5);
        lineMargin = dp(5);
        textPaddingLeft = dp(8);
        textPaddingRight = dp(8);
        textPaddingTop = dp(5);
        textPaddingBottom = dp(5);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /* ---------------- tags ---------------- */

    public List<Tag> getTags() {
        // Returns the live list; changes made through it are not shown until some call here runs
        // drawTags.
        return tags;
    }

    public void addTag(Tag tag) {
        tags.add(tag);
        drawTags();
    }

    public void addTag(int position, Tag tag) {
        tags.add(position, tag);
        drawTags();
    }

    public void addTags(List<Tag> list) {
        if (list == null) {
            return;
        }
        tags.addAll(list);
        drawTags();
    }

    /**
     * Replaces all tags.
     */
    public void setTags(List<Tag> list) {
        tags.clear();
        if (list != null) {
            // The Tag objects themselves are shared with the caller's list, so editing one later
            // changes what the next rebuild draws.
            tags.addAll(list);
        }
        drawTags();
    }

    /**
     * Shows one tag per item, all unselected.
     *
     * @param refresh the screen's "data loaded" flag; the tags are rebuilt either way
     */
    public void setTags(List<String> items, boolean refresh) {
        setTags(items, null, refresh);
    }

    /**
     * Shows one tag per item; items also in selected are drawn selected.
     */
    public void setTags(List<String> items, List<String> selected, boolean refresh) {
        tags.clear();
        if (items != null) {
            for (String item : items) {
                Tag tag = new Tag(item);
                // Matching uses String.equals, so each item equal to an entry in selected is
                // marked, and duplicate items give duplicate tags.
                tag.selected = selected != null && selected.contains(item);
                tag.layoutColor = tag.selected ? SELECTED_BG : NORMAL_BG;
                tag.layoutColorPress = tag.layoutColor;
                tag.tagTextColor = tag.selected ? SELECTED_TEXT : NORMAL_TEXT;
                tag.tagTextSize = 13f;
                // Radius is in pixels, as GradientDrawable expects, so it is converted here; a
                // Tag's default radius of 5 is taken as 5 px.
                tag.radius = dp(2);
                tags.add(tag);
            }
        }
        drawTags();
    }

    public void updateTag(int position, Tag tag) {
        if (position < 0 || position >= tags.size()) {
            return;
        }
        tags.set(position, tag);
        drawTags();
    }

    public void removeTag(int position) {
        if (position < 0 || position >= tags.size()) {
            return;
        }
        tags.remove(position);
        drawTags();
    }

    public void removeAllTags() {
        tags.clear();
        drawTags();
    }

    /**
     * Moves the tag at position to the first place.
     */
    public void moveTagToFront(int position) {
        // Position 0 is already first and is skipped. Example: [a, b, c] with position 2 becomes
        // [c, a, b].
        if (position <= 0 || position >= tags.size()) {
            return;
        }
        tags.add(0, tags.remove(position));
        drawTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /* ---------------- spacing ---------------- */

    public void setTagMargin(int dpValue) {
        tagMargin = dp(dpValue);
        requestLayout();
    }

    public void setLineMargin(int dpValue) {
        lineMargin = dp(dpValue);
        requestLayout();
    }

    public void setTextPaddingLeft(int dpValue) {
        textPaddingLeft = dp(dpValue);
        drawTags();
    }

    public void setTextPaddingTop(int dpValue) {
        textPaddingTop = dp(dpValue);
        drawTags();
    }

    public void setTextPaddingRight(int dpValue) {
        textPaddingRight = dp(dpValue);
        drawTags();
    }

    public void setTexPaddingBottom(int dpValue) {
        textPaddingBottom = dp(dpValue);
        drawTags();
    }

    /* ---------------- drawing ---------------- */

    private void drawTags() {
        // Rebuilding from scratch refreshes each view's click position after inserts, removals and
        // moves.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(createTagView(i, tags.get(i)));
        }
        requestLayout();
    }

    private View createTagView(final int position, final Tag tag) {
        TextView view = new TextView(getContext());
        view.setText(tag.text);
        view.setTextColor(tag.tagTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        view.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        view.setSingleLine(true);

        StateListDrawable states = new StateListDrawable();
        // The pressed entry goes first because StateListDrawable uses the first matching state,
        // and the empty state set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, background(tag.layoutColorPress, tag));
        states.addState(new int[]{}, background(tag.layoutColor, tag));
        // A Tag's own background, when set, replaces both states, so its colours and border are
        // not used.
        view.setBackground(tag.background != null ? tag.background : states);
        view.setAlpha(tag.alpha);

        // Non-clickable tags get no listener. The listener field is read at click time, so it may
        // be set after the tags.
        if (tag.clickable) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position, tag);
                    }
                }
            });
        }
        return view;
    }

    private GradientDrawable background(int color, Tag tag) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(tag.radius);
        if (tag.layoutBorderSize > 0) {
            // A border wider than 0 but under 1 px is drawn 1 px wide; larger sizes are cut to
            // whole pixels, e.g. 2.7 becomes 2.
            drawable.setStroke((int) Math.max(1, tag.layoutBorderSize), tag.layoutBorderColor);
        }
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be at most the row's width; being single-line, a longer text is cut to
            // fit.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Wraps when the tag would run past the row, but never before the first tag of a row,
            // so an oversized tag gets a row to itself. Example: row 300, margin 10, tags 120
            // wide: x is 130 then 260, and the third needs 260 + 120 = 380, so it starts a new
            // row.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            x += w + tagMargin;
            // x carries a trailing margin after each tag, removed again for the widest-row
            // measure.
            widest = Math.max(widest, x - tagMargin);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // With a width limit the view takes the full offered width; resolveSize then applies the
        // parent's limits to both sizes.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap rule as onMeasure, offset by the left padding, so rows land where
        // their height was counted.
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
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + tagMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
