/*
 * One titled group holding a list of SubCuisine children. Together with CuisineResponse it forms a
 * two-level list, from response to groups to children, and it stores each list reference as given.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class CuisineGroup implements Serializable {

    private String title;
    private List<SubCuisine> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SubCuisine> getChildren() {
        return children;
    }

    public void setChildren(List<SubCuisine> children) {
        this.children = children;
    }
}
