/*
 * Holds typed references to the views of the login_activity_login layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and passes the new root
 * to bind. bind looks up each required child by id, casts it to its widget type and hands all of
 * them, with the root, to the private constructor. Because bind throws when any child is absent,
 * every public field of a built instance refers to a real view, and getRoot returns the root to
 * put on screen.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.rendazo.android.saas.login.R;

/**
 * Every field is final and set once, so each inflation needs its own instance.
 */
public final class LoginActivityLoginBinding implements ViewBinding {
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
    public final ConstraintLayout clCode;
    @NonNull
    public final ConstraintLayout clLogin;
    @NonNull
    public final EditText etLogin;
    @NonNull
    public final EditText etMerchantCode;
    @NonNull
    public final ImageView ivBgLogin;
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvLabelLogin;
    @NonNull
    public final TextView tvMerchantCode;
    @NonNull
    public final TextView tvPassword;

    /**
     * Takes views that bind has already resolved and checks nothing itself, which is why it is
     * private.
     */
    private LoginActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat agreementLayout, @NonNull TextView agreementTv, @NonNull QMUIRoundButton btNext, @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout checkLayout, @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clLogin, @NonNull EditText etLogin, @NonNull EditText etMerchantCode, @NonNull ImageView ivBgLogin, @NonNull TextView tvLabelLogin, @NonNull TextView tvMerchantCode, @NonNull TextView tvPassword) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.agreementTv = agreementTv;
        this.btNext = btNext;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.clCode = clCode;
        this.clLogin = clLogin;
        this.etLogin = etLogin;
        this.etMerchantCode = etMerchantCode;
        this.ivBgLogin = ivBgLogin;
        this.tvLabelLogin = tvLabelLogin;
        this.tvMerchantCode = tvMerchantCode;
        this.tvPassword = tvPassword;
    }

    /**
     * The view must be the layout's root ConstraintLayout. It is cast only in the final
     * constructor call, so a root of another type fails with ClassCastException after all children
     * are found.
     */
    @NonNull
    public static LoginActivityLoginBinding bind(@NonNull View view) {
        // id always holds the identifier of the lookup just tried, so a null result unwinds to the
        // throw with that id still set. For example, if every view through cl_login is found but
        // et_login is not, id is R.id.et_login, the message names et_login, and later views are
        // never looked up.
        int id = R.id.agreement_layout;
        // Each result is cast to its expected class, so a view of another class under the same id
        // raises ClassCastException instead of the missing-view error.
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
                            id = R.id.cl_code;
                            ConstraintLayout clCode = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (clCode != null) {
                                id = R.id.cl_login;
                                ConstraintLayout clLogin = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (clLogin != null) {
                                    id = R.id.et_login;
                                    EditText etLogin = (EditText) ViewBindings.findChildViewById(view, id);
                                    if (etLogin != null) {
                                        id = R.id.et_merchant_code;
                                        EditText etMerchantCode = (EditText) ViewBindings.findChildViewById(view, id);
                                        if (etMerchantCode != null) {
                                            id = R.id.iv_bg_login;
                                            ImageView ivBgLogin = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivBgLogin != null) {
                                                id = R.id.tv_label_login;
                                                TextView tvLabelLogin = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvLabelLogin != null) {
                                                    id = R.id.tv_merchant_code;
                                                    TextView tvMerchantCode = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvMerchantCode != null) {
                                                        id = R.id.tv_password;
                                                        TextView tvPassword = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvPassword != null) {
                                                            return new LoginActivityLoginBinding((ConstraintLayout) view, agreementLayout, agreementTv, btNext, checkBox, checkLayout, clCode, clLogin, etLogin, etMerchantCode, ivBgLogin, tvLabelLogin, tvMerchantCode, tvPassword);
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
        // The resource name turns the numeric id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Has no parent, so the root's layout parameters are not resolved against any container and
     * nothing is attached.
     */
    @NonNull
    public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing viewGroup to inflate lets the root get layout parameters that suit that parent, but
     * attaching is always left false here and done explicitly below.
     */
    @NonNull
    public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.login_activity_login, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }
}
