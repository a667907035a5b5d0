/*
 * Bundles a DrawerLayout with a RecyclerView so both can be passed as one object. The constructor
 * takes both, and the setters can swap either one later. It holds references only and makes no
 * calls on either view.
 */
package cn.com.brirovan.bean;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public class DrawerLayoutDetail {
    private DrawerLayout mDrawerLayout;
    private RecyclerView mRvMenus;

    public DrawerLayoutDetail( DrawerLayout mDrawerLayout, RecyclerView mRvMenus) {
        this.mDrawerLayout = mDrawerLayout;
        this.mRvMenus = mRvMenus;
    }

    public DrawerLayout getmDrawerLayout() {
        return mDrawerLayout;
    }

    public RecyclerView getmRvMenus() {
        return mRvMenus;
    }

    public void setmDrawerLayout(DrawerLayout mDrawerLayout) {
        this.mDrawerLayout = mDrawerLayout;
    }

    public void setmRvMenus(RecyclerView mRvMenus) {
        this.mRvMenus = mRvMenus;
    }

}
