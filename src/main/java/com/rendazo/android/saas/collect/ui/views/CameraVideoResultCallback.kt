/*
 * Handles the files returned by the camera or picker. It drops any item whose path is already in
 * the ImageGroupAdapter. For each new item it builds an ImageVideoUpLoadData marked as uploading
 * and starts its upload on the IO dispatcher. It then adds the batch to the adapter and refreshes
 * the count in the title. Items whose realPath is the marker "NetImage" are keyed by path instead
 * of realPath, both for existing entries and for new results.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants

import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraVideoResultCallback(
    private val imageGroupAdapter: ImageGroupAdapter,
    private val titleView: TextView,
    private val view: CollectModuleView,
    private val contentData: CollectModuleContentData,
    private val listener: ImageGroupAdapter.onUpLoadFileListener,
    private val scope: LifecycleCoroutineScope
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        result?.let {
            BaseLog.e("result=" + GsonUtils.toJson(it))
            // 已添加的文件路径
            val mOldDatas = ArrayList<String>()
            // Collects the key of each item already shown, using the same "NetImage" rule as the
            // loop below, so the two sets of keys compare like for like.
            imageGroupAdapter.let {
                for (item in imageGroupAdapter.realData) {
                    if (item.realPath == "NetImage") {
                        item.path?.let { itPath -> mOldDatas.add(itPath) }
                    } else {
                        item.realPath?.let { realPath ->
                            mOldDatas.add(realPath)
                        }
                    }
                }
            }
            val arrayListImages = java.util.ArrayList<ImageVideoUpLoadData>()
            for (item in result) {
                val filePath = if (item.realPath == "NetImage") {
                    item.path
                } else {
                    item.realPath
                }
                // Duplicates are skipped, so passing the adapter's data back into the picker never
                // adds the same file twice.
                if (mOldDatas.contains(filePath)) {
                    continue
                }
                var imgGroupData = ImageVideoUpLoadData()
                imgGroupData.upLoadStatus =
                    Constants.CollUpLoadFileStatus.UPLOADING.status
                imgGroupData.realPath = filePath
                // A UUID with its hyphens removed gives each upload a 32-character hex task id.
                imgGroupData.taskID =
                    UUID.randomUUID().toString().replace("-", "")
                imgGroupData.localMedia = item
                imgGroupData.listener = listener
                arrayListImages.add(imgGroupData)
                // The upload is launched before addImage runs, so it proceeds concurrently with
                // the adapter update below.
                scope?.launch(Dispatchers.IO) {
                    imgGroupData?.let { itemData ->
                        cameraVideoUpload(itemData)
                    }
                }
            }
            // Nothing is added and the title is left unchanged when every result was already
            // present.
            if (arrayListImages.isNotEmpty()) {
                imageGroupAdapter.addImage(
                    arrayListImages
                )
                // The title shows realCount against contentData.limit after the new items are in.
                titleView.text = view.formatTitleWithCount(
                    contentData.dataText, imageGroupAdapter.realCount,
                    contentData.limit
                )
            }
        }
    }

    /**
     * Cancelling the camera leaves the adapter and title untouched.
     */
    override fun onCancel() {
    }
}
