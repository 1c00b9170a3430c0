/*
 * An activity built on BaseActivity that overrides its data-creation and view-creation hooks, each
 * receiving the saved-state bundle, which may be null.
 */
package com.rendazo.android.saas.webView.ui.pdf;

import android.os.Bundle;

import com.rendazo.android.saas.base.ui.BaseActivity;

import org.jetbrains.annotations.Nullable;

/**
 * pdf展示页面
 */
public final class PdfWebView extends BaseActivity {

    @Override
    public void onCallCreateData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCallCreateView(@Nullable Bundle savedInstanceState) {

    }
}
