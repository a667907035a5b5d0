/*
 * Models one comment with its author's details, its replies as FoodViewReply objects and its
 * member entries as FicBean objects. Fields are only stored and returned; nothing is validated or
 * derived, so a caller sees exactly what was set, or null. Three fields, zan, ps and experience,
 * are public and can be changed without going through their setters.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodViewComment implements Serializable {

    /**
     * Declared as ArrayList rather than List, so setReply needs an ArrayList and a plain List
     * cannot be passed.
     */
    private ArrayList<FoodViewReply> reply;
    private String headpic;
    private String auth_icon;
    private String comment;
    private String ishot;
    private String addtime;
    private String nickname;
    private String unit_duty;
    /**
     * zan and ps are public, so direct assignment and setZan or setPs change the same field.
     */
    public String zan;
    public String ps;
    private String id;
    private String uid;
    /**
     * The list is held by reference: getExperience hands back the same object, and edits to it
     * change this comment's data.
     */
    public List<String> experience;
    private String unit;
    private String duty;
    private String role;
    /**
     * If the runtime list or its elements are not Serializable, Java serialization of this comment
     * throws NotSerializableException.
     */
    private List<FicBean> members;

    /**
     * Returns null until a reply list is set, so callers that iterate it need a null check.
     */
    public ArrayList<FoodViewReply> getReply() {
        return reply;
    }

    public void setReply(ArrayList<FoodViewReply> reply) {
        this.reply = reply;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<String> getExperience() {
        return experience;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<FicBean> getMembers() {
        return members;
    }

    public void setMembers(List<FicBean> members) {
        this.members = members;
    }
}
