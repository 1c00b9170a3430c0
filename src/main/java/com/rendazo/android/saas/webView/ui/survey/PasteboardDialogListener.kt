/*
 * Two-button dialog handler for a PDF report. The left button copies the encoded report URL to the
 * clipboard and confirms with a toast. The right button opens a download dialog for the same
 * report inside the fragment.
 */
package com.rendazo.android.saas.webView.ui.survey

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.toEnCodeFileUrlWithFileName
import com.rendazo.android.saas.download.ui.DownloadReportDialog

/**
 * 复制或下载pdf报告链接 回调
 */
internal class PasteboardDialogListener(
    private val pdfFileUrl: String,
    private val reportTitle: String,
    private val reportId: Long,
    private val fragment: SurveyMapWebFragment
) : DialogHelper.DoubleClickListener {
    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
        // Only the copied text is encoded; the download dialog below gets the raw pdfFileUrl.
        val encodePdfFileUrl = pdfFileUrl.toEnCodeFileUrlWithFileName()
        // The clipboard service comes from the current top activity, not from the fragment.
        val cm = ActivityUtils.getTopActivity()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(null, encodePdfFileUrl)
        cm.setPrimaryClip(mClipData)
        CommonToast.toastSuccess("报告PDF链接已复制")
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        DownloadReportDialog.getInstance(reportTitle, pdfFileUrl, reportId).show(
            fragment.childFragmentManager, ""
        )
    }
}
