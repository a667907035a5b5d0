/*
 * Two strings, category and content, set once by the constructor and readable as public fields or
 * through the matching getters.
 */
package cn.com.brirovan.event;

/**
 * 百科审核驳回的类别与内容
 */
public class WikiAuditRefuseContentEvent {

    public String category;
    public String content;

    public WikiAuditRefuseContentEvent(String category, String content) {
        this.category = category;
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }
}
