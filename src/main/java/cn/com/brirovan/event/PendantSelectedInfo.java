package cn.com.brirovan.event;

/**
 * 头像挂件列表里当前选中的挂件
 */
public class PendantSelectedInfo {

    public String id;
    public int position;

    public PendantSelectedInfo(String id, int position) {
        this.id = id;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
