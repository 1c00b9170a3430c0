/*
 * Detects the HarmonyOS platform at runtime through reflection, so the code loads even on devices
 * that lack the vendor classes. Each lookup catches every Throwable and falls back to a default:
 * an empty string, or false.
 */
package com.rendazo.android.saas.base.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class HarmonyUtils {

    private static String getSystemProperty(String property,String defaultValue){
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            // get is static, so the receiver argument is ignored; a null or empty result is
            // replaced by defaultValue.
            String value = (String) method.invoke(clazz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;

        } catch (Throwable e) {
        }
        return defaultValue;
    }

    public static String getHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // Joins the brand string with the platform version property; for example brand
            // "harmony" and version "2.0.0" give "harmony2.0.0".
            return osBrand.toString() + getHarmonyVersion();
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getHarmonyVersion(){
        return getSystemProperty("hw_sc.build.platform.version","");
    }

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // The brand match ignores case, so "Harmony" and "HARMONY" both count.
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {

        }
        return false;
    }
}
