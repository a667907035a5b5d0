package cn.com.brirovan.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a multi-type list: the row type (which layout the adapter uses) and the item it
 * shows.
 */
public class MultiItemWrapper<T> implements MultiItemEntity {
    private final int itemType;
    private final T data;

    public MultiItemWrapper(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }
}
