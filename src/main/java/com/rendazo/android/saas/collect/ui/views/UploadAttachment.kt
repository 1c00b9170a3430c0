/*
 * Suspending wrapper that hands an attachment item to UpLoadFileUtils.onUploadFile.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.utils.UpLoadFileUtils

//上传附件
suspend fun uploadAttachment(itemData : AttachmentsUpLoadData){
        UpLoadFileUtils.onUploadFile(itemData)
}
