// Plain stand-in for GSYVideoPlayer (video decoding and rendering that can't run here): collects a
// player's options and sets a player up with them (its URL and cache choice). Looping, audio-focus,
// start-after-prepared and touch options are kept; nothing decodes or ends a video here, so they
// change nothing.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private String url;
    private boolean cacheWithPlay;
    private boolean releaseWhenLossAudio = true;
    private boolean startAfterPrepared = true;
    private boolean looping;
    private boolean isTouchWiget = true;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    /**
     * A null title leaves the player's title text unchanged; the library's build also applies
     * looping and the other options kept here.
     */
    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, null);
    }
}
