/*
 * Binds the add-project screen layout to typed references: inflate creates the tree from
 * R.layout.business_activity_add_project and passes it to bind, which requires nine child views
 * and builds the binding only when every one is present. Fields are public and final, so callers
 * read the views directly; only the references are fixed, not the widgets' text or state. A
 * missing child aborts with a NullPointerException that names it.
 */
package com.rendazo.android.saas.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.business.R;

public final class BusinessActivityAddProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView basalDiscTv;

    @NonNull
    public final TextView basalTitleTv;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageView imgRightArrow;

    /**
     * The one editable view in this layout; the binding only holds the reference and does not read
     * or validate its text.
     */
    @NonNull
    public final EditText projectNameEdit;

    @NonNull
    public final TextView projectTitleTv;

    @NonNull
    public final TextView standardTitleTv;

    @NonNull
    public final TextView standardTv;

    @NonNull
    public final TitleView titleView;

    private BusinessActivityAddProjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView basalDiscTv, @NonNull TextView basalTitleTv, @NonNull ImageView imgRight, @NonNull ImageView imgRightArrow, @NonNull EditText projectNameEdit, @NonNull TextView projectTitleTv, @NonNull TextView standardTitleTv, @NonNull TextView standardTv, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.basalDiscTv = basalDiscTv;
        this.basalTitleTv = basalTitleTv;
        this.imgRight = imgRight;
        this.imgRightArrow = imgRightArrow;
        this.projectNameEdit = projectNameEdit;
        this.projectTitleTv = projectTitleTv;
        this.standardTitleTv = standardTitleTv;
        this.standardTv = standardTv;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach; the caller must add the result to a
     * hierarchy itself, for example through setContentView(getRoot()).
     */
    @NonNull
    public static BusinessActivityAddProjectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup to the inflater for layout params but never lets the inflater attach, then
     * calls addView itself when attachToParent is true. That branch needs a non-null viewGroup, or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static BusinessActivityAddProjectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.business_activity_add_project, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, basal_disc_tv first and title_view last, each nested inside the
     * previous success. id is updated before every lookup, so a fall-through leaves it on the
     * first view not found. With the first four present and project_name_edit missing, id is
     * R.id.project_name_edit and the remaining four lookups never run.
     */
    @NonNull
    public static BusinessActivityAddProjectBinding bind(@NonNull View view) {
        int id = R.id.basal_disc_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.basal_title_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.img_right;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.img_right_arrow;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.project_name_edit;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (editText != null) {
                            id = R.id.project_title_tv;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.standard_title_tv;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.standard_tv;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView5 != null) {
                                        id = R.id.title_view;
                                        TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, id);
                                        if (titleView != null) {
                                            // The root is cast last, after all nine children are
                                            // found; a root that is not a ConstraintLayout fails
                                            // with ClassCastException instead.
                                            return new BusinessActivityAddProjectBinding((ConstraintLayout) view, textView, textView2, imageView, imageView2, editText, textView3, textView4, textView5, titleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check reaches this line. The message is the fixed prefix followed by the
        // resource name resolved from id, like "<package>:id/project_name_edit" in the case above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
