/*
 * Shows an uploaded contract file row with its name and creation time, and picks the icon by
 * fileType. Image files load their own URL as the thumbnail, while doc and pdf files both use the
 * same bundled pdf icon.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CollectShopSignResp

class ContractAdapter : BaseQuickAdapter<CollectShopSignResp, BaseViewHolder>(R.layout.business_layout_contract_item) {
    override fun convert(holder: BaseViewHolder, item: CollectShopSignResp) {

        holder.setText(R.id.file_name_tv, item.fileName)

        holder.setText(R.id.file_time_tv, item.gmtCreate)

        // The comparisons use the fileType values from ContractFileTypes. A type not matched by
        // either branch falls through without touching the icon.
        if (item.fileType == ContractFileTypes.IMAGE_TYPE.fileType) {
            // A null URL still goes through Glide, which cancels the recycled row's pending load
            // and clears the icon.
            val iconImg = holder.getView<ImageView>(R.id.icon_img)
            ImageLoadUtils.loadImage(iconImg.context, item.fileUrl, iconImg)
        } else if (item.fileType == ContractFileTypes.FILE_DOC_TYPE.fileType
            || item.fileType == ContractFileTypes.FILE_PDF_TYPE.fileType
        ) {
            val iconImg = holder.getView<ImageView>(R.id.icon_img)
            // loadImageRes takes a drawable resource id rather than a URL.
            ImageLoadUtils.loadImageRes(
                iconImg.context,
                R.drawable.business_list_icon_pdf,
                iconImg
            )
        }
    }
}
