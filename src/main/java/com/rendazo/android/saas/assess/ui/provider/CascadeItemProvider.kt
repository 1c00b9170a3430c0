/*
 * Declares another item provider for ProviderMultiEntity rows, built on the same BaseItemProvider
 * base as the other providers in this package.
 */
package com.rendazo.android.saas.assess.ui.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.data.ProviderMultiEntity

class CascadeItemProvider : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int get() {
        TODO("Not yet implemented")
    }

    override val layoutId: Int get() {
        TODO("Not yet implemented")
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        TODO("Not yet implemented")
    }

}
