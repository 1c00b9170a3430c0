// Plain stand-in for GSYVideoPlayer (video decoding and rendering that can't run here): the standard
// player view. It inflates getLayoutId() and finds its controls there by the library's id names
// (back, fullscreen, start, title); it holds the URL and title it is set up with. Nothing is
// decoded: startPlayLogic() puts it in the playing state at once, onVideoPause() / onVideoResume()
// and the start button pause and resume it, release() stops it; the start button shows the state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENPlayView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    private ImageView backButton;
    private ImageView fullscreenButton;
    private TextView titleView;
    private View startButton;
    private VideoAllCallBack videoAllCallBack;
    private String url;
    private boolean cacheWithPlay;
    private int state = STATE_NORMAL;

    /**
     * fullFlag is ignored; the library uses it to mark the full-screen player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * Looks the layout up by name in the app's package; with none it gives 0, init inflates
     * nothing and all controls are null. The library returns its own bundled layout.
     */
    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Only stored and never called; the library's player reports its playback events to it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        return true;
    }

    public void startPlayLogic() {
        if (url == null) return;
        setState(STATE_PLAYING);
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        setState(STATE_NORMAL);
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        backButton = find("back");
        fullscreenButton = find("fullscreen");
        titleView = find("title");
        startButton = find("start");
        if (startButton != null) {
            startButton.setOnClickListener(v -> {
                if (state == STATE_PLAYING) {
                    onVideoPause();
                } else if (state == STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id != 0 ? (T) findViewById(id) : null;
    }

    private void setState(int newState) {
        state = newState;
        if (startButton instanceof ENPlayView) {
            if (newState == STATE_PLAYING) {
                ((ENPlayView) startButton).play();
            } else {
                ((ENPlayView) startButton).pause();
            }
        }
    }
}
