/*
 * Describes one reply with its text and two user pairs: uid with nickname, and ruid with
 * rnickname. The code stores the pairs side by side and never links or checks them.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FoodViewReply implements Serializable {

    private String content;
    /**
     * id is public while its sibling fields are private, so it can be set either directly or
     * through setId.
     */
    public String id;
    private String nickname;
    private String rnickname;
    private String uid;
    private String ruid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRnickname() {
        return rnickname;
    }

    public void setRnickname(String rnickname) {
        this.rnickname = rnickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }
}
