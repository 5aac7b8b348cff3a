package app.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/** The one video caching proxy of the app, made on first use. */
public final class VideoProxyProvider {
    private static HttpProxyCacheServer proxy;

    private VideoProxyProvider() {
    }

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) proxy = new HttpProxyCacheServer(context.getApplicationContext());
        return proxy;
    }
}
