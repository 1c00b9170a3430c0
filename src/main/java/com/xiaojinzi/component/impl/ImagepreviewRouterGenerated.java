/*
 * Registers the single route of the "imagepreview" host. After the parent's initMap runs,
 * ImagePreviewActivity is stored under default scheme + "://imagepreview/IMAGE_PREVIEW", with an
 * empty description and no page interceptors.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class ImagepreviewRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.imagepreview.ImagePreviewActivity.class);
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path IMAGE_PREVIEW has no _PAGE suffix.
            routerBeanMap.put(____defaultSchemeTemp + "://imagepreview/IMAGE_PREVIEW", ____routerBeanTemp0);
    }

    /**
     * Returns the all-lowercase host "imagepreview", matching the key above.
     */
    @Override
    public String getHost() {
        return "imagepreview";
    }

}
