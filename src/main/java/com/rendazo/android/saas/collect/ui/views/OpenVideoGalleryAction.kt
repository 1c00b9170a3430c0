/*
 * Opens the video picker after a granted permission, adds each newly chosen video to the group as
 * an uploading item, and starts its upload in the background. The picker starts with the adapter's
 * current items already selected, is limited to its limitCount, and is bounded by the configured
 * video duration and a size cap. Existing paths are gathered first so repeats are skipped. Each
 * new item gets a fresh task id and the shared listener and is uploaded concurrently in the
 * lifecycle scope. New items are added to the adapter at once, after which the title count is
 * recomputed.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.PictureSelectorGlideEngine
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OpenVideoGalleryAction (
    private val adapter: ImageGroupAdapter,
    private val titleView: TextView,
    private val view: CollectModuleView,
    private val data: CollectModuleContentData,
    private val listener: ImageGroupAdapter.onUpLoadFileListener,
    private val scope: LifecycleCoroutineScope
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(SelectMimeType.ofVideo())
                .isDisplayCamera(true)
                .isCameraForegroundService(true)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setMaxSelectNum(adapter.limitCount)
                .setMaxVideoSelectNum(adapter.limitCount)
                .setRecordVideoMaxSecond(ConfigManager.videoDuration)
                .setFilterVideoMaxSecond(ConfigManager.videoDuration + 1)
                .setFilterMaxFileSize(
                    (200 * 1024 * 1024).toLong()
                )
                .setSelectedData(adapter.realData)
                .setSelectorUIStyle(PictureSelectorStyle())
                .isGif(true)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null) {
                            BaseLog.e("result=" + GsonUtils.toJson(result))
                            // Holds the keys of items already in the group: path for entries
                            // marked "NetImage", realPath otherwise. Null keys are not stored.
                            val imageList: MutableList<String?> =
                                ArrayList<String?>()
                            for (resultAllItem: LocalMedia? in adapter.realData) {
                                val itemPath: String? = if ((resultAllItem!!.realPath == "NetImage")
                                ) resultAllItem.path
                                else resultAllItem.realPath
                                if (itemPath != null) {
                                    imageList.add(itemPath)
                                }
                            }
                            val itemList: MutableList<ImageVideoUpLoadData> = ArrayList()
                            for (index in result) {
                                val finalIndex: String? = if ((index!!.realPath == "NetImage")
                                ) index.path else index.realPath
                                // A picked video whose key is already in the group is skipped, so
                                // reselecting it does not start a second upload.
                                if (!imageList.contains(finalIndex)) {
                                    // Each new item starts in UPLOADING status with a 32-character
                                    // hex task id, made from a random UUID with its four dashes
                                    // removed.
                                    val itemData = ImageVideoUpLoadData(
                                        index,
                                        finalIndex,
                                        upLoadStatus = Constants.CollUpLoadFileStatus.UPLOADING.status,
                                        taskID = UUID.randomUUID().toString().replace("-", ""),
                                        listener = listener
                                    )
                                     itemList.add(itemData)
                                    // Uploads are launched and not awaited, so several run in
                                    // parallel on IO while the adapter already shows the items
                                    // below.
                                    scope.launch(Dispatchers.IO) {
                                        UpLoadImageVideoUtils.onUploadFile(itemData)
                                    }
                                }
                            }

                            // The adapter and title change only when at least one new video was
                            // picked. Reselecting existing ones alone leaves both as they were.
                            if (itemList.isNullOrEmpty().not()) {
                                adapter.addImage(itemList)
                                // The count comes from adapter.getRealCount after the add, so it
                                // includes the videos just queued.
                                titleView.text = view.formatTitleWithCount(data.dataText, adapter.getRealCount(), data.limit)
                            }
                        }
                    }

                    // Cancelling the picker leaves the group and the title unchanged.
                    override fun onCancel() {
                    }
                })

        }
    }
}
