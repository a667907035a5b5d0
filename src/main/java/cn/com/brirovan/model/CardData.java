package cn.com.brirovan.model;

import java.io.Serializable;

import cn.com.brirovan.bean.UserInfoBean;

/**
 * One dish card of a chef's "first works" timeline: the dish (id, title, picture, optional
 * video, cuisine), its like state/count and the date it was published (year/month/day as the
 * server formats them), with the chef in user_info.
 */
public class CardData implements Serializable {

    private String id;
    private String title;
    private String pic;
    private String video_url;
    private String food_cuisine;
    private String food_like;
    private String like_status;
    private String year;
    private String month;
    private String day;
    private UserInfoBean user_info;
    private String publish_time;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getFood_cuisine() {
        return food_cuisine;
    }

    public void setFood_cuisine(String food_cuisine) {
        this.food_cuisine = food_cuisine;
    }

    public String getFood_like() {
        return food_like;
    }

    public void setFood_like(String food_like) {
        this.food_like = food_like;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
