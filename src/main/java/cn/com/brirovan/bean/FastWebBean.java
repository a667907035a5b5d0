/*
 * Holds a page's content and title with current_lang and a list of KandV entries under exist_lang.
 * All values are stored as given, and nothing here checks that current_lang appears in exist_lang.
 * The getter returns the list itself, which is null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class FastWebBean implements Serializable {

    private String content;
    private String title;
    private String current_lang;
    private List<KandV> exist_lang;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrent_lang() {
        return current_lang;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    public List<KandV> getExist_lang() {
        return exist_lang;
    }

    public void setExist_lang(List<KandV> exist_lang) {
        this.exist_lang = exist_lang;
    }
}
