/*
 * Top level of the cuisine data: a list of CuisineGroup entries behind a getter and setter.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class CuisineResponse {

    private List<CuisineGroup> list;

    public List<CuisineGroup> getList() {
        return list;
    }

    public void setList(List<CuisineGroup> list) {
        this.list = list;
    }
}
