/*
 * Binds a multiple-choice question row in a multi-type list from its ProviderMultiEntity,
 * registered under the MULTIPLE_TYPE view type with its own layout.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity

class MultipleItemProvider : BaseItemProvider<ProviderMultiEntity>() {

    override val itemViewType: Int
            get() = AssessModuleViewType.MULTIPLE_TYPE.value

    override val layoutId: Int
            get() = R.layout.assess_item_multiple_provider_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        // When itemData is null the required marker is not touched, so a recycled view keeps its
        // earlier visibility.
        item.itemData?.let {
            helper.setVisible(R.id.required_tv, it.require)
        }
        helper.setText(R.id.tv_title, item.itemData?.title)
        val hintTv = helper.getView<TextView>(R.id.tv_hint)
        // Only the placeholder hint is set here, so any text already in the view stays as it was.
        hintTv.hint = item.itemData?.hint
    }
}
