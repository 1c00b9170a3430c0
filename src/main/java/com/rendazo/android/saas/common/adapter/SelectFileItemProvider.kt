/*
 * Binds one attachment row in a multi-type approval list. The row's ApproveListItemData supplies
 * the name, the creation time and the upload progress for the text views. The file type picks the
 * icon: images load the local file itself, and each document kind gets a fixed drawable. The
 * upload status then decides which of the progress and failure layouts is shown. The provider
 * holds no state of its own; everything drawn comes from the item at bind time.
 */
package com.rendazo.android.saas.common.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType

class SelectFileItemProvider : BaseItemProvider<ApproveEntity>() {

    /**
     * The adapter sends entities whose item type equals the attach-file upload type to this
     * provider, so that value has to differ from the types of the adapter's other providers.
     */
    override val itemViewType: Int
        get() = UploadFileType.TYPE_ATTACH_FILE.value

    override val layoutId: Int
        get() = R.layout.ui_item_contract_file_layout

    override fun convert(helper: BaseViewHolder, item: ApproveEntity) {
        // The cast assumes every entity of this view type carries ApproveListItemData; any other
        // payload throws ClassCastException here.
        with(item.itemData as ApproveListItemData) {
            helper.setText(R.id.file_name_tv, fileName)
            helper.setText(R.id.file_time_tv, fileCreateTime)
            // The size view shows the upload progress as a percentage; for example, a progress of
            // 40 is rendered as 40%.
            helper.setText(R.id.file_size_tv, "$upLoadProgress%")
            // Types that match no branch, and images without a local path, do not touch the icon
            // view.
            when (fileType) {
                // Image files show a thumbnail loaded from the local file, and nothing is loaded
                // when fileLocalUrl is null.
                ContractFileTypes.IMAGE_TYPE.fileType -> {
                    //图片文件
                    fileLocalUrl?.let { path ->
                        helper.getView<ImageView>(R.id.icon_img).let {
                            ImageLoadUtils.loadImage(
                                it.context, path, it
                            )
                        }
                    }
                }
                // Each document kind from here down maps to one bundled drawable in the base
                // module's resources, loaded through the same image utility.
                ContractFileTypes.FILE_DOC_TYPE.fileType -> {
                    //doc文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_word_icon,
                            it
                        )
                    }
                }
                ContractFileTypes.FILE_PDF_TYPE.fileType -> {
                    //pdf文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_pdf_icon,
                            it
                        )
                    }
                }
                ContractFileTypes.FILE_EXCEL_TYPE.fileType -> {
                    //excel文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_excel_icon,
                            it
                        )
                    }
                }
                ContractFileTypes.VIDEO_TYPE.fileType -> {
                    //视频文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_video_icon,
                            it
                        )
                    }
                }
                ContractFileTypes.FILE_ZIP_TYPE.fileType -> {
                    //zip文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_zip_icon,
                            it
                        )
                    }
                }
                ContractFileTypes.FILE_PPT_TYPE.fileType -> {
                    //ppt文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_ppt_icon,
                            it
                        )
                    }
                }
                ContractFileTypes.FILE_DWG_TYPE.fileType -> {
                    //dwg文件
                    helper.getView<ImageView>(R.id.icon_img).let {
                        ImageLoadUtils.loadImageRes(
                            it.context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_attach_dwg_icon,
                            it
                        )
                    }
                }
                else -> {
                }
            }
            // Visibility follows the status. Uploading shows only the progress layout, failure
            // shows only the failure layout, and success shows neither. Any other status leaves
            // both layouts unchanged.
            when (upLoadStatus) {
                CollUpLoadFileStatus.UPLOADING.status -> {
                    // setVisible(true) makes the layout VISIBLE, while setGone(true) removes the
                    // other layout from the row's layout entirely.
                    helper.setVisible(R.id.progress_layout, true)
                    helper.setGone(R.id.upload_fail_layout, true)
                    // The progress has to be non-null while the status is uploading, because it is
                    // asserted with !! before it is set on the bar.
                    helper.getView<ProgressBar>(R.id.progress_bar).progress = upLoadProgress!!
                }
                CollUpLoadFileStatus.UPLOAD_FAIL.status -> {
                    helper.setVisible(R.id.upload_fail_layout, true)
                    helper.setGone(R.id.progress_layout, true)
                }
                CollUpLoadFileStatus.UPLOAD_SUCCESS.status -> {
                    // Success hides both layouts, leaving only the name, time, size text and icon
                    // in the row.
                    helper.setGone(R.id.progress_layout, true)
                    helper.setGone(R.id.upload_fail_layout, true)
                }
                else -> {}
            }
        }

    }

}
