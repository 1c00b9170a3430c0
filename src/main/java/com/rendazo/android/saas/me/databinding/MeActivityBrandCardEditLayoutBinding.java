/*
 * Binds the brand card edit screen's layout to typed view references, so callers reach its inputs,
 * labels, picture list and confirm text without their own lookups. Both inflate overloads end in
 * bind. bind resolves each of the seventeen required child ids under the root in a fixed order and
 * builds one instance from them. A layout that lacks any of these ids never yields a binding,
 * because bind throws instead. The root must itself be a ConstraintLayout, and getRoot returns it.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.me.R;

/**
 * Holds one final reference per required view; each is set once in the private constructor and
 * never reassigned.
 */
public final class MeActivityBrandCardEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract hands out
   * the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etJobInput;

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView nameRequiredTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView pictureRecycleView;

  @NonNull
  public final TextView pictureRequired;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final ConstraintLayout pictureTitleLayout;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvJobRequired;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneRequired;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private MeActivityBrandCardEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etJobInput, @NonNull EditText etNameInput, @NonNull EditText etPhoneInput,
      @NonNull ConstraintLayout layoutBottom, @NonNull TextView nameRequiredTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView pictureRecycleView,
      @NonNull TextView pictureRequired, @NonNull TextView pictureTitle,
      @NonNull ConstraintLayout pictureTitleLayout, @NonNull TextView sureTv,
      @NonNull TitleView titleView, @NonNull TextView tvJobRequired, @NonNull TextView tvJobTitle,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPhoneRequired,
      @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.etJobInput = etJobInput;
    this.etNameInput = etNameInput;
    this.etPhoneInput = etPhoneInput;
    this.layoutBottom = layoutBottom;
    this.nameRequiredTv = nameRequiredTv;
    this.nestedScrollView = nestedScrollView;
    this.pictureRecycleView = pictureRecycleView;
    this.pictureRequired = pictureRequired;
    this.pictureTitle = pictureTitle;
    this.pictureTitleLayout = pictureTitleLayout;
    this.sureTv = sureTv;
    this.titleView = titleView;
    this.tvJobRequired = tvJobRequired;
    this.tvJobTitle = tvJobTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneRequired = tvPhoneRequired;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeActivityBrandCardEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built standalone and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeActivityBrandCardEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attaching is done by addView below; a given
    // parent still shapes the layout params at inflation.
    View root = inflater.inflate(R.layout.me_activity_brand_card_edit_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivityBrandCardEditLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // id is assigned before every lookup, so on break it holds the id that was not found; e.g. if
    // et_job_input exists but et_name_input does not, the block exits with id equal to
    // R.id.et_name_input and no later id is checked.
    missingId: {
      id = R.id.et_job_input;
      // If a view with this id exists but is not an EditText, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      EditText etJobInput = ViewBindings.findChildViewById(rootView, id);
      if (etJobInput == null) {
        break missingId;
      }

      id = R.id.et_name_input;
      EditText etNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etNameInput == null) {
        break missingId;
      }

      id = R.id.et_phone_input;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.name_required_tv;
      TextView nameRequiredTv = ViewBindings.findChildViewById(rootView, id);
      if (nameRequiredTv == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.tv_job_required;
      TextView tvJobRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvJobRequired == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_required;
      TextView tvPhoneRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRequired == null) {
        break missingId;
      }

      // This is the last check in the order; when several ids are missing, only the earliest one
      // in this sequence is reported.
      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new MeActivityBrandCardEditLayoutBinding((ConstraintLayout) rootView, etJobInput,
          etNameInput, etPhoneInput, layoutBottom, nameRequiredTv, nestedScrollView,
          pictureRecycleView, pictureRequired, pictureTitle, pictureTitleLayout, sureTv, titleView,
          tvJobRequired, tvJobTitle, tvNameTitle, tvPhoneRequired, tvPhoneTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id; this
    // local may share the block label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding escapes; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
