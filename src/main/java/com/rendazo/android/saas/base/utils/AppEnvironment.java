/*
 * Picks per-environment base addresses for the API, H5 pages, workbench H5 pages and OBS file
 * directories. Each getter reads the build's environment code from BuildConfigUtils, treats null
 * as DEV, and looks the code up in a map keyed by the EnvironmentStatus codes. A code missing from
 * a map falls back to that map's default entry rather than failing. HtmlUrls is not mapped and
 * stays the same in every environment.
 */
package com.rendazo.android.saas.base.utils;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AppEnvironment {

    /**
     * Single instance; all getters are static, so it carries no state.
     */
    public static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {

    }

    //<editor-fold desc="接口Url apk环境对应数据">
    @NotNull
    public static String getAppUrls() {
        String url = null;
        Map<Integer, String> isMapData = appUrlMap;
        Integer key = BuildConfigUtils.INSTANCE.getAPP_ENVIRONMENT();
        // A null code means DEV (code 3), so an unset environment resolves to the DEV entry.
        if (key == null) {
            key = EnvironmentStatus.DEV.getStatus();
        }
        // Unknown codes such as 7 fall back to TEST, unlike null; code 0 gives the PRO entry and
        // code 1 the UAT entry.
        url = isMapData.getOrDefault(key, AppUrls.TEST_HTTP_HOST.getValue());
        return url;
    }

    /**
     * getAppUrls reads these through appUrlMap rather than by constant.
     */
    public enum AppUrls {
        DEV_HTTP_HOST("http://10.0.101.67:31510/"),
        TEST_HTTP_HOST("https://api-saas-test.example/app/"),
        UAT_HTTP_HOST("http://api-saas-uat.example/app/"),
        PRO_HTTP_HOST("https://api-saas.example/app/");

        @NotNull
        private final String value;

        AppUrls(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Keys are the EnvironmentStatus codes, so all four environments have an entry; the map is
     * built once during class initialisation and nothing in this class changes it.
     */
    private static final Map<Integer, String> appUrlMap = MapsKt.mutableMapOf(
            new Pair<>(EnvironmentStatus.DEV.getStatus(), AppUrls.DEV_HTTP_HOST.getValue()),
            new Pair<>(EnvironmentStatus.TEST.getStatus(), AppUrls.TEST_HTTP_HOST.getValue()),
            new Pair<>(EnvironmentStatus.UAT.getStatus(), AppUrls.UAT_HTTP_HOST.getValue()),
            new Pair<>(EnvironmentStatus.PRO.getStatus(), AppUrls.PRO_HTTP_HOST.getValue()));
    //</editor-fold>

    //<editor-fold desc="H5页面 apk环境对应数据">
    public enum HtmlUrls {
        /**
         * Fixed page addresses with no per-environment variant; no getter in this class selects
         * among them.
         */
        HtmlAgreementUrl("https://saas.example/static/userAgreement.html"),
        HtmlPrivacyUrl("https://saas.example/static/privacyAgreement.html");

        @NotNull
        private final String value;

        HtmlUrls(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    public enum HtmlH5Urls {
        DEV_HTTP_H5_HOST("http://10.1.1.153:8001/"),
        TEST_HTTP_H5_HOST("https://saas-h5-test.example/"),
        UAT_HTTP_H5_HOST("http://saas-h5-uat.example/"),
        PRO_HTTP_H5_HOST("https://saas-h5.example/");

        @NotNull
        private final String value;

        HtmlH5Urls(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Same layout as appUrlMap, keyed by the same codes, for the H5 page entries.
     */
    private static final Map<Integer, String> htmlH5UrlMap = MapsKt.mutableMapOf(
            new Pair<>(EnvironmentStatus.DEV.getStatus(), HtmlH5Urls.DEV_HTTP_H5_HOST.getValue()),
            new Pair<>(EnvironmentStatus.TEST.getStatus(), HtmlH5Urls.TEST_HTTP_H5_HOST.getValue()),
            new Pair<>(EnvironmentStatus.UAT.getStatus(), HtmlH5Urls.UAT_HTTP_H5_HOST.getValue()),
            new Pair<>(EnvironmentStatus.PRO.getStatus(), HtmlH5Urls.PRO_HTTP_H5_HOST.getValue()));

    @NotNull
    public static String getHtmlH5Urls() {
        String url = null;
        Map<Integer, String> isMapData = htmlH5UrlMap;
        Integer key = BuildConfigUtils.INSTANCE.getAPP_ENVIRONMENT();
        if (key == null) {
            key = EnvironmentStatus.DEV.getStatus();
        }
        // Unknown codes fall back to the TEST H5 entry.
        url = isMapData.getOrDefault(key, HtmlH5Urls.TEST_HTTP_H5_HOST.getValue());
        return url;
    }

    // 地图相关H5页面
    public enum HtmlWorkBenchUrls {
        DEV_MAP_H5_URL("http://10.1.1.159:8081/"),
        TEST_MAP_H5_URL("https://saas-workbench-h5-test.example/"),
        UAT_MAP_H5_URL("https://saas-workbench-h5-uat.example/"),
        PRO_MAP_H5_URL("https://saas-workbench-h5.example/");

        @NotNull
        private final String value;

        HtmlWorkBenchUrls(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Codes are fixed integers (PRO 0, UAT 1, TEST 2, DEV 3) and are the keys of every map here;
     * changing one changes which entry a build code selects.
     */
    public enum EnvironmentStatus {
        DEV(3),
        TEST(2),
        UAT(1),
        PRO(0);

        private final int status;

        EnvironmentStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return this.status;
        }
    }

    /**
     * Same codes again, mapped to the workbench H5 entries.
     */
    private static final Map<Integer, String> workBenchUrlMap = MapsKt.mutableMapOf(
            new Pair<>(EnvironmentStatus.DEV.getStatus(), HtmlWorkBenchUrls.DEV_MAP_H5_URL.getValue()),
            new Pair<>(EnvironmentStatus.TEST.getStatus(), HtmlWorkBenchUrls.TEST_MAP_H5_URL.getValue()),
            new Pair<>(EnvironmentStatus.UAT.getStatus(), HtmlWorkBenchUrls.UAT_MAP_H5_URL.getValue()),
            new Pair<>(EnvironmentStatus.PRO.getStatus(), HtmlWorkBenchUrls.PRO_MAP_H5_URL.getValue()));

    @NotNull
    public static String getHtmlWorkBenchUrls() {
        String url = null;
        Map<Integer, String> isMapData = workBenchUrlMap;
        Integer key = BuildConfigUtils.INSTANCE.getAPP_ENVIRONMENT();
        if (key == null) {
            key = EnvironmentStatus.DEV.getStatus();
        }
        // Unknown codes fall back to TEST here too.
        url = isMapData.getOrDefault(key, HtmlWorkBenchUrls.TEST_MAP_H5_URL.getValue());
        return url;
    }
    //</editor-fold>

    //<editor-fold desc="OBS文件查询路径">
    public enum OBSFileUrls {
        /**
         * Relative directory prefixes rather than full addresses; UAT and TEST share one value.
         */
        DEV_OBS_DIRECTORY_URL("saas/dev/"),
        TEST_OBS_DIRECTORY_URL("saas/test/"),
        UAT_OBS_DIRECTORY_URL("saas/test/"),
        PRO_OBS_DIRECTORY_URL("saas/prod/");

        @NotNull
        private final String value;

        OBSFileUrls(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    private static final Map<Integer, String> obsFileUrlMap = MapsKt.mutableMapOf(
            new Pair<>(EnvironmentStatus.DEV.getStatus(), OBSFileUrls.DEV_OBS_DIRECTORY_URL.getValue()),
            new Pair<>(EnvironmentStatus.TEST.getStatus(), OBSFileUrls.TEST_OBS_DIRECTORY_URL.getValue()),
            new Pair<>(EnvironmentStatus.UAT.getStatus(), OBSFileUrls.UAT_OBS_DIRECTORY_URL.getValue()),
            new Pair<>(EnvironmentStatus.PRO.getStatus(), OBSFileUrls.PRO_OBS_DIRECTORY_URL.getValue()));

    @NotNull
    public static String getOBSFileUrls() {
        String url = null;
        Map<Integer, String> isMapData = obsFileUrlMap;
        Integer key = BuildConfigUtils.INSTANCE.getAPP_ENVIRONMENT();
        if (key == null) {
            key = EnvironmentStatus.DEV.getStatus();
        }
        // Unlike the other getters, an unknown code falls back to the DEV directory, so null and
        // unknown codes give the same result here.
        url = isMapData.getOrDefault(key, OBSFileUrls.DEV_OBS_DIRECTORY_URL.getValue());
        return url;
    }
    //</editor-fold>
}
