/*
 * Handles the two buttons of a report dialog for a PDF. The left button copies an encoded link to
 * the PDF onto the clipboard and confirms with a success toast. The right button opens the
 * download dialog for the same report.
 */
package com.rendazo.android.saas.webView.ui.web

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.toEnCodeFileUrlWithFileName
import com.rendazo.android.saas.download.ui.DownloadReportDialog

internal class PasteboardDoubleClickListener(
    private val pdfFileUrl: String,
    private val activity: WebActivity,
    private val title: String,
    private val reportId: Long
) : DialogHelper.DoubleClickListener {

    override fun onLeftClicked(dialog: Dialog) {
        dialog.dismiss()
        // The clipboard gets the encoded URL with a file name, while the download dialog receives
        // the raw pdfFileUrl.
        val link = pdfFileUrl.toEnCodeFileUrlWithFileName()
        // 获取剪切板管理器
        val cm = activity.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // 设置内容到剪切板
        cm.setPrimaryClip(ClipData.newPlainText(null, link))
        CommonToast.toastSuccess("报告PDF链接已复制")
    }

    override fun onRightClicked(dialog: Dialog) {
        dialog.dismiss()
        // Title, URL and reportId are passed through unchanged to the download dialog, which is
        // shown on the activity's fragment manager with an empty tag.
        val downloadDialog = DownloadReportDialog.getInstance(
            title,
            pdfFileUrl,
            reportId
        )
        downloadDialog.show(activity.supportFragmentManager, "")
    }
}
