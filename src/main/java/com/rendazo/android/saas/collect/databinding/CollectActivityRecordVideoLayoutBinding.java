/*
 * Binds the eight child views of the collect_activity_record_video_layout layout, among them a
 * CameraX PreviewView and a Chronometer, to final fields. The inflate overloads build the layout
 * and pass its root to bind. bind checks each required ID in turn and creates the binding only
 * when none is missing; otherwise it throws, naming the first absent ID. getRoot returns the root
 * ConstraintLayout.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectActivityRecordVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final ImageView flashImg;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView recordImg;

    @NonNull
    public final ImageView screenImg;

    @NonNull
    public final ConstraintLayout timeFrameLayout;

    @NonNull
    public final TextView timeTitleTv;

    /**
     * Private so that only bind, after its null checks, can create an instance. The parameter
     * order must match the field assignments, because several arguments are ImageViews and a swap
     * would compile unnoticed.
     */
    private CollectActivityRecordVideoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImg, @NonNull Chronometer chronometer,
            @NonNull ImageView flashImg, @NonNull PreviewView previewView,
            @NonNull ImageView recordImg, @NonNull ImageView screenImg,
            @NonNull ConstraintLayout timeFrameLayout, @NonNull TextView timeTitleTv) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.chronometer = chronometer;
        this.flashImg = flashImg;
        this.previewView = previewView;
        this.recordImg = recordImg;
        this.screenImg = screenImg;
        this.timeFrameLayout = timeFrameLayout;
        this.timeTitleTv = timeTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectActivityRecordVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectActivityRecordVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches through LayoutInflater, so the result is always the layout's
        // own root. When attachToParent is true, the root is added manually, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.collect_activity_record_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup updates id first, so a null result that breaks out of the labeled block leaves
     * id naming the missing view for the message built after the block.
     */
    @NonNull
    public static CollectActivityRecordVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: without back_img in the layout, the break happens here and the remaining
            // seven lookups never run.
            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.flash_img;
            ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
            if (flashImg == null) {
                break missingId;
            }

            id = R.id.previewView;
            // The typed local makes a view under this ID that is not a PreviewView fail with
            // ClassCastException rather than the missing-view message.
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.record_img;
            ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
            if (recordImg == null) {
                break missingId;
            }

            id = R.id.screen_img;
            ImageView screenImg = ViewBindings.findChildViewById(rootView, id);
            if (screenImg == null) {
                break missingId;
            }

            id = R.id.time_frame_layout;
            ConstraintLayout timeFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeFrameLayout == null) {
                break missingId;
            }

            id = R.id.time_title_tv;
            TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTitleTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all eight lookups succeed, so a root
            // of another type throws ClassCastException at this point.
            return new CollectActivityRecordVideoLayoutBinding((ConstraintLayout) rootView, backImg,
                    chronometer, flashImg, previewView, recordImg, screenImg, timeFrameLayout,
                    timeTitleTv);
        }
        // Reached only on a failed lookup. getResourceName gives the readable package:type/entry
        // name of the missing ID for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
