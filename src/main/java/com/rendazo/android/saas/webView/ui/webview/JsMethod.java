/*
 * Gives page JavaScript, through a JavascriptInterface method, the current user's token, returning
 * an empty string instead of null when there is no user or no token.
 */
package com.rendazo.android.saas.webView.ui.webview;

import android.webkit.JavascriptInterface;

import com.rendazo.android.saas.user.SaasUser;
import com.rendazo.android.saas.user.SaasUserManager;

import org.jetbrains.annotations.NotNull;

public final class JsMethod {


    // 获取用户token
    @JavascriptInterface
    @NotNull
    public final String getToken() {
        SaasUser saasUser = SaasUserManager.getUser();
        String token = saasUser != null ? saasUser.getToken() : null;
        return token == null ? "" : token;
    }
}
