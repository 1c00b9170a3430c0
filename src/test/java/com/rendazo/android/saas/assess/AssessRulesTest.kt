/*
 * Robolectric tests that open assessment screens against TestBackend's canned answers and check
 * what the screens show and send. Each test first queues answers by path, then opens the screen,
 * then waits with sent for the request it expects, so answers are in place before the screen asks.
 * The cases are which assessment flags step one sends after tile taps, the disabled form when the
 * area check denies permission, and a failed report status that ends further requests.
 */
package com.rendazo.android.saas.assess

import android.app.Activity
import android.os.Looper
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the assessment forms rest on: the step-one tiles, the area permission, a failed report. */
@RunWith(RobolectricTestRunner::class)
class AssessRulesTest {

    @Before
    fun setUp() {
        start()
    }

    @Test
    fun investTakesTheBusinessAssessmentWithItAndLeavesWithIt() {
        // Tile ids run 1 to 3 in list order.
        val tiles = listOf("商圈评估", "铺位评估", "投资测算").mapIndexed { i, title -> mapOf("id" to i + 1, "title" to title, "value" to "0") }
        TestBackend.answer("v1/saas/app/appBunkAssessment/getBunkAssessmentOne" to ok(mapOf("title" to mapOf("title" to "选择评估类型"),
            "nextButton" to mapOf("title" to "下一步"), "appComponentBeanList" to tiles)))
        val screen: Activity = open("assess", "BUNK_ASSESSMENT_PAGE")
        // Taps next and returns the three flags of the getBunkAssessmentTwo request in the order
        // business, invest, shop.
        fun next(): String {
            Thread.sleep(1100) // the button takes one tap a second
            tap(screen, "下一步")
            return body(sent("getBunkAssessmentTwo")).run {
                "${getString("businessAssessFlagStr")} ${getString("investAssessFlagStr")} ${getString("shopAssessFlagStr")}" }
        }
        tap(screen, "投资测算")
        // Picking invest alone also sets business, so the flags read 1 1 0.
        assertEquals("1 1 0", next())
        tap(screen, "商圈评估")
        tap(screen, "铺位评估")
        // Tapping business again drops it and invest with it, and tapping shop adds shop, so the
        // flags read 0 0 1.
        assertEquals("0 0 1", next())
    }

    @Test
    fun withoutAreaPermissionTheFiveAReportCannotBeSent() {
        TestBackend.answer(
            "v1/saas/app/pointEvaluate/getPointEvaluateModule" to ok(listOf(mapOf("id" to 41, "dataType" to "input", "title" to "报告名称"))),
            "v1/area/permission/checkSysAreaPermission" to ok(mapOf("haveAreaConfig" to 1, "havePermission" to false)),
        )
        val screen: Activity = open("assess", "FIVE_A_REPORT_PAGE")
        assertTrue(shows(screen, "报告名称"))
        // Moving the map camera is what prompts the area check that sent waits for.
        screen.findViewById<MapView>(R.id.map_view).map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.27, 120.15), 14f))
        sent("checkSysAreaPermission")
        assertTrue(shows(screen, "当前区域暂无权限"))
        // The form is disabled, not just labelled, so nothing can be submitted.
        assertFalse(screen.findViewById<View>(R.id.assess_layout).isEnabled)
        // the camera's other requests (city, places, shops) are answered here, not in the next test's start
        while (TestBackend.nextRequest() != null) continue
    }

    @Test
    fun aFailedReportSaysSoAndIsNotAskedForAgain() {
        TestBackend.answer("v2/saas/app/areaAnalysis/getReportStatus" to ok(mapOf("reportId" to 78, "reportStatus" to 4)))
        val screen: Activity = open("assess", "REPORT_STATUS_PAGE") { putString("params", "{\"reportId\":78}") }
        sent("getReportStatus")
        assertTrue(shows(screen, "报告生成失败，请稍后重试~"))
        // Ten seconds of main-thread time pass with no new request, so the screen stopped asking
        // after status 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(TestBackend.nextRequest())
    }
}
