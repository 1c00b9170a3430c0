/*
 * Supplies a placeholder row for the EMPTY_TYPE view type: it inflates its layout and binds
 * nothing, so the row shows only what that layout defines.
 */
package com.rendazo.android.saas.assess.ui.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity

class EmptyItemProvider : BaseItemProvider<ProviderMultiEntity>(){
    override val itemViewType get() = AssessModuleViewType.EMPTY_TYPE.value

    override val layoutId get() = R.layout.assess_item_empty_provider_layout

    override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
    }
}
