/*
 * Declares the actions an implementing class must handle, each arriving either as a non-null
 * String payload, a single boolean flag, or with no argument. Only taskClockIn and
 * getPhoneLocation take a CallBackFunction, because every method returns void and a result can
 * only travel back through that callback.
 */
package com.rendazo.android.saas.webView.utils.js;

import com.rendazo.android.saas.webView.utils.CallBackFunction;

import org.jetbrains.annotations.NotNull;

public interface JsFunctionMethodInterface {

    @SuppressWarnings("unused")
    void onGoBackRefresh();

    @SuppressWarnings("unused")
    void onGetSelectBusinessPoiAndLocation();

    void ready();

    /**
     * Void return, so the clock-in outcome reaches the requester only when the implementation
     * invokes the supplied callback.
     */
    void taskClockIn(@NotNull CallBackFunction function);

    void onNavigationToShare(@NotNull String msg);

    @SuppressWarnings("unused")
    void goBack();

    @SuppressWarnings("unused")
    void onCreateInspectionMethod(@NotNull String msg);

    void onSelectPoiOnMap(@NotNull String msg);

    /**
     * 打开webView/native页面
     */
    @SuppressWarnings("unused")
    void openCommonURL(@NotNull String msg);

    void openFileV2(@NotNull String msg);

    void openFile(@NotNull String msg);

    @SuppressWarnings("unused")
    void switchNavBar(boolean showNavbar);

    void switchImmersiveNavBar(boolean showImmersiveNavBar);

    void switchBackPic(boolean showNavbar);

    /**
     * Still abstract despite the Kotlin deprecation, so every implementation must provide a body;
     * Kotlin call sites get a warning and Java ones are silenced.
     */
    @SuppressWarnings({"unused", "Deprecated"})
    @kotlin.Deprecated(message = "已废弃")
    void switchSharePic(@NotNull String msg);

    @SuppressWarnings("unused")
    void clearLogin();

    @SuppressWarnings("unused")
    void onCallTel(@NotNull String msg);

    @SuppressWarnings("unused")
    void onAccessoryUpLoad(@NotNull String msg);

    @SuppressWarnings("unused")
    void onEventWebClick(@NotNull String msg);

    @SuppressWarnings("unused")
    void onEventPageView(@NotNull String msg);

    @SuppressWarnings("unused")
    void onNormalizingCall(@NotNull String msg);

    @SuppressWarnings("unused")
    void callSystemPasteboard(@NotNull String msg);

    void setStatebarTheme(@NotNull String msg);

    void interceptBack(boolean intercept);

    void backDoubleCheck(@NotNull String msg);

    void clearHistory(@NotNull String msg);

    @SuppressWarnings("unused")
    void onNavigationToMap(@NotNull String msg);

    void onBusinessDetailToShare(@NotNull String msg);

    void onCreateShop(@NotNull String msg);

    void onCreateBusinessMethod(@NotNull String msg);

    /**
     * Same reply pattern as taskClockIn: the location is delivered through the callback, not
     * returned.
     */
    void getPhoneLocation(@NotNull CallBackFunction function);

    void onCreateContract(@NotNull String msg);

    void passengerRecord(@NotNull String msg);

    void createPassenger(@NotNull String msg);

    void doWebCloseAndRefreshWeb(@NotNull String msg);
}
