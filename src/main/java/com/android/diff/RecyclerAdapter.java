/*
 * Base RecyclerView adapter that owns a list of items, uses each item's layout resource id as its
 * view type, and sends clicks from every row to one optional listener. createHolder inflates the
 * layout named by the view type, stores the holder in the row's tag and registers the adapter as
 * click handler, so onClick and onLongClick can find the holder and its current item. Each holder
 * links back to the adapter, letting ViewHolder.update swap the item at its position. The add,
 * clear and replace methods change the list and then send the matching change notice.
 */
package com.android.diff;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * The list is used as given and getItems hands it out, so changes made directly on it skip the
     * change notices sent below.
     */
    private final List<T> items;
    private OnItemClickListener<T> listener;

    public RecyclerAdapter() {
        this(null);
    }

    public RecyclerAdapter(@Nullable OnItemClickListener listener) {
        this(new ArrayList<T>(), listener);
    }

    public RecyclerAdapter(List<T> items, @Nullable OnItemClickListener<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is the layout id returned by getItemLayoutId, so it is inflated as a layout
     * directly; newViewHolder gets the same id to pick a holder class.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        ViewHolder<T> holder = newViewHolder(view, viewType);
        view.setTag(R.id.tag_recycler_holder, holder);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        holder.updater = this;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position, items.get(position));
    }

    public void updateItem(T item, ViewHolder<T> holder) {
        // getAdapterPosition is NO_POSITION (-1) while the holder has no current position, and
        // then nothing is changed.
        int pos = holder.getAdapterPosition();
        if(pos >= 0) {
            items.remove(pos);
            items.add(pos, item);
            notifyItemChanged(pos);
        }
    }

    protected abstract ViewHolder<T> newViewHolder(View view, int viewType);

    public void bindHolder(ViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @LayoutRes
    protected abstract int getItemLayoutId(int position, T item);

    public List<T> getItems() {
        return items;
    }

    @Override
    public boolean onLongClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_recycler_holder);
        // With a listener set, the long click is consumed (true) even when the position is gone;
        // without one it returns false so the view handles it itself.
        if (listener != null) {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(holder, items.get(pos));
            }
            return true;
        }
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_recycler_holder);
        if (listener != null) {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder, items.get(pos));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void addItem(T item) {
        items.add(item);
        // The new item sits at the last index, so a fourth item is announced at position 3.
        notifyItemInserted(items.size()-1);
    }

    @SafeVarargs
    public final void addItems(T... items) {
        if(items == null || items.length <= 0) return;
        // Items go after the current end: with 3 items, adding 2 announces positions 3 and 4 as
        // inserted.
        int startPos = this.items.size();
        Collections.addAll(this.items, items);
        notifyItemRangeInserted(startPos, items.length);
    }

    public void addItems(@Nullable Collection<T> items) { //@Nullable 表示addItems传入空时Android Studio不会报警
        if(items == null || items.size() <= 0) return;
        int startPos = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(startPos, items.size());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void replaceItems(Collection<T> items) {
        this.items.clear();
        if(items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        // Null or empty input leaves the list empty, and the whole list is redrawn either way.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(ViewHolder holder, T item);

        void onItemLongClick(ViewHolder holder, T item);
    }

    public static abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
        protected T t;

        private RecyclerAdapter<T> updater;

        public ViewHolder(View view) {
            super(view);
        }

        void bindItem(T item, int position) {
            // Keeping the item in t lets subclasses read the bound item outside bindData.
            this.t = item;
            bindData(item, position);
        }

        protected abstract void bindData(T item, int position);

        public void update(T item) {
            if(updater != null) updater.updateItem(item, this);
        }
    }
}
