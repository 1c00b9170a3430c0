/*
 * Drives the two pages shown after a save. The collect success page is reached through
 * LinkUtils.go, as a save answer's link would reach it. Its assess button sends the benefit check,
 * then the pre-assessment request, and opens AssessmentActivity; detail and home follow. Edit
 * success is opened by route and only offers home. tap() ties each click to the intent it starts.
 */
package com.rendazo.android.saas.collect

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.saas.assess.ui.ment.AssessmentActivity
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.CollectScreens.app
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.CollectScreens.shows
import com.rendazo.android.saas.collect.ui.collect.CollectSuccessActivity
import com.rendazo.android.saas.collect.ui.collect.EditSuccessActivity
import com.rendazo.android.saas.common.main.MainActivity
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.webView.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The pages after a save: collect success with the record and assess entry its link hands on (assess
 * checks the remaining benefit, then the pre-assessment, then opens the assessment), edit success;
 * both go home.
 */
@RunWith(RobolectricTestRunner::class)
class CollectSuccessTest {

    /**
     * The clock advances two seconds before every click, so consecutive taps on one page never
     * fall within the one-second repeat window that CollectScreens works around.
     */
    private fun tap(screen: Activity, id: Int): Intent? {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        screen.findViewById<View>(id).performClick()
        // peekNextStartedActivity waits without consuming. The following nextStartedActivity then
        // takes that intent, or null if nothing started during the wait.
        TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun collectSuccessOpensTheAssessmentDetailAndHome() {
        val ext = """{"surplusBenefitType":2,"permission":true}"""
        TestBackend.answer(
            "v2/saas/app/appBunkAssessment/appGetSurplusBenefit" to ok("""{"isLimitBenefit":false}"""),
            "v1/saas/app/appBunkAssessment/preAssessmentData" to ok("""{"link":{"ext":"{\"bunkId\":88}"}}"""))
        // as the save answer's link opens it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // A bare AppCompatActivity is the screen the link is followed from, so LinkUtils alone
        // decides what opens.
        val form = Robolectric.buildActivity(AppCompatActivity::class.java, Intent(app, AppCompatActivity::class.java)).setup().get()
        // In the Link, id 6611 is the record the success page sends on, params is the text it
        // shows, and ext is passed through to the detail page.
        LinkUtils.go(form, Link(type = LinkUtils.DESTINATION_NATIVE, url = ModuleConfig.Collect.CollectSuccessPage.value,
            id = "6611", params = "评估铺位6611", ext = ext))
        val screen: CollectSuccessActivity = CollectScreens.next(form)
        assertTrue(shows(screen, "采集成功"))
        assertTrue(shows(screen, "评估铺位6611"))

        // Worked example: ext's surplusBenefitType 2 goes into the benefit query and id 6611
        // becomes shopId. The pre-assessment link's ext {"bunkId":88} becomes the assessment's ext
        // extra.
        val assess = tap(screen, R.id.btn_assess)!!
        // The two sent() calls must follow the send order, because sent() drops what it skips.
        assertEquals("2", sent("v2/saas/app/appBunkAssessment/appGetSurplusBenefit").requestUrl!!.queryParameter("surplusBenefitType"))
        assertEquals("6611", sent("v1/saas/app/appBunkAssessment/preAssessmentData").requestUrl!!.queryParameter("shopId"))
        assertEquals(AssessmentActivity::class.java.name, assess.component!!.className)
        assertEquals("{\"bunkId\":88}", assess.getStringExtra("ext"))

        val detail = tap(screen, R.id.tv_shop_details)!!
        assertEquals(WebActivity::class.java.name, detail.component!!.className)
        // The detail page receives the success page's ext unchanged.
        assertEquals(ext, detail.getStringExtra("ext"))
        assertEquals(MainActivity::class.java.name, tap(screen, R.id.btn_home)!!.component!!.className)
    }

    @Test
    fun editSuccessGoesHome() {
        val screen: EditSuccessActivity = open(ModuleConfig.Collect.EditSuccessPage.value) {
            // Here params is JSON with type "3", unlike the plain text the collect success page
            // shows.
            putString("id", "88").putString("params", "{\"type\":\"3\"}")
        }
        assertTrue(shows(screen, "编辑成功"))
        // On edit success, the collect description and the assess button are absent from the shown
        // texts.
        assertFalse("the collect description is hidden", CollectScreens.texts(screen).any { it.contains("数据已提交") })
        assertFalse("no assess button", CollectScreens.texts(screen).contains("去评估"))
        assertEquals(MainActivity::class.java.name, tap(screen, R.id.btn_home)!!.component!!.className)
    }
}
