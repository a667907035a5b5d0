/*
 * Wraps another adapter so that fixed header views come before its items and fixed footer views
 * after them, all in one run of positions. getItemViewType gives header and footer positions
 * negative types that encode their index, and onCreateViewHolder turns those back into the stored
 * views. All other positions are shifted by the header count and passed to the wrapped adapter.
 * Fixed rows are never bound and report item id -1.
 */
package com.android.pulltorefresh;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerWrapAdapter extends RecyclerView.Adapter implements WrappedAdapter{

    /**
     * Every instance given a null header or footer list shares this one empty list.
     */
    static final ArrayList<View> EMPTY_VIEWS = new ArrayList<View>();
    private RecyclerView.Adapter adapter;
    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;

    public RecyclerWrapAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews,
                               RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (headerViews == null) {
            this.headerViews = EMPTY_VIEWS;
        } else {
            this.headerViews = headerViews;
        }
        if (footerViews == null) {
            this.footerViews = EMPTY_VIEWS;
        } else {
            this.footerViews = footerViews;
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Header i has the view type -1 - 2 * i and footer i the type -2 - 2 * i (-1, -3, ... and
        // -2, -4, ...), so each fixed view gets its own holder; the wrapped adapter's own types must
        // not be negative.
        if (viewType < 0 && viewType % 2 != 0) {
            //沿用父布局参数，高度自适应内容
            ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(parent.getLayoutParams());
            // Changes the height on a copy of the parent's params, which the header then uses.
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            // Example: type -3 gives index (-1 + 3) / 2 = 1, the second header.
            headerViews.get((-1 - viewType) / 2).setLayoutParams(lp);
            holder = new FixedViewHolder(headerViews.get((-1 - viewType) / 2));
        } else if (viewType < 0) {
            // Footers take the parent's width with a WRAP_CONTENT height; type -4 gives index (-2
            // + 4) / 2 = 1, the second footer.
            footerViews.get((-2 - viewType) / 2).setLayoutParams(new ViewGroup.LayoutParams(
                    parent.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FixedViewHolder(footerViews.get((-2 - viewType) / 2));
        } else {
            holder = adapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return;
        } else {
            // Footer positions land at or past the wrapped count and are skipped, so no fixed view
            // is ever bound.
            position = position - headerCount;
            if (null != adapter && position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {

        if (null != adapter) {
            return getHeaderCount() + getFooterCount() + adapter.getItemCount();
        } else {
            return getHeaderCount() + getFooterCount();
        }
    }

    @Override
    public int getItemViewType(int position) {

        int headerCount = getHeaderCount();
        // With 2 headers and 5 wrapped items, position 1 returns -3 and positions 2 to 6 map to
        // items 0 to 4.
        if (position < headerCount) {
            return -1 - 2 * position;
        }

        position = position - headerCount;

        if (adapter != null && position < adapter.getItemCount()) {
            return adapter.getItemViewType(position);
        } else {
            // The footer index is the position past the wrapped items: in the same example
            // position 7 gives type -2 and position 8 gives -4.
            return -2 - 2 * (adapter == null ? position : position - adapter.getItemCount());
        }
    }

    @Override
    public long getItemId(int position) {

        int headerCount = getHeaderCount();
        if (adapter != null && position >= headerCount) {
            position = position - headerCount;
            if (position < adapter.getItemCount()) {
                return adapter.getItemId(position);
            }
        }
        // Headers, footers and every position when no wrapped adapter is set report -1.
        return -1;
    }

    @Override
    public RecyclerView.Adapter getWrappedAdapter() {
        return this.adapter;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder{

        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
