/*
 * Binds the views of the video_layout_standard_new layout to typed fields, so callers reach the
 * player controls without repeated lookups. Either inflate overload inflates the layout, may
 * attach it to a parent, and hands the root to bind. bind resolves each of the sixteen required
 * children by ID and builds the instance through the private constructor. It stops as soon as one
 * child is missing, so a returned binding always holds non-null references for every child, plus
 * the RelativeLayout root returned by getRoot.
 */
package com.rendazo.android.saas.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.module_video.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class VideoLayoutStandardNewBinding implements ViewBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView backTiny;
    @NonNull
    public final ProgressBar bottomProgressbar;
    @NonNull
    public final TextView current;
    @NonNull
    public final ImageView fullscreen;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final ENDownloadView loading;
    @NonNull
    public final ImageView lockScreen;
    @NonNull
    public final SeekBar progress;
    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView smallClose;
    /**
     * The start control is an ENPlayView rather than a plain button or image, so code using it
     * must work with that view's own API.
     */
    @NonNull
    public final ENPlayView start;
    @NonNull
    public final FrameLayout surfaceContainer;
    /**
     * The thumb ID names a RelativeLayout, not an ImageView, so code that uses it must treat it as
     * a container rather than an image.
     */
    @NonNull
    public final RelativeLayout thumb;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView total;

    /**
     * Private so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private VideoLayoutStandardNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar, @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ENPlayView start, @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
    }

    /**
     * Looks the IDs up one at a time in a fixed nested order and returns only when all sixteen are
     * found. The single id variable is overwritten before each lookup, so on failure it still
     * holds the ID that was missing. For example, if back and back_tiny resolve but
     * bottom_progressbar does not, the exception names bottom_progressbar and the later IDs are
     * never searched.
     */
    @NonNull
    public static VideoLayoutStandardNewBinding bind(@NonNull View view) {
        int id = R.id.back;
        // ViewBindings.findChildViewById searches below the given view. The cast assumes the
        // layout declares this ID on an ImageView, so a view of another type throws
        // ClassCastException rather than taking the null path.
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.back_tiny;
            ImageView backTiny = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backTiny != null) {
                id = R.id.bottom_progressbar;
                ProgressBar bottomProgressbar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (bottomProgressbar != null) {
                    id = R.id.current;
                    TextView current = (TextView) ViewBindings.findChildViewById(view, id);
                    if (current != null) {
                        id = R.id.fullscreen;
                        ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (fullscreen != null) {
                            id = R.id.layout_bottom;
                            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutBottom != null) {
                                id = R.id.layout_top;
                                LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutTop != null) {
                                    id = R.id.loading;
                                    ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(view, id);
                                    if (loading != null) {
                                        id = R.id.lock_screen;
                                        ImageView lockScreen = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (lockScreen != null) {
                                            id = R.id.progress;
                                            SeekBar progress = (SeekBar) ViewBindings.findChildViewById(view, id);
                                            if (progress != null) {
                                                id = R.id.small_close;
                                                ImageView smallClose = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (smallClose != null) {
                                                    id = R.id.start;
                                                    ENPlayView start = (ENPlayView) ViewBindings.findChildViewById(view, id);
                                                    if (start != null) {
                                                        id = R.id.surface_container;
                                                        FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (surfaceContainer != null) {
                                                            id = R.id.thumb;
                                                            RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (thumb != null) {
                                                                id = R.id.title;
                                                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (title != null) {
                                                                    id = R.id.total;
                                                                    TextView total = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (total != null) {
                                                                        // The root is cast only here, after every child is
                                                                        // found, so a root that is not a RelativeLayout
                                                                        // fails with ClassCastException only when all
                                                                        // children exist.
                                                                        return new VideoLayoutStandardNewBinding((RelativeLayout) view, back, backTiny, bottomProgressbar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen, progress, smallClose, start, surfaceContainer, thumb, title, total);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. getResourceName turns the numeric ID
        // into its resource name for the message, and the exception type is NullPointerException
        // even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a parent and is left
     * detached.
     */
    @NonNull
    public static VideoLayoutStandardNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoLayoutStandardNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to supply layout params, and attachment is always false here,
        // so the binding itself decides whether to add the root. When attachToParent is true,
        // viewGroup must be non-null because addView is called on it.
        View root = layoutInflater.inflate(R.layout.video_layout_standard_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout passed to bind, which is the view created by the inflate
     * call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
