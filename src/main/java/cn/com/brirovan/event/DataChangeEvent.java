/*
 * Three independent flags plus the affected item's id; the constructor stores each as given, so
 * any mix of flags can arrive together.
 */
package cn.com.brirovan.event;

/**
 * 作品或动态变化 (如删除), 首页据此移除对应条目
 */
public class DataChangeEvent {

    public boolean dynamicChanged;
    public boolean foodChanged;
    public boolean deleted;
    public String id;

    public DataChangeEvent(boolean dynamicChanged, boolean foodChanged, boolean deleted, String id) {
        this.dynamicChanged = dynamicChanged;
        this.foodChanged = foodChanged;
        this.deleted = deleted;
        this.id = id;
    }
}
