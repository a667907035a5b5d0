/*
 * Holds two id strings, draft_id and id, each with a getter and setter; nothing here links the two
 * values.
 */
package cn.com.brirovan.bean;

/**
 *  upDraft:上传草稿回执的数据
 */
public class DraftBackData {
    private String draft_id;
    private String id;

    public String getDraft_id() {
        return draft_id;
    }

    public String getId() {
        return id;
    }

    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
