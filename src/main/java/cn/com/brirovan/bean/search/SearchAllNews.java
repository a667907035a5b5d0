/*
 * Search result holder with a list of PersonInfoBean.PersonalRelation entries, a list of
 * EventActivityBean entries and the keyword strings; each list is stored and returned as the same
 * object, with no copying, and is null until set.
 */
package cn.com.brirovan.bean.search;

import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.bean.PersonInfoBean;
import java.io.Serializable;
import java.util.List;

public class SearchAllNews implements Serializable {

    private List<PersonInfoBean.PersonalRelation> list;
    private List<EventActivityBean> event;
    private List<String> keyword;

    public List<PersonInfoBean.PersonalRelation> getList() {
        return list;
    }

    public void setList(List<PersonInfoBean.PersonalRelation> list) {
        this.list = list;
    }

    public List<EventActivityBean> getEvent() {
        return event;
    }

    public void setEvent(List<EventActivityBean> event) {
        this.event = event;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }
}
