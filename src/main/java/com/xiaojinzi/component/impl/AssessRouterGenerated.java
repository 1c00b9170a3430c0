/*
 * Registers the page routes of the "assess" host. initMap adds six entries to the inherited
 * routerBeanMap. Each key is built from the configured default scheme, "://assess/" and an
 * upper-case path, and maps to a RouterBean naming a report, inquiry, assessment or brand analysis
 * activity. Every bean has an empty description and an empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.rendazo.android.saas.assess.ui.analyse.ReportStatusActivity;
import com.rendazo.android.saas.assess.ui.analyse.RimInquireActivity;
import com.rendazo.android.saas.assess.ui.brand.BrandAnalysisActivity;
import com.rendazo.android.saas.assess.ui.fiveA.FiveAReportActivity;
import com.rendazo.android.saas.assess.ui.ment.AssessmentActivity;
import com.rendazo.android.saas.assess.ui.ment.AssessmentSuccessActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 这个类是框架通过注解动态生成的,任何时候都不要去修改任何逻辑
 */
// 表示是一个组件路由映射辅助生成类,在这个注解中的类都是被框架通过注解动态生成的
@Keep
@ComponentGeneratedAnno
public final class AssessRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        // ========= 页面路由基本录入参数 开始 =========
        RouterBean tempRouterBean = null;
        // ========= 页面路由基本录入参数 结束 =========

        // ========= 页面路由 开始 =========
        tempRouterBean = new RouterBean();
        // Each route is built in a new RouterBean before it is put, so the six entries are
        // separate objects that only share the same pattern of values.
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(ReportStatusActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://assess/REPORT_STATUS_PAGE", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(AssessmentSuccessActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://assess/ASSESSMENT_SUCCESS_PAGE", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(RimInquireActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://assess/RIM_INQUIRE_PAGE", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(AssessmentActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        // The path BUNK_ASSESSMENT_PAGE leads to AssessmentActivity; the key and the class name
        // differ, so search by key when changing this route.
        routerBeanMap.put(defaultScheme + "://assess/BUNK_ASSESSMENT_PAGE", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(BrandAnalysisActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://assess/BRAND_ANALYSIS_PAGE", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(FiveAReportActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://assess/FIVE_A_REPORT_PAGE", tempRouterBean);

        // ========= 页面路由 结束 =========

    }

    @Override
    public String getHost() {
        // Must match the host part, "assess", that is used in every key built in initMap.
        return "assess";
    }

}
