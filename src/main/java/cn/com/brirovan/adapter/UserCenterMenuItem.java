/*
 * Pairs a UserCenterMenu with a list item-type code, exposed through MultiItemEntity. The code is
 * 1 for a menu row or 0 for a spacer, and the constructor accepts any int unchecked.
 */
package cn.com.brirovan.adapter;

import cn.com.brirovan.model.UserCenterMenu;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserCenterMenuItem implements MultiItemEntity {

    public static final int TYPE_MENU = 1;
    public static final int TYPE_SPACE = 0;

    private int itemType;
    private UserCenterMenu menu;

    public UserCenterMenuItem(int itemType, UserCenterMenu menu) {
        this.itemType = itemType;
        this.menu = menu;
    }

    public UserCenterMenu getMenu() {
        return menu;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMenu(UserCenterMenu menu) {
        this.menu = menu;
    }
}
