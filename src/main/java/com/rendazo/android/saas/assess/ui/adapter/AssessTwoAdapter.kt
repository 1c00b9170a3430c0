/*
 * A multi-type list adapter that binds each ProviderMultiEntity through the provider registered
 * for that entity's itemType. The providers built with inter all receive the same callback object.
 * InputItemProvider, PriceIntervalItemProvider and WeightItemProvider each receive the same
 * mInputViewList instance, which is owned by the caller.
 */
package com.rendazo.android.saas.assess.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.assess.ui.provider.BrandItemProvider
import com.rendazo.android.saas.assess.ui.provider.BunkPageItemProvider
import com.rendazo.android.saas.assess.ui.provider.EmptyItemProvider
import com.rendazo.android.saas.assess.ui.provider.InputItemProvider
import com.rendazo.android.saas.assess.ui.provider.LocationItemProvider
import com.rendazo.android.saas.assess.ui.provider.MultipleItemProvider
import com.rendazo.android.saas.assess.ui.provider.PageItemProvider
import com.rendazo.android.saas.assess.ui.provider.PriceIntervalItemProvider
import com.rendazo.android.saas.assess.ui.provider.SelectItemProvider
import com.rendazo.android.saas.assess.ui.provider.SliderItemProvider
import com.rendazo.android.saas.assess.ui.provider.WeightItemProvider

class AssessTwoAdapter(
    inter: OnAssessAdapterDataInter,
    mInputViewList: ArrayList<View>
) : BaseProviderMultiAdapter<ProviderMultiEntity>() {

    /**
     * Registration happens once, at construction. The base adapter matches each provider to rows
     * by the item type that provider declares, so an entity whose itemType no provider declares
     * has nothing to bind it.
     */
    init {
        addItemProvider(LocationItemProvider(inter))
        addItemProvider(SliderItemProvider(inter))
        addItemProvider(BunkPageItemProvider(inter))
        addItemProvider(InputItemProvider(mInputViewList))
        addItemProvider(MultipleItemProvider())
        addItemProvider(PageItemProvider())
        addItemProvider(PriceIntervalItemProvider(mInputViewList))
        addItemProvider(SelectItemProvider());
        addItemProvider(WeightItemProvider(mInputViewList))
        addItemProvider(BrandItemProvider())
        addItemProvider(EmptyItemProvider())

    }


    /**
     * Returns the entity's own itemType. The base adapter uses this value to look up the provider
     * for that position.
     */
    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }

}
