// Plain stand-in for GSYVideoPlayer (video decoding and rendering that can't run here): holds the
// caching proxy that players would stream through.
package com.shuyu.gsyvideoplayer.cache;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheManager {

    private static final ProxyCacheManager INSTANCE = new ProxyCacheManager();

    private HttpProxyCacheServer proxy;

    private ProxyCacheManager() {
    }

    public static ProxyCacheManager instance() {
        return INSTANCE;
    }

    public void setProxy(HttpProxyCacheServer proxy) {
        this.proxy = proxy;
    }
}
