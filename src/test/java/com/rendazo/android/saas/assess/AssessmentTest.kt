package com.rendazo.android.saas.assess

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.assess.ui.ment.AssessmentActivity
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shop-site assessment sent after its benefit is confirmed; an area report waited for until its page opens. */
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
        assertEquals("0 1", types.getString("businessAssessFlagStr") + " " + types.getString("shopAssessFlagStr"))
        assertTrue(shows(screen, "评估名称"))
        // The user drags the map to the site: the area permission is asked for the new centre.
        screen.findViewById<MapView>(R.id.map_view).map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.27, 120.15), 14f))
        assertTrue(TestBackend.idleUntil { screen.findViewById<android.view.View>(R.id.assess_layout).isEnabled })
        screen.findViewById<EditText>(R.id.et_input).apply { requestFocus(); setText(" 文三路店 "); clearFocus() }
        tap(screen, "开始评估")
        tap(screen, "确认")
        val submitted = body(sent("appSaveOrUpdate"))
        assertEquals("文三路店 1", submitted.getString("name") + " " + submitted.getString("shopAssessFlagStr"))
    }

    @Test
    fun reportIsPolledUntilReadyThenItsPageOpens() {
        val status = "v2/saas/app/areaAnalysis/getReportStatus"
        TestBackend.answer(status to ok(mapOf("reportId" to 77, "reportStatus" to 2)))
        val screen: Activity = open("assess", "REPORT_STATUS_PAGE") { putString("params", "{\"reportId\":77}") }
        assertEquals("77", sent("getReportStatus").requestUrl!!.queryParameter("reportId"))
        TestBackend.answer(status to ok(mapOf("reportId" to 77, "reportStatus" to 3)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        val page = shadowOf(screen).nextStartedActivity
        assertEquals("WebActivity", page.component!!.shortClassName.substringAfterLast('.'))
        assertTrue(JSONObject(page.getStringExtra("ext")!!).getString("pageUrl").endsWith("report/reportIndex?reportId=77"))
    }
}
