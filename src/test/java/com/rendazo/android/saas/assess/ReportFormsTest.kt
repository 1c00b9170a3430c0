/*
 * Checks two report forms that build themselves from the components the server sends. The five-A
 * form takes its radius from the ext extra and is enabled once the map has moved, the area
 * permission is granted and a place is known. Its request carries that radius. The brand form
 * shows the brands passed in as JSON, sends their codes with the typed name, then opens the page
 * from the answer's ext.
 */
package com.rendazo.android.saas.assess

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.assess.PartScreens.started
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.assess.ui.ment.AssessmentViewModel
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.SelectorParams
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 5A point evaluation and the brand analysis: each form shown from the server's modules, filled and sent. */
@RunWith(RobolectricTestRunner::class)
class ReportFormsTest {

    @Before
    fun setUp() {
        start()
    }

    @Test
    fun fiveAReportIsNamedAfterThePlaceAndSent() {
        TestBackend.answer(
            "v1/saas/app/pointEvaluate/getPointEvaluateModule" to ok(listOf(
                mapOf("id" to 40, "dataType" to "slider", "title" to "评估半径", "unit" to "km", "require" to true,
                    "data" to "{\"minKm\":1,\"maxKm\":5,\"defaultKm\":3}"),
                mapOf("id" to 41, "dataType" to "input", "title" to "报告名称", "hint" to "请输入报告名称", "require" to true))),
            "v1/area/permission/checkSysAreaPermission" to ok(mapOf("haveAreaConfig" to 1, "havePermission" to true)),
            "v1/saas/app/pointEvaluate/pointEvaluate" to ok(mapOf("type" to 5, "url" to "ASSESSMENT_SUCCESS_PAGE")),
        )
        val screen: ComponentActivity = open("assess", "FIVE_A_REPORT_PAGE") {
            // queryDefaultRadius 2 takes the place of the slider's defaultKm 3, so the slider
            // shows 2.0km and 2.0 is sent.
            putString("ext", "{\"lat\":30.27,\"lng\":120.15,\"queryDefaultRadius\":2,\"shopId\":\"\",\"shopName\":\"\"}")
        }
        assertTrue(shows(screen, "评估半径") && shows(screen, "2.0km"))
        screen.findViewById<MapView>(R.id.map_view).map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.27, 120.15), 14f))
        // The map SDK's POI search answers for the new centre.
        ViewModelProvider(screen)[AssessmentViewModel::class.java].searchPoiLiveData.value =
            listOf(PoiItem("B0FF", LatLonPoint(30.27, 120.15), "西湖文化广场", "环城北路"))
        // Waits until the permission answer and the place have enabled the layout.
        assertTrue(TestBackend.idleUntil { screen.findViewById<View>(R.id.assess_layout).isEnabled })
        tap(screen, "开始评估")
        val report = body(sent("pointEvaluate"))
        // The report name ends with the radius, 2.0km, followed by 5A评估.
        assertTrue(report.getString("reportName").endsWith("2.0km5A评估"))
        assertEquals(2.0, report.getJSONObject("gps").getDouble("radiusKm"), 0.0)
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        // started gives the simple class name of the screen opened by the finished form.
        assertEquals("AssessmentSuccessActivity", started(screen))
    }

    @Test
    fun brandAnalysisShowsTheChosenBrandsAndTheServersFormThenOpensTheReport() {
        val report = "https://h5.example.com/report/brand?id=9"
        TestBackend.answer(
            "v1/saas/app/brandAnalysis/getBrandAnalysisComponent" to ok(listOf(
                mapOf("id" to 50, "dataType" to "input", "title" to "报告名称", "hint" to "请输入报告名称", "require" to true))),
            "v1/saas/app/brandAnalysis/generateBrandAnalysis" to ok(mapOf("type" to 6, "url" to "webActivityPage",
                "ext" to JSONObject().put("pageUrl", report).toString())),
        )
        // Handed to the screen as the key_input extra in Gson's JSON form.
        val params = SelectorParams(cityCode = "330100", cityName = "杭州市",
            brandSelectList = mutableListOf(Item("B1", "喜茶"), Item("B2", "奈雪的茶")))
        val screen: Activity = open("assess", "BRAND_ANALYSIS_PAGE") { putString("key_input", Gson().toJson(params)) }
        assertTrue(shows(screen, "喜茶") && shows(screen, "奈雪的茶") && shows(screen, "报告名称"))
        screen.findViewById<EditText>(R.id.et_input).apply { requestFocus(); setText("茶饮对比"); clearFocus() }
        tap(screen, "开始分析")
        val sentBody = body(sent("generateBrandAnalysis"))
        // The brand codes go in list order, together with the city code and the typed name.
        assertEquals("[\"B1\",\"B2\"] 330100 茶饮对比",
            "${sentBody.getJSONArray("brandCodeList")} ${sentBody.getString("cityCode")} ${sentBody.getString("reportName")}")
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        val page = shadowOf(screen).nextStartedActivity
        // The started page carries the answer's ext, so its pageUrl is the report address from
        // that answer.
        assertEquals(report, JSONObject(page.getStringExtra("ext")!!).getString("pageUrl"))
    }
}
