/*
 * Handles the two buttons of a report's PDF dialog. Both close the dialog first and then act only
 * when pdfUrl is non-null. The left one downloads the PDF and copies it under fileName. The right
 * one chooses picture or file sharing from the activity's permission list.
 */
package com.rendazo.android.saas.business.ui.report

import android.app.Dialog
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.business.ui.search.SharePictureModel
import com.rendazo.android.saas.download.ReportDownloadHelper

/**
 * Buttons of the report PDF dialog: left copies the PDF link, right shares the report. With the
 * sharePDFBtn permission the report is shared as a picture, otherwise as the PDF file. A report
 * without a PDF url only closes the dialog.
 */
class PdfDialogClickListener(
    private val pdfUrl: String?,
    private val activity: ReportListActivity,
    private val fileName: String,
    private val reportId: Long
) : DialogHelper.DoubleClickListener {

    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
        pdfUrl?.let { ReportDownloadHelper.downloadAndCopyToClipboard(it, fileName) }
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        // Returning here leaves the dismissed dialog as the only effect of a missing url.
        val url = pdfUrl ?: return
        // The permission is matched by code against every entry of permissionList, and one match
        // is enough.
        if (activity.permissionList.any { it.code == AppLocalConfig.BusinessButtonData.sharePDFBtn.code }) {
            // The reportId param names the cached picture, so report 12 becomes
            // sharePdf_reportId_12.png, and true opens the share sheet once the picture is ready.
            SharePictureModel.getFullPathPicBitmapString(
                activity.viewModel, url, SharePictureModel.bizSceneSharePdf,
                hashMapOf("reportId" to reportId.toString()), true, activity
            )
        } else {
            ReportDownloadHelper.downloadAndSharePdf(activity, url, fileName)
        }
    }
}
