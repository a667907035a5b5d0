package cn.com.brirovan.callback;

import cn.com.brirovan.bean.DrawerLayoutDetail;

/**
 * Gives a page the side-drawer data its host activity loaded.
 */
public interface DrawerDetailProvider {
    DrawerLayoutDetail getDrawerLayoutDetail();
}
