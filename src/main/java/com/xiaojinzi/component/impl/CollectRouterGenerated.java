/*
 * Registers the page routes of the collect host. initMap adds one RouterBean per screen to the
 * inherited routerBeanMap, keyed by the default scheme, then ://collect/, then an upper-case path,
 * and getHost names the same host. Every bean has an activity class, an empty description and an
 * empty interceptor list. The scheme is read once when initMap runs, so all keys follow the
 * configuration at that moment.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Keep from androidx tells code shrinking to leave this class and its members in place under their
 * names.
 */
@Keep
@ComponentGeneratedAnno
final public class CollectRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // The parent's setup runs first, so the entries below are added after anything it places
        // in the map.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // INSPECTION_PAGE opens the inspection detail screen. INSPECTION_POINT_PAGE,
            // SELECT_INSPECTION_STAGE_PAGE and INSPECTION_LIST_PAGE further down open the other
            // three activities of the inspection package.
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.inspection.InspectionDetailActivity.class);
            // Each route gets its own empty list, so no page-level interceptors are attached to
            // it.
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/INSPECTION_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // RECORD_VIDEO_COLLECT_PAGE and VIDEO_COLLECT_PAGE, two blocks down, are separate keys
            // for two different activities in the video package.
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.video.CollectRecordVideoActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/RECORD_VIDEO_COLLECT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.map.MapActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_MAP_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // COLLECT_CUSTOMER_FLOW_MAP_PAGE and COLLECT_MAP_PAGE target two different activities
            // in the map package.
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.map.CustomerMapActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_CUSTOMER_FLOW_MAP_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.collect.CollectActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.video.CollectVideoActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/VIDEO_COLLECT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // EDIT_SUCCESS_PAGE and COLLECT_SUCCESS_PAGE are distinct keys for two success
            // activities in the collect package.
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.collect.EditSuccessActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/EDIT_SUCCESS_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.inspection.InspectionPointActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/INSPECTION_POINT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.list.CollectListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_LIST_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.approve.CollectApproveActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_APPROVE_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.collect.CollectSuccessActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_SUCCESS_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.draft.CollectDraftListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_DRAFT_LIST_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.detail.CollectDetailActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_DETAIL_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.template.CollectTemplateListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/COLLECT_TEMPLATE_LIST_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.inspection.SelectInspectionStageActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://collect/SELECT_INSPECTION_STAGE_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.collect.ui.inspection.InspectionListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            // This is the last entry. Each route added here needs its own block with the collect
            // segment typed into the key, so that it matches getHost.
            routerBeanMap.put(defaultScheme + "://collect/INSPECTION_LIST_PAGE", bean);
        }
    }

    @Override
    public String getHost() {
        // Fixed host name that matches the collect segment written into each key in initMap.
        return "collect";
    }
}
