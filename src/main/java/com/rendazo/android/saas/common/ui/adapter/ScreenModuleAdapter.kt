/*
 * Chooses a provider for each filter entity by its itemType. The constructor registers five
 * providers, and getItemType sends any type none of them handles to TYPE_MULTI_TILE.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.ui.provider.BrandPageAdapter
import com.rendazo.android.saas.common.ui.provider.CityAreaPageAdapter
import com.rendazo.android.saas.common.ui.provider.MultiPullDownAdapter
import com.rendazo.android.saas.common.ui.provider.PersonnelAdapter
import com.rendazo.android.saas.common.ui.provider.TimeIntervalAdapter

/**
 * The filter form of the list screens' side drawer: one row per filter, drawn by the provider of
 * its child data type. sourceType goes to the personnel picker.
 */
class ScreenModuleAdapter(sourceType: Int) : BaseProviderMultiAdapter<ScreenModuleMultiEntity>() {

    init {
        addItemProvider(MultiPullDownAdapter())
        addItemProvider(CityAreaPageAdapter())
        // sourceType is used only here, passed on to PersonnelAdapter.
        addItemProvider(PersonnelAdapter(sourceType))
        addItemProvider(BrandPageAdapter())
        addItemProvider(TimeIntervalAdapter())
    }

    /**
     * Option groups without a provider of their own (pull-down and radio groups) are drawn as
     * option tiles.
     */
    override fun getItemType(data: List<ScreenModuleMultiEntity>, position: Int): Int {
        val type = data[position].itemType
        // Example: an entity whose itemType matches a registered provider keeps that type. One
        // whose itemType matches none is given TYPE_MULTI_TILE.value. The lookup runs on every
        // call against the providers registered in init.
        return if (getItemProvider(type) != null) type else ScreenModuleChildDataType.TYPE_MULTI_TILE.value
    }
}
