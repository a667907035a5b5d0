/*
 * Generic RecyclerView adapter over a single list, where each row's view type is a layout resource
 * id that onCreateViewHolder inflates directly. The adapter itself handles clicks and long clicks
 * on every row: it recovers the holder from a view tag and passes the item at the holder's current
 * position to the ItemListener. Each holder also gets the adapter as its ItemUpdater, so
 * requestUpdate swaps that row's item in place. Every mutator changes the list and then sends the
 * matching notify call.
 */
package com.android.diff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView Adapter
 *
 * 1. 使用DiffUtil 必须要继承 {@link ItemUpdater} 处理列表项的局部刷新
 * 2. 使用Item点击或长按事件也是在这里实现
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder2>
        implements View.OnLongClickListener, View.OnClickListener, ItemUpdater<T> {
    /**
     * The list is held by reference, so a list passed to the three-argument constructor or changed
     * through getItems is shared, and edits made outside the mutators send no notifications.
     */
    private final List<T> items;
    private ItemListener<T> itemListener;

    public BaseRecyclerAdapter() {
        this((ItemListener) null);
    }

    public BaseRecyclerAdapter(ItemListener listener) {
        this(new ArrayList(), listener);
    }

    public BaseRecyclerAdapter(List<T> items, ItemListener<T> itemListener) {
        this.items = items;
        this.itemListener = itemListener;
    }

    /**
     * 实现DiffUtil时调用
     * @param item
     * @param holder
     */
    @Override
    public void updateItem(T item, BaseViewHolder2<T> holder) {
        // A holder with no adapter position (NO_POSITION, -1) is ignored; otherwise remove then
        // add at the same index replaces the element, keeping the size unchanged.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            this.items.remove(position);
            this.items.add(position, item);
            this.notifyItemChanged(position);
        }

    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public void addItem(T t) {
        this.items.add(t);
        // The new item sits at the last index, e.g. adding to a list of 4 notifies position 4.
        this.notifyItemInserted(this.items.size() - 1);
    }

    public void addItems(Collection<T> collection) {
        if (collection != null && collection.size() > 0) {
            // Start is taken before addAll, e.g. 5 existing items plus 3 new ones notify the range
            // starting at 5 with count 3.
            int start = this.items.size();
            this.items.addAll(collection);
            this.notifyItemRangeInserted(start, collection.size());
        }

    }

    @SafeVarargs
    public final void appendItems(T... newItems) {
        if (newItems != null && newItems.length > 0) {
            int start = this.items.size();
            Collections.addAll(this.items, newItems);
            this.notifyItemRangeInserted(start, newItems.length);
        }

    }

    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public int getItemViewType(int position) {
        // The value from getItemType is used as the layout id in onCreateViewHolder, so it must be
        // a valid layout resource.
        return this.getItemType(position, this.items.get(position));
    }

    @LayoutRes
    protected abstract int getItemType(int position, T item);

    public List<T> getItems() {
        return this.items;
    }

    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        holder.bindData(this.items.get(position), position);
    }

    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder2 holder = this.createViewHolder(view, viewType);
        // The tag lets the shared click handlers recover this holder from the clicked view.
        view.setTag(R.id.tag_recycler_holder, holder);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        BaseViewHolder2.setUpdater(holder, this);
        return holder;
    }

    protected abstract BaseViewHolder2<T> createViewHolder(View view, int viewType);

    public void replaceItems(Collection<T> newItems) {
        this.items.clear();
        // The list is cleared even when newItems is null or empty, leaving the adapter empty.
        if (newItems != null && newItems.size() > 0) {
            this.items.addAll(newItems);
        }

        this.notifyDataSetChanged();
    }

    public void setItemListener(ItemListener<T> listener) {
        this.itemListener = listener;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        BaseViewHolder2 holder = (BaseViewHolder2)view.getTag(R.id.tag_recycler_holder);
        if (this.itemListener != null) {
            // A row that is being removed has no adapter position (NO_POSITION); its tap is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.itemListener.onItemClick(holder, this.items.get(position));
            }
        }
        // The tracking call runs for every click, with or without a listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public boolean onLongClick(View view) {
        BaseViewHolder2 holder = (BaseViewHolder2)view.getTag(R.id.tag_recycler_holder);
        if (this.itemListener != null) {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.itemListener.onItemLongClick(holder, this.items.get(position));
            }
            // A long click is consumed whenever a listener is set, even if the row had no
            // position; without a listener it is not consumed.
            return true;
        } else {
            return false;
        }
    }

    public interface ItemListener<T> {
        void onItemClick(BaseViewHolder2 holder, T item);

        void onItemLongClick(BaseViewHolder2 holder, T item);
    }

    public abstract static class BaseViewHolder2<T> extends RecyclerView.ViewHolder {
        protected T item;
        private ItemUpdater<T> updater;

        public BaseViewHolder2(View itemView) {
            super(itemView);
        }

        void bindData(T data, int position) {
            this.item = data;
            this.onBindData(data, position);
        }

        protected abstract void onBindData(T data, int position);

        /**
         * Does nothing until onCreateViewHolder has attached the adapter through setUpdater.
         */
        public void requestUpdate(T data) {
            if (this.updater != null) {
                this.updater.updateItem(data, this);
            }

        }

        static void setUpdater(BaseRecyclerAdapter.BaseViewHolder2 holder, ItemUpdater itemUpdater) {
            holder.updater = itemUpdater;
        }
    }
}
