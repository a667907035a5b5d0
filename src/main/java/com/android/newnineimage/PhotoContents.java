/*
 * A ViewGroup that shows up to nine pictures from a PhotoContentsAdapter. setAdapter attaches the
 * adapter and calls refresh, which rebuilds one child per picture and hooks each child's tap to
 * the OnItemClickListener. onMeasure sizes one child large at its aspect ratio, or several as
 * equal squares, and onLayout places them row by row using the same column rule.
 */
package com.android.newnineimage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import com.android.nineimage.ImageInfo;

/**
 * The picture grid of a post: one picture is shown large (at its own aspect ratio), two to nine
 * pictures in rows of three (two and four in rows of two). Tapping a picture tells the
 * OnItemClickListener which one, with the whole list.
 */
public class PhotoContents extends ViewGroup {

    /**
     * Pictures past nine are not shown.
     */
    private static final int MAX_COUNT = 9;

    private PhotoContentsAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * A 4dp gap between cells, horizontally and vertically.
     */
    private final int spacing;

    public PhotoContents(Context context) {
        this(context, null);
    }

    public PhotoContents(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(PhotoContentsAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // The adapter is attached before refresh, so it can reach this view when it builds its
            // children.
            adapter.attach(this);
        }
        refresh();
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Rebuilds all children from the adapter; with no adapter the grid is left empty and measures
     * to zero height.
     */
    void refresh() {
        removeAllViews();
        if (adapter == null) {
            requestLayout();
            return;
        }
        final List<ImageInfo> infos = adapter.getImageInfos();
        int count = Math.min(adapter.getImageCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // When the info list is shorter than the count, the cell has no info, is not a video
            // and has no length.
            ImageInfo info = infos != null && i < infos.size() ? infos.get(i) : null;
            boolean video = info != null && info.isVideo();
            final ImageView view = adapter.generateImageView(null, this, i, video, false,
                    info == null ? null : info.getLivelength());
            // A final copy of the loop index for the click handler.
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The images are read from the adapter at tap time, and isOneImage is true
                        // only when the grid has a single child.
                        onItemClickListener.onItemClick(view, index, adapter.getImageInfos(), getChildCount() == 1);
                    }
                }
            });
            addView(view);
            // Display is asked for after the view is added, so the adapter fills a view that is
            // already in the grid.
            adapter.onDisplayImage(i, view);
        }
        requestLayout();
    }

    private int columns(int count) {
        // For example, 1 gives one column, 2 and 4 give two columns, and 3 or 5 to 9 give three.
        return count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        if (count == 1) {
            // A single picture is two thirds of the available width; for example, 600 gives a 400
            // by 400 cell.
            int cellWidth = available * 2 / 3;
            int cellHeight = cellWidth;
            List<ImageInfo> infos = adapter.getImageInfos();
            if (infos != null && !infos.isEmpty() && infos.get(0).getImageViewWidth() > 0 && infos.get(0).getImageViewHeight() > 0) {
                // Height follows the picture's ratio but is capped at 4/3 of the width; for
                // example, a 1000 by 2000 picture in a 400 cell gives 800, capped to 533.
                cellHeight = Math.min(cellWidth * infos.get(0).getImageViewHeight() / infos.get(0).getImageViewWidth(), cellWidth * 4 / 3);
            }
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, cellHeight + getPaddingTop() + getPaddingBottom());
            return;
        }
        int columns = columns(count);
        // Every cell is a third of the space left after two gaps, even with two columns; for
        // example, 600 pixels with 12-pixel gaps gives 192.
        int cell = (available - spacing * 2) / 3;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Ceiling division; for example, 5 pictures in 3 columns give 2 rows.
        int rows = (count + columns - 1) / columns;
        setMeasuredDimension(width, rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            // Positions come from the measured sizes, so a single large child sits at the top-left
            // padding corner.
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ImageView imageView, int index, List<ImageInfo> images, boolean isOneImage);
    }
}
