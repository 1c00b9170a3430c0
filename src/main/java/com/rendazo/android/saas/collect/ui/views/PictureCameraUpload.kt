/*
 * Suspends while UpLoadImageVideoUtils.onUploadFile uploads one picture item, called from
 * pictureCameraResult on IO.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils

// 上传图片
suspend fun pictureCameraUpload(itemData: ImageVideoUpLoadData) {
    UpLoadImageVideoUtils.onUploadFile(itemData)
}
