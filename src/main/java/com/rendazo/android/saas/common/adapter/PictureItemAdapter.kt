/*
 * Provides image rows for a multi-type adapter, registered under ContractFileTypes.IMAGE_TYPE.
 * Each bind hands the item's url to the row's ImagePreviewView, which sets up the preview.
 */
package com.rendazo.android.saas.common.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.VideoPictureValueData
import com.rendazo.android.saas.imagepreview.ImagePreviewView

class PictureItemAdapter : BaseItemProvider<VideoPictureValueData>() {

    override val itemViewType: Int
        get() = ContractFileTypes.IMAGE_TYPE.fileType

    override val layoutId: Int
        get() = R.layout.ui_item_picture_preview_layout

    override fun convert(helper: BaseViewHolder, item: VideoPictureValueData) {
        helper.getView<ImagePreviewView>(R.id.view_image).apply {
            initPhotoView(item.url)
        }
    }
}
