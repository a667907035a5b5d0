/*
 * Pairs a pendant id with its list position; the getters return the public fields, so both ways of
 * reading agree.
 */
package cn.com.brirovan.event;

/**
 * 头像挂件列表里当前选中的挂件
 */
public class PendantSelectedInfo {

    public int id;
    public int position;

    public PendantSelectedInfo(int id, int position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
