/*
 * Handles a tap on an image-group cell and is passed around as a plain function value. Tapping the
 * DEFAULT placeholder starts picture selection through the module view. Tapping any other cell
 * opens the image preview page. The upload listener given to onSelectPicture moves onto the main
 * dispatcher of the lifecycle scope before it changes an item's path, status or progress and
 * refreshes the adapter. The preview draws its addresses from adapter.allData, but the index shift
 * depends on whether DEFAULT is in adapter.data.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants.CollUpLoadFileStatus
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImageGroupItemClick(
    private val adapter: ImageGroupAdapter,
    private val moduleView: CollectModuleView,
    private val scope: LifecycleCoroutineScope,
    private val data: CollectModuleContentData,
    private val titleView: TextView
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // An equality match with DEFAULT means the placeholder cell was tapped rather than a real
        // entry.
        if (item == ImageGroupAdapter.DEFAULT) {
            moduleView.onSelectPicture(
                scope,
                data,
                titleView,
                adapter,
                object : ImageGroupAdapter.onUpLoadFileListener {
                    override fun onSuccess(data: ImageVideoUpLoadData?, fileServerUrl: String) {
                        // Each update runs as a coroutine on the main dispatcher because it
                        // touches the adapter. The coroutine is cancelled along with the lifecycle
                        // scope.
                        scope.launch(Dispatchers.Main) {
                            data?.realPath = fileServerUrl
                            data?.upLoadStatus = CollUpLoadFileStatus.UPLOAD_SUCCESS.status
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(data: ImageVideoUpLoadData?) {
                        scope.launch(Dispatchers.Main) {
                            data?.upLoadStatus = CollUpLoadFileStatus.UPLOAD_FAIL.status
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onProgress(data: ImageVideoUpLoadData?, progress: Int) {
                        scope.launch(Dispatchers.Main) {
                            data?.upLoadProgress = progress
                            data?.upLoadStatus = CollUpLoadFileStatus.UPLOADING.status
                            // Only the row with the matching taskID is redrawn. If no row matches,
                            // indexOfFirst returns -1 and that value is passed to
                            // notifyItemChanged unchanged.
                            adapter.notifyItemChanged(adapter.data.indexOfFirst { it.taskID == data?.taskID })
                        }
                    }
                })
        } else {
            val imgList = ArrayList<String>()
            // When DEFAULT is in data, the start index sent to the preview is position - 1. For
            // example, tapping position 3 opens imgList entry 2.
            val isImageAdapter = adapter.data.contains(ImageGroupAdapter.DEFAULT)
            adapter.allData.forEach {
                // entries marked "NetImage" take their address from path
                if (it.realPath == "NetImage") {
                    it.path?.let { it1 -> imgList.add(it1) }
                } else if (it.realPath != null) {
                    // Entries whose realPath is null are skipped. Any such entry shifts later
                    // images one place down in imgList compared with their adapter position.
                    it.realPath?.let { it1 -> imgList.add(it1) }
                }
            }
            // Routes from the current top activity to the preview page, passing the start index
            // and the collected address list.
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.ImagePreview.Host.value)
                .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                .putInt(
                    ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value,
                    if (isImageAdapter) position - 1 else position
                )
                .putStringArrayList(
                    ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                    imgList
                ).forward()
        }

    }

}
