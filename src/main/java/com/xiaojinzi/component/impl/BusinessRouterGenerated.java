/*
 * Registers the page routes of the business host. initMap fills the inherited routerBeanMap with
 * one RouterBean per screen. Each key is the configured default scheme, then ://business/, then an
 * upper-case path, and getHost reports the same host name. Each bean carries only an activity
 * class, an empty description and an empty interceptor list. The default scheme is read once at
 * the start of initMap, so every key uses the scheme configured at that moment, and a later change
 * of scheme leaves these keys as they are.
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
final public class BusinessRouterGenerated extends ModuleRouterImpl {

    /**
     * Builds the table block by block in source order. Each block makes a fresh bean and stores
     * it, so no two routes share a bean or an interceptor list.
     */
    @Override
    public void initMap() {
        // The parent's setup runs first, so the entries below are added after anything it places
        // in the map.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            // BUILD_DETAIL_PAGE opens the preparation examine screen, so here the path name and
            // the class name differ; callers go by the key as written.
            RouterBean bean = new RouterBean();
            // The description is empty for every route in this file.
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.preparation.PreparationExamineActivity.class);
            // A new zero-capacity list attaches no page interceptors to this route. Giving each
            // route its own list keeps an addition to one list from reaching the others.
            bean.setPageInterceptors(new ArrayList<>(0));
            // The host segment business is typed into the key here and is not taken from getHost,
            // so the two have to be kept in step by hand.
            routerBeanMap.put(defaultScheme + "://business/BUILD_DETAIL_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.basal.BasicsListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/BASICS_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.demand.DemandListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/DEMAND_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.ProjectListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/PROJECT_LIST_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.report.ReportListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/REPORT_LIST_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // RIVAL_SYNERGY_PAGE is one of four routes into the shop package, with
            // DELETE_SHOP_MANAGER_PAGE, OWN_SHOP_MANAGER_PAGE and SHOP_MANAGER_PAGE further down.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.shop.RivalSynergyListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/RIVAL_SYNERGY_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.accessory.AccessoryUpLoadActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/COMMON_UPLOADATTACHMENT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.AddProjectActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/ADD_PROJECT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.search.BusinessSearchActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/BUSINESS_SEARCH_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // SELECT_CUSTOMER_PAGE and SELECT_CLIENT_PAGE, further down, are separate keys for two
            // different activities in the customer package.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.customer.SelectCustomerActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/SELECT_CUSTOMER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // ALLIANCE_MANAGER_PAGE resolves to the customer list activity, not to a class named
            // after alliances.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.customer.CustomerListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/ALLIANCE_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.customer.LeagueIntentionListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/LEAGUE_INTENTION_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.approve.ApproveActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/APPROVAL_LIST_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.task.BusinessTaskActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/TASK_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.shop.DeleteShopActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/DELETE_SHOP_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.flow.CustomerFlowActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            // Unlike the other keys, this path has no _PAGE suffix, so that suffix is not a
            // pattern callers can rely on when forming paths.
            routerBeanMap.put(defaultScheme + "://business/CUSTOMER_FLOW_MANAGER", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // DELETE_BUNK_MANAGER_PAGE, OWN_BUNK_MANAGER_PAGE and BUNK_MANAGER_PAGE lead to three
            // different activities in the bunk package.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.bunk.DeleteBunkActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/DELETE_BUNK_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.clue.ClueListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/CLUE_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.shop.OwnShopActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/OWN_SHOP_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.customer.SelectClientActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/SELECT_CLIENT_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.gather.GatherListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/COLLECT_GATHER_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.contract.ContractListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/CONTRACT_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.bunk.OwnBunkActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/OWN_BUNK_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.shop.ShopListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/SHOP_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // PREPARATION_COMPILE_PAGE and BUILD_DETAIL_PAGE at the top both point into the
            // preparation package, one to its compile screen and one to its examine screen.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.preparation.PreparationCompileActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/PREPARATION_COMPILE_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.details.ProjectDetailsActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/PROJECT_DETAIL_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(com.rendazo.android.saas.business.ui.bunk.BunkListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/BUNK_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // LEAGUE_SHOP_MANAGER_PAGE resolves to the customer bunk list activity in the customer
            // package, not to an activity in the shop package.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.customer.CustomerBunkListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/LEAGUE_SHOP_MANAGER_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // SHOP_SIGNED_PAGE opens the contract compile screen of the project package. This is a
            // different class from the contract list that CONTRACT_MANAGER_PAGE opens in the
            // contract package.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.contract.ContractCompileActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/SHOP_SIGNED_PAGE", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            // SING_DETAIL_PAGE opens the contract examine screen of the same project contract
            // package. The key string is spelled exactly as it is matched here.
            bean.setTargetClass(com.rendazo.android.saas.business.ui.project.contract.ContractExamineActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://business/SING_DETAIL_PAGE", bean);
        }
    }

    @Override
    public String getHost() {
        // Fixed host name. It equals the business segment typed into every key above, and initMap
        // does not check the two against each other.
        return "business";
    }
}
