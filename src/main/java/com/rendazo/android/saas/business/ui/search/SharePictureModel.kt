/*
 * Turns a remote PDF into one shareable PNG. The work runs in the ViewModel's scope. Downloading,
 * rendering and saving happen on the IO dispatcher, and the result path comes back on the main
 * thread to show a toast or open the share sheet. drawPages stacks every page bitmap on one canvas
 * and recycles each page once it is drawn.
 */
package com.rendazo.android.saas.business.ui.search

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.saas.base.data.SystemShareTypeData
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Shares a report PDF as one long picture: the PDF is downloaded, its pages are drawn one under
 * the other, and the picture is written to the cache under the scene and its business ids, for
 * example sharePdf_reportId_12.png. With isShare the system share sheet then opens for it.
 */
object SharePictureModel {

    /**
     * This is the bizScene the report dialog passes when sharing a PDF.
     */
    const val bizSceneSharePdf = "sharePdf"

    fun getFullPathPicBitmapString(
        viewModel: ViewModel,
        url: String,
        bizScene: String,
        params: HashMap<String, String>,
        isShare: Boolean,
        activity: FragmentActivity
    ) {
        // The job is tied to viewModelScope, so it is cancelled when that ViewModel is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Each param adds _key_value, and with several params the order follows HashMap
            // iteration.
            val picName = bizScene + params.entries.joinToString("") { "_${it.key}_${it.value}" }
            val picPath = withContext(Dispatchers.IO) {
                try {
                    val pdfFile = File(activity.cacheDir, "$picName.pdf")
                    // The call runs synchronously on a new client, and use closes the response
                    // after the body is written.
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                        pdfFile.writeBytes(it.body!!.bytes())
                    }
                    val picFile = File(activity.cacheDir, "$picName.png")
                    drawPages(pdfFile).apply {
                        picFile.outputStream().use { out -> compress(Bitmap.CompressFormat.PNG, 100, out) }
                        recycle()
                    }
                    picFile.absolutePath
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("SharePictureModel $url", e))
                    null
                }
            }
            if (picPath == null) {
                CommonToast.toastError("报告图片生成失败")
            } else if (isShare) {
                AppShareUtils.get().showSystemShareDialog(SystemShareTypeData.TYPE_ALL.type, picPath)
            }
        }
    }

    /**
     * All pages at the width of the widest one, on white.
     */
    private fun drawPages(pdfFile: File): Bitmap {
        // Each page is rendered at its own size in points, at one pixel per point.
        PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            val pages = (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).apply {
                        eraseColor(Color.WHITE)
                        page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
            // For example, pages of 600x800 and 595x842 give a 600x1642 picture, and narrower
            // pages leave white on the right. An empty page list makes maxOf throw.
            val picture = Bitmap.createBitmap(
                pages.maxOf { it.width }, pages.sumOf { it.height }, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(picture)
            canvas.drawColor(Color.WHITE)
            var top = 0f
            pages.forEach {
                canvas.drawBitmap(it, 0f, top, null)
                // top advances by each page's height, so in that example the second page starts at
                // 800.
                top += it.height
                it.recycle()
            }
            return picture
        }
    }
}
