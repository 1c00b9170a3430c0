/*
 * Drives AppUpdateHelper against TestBackend. checkVersion's answer fills the update dialog, and
 * tapping the update button downloads the apk from the same server. The download is checked
 * against the MD5 in the answer before the installer starts on a file-provider URI. The second
 * test shows that an event upload refused with code 10044 starts a version check on its own.
 */
package com.rendazo.android.saas.update

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.saas.database.DataBaseManager
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.math.BigInteger
import java.security.MessageDigest

/** The update check as the workbench starts it: the server's answer, the dialog, the download and the installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Test
    fun aNewerVersionIsPromptedDownloadedVerifiedAndHandedToTheInstaller() {
        val app = Screens.app
        // As on a device, the public Download folder lies in external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        AppUpdateHelper.initialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 12 characters repeated 2000 times give a 24000-byte body.
        val apk = "the new apk ".repeat(2000)
        // Lowercase hex of the MD5; %032x keeps leading zeros that BigInteger's value would drop,
        // so the hash always has 32 digits.
        val hash = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(apk.toByteArray())))
        // The url points at the test server, which serves the apk under that path.
        val info = mapOf("updateStatus" to 1, "isForce" to 1, "title" to "发现新版本", "newVersionName" to "4.9.0",
            "description" to "修复了已知问题", "url" to TestBackend.server.url("/apk/saas-4.9.0.apk").toString(), "hash" to hash)
        TestBackend.answer("v1/saas/app/checkVersion" to ok(info), "apk/saas-4.9.0.apk" to apk)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        AppUpdateHelper.checkUpgrade(screen, true)
        assertEquals("4.8.09", Screens.body(sent("v1/saas/app/checkVersion")).getString("versionId"))
        listOf("发现新版本", "4.9.0", "修复了已知问题").forEach { assertTrue(it, shows(screen, it)) }
        // Taken before the tap, because the dialog is dismissed by the time the download ends and
        // its progress bar is read afterwards.
        val dialog = ShadowDialog.getLatestDialog()
        tap(screen, "立即更新")

        // Both must hold: the installer has started and the dialog is gone.
        assertTrue(TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null && !dialog.isShowing })
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.pb_download).progress)
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The file is named after the hash and lies in the public Download folder, shared through
        // the app's file provider.
        assertEquals("content://com.rendazo.android.saas.fileprovider/external/Download/$hash.apk", installer.data.toString())
        assertEquals(apk, app.contentResolver.openInputStream(installer.data!!)!!.reader().readText())
    }

    @Test
    fun anAnswerWithCode10044StartsTheCheck() {
        AppUpdateHelper.initialize(Screens.app)
        // checkVersion gets no answer, so this check ends there (nothing of it is left for the next test)
        TestBackend.answer("v1/saas/user/behavior/userEventTrack" to """{"code":10044,"msg":"请升级到最新版本","data":null}""")
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Stores the app-end event and uploads it; the upload's 10044 answer starts the version
        // check.
        DbpManager.get().addAppEndData()
        // sent fails unless the request arrives; the event upload comes first, then checkVersion.
        sent("v1/saas/user/behavior/userEventTrack")
        sent("v1/saas/app/checkVersion")
        runBlocking { DataBaseManager.get().delAllBuriedPointData() } // the row whose upload was refused
    }
}
