/*
 * Registers the page routes of the "app" host. initMap adds three entries to the inherited
 * routerBeanMap, each keyed by the configured default scheme plus "://app/" and a path, and mapped
 * to a RouterBean naming the target activity class.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.rendazo.android.saas.common.main.MainActivity;
import com.rendazo.android.saas.common.splash.SplashActivity;
import com.rendazo.android.saas.common.webView.AgreementWebView;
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
public final class AppRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();

        String defaultScheme = Component.getConfig().getDefaultScheme();

        // ========= 页面路由基本录入参数 开始 =========
        RouterBean tempRouterBean = null;
        // ========= 页面路由基本录入参数 结束 =========

        // ========= 页面路由 开始 =========
        tempRouterBean = new RouterBean();
        // Each route gets a new bean with an empty description and an empty interceptor list, so
        // it lists no page interceptors.
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(SplashActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://app/splash", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(AgreementWebView.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://app/agreement", tempRouterBean);

        tempRouterBean = new RouterBean();
        tempRouterBean.setDesc("");
        tempRouterBean.setTargetClass(MainActivity.class);
        tempRouterBean.setPageInterceptors(new ArrayList<String>(0));
        routerBeanMap.put(defaultScheme + "://app/MAIN_PAGE", tempRouterBean);

        // ========= 页面路由 结束 =========

    }

    @Override
    public String getHost() {
        // Matches the host part written into every key above.
        return "app";
    }

}
