/*
 * Covers the brand card editor under Robolectric. The shared Screens and MediaScreens helpers open
 * the me route and check the texts shown, while TestBackend answers the card endpoints with
 * ok-wrapped maps. Each test loads the card, changes one field and taps the confirm button; sent
 * waits for a request to a path, and body parses its JSON. The first test follows the saved card
 * back to the opener as a result, the second shows that a short phone blocks the save, and the
 * third sends the picture upload to an empty storage answer and then saves the uploaded address as
 * the QR code.
 */
package com.rendazo.android.saas.me

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.me.ui.card.BrandCardEditActivity
import com.rendazo.android.saas.network.OssManager
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.watermark.MediaScreens
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The brand visiting card: the stored card is shown, edited, saved and handed back to the web page that opened it. */
@RunWith(RobolectricTestRunner::class)
class BrandCardTest {

    /**
     * This is the stored card the backend returns; each test derives its answers from it by
     * replacing or removing a single key.
     */
    private val card = mapOf("name" to "张三", "position" to "招商经理", "phone" to "13800000000",
        "qrCodeUrl" to "https://saas.example/qr.png")

    @Test
    fun anEditedCardIsSavedAndHandedBack() {
        // It is evaluated only for what accessing it sets up, before the backend answers are
        // registered.
        Screens.app
        TestBackend.answer("v1/saas/visiting/getVisitingCard" to ok(card),
            "v1/saas/visiting/saveVisitingCard" to ok(card + ("position" to "区域招商总监")))
        // The launch is kept so that handBack can later deliver the finished screen's result to
        // it; the builder block adds no extras.
        val opened = MediaScreens.open("me", "BRAND_CARD_EDIT_PAGE") { this }
        val screen: BrandCardEditActivity = MediaScreens.build(opened)
        assertTrue(shows(screen, "招商经理"))
        screen.findViewById<EditText>(R.id.et_job_input).setText("区域招商总监")
        tap(screen, com.rendazo.android.saas.common.R.id.sure_tv)
        // Fields that were not edited travel unchanged, so the QR address still comes from the
        // loaded card.
        val saved = body(sent("v1/saas/visiting/saveVisitingCard"))
        assertEquals("区域招商总监", saved.getString("position"))
        assertEquals("https://saas.example/qr.png", saved.getString("qrCodeUrl"))
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        // The result intent's data extra carries the card as JSON, with the new position.
        val data = MediaScreens.handBack(opened, screen)!!.data!!.getStringExtra("data")
        assertEquals("区域招商总监", JSONObject(data!!).getString("position"))
    }

    @Test
    fun aShortPhoneNumberIsNotSaved() {
        Screens.app
        TestBackend.answer("v1/saas/visiting/getVisitingCard" to ok(card))
        val screen: BrandCardEditActivity = MediaScreens.build(MediaScreens.open("me", "BRAND_CARD_EDIT_PAGE") { this })
        // Waiting for the load request makes sure the form is filled before the phone is replaced.
        sent("v1/saas/visiting/getVisitingCard")
        assertTrue(shows(screen, "张三"))
        // Seven digits is too short, so tapping confirm must send nothing more once the load has
        // been taken.
        screen.findViewById<EditText>(R.id.et_phone_input).setText("1380000")
        tap(screen, com.rendazo.android.saas.common.R.id.sure_tv)
        assertEquals(null, TestBackend.nextRequest())
    }

    @Test
    fun aPickedPictureIsUploadedAndSavedAsTheQrCode() {
        Screens.app
        // With qrCodeUrl removed, the saved address can only come from the upload.
        TestBackend.answer("v1/saas/visiting/getVisitingCard" to ok(card - "qrCodeUrl"),
            "v1/saas/visiting/saveVisitingCard" to ok(card))
        val answers = TestBackend.server.dispatcher // the bucket takes any object (its name is a hash)
        // Requests under /sample-bucket/ get an empty 200 and everything else falls through to the
        // registered answers, so storage and the API share one server.
        TestBackend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/sample-bucket/")) MockResponse() else answers.dispatch(request)
        }
        OssManager.initialize(Screens.app)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen: BrandCardEditActivity = MediaScreens.build(MediaScreens.open("me", "BRAND_CARD_EDIT_PAGE") { this })
        assertTrue(shows(screen, "张三"))
        // Tapping the first picture cell opens the picker, whose result listener is then called
        // directly below with a PNG written to the cache.
        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.picture_recycle_view).getChildAt(0).performClick()
        // the picture the user picks in the gallery, as the picker hands it back
        val picture = File(Screens.app.cacheDir, "card_qr.png")
        picture.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = picture.path; mimeType = "image/png" }))
        // The upload is the first PUT among the requests, which skips the card load that comes
        // before it.
        val upload = generateSequence { TestBackend.nextRequest() }.first { it.method == "PUT" }
        // The loop ends once the uploading overlay is no longer shown, so the save below uses the
        // finished upload.
        assertTrue(TestBackend.idleUntil {
            Screens.windows(screen)
            screen.findViewById<View>(com.rendazo.android.saas.common.R.id.cl_uploading)?.isShown == false
        })
        tap(screen, com.rendazo.android.saas.common.R.id.sure_tv)
        assertEquals("https://files.example/" + upload.requestUrl!!.pathSegments.last(),
            body(sent("v1/saas/visiting/saveVisitingCard")).getString("qrCodeUrl"))
    }
}
