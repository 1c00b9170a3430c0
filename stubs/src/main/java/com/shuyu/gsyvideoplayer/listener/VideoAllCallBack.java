// Plain stand-in for GSYVideoPlayer (video decoding and rendering that can't run here): the player's
// event listener. The app only ever clears it (passes null), so no event is declared here.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
