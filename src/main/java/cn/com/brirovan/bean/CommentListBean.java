/*
 * Holds two lists of LiveQA entries, hotlist and newlist, with plain accessors; each list stays
 * null until it is set.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class CommentListBean {

    private List<LiveQA> hotlist;
    private List<LiveQA> newlist;

    public List<LiveQA> getHotlist() {
        return hotlist;
    }

    public List<LiveQA> getNewlist() {
        return newlist;
    }

    public void setHotlist(List<LiveQA> hotlist) {
        this.hotlist = hotlist;
    }

    public void setNewlist(List<LiveQA> newlist) {
        this.newlist = newlist;
    }
}
