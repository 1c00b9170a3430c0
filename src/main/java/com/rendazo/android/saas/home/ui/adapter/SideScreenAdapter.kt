/*
 * Turns each Param into a ProviderMultiEntity and shows them in one list, where each entity's
 * itemType picks which of four registered providers draws its row.
 */
package com.rendazo.android.saas.home.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.home.data.Param
import com.rendazo.android.saas.home.data.ProviderMultiEntity
import com.rendazo.android.saas.home.ui.provider.BrandSelectProvider
import com.rendazo.android.saas.home.ui.provider.CascadedTwoProvider
import com.rendazo.android.saas.home.ui.provider.DoubleInputProvider
import com.rendazo.android.saas.home.ui.provider.MultipleOneProvider

class SideScreenAdapter : BaseProviderMultiAdapter<ProviderMultiEntity>() {

    init {
        addItemProvider(MultipleOneProvider())
        addItemProvider(DoubleInputProvider())
        addItemProvider(BrandSelectProvider())
        addItemProvider(CascadedTwoProvider())
    }

    /**
     * The type comes straight from the entity, so it must match a type that one of the registered
     * providers handles.
     */
    override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
        return (data[position] as ProviderMultiEntity).itemType

    }

    /**
     * Keeps the input order and appends after existing rows; an empty list adds nothing.
     */
    fun addAllData(itemLists: List<Param>) {
        val entityList = ArrayList<ProviderMultiEntity>()
        itemLists.forEach { param ->
            entityList.add(ProviderMultiEntity(param))
        }
        this.addData(entityList)
        notifyDataSetChanged()
    }
}
