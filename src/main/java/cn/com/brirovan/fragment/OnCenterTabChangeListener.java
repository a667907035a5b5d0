package cn.com.brirovan.fragment;

import cn.com.brirovan.bean.DrawerLayoutDetail;

/**
 * The host of the "me" tab (MainActivity): told when the tab's login state changes, and gives the
 * brand page the side drawer it opens.
 */
public interface OnCenterTabChangeListener {
    void onStateChanged(String state, boolean ready);

    DrawerLayoutDetail getDrawerLayoutDetail();
}
