/*
 * Binds one attachment row in a multi-type list. It shows the name, creation time and upload
 * percentage, picks an icon from the file type, and switches between the progress and failure
 * panels by upload status. The base multi-provider adapter inflates the row from layoutId and
 * calls convert on each bind. itemViewType ties this provider to rows whose type is 2. A bind
 * rewrites only the views its branches touch, so anything a branch skips keeps what the recycled
 * view last showed.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_dwg_icon
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_excel_icon
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_pdf_icon
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_ppt_icon
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_video_icon
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_word_icon
import com.rendazo.android.saas.base.R.drawable.lib_base_attach_zip_icon
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.data.ContractUpLoadFileStatus

class SelectFileItemProvider : BaseItemProvider<AttachmentsUpLoadData>() {

    override val layoutId: Int get() {
        return R.layout.collect_rv_layout_attach_file_item
    }

    override fun convert(helper: BaseViewHolder, item: AttachmentsUpLoadData) {
        helper.setText(R.id.file_name_tv, item.fileName)
        helper.setText(R.id.file_time_tv, item.fileCreateTime)
        // The percentage goes into the view with the size id; a progress of 40, for example, gives
        // the text 40%.
        helper.setText(R.id.file_size_tv, "${item.fileProgress}%")

        val fileType = item.fileType
        // Image files show the picture at filePath as their own icon, while every other recognised
        // type loads a fixed drawable. A null filePath, or a type that matches none of the
        // branches, leaves the icon view unchanged.
        if (fileType == ContractFileTypes.IMAGE_TYPE.fileType) {
            item.filePath?.let {
                ImageLoadUtils.loadImage(
                    helper.getView<ImageView>(R.id.icon_img).context,
                    it,
                    helper.getView<ImageView>(R.id.icon_img)
                )
            }
        } else if (fileType == ContractFileTypes.FILE_DOC_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_word_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        } else if (fileType == ContractFileTypes.FILE_PDF_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_pdf_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        } else if (fileType == ContractFileTypes.FILE_EXCEL_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_excel_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        } else if (fileType == ContractFileTypes.VIDEO_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_video_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        } else if (fileType == ContractFileTypes.FILE_ZIP_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_zip_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        } else if (fileType == ContractFileTypes.FILE_PPT_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_ppt_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        } else if (fileType == ContractFileTypes.FILE_DWG_TYPE.fileType) {
            ImageLoadUtils.loadImageRes(
                helper.getView<ImageView>(R.id.icon_img).context,
                lib_base_attach_dwg_icon, helper.getView<ImageView>(R.id.icon_img)
            )
        }

        // Only the three listed statuses change the panels; any other value leaves both panels as
        // the previous bind set them.
        when (item.uoLoadStatus) {
            ContractUpLoadFileStatus.UPLOADING.status -> {
                // setVisible keeps the progress panel in the layout, while setGone removes the
                // failure panel so that it takes no space.
                helper.setVisible(R.id.progress_layout, true)
                helper.setGone(R.id.upload_fail_layout, true)
                // The !! requires fileProgress to be set whenever the status is UPLOADING; a null
                // here throws during binding.
                helper.getView<ProgressBar>(R.id.progress_bar).progress =
                    item.fileProgress!!.toInt()
            }
            ContractUpLoadFileStatus.UPLOAD_FAIL.status -> {
                helper.setVisible(R.id.upload_fail_layout, true)
                helper.setGone(R.id.progress_layout, true)
            }
            ContractUpLoadFileStatus.UPLOAD_SUCCESS.status -> {
                helper.setGone(R.id.progress_layout, true)
                helper.setGone(R.id.upload_fail_layout, true)
            }
        }
    }

    /**
     * The adapter hands an item to this provider only when that item's type resolves to 2, so this
     * value must match the type the adapter reports for attachment items.
     */
    override val itemViewType: Int get() {
        return 2
    }

}
