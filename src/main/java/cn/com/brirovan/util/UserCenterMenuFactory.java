/*
 * Builds the fixed list of user-center menu rows in display order, grouped by divider rows. Each
 * normal row wraps a UserCenterMenu with a numeric ID, an icon and a label read from string
 * resources through the application context. Divider rows carry type 0 and no menu.
 */
package cn.com.brirovan.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.UserCenterMenuItem;
import cn.com.brirovan.model.UserCenterMenu;

import java.util.ArrayList;
import java.util.List;

public class UserCenterMenuFactory {

    /**
     * Produces 15 rows: 11 entries and 4 dividers. The IDs do not follow display order (1, 14, 15,
     * 4, 12, 2, ...), so a row's position does not tell its ID.
     */
    public static List<UserCenterMenuItem> buildMenuItems() {
        final ArrayList<UserCenterMenuItem> menuItems = new ArrayList<>();

        menuItems.add(createMenuItem(1, R.mipmap.icon_usercenter_editinfo, R.string.mycenter_my_information));
        menuItems.add(createDivider());

        menuItems.add(createMenuItem(14, R.mipmap.icon_usercenter_home_configuration, R.string.brand_info_setting_title));
        menuItems.add(createMenuItem(15, R.mipmap.icon_usercenter_member_manage, R.string.mycenter_member_manage));
        menuItems.add(createDivider());

        menuItems.add(createMenuItem(4, R.mipmap.icon_usercenter_activity, R.string.my_center_trial));
        menuItems.add(createMenuItem(12, R.mipmap.icon_usercenter_activity_management, R.string.my_center_activity_management));
        menuItems.add(createMenuItem(2, R.mipmap.icon_usercenter_zuopin, R.string.mycenter_pro));
        menuItems.add(createMenuItem(3, R.mipmap.icon_usercenter_lingan, R.string.text_my_inspiration));
        menuItems.add(createMenuItem(5, R.mipmap.icon_usercenter_subject, R.string.text_my_subject));
        menuItems.add(createMenuItem(6, R.mipmap.icon_usercenter_favorite, R.string.mycenter_coll));
        menuItems.add(createDivider());

        menuItems.add(createMenuItem(11, R.mipmap.icon_usercenter_change_role, R.string.mycenter_switch_account));
        menuItems.add(createDivider());
        menuItems.add(createMenuItem(10, R.mipmap.icon_usercenter_setting, R.string.page_setting));

        return menuItems;
    }

    /**
     * Type 0 marks a divider. Its menu is null, so code reading the list has to check the type
     * before using the menu.
     */
    private static UserCenterMenuItem createDivider() {
        return new UserCenterMenuItem(0, null);
    }

    /**
     * Type 1 marks a normal menu row.
     */
    private static UserCenterMenuItem createMenuItem(int id, @DrawableRes int icon, @StringRes int name) {
        return new UserCenterMenuItem(1, new UserCenterMenu(id, icon, getStringById(name)));
    }

    /**
     * Labels are resolved when the list is built, so they use the locale active at that moment.
     * MyApp.getAppContext() must already be set.
     */
    private static String getStringById(int stringRes) {
        return MyApp.getAppContext().getString(stringRes);
    }
}
