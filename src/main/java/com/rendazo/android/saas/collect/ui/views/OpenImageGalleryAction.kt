/*
 * Opens the image picker once a permission result grants access, then uploads only the newly
 * picked images and refreshes the group title. The picker starts with the adapter's current items
 * already selected and is capped at its limitCount. On a result, the paths of the existing items
 * are collected first. A coroutine in the lifecycle scope then walks the selection and calls
 * uploadImage for each path not yet present, passing a shared itemList. At the end it hands that
 * list to updateImageTitle on the main thread.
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
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.PictureSelectorGlideEngine
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OpenImageGalleryAction (
    private val adapter: ImageGroupAdapter,
    private val scope: LifecycleCoroutineScope,
    private val view: CollectModuleView,
    private val listener: ImageGroupAdapter.onUpLoadFileListener,
    private val titleView: TextView,
    private val data: CollectModuleContentData
) : (Boolean) -> Unit {
    /**
     * A false grant does nothing; the picker opens only after permission is given, on the current
     * top activity.
     */
    override fun invoke(granted: Boolean) {
        if (granted) {
            PictureSelector.create(ActivityUtils.getTopActivity())
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .isCameraForegroundService(true)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setMaxSelectNum(adapter.limitCount)
                .setSelectedData(adapter.realData)
                .setSelectorUIStyle(PictureSelectorStyle())
                .isGif(true)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if (result != null) {
                            BaseLog.e("result=" + GsonUtils.toJson(result))
                            // Paths of the images already in the group; network images keep theirs in path
                            val imageList: MutableList<String?> = ArrayList<String?>()
                            for (resultAllItem: LocalMedia? in adapter.realData) {
                                // An item whose realPath is the "NetImage" marker is keyed by
                                // path, so existing entries are compared using the same key the
                                // new selection uses.
                                val itemPath: String? = if ((resultAllItem!!.realPath == "NetImage")) resultAllItem.path else resultAllItem.realPath
                                if (itemPath != null) {
                                    imageList.add(itemPath)
                                }
                            }
                            val itemList: MutableList<ImageVideoUpLoadData> = ArrayList<ImageVideoUpLoadData>()
                            scope.launch {
                                // Each upload is awaited through withContext, so uploads run one
                                // after another on IO and the title update waits until all of them
                                // have returned.
                                for (index in result) {
                                    val finalIndex: String? = if ((index!!.realPath == "NetImage")
                                    ) index.path else index.realPath
                                    // Paths already in the group are skipped. If the group holds a
                                    // network image at path a and the picker returns a plus a new
                                    // local b, only b is uploaded.
                                    if (!imageList.contains(finalIndex)) {
                                        withContext(scope.coroutineContext + Dispatchers.IO) {
                                            uploadImage(view, finalIndex, index, listener, itemList)
                                        }
                                    }
                                }
                                // Runs on Main because the title TextView and the view passed to
                                // updateImageTitle are UI objects.
                                withContext(Dispatchers.Main) {
                                    updateImageTitle(itemList, adapter, titleView, view, data);
                                }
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
