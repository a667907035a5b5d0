/*
 * Carries three String properties, pic, id and title, for one recommended item; each getter
 * returns exactly what the matching setter stored, or null if it was never set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FoodRecommend implements Serializable {

    private String pic;
    private String id;
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
