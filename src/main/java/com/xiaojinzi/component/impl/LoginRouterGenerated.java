/*
 * Registers the three pages of the "login" host. initMap calls the parent's initMap first and
 * reads the default scheme once. It then stores one RouterBean per page in routerBeanMap under
 * scheme + "://login/" + path, each with an empty description and an empty interceptor list.
 * getHost returns the host text used in those keys.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class LoginRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.login.ui.LoginPwdActivity.class);
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://login/LOGIN_PWD_PAGE", ____routerBeanTemp0);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp1 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp1.setDesc("");
            ____routerBeanTemp1.setTargetClass(com.rendazo.android.saas.login.ui.SecurityCodeActivity.class);
            ____routerBeanTemp1.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path SecurityCode is mixed case, unlike the upper-case paths beside it, and the
            // key stores it exactly as written.
            routerBeanMap.put(____defaultSchemeTemp + "://login/SecurityCode", ____routerBeanTemp1);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp2 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp2.setDesc("");
            ____routerBeanTemp2.setTargetClass(com.rendazo.android.saas.login.ui.LoginActivity.class);
            ____routerBeanTemp2.setPageInterceptors(new java.util.ArrayList<>(0));
            // LOGIN_MAIN_PAGE opens LoginActivity, a different class from the password page's
            // LoginPwdActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://login/LOGIN_MAIN_PAGE", ____routerBeanTemp2);
    }

    /**
     * Returns "login", matching the host segment of all three keys.
     */
    @Override
    public String getHost() {
        return "login";
    }

}
