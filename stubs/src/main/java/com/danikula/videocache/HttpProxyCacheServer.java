// Plain stand-in for AndroidVideoCache (a local streaming proxy for the video player, which decodes
// nothing here): the caching proxy, built with its cache folder, size cap and file namer. No
// player streams through it here, so it starts no server and caches nothing.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        fileNameGenerator = builder.fileNameGenerator;
    }

    public static final class Builder {

        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        /**
         * Null until set; the library defaults to an MD5 namer.
         */
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            // Always internal cache, unlike the library, which prefers external cache storage.
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
