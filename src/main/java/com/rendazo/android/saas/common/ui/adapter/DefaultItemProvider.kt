/*
 * Supplies the default row type for a multi-type approve list: it registers a layout under
 * TYPE_DEFAULT's view type and binds nothing, so the row shows only its static layout.
 */
package com.rendazo.android.saas.common.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.UploadFileType

class DefaultItemProvider : BaseItemProvider<ApproveEntity>() {
    override val itemViewType: Int get() = UploadFileType.TYPE_DEFAULT.value

    override val layoutId: Int get() = R.layout.ui_item_default_approve_layout

    override fun convert(helper: BaseViewHolder, item: ApproveEntity) {

    }
}
