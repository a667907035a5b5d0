/*
 * Groups six string fields that are public and also wrapped by getters and setters. Code may write
 * them directly or through the accessors with the same effect, and nothing validates or links
 * them.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class PublishFoodData implements Serializable {

    /**
     * Because the fields are public, the setters are not the only write path. Logic added to a
     * setter would be skipped by direct assignments.
     */
    public String des;
    public String skuid;
    public String link;
    public String keyword;
    public String subjectId;
    public String subjectContent;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }
}
