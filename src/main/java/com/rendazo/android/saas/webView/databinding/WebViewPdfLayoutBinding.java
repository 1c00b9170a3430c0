/*
 * Binds the PDF layout, whose ConstraintLayout root holds a single title view. inflate builds the
 * tree and calls bind. bind finds the title by its view_title id and returns a binding holding
 * both views, or throws a NullPointerException naming the id when it is absent.
 */
package com.rendazo.android.saas.webView.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.webView.R;

public final class WebViewPdfLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleView viewTitle;

    private WebViewPdfLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView viewTitle) {
        this.rootView = rootView;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static WebViewPdfLayoutBinding bind(@NonNull View rootView) {
        // With only one required child there is no nested chain: a single lookup decides between
        // returning a binding and throwing.
        int i = R.id.view_title;
        TitleView viewTitle = (TitleView) ViewBindings.findChildViewById(rootView, i);
        if (viewTitle != null) {
            return new WebViewPdfLayoutBinding((ConstraintLayout) rootView, viewTitle);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewPdfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the layout root that bind casts.
        // Attaching happens next, and only with a non-null parent.
        View root = inflater.inflate(R.layout.web_view_pdf_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
