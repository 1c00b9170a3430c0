/*
 * Registers every page of the "common" host with the router. initMap fills the inherited
 * routerBeanMap with one RouterBean per page, keyed by default scheme + "://common/" + PATH, and
 * getHost reports the host text those keys are built under. Each bean pairs its key with the
 * activity class to open, an empty description and an empty interceptor list. The scheme is not
 * fixed in this class: it is read from the global Component config when initMap runs, so the
 * config must already hold the wanted default scheme at that point. Twenty-six routes are added,
 * each under a distinct path.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class CommonRouterGenerated extends ModuleRouterImpl {

    /**
     * Adds this host's routes to routerBeanMap. Each five-line block below builds one bean and
     * stores it, so adding or removing a page means adding or removing one block with a key that
     * no other block uses.
     */
    @Override
    public void initMap() {
        // The parent's initMap runs first, so whatever it does to routerBeanMap happens before any
        // entry of this host is put.
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            // Each route gets its own new bean, so settings made on one route never carry over to
            // another.
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            // The description is an empty string for every route of this host.
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.common.ui.module.personal.SelectPersonalActivity.class);
            // A fresh empty list with initial capacity 0, so this page has no page interceptors.
            // Each bean gets its own list instance, so adding an interceptor to one route's list
            // would not touch any other route.
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path and the class name differ: the key says SELECT_PERSONNEL_PAGE, and it opens
            // SelectPersonalActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://common/SELECT_PERSONNEL_PAGE", ____routerBeanTemp0);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp1 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp1.setDesc("");
            ____routerBeanTemp1.setTargetClass(com.rendazo.android.saas.common.ui.module.industry.MultipleThreeLevelsActivity.class);
            ____routerBeanTemp1.setPageInterceptors(new java.util.ArrayList<>(0));
            // MULTIPLE_THREE_LEVELS_PAGE, PICK_INDUSTRY_THREE_LEVELS_PAGE and
            // MULTIPLE_AREA_THREE_LEVELS_PAGE are three separate keys with three separate
            // activities from the same industry package. Their names are close enough to be
            // swapped by mistake when editing.
            routerBeanMap.put(____defaultSchemeTemp + "://common/MULTIPLE_THREE_LEVELS_PAGE", ____routerBeanTemp1);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp2 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp2.setDesc("");
            ____routerBeanTemp2.setTargetClass(com.rendazo.android.saas.common.ui.module.industry.PickIndustryThreeLevelsActivity.class);
            ____routerBeanTemp2.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/PICK_INDUSTRY_THREE_LEVELS_PAGE", ____routerBeanTemp2);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp3 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp3.setDesc("");
            ____routerBeanTemp3.setTargetClass(com.rendazo.android.saas.common.ui.module.approve.ApproveTextImageActivity.class);
            ____routerBeanTemp3.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/APPROVE_TEXT_IMAGE_PAGE", ____routerBeanTemp3);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp4 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp4.setDesc("");
            ____routerBeanTemp4.setTargetClass(com.rendazo.android.saas.common.ui.module.industry.MultipleAreaThreeLevelsActivity.class);
            ____routerBeanTemp4.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/MULTIPLE_AREA_THREE_LEVELS_PAGE", ____routerBeanTemp4);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp5 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp5.setDesc("");
            // This target is the only one in this host that lives in the views package rather than
            // under ui.
            ____routerBeanTemp5.setTargetClass(com.rendazo.android.saas.common.views.VideoPicturePreViewActivity.class);
            ____routerBeanTemp5.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path VIDEO_PICTURE_PAGE opens VideoPicturePreViewActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://common/VIDEO_PICTURE_PAGE", ____routerBeanTemp5);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp6 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp6.setDesc("");
            ____routerBeanTemp6.setTargetClass(com.rendazo.android.saas.common.ui.business.relevance.RelevanceServiceBunkActivity.class);
            ____routerBeanTemp6.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/RELEVANCE_SERVICE_BUNK_PAGE", ____routerBeanTemp6);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp7 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp7.setDesc("");
            ____routerBeanTemp7.setTargetClass(com.rendazo.android.saas.common.ui.business.relevance.RelevanceBusinessActivity.class);
            ____routerBeanTemp7.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/RELEVANCE_BUSINESS_PAGE", ____routerBeanTemp7);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp8 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp8.setDesc("");
            ____routerBeanTemp8.setTargetClass(com.rendazo.android.saas.common.ui.business.bunk.CustomScreenBunkActivity.class);
            ____routerBeanTemp8.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/CUSTOM_SCREEN_BUNK_PAGE", ____routerBeanTemp8);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp9 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp9.setDesc("");
            ____routerBeanTemp9.setTargetClass(com.rendazo.android.saas.common.ui.business.relevance.CustomerRelevanceServiceBunkActivity.class);
            ____routerBeanTemp9.setPageInterceptors(new java.util.ArrayList<>(0));
            // CUSTOMER_RELEVANCE_SERVICE_BUNK_PAGE is its own key, separate from
            // RELEVANCE_SERVICE_BUNK_PAGE above, and it opens a different activity in the same
            // relevance package.
            routerBeanMap.put(____defaultSchemeTemp + "://common/CUSTOMER_RELEVANCE_SERVICE_BUNK_PAGE", ____routerBeanTemp9);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp10 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp10.setDesc("");
            ____routerBeanTemp10.setTargetClass(com.rendazo.android.saas.common.ui.module.organ.OrganizationActivity.class);
            ____routerBeanTemp10.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/ORGANIZATION_PAGE", ____routerBeanTemp10);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp11 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp11.setDesc("");
            ____routerBeanTemp11.setTargetClass(com.rendazo.android.saas.common.ui.business.relevance.DemandRelevanceCustomerActivity.class);
            ____routerBeanTemp11.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/DEMAND_RELEVANCE_CUSTOMER_PAGE", ____routerBeanTemp11);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp12 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp12.setDesc("");
            ____routerBeanTemp12.setTargetClass(com.rendazo.android.saas.common.ui.module.brand.BrandSelectorActivity.class);
            ____routerBeanTemp12.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/BRAND_SELECTOR_PAGE", ____routerBeanTemp12);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp13 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp13.setDesc("");
            ____routerBeanTemp13.setTargetClass(com.rendazo.android.saas.common.ui.module.city.SelectOpenCityActivity.class);
            ____routerBeanTemp13.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/SELECT_OPEN_CITY_PAGE", ____routerBeanTemp13);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp14 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp14.setDesc("");
            ____routerBeanTemp14.setTargetClass(com.rendazo.android.saas.common.ui.business.company.CompanySelectActivity.class);
            ____routerBeanTemp14.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path COMPANY_PAGE opens CompanySelectActivity, so the key does not contain the
            // word Select.
            routerBeanMap.put(____defaultSchemeTemp + "://common/COMPANY_PAGE", ____routerBeanTemp14);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp15 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp15.setDesc("");
            ____routerBeanTemp15.setTargetClass(com.rendazo.android.saas.common.ui.business.bunk.AssessBunkActivity.class);
            ____routerBeanTemp15.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/ASSESS_BUNK_PAGE", ____routerBeanTemp15);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp16 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp16.setDesc("");
            ____routerBeanTemp16.setTargetClass(com.rendazo.android.saas.common.ui.module.industry.AreaAllOpenCityActivity.class);
            ____routerBeanTemp16.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path AREA_CITY_THREE_LEVELS_PAGE opens AreaAllOpenCityActivity. That class sits
            // in the industry package, not in the city package that holds SelectOpenCityActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://common/AREA_CITY_THREE_LEVELS_PAGE", ____routerBeanTemp16);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp17 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp17.setDesc("");
            ____routerBeanTemp17.setTargetClass(com.rendazo.android.saas.common.ui.module.industry.IndustryMultiSelectorActivity.class);
            ____routerBeanTemp17.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE opens IndustryMultiSelectorActivity,
            // which is a different class from the PICK_INDUSTRY_THREE_LEVELS_PAGE target.
            routerBeanMap.put(____defaultSchemeTemp + "://common/PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE", ____routerBeanTemp17);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp18 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp18.setDesc("");
            ____routerBeanTemp18.setTargetClass(com.rendazo.android.saas.common.ui.module.poi.PoiSearchActivity.class);
            ____routerBeanTemp18.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/POI_SEARCH_PAGE", ____routerBeanTemp18);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp19 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp19.setDesc("");
            // The class name is spelled TemPlateActivity with a capital P, while the key path is
            // TEMPLATE_PAGE.
            ____routerBeanTemp19.setTargetClass(com.rendazo.android.saas.common.ui.business.template.TemPlateActivity.class);
            ____routerBeanTemp19.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/TEMPLATE_PAGE", ____routerBeanTemp19);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp20 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp20.setDesc("");
            ____routerBeanTemp20.setTargetClass(com.rendazo.android.saas.common.ui.business.relevance.RelevanceBunkActivity.class);
            ____routerBeanTemp20.setPageInterceptors(new java.util.ArrayList<>(0));
            // RELEVANCE_BUNK_PAGE here and RELEVANCY_BUNK_PAGE further down differ by a single
            // letter, yet they map to different classes. RelevanceBunkActivity is in the relevance
            // package and RelevancyBunkActivity is in the bunk package.
            routerBeanMap.put(____defaultSchemeTemp + "://common/RELEVANCE_BUNK_PAGE", ____routerBeanTemp20);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp21 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp21.setDesc("");
            ____routerBeanTemp21.setTargetClass(com.rendazo.android.saas.common.ui.business.relevance.CustomerRelevanceInspectActivity.class);
            ____routerBeanTemp21.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/CUSTOMER_RELEVANCE_INSPECT_PAGE", ____routerBeanTemp21);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp22 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp22.setDesc("");
            ____routerBeanTemp22.setTargetClass(com.rendazo.android.saas.common.ui.module.industry.SingleCitySecondActivity.class);
            ____routerBeanTemp22.setPageInterceptors(new java.util.ArrayList<>(0));
            // This path says SECOND_LEVELS, not THREE_LEVELS like its neighbours from the industry
            // package.
            routerBeanMap.put(____defaultSchemeTemp + "://common/SINGLE_CITY_SECOND_LEVELS_PAGE", ____routerBeanTemp22);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp23 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp23.setDesc("");
            ____routerBeanTemp23.setTargetClass(com.rendazo.android.saas.common.ui.module.screen.ScreenConfigActivity.class);
            ____routerBeanTemp23.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://common/SCREEN_CONFIG_PAGE", ____routerBeanTemp23);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp24 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp24.setDesc("");
            ____routerBeanTemp24.setTargetClass(com.rendazo.android.saas.common.ui.business.bunk.RelevancyBunkActivity.class);
            ____routerBeanTemp24.setPageInterceptors(new java.util.ArrayList<>(0));
            // The near twin of RELEVANCE_BUNK_PAGE. Its target comes from the bunk package.
            routerBeanMap.put(____defaultSchemeTemp + "://common/RELEVANCY_BUNK_PAGE", ____routerBeanTemp24);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp25 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp25.setDesc("");
            ____routerBeanTemp25.setTargetClass(com.rendazo.android.saas.common.ui.business.shop.CustomScreenShopActivity.class);
            ____routerBeanTemp25.setPageInterceptors(new java.util.ArrayList<>(0));
            // This is the last of the twenty-six puts, all made under the same host segment
            // "common".
            routerBeanMap.put(____defaultSchemeTemp + "://common/CUSTOM_SCREEN_SHOP_PAGE", ____routerBeanTemp25);
    }

    /**
     * Returns "common", the same text written between "://" and the path in all twenty-six keys
     * built by initMap. Changing one without the other would leave the reported host and the
     * stored keys out of step.
     */
    @Override
    public String getHost() {
        return "common";
    }

}
