package com.rendazo.android.saas.me

import android.widget.EditText
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.me.ui.card.BrandCardEditActivity
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.watermark.MediaScreens
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The brand visiting card: the stored card is shown, edited, saved and handed back to the web page that opened it. */
@RunWith(RobolectricTestRunner::class)
class BrandCardTest {

    private val card = mapOf("name" to "张三", "position" to "招商经理", "phone" to "13800000000",
        "qrCodeUrl" to "https://saas.example/qr.png")

    @Test
    fun anEditedCardIsSavedAndHandedBack() {
        Screens.app
        TestBackend.answer("v1/saas/visiting/getVisitingCard" to ok(card),
            "v1/saas/visiting/saveVisitingCard" to ok(card + ("position" to "区域招商总监")))
        val opened = MediaScreens.open("me", "BRAND_CARD_EDIT_PAGE") { this }
        val screen: BrandCardEditActivity = MediaScreens.build(opened)
        assertTrue(shows(screen, "招商经理"))
        screen.findViewById<EditText>(R.id.et_job_input).setText("区域招商总监")
        tap(screen, com.rendazo.android.saas.common.R.id.sure_tv)
        val saved = body(sent("v1/saas/visiting/saveVisitingCard"))
        assertEquals("区域招商总监", saved.getString("position"))
        assertEquals("https://saas.example/qr.png", saved.getString("qrCodeUrl"))
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        val data = MediaScreens.handBack(opened, screen)!!.data!!.getStringExtra("data")
        assertEquals("区域招商总监", JSONObject(data!!).getString("position"))
    }

    @Test
    fun aShortPhoneNumberIsNotSaved() {
        Screens.app
        TestBackend.answer("v1/saas/visiting/getVisitingCard" to ok(card))
        val screen: BrandCardEditActivity = MediaScreens.build(MediaScreens.open("me", "BRAND_CARD_EDIT_PAGE") { this })
        sent("v1/saas/visiting/getVisitingCard")
        assertTrue(shows(screen, "张三"))
        screen.findViewById<EditText>(R.id.et_phone_input).setText("1380000")
        tap(screen, com.rendazo.android.saas.common.R.id.sure_tv)
        assertEquals(null, TestBackend.nextRequest())
    }
}
