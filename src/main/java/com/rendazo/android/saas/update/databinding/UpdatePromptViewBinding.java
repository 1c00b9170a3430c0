/*
 * Wraps the update prompt layout in typed references to its seven required child views, six text
 * views and one progress bar. Both inflate overloads delegate to bind, which resolves each child
 * by ID in a fixed order. bind returns a binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.rendazo.android.saas.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.update.R;

public final class UpdatePromptViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. The public fields below give direct access to the children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView button1;

    @NonNull
    public final TextView button2;

    @NonNull
    public final TextView button3;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView title;

    private UpdatePromptViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3, @NonNull TextView message, @NonNull ProgressBar progress, @NonNull TextView text1, @NonNull TextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.message = message;
        this.progress = progress;
        this.text1 = text1;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatePromptViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatePromptViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given, so attaching happens only once, through
        // addView below.
        View root = inflater.inflate(R.layout.update_prompt_view, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatePromptViewBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path reports exactly the ID that failed.
        int id;
        // Any failed lookup breaks here and skips the constructor call, landing on the throw after
        // the block.
        missingId: {
            id = R.id.button1;
            TextView button1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            TextView button2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            TextView button3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven children were found. rootView must itself be a
            // ConstraintLayout, or the cast throws a ClassCastException.
            return new UpdatePromptViewBinding((ConstraintLayout) rootView, button1, button2, button3, message, progress, text1, title);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
