/*
 * DiffUtil callback that compares an old and a new list snapshot by asking each new item about the
 * old item at the paired position. isSame decides whether two entries are the same element, and
 * isUiContentSame decides whether that element's row must be redrawn.
 */
package com.android.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * DiffUtil
 *
 * 元素需实现ComparableItem接口处理新旧数据比较规则
 * @param <T>
 */
public class DiffCallback<T extends DiffCallback.ComparableItem<T>> extends DiffUtil.Callback {

    private List<T> oldItems;
    private List<T> newItems;

    public DiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // 检测两个item是否有不同的data。areItemsTheSame()返回true时，该方法才会被调用。
        T oldItem = oldItems.get(oldItemPosition);
        T newItem = newItems.get(newItemPosition);
        // The new item is the receiver and the old item the argument, so implementations compare
        // this (new) against anotherItem (old).
        return newItem.isUiContentSame(oldItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // 检测两个item是否代表同一个。
        T oldItem = oldItems.get(oldItemPosition);
        T newItem = newItems.get(newItemPosition);
        return newItem.isSame(oldItem);
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    /**
     * 比较规则
     *
     * @param <T>
     */
    public interface ComparableItem<T> {
        boolean isSame(T anotherItem);
        boolean isUiContentSame(T anotherItem);
    }
}
