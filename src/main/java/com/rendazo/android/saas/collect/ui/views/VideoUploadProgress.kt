/*
 * Records upload progress on an entry, keeps the entry in the uploading state, and redraws only
 * the adapter row whose taskID matches.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants.CollUpLoadFileStatus

internal suspend fun onVideoUploadProgress(
    data: ImageVideoUpLoadData?, progress: Int, adapter: ImageGroupAdapter
) {
    data?.upLoadProgress = progress
    data?.upLoadStatus = CollUpLoadFileStatus.UPLOADING.status
    // A null data matches the first row whose taskID is null. If nothing matches, the index is -1.
    val index = adapter.data.indexOfFirst { it.taskID == data?.taskID }
    adapter.notifyItemChanged(index)
}
