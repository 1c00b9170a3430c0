// Plain stand-in for AndroidVideoCache (a local streaming proxy for the video player, which decodes
// nothing here): names the cache file of a URL.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
