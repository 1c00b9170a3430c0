/*
 * Binds the video_player_activity layout, whose ConstraintLayout root holds a
 * MyStandardGSYVideoPlayer, a ProgressDownLoadView and two text views. inflate builds the view
 * tree and passes its root to bind. bind casts the root, resolves the four children by ID and
 * returns a binding whose every field is non-null. A missing child stops the lookups and raises a
 * NullPointerException naming that ID.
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

public final class VideoPlayerActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDownLoad;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final MyStandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final ProgressDownLoadView viewProgress;

    /**
     * bind passes the root for both rootView and layout, so the two fields refer to the same
     * ConstraintLayout.
     */
    private VideoPlayerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull TextView tvDownLoad, @NonNull TextView tvSure, @NonNull MyStandardGSYVideoPlayer videoPlayer, @NonNull ProgressDownLoadView viewProgress) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvDownLoad = tvDownLoad;
        this.tvSure = tvSure;
        this.videoPlayer = videoPlayer;
        this.viewProgress = viewProgress;
    }

    @NonNull
    public static VideoPlayerActivityBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any ID is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.tv_down_load;
        TextView tvDownLoad = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDownLoad != null) {
            id = R.id.tv_sure;
            TextView tvSure = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSure != null) {
                id = R.id.video_player;
                // The found view must be the MyStandardGSYVideoPlayer type, or the cast fails.
                MyStandardGSYVideoPlayer videoPlayer = (MyStandardGSYVideoPlayer) ViewBindings.findChildViewById(view, id);
                if (videoPlayer != null) {
                    id = R.id.view_progress;
                    ProgressDownLoadView viewProgress = (ProgressDownLoadView) ViewBindings.findChildViewById(view, id);
                    if (viewProgress != null) {
                        return new VideoPlayerActivityBinding(constraintLayout, constraintLayout, tvDownLoad, tvSure, videoPlayer, viewProgress);
                    }
                }
            }
        }
        // id holds the last ID tried, which is the missing one. For example, a missing tv_sure is
        // reported, and video_player and view_progress are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches the root here; when attachToParent is true, a non-null
        // viewGroup is required for addView.
        View root = layoutInflater.inflate(R.layout.video_player_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
