/*
 * A multi-type adapter whose rows are bound by one of six registered providers, chosen by each
 * entity's itemType. The input and interval providers share the caller's single mInputViewList
 * instance. No callback interface is passed to any provider here.
 */
package com.rendazo.android.saas.assess.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.provider.CitySinglePageItemProvider
import com.rendazo.android.saas.assess.ui.provider.EmptyItemProvider
import com.rendazo.android.saas.assess.ui.provider.InputItemProvider
import com.rendazo.android.saas.assess.ui.provider.IntervalItemProvider
import com.rendazo.android.saas.assess.ui.provider.PageItemProvider
import com.rendazo.android.saas.assess.ui.provider.SelectItemProvider

class BrandAnalysisModuleAdapter(
    mInputViewList: ArrayList<View>,
) : BaseProviderMultiAdapter<ProviderMultiEntity>() {

    /**
     * Providers are registered once, at construction. An entity whose itemType none of these six
     * declares has no provider to bind it.
     */
    init {
        addItemProvider(SelectItemProvider())
        addItemProvider(PageItemProvider())
        addItemProvider(InputItemProvider(mInputViewList))
        addItemProvider(IntervalItemProvider(mInputViewList))
        addItemProvider(CitySinglePageItemProvider())
        addItemProvider(EmptyItemProvider())
    }


    /**
     * Uses the same lookup as the other provider adapters: the entity's stored itemType picks the
     * provider for that row.
     */
    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }

}
