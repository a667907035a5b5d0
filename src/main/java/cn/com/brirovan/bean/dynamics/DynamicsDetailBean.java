package cn.com.brirovan.bean.dynamics;

import cn.com.brirovan.bean.ShareData;

import java.io.Serializable;

/**
 * One dynamic as dynamic/view returns it: the same fields as a row of the topic list, with its
 * collect state and count (like_status, like_num) and its share data.
 */
public class DynamicsDetailBean extends DynamicsBean.ListBean implements Serializable {
    private String like_status;
    private String like_num;
    private ShareData share;

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public ShareData getShare() {
        return share;
    }
}
