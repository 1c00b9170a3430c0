/*
 * Binds the SmsOtp screen layout: a ConstraintLayout root with login, merchant code, new and sec
 * password rows, two switch icons, a divider view, a title bar and a next button. Both inflate
 * overloads delegate to bind. bind resolves all fourteen ids in a fixed order and returns a
 * binding only if every one is present; otherwise it throws with the first missing id's resource
 * name.
 */
package com.rendazo.android.saas.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.me.R;

public final class MeActivitySmsOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QMUIRoundButton, so the layout must declare that widget here, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btNext;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clNewPwd;

  @NonNull
  public final ConstraintLayout clSecPwd;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etMerchantCode;

  /**
   * Declared as AppCompatEditText, unlike etLogin and etMerchantCode, which accept any EditText;
   * the layout must supply that subclass for both password inputs.
   */
  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etSecPwd;

  @NonNull
  public final ImageView imgNewPwdSwitch;

  @NonNull
  public final ImageView imgSecPwdSwitch;

  /**
   * Typed as a plain View, so any widget carrying line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvMerchantCode;

  /**
   * Private; only bind calls it, after confirming that every argument is non-null.
   */
  private MeActivitySmsOtpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btNext, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clNewPwd,
      @NonNull ConstraintLayout clSecPwd, @NonNull EditText etLogin,
      @NonNull EditText etMerchantCode, @NonNull AppCompatEditText etNewPwd,
      @NonNull AppCompatEditText etSecPwd, @NonNull ImageView imgNewPwdSwitch,
      @NonNull ImageView imgSecPwdSwitch, @NonNull View lineView, @NonNull TitleView tlTitle,
      @NonNull TextView tvMerchantCode) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.clCode = clCode;
    this.clLogin = clLogin;
    this.clNewPwd = clNewPwd;
    this.clSecPwd = clSecPwd;
    this.etLogin = etLogin;
    this.etMerchantCode = etMerchantCode;
    this.etNewPwd = etNewPwd;
    this.etSecPwd = etSecPwd;
    this.imgNewPwdSwitch = imgNewPwdSwitch;
    this.imgSecPwdSwitch = imgSecPwdSwitch;
    this.lineView = lineView;
    this.tlTitle = tlTitle;
    this.tvMerchantCode = tvMerchantCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeActivitySmsOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is inflated standalone and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeActivitySmsOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params at inflation, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.me_activity_sms_otp_layout, parent, false);
    // Requires a non-null parent when true, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivitySmsOtpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup, so on break it still names the failed one; e.g. with
    // cl_code present but cl_login absent, the block exits with id equal to R.id.cl_login and
    // later ids are never checked.
    missingId: {
      id = R.id.bt_next;
      QMUIRoundButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_new_pwd;
      ConstraintLayout clNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (clNewPwd == null) {
        break missingId;
      }

      id = R.id.cl_sec_pwd;
      ConstraintLayout clSecPwd = ViewBindings.findChildViewById(rootView, id);
      if (clSecPwd == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.et_merchant_code;
      EditText etMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantCode == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      AppCompatEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_sec_pwd;
      AppCompatEditText etSecPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSecPwd == null) {
        break missingId;
      }

      id = R.id.img_new_pwd_switch;
      ImageView imgNewPwdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgNewPwdSwitch == null) {
        break missingId;
      }

      id = R.id.img_sec_pwd_switch;
      ImageView imgSecPwdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSecPwdSwitch == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // Final check; passing it means all fourteen views exist under the root.
      id = R.id.tv_merchant_code;
      TextView tvMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MeActivitySmsOtpLayoutBinding((ConstraintLayout) rootView, btNext, clCode, clLogin,
          clNewPwd, clSecPwd, etLogin, etMerchantCode, etNewPwd, etSecPwd, imgNewPwdSwitch,
          imgSecPwdSwitch, lineView, tlTitle, tvMerchantCode);
    }
    // getResourceName returns the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException; no partially filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
