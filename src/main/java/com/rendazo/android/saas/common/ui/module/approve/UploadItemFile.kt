/*
 * Suspends while UpLoadFilesUtils uploads the given item's file, adding no logic of its own.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils

internal suspend fun uploadItemFile(itemData: ApproveListItemData) {
    UpLoadFilesUtils.onUploadFile(itemData)
}
