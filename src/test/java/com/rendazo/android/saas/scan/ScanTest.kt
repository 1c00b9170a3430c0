/*
 * Drives the scan screens through the router, with TestBackend answering the QR endpoints. A
 * decoded code goes to scanQrcode, and the status it returns opens the result screen, whose
 * buttons send confirm or cancel with the same code. Decoding is injected by calling the scan
 * kit's result callback directly. The gallery path feeds a real QR picture through a content URI
 * and a shadow of MediaStore's getBitmap.
 */
package com.rendazo.android.saas.scan

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Scanning a PC login code and confirming or cancelling the login; a code read from a picture of the gallery. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    private val code = "https://saas.example/qrLogin?uuid=7f3a9c"

    /** The camera view decodes [text], as the scan kit reports a code. */
    private fun decode(screen: ScanQrCodeActivity, text: String) {
        // The parcel holds just the text and is rewound so HmsScan.CREATOR reads it from the
        // start.
        val parcel = Parcel.obtain().apply { writeString(text); setDataPosition(0) }
        // The callback is the private field RemoteView holds, reached by reflection; calling it
        // acts as if the kit had read a code.
        val callback = RemoteView::class.java.getDeclaredField("onResultCallback").apply { isAccessible = true }
        (callback.get(screen.remoteView) as OnResultCallback).onResult(arrayOf(HmsScan.CREATOR.createFromParcel(parcel)))
    }

    /**
     * Answers the three QR endpoints, scans code on a fresh scan screen and returns the result
     * screen it opens; status is what scanQrcode answers with, and the scan screen must already be
     * finishing.
     */
    private fun scanToResult(status: String): ScanResultActivity {
        TestBackend.answer("v1/saas/app/qrcode/scanQrcode" to ok(mapOf("status" to status)),
            "v1/saas/app/qrcode/confirmLoginQrCode" to ok(mapOf("qrStatus" to "success")),
            "v1/saas/app/qrcode/cancelLoginQrCode" to ok(null))
        val scan: ScanQrCodeActivity = Screens.open("scan", "SCAN_QR_CODE_PAGE")
        decode(scan, code)
        var result: ScanResultActivity? = null
        // Screens.next yields the next started screen or null, so the looper runs until the result
        // screen appears.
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
        // The SCAN_RESULT_DATA extra picks which panel the result screen shows.
        assertTrue(shows(Screens.open("scan", "SCAN_RESULT_PAGE") { putString("SCAN_RESULT_DATA", "expired") }, "二维码已过期"))
        assertTrue(shows(Screens.open("scan", "SCAN_RESULT_PAGE") { putString("SCAN_RESULT_DATA", "timeout") }, "登录超时"))
        // "success" makes the screen finish during its start, with no panel to show.
        val done: ScanResultActivity = Screens.open("scan", "SCAN_RESULT_PAGE") { putString("SCAN_RESULT_DATA", "success") }
        assertTrue(done.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's pixels are encoded and decoded as on a device
    @Config(shadows = [PictureFromGallery::class])
    fun theCodeInAPictureFromTheGalleryIsHandedBack() {
        // the gallery's picture of the code
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major pixels: index it is column it % 240 and row it / 240, so index 241 is the
        // module at (1, 1).
        val bitmap = Bitmap.createBitmap(IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE },
            240, 240, Bitmap.Config.ARGB_8888)
        // PNG is lossless, so the quality argument has no effect and the decoded pixels match the
        // matrix.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picture = Uri.parse("content://media/external/images/media/7")
        // Reading this URI yields the PNG bytes, which PictureFromGallery decodes.
        shadowOf(Screens.app.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        val scan: ScanQrCodeActivity = Screens.open("scan", "SCAN_QR_CODE_PAGE")
        // The image button opens the gallery picker for a result.
        scan.findViewById<View>(R.id.img_btn).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picture's URI comes back as the picker's data, which the screen decodes and returns
        // as its own result.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertTrue(scan.isFinishing)
        assertEquals(code, shadowOf(scan).resultIntent.getParcelableExtra<HmsScan>(ScanQrCodeActivity.SCAN_RESULT)!!.originalValue)
    }
}

/** MediaStore's getBitmap as the platform does it (Robolectric's own hands back a blank bitmap): the picture's pixels. */
@Implements(MediaStore.Images.Media::class)
class PictureFromGallery {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
