/*
 * Inflates the ui_activity_3_levels_industry_picker_multi layout and resolves its fourteen
 * required child views into typed, final public fields, so callers skip repeated findViewById
 * lookups. Both inflate overloads lead into bind, which is the only path to the private
 * constructor, so any instance already has every view present. bind checks the views one at a time
 * in a fixed order and stops at the first absent one, throwing with that view's resource name. One
 * child, layout_search, is exposed as its own nested binding rather than as a raw view, and
 * getRoot returns the same root that bind was given.
 */
package com.rendazo.android.saas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.common.R;

/**
 * Holds references only: after construction it inflates, attaches and changes nothing, and the
 * views stay part of the tree under rootView.
 */
public final class UiActivity3LevelsIndustryPickerMultiBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so a root of any other type throws
     * ClassCastException, and it does so only after all child lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnConfirm;

    @NonNull
    public final QMUIRoundButton btnReset;

    @NonNull
    public final LinearLayout clPickers;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final EditText etInput;

    /**
     * Holds a nested binding built from the layout_search view, not the view itself, so the views
     * of that included layout are reached through this object.
     */
    @NonNull
    public final UiLayoutIndustrySearchBinding layoutSearch;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final AppCompatTextView maxSizeTv;

    /**
     * Three separate RecyclerViews, one per row ID; this class sets no adapter or layout manager
     * on any of them, so the caller must supply both before a row shows items.
     */
    @NonNull
    public final RecyclerView recyclerView1stRow;

    @NonNull
    public final RecyclerView recyclerView2ndRow;

    @NonNull
    public final RecyclerView recyclerView3rdRow;

    @NonNull
    public final RecyclerView selectedListRv;

    @NonNull
    public final AppCompatTextView tipTv;

    @NonNull
    public final TitleView tlTitle;

    /**
     * Private so that only bind can create an instance, and only after every null check has
     * passed; it stores each argument as given.
     */
    private UiActivity3LevelsIndustryPickerMultiBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
            @NonNull LinearLayout clPickers, @NonNull ConstraintLayout clTitle,
            @NonNull EditText etInput, @NonNull UiLayoutIndustrySearchBinding layoutSearch,
            @NonNull LinearLayout llAction, @NonNull AppCompatTextView maxSizeTv,
            @NonNull RecyclerView recyclerView1stRow, @NonNull RecyclerView recyclerView2ndRow,
            @NonNull RecyclerView recyclerView3rdRow, @NonNull RecyclerView selectedListRv,
            @NonNull AppCompatTextView tipTv, @NonNull TitleView tlTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.clPickers = clPickers;
        this.clTitle = clTitle;
        this.etInput = etInput;
        this.layoutSearch = layoutSearch;
        this.llAction = llAction;
        this.maxSizeTv = maxSizeTv;
        this.recyclerView1stRow = recyclerView1stRow;
        this.recyclerView2ndRow = recyclerView2ndRow;
        this.recyclerView3rdRow = recyclerView3rdRow;
        this.selectedListRv = selectedListRv;
        this.tipTv = tipTv;
        this.tlTitle = tlTitle;
    }

    /**
     * Returns the very view that bind received, already typed as ConstraintLayout, so it can be
     * shown or added to a parent without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
     * layout_ attributes from the XML are not applied at this point.
     */
    @NonNull
    public static UiActivity3LevelsIndustryPickerMultiBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiActivity3LevelsIndustryPickerMultiBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // instead of the new root and bind would search the wrong tree; parent is still passed so
        // the root gets layout params that match it.
        View root = inflater.inflate(R.layout.ui_activity_3_levels_industry_picker_multi, parent, false);
        // When attachToParent is true, parent must be non-null, or the next line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so if bind throws, the tree has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all fourteen IDs, such as one inflated elsewhere, as
     * long as the root itself is a ConstraintLayout.
     */
    @NonNull
    public static UiActivity3LevelsIndustryPickerMultiBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Each failed check breaks out of this labeled block, skipping the return, with id still
        // holding the ID just tried. For example, if btn_confirm exists but btn_reset does not,
        // control leaves after the second check with id equal to R.id.btn_reset.
        missingId: {
            id = R.id.btn_confirm;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when none has the ID, so a view may sit at any depth under the root.
            QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.cl_pickers;
            LinearLayout clPickers = ViewBindings.findChildViewById(rootView, id);
            if (clPickers == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.layout_search;
            View layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }
            // The nested binding is created as soon as its root is found, before the later
            // lookups; if a later view turns out to be missing, this object is dropped along with
            // the rest.
            UiLayoutIndustrySearchBinding binding_layoutSearch = UiLayoutIndustrySearchBinding.bind(layoutSearch);

            id = R.id.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.max_size_tv;
            AppCompatTextView maxSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (maxSizeTv == null) {
                break missingId;
            }

            id = R.id.recycler_view_1st_row;
            RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1stRow == null) {
                break missingId;
            }

            id = R.id.recycler_view_2nd_row;
            RecyclerView recyclerView2ndRow = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2ndRow == null) {
                break missingId;
            }

            id = R.id.recycler_view_3rd_row;
            RecyclerView recyclerView3rdRow = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView3rdRow == null) {
                break missingId;
            }

            id = R.id.selected_list_rv;
            RecyclerView selectedListRv = ViewBindings.findChildViewById(rootView, id);
            if (selectedListRv == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.tl_title;
            TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups have succeeded; the argument order must match
            // the constructor's parameter order exactly.
            return new UiActivity3LevelsIndustryPickerMultiBinding((ConstraintLayout) rootView,
                    btnConfirm, btnReset, clPickers, clTitle, etInput, binding_layoutSearch,
                    llAction, maxSizeTv, recyclerView1stRow, recyclerView2ndRow, recyclerView3rdRow,
                    selectedListRv, tipTv, tlTitle);
        }
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // layout ID (for example ending in id/btn_reset) rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller can ever hold a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
