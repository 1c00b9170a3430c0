/*
 * Binds the template list screen layout, holding its new-template button, action area, list and
 * title view. inflate creates the tree from the layout resource and passes the root to bind. bind
 * finds the four children by id in order and builds the instance only after all of them are found,
 * so each public field is set once and is never null. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.collect.R;

public final class CollectActivityCollectTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNewTemplate;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView tlTitle;

  private CollectActivityCollectTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNewTemplate, @NonNull LinearLayoutCompat llAction,
      @NonNull RecyclerView recyclerView, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.btnNewTemplate = btnNewTemplate;
    this.llAction = llAction;
    this.recyclerView = recyclerView;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectActivityCollectTemplateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityCollectTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while this method controls
    // attachment. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.collect_activity_collect_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectActivityCollectTemplateListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves id on the absent view. For example, if
      // the list is missing, id is R.id.recyclerView and the code after the block names it.
      id = R.id.btn_new_template;
      QMUIRoundButton btnNewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTemplate == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, after all four children were found.
      return new CollectActivityCollectTemplateListBinding((ConstraintLayout) rootView,
          btnNewTemplate, llAction, recyclerView, tlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
