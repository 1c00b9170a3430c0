/*
 * Persists four user settings (a notification flag, a merchant code, a privacy-agreement flag and
 * a phone number) in the default MMKV store, each under its own fixed string key. Public static
 * getters read those keys directly, and public static upData methods pass non-null values to
 * private instance setters through the singleton INSTANCE. A getter and its setter must use the
 * identical key string, or reads fall back to their defaults.
 */
package com.rendazo.android.saas.user;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaasConfigManager {
    @NotNull
    public static final SaasConfigManager INSTANCE = new SaasConfigManager();

    private SaasConfigManager() {
    }

    private final void setAppNotification(boolean z) {
        MMKV.defaultMMKV().encode("appNotification", z);
    }

    private final void setMerchantCode(String str) {
        MMKV.defaultMMKV().encode("merchantCode", str);
    }

    private final void setPrivacyAgreement(boolean z) {
        MMKV.defaultMMKV().encode("privacyAgreement", z);
    }

    private final void setTelPhone(String str) {
        MMKV.defaultMMKV().encode("telPhoneNumber", str);
    }

    /**
     * Returns false when the key has never been written, for example on a fresh install.
     */
    public static boolean getAppNotification() {
        return MMKV.defaultMMKV().getBoolean("appNotification", false);
    }

    @NotNull
    public static String getMerchantCode() {
        return String.valueOf(MMKV.defaultMMKV().getString("merchantCode", ""));
    }

    public static boolean getPrivacyAgreement() {
        return MMKV.defaultMMKV().getBoolean("privacyAgreement", false);
    }

    @NotNull
    public static String getTelPhone() {
        return String.valueOf(MMKV.defaultMMKV().getString("telPhoneNumber", ""));
    }

    /**
     * A null argument is ignored, so the stored value stays in place rather than being cleared.
     */
    public static void upDataAppNotification(@Nullable Boolean bool) {
        if (bool != null) {
            INSTANCE.setAppNotification(bool.booleanValue());
        }
    }

    public static void upDataMerchantCode(@Nullable String str) {
        if (str != null) {
            INSTANCE.setMerchantCode(str);
        }
    }

    public static void upDataPrivacyAgreement(@Nullable Boolean bool) {
        if (bool != null) {
            INSTANCE.setPrivacyAgreement(bool.booleanValue());
        }
    }

    public static void upDataTelPhone(@Nullable String str) {
        if (str != null) {
            INSTANCE.setTelPhone(str);
        }
    }
}
