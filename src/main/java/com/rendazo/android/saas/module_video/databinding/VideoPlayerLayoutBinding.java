/*
 * Binds the video_player_layout layout: a ConstraintLayout root with a MyStandardGSYVideoPlayer, a
 * ProgressDownLoadView and one text view, with no tv_sure view. inflate hands the inflated root to
 * bind, which casts it and resolves the three children by ID in order, so a returned binding
 * always holds non-null fields. The first missing child ends the lookups with a
 * NullPointerException naming its ID.
 */
package com.rendazo.android.saas.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.download.ui.ProgressDownLoadView;
import com.rendazo.android.saas.module_video.R;
import com.rendazo.android.saas.module_video.ui.MyStandardGSYVideoPlayer;

public final class VideoPlayerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDownLoad;
    @NonNull
    public final MyStandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final ProgressDownLoadView viewProgress;

    /**
     * bind supplies the root for both rootView and layout, so the two fields point to one
     * ConstraintLayout.
     */
    private VideoPlayerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView tvDownLoad, @NonNull MyStandardGSYVideoPlayer videoPlayer, @NonNull ProgressDownLoadView viewProgress) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvDownLoad = tvDownLoad;
        this.videoPlayer = videoPlayer;
        this.viewProgress = viewProgress;
    }

    @NonNull
    public static VideoPlayerLayoutBinding bind(@NonNull View view) {
        // The cast happens first, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.tv_down_load;
        TextView tvDownLoad = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDownLoad != null) {
            id = R.id.video_player;
            MyStandardGSYVideoPlayer videoPlayer = (MyStandardGSYVideoPlayer) ViewBindings.findChildViewById(view, id);
            if (videoPlayer != null) {
                id = R.id.view_progress;
                ProgressDownLoadView viewProgress = (ProgressDownLoadView) ViewBindings.findChildViewById(view, id);
                if (viewProgress != null) {
                    return new VideoPlayerLayoutBinding(constraintLayout, constraintLayout, tvDownLoad, videoPlayer, viewProgress);
                }
            }
        }
        // For example, if tv_down_load is found but video_player is not, id still holds
        // video_player and the message names it; view_progress is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. The root is added to viewGroup just when
        // attachToParent is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.video_player_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root that bind cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
