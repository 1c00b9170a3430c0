/*
 * Registers the single route of the "home" host. initMap first runs the parent's initMap, then
 * stores one RouterBean for DisMeasureMapActivity under default scheme +
 * "://home/DISTANCE_MEASURE_MAP_PAGE", with an empty description and an empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class HomeRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.home.ui.main.distance.DisMeasureMapActivity.class);
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path is DISTANCE_MEASURE_MAP_PAGE, while the class name is shortened to
            // DisMeasureMapActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://home/DISTANCE_MEASURE_MAP_PAGE", ____routerBeanTemp0);
    }

    /**
     * Returns "home", which matches the host segment of the one key built in initMap.
     */
    @Override
    public String getHost() {
        return "home";
    }

}
