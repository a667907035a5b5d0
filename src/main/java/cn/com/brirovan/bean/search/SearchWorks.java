/*
 * Search result holder with a single SearchWorksBean list, stored and returned as given and null
 * until set.
 */
package cn.com.brirovan.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchWorks implements Serializable {

    private List<SearchWorksBean> list;

    public List<SearchWorksBean> getList() {
        return list;
    }

    public void setList(List<SearchWorksBean> list) {
        this.list = list;
    }
}
