package com.rendazo.android.saas.scan

import android.os.Parcel
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.scan.ui.ScanQrCodeActivity
import com.rendazo.android.saas.scan.ui.ScanResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scanning a PC login code and confirming or cancelling the login. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    private val code = "https://saas.example/qrLogin?uuid=7f3a9c"

    /** The camera view decodes [text], as the scan kit reports a code. */
    private fun decode(screen: ScanQrCodeActivity, text: String) {
        val parcel = Parcel.obtain().apply { writeString(text); setDataPosition(0) }
        val callback = RemoteView::class.java.getDeclaredField("onResultCallback").apply { isAccessible = true }
        (callback.get(screen.remoteView) as OnResultCallback).onResult(arrayOf(HmsScan.CREATOR.createFromParcel(parcel)))
    }

    private fun scanToResult(status: String): ScanResultActivity {
        TestBackend.answer("v1/saas/app/qrcode/scanQrcode" to ok(mapOf("status" to status)),
            "v1/saas/app/qrcode/confirmLoginQrCode" to ok(mapOf("qrStatus" to "success")),
            "v1/saas/app/qrcode/cancelLoginQrCode" to ok(null))
        val scan: ScanQrCodeActivity = Screens.open("scan", "SCAN_QR_CODE_PAGE")
        decode(scan, code)
        var result: ScanResultActivity? = null
        assertTrue(TestBackend.idleUntil { result = Screens.next(); result != null })
        assertEquals(code, body(sent("scanQrcode")).getString("qrCode"))
        assertTrue(scan.isFinishing)
        return result!!
    }

    @Test
    fun aScannedCodeAwaitingLoginIsConfirmed() {
        val result = scanToResult("authorizing")
        tap(result, "确认登录")
        assertEquals(code, body(sent("confirmLoginQrCode")).getString("qrCode"))
        assertTrue(TestBackend.idleUntil { result.isFinishing })
    }

    @Test
    fun aLoginCanBeCancelled() {
        val result = scanToResult("authorizing")
        tap(result, "取消登录")
        assertEquals(code, body(sent("cancelLoginQrCode")).getString("qrCode"))
        assertTrue(TestBackend.idleUntil { result.isFinishing })
    }

    @Test
    fun eachStateShowsItsPanel() {
        assertTrue(shows(Screens.open("scan", "SCAN_RESULT_PAGE") { putString("SCAN_RESULT_DATA", "expired") }, "二维码已过期"))
        assertTrue(shows(Screens.open("scan", "SCAN_RESULT_PAGE") { putString("SCAN_RESULT_DATA", "timeout") }, "登录超时"))
        val done: ScanResultActivity = Screens.open("scan", "SCAN_RESULT_PAGE") { putString("SCAN_RESULT_DATA", "success") }
        assertTrue(done.isFinishing)
    }
}
