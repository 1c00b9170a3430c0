/*
 * Receives upload callbacks for video items and relays success, progress and failure to the
 * matching onVideoUpload function. Each callback is launched on the main dispatcher in the owner's
 * lifecycle scope. Adapter updates therefore run on the UI thread and stop once that scope is
 * cancelled.
 */
package com.rendazo.android.saas.collect.ui.views

import androidx.lifecycle.LifecycleCoroutineScope
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//视频上传列表更新listener
class VideoGroupUpLoadListener : ImageGroupAdapter.onUpLoadFileListener {

    override fun onSuccess(data: ImageVideoUpLoadData?, fileServerUrl: String) {
        scope.launch(Dispatchers.Main) {
            onVideoUploadSuccess(data, fileServerUrl, adapter)
        }
    }

    override fun onProgress(data: ImageVideoUpLoadData?, progress: Int) {
        scope.launch(Dispatchers.Main) {
            onVideoUploadProgress(data, progress, adapter)
        }
    }

    override fun onFailure(data: ImageVideoUpLoadData?) {
        scope.launch(Dispatchers.Main) {
            onVideoUploadFailure(data, adapter)
        }
    }

    /**
     * Both fields are set in the constructor, before any callback can use them.
     */
    private val scope: LifecycleCoroutineScope
    private val adapter: ImageGroupAdapter


    constructor(scope: LifecycleCoroutineScope, adapter: ImageGroupAdapter) {
        this.scope = scope
        this.adapter = adapter
    }
}
