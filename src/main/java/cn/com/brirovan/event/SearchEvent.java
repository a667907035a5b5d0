/*
 * Every alias is filled from the same argument, so readers using different field names see equal
 * values at construction time.
 */
package cn.com.brirovan.event;

/**
 * 搜索页发出的一次搜索: 关键词与来源.
 * 各结果页读取的字段名不同 (isSearch/searching/isHasKey, keyword/key, from/source), 这里同时给出.
 */
public class SearchEvent {

    public boolean isSearch;
    public boolean searching;
    public boolean isHasKey;
    public String keyword;
    public String key;
    public String keywordId;
    public String from;
    public String source;

    /**
     * Passes an empty from, so from and source are empty strings rather than null.
     */
    public SearchEvent(boolean isSearch, String keyword) {
        this(isSearch, keyword, "");
    }

    /**
     * The three flags get isSearch, key gets keyword, and source gets from. Neither constructor
     * sets keywordId, so it starts null.
     */
    public SearchEvent(boolean isSearch, String keyword, String from) {
        this.isSearch = isSearch;
        this.searching = isSearch;
        this.isHasKey = isSearch;
        this.keyword = keyword;
        this.key = keyword;
        this.from = from;
        this.source = from;
    }
}
