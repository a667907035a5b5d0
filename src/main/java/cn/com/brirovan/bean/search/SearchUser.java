/*
 * Search result holder with a list of SearchUserBean rows and keyword strings, both null until set
 * and returned without copying.
 */
package cn.com.brirovan.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchUser implements Serializable {

    private List<SearchUserBean> list;
    private List<String> keyword;

    public List<SearchUserBean> getList() {
        return list;
    }

    public void setList(List<SearchUserBean> list) {
        this.list = list;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }
}
