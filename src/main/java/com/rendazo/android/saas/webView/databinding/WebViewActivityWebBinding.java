/*
 * Binds the activity web page layout: a ConstraintLayout root with a title view, a progress web
 * view, its progress bar and a frame for custom content. inflate creates the tree and passes its
 * root to bind. bind finds the four children by id in order and returns a binding holding them, or
 * throws a NullPointerException naming the first id not found.
 */
package com.rendazo.android.saas.webView.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.webView.R;
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView;
import com.rendazo.android.saas.webView.ui.webview.WebProgress;

public final class WebViewActivityWebBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flCustomView;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WebProgress progressBar;

    @NonNull
    public final TitleView tlTitle;

    @NonNull
    public final ProgressWebView webView;

    /**
     * Private, so instances come only from bind, with all four views already checked non-null.
     */
    private WebViewActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flCustomView, @NonNull WebProgress progressBar, @NonNull TitleView tlTitle, @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.flCustomView = flCustomView;
        this.progressBar = progressBar;
        this.tlTitle = tlTitle;
        this.webView = webView;
    }

    @NonNull
    public static WebViewActivityWebBinding bind(@NonNull View rootView) {
        String missingId;
        // i is updated before each lookup so that, once one returns null, the code after the
        // nested ifs reports that exact id; for example, a missing tl_title leaves i at
        // R.id.tl_title.
        int i = R.id.fl_custom_view;
        FrameLayout flCustomView = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (flCustomView != null) {
            i = R.id.progress_bar;
            WebProgress progressBar = (WebProgress) ViewBindings.findChildViewById(rootView, i);
            if (progressBar != null) {
                i = R.id.tl_title;
                TitleView tlTitle = (TitleView) ViewBindings.findChildViewById(rootView, i);
                if (tlTitle != null) {
                    i = R.id.web_view;
                    ProgressWebView webView = (ProgressWebView) ViewBindings.findChildViewById(rootView, i);
                    if (webView != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new WebViewActivityWebBinding((ConstraintLayout) rootView, flCustomView, progressBar, tlTitle, webView);
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. Attaching, when asked,
        // happens on the next line and then needs a non-null parent.
        View root = inflater.inflate(R.layout.web_view_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
