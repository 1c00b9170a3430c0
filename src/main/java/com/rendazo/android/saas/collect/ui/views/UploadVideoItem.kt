/*
 * Marks the adapter item at a position as uploading and starts its upload.
 */
package com.rendazo.android.saas.collect.ui.views

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.utils.Constants
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils

//开始上传视频
suspend fun uploadVideoItem(adapter: BaseQuickAdapter<*, *>, position: Int){
        // Items of other types are ignored. An out-of-range position throws from the list lookup.
        if (adapter.data[position] is ImageVideoUpLoadData) {
                val itemData = adapter.data[position] as ImageVideoUpLoadData
                itemData.upLoadStatus = Constants.CollUpLoadFileStatus.UPLOADING.status
                UpLoadImageVideoUtils.onUploadFile(itemData)
        }
}
