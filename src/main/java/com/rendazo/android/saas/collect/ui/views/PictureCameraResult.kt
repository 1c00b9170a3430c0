/*
 * Turns camera or picker results into upload items for a picture group. It skips paths already in
 * existingLocalImages and compresses each new image with Luban. Each new item is appended to
 * imgGroupDatas, the caller-owned list, and its upload is launched on the IO dispatcher. The
 * caller is expected to add imgGroupDatas to the adapter afterward.
 */
package com.rendazo.android.saas.collect.ui.views

import androidx.lifecycle.LifecycleCoroutineScope

import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants

import java.io.File
import java.util.ArrayList
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban

suspend fun CollectModuleView.pictureCameraResult(
    result: ArrayList<LocalMedia>,
    existingLocalImages: List<String>,
    view: CollectModuleView,
    listener: ImageGroupAdapter.onUpLoadFileListener,
    imgGroupDatas: MutableList<ImageVideoUpLoadData>,
    scope: LifecycleCoroutineScope
): ArrayList<LocalMedia> {
    result.forEach { item ->
        val filePath = if (item.realPath == "NetImage") {
            item.path
        } else {
            item.realPath
        }
        // A path that already exists is skipped without creating an upload item or starting an
        // upload.
        if (existingLocalImages.contains(filePath)) {
            return@forEach
        }
        val realPath1 = filePath

        var fixRealPath = realPath1
        // Luban runs synchronously here; if it throws or returns null, the list is empty and the
        // uncompressed path is kept.
        val file: MutableList<File> =
            runCatching {
                Luban.with(view.context)
                    .load(
                        fixRealPath
                    ).get()
            }.getOrNull() ?: mutableListOf()
        if (file.isNotEmpty()) {
            // Only the first compressed file is used, because each call loads a single path.
            fixRealPath = file[0].absolutePath
        }

        var imgGroupData = ImageVideoUpLoadData()
        imgGroupData.upLoadStatus =
            Constants.CollUpLoadFileStatus.UPLOADING.status
        imgGroupData.realPath = fixRealPath
        imgGroupData.taskID =
            UUID.randomUUID().toString().replace("-", "")
        imgGroupData.localMedia = item
        imgGroupData.listener = listener
        imgGroupDatas.add(imgGroupData)
        // The upload is launched on IO and does not wait for the caller to finish building the
        // list.
        scope.launch(Dispatchers.IO) {
            imgGroupData?.let { itemData ->
                pictureCameraUpload(itemData)
            }
        }
    }
    // The input is returned unchanged, including skipped duplicates; the new items appear only in
    // imgGroupDatas.
    return result
}
