/*
 * Routes each configurable filter entity to a provider by itemType, with the empty row as the
 * fallback. The one focusViews list from the caller is shared by both input providers, so it
 * gathers edit views from number and text rows alike. The caller owns and reads that list.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.rendazo.android.saas.common.ui.provider.CityAreaProvider
import com.rendazo.android.saas.common.ui.provider.EmptyProvider
import com.rendazo.android.saas.common.ui.provider.InputNumberProvider
import com.rendazo.android.saas.common.ui.provider.InputTextProvider
import com.rendazo.android.saas.common.ui.provider.MultiBrandProvider
import com.rendazo.android.saas.common.ui.provider.MultiPersonnelProvider
import com.rendazo.android.saas.common.ui.provider.MultiPullDownProvider
import com.rendazo.android.saas.common.ui.provider.SelectYearRangProvider
import com.rendazo.android.saas.common.ui.provider.TimeIntervalProvider

/**
 * The configurable filter form of the list screens' side drawer: one row per filter, drawn by the
 * provider of its search type. The input rows add their edit views to focusViews, so the screen
 * keeps the keyboard open while they are touched; sourceType goes to the personnel picker.
 */
class ScreenModuleCustomAdapter(sourceType: Int, focusViews: MutableList<View>) :
    BaseProviderMultiAdapter<ScreenModuleCustomMultiEntity>() {

    /**
     * Nine providers are registered up front. The type each one answers to is declared inside the
     * provider, not here.
     */
    init {
        addItemProvider(EmptyProvider())
        addItemProvider(MultiBrandProvider())
        addItemProvider(TimeIntervalProvider())
        addItemProvider(SelectYearRangProvider())
        addItemProvider(MultiPersonnelProvider(sourceType))
        // InputNumberProvider and InputTextProvider receive the same list instance, so additions
        // from either appear in the caller's list.
        addItemProvider(InputNumberProvider(focusViews))
        addItemProvider(InputTextProvider(focusViews))
        addItemProvider(MultiPullDownProvider())
        addItemProvider(CityAreaProvider())
    }

    /**
     * Search types without a provider are drawn as an empty row.
     */
    override fun getItemType(data: List<ScreenModuleCustomMultiEntity>, position: Int): Int {
        val type = data[position].itemType
        // Example: an entity with a search type that no provider claims gets TYPE_EMPTY.value
        // instead. The lookup runs on every call against the providers registered in init, so a
        // provider added there is picked up with no change to this method.
        return if (getItemProvider(type) != null) type else ScreenModuleCustomType.TYPE_EMPTY.value
    }
}
