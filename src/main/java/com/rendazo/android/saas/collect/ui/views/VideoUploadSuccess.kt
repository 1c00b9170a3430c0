/*
 * Stores the server address as the entry's realPath, marks the entry uploaded, and redraws the
 * whole adapter. If data is null, only the refresh happens.
 */
package com.rendazo.android.saas.collect.ui.views

import android.annotation.SuppressLint
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants.CollUpLoadFileStatus

@SuppressLint("NotifyDataSetChanged")
internal suspend fun onVideoUploadSuccess(
    data: ImageVideoUpLoadData?, fileServerUrl: String, adapter: ImageGroupAdapter
) {
    data?.realPath = fileServerUrl
    data?.upLoadStatus = CollUpLoadFileStatus.UPLOAD_SUCCESS.status
    adapter.notifyDataSetChanged()
}
