/*
 * After upload, records the server URL on the item, refreshes its adapter row, persists state
 * through doSaveMMKVData, then deletes the item's local compressed file.
 */
package com.rendazo.android.saas.collect.ui.video

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData

/** 收集到上传后删除压缩的文件 */
internal fun CollectVideoActivity.deleteCompressedFile(
    itemData: VideoCompressUpLoadData,
    fileServerUrl: String,
    firstIndex: Int,
    applyData: VideoCompressUpLoadData
) {
    itemData.fileServerUrl = fileServerUrl
    videoAdapter.notifyItemChanged(firstIndex)
    doSaveMMKVData()
    Log.v(logTag, "删除压缩文件 --- fileLocalUrl=${applyData.fileCompressLocalUrl}")
    // 上传成功之后删除压缩文件
    FileUtils.delete(itemData.fileCompressLocalUrl)
}
