/*
 * Connects the me_fragment_main layout to typed fields: its ConstraintLayout root plus 39 required
 * child views. inflate turns the layout resource into a view tree and hands the root to bind. bind
 * looks up each child by id under that root, stops at the first one that is absent and throws, and
 * otherwise passes every view to the private constructor. A caller either receives a binding whose
 * fields are all non-null or gets an exception, so no field needs a null check. The children are
 * 16 TextViews, 9 ImageViews, 10 ConstraintLayouts, and one each of LinearLayoutCompat,
 * QMUIRoundButton, SwipeRefreshLayout and TitleView.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.me.R;

public final class MeFragmentMainBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as the root; getRoot returns this same object and it is
   * never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView brandArrowImg;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brandNumberTv;

  @NonNull
  public final TextView brandStatusTv;

  @NonNull
  public final TextView brandTitleTv;

  /**
   * Declared as QMUIRoundButton, so the view with id btn_exit must be that class or a subclass.
   * Otherwise bind fails with ClassCastException when it assigns the result of the generic lookup.
   */
  @NonNull
  public final QMUIRoundButton btnExit;

  @NonNull
  public final ConstraintLayout clRole;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ImageView draftArrowImg;

  @NonNull
  public final ConstraintLayout draftLayout;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView intentionArrowImg;

  @NonNull
  public final ConstraintLayout intentionLayout;

  @NonNull
  public final TextView intentionNumberTv;

  @NonNull
  public final TextView intentionStatusTv;

  @NonNull
  public final TextView intentionTitleTv;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ImageView messageArrowImg;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageNumberTv;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ImageView pwdArrowImg;

  @NonNull
  public final ConstraintLayout pwdLayout;

  @NonNull
  public final TextView roleTv;

  /**
   * Found through the id name swipe_refresh_layout, the same id name the message layout binding
   * uses for its own SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The view with id title_view must be a TitleView for the assignment in bind to succeed.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDraftName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView unreadStatusTv;

  @NonNull
  public final ConstraintLayout versionLayout;

  /**
   * The parameters are positional and many share a type, such as the 16 TextViews and 9
   * ImageViews. The call in bind must list them in this same order, because swapping two of the
   * same type still compiles but connects each field to the other's view.
   */
  private MeFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLayout, @NonNull ImageView arrowImg,
      @NonNull ImageView brandArrowImg, @NonNull ConstraintLayout brandLayout,
      @NonNull TextView brandNumberTv, @NonNull TextView brandStatusTv,
      @NonNull TextView brandTitleTv, @NonNull QMUIRoundButton btnExit,
      @NonNull ConstraintLayout clRole, @NonNull ConstraintLayout clUserInfo,
      @NonNull TextView companyTv, @NonNull ImageView draftArrowImg,
      @NonNull ConstraintLayout draftLayout, @NonNull ImageView imgScan,
      @NonNull ImageView intentionArrowImg, @NonNull ConstraintLayout intentionLayout,
      @NonNull TextView intentionNumberTv, @NonNull TextView intentionStatusTv,
      @NonNull TextView intentionTitleTv, @NonNull ImageView ivHeadPhoto, @NonNull ImageView ivTop,
      @NonNull LinearLayoutCompat llContent, @NonNull ImageView messageArrowImg,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageNumberTv,
      @NonNull TextView messageTitleTv, @NonNull ConstraintLayout privacyLayout,
      @NonNull ImageView pwdArrowImg, @NonNull ConstraintLayout pwdLayout,
      @NonNull TextView roleTv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleView titleView, @NonNull TextView tvDraftName, @NonNull TextView tvPhone,
      @NonNull TextView tvPwdName, @NonNull TextView tvUserName, @NonNull TextView tvVersionName,
      @NonNull TextView unreadStatusTv, @NonNull ConstraintLayout versionLayout) {
    // Each argument goes straight into its field with no checks, since bind has already rejected
    // every null. The fields are final, so a binding keeps the same views for its whole life.
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.arrowImg = arrowImg;
    this.brandArrowImg = brandArrowImg;
    this.brandLayout = brandLayout;
    this.brandNumberTv = brandNumberTv;
    this.brandStatusTv = brandStatusTv;
    this.brandTitleTv = brandTitleTv;
    this.btnExit = btnExit;
    this.clRole = clRole;
    this.clUserInfo = clUserInfo;
    this.companyTv = companyTv;
    this.draftArrowImg = draftArrowImg;
    this.draftLayout = draftLayout;
    this.imgScan = imgScan;
    this.intentionArrowImg = intentionArrowImg;
    this.intentionLayout = intentionLayout;
    this.intentionNumberTv = intentionNumberTv;
    this.intentionStatusTv = intentionStatusTv;
    this.intentionTitleTv = intentionTitleTv;
    this.ivHeadPhoto = ivHeadPhoto;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.messageArrowImg = messageArrowImg;
    this.messageLayout = messageLayout;
    this.messageNumberTv = messageNumberTv;
    this.messageTitleTv = messageTitleTv;
    this.privacyLayout = privacyLayout;
    this.pwdArrowImg = pwdArrowImg;
    this.pwdLayout = pwdLayout;
    this.roleTv = roleTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.tvDraftName = tvDraftName;
    this.tvPhone = tvPhone;
    this.tvPwdName = tvPwdName;
    this.tvUserName = tvUserName;
    this.tvVersionName = tvVersionName;
    this.unreadStatusTv = unreadStatusTv;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens below, so the returned root is the
    // inflated view even when a parent is passed; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.me_fragment_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere; only the children are looked up, and
   * the root itself is just cast.
   */
  @NonNull
  public static MeFragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The label names a plain block, not a loop. break missingId jumps past the return to the
    // lines after the block. The label can share its name with the String below because labels and
    // variables are in separate namespaces.
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are absent, the message
      // names the first one in that order, for example agreement_layout before version_layout.
      id = R.id.agreement_layout;
      ConstraintLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.brand_arrow_img;
      ImageView brandArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (brandArrowImg == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      ConstraintLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_number_tv;
      TextView brandNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (brandNumberTv == null) {
        break missingId;
      }

      id = R.id.brand_status_tv;
      TextView brandStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (brandStatusTv == null) {
        break missingId;
      }

      id = R.id.brand_title_tv;
      TextView brandTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTitleTv == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      // The generic lookup is checked against QMUIRoundButton only at this assignment, so a view
      // of another type fails here with ClassCastException, not with the missing-view message.
      QMUIRoundButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cl_role;
      ConstraintLayout clRole = ViewBindings.findChildViewById(rootView, id);
      if (clRole == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.draft_arrow_img;
      ImageView draftArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (draftArrowImg == null) {
        break missingId;
      }

      id = R.id.draft_layout;
      ConstraintLayout draftLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLayout == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.intention_arrow_img;
      ImageView intentionArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (intentionArrowImg == null) {
        break missingId;
      }

      id = R.id.intention_layout;
      ConstraintLayout intentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (intentionLayout == null) {
        break missingId;
      }

      id = R.id.intention_number_tv;
      TextView intentionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (intentionNumberTv == null) {
        break missingId;
      }

      id = R.id.intention_status_tv;
      TextView intentionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (intentionStatusTv == null) {
        break missingId;
      }

      id = R.id.intention_title_tv;
      TextView intentionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (intentionTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The view with id ll_content must be a LinearLayoutCompat or a subclass of it; a plain
      // LinearLayout would fail this assignment.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.message_arrow_img;
      ImageView messageArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (messageArrowImg == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_number_tv;
      TextView messageNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (messageNumberTv == null) {
        break missingId;
      }

      id = R.id.message_title_tv;
      TextView messageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.pwd_arrow_img;
      ImageView pwdArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (pwdArrowImg == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      ConstraintLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.role_tv;
      TextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The id name matches the one used by the message layout binding, but each binding looks
      // only under its own root, so they never find each other's view.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_draft_name;
      TextView tvDraftName = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pwd_name;
      TextView tvPwdName = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.unread_status_tv;
      TextView unreadStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadStatusTv == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every child view was found.
      id = R.id.version_layout;
      ConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MeFragmentMainBinding((ConstraintLayout) rootView, agreementLayout, arrowImg,
          brandArrowImg, brandLayout, brandNumberTv, brandStatusTv, brandTitleTv, btnExit, clRole,
          clUserInfo, companyTv, draftArrowImg, draftLayout, imgScan, intentionArrowImg,
          intentionLayout, intentionNumberTv, intentionStatusTv, intentionTitleTv, ivHeadPhoto,
          ivTop, llContent, messageArrowImg, messageLayout, messageNumberTv, messageTitleTv,
          privacyLayout, pwdArrowImg, pwdLayout, roleTv, swipeRefreshLayout, titleView,
          tvDraftName, tvPhone, tvPwdName, tvUserName, tvVersionName, unreadStatusTv, versionLayout);
    }
    // id holds the id of the lookup that failed. For example, if only tv_phone is absent, every
    // lookup through tv_draft_name succeeds, id is then set to R.id.tv_phone and the break lands
    // here, so the message ends with a name of the form package:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
