package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles images picked in the picture selector: drops adapter items, then adds and compresses
 * newly picked media.
 */
internal class ChooseMediaResultListener(
    private val activity: ApproveTextImageActivity
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Pruning runs first so the duplicate check below sees the updated list.
        activity.approveAdapter.data.removeIf { result.filterResult(it) }
        // Media already in the adapter (same localMedia) is skipped, so repeated picks aren't
        // added twice.
        result?.forEach { media ->
            if (activity.approveAdapter.data.none { item -> item.itemData?.localMedia == media }) {

                LogUtils.d("LocalMedia --- ${media.realPath} \n ${media.mimeType}")
                var compressFileAddress = media.realPath
                var mediaFileType: Int? = null

                // Each media gets its own coroutine, so completions may arrive in any order.
                activity.lifecycleScope.launch {
                    // Compression runs off the main thread.
                    withContext(activity.lifecycleScope.coroutineContext + Dispatchers.IO) {
                        compressFileAddress = compressMedia(
                            media,
                            compressFileAddress,
                            mediaFileType,
                            activity
                        )
                    }

                    LogUtils.d("图片 ------ 压缩之后 --------- $compressFileAddress ---- FileSize ----- ${FileSizeUtil.getFileOrFilesSize(compressFileAddress, 3)}")

                    // Adapter changes happen back on the main thread.
                    withContext(Dispatchers.Main) {
                        updateMediaFileType(
                            mediaFileType,
                            compressFileAddress,
                            media,
                            activity
                        )
                    }
                }
            }
        }
    }

    override fun onCancel() {

    }
}
