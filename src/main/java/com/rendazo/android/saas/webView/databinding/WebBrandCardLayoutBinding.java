/*
 * Binds the brand card layout, a ConstraintLayout root holding a title view, a progress web view
 * with its progress bar, a frame for custom content, and a bottom area of name, phone, post,
 * share, phone-click and wechat_click_tv text views. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id and either returns a binding holding all of them or throws
 * an exception naming the first one absent. Callers then reach the views through the public final
 * fields and the tree through getRoot.
 */
package com.rendazo.android.saas.webView.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.saas.base.ui.views.TitleView;
import com.rendazo.android.saas.webView.R;
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView;
import com.rendazo.android.saas.webView.ui.webview.WebProgress;

public final class WebBrandCardLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final FrameLayout flCustomView;

    /**
     * Root of the inflated tree, kept private and exposed through getRoot; it is the very view
     * passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneClickTv;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView postTv;

    @NonNull
    public final WebProgress progressBar;

    @NonNull
    public final TextView shareTv;

    @NonNull
    public final TitleView tlTitle;

    @NonNull
    public final ProgressWebView webView;

    @NonNull
    public final TextView wechatClickTv;

    /**
     * Only bind creates instances, so every field holds a view already found and checked non-null.
     */
    private WebBrandCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout flCustomView, @NonNull TextView nameTv, @NonNull TextView phoneClickTv, @NonNull TextView phoneTv, @NonNull TextView postTv, @NonNull WebProgress progressBar, @NonNull TextView shareTv, @NonNull TitleView tlTitle, @NonNull ProgressWebView webView, @NonNull TextView wechatClickTv) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.flCustomView = flCustomView;
        this.nameTv = nameTv;
        this.phoneClickTv = phoneClickTv;
        this.phoneTv = phoneTv;
        this.postTv = postTv;
        this.progressBar = progressBar;
        this.shareTv = shareTv;
        this.tlTitle = tlTitle;
        this.webView = webView;
        this.wechatClickTv = wechatClickTv;
    }

    @NonNull
    public static WebBrandCardLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // i always holds the id of the lookup in progress, so when a lookup returns null and
        // control falls out of the nested ifs, i names the missing view.
        int i = R.id.bottom_layout;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (bottomLayout != null) {
            i = R.id.fl_custom_view;
            FrameLayout flCustomView = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (flCustomView != null) {
                i = R.id.name_tv;
                TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (nameTv != null) {
                    i = R.id.phone_click_tv;
                    TextView phoneClickTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (phoneClickTv != null) {
                        i = R.id.phone_tv;
                        TextView phoneTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (phoneTv != null) {
                            i = R.id.post_tv;
                            TextView postTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (postTv != null) {
                                i = R.id.progress_bar;
                                WebProgress progressBar = (WebProgress) ViewBindings.findChildViewById(rootView, i);
                                if (progressBar != null) {
                                    i = R.id.share_tv;
                                    TextView shareTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (shareTv != null) {
                                        i = R.id.tl_title;
                                        TitleView tlTitle = (TitleView) ViewBindings.findChildViewById(rootView, i);
                                        if (tlTitle != null) {
                                            i = R.id.web_view;
                                            ProgressWebView webView = (ProgressWebView) ViewBindings.findChildViewById(rootView, i);
                                            if (webView != null) {
                                                i = R.id.wechat_click_tv;
                                                TextView wechatClickTv = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (wechatClickTv != null) {
                                                    // Reached only when all eleven children were found;
                                                    // the root cast throws ClassCastException if the
                                                    // layout's root is not a ConstraintLayout.
                                                    return new WebBrandCardLayoutBinding((ConstraintLayout) rootView, bottomLayout, flCustomView, nameTv, phoneClickTv, phoneTv, postTv, progressBar, shareTv, tlTitle, webView, wechatClickTv);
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
        // Example: with post_tv absent, the chain stops right after phone_tv succeeds and i equals
        // R.id.post_tv. The thrown message then ends with that id's full resource name, in the
        // form package:id/post_tv.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebBrandCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // a non-null parent still supplies its layout parameters.
        View root = inflater.inflate(R.layout.web_brand_card_layout, parent, false);
        // Attaching is done by hand after inflation, so with attachToParent true the parent must
        // not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebBrandCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
