/*
 * Supplies the row for ApproveEntity items of type TYPE_DEFAULT: a fixed layout with nothing bound
 * per item, which AttachFileAdapter registers for the placeholder entry it keeps at the end of its
 * list.
 */
package com.rendazo.android.saas.common.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.UploadFileType

class AddFileItemProvider : BaseItemProvider<ApproveEntity>(){
    override val itemViewType: Int
        get() = UploadFileType.TYPE_DEFAULT.value

    override val layoutId: Int
        get() = R.layout.ui_item_default_approve_layout

    override fun convert(helper: BaseViewHolder, item: ApproveEntity) {
    }
}
