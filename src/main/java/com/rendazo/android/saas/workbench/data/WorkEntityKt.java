/*
 * Holds one shared lookup table from AppH5Url business type codes to workbench drawable resource
 * ids. The table is built once, when the class is first used, and getWorkBusinessMap hands it out.
 * Callers look up a code with Map.get, and a code with no entry yields null.
 */
package com.rendazo.android.saas.workbench.data;

import com.rendazo.android.saas.base.module.AppLocalConfig;
import com.rendazo.android.saas.workbench.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class WorkEntityKt {
    /**
     * mutableMapOf keeps insertion order. If two business types returned the same getType() code,
     * the later pair would replace the earlier one. Distinct keys may share a drawable, as
     * COMPETITION_STORE and JOIN_STORE do.
     */
    private static final Map<Integer, Integer> WorkBusinessMap = MapsKt.mutableMapOf(TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.SURVEY_TASK.getType(), R.drawable.work_task_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.SHOP.getType(), R.drawable.work_shop_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.STORE.getType(), R.drawable.work_store_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.GATHER.getType(), R.drawable.work_gather_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.BASAL_DISC.getType(), R.drawable.work_basal_disc_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.getType(), R.drawable.work_customer_icon),//客户
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.Clue.getType(), R.drawable.work_clue_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.CUSTOMER_BUNK.getType(), R.drawable.work_customer_bunk_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.CONTRACT.getType(), R.drawable.work_contract_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.COMPETITION_STORE.getType(), R.drawable.work_com_join_store_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.JOIN_STORE.getType(), R.drawable.work_com_join_store_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.DEMAND.getType(), R.drawable.work_demand_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.RECOMMEND_BUNK.getType(), R.drawable.work_recommend_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.BRAND_EMPLOYEE.getType(), R.drawable.work_brand_employee_icon),
            TuplesKt.to(AppLocalConfig.AppH5Url.BusinessType.AGENT_USER.getType(), R.drawable.work_agent_user_icon)
    );

    @NotNull
    public static final Map<Integer, Integer> getWorkBusinessMap() {
        return WorkBusinessMap;
    }
}
