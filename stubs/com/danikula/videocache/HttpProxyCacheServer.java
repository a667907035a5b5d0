// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served here): no caching proxy
// runs here, so getProxyUrl hands back the original url.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void shutdown() {
    }
}
