/*
 * Registers an item provider for ScreenModuleMultiEntity rows of the city-area child type, keyed
 * by that type's value, whose convert binds nothing to the view holder.
 */
package com.rendazo.android.saas.common.ui.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity

class InputIntervalAdapter : BaseItemProvider<ScreenModuleMultiEntity>() {
    override val itemViewType: Int get() {
        return ScreenModuleChildDataType.TYPE_CITY_AREA.value
    }

    override val layoutId: Int get() {
        TODO("Not yet implemented")
    }

    override fun convert(helper: BaseViewHolder, item: ScreenModuleMultiEntity) {

    }

}
