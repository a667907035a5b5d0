/*
 * Serializable holder of ten strings, each with a getter and setter that keep the value as given;
 * the bean does no parsing or checking, so every field is null until set.
 */
package cn.com.brirovan.community.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, changing the field set changes the computed one, and
 * earlier serialized instances no longer deserialize.
 */
public class TrialBean implements Serializable {

    private String name;
    private String pictop;
    private String status;
    /**
     * now_time and end_time are both kept as text and nothing here compares them, so any
     * comparison between them needs parsing by the caller.
     */
    private String now_time;
    private String end_time;
    private String join;
    private String follow;
    private String back_count;
    private String id;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictop() {
        return pictop;
    }

    public void setPictop(String pictop) {
        this.pictop = pictop;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    /**
     * back_count is a String like join and follow, so arithmetic on it needs parsing first.
     */
    public String getBack_count() {
        return back_count;
    }

    public void setBack_count(String back_count) {
        this.back_count = back_count;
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
