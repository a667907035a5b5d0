/*
 * Search result holder that pairs a list of NewBottom.NewsView entries with keyword strings; both
 * lists are stored and returned as given and stay null until set.
 */
package cn.com.brirovan.bean.search;

import cn.com.brirovan.bean.NewBottom;
import java.io.Serializable;
import java.util.List;

public class SearchNews implements Serializable {

    private List<NewBottom.NewsView> list;
    private List<String> keyword;

    public List<NewBottom.NewsView> getList() {
        return list;
    }

    public void setList(List<NewBottom.NewsView> list) {
        this.list = list;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }
}
