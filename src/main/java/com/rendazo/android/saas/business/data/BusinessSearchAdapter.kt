/*
 * Collects every search result row type behind one load-more capable list adapter. The init block
 * registers one item provider per result kind; for each row, getItemType hands the library the
 * entity's own itemType so it can pick the provider registered for that type. The customer report
 * provider is left out of init because it needs a page type and a permission list, so it is only
 * registered once setPageType is called.
 */
package com.rendazo.android.saas.business.data

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem

/**
 * 搜索适配器
 */
class BusinessSearchAdapter : BaseProviderMultiAdapter<BusinessSearchMultiEntity<BaseBusinessSearchData>>(), LoadMoreModule {

    /**
     * Provider registration happens at construction, so rows of these kinds can be bound as soon
     * as data arrives.
     */
    init {
        addItemProvider(InspectSearchAdapter())
        addItemProvider(BunkSearchAdapter())
        addItemProvider(DelBunkSearchAdapter())
        addItemProvider(GatherSearchAdapter())
        addItemProvider(BasicsSearchAdapter())                    //基础报告
        addItemProvider(ShopSearchAdapter())
        addItemProvider(DelShopSearchAdapter())
        addItemProvider(RivalSynergySearchAdapter())
        addItemProvider(CustomerSearchAdapter())
        addItemProvider(ClueSearchAdapter())                      // 线索
        addItemProvider(CustomerBunkSearchAdapter())
        addItemProvider(ContractSearchAdapter())
        addItemProvider(FlowSearchAdapter())
        addItemProvider(DemandSearchAdapter())
    }

    /**
     * The row type comes straight from the entity at that position, so each entity must carry an
     * itemType matching a registered provider.
     */
    override fun getItemType(data: List<BusinessSearchMultiEntity<BaseBusinessSearchData>>, position: Int): Int {
        return data[position].itemType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPageType(pageType: Int, listData: MutableList<AppMenuPermissionsDataItem>) {
        // Each call builds and registers a new provider from the given page type and permission
        // items.
        addItemProvider(CustomerReportSearchAdapter(pageType, listData))            //客户报告
    }


}
