/*
 * Binds the views of one inflated layout into final fields so callers use typed references instead
 * of repeated lookups. The inflate overloads inflate the layout resource and then defer to bind.
 * bind finds each of eighteen child views by id in a fixed order and either builds the object
 * through the private constructor or throws, naming the first id it could not find. getRoot()
 * hands back the top-level ConstraintLayout for display. Nothing here sets adapters or layout
 * managers on the two RecyclerViews, so callers configure them on the fields.
 */
package com.rendazo.android.saas.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.collect.R;

public final class CollectActivityVideoLayoutBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot(); its ConstraintLayout type comes from the cast
   * applied to rootView in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout autoUpLoadLayout;

  @NonNull
  public final ImageView autoUploadImg;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ConstraintLayout hintDetailsLayout;

  /**
   * Only the RecyclerView instance is held here; this class gives it neither adapter nor layout
   * manager, so its contents depend entirely on the caller.
   */
  @NonNull
  public final RecyclerView hintRecycleView;

  /**
   * Declared as plain View, so the lookup for line_view accepts a view of any class with that id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout mapDetailsLayout;

  @NonNull
  public final TextView mapTv;

  @NonNull
  public final ConstraintLayout msgLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recordVideoRy;

  @NonNull
  public final TextView remindTitleTv;

  @NonNull
  public final ConstraintLayout startRecordLayout;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout videoDetailsLayout;

  /**
   * Private so that instances exist only after bind has found every view; arguments must stay in
   * the same order as the constructor call in bind.
   */
  private CollectActivityVideoLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addressTv, @NonNull ConstraintLayout autoUpLoadLayout,
      @NonNull ImageView autoUploadImg, @NonNull ImageView backImg,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ConstraintLayout hintDetailsLayout,
      @NonNull RecyclerView hintRecycleView, @NonNull View lineView,
      @NonNull ConstraintLayout mapDetailsLayout, @NonNull TextView mapTv,
      @NonNull ConstraintLayout msgLayout, @NonNull TextView nameTv,
      @NonNull RecyclerView recordVideoRy, @NonNull TextView remindTitleTv,
      @NonNull ConstraintLayout startRecordLayout, @NonNull ConstraintLayout submitLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout videoDetailsLayout) {
    this.root = root;
    this.addressTv = addressTv;
    this.autoUpLoadLayout = autoUpLoadLayout;
    this.autoUploadImg = autoUploadImg;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.hintDetailsLayout = hintDetailsLayout;
    this.hintRecycleView = hintRecycleView;
    this.lineView = lineView;
    this.mapDetailsLayout = mapDetailsLayout;
    this.mapTv = mapTv;
    this.msgLayout = msgLayout;
    this.nameTv = nameTv;
    this.recordVideoRy = recordVideoRy;
    this.remindTitleTv = remindTitleTv;
    this.startRecordLayout = startRecordLayout;
    this.submitLayout = submitLayout;
    this.topLayout = topLayout;
    this.videoDetailsLayout = videoDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent: the root gets no layout params from a container and is not attached
   * to one.
   */
  @NonNull
  public static CollectActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent while still returning the layout's own root view instead of parent.
    View root = inflater.inflate(R.layout.collect_activity_video_layout, parent, false);
    // Attaching is a separate addView step, which needs a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree contains all eighteen ids; the root must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static CollectActivityVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and then looks it up, so a break carries the failing id out to
    // the error path below. Field names follow the ids with underscores removed and the next
    // letter capitalized; inner capitals are kept, so auto_upLoad_layout becomes autoUpLoadLayout
    // and hint_recycleView becomes hintRecycleView.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.auto_upLoad_layout;
      ConstraintLayout autoUpLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoUpLoadLayout == null) {
        break missingId;
      }

      id = R.id.auto_upload_img;
      ImageView autoUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (autoUploadImg == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.hint_details_layout;
      ConstraintLayout hintDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintDetailsLayout == null) {
        break missingId;
      }

      id = R.id.hint_recycleView;
      RecyclerView hintRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (hintRecycleView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.map_details_layout;
      ConstraintLayout mapDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDetailsLayout == null) {
        break missingId;
      }

      id = R.id.map_tv;
      TextView mapTv = ViewBindings.findChildViewById(rootView, id);
      if (mapTv == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      ConstraintLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.record_video_ry;
      RecyclerView recordVideoRy = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoRy == null) {
        break missingId;
      }

      id = R.id.remind_title_tv;
      TextView remindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTitleTv == null) {
        break missingId;
      }

      id = R.id.start_record_layout;
      ConstraintLayout startRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (startRecordLayout == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      ConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_details_layout;
      ConstraintLayout videoDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsLayout == null) {
        break missingId;
      }

      // Reached only if no lookup broke out of the block, so every argument here is non-null.
      return new CollectActivityVideoLayoutBinding((ConstraintLayout) rootView, addressTv,
          autoUpLoadLayout, autoUploadImg, backImg, bottomLayout, hintDetailsLayout, hintRecycleView,
          lineView, mapDetailsLayout, mapTv, msgLayout, nameTv, recordVideoRy, remindTitleTv,
          startRecordLayout, submitLayout, topLayout, videoDetailsLayout);
    }
    // Converts the last id tried into its resource name, such as package:id/entry, so the
    // exception says which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
