/*
 * Holds typed references to the views of the business_layout_bring_dialog layout: a
 * ConstraintLayout root and four required children. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which resolves every child once and throws if any is absent. The fields are final, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.business.R;

public final class BusinessLayoutBringDialogBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. The cast in bind requires the layout's top
     * element to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final EditText markEdit;

    @NonNull
    public final QMUIRoundButton passRoundBt;

    @NonNull
    public final TextView tvCancel;

    private BusinessLayoutBringDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull EditText markEdit,
            @NonNull QMUIRoundButton passRoundBt, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.markEdit = markEdit;
        this.passRoundBt = passRoundBt;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessLayoutBringDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessLayoutBringDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Passing
        // true here would make inflate return the parent instead of the new root, so attaching is
        // left to the addView below.
        View root = inflater.inflate(R.layout.business_layout_bring_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessLayoutBringDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Each lookup writes its ID into id before searching, so after a break id names the view
        // that was not found. The return at the end is the only way out of the block without a
        // break. For example, if frame_layout is present but mark_edit is not, the block breaks
        // with id = R.id.mark_edit and frameLayout is discarded.
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.mark_edit;
            EditText markEdit = ViewBindings.findChildViewById(rootView, id);
            if (markEdit == null) {
                break missingId;
            }

            id = R.id.pass_round_bt;
            QMUIRoundButton passRoundBt = ViewBindings.findChildViewById(rootView, id);
            if (passRoundBt == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The cast happens only after all four children are found. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new BusinessLayoutBringDialogBinding((ConstraintLayout) rootView, frameLayout,
                    markEdit, passRoundBt, tvCancel);
        }
        // getResourceName gives the package-qualified form, such as "<package>:id/tv_cancel" when
        // only tv_cancel is missing, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
