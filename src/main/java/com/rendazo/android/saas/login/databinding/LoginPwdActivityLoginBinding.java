/*
 * Holds typed references to the views of the login_pwd_activity_login layout, which has a password
 * field and an image next to it in addition to the login field and agreement views. Both inflate
 * overloads inflate that layout and give the root to bind. bind resolves all thirteen required
 * children by id, casts each to its widget class and passes them with the root to the private
 * constructor. A successfully built instance therefore has no null fields, and getRoot returns the
 * root that the caller places on screen.
 */
package com.rendazo.android.saas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.login.R;

/**
 * Fields are final and set only through bind, so a new inflation needs a new instance.
 */
public final class LoginPwdActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat agreementLayout;
    @NonNull
    public final TextView agreementTv;
    @NonNull
    public final QMUIRoundButton btNext;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout checkLayout;
    @NonNull
    public final ConstraintLayout clLogin;
    @NonNull
    public final ConstraintLayout clPwd;
    @NonNull
    public final EditText etLogin;
    @NonNull
    public final AppCompatEditText etPwd;
    @NonNull
    public final ImageView imgPwdSwitch;
    @NonNull
    public final ImageView ivBgLogin;
    /**
     * Private so the root is reached only through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvLabelLogin;

    /**
     * Private because it trusts its arguments; bind has already checked that each view exists.
     */
    private LoginPwdActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat agreementLayout, @NonNull TextView agreementTv, @NonNull QMUIRoundButton btNext, @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout checkLayout, @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clPwd, @NonNull EditText etLogin, @NonNull AppCompatEditText etPwd, @NonNull ImageView imgPwdSwitch, @NonNull ImageView ivBgLogin, @NonNull TextView tvCode, @NonNull TextView tvLabelLogin) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.agreementTv = agreementTv;
        this.btNext = btNext;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.clLogin = clLogin;
        this.clPwd = clPwd;
        this.etLogin = etLogin;
        this.etPwd = etPwd;
        this.imgPwdSwitch = imgPwdSwitch;
        this.ivBgLogin = ivBgLogin;
        this.tvCode = tvCode;
        this.tvLabelLogin = tvLabelLogin;
    }

    /**
     * The view must be the root ConstraintLayout. It is cast only when the constructor is called,
     * after all thirteen lookups succeed, so a different root type fails with ClassCastException.
     */
    @NonNull
    public static LoginPwdActivityLoginBinding bind(@NonNull View view) {
        // id tracks the lookup just attempted, so the throw names the first view that is missing.
        // For example, if all views through et_pwd are found but img_pwd_switch is not, id is
        // R.id.img_pwd_switch, that name appears in the message, and iv_bg_login, tv_code and
        // tv_label_login are never looked up.
        int id = R.id.agreement_layout;
        LinearLayoutCompat agreementLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (agreementLayout != null) {
            id = R.id.agreement_tv;
            TextView agreementTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (agreementTv != null) {
                id = R.id.bt_next;
                QMUIRoundButton btNext = (QMUIRoundButton) ViewBindings.findChildViewById(view, id);
                if (btNext != null) {
                    id = R.id.check_box;
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = R.id.check_layout;
                        ConstraintLayout checkLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (checkLayout != null) {
                            id = R.id.cl_login;
                            ConstraintLayout clLogin = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (clLogin != null) {
                                id = R.id.cl_pwd;
                                ConstraintLayout clPwd = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (clPwd != null) {
                                    id = R.id.et_login;
                                    EditText etLogin = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (etLogin != null) {
                                        id = R.id.et_pwd;
                                        // The password field is cast to AppCompatEditText while
                                        // etLogin is a plain EditText, so the layout's et_pwd must
                                        // be an AppCompatEditText or a subclass, or
                                        // ClassCastException follows.
                                        AppCompatEditText etPwd = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                                        if (etPwd != null) {
                                            id = R.id.img_pwd_switch;
                                            ImageView imgPwdSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imgPwdSwitch != null) {
                                                id = R.id.iv_bg_login;
                                                ImageView ivBgLogin = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivBgLogin != null) {
                                                    id = R.id.tv_code;
                                                    TextView tvCode = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvCode != null) {
                                                        id = R.id.tv_label_login;
                                                        TextView tvLabelLogin = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvLabelLogin != null) {
                                                            return new LoginPwdActivityLoginBinding((ConstraintLayout) view, agreementLayout, agreementTv, btNext, checkBox, checkLayout, clLogin, clPwd, etLogin, etPwd, imgPwdSwitch, ivBgLogin, tvCode, tvLabelLogin);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the readable id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Has no parent, so layout parameters are not resolved against a container and nothing is
     * attached.
     */
    @NonNull
    public static LoginPwdActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with viewGroup but attachToParent false gives the root parent-appropriate layout
     * parameters while leaving attachment to the explicit step below.
     */
    @NonNull
    public static LoginPwdActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.login_pwd_activity_login, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, since addView is called on it
        // without a check.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the attach, so a missing child throws while the root is already in the
        // parent.
        return bind(root);
    }
}
