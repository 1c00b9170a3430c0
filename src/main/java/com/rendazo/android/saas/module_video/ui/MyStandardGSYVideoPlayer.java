/*
 * Video player view that keeps the standard player's constructors and behaviour but inflates a
 * module-specific layout instead of the default one.
 */
package com.rendazo.android.saas.module_video.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.rendazo.android.saas.module_video.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {
    public MyStandardGSYVideoPlayer(Context context, Boolean isFullFlag) {
        super(context, isFullFlag);
    }

    /**
     * Only the inflated layout changes; the base player builds itself from whatever id this
     * returns.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_new;
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
    }
}
