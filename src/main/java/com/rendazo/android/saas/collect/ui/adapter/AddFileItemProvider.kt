/*
 * Draws the add-attachment tile for grid entries of item type 1; convert binds nothing because the
 * tile carries no per-item data.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData

class AddFileItemProvider : BaseItemProvider<AttachmentsUpLoadData>() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.collect_rv_layout_attach_add_item
    }

    override fun convert(helper: BaseViewHolder, item: AttachmentsUpLoadData) {

    }
}
