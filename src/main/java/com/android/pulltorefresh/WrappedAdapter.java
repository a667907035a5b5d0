package com.android.pulltorefresh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that wraps another one (for example to add header and footer rows).
 */
public interface WrappedAdapter {

    /**
     * @return the adapter whose items are shown between the headers and footers
     */
    RecyclerView.Adapter getWrappedAdapter();
}
