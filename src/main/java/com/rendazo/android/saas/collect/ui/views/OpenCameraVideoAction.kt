/*
 * Opens the video camera when it is invoked with true. It passes the adapter's current items to
 * the picker as selected data and hands the captured result to CameraVideoResultCallback, together
 * with the same adapter, title, view, data, listener and scope.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter

class OpenCameraVideoAction(
    private val imageGroupAdapter: ImageGroupAdapter,
    private val titleView: TextView,
    private val view: CollectModuleView,
    private val contentData: CollectModuleContentData,
    private val listener: ImageGroupAdapter.onUpLoadFileListener,
    private val scope: LifecycleCoroutineScope,
) : (Boolean) -> Unit {
    /**
     * With false nothing happens; the flag is the only input this action uses.
     */
    override fun invoke(p1: Boolean) {
        openCameraVideo(p1)
    }

    // 打开摄像
    private fun openCameraVideo(boolean: Boolean) {
        if (boolean) {
            val mode = SelectMimeType.ofVideo()
            PictureSelector.create(ActivityUtils.getTopActivity())
                .openCamera(mode)
                .isCameraForegroundService(true)
                .setRecordVideoMaxSecond(ConfigManager.videoDuration + 1) // 秒
                .setRecordVideoMinSecond(1)
                .setSelectMaxFileSize(1024 * 1024 * 200)
                .setSelectedData(
                    imageGroupAdapter.realData
                )
                .forResult(
                    CameraVideoResultCallback(
                        imageGroupAdapter,
                        titleView,
                        view,
                        contentData,
                        listener,
                        scope
                    )
                )
        }
    }
}
