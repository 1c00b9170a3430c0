/*
 * Supplies the layout for entities of the empty custom type; convert binds no data, so the row
 * shows only what its layout inflates.
 */
package com.rendazo.android.saas.common.ui.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType

class EmptyProvider : BaseItemProvider<ScreenModuleCustomMultiEntity>() {
    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_EMPTY.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_empty_layout
    }

    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {

    }
}
