/*
 * Carries one home-page refresh request as four public fields, set once by the constructor in the
 * order refresh flag, dynamic flag, food flag, then id.
 */
package cn.com.brirovan.event;

/**
 * 是否是删除食尚或者动态  true:是  false:不是
 * 是什么的ID
 */
public class HomePageDeleteRefreshEvent {
    public boolean isToRefresh;
    public boolean idDynamic;
    public boolean isFood;
    public String id;

    public HomePageDeleteRefreshEvent(boolean isToRefresh, boolean idDynamic, boolean isFood, String id) {
        this.isToRefresh = isToRefresh;
        this.idDynamic = idDynamic;
        this.isFood = isFood;
        this.id = id;
    }
}
