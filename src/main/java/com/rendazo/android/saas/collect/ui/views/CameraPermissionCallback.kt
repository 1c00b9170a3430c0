/*
 * Reacts to a camera permission result. On grant it opens the image camera and, for a non-null
 * capture result, gathers the paths of the images the adapter already holds. It then calls
 * view.pictureCameraResult with those paths and an empty list on the IO dispatcher, and afterwards
 * passes that list to updateImageTitle on the main thread. Both withContext blocks run in sequence
 * inside one coroutine, so the title update starts only after pictureCameraResult has returned.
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
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the camera once permission is granted and uploads the captured images.
 */
internal class CameraPermissionCallback(
    private val imageGroupAdapter: ImageGroupAdapter,
    private val scope: LifecycleCoroutineScope,
    private val view: CollectModuleView,
    private val listener: ImageGroupAdapter.onUpLoadFileListener,
    private val titleView: TextView,
    private val data: CollectModuleContentData
) : (Boolean) -> Unit {
    /**
     * A denied permission opens nothing and leaves the adapter untouched.
     */
    override fun invoke(granted: Boolean) {
        if (granted) {
            // The camera is launched from whichever activity is currently on top, not from one
            // held by this class.
            PictureSelector.create(ActivityUtils.getTopActivity())
                .openCamera(SelectMimeType.ofImage())
                .isCameraForegroundService(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null result is ignored, so neither the adapter nor the title changes.
                        if (result != null) {
                            BaseLog.e("result=" + GsonUtils.toJson(result))
                            // Built before the coroutine starts, so it reflects the adapter's
                            // entries at the moment the capture result arrived.
                            val existingLocalImages = mutableListOf<String>()
                            imageGroupAdapter.realData.forEach {
                                // network images keep their address in path, local ones in realPath
                                if (it.realPath == "NetImage") {
                                    it.path?.let { d -> existingLocalImages.add(d) }
                                } else {
                                    it.realPath?.let { d -> existingLocalImages.add(d) }
                                }
                            }
                            // Starts empty; whatever pictureCameraResult puts into it is what
                            // updateImageTitle adds, and if it stays empty the title is left as it
                            // was.
                            val images = arrayListOf<ImageVideoUpLoadData>()
                            scope.launch {
                                // Moves the call off the main thread; the coroutine waits here
                                // until it returns.
                                withContext(scope.coroutineContext + Dispatchers.IO) {
                                    view.pictureCameraResult(
                                        result = result,
                                        existingLocalImages = existingLocalImages,
                                        view = view,
                                        listener = listener,
                                        imgGroupDatas = images,
                                        scope = scope,
                                    )
                                }
                                // Switches back to the main thread because updateImageTitle
                                // changes the adapter and a TextView.
                                withContext(Dispatchers.Main) {
                                    updateImageTitle(
                                        images = images,
                                        imageGroupAdapter = imageGroupAdapter,
                                        titleView = titleView,
                                        view = view,
                                        data = data
                                    )
                                }
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
    }
}
