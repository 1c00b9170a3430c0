/*
 * Registers the two pages of the "watermark" host. initMap runs the parent's initMap first, reads
 * the default scheme once, and stores a RouterBean for each page under scheme + "://watermark/" +
 * path. Each bean has an empty description and its own empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
// 特别注意:这是一段自动生成的代码,不要随意更改代码,出现异常后自己负责
public final class WatermarkRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String ____defaultSchemeTemp = com.xiaojinzi.component.Component.getConfig().getDefaultScheme();
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp0 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp0.setDesc("");
            ____routerBeanTemp0.setTargetClass(com.rendazo.android.saas.watermark.ui.PreviewPictureActivity.class);
            ____routerBeanTemp0.setPageInterceptors(new java.util.ArrayList<>(0));
            routerBeanMap.put(____defaultSchemeTemp + "://watermark/PREVIEW_PICTURE_PAGE", ____routerBeanTemp0);
            com.xiaojinzi.component.bean.RouterBean ____routerBeanTemp1 = new com.xiaojinzi.component.bean.RouterBean();
            ____routerBeanTemp1.setDesc("");
            ____routerBeanTemp1.setTargetClass(com.rendazo.android.saas.watermark.ui.VideoRecordActivity.class);
            ____routerBeanTemp1.setPageInterceptors(new java.util.ArrayList<>(0));
            // The path VIDEO_RECORD_PAGE opens VideoRecordActivity.
            routerBeanMap.put(____defaultSchemeTemp + "://watermark/VIDEO_RECORD_PAGE", ____routerBeanTemp1);
    }

    /**
     * Returns "watermark", matching both keys.
     */
    @Override
    public String getHost() {
        return "watermark";
    }

}
