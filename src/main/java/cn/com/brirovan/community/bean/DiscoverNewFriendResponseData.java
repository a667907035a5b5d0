/*
 * Wraps a single list of RecommendedUserListBean entries, stored and returned by reference with no
 * copy, and null until the setter runs.
 */
package cn.com.brirovan.community.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoverNewFriendResponseData implements Serializable {

    private List<RecommendedUserListBean> recommended_user_list;

    public List<RecommendedUserListBean> getRecommended_user_list() {
        return recommended_user_list;
    }

    public void setRecommended_user_list(List<RecommendedUserListBean> recommended_user_list) {
        this.recommended_user_list = recommended_user_list;
    }
}
