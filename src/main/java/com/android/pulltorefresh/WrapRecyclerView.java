/*
 * Lets a RecyclerView show header and footer views by wrapping its adapter in a
 * RecyclerWrapAdapter that shares this view's header and footer lists. setAdapter wraps only when
 * a header or footer is already set; otherwise the adapter goes in directly and addHeaderView or
 * addFooterView wraps it later. Each list holds at most one view, because adding clears it first.
 */
package com.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class WrapRecyclerView extends RecyclerView {
    private ArrayList<View> footerViews = new ArrayList<>();
    private ArrayList<View> headerViews = new ArrayList<>();
    /**
     * The adapter last given to super.setAdapter, either the caller's own or the wrapper around
     * it.
     */
    private Adapter wrappedAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        // Clearing first means a second call replaces the header instead of adding another.
        this.headerViews.clear();
        this.headerViews.add(v);
        Adapter adapter = this.wrappedAdapter;
        // The wrapper is built only once; if the adapter is already a RecyclerWrapAdapter, the
        // shared lists are changed in place.
        if (adapter != null && !(adapter instanceof RecyclerWrapAdapter)) {
            this.wrappedAdapter = new RecyclerWrapAdapter(this.headerViews, this.footerViews, adapter);
            super.setAdapter(this.wrappedAdapter);
            this.wrappedAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View v) {
        this.footerViews.clear();
        this.footerViews.add(v);
        Adapter adapter = this.wrappedAdapter;
        // Same wrap-once rule as for headers; an existing wrapper already sees the updated footer
        // list.
        if (adapter != null && !(adapter instanceof RecyclerWrapAdapter)) {
            this.wrappedAdapter = new RecyclerWrapAdapter(this.headerViews, this.footerViews, adapter);
            super.setAdapter(this.wrappedAdapter);
            this.wrappedAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderHeight() {
        if (this.headerViews.isEmpty()) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < this.headerViews.size(); i++) {
            // The sum uses getHeight, the last laid-out height, so a header not yet laid out adds
            // 0.
            this.headerViews.get(i).measure(0, 0);
            h += this.headerViews.get(i).getHeight();
        }
        return h;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.headerViews.isEmpty() && this.footerViews.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            RecyclerWrapAdapter headerFooterAdapter = new RecyclerWrapAdapter(this.headerViews, this.footerViews, adapter);
            super.setAdapter(headerFooterAdapter);
            adapter = headerFooterAdapter;
        }
        this.wrappedAdapter = adapter;
    }
}
