/*
 * Lets a caller read a DrawerLayoutDetail and switch a drawer by type string.
 */
package app.ui.callback;

import cn.com.brirovan.bean.DrawerLayoutDetail;

public interface DrawerActions {

    DrawerLayoutDetail getDrawerDetail();

    void setDrawerEnabled(String type, boolean enabled);
}
