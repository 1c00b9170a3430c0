/*
 * Marks an upload as failed and redraws the whole adapter. If data is null, the status change is
 * skipped but the refresh still runs.
 */
package com.rendazo.android.saas.collect.ui.views

import android.annotation.SuppressLint
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants.CollUpLoadFileStatus

@SuppressLint("NotifyDataSetChanged")
internal suspend fun onVideoUploadFailure(
    data: ImageVideoUpLoadData?, adapter: ImageGroupAdapter
) {
    data?.upLoadStatus = CollUpLoadFileStatus.UPLOAD_FAIL.status
    adapter.notifyDataSetChanged()
}
