package com.android.diff;

/**
 * 列表单个元素更新
 *
 * @param <T> 元素类型
 */
public interface ItemUpdater<T> {
    /**
     * Replaces the item shown by holder with item.
     */
    void updateItem(T item, BaseRecyclerAdapter.BaseViewHolder2<T> holder);
}
