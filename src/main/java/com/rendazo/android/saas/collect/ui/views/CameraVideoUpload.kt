/*
 * Suspends while UpLoadImageVideoUtils.onUploadFile uploads one camera-captured video item.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils

suspend fun cameraVideoUpload(itemData: ImageVideoUpLoadData) {
    // 上传视频
    UpLoadImageVideoUtils.onUploadFile(itemData)
}
