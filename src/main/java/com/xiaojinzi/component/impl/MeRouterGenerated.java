/*
 * Registers the four pages of the "me" host. initMap runs the parent's initMap first, then reads
 * the default scheme from the Component config once. Each page then gets its own RouterBean, with
 * an empty description and a fresh empty interceptor list, stored in routerBeanMap under scheme +
 * "://me/" + path. getHost returns the host text that those keys share.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class MeRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.me.ui.intention.IntentionShareActivity.class);
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://me/INTENTION_SHARE_PAGE", ____routerBeanTemp0);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp1 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp1.setDesc("");
            ____routerBeanTemp1.setTargetClass(com.rendazo.android.saas.me.ui.pwd.SmsOtpActivity.class);
            ____routerBeanTemp1.setPageInterceptors(new java.util.ArrayList<>(0));
            // SMS_OTP_PAGE opens SmsOtpActivity, which comes from the pwd package of this host.
            routerBeanMap.put(____defaultSchemeTemp + "://me/SMS_OTP_PAGE", ____routerBeanTemp1);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp2 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp2.setDesc("");
            ____routerBeanTemp2.setTargetClass(com.rendazo.android.saas.me.ui.card.BrandCardEditActivity.class);
            ____routerBeanTemp2.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path BRAND_CARD_EDIT_PAGE opens BrandCardEditActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://me/BRAND_CARD_EDIT_PAGE", ____routerBeanTemp2);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp3 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp3.setDesc("");
            ____routerBeanTemp3.setTargetClass(com.rendazo.android.saas.me.ui.message.MyMessageActivity.class);
            ____routerBeanTemp3.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path repeats the host name, so the full key ends in "://me/ME_MESSAGE_PAGE". It
            // opens MyMessageActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://me/ME_MESSAGE_PAGE", ____routerBeanTemp3);
    }

    /**
     * Returns "me", matching the host segment of the four keys.
     */
    @Override
    public String getHost() {
        return "me";
    }

}
