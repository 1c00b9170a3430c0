/*
 * Callbacks for the sign edit page. uploadSelectedFile adds a file row and starts its upload, with
 * the activity as listener. The signedDetail pair shows the filled form or the failed page after
 * the first load. The uploadSign pair closes the page after a save, or keeps it open after a
 * failure.
 */
package com.rendazo.android.saas.business.ui.project.contract

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.data.SignedDetailsData
import com.rendazo.android.saas.business.utils.ContractUpLoadFileStatus
import com.rendazo.android.saas.business.utils.UpLoadFileUtils
import java.util.UUID

/**
 * A picked file becomes a file row (uploading, 0%) before the add entry, and its upload to OSS
 * starts. The row's taskID is a 32-character hex id, and the activity hears the upload's progress
 * and result.
 */
internal suspend fun uploadSelectedFile(
    activity: ContractCompileActivity,
    fileType: Int?,
    filePath: String,
    fileName: String?,
    fileSize: Double
) {
    // fileSize is taken as MB from the caller and written without rounding, so 2.0 gives "2.0MB".
    // The creation time is the current local time to the minute.
    val data = ContractFileMultiItemData(
        fileName = fileName,
        filePath = filePath,
        fileCreateTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")),
        fileType = fileType,
        fileSize = "${fileSize}MB",
        type = ContractFileMultiItemData.CONTRACT_FILE_SELECT,
        uoLoadStatus = ContractUpLoadFileStatus.UPLOADING.status,
        listener = activity,
        taskID = UUID.randomUUID().toString().replace("-", "")
    )
    // Added before the upload starts, so the first progress update already has a row to change.
    activity.contractAdapter.addMultiData(data)
    UpLoadFileUtils.onUploadFile(data)
}

/**
 * Sign content loaded: the loading page hides and the form is filled.
 */
internal fun signedDetailSuccessCallback(activity: ContractCompileActivity): (SignedDetailsData?) -> Unit =
    { data ->
        activity.showLoadingPage(false)
        activity.showSignedDetail(data)
    }

/**
 * Sign content failed: the failed page offers a reload.
 */
internal fun signedDetailFailedCallback(activity: ContractCompileActivity): (SignedDetailsData?, Int?, String?, Throwable?) -> Unit =
    { _, _, msg, _ ->
        activity.showLoadingPage(false)
        activity.showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
        CommonToast.toastError(msg)
    }

/**
 * Saved: the page closes with RESULT_OK so the page that opened it reloads.
 */
internal fun uploadSignSuccessCallback(activity: ContractCompileActivity): (Boolean?) -> Unit =
    {
        activity.dismissLoadingDialog()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

/**
 * On failure the page stays open with the form as entered, and only msg shows.
 */
internal fun uploadSignFailedCallback(activity: ContractCompileActivity): (Boolean?, Int?, String?, Throwable?) -> Unit =
    { _, _, msg, _ ->
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
