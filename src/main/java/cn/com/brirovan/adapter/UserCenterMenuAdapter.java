/*
 * Shows user-center menu items of two types: type 0 rows inflate a line layout and bind nothing,
 * and type 1 rows show a UserCenterMenu's icon, name and notification marker.
 */
package cn.com.brirovan.adapter;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.model.UserCenterMenu;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserCenterMenuAdapter extends BaseMultiItemQuickAdapter<UserCenterMenuItem, BaseViewHolder> {

    public UserCenterMenuAdapter(List<UserCenterMenuItem> data) {
        super(data);
        // Maps item type codes to layouts. getItemType on each item must return one of these
        // codes.
        addItemType(0, R.layout.item_usercenter_menu_line);
        addItemType(1, R.layout.item_usercenter_menu);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserCenterMenuItem userCenterMenuItem) {
        // Only type 1 is bound. Type 0 rows and any other code leave their views as inflated.
        switch (userCenterMenuItem.getItemType()) {
            case 1:
                UserCenterMenu menu = userCenterMenuItem.getMenu();
                // A null menu leaves a type 1 row's views unchanged.
                if (menu != null) {
                    holder.setImageResource(R.id.id_item_usercenter_menu_icon_iv, menu.getIconRes())
                            .setText(R.id.id_item_usercenter_menu_name_tv, menu.getName())
                            .setVisible(R.id.id_item_usercenter_menu_notfy_iv, menu.isHasNotify());
                }

                break;
        }
    }
}
