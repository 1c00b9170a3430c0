/*
 * Runs the assessment flows end to end against TestBackend's canned answers. The shop flow picks a
 * tile, fills the step-two form, moves the map so the area permission is checked, confirms the
 * benefit dialog, and checks the saved body and the success screen. The area-analysis flows send a
 * report and then drive the status page's polling. They move the main looper's clock a second at a
 * time and change the status answer between polls until the web page opens; one of them also puts
 * a failing poll in the middle. start() runs before each test so the router and map SDK are ready.
 */
package com.rendazo.android.saas.assess

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.next
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.assess.ui.ment.AssessmentActivity
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The shop-site assessment sent after its benefit is confirmed, then its success page; an area analysis reported and waited for until its page opens. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest {

    @Before
    fun setUp() {
        start()
    }

    @Test
    fun assessmentIsSubmittedAfterTheBenefitIsConfirmed() {
        val tiles = listOf(mapOf("id" to 1, "title" to "商圈评估", "value" to "0"), mapOf("id" to 2, "title" to "铺位评估", "value" to "0"))
        val name = mapOf("id" to 5, "dataType" to "input", "title" to "评估名称", "hint" to "请输入评估名称", "require" to true)
        TestBackend.answer(
            "v1/saas/app/appBunkAssessment/getBunkAssessmentOne" to ok(mapOf("title" to mapOf("title" to "选择评估类型"),
                "nextButton" to mapOf("title" to "下一步"), "appComponentBeanList" to tiles)),
            "v2/saas/app/appBunkAssessment/getBunkAssessmentTwo" to ok(mapOf("title" to mapOf("title" to "填写评估信息"),
                "link" to mapOf("ext" to "{\"surplusBenefitType\":2}"), "appComponentBeanList" to listOf(name))),
            "v1/area/permission/checkSysAreaPermission" to ok(mapOf("haveAreaConfig" to 1, "havePermission" to true)),
            "v2/saas/app/appBunkAssessment/appGetSurplusBenefit" to """{"code":0,"msg":"本次评估将使用1次权益","data":{}}""",
            "v1/saas/app/appBunkAssessment/appSaveOrUpdate" to ok(mapOf("type" to 5, "url" to "ASSESSMENT_SUCCESS_PAGE")),
        )
        val screen: AssessmentActivity = open("assess", "BUNK_ASSESSMENT_PAGE")
        tap(screen, "铺位评估")
        tap(screen, "下一步")
        val types = body(sent("getBunkAssessmentTwo"))
        // Only the shop tile was tapped, so business is 0 and shop is 1.
        assertEquals("0 1", types.getString("businessAssessFlagStr") + " " + types.getString("shopAssessFlagStr"))
        assertTrue(shows(screen, "评估名称"))
        // The user drags the map to the site: the area permission is asked for the new centre.
        screen.findViewById<MapView>(R.id.map_view).map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.27, 120.15), 14f))
        // The layout stays disabled until the permission answer, with havePermission true, arrives
        // for the new centre.
        assertTrue(TestBackend.idleUntil { screen.findViewById<android.view.View>(R.id.assess_layout).isEnabled })
        // Focus is gained and lost around setText so the field's focus-loss handling runs. The
        // saved name below shows that the spaces around it are trimmed.
        screen.findViewById<EditText>(R.id.et_input).apply { requestFocus(); setText(" 文三路店 "); clearFocus() }
        tap(screen, "开始评估")
        // 确认 is in the dialog shown after 开始评估. tap searches dialogs before the screen itself.
        tap(screen, "确认")
        val submitted = body(sent("appSaveOrUpdate"))
        // Expected: the trimmed name and the shop flag 1.
        assertEquals("文三路店 1", submitted.getString("name") + " " + submitted.getString("shopAssessFlagStr"))
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        // next() must return the screen started once the assessment finished; the !! fails the
        // test when none was.
        val success: Activity = next()!!
        assertEquals("AssessmentSuccessActivity", success.javaClass.simpleName)
        assertTrue(shows(success, "报告提交成功"))
    }

    @Test
    fun areaAnalysisIsReportedAndPolledUntilItsPageOpens() {
        // The option's data [20] points at the radius slider by its id in appComponentBeanMap. Its
        // buttonKeyList [16,17] points at the two buttons 返回修改 and 立即查询.
        val option = mapOf("id" to 3, "title" to "餐饮业态", "value" to "0", "data" to "[20]", "buttonKeyList" to "[16,17]")
        val radius = mapOf("id" to 20, "dataType" to "slider", "title" to "查询半径", "unit" to "km", "require" to true,
            "data" to "{\"minKm\":1,\"maxKm\":5,\"defaultKm\":3}")
        val area = mapOf("id" to 30, "dataType" to "tile_radio", "title" to "区域类型", "analysisList" to
            listOf(mapOf("id" to 31, "title" to "圆形区域", "value" to "1", "data" to "[20]", "buttonKeyList" to "[16,17]")))
        val status = "v2/saas/app/areaAnalysis/getReportStatus"
        TestBackend.answer(
            "v1/saas/app/areaAnalysis/getAreaAnalysisOne" to ok(mapOf("assessContent" to mapOf("title" to "选择分析属性"),
                "nextButton" to mapOf("title" to "下一步"), "analysisList" to listOf<Any>(), "contentList" to
                    listOf(mapOf("id" to 1, "dataType" to "tile_multiple", "title" to "分析属性", "analysisList" to listOf(option))))),
            "v1/saas/app/areaAnalysis/getAreaAnalysisTwo" to ok(mapOf("areaType" to area, "appComponentBeanMap" to mapOf("20" to radius,
                "16" to mapOf("id" to 16, "title" to "返回修改"), "17" to mapOf("id" to 17, "title" to "立即查询")))),
            "v1/area/permission/checkSysAreaPermission" to ok(mapOf("haveAreaConfig" to 1, "havePermission" to true)),
            "v2/saas/app/areaAnalysis/areaAnalysisReport" to ok(mapOf("title" to "周边分析报告", "reportId" to 77)),
            status to ok(mapOf("reportId" to 77, "reportStatus" to 2)),
        )
        val screen: Activity = open("assess", "RIM_INQUIRE_PAGE")
        tap(screen, "餐饮业态")
        tap(screen, "下一步")
        // The step-two request body is a JSON array of the chosen option ids; 餐饮业态 has id 3.
        assertEquals(3, JSONArray(sent("getAreaAnalysisTwo").body.readUtf8()).getInt(0))
        assertTrue(shows(screen, "查询半径") && shows(screen, "返回修改"))
        screen.findViewById<MapView>(R.id.map_view).map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.27, 120.15), 14f))
        assertTrue(TestBackend.idleUntil { screen.findViewById<android.view.View>(R.id.inquire_layout).isEnabled })
        tap(screen, "立即查询")
        val report = body(sent("areaAnalysisReport"))
        // radiusKm is the slider's defaultKm of 3, sent as a double, so it prints as 3.0.
        assertEquals("[3] 3.0", "${report.getJSONArray("attrCodeList")} ${report.getJSONObject("gps").getDouble("radiusKm")}")

        // The status page polls: not ready, then ready five seconds later, when the H5 report opens.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        val waiting: Activity = next()!!
        // The first poll carries the reportId from the report answer, 77, as a query parameter.
        assertEquals("77", sent("getReportStatus").requestUrl!!.queryParameter("reportId"))
        // Each round moves the main looper's clock one second, so a five-second wait between polls
        // passes in about five rounds.
        fun later(done: () -> Boolean) = TestBackend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); done() }
        // takeRequest with a 10 ms timeout reads the server's request queue directly. The
        // condition holds once a second poll arrives while the answer is still status 2.
        assertTrue(later { TestBackend.server.takeRequest(10, TimeUnit.MILLISECONDS)?.path?.contains("getReportStatus") == true })
        // Status 3 is the ready answer: the next poll finishes the waiting page and starts the web
        // page.
        TestBackend.answer(status to ok(mapOf("reportId" to 77, "reportStatus" to 3)))
        assertTrue(later { waiting.isFinishing })
        val page = shadowOf(waiting).nextStartedActivity
        assertEquals("WebActivity", page.component!!.shortClassName.substringAfterLast('.'))
        // The page address ends with the reportId from the status answer.
        assertTrue(JSONObject(page.getStringExtra("ext")!!).getString("pageUrl").endsWith("report/reportIndex?reportId=77"))
    }

    @Test
    fun aFailedPollIsFollowedByTheNextUntilTheReportOpens() {
        val status = "v2/saas/app/areaAnalysis/getReportStatus"
        TestBackend.answer(status to ok(mapOf("reportId" to 79, "reportStatus" to 2)))
        // The status page is opened directly, with the report id in the params extra instead of
        // coming from a report answer.
        val waiting: Activity = open("assess", "REPORT_STATUS_PAGE") { putString("params", "{\"reportId\":79}") }
        sent("getReportStatus")
        // the report is being made: the loading page goes and the next poll waits five seconds
        assertTrue(TestBackend.idleUntil { waiting.findViewById<android.view.View>(com.rendazo.android.saas.base.R.id.layout_loading)?.isShown != true })
        // The next poll gets a code-500 answer, and its msg is expected as a toast.
        TestBackend.answer(status to """{"code":500,"msg":"服务繁忙","data":null}""")
        fun later(done: () -> Boolean) = TestBackend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); done() }
        // The toast uses a custom view, so its text is read from that view's tv_title rather than
        // from ShadowToast's text.
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title)?.text?.toString()
        assertTrue(later { toast() == "服务繁忙" })
        TestBackend.answer(status to ok(mapOf("reportId" to 79, "reportStatus" to 3)))
        // After the failed poll the page keeps polling. The status-3 answer finishes it and opens
        // the web page.
        assertTrue(later { waiting.isFinishing })
        assertEquals("WebActivity", shadowOf(waiting).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }
}
