// Stand-in for com.aliyun.player.source.UrlSource (Aliyun player SDK, vendor-only, not reachable here): a source by url.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public UrlSource() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
