/*
 * Inflates the ui_activity_approve_text_image layout and resolves thirty-six required child views
 * into typed, final public fields. inflate creates the view tree and passes it to bind; bind looks
 * each view up by ID below the root, and only if all are found does it call the private
 * constructor, so every instance is complete. A missing view ends bind with a NullPointerException
 * that names the first absent ID in lookup order. The class sets no text, listeners or adapters:
 * callers fill the views through the fields and show the tree through getRoot.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

/**
 * Every field is assigned once in the constructor and never changes, so one instance stays tied to
 * one view tree; binding another tree means calling bind again and getting a new object.
 */
public final class UiActivityApproveTextImageBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so any other root type throws
     * ClassCastException, and it does so only after all child lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Among the fields, this is the only EditText; nothing in this class reads or writes view
     * contents, so handling its text is left to callers.
     */
    @NonNull
    public final EditText approveMarkEdit;

    @NonNull
    public final ImageView approveRightIc;

    /**
     * The four demand_bunk_ fields and the four demand_customer_ fields share one shape: a
     * ConstraintLayout, an ImageView and two TextViews. The grouping comes from the ID names only;
     * bind finds each view anywhere under the root, so the shape says nothing about how the views
     * are nested.
     */
    @NonNull
    public final ConstraintLayout demandBunkLayout;

    @NonNull
    public final ImageView demandBunkRightImg;

    @NonNull
    public final TextView demandBunkTitleTv;

    @NonNull
    public final TextView demandBunkValueTv;

    @NonNull
    public final ConstraintLayout demandCustomerLayout;

    @NonNull
    public final ImageView demandCustomerRightImg;

    @NonNull
    public final TextView demandCustomerTitleTv;

    @NonNull
    public final TextView demandCustomerValueTv;

    @NonNull
    public final RecyclerView fileRecycleView;

    @NonNull
    public final TextView fileRequired;

    @NonNull
    public final TextView fileTitle;

    /**
     * fileTitleLayout, personnelTitleLayout and pictureTitleLayout each sit beside a title
     * TextView and a TextView ending in Required. bind checks each of these as a separate ID, so
     * renaming one in the XML breaks only its own lookup.
     */
    @NonNull
    public final ConstraintLayout fileTitleLayout;

    /**
     * The declared type must match the view's class in the XML; changing one without the other is
     * not caught at compile time and fails in bind at runtime.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout markLayout;

    @NonNull
    public final TextView markRequired;

    @NonNull
    public final TextView markTitle;

    @NonNull
    public final ConstraintLayout personnelLayout;

    @NonNull
    public final TextView personnelRequired;

    @NonNull
    public final TextView personnelTitle;

    @NonNull
    public final ConstraintLayout personnelTitleLayout;

    @NonNull
    public final TextView personnelValueTv;

    /**
     * pictureRecycleView and fileRecycleView are plain RecyclerViews with no adapter or layout
     * manager set here, so the caller must supply both before either shows items.
     */
    @NonNull
    public final RecyclerView pictureRecycleView;

    @NonNull
    public final TextView pictureRequired;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final ConstraintLayout pictureTitleLayout;

    @NonNull
    public final ConstraintLayout relevanceLayout;

    @NonNull
    public final TextView relevanceRequired;

    @NonNull
    public final TextView relevanceTitleTv;

    @NonNull
    public final TextView relevanceValueTv;

    @NonNull
    public final ImageView rightImg;

    /**
     * sureTv is a TextView, not a button type; any click handling is attached by callers.
     */
    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * The parameter order must match both the field list and the argument list at the end of bind.
     * With thirty-seven parameters of repeating types, swapping two TextViews would still compile
     * and quietly bind the wrong views.
     */
    private UiActivityApproveTextImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText approveMarkEdit, @NonNull ImageView approveRightIc,
            @NonNull ConstraintLayout demandBunkLayout, @NonNull ImageView demandBunkRightImg,
            @NonNull TextView demandBunkTitleTv, @NonNull TextView demandBunkValueTv,
            @NonNull ConstraintLayout demandCustomerLayout, @NonNull ImageView demandCustomerRightImg,
            @NonNull TextView demandCustomerTitleTv, @NonNull TextView demandCustomerValueTv,
            @NonNull RecyclerView fileRecycleView, @NonNull TextView fileRequired,
            @NonNull TextView fileTitle, @NonNull ConstraintLayout fileTitleLayout,
            @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout layoutBottom,
            @NonNull ConstraintLayout markLayout, @NonNull TextView markRequired,
            @NonNull TextView markTitle, @NonNull ConstraintLayout personnelLayout,
            @NonNull TextView personnelRequired, @NonNull TextView personnelTitle,
            @NonNull ConstraintLayout personnelTitleLayout, @NonNull TextView personnelValueTv,
            @NonNull RecyclerView pictureRecycleView, @NonNull TextView pictureRequired,
            @NonNull TextView pictureTitle, @NonNull ConstraintLayout pictureTitleLayout,
            @NonNull ConstraintLayout relevanceLayout, @NonNull TextView relevanceRequired,
            @NonNull TextView relevanceTitleTv, @NonNull TextView relevanceValueTv,
            @NonNull ImageView rightImg, @NonNull TextView sureTv,
            @NonNull TitleView titleView, @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.approveMarkEdit = approveMarkEdit;
        this.approveRightIc = approveRightIc;
        this.demandBunkLayout = demandBunkLayout;
        this.demandBunkRightImg = demandBunkRightImg;
        this.demandBunkTitleTv = demandBunkTitleTv;
        this.demandBunkValueTv = demandBunkValueTv;
        this.demandCustomerLayout = demandCustomerLayout;
        this.demandCustomerRightImg = demandCustomerRightImg;
        this.demandCustomerTitleTv = demandCustomerTitleTv;
        this.demandCustomerValueTv = demandCustomerValueTv;
        this.fileRecycleView = fileRecycleView;
        this.fileRequired = fileRequired;
        this.fileTitle = fileTitle;
        this.fileTitleLayout = fileTitleLayout;
        this.frameLayout = frameLayout;
        this.layoutBottom = layoutBottom;
        this.markLayout = markLayout;
        this.markRequired = markRequired;
        this.markTitle = markTitle;
        this.personnelLayout = personnelLayout;
        this.personnelRequired = personnelRequired;
        this.personnelTitle = personnelTitle;
        this.personnelTitleLayout = personnelTitleLayout;
        this.personnelValueTv = personnelValueTv;
        this.pictureRecycleView = pictureRecycleView;
        this.pictureRequired = pictureRequired;
        this.pictureTitle = pictureTitle;
        this.pictureTitleLayout = pictureTitleLayout;
        this.relevanceLayout = relevanceLayout;
        this.relevanceRequired = relevanceRequired;
        this.relevanceTitleTv = relevanceTitleTv;
        this.relevanceValueTv = relevanceValueTv;
        this.rightImg = rightImg;
        this.sureTv = sureTv;
        this.titleView = titleView;
        this.topLayout = topLayout;
    }

    /**
     * Returns the same object bind received, cast once to ConstraintLayout, so it can be added to
     * a window or parent directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach; the root then gets no layout params
     * from a parent until it is added somewhere.
     */
    @NonNull
    public static UiActivityApproveTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and binding happen in one call, so a layout that lacks a required ID fails here
     * rather than later, when a field is first used.
     */
    @NonNull
    public static UiActivityApproveTextImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, because with true LayoutInflater returns parent instead of
        // the new root and bind would search the wrong tree; passing parent still lets the root
        // pick up matching layout params.
        View root = inflater.inflate(R.layout.ui_activity_approve_text_image, parent, false);
        // An attachToParent of true requires a non-null parent, or the next line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after the attach, so if bind throws, the tree is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all thirty-six IDs, so it can also bind a tree inflated
     * by other means, as long as its root is a ConstraintLayout.
     */
    @NonNull
    public static UiActivityApproveTextImageBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // A break from any check leaves this block with id holding the ID just tried. For example,
        // if approve_mark_edit and approve_right_ic exist but demand_bunk_layout does not, the
        // third check breaks and the message reports demand_bunk_layout. Views are tried in
        // alphabetical ID order, and that order decides which view is named when several are
        // missing.
        missingId: {
            id = R.id.approve_mark_edit;
            // findChildViewById looks through the root's descendants and returns null when no view
            // has the ID, which is the case each check tests.
            EditText approveMarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (approveMarkEdit == null) {
                break missingId;
            }

            id = R.id.approve_right_ic;
            ImageView approveRightIc = ViewBindings.findChildViewById(rootView, id);
            if (approveRightIc == null) {
                break missingId;
            }

            id = R.id.demand_bunk_layout;
            ConstraintLayout demandBunkLayout = ViewBindings.findChildViewById(rootView, id);
            if (demandBunkLayout == null) {
                break missingId;
            }

            id = R.id.demand_bunk_right_img;
            ImageView demandBunkRightImg = ViewBindings.findChildViewById(rootView, id);
            if (demandBunkRightImg == null) {
                break missingId;
            }

            id = R.id.demand_bunk_title_tv;
            TextView demandBunkTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (demandBunkTitleTv == null) {
                break missingId;
            }

            id = R.id.demand_bunk_value_tv;
            TextView demandBunkValueTv = ViewBindings.findChildViewById(rootView, id);
            if (demandBunkValueTv == null) {
                break missingId;
            }

            id = R.id.demand_customer_layout;
            ConstraintLayout demandCustomerLayout = ViewBindings.findChildViewById(rootView, id);
            if (demandCustomerLayout == null) {
                break missingId;
            }

            id = R.id.demand_customer_right_img;
            ImageView demandCustomerRightImg = ViewBindings.findChildViewById(rootView, id);
            if (demandCustomerRightImg == null) {
                break missingId;
            }

            id = R.id.demand_customer_title_tv;
            TextView demandCustomerTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (demandCustomerTitleTv == null) {
                break missingId;
            }

            id = R.id.demand_customer_value_tv;
            TextView demandCustomerValueTv = ViewBindings.findChildViewById(rootView, id);
            if (demandCustomerValueTv == null) {
                break missingId;
            }

            id = R.id.file_recycle_view;
            RecyclerView fileRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (fileRecycleView == null) {
                break missingId;
            }

            id = R.id.file_required;
            TextView fileRequired = ViewBindings.findChildViewById(rootView, id);
            if (fileRequired == null) {
                break missingId;
            }

            id = R.id.file_title;
            TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
            if (fileTitle == null) {
                break missingId;
            }

            id = R.id.file_title_layout;
            ConstraintLayout fileTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileTitleLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            // The generic lookup is cast to the declared type at this assignment, so a view whose
            // ID matches but whose class differs throws ClassCastException here instead of
            // reaching the null check.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.mark_layout;
            ConstraintLayout markLayout = ViewBindings.findChildViewById(rootView, id);
            if (markLayout == null) {
                break missingId;
            }

            id = R.id.mark_required;
            TextView markRequired = ViewBindings.findChildViewById(rootView, id);
            if (markRequired == null) {
                break missingId;
            }

            id = R.id.mark_title;
            TextView markTitle = ViewBindings.findChildViewById(rootView, id);
            if (markTitle == null) {
                break missingId;
            }

            id = R.id.personnel_layout;
            ConstraintLayout personnelLayout = ViewBindings.findChildViewById(rootView, id);
            if (personnelLayout == null) {
                break missingId;
            }

            id = R.id.personnel_required;
            TextView personnelRequired = ViewBindings.findChildViewById(rootView, id);
            if (personnelRequired == null) {
                break missingId;
            }

            id = R.id.personnel_title;
            TextView personnelTitle = ViewBindings.findChildViewById(rootView, id);
            if (personnelTitle == null) {
                break missingId;
            }

            id = R.id.personnel_title_layout;
            ConstraintLayout personnelTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (personnelTitleLayout == null) {
                break missingId;
            }

            id = R.id.personnel_value_tv;
            TextView personnelValueTv = ViewBindings.findChildViewById(rootView, id);
            if (personnelValueTv == null) {
                break missingId;
            }

            id = R.id.picture_recycle_view;
            RecyclerView pictureRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (pictureRecycleView == null) {
                break missingId;
            }

            id = R.id.picture_required;
            TextView pictureRequired = ViewBindings.findChildViewById(rootView, id);
            if (pictureRequired == null) {
                break missingId;
            }

            id = R.id.picture_title;
            TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.picture_title_layout;
            ConstraintLayout pictureTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitleLayout == null) {
                break missingId;
            }

            id = R.id.relevance_layout;
            ConstraintLayout relevanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (relevanceLayout == null) {
                break missingId;
            }

            id = R.id.relevance_required;
            TextView relevanceRequired = ViewBindings.findChildViewById(rootView, id);
            if (relevanceRequired == null) {
                break missingId;
            }

            id = R.id.relevance_title_tv;
            TextView relevanceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (relevanceTitleTv == null) {
                break missingId;
            }

            id = R.id.relevance_value_tv;
            TextView relevanceValueTv = ViewBindings.findChildViewById(rootView, id);
            if (relevanceValueTv == null) {
                break missingId;
            }

            id = R.id.right_img;
            ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
            if (rightImg == null) {
                break missingId;
            }

            id = R.id.sure_tv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // This is the last lookup; passing it is the only way control reaches the constructor
            // call below.
            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The argument order must mirror the constructor's parameter order exactly; the cast
            // of rootView is the step that rejects a non-ConstraintLayout root.
            return new UiActivityApproveTextImageBinding((ConstraintLayout) rootView,
                    approveMarkEdit, approveRightIc, demandBunkLayout, demandBunkRightImg,
                    demandBunkTitleTv, demandBunkValueTv, demandCustomerLayout,
                    demandCustomerRightImg, demandCustomerTitleTv, demandCustomerValueTv,
                    fileRecycleView, fileRequired, fileTitle, fileTitleLayout, frameLayout,
                    layoutBottom, markLayout, markRequired, markTitle, personnelLayout,
                    personnelRequired, personnelTitle, personnelTitleLayout, personnelValueTv,
                    pictureRecycleView, pictureRequired, pictureTitle, pictureTitleLayout,
                    relevanceLayout, relevanceRequired, relevanceTitleTv, relevanceValueTv,
                    rightImg, sureTv, titleView, topLayout);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // error text names the layout ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller can hold a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
