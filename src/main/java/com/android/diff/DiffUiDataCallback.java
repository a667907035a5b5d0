/*
 * Adapts two lists of Diffable items to the DiffUtil callback, so a diff run asks the items
 * themselves whether two entries are the same record and whether their displayed content matches;
 * both checks call the new item's method with the old item as argument.
 */
package com.android.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffUiDataCallback<T extends DiffUiDataCallback.Diffable<T>> extends DiffUtil.Callback {

    /**
     * Both lists are kept by reference and are read during the diff, so they should not change
     * while it runs.
     */
    private List<T> oldList, newList;

    public DiffUiDataCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //判断是否是同一条
        T oldT = oldList.get(oldItemPosition);
        return newList.get(newItemPosition).isSame(oldT);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // 比较两条是否相同，用于UI显示
        T oldT = oldList.get(oldItemPosition);
        return newList.get(newItemPosition).isUiContentSame(oldT);
    }

    public interface Diffable<T> {
        boolean isSame(T t);

        boolean isUiContentSame(T t);
    }
}
