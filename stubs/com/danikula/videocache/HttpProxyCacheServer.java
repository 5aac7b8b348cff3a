// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served):
// no local caching proxy runs; videos are played straight from their own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
