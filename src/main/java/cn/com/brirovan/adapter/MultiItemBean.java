/*
 * Wraps a payload of any type with an integer type code, so a multi-type adapter from the imported
 * adapter library can pick a layout per item through getItemType.
 */
package cn.com.brirovan.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemBean<T> implements MultiItemEntity {
    /**
     * The type constants are not contiguous, and nothing checks the type against them: the
     * constructor and setItemType accept any int.
     */
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;

    public static final int ITEM_TYPE_9 = 9;
    public static final int ITEM_TYPE_10 = 10;
    public static final int ITEM_TYPE_12 = 12;
    public static final int ITEM_TYPE_13 = 13;

    public static final int ITEM_TYPE_100 = 100;
    private int itemType;
    private T data;

    public T getData() {
        return this.data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MultiItemBean(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    /**
     * Returns whatever code was last given to the constructor or setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
