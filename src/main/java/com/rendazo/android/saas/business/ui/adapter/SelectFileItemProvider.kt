/*
 * Renders one contract-file row in a multi-type list: name, creation time, upload percentage, a
 * type icon and an upload-state area. Image files use their own path as the thumbnail, and each
 * document, video, zip and drawing type uses a fixed drawable from the base module. The upload
 * status then decides whether the progress layout, the failure layout or neither is shown.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus

class SelectFileItemProvider : BaseItemProvider<ContractFileMultiItemData>() {
    /**
     * The multi-item adapter routes items whose view type is 2 to this provider, so this value
     * must match the type those items report.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.business_layout_contract_file_item

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, data: ContractFileMultiItemData) {
        helper.setText(R.id.file_name_tv,data.fileName)
        helper.setText(R.id.file_time_tv,data.fileCreateTime)
        // This field shows the upload percentage, not a byte size; a progress of 40 is shown as
        // "40%".
        helper.setText(R.id.file_size_tv,"${data.fileProgress}%")
        // A file type that matches no branch sets no icon, leaving whatever image the recycled
        // view already holds.
        when(data.fileType){
            ContractFileTypes.IMAGE_TYPE.fileType->{
                // With a null path no image request is made for the thumbnail.
                data.filePath?.let {
                    val imageView = helper.getView<ImageView>(R.id.icon_img)
                    ImageLoadUtils.loadImage(imageView.context, url =it, imageView = imageView)
                }
            }
            ContractFileTypes.FILE_DOC_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_word_icon, imageView)
            }
            ContractFileTypes.FILE_PDF_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_pdf_icon, imageView)
            }
            ContractFileTypes.FILE_EXCEL_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_excel_icon, imageView)
            }
            ContractFileTypes.VIDEO_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_video_icon, imageView)
            }
            ContractFileTypes.FILE_ZIP_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_zip_icon, imageView)
            }
            ContractFileTypes.FILE_PPT_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_ppt_icon, imageView)
            }
            ContractFileTypes.FILE_DWG_TYPE.fileType->{
                val imageView = helper.getView<ImageView>(R.id.icon_img)
                ImageLoadUtils.loadImageRes(imageView.context, com.rendazo.android.saas.base.R.drawable.lib_base_attach_dwg_icon, imageView)
            }
        }
        // Each status shows at most one of the two layouts and hides the other; a status matching
        // no branch changes neither.
        when(data.uoLoadStatus){
            ContractUpLoadFileStatus.UPLOADING.status->{
                helper.setVisible(R.id.progress_layout,true)
                helper.setGone(R.id.upload_fail_layout,true)
                // The progress is force-unwrapped, so an uploading item must carry a non-null
                // fileProgress or binding throws NullPointerException.
                helper.getView<ProgressBar>(R.id.progress_bar).progress = data.fileProgress!!
            }
            ContractUpLoadFileStatus.UPLOAD_FAIL.status->{
                helper.setVisible(R.id.upload_fail_layout,true)
                helper.setGone(R.id.progress_layout,true)

            }
            // On success both the progress and failure layouts are removed, leaving only the file
            // details.
            ContractUpLoadFileStatus.UPLOAD_SUCCESS.status->{
                helper.setGone(R.id.progress_layout,true)
                helper.setGone(R.id.upload_fail_layout,true)
            }
        }
    }

}
