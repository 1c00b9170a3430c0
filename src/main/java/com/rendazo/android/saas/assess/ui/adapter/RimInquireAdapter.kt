/*
 * A multi-type adapter registering fourteen providers, the widest set among these adapters, each
 * selected per row by the entity's itemType. screenWidth goes only to the two tile providers.
 * inter goes to the tile, location, slider and bunk page providers. The caller's single
 * mInputViewList instance is shared by the input, interval, price interval and weight providers,
 * so their list contents live in one place owned by the caller.
 */
package com.rendazo.android.saas.assess.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.assess.ui.provider.SelectItemProvider
import com.rendazo.android.saas.assess.ui.provider.MultipleItemProvider
import com.rendazo.android.saas.assess.ui.provider.BunkPageItemProvider
import com.rendazo.android.saas.assess.ui.provider.PriceIntervalItemProvider
import com.rendazo.android.saas.assess.ui.provider.WeightItemProvider
import com.rendazo.android.saas.assess.ui.provider.BrandItemProvider
import com.rendazo.android.saas.assess.ui.provider.EmptyItemProvider
import com.rendazo.android.saas.assess.ui.provider.InputItemProvider
import com.rendazo.android.saas.assess.ui.provider.IntervalItemProvider
import com.rendazo.android.saas.assess.ui.provider.LocationItemProvider
import com.rendazo.android.saas.assess.ui.provider.MultipleTileItemProvider
import com.rendazo.android.saas.assess.ui.provider.PageItemProvider
import com.rendazo.android.saas.assess.ui.provider.RadioTileItemProvider
import com.rendazo.android.saas.assess.ui.provider.SliderItemProvider

class RimInquireAdapter(screenWidth: Int, inter: OnAssessAdapterDataInter, mInputViewList: ArrayList<View>) : BaseProviderMultiAdapter<ProviderMultiEntity>() {

    /**
     * All fourteen providers are registered in the constructor, before any data is bound. Rows
     * whose itemType matches none of them have no provider to bind them.
     */
    init {
        addItemProvider(MultipleTileItemProvider(screenWidth,inter))
        addItemProvider(RadioTileItemProvider(screenWidth,inter))
        addItemProvider(LocationItemProvider(inter))
        addItemProvider(SliderItemProvider(inter))
        addItemProvider(PageItemProvider())
        addItemProvider(InputItemProvider(mInputViewList))
        addItemProvider(IntervalItemProvider(mInputViewList))
        addItemProvider(EmptyItemProvider())
        addItemProvider(SelectItemProvider())
        addItemProvider(MultipleItemProvider())
        addItemProvider(BunkPageItemProvider(inter))
        addItemProvider(PriceIntervalItemProvider(mInputViewList))
        addItemProvider(WeightItemProvider(mInputViewList))
        addItemProvider(BrandItemProvider())
    }

    /**
     * A row's itemType alone decides its provider, so entries of the same type always bind through
     * the same provider.
     */
    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }
}
