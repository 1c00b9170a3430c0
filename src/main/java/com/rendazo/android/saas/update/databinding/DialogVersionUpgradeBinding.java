/*
 * Turns the version-upgrade dialog layout into typed references to its eight required child views.
 * Both inflate overloads end in bind, which looks up each child by ID in a fixed order. bind
 * builds the binding only when every lookup succeeds. The first ID that is not found stops the
 * search, and bind throws a NullPointerException naming that resource. Callers then read the
 * public fields directly, and getRoot returns the ConstraintLayout that holds them.
 */
package com.rendazo.android.saas.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.update.R;

public final class DialogVersionUpgradeBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView layout;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final ProgressBar pbDownload;

    @NonNull
    public final QMUIRoundButton tvCancel;

    @NonNull
    public final QMUIRoundButton tvUpdate;

    @NonNull
    public final AppCompatTextView tvUpdateContent;

    @NonNull
    public final TextView tvUpgradeTitle;

    @NonNull
    public final TextView tvUpgradeVersion;

    private DialogVersionUpgradeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ScrollView layout,
        @NonNull LinearLayout layoutButton,
        @NonNull ProgressBar pbDownload,
        @NonNull QMUIRoundButton tvCancel,
        @NonNull QMUIRoundButton tvUpdate,
        @NonNull AppCompatTextView tvUpdateContent,
        @NonNull TextView tvUpgradeTitle,
        @NonNull TextView tvUpgradeVersion
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.layoutButton = layoutButton;
        this.pbDownload = pbDownload;
        this.tvCancel = tvCancel;
        this.tvUpdate = tvUpdate;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpgradeTitle = tvUpgradeTitle;
        this.tvUpgradeVersion = tvUpgradeVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVersionUpgradeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed so the root's layout params are resolved against it, but attaching
        // is always deferred to the explicit addView below so it happens at most once.
        View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the view is
        // already in the parent.
        return bind(root);
    }

    @NonNull
    public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so after a break it still names the view that was not
        // found.
        int id;
        // A labeled block instead of nested ifs: each failed lookup breaks out past the return to
        // the shared error path below.
        missingId: {
            id = R.id.layout;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the ID, which is what each check tests.
            ScrollView layout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.pb_download;
            ProgressBar pbDownload = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbDownload == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            QMUIRoundButton tvCancel = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_update;
            QMUIRoundButton tvUpdate = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            AppCompatTextView tvUpdateContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_title;
            TextView tvUpgradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeTitle == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_version;
            TextView tvUpgradeVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeVersion == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast requires the inflated root to
            // be a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new DialogVersionUpgradeBinding((ConstraintLayout) rootView, layout, layoutButton,
                    pbDownload, tvCancel, tvUpdate, tvUpdateContent, tvUpgradeTitle,
                    tvUpgradeVersion);
        }
        // getResourceName turns the numeric ID into its readable resource name so the exception
        // message points to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
