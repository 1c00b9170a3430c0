/*
 * Marks the entry at a position as uploading, then hands it to UpLoadImageVideoUtils.onUploadFile
 * and suspends until that call returns.
 */
package com.rendazo.android.saas.collect.ui.views

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.utils.Constants.CollUpLoadFileStatus
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils

internal suspend fun uploadImageVideo(adapter: BaseQuickAdapter<*, *>, position: Int) {
    val data = adapter.data[position]
    // Entries of any other type are left untouched. An out-of-range position throws at the list
    // lookup above.
    if (data is ImageVideoUpLoadData) {
        data.upLoadStatus = CollUpLoadFileStatus.UPLOADING.status
        UpLoadImageVideoUtils.onUploadFile(data)
    }
}
