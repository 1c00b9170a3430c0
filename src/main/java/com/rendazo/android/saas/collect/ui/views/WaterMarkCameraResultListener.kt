/*
 * Handles the result of a watermark camera screen and turns a captured picture or video into an
 * item that starts uploading. When the result is OK and carries data, a coroutine reads the file
 * path from the intent on an IO dispatcher. For pictures, it swaps in a Luban-compressed file if
 * compression produced one. On the main thread it then builds an upload record, starts the upload
 * in a separate IO coroutine, adds the record to the image adapter and refreshes the title count.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Activity.RESULT_OK
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils
import com.rendazo.android.saas.watermark.utils.PhotoType
import com.xiaojinzi.component.bean.ActivityResult

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban

/**
 * Implements the function type (ActivityResult) -> Unit, so an instance can be passed wherever a
 * result callback is expected; photoType decides which intent extra holds the path.
 */
class WaterMarkCameraResultListener(
    private val scope: LifecycleCoroutineScope,
    private val photoType:Int,
    private val collectModuleView:CollectModuleView,
    private val listener:ImageGroupAdapter.onUpLoadFileListener,
    private val imageGroupAdapter: ImageGroupAdapter,
    private val titleView: TextView,
    private val contentData:CollectModuleContentData)
    : (ActivityResult) -> Unit {
    override fun invoke(activityResult:ActivityResult)  {
                if (activityResult.resultCode == RESULT_OK) LogUtils.v("forwardForResult ---- 采集页面水印相机数据回调")
                val intent = activityResult.data
                // Both conditions must hold; a cancelled result or missing intent makes the
                // callback do nothing.
                if (activityResult.resultCode == RESULT_OK && intent != null) {
                    scope.launch {
                        val path = withContext(scope.coroutineContext + Dispatchers.IO) {
                            var path = ""
                            if (photoType == PhotoType.TYPE_TAKING_PICTURE.value) {
                                path = intent.getStringExtra(ModuleConfig.Watermark.IMAGE_URL.value).toString()
                                // runCatching turns a compression exception into null and orEmpty
                                // into an empty list, so a failed compression keeps the original
                                // path.
                                val result = runCatching { Luban.with(collectModuleView.context).load(path).get() }.getOrNull().orEmpty()
                                if (result.isNotEmpty()) {
                                    // Only one path was loaded, so only the first compressed file
                                    // is used.
                                    val file = result[0]
                                    path = file.absolutePath
                                }
                            } else if (photoType == PhotoType.TYPE_SHOOT_VIDEO.value) {
                                path = intent.getStringExtra(ModuleConfig.Video.EXTRA_URL.value).toString()
                            }
                            path
                        }
                        withContext(Dispatchers.Main) {
                            // taskID is a UUID with its hyphens removed, for example 36 characters
                            // becoming 32 hex characters.
                            val uploadFile = ImageVideoUpLoadData(
                                null,
                                path = path,
                                upLoadStatus = Constants.CollUpLoadFileStatus.UPLOADING.status,
                                listener = listener,
                                taskID = UUID.randomUUID().toString().replace("-", "")
                            )
                            // The upload runs in its own IO coroutine, so the adapter and title
                            // update below without waiting for it to finish.
                            scope.launch(Dispatchers.IO) {
                                UpLoadImageVideoUtils.onUploadFile(uploadFile)
                            }
                            imageGroupAdapter.addImage(mutableListOf(uploadFile))
                            // realCount is read after addImage, so the displayed count already
                            // includes the new item.
                            titleView.text = collectModuleView.formatTitleWithCount(
                                contentData.dataText,
                                imageGroupAdapter.realCount,
                                contentData.limit
                            )
                        }
                    }
                }

    }
}
