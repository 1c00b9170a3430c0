/*
 * Binds media upload rows in a multi-type approve list, registered under TYPE_MEDIA_FILE's view
 * type. Each bind loads the local file as a rounded thumbnail, then sets the uploading panel, the
 * failure panel and the play icon from the item's upload status and media type. The status decides
 * which panel shows, while the media type only decides whether the play icon appears, which it
 * does for videos and watermarked videos.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.views.ProgressView
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import me.rosuh.filepicker.utils.getDp

class MediaItemProvider(
    mContext: Context,
) : BaseItemProvider<ApproveEntity>() {

    override val itemViewType: Int get() = UploadFileType.TYPE_MEDIA_FILE.value

    override val layoutId: Int get() = R.layout.lib_base_item_video_approve_layout

    override fun convert(helper: BaseViewHolder, item: ApproveEntity) {
        val videoImg = helper.getView<ImageView>(com.rendazo.android.saas.common.R.id.iv_image)

        // Loads from the local file path rather than a remote address, with corner radius 4
        // converted by getDp and a list placeholder drawable.
        ImageLoadUtils.loadImage(
            scope = videoImg.context,
            url = item.itemData?.fileLocalUrl,
            placeholder = com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
            roundSize = 4.getDp(),
            imageView = videoImg
        )
        // A status matching none of these branches leaves the three overlay views untouched; only
        // the thumbnail changes.
        when (item.itemData?.upLoadStatus) {
            CollUpLoadFileStatus.NOT_UPLOAD.status -> {
                // views stay as they are until the upload starts
            }
            CollUpLoadFileStatus.UPLOADING.status -> {
                helper.setGone(com.rendazo.android.saas.common.R.id.cl_uploading, false)
                helper.setGone(com.rendazo.android.saas.common.R.id.cl_upload_fail, true)
                val progressBar = helper.getView<ProgressView>(com.rendazo.android.saas.common.R.id.progress_bar)
                // Missing progress falls back to 0, so the bar starts empty.
                progressBar.progress = item.itemData?.upLoadProgress?.toFloat() ?: 0f

                // Media types other than the four listed leave the play icon's visibility as it
                // was.
                when(item.itemData?.mediaFileType){
                    UploadMediaFileType.TYPE_IMAGE.value , UploadMediaFileType.TYPE_WATER_IMAGE.value ->{
                        helper.setGone(R.id.iv_play, true)
                    }
                    UploadMediaFileType.TYPE_VIDEO.value , UploadMediaFileType.TYPE_WATER_VIDEO.value ->{
                        helper.setGone(R.id.iv_play, false)
                    }
                }

            }
            CollUpLoadFileStatus.UPLOAD_FAIL.status -> {
                // A failed row hides the play icon for every media type and swaps the uploading
                // panel for the failure panel.
                helper.setGone(R.id.iv_play, true)
                helper.setGone(com.rendazo.android.saas.common.R.id.cl_uploading, true)
                helper.setGone(com.rendazo.android.saas.common.R.id.cl_upload_fail, false)
            }
            CollUpLoadFileStatus.UPLOAD_SUCCESS.status -> {
                // On success both panels are hidden, leaving the thumbnail and, for videos, the
                // play icon.
                helper.setGone(com.rendazo.android.saas.common.R.id.cl_uploading, true)
                helper.setGone(com.rendazo.android.saas.common.R.id.cl_upload_fail, true)
                when(item.itemData?.mediaFileType){
                    UploadMediaFileType.TYPE_IMAGE.value , UploadMediaFileType.TYPE_WATER_IMAGE.value ->{
                        helper.setGone(R.id.iv_play, true)
                    }
                    UploadMediaFileType.TYPE_VIDEO.value , UploadMediaFileType.TYPE_WATER_VIDEO.value ->{
                        helper.setGone(R.id.iv_play, false)
                    }
                }
            }
        }
    }
}
