/*
 * Serializable holder for one search response, grouping the results into four lists: users, works,
 * relation entries and keyword strings. The fields are public and also reachable through plain
 * getters and setters that store and return the same list references without checks, so any list
 * may be null when unset. toString concatenates all four lists for logging.
 */
package cn.com.brirovan.bean.search;

import cn.com.brirovan.bean.PersonInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchAllBean implements Serializable {
    public ArrayList<SearchUserBean> users;
    public ArrayList<SearchWorksBean> foods;
    public ArrayList<PersonInfoBean.PersonalRelation> contents;
    public ArrayList<String> keyword;


    public ArrayList<PersonInfoBean.PersonalRelation> getContents() {
        return contents;
    }

    public ArrayList<SearchWorksBean> getFoods() {
        return foods;
    }

    public ArrayList<String> getKeyword() {
        return keyword;
    }

    public ArrayList<SearchUserBean> getUsers() {
        return users;
    }

    public void setContents(ArrayList<PersonInfoBean.PersonalRelation> contents) {
        this.contents = contents;
    }

    public void setFoods(ArrayList<SearchWorksBean> foods) {
        this.foods = foods;
    }

    public void setKeyword(ArrayList<String> keyword) {
        this.keyword = keyword;
    }

    public void setUsers(ArrayList<SearchUserBean> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so a null list shows as "null" rather than
        // failing.
        return "SearchAllBean{" +
                "users=" + users +
                ", foods=" + foods +
                ", contents=" + contents +
                ", keyword=" + keyword +
                '}';
    }
}
