/*
 * Registers the two pages of the "webView" host. initMap runs the parent's initMap first, reads
 * the default scheme once, and stores a RouterBean for each page under scheme + "://webView/" +
 * path, with an empty description and an empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class WebViewRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.webView.ui.web.WebActivity.class);
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://webView/webActivityPage", ____routerBeanTemp0);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp1 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp1.setDesc("");
            ____routerBeanTemp1.setTargetClass(com.rendazo.android.saas.webView.ui.brand.BrandCardWebActivity.class);
            ____routerBeanTemp1.setPageInterceptors(new java.util.ArrayList<>(0));
            // This path is upper case, unlike the other key of this host: BRAND_CARD_WEB_PAGE
            // opens BrandCardWebActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://webView/BRAND_CARD_WEB_PAGE", ____routerBeanTemp1);
    }

    /**
     * Returns "webView" with a capital V, the same text used in both keys.
     */
    @Override
    public String getHost() {
        return "webView";
    }

}
