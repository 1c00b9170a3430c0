/*
 * Stores the new progress on the item, then notifies its row with a payload so the adapter can
 * rebind partially.
 */
package com.rendazo.android.saas.collect.ui.video

import com.rendazo.android.saas.base.data.VideoCompressUpLoadData

/** 刷新视频UI进度条通知 */
internal fun CollectVideoActivity.updateProgress(
    itemData: VideoCompressUpLoadData,
    progress: Int,
    firstIndex: Int
) {
    itemData.fileUpLoadProgress = progress
    videoAdapter.notifyItemChanged(firstIndex, "1")
}
