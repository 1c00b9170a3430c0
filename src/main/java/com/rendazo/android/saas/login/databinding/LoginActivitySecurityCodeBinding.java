/*
 * Gives typed access to the views of the login_activity_security_code layout, including a
 * VerificationView and a TitleView. The inflate overloads inflate that layout and pass its root to
 * bind. bind resolves each of the five required children by id and builds the instance, so every
 * public field is non-null once construction succeeds.
 */
package com.rendazo.android.saas.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.login.R;
import com.rendazo.android.saas.login.ui.views.VerificationView;

public final class LoginActivitySecurityCodeBinding implements ViewBinding {
    @NonNull
    public final VerificationView pwdSecurity;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TitleView tlTitle;
    @NonNull
    public final TextView tvGetSecurityCode;
    @NonNull
    public final TextView tvLabelSecurity;
    @NonNull
    public final TextView tvSecurityHint;

    /**
     * Only bind calls this, after it has found every child.
     */
    private LoginActivitySecurityCodeBinding(@NonNull ConstraintLayout rootView, @NonNull VerificationView pwdSecurity, @NonNull TitleView tlTitle, @NonNull TextView tvGetSecurityCode, @NonNull TextView tvLabelSecurity, @NonNull TextView tvSecurityHint) {
        this.rootView = rootView;
        this.pwdSecurity = pwdSecurity;
        this.tlTitle = tlTitle;
        this.tvGetSecurityCode = tvGetSecurityCode;
        this.tvLabelSecurity = tvLabelSecurity;
        this.tvSecurityHint = tvSecurityHint;
    }

    @NonNull
    public static LoginActivitySecurityCodeBinding bind(@NonNull View view) {
        // Lookups run in the order pwd_security, tl_title, tv_get_security_code,
        // tv_label_security, tv_security_hint. id keeps the last one tried, so if tl_title is
        // absent the error names tl_title and the three text views are never looked up.
        int id = R.id.pwd_security;
        VerificationView pwdSecurity = (VerificationView) ViewBindings.findChildViewById(view, id);
        if (pwdSecurity != null) {
            id = R.id.tl_title;
            TitleView tlTitle = (TitleView) ViewBindings.findChildViewById(view, id);
            if (tlTitle != null) {
                id = R.id.tv_get_security_code;
                TextView tvGetSecurityCode = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvGetSecurityCode != null) {
                    id = R.id.tv_label_security;
                    TextView tvLabelSecurity = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvLabelSecurity != null) {
                        id = R.id.tv_security_hint;
                        TextView tvSecurityHint = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvSecurityHint != null) {
                            return new LoginActivitySecurityCodeBinding((ConstraintLayout) view, pwdSecurity, tlTitle, tvGetSecurityCode, tvLabelSecurity, tvSecurityHint);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LoginActivitySecurityCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation always uses attachToParent false, so the root only borrows layout parameters from
     * viewGroup; attaching happens separately.
     */
    @NonNull
    public static LoginActivitySecurityCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.login_activity_security_code, viewGroup, false);
        // viewGroup must be non-null when attaching, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // A missing child throws here even if the root was already attached.
        return bind(root);
    }
}
