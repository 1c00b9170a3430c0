/*
 * Receives the picker's selection and, for each picked item, compresses it off the main thread,
 * builds an uploading list item with a fresh task ID, starts its upload and adds it to the
 * activity's adapter. Each item gets its own coroutine in the activity's lifecycle scope, so items
 * are handled independently and may reach the list in a different order from the one they were
 * picked in. If compression fails, the original file path is used instead.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.CollUpLoadFileStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

/**
 * @Description: 图片选择结果回调，压缩后加入列表并开始上传
 *
 */
class MediaResultCallback(private val activity: ApproveTextImageActivity) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result does nothing.
        result?.forEach {
            LogUtils.d("LocalMedia --- ${it.realPath} \n ${it.mimeType}")
            // Starts as the original path, so a failed or empty compression still uploads the
            // source file.
            var compressFileAddress: String = it.realPath
            // 开启协程
            activity.lifecycleScope
                .launch {
                    // The blocking compression is moved to the IO dispatcher.
                    withContext(activity.lifecycleScope.coroutineContext + Dispatchers.IO) {

                        //压缩
                        val compressFiles = runCatching {
                            Luban.with(activity)
                                .load(it.realPath)
                                .get()
                        }.getOrNull().orEmpty()
                        if (compressFiles.isNotEmpty()) {
                            compressFileAddress =
                                compressFiles[0].absolutePath
                        }
                    }
                    // Building the item, starting the upload and updating the adapter happen back
                    // on the main thread, after compression has set the final path.
                    withContext(Dispatchers.Main) {

                        // 刷新列表  调用接口
                        val itemData =
                            ApproveListItemData(
                                fileType = UploadFileType.TYPE_MEDIA_FILE.value,
                                itemType = UploadFileType.TYPE_MEDIA_FILE.value,
                                mediaFileType = UploadMediaFileType.TYPE_IMAGE.value,
                                fileLocalUrl = compressFileAddress,
                                fileServerUrl = null,
                                upLoadStatus = CollUpLoadFileStatus.UPLOADING.status,
                                upLoadProgress = 0,
                                localMedia = it,
                                taskID = UUID.randomUUID().toString()
                                    .replace("-", ""),
                                listener = activity
                            )
                        // The upload is started before the entry is added to the adapter, and both
                        // use the same itemData instance.
                        activity.startUpLoadFiles(
                            itemData
                        )
                        activity.getApproveAdapter()
                            .addMultiData(
                                ApproveEntity(
                                    itemData
                                )
                            )
                    }
                }
        }
    }

    /**
     * Cancelling the picker leaves the list unchanged.
     */
    override fun onCancel() {
    }
}
