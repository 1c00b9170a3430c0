/*
 * Supplies the add-file cell of a multi-type contract file list by inflating a fixed layout under
 * view type 1, with no per-item binding.
 */
package com.rendazo.android.saas.business.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ContractFileMultiItemData

class AddFileItemProvider : BaseItemProvider<ContractFileMultiItemData>() {
    override val layoutId: Int = R.layout.business_layout_contract_add_item

    override fun convert(helper: BaseViewHolder, item: ContractFileMultiItemData) {
    }

    /**
     * This must equal the item type the owning multi-item adapter reports for add-file entries, or
     * the adapter never selects this provider.
     */
    override val itemViewType: Int = 1

}
