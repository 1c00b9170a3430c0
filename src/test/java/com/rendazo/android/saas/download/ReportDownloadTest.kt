/*
 * Runs the report download through ReportDownloadHelper against TestBackend and checks what the
 * user would see: a dialog titled with the report, its progress text ending at 100%, the dialog
 * closing, and a chooser that carries a file-provider URI for the saved PDF. A second case
 * recreates the activity while the dialog is open and checks that the recreated dialog still has
 * its title. Both cases first load the build config and register OkDownload's provider. The @After
 * hook clears the build-config values afterwards so the next test starts without them.
 */
package com.rendazo.android.saas.download

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.liulishuo.okdownload.OkDownloadProvider
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.utils.BuildConfigUtils
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.utils.initializer.main.BaseBuildConfigInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A report PDF downloaded from its link (as a report list's "share" does) and handed to the system share sheet. */
@RunWith(RobolectricTestRunner::class)
class ReportDownloadTest {

    /**
     * BuildConfigUtils keeps these values in static fields that outlive a test, and each test
     * fills them again through BaseBuildConfigInitializer.
     */
    @After
    fun forgetBuildConfig() {
        BuildConfigUtils.APPLICATION_ID = null
        BuildConfigUtils.APP_ENVIRONMENT = null
    }

    @Test
    fun theReportIsDownloadedIntoItsFolderWithProgressAndShared() {
        val app = Screens.app
        BaseBuildConfigInitializer().initialize(app)
        // OkDownload's provider hands it the app's context at the start (Robolectric creates a declared provider only when resolved).
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.rendazo.android.saas.com.liulishuo.okdownload")
        // Nine header bytes plus 8000 copies of seven three-byte UTF-8 characters give about
        // 168,000 bytes, and the whole body is compared with the saved file at the end.
        val pdf = "%PDF-1.4 " + "一季度门店评估".repeat(8000)
        TestBackend.answer("files/report/q1.pdf" to pdf)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ReportDownloadHelper.downloadAndSharePdf(screen, TestBackend.server.url("/files/report/q1.pdf").toString(), "一季度评估报告", 7L)
        // read at once, before the main looper runs: the download from this machine can end (and close the dialog)
        // within the first run of the looper, after which the dialog is never seen
        screen.supportFragmentManager.executePendingTransactions()
        // The title is searched for in every window on screen, so the dialog must show the report
        // name that was passed in.
        assertTrue(Screens.windows(screen).flatMap { Screens.texts(it) }.contains("一季度评估报告"))
        val dialog = screen.supportFragmentManager.findFragmentByTag("DownloadReportDialog") as DialogFragment
        val progress = dialog.requireView().findViewById<TextView>(R.id.progress_tv)

        // Waits until some activity has been started, and only then checks the final progress, the
        // closed dialog and the chooser.
        assertTrue(TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals("100%", progress.text.toString())
        assertTrue(dialog.dialog?.isShowing != true)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The saved name joins the title and the id 7 with an underscore, under the Report folder
        // of the external files directory, and that same file is read back below.
        assertEquals("content://com.rendazo.android.saas.fileProvider/external_files/Report/一季度评估报告_7.pdf", Uri.decode(stream.toString()))
        assertEquals(pdf, File(screen.getExternalFilesDir(null), "Report/一季度评估报告_7.pdf").readText())
    }

    @Test
    fun aDialogRecreatedByARotationKeepsItsReport() {
        BaseBuildConfigInitializer().initialize(Screens.app)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.rendazo.android.saas.com.liulishuo.okdownload")
        // No path is answered here, so q2 is never served, and the dialog is still found when the
        // activity is recreated.
        TestBackend.answer()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ReportDownloadHelper.downloadAndSharePdf(controller.get(), TestBackend.server.url("/files/report/q2.pdf").toString(), "二季度评估报告", 8L)
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("DownloadReportDialog") as DialogFragment
        assertEquals("二季度评估报告", dialog.requireView().findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
