/*
 * Exercises the map point picker activity, feeding the place search results straight into its
 * MapViewModel because the map SDK's search does not run here. Tapping confirm sends a conflict
 * check whose body carries the picked place's coordinates and the bundle's template id. With the
 * conflict switch off, the screen finishes with RESULT_OK and hands back the picked PoiItem under
 * "poi". With the switch on, a dialog shows the conflict count and has to survive recreate(). For
 * an inspection, the business id and type in the bundle go into the survey point request, and the
 * two points answered must end up as two screen markers.
 */
package com.rendazo.android.saas.collect

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.CollectMapPoiStatus
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectScreens.body
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sentWhileIdling
import com.rendazo.android.saas.collect.ui.map.MapActivity
import com.rendazo.android.saas.collect.ui.map.MapViewModel
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The map point picker: the place chosen from the places around the pointer is checked for
 * collect conflicts and handed back to the form; for an inspection it draws the survey points
 * the server gives.
 */
@RunWith(RobolectricTestRunner::class)
class MapPickTest {

    @Test
    fun thePickedPlaceIsCheckedAndHandedBack() {
        // With conflictSwitch false the check passes, so confirming is expected to hand the place
        // back without any dialog.
        TestBackend.answer("v1/conflictConfig/checkCollectingConflict" to ok("""{"conflictSwitch":false,"coerciveSwitch":false}"""))
        // The starting place goes in the bundle as "poi". Its latitude 30.27 differs from the
        // found place's 30.28, which lets the check body show which of the two was sent.
        val start = PoiItem(null, LatLonPoint(30.27, 120.15), "", "文三路")
        val map: MapActivity = open(ModuleConfig.Collect.CollectMapPage.value) {
            putInt(ModuleConfig.Collect.CollectMapPoiStatus.value, CollectMapPoiStatus.EDIT_POI_TYPE.status)
                .putInt("templateId", 31).putParcelable("poi", start)
        }
        // The condition never holds, so this lets the work queued on open run until idling ends.
        // Its result is not checked.
        TestBackend.idleUntil { false }
        // what the place search (the map SDK's service, which does not run here) finds around the pointer
        val found = PoiItem("B0FF", LatLonPoint(30.28, 120.16), "西湖文化广场", "环城北路").apply {
            provinceName = "浙江省"; cityName = "杭州市"; adName = "下城区"
        }
        // The ViewModel comes from the activity's own provider, so setting searchPoiLiveData
        // reaches the list the screen observes.
        ViewModelProvider(map)[MapViewModel::class.java].searchPoiLiveData.value = listOf(found)
        assertTrue(CollectScreens.shows(map, "西湖文化广场"))

        map.findViewById<View>(R.id.bt_confirm).performClick()
        val check = body(sentWhileIdling("v1/conflictConfig/checkCollectingConflict"))
        // The body holds 30.28, the found place's latitude and not the start's 30.27, so the check
        // is made for the place picked. templateId 31 comes from the bundle.
        assertEquals(30.28, check.getDouble("latitude"), 1e-6)
        assertEquals(31, check.getInt("templateId"))
        // The screen finishes only after the check's answer is handled, so the test idles until
        // isFinishing before reading the result.
        assertTrue(TestBackend.idleUntil { map.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        assertEquals("西湖文化广场", shadowOf(map).resultIntent.getParcelableExtra<PoiItem>("poi")!!.title)
    }

    @Test
    fun aConflictDialogRecreatedByARotationDoesNotCrash() {
        // conflictSwitch true with shopCount 1 makes confirm open the conflict dialog instead of
        // finishing. The count 1 appears in the dialog text checked below.
        TestBackend.answer("v1/conflictConfig/checkCollectingConflict" to ok("""{"conflictSwitch":true,"coerciveSwitch":false,"shopCount":1,
            "storeCount":0,"businessDataList":[{"id":1,"name":"华联超市","type":1}]}"""))
        // No templateId is passed here; only the point and the edit status are needed to reach the
        // dialog.
        val map: MapActivity = open(ModuleConfig.Collect.CollectMapPage.value) {
            putInt(ModuleConfig.Collect.CollectMapPoiStatus.value, CollectMapPoiStatus.EDIT_POI_TYPE.status)
                .putParcelable("poi", PoiItem(null, LatLonPoint(30.27, 120.15), "", "文三路"))
        }
        TestBackend.idleUntil { false }
        ViewModelProvider(map)[MapViewModel::class.java].searchPoiLiveData.value =
            listOf(PoiItem("B0FF", LatLonPoint(30.28, 120.16), "西湖文化广场", "环城北路"))
        assertTrue(CollectScreens.shows(map, "西湖文化广场"))
        map.findViewById<View>(R.id.bt_confirm).performClick()
        assertTrue(Screens.shows(map, "冲突铺位数量：1"))

        // the system restores the dialog without its data; the recreated screen gets the check's answer again
        map.recreate()
        assertTrue(Screens.shows(map, "冲突铺位数量：1"))
        // Only showing dialogs that contain tv_collect_tips are counted. Exactly one means the
        // dialog the system restored is not left showing next to the one shown for the new screen.
        assertEquals("only the dialog shown afresh is open", 1,
            ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.tv_collect_tips) != null })
    }

    @Test
    fun theSurveyPointsOfAnInspectionAreDrawn() {
        // The first point has no rang and poiType 1, while the second has rang 200 and poiType 3.
        // Both are expected as markers, titled by shopName in the server's order.
        TestBackend.answer("v4/saas/surveyShopTask/listMapPoi" to ok("""{"surveyObjectBasicConfig":{"fieldClock":0,"pointPunchingDistance":0,
            "relationEnableStatus":1,"relationRange":100,"regionRelationRange":0,"regionRelationType":1},"surveyObjectPoiRespList":[
            {"id":1,"lat":30.271,"lng":120.151,"shopName":"一号调研点","poiType":1,"surveySource":1,"icon":""},
            {"id":2,"lat":30.269,"lng":120.149,"rang":200,"shopName":"二号调研区","poiType":3,"surveySource":1,"icon":""}]}"""))
        // CollectInspectBusinessId 5 and type 1 make the screen request the survey points, which
        // are read back right after opening.
        val map: MapActivity = open(ModuleConfig.Collect.CollectMapPage.value) {
            putInt(ModuleConfig.Collect.CollectMapPoiStatus.value, CollectMapPoiStatus.EDIT_POI_TYPE.status)
                .putParcelable("poi", PoiItem(null, LatLonPoint(30.27, 120.15), "", "文三路"))
                .putInt(ModuleConfig.Collect.CollectInspectBusinessId.value, 5).putInt(ModuleConfig.Collect.CollectInspectBusinessType.value, 1)
        }
        val request = CollectScreens.sent("v4/saas/surveyShopTask/listMapPoi").requestUrl!!
        // Both query parameters are joined in one string, so a single assertion shows both values
        // when it fails.
        assertEquals("5 1", "${request.queryParameter("businessId")} ${request.queryParameter("businessType")}")
        val aMap = map.findViewById<com.amap.api.maps.MapView>(R.id.mv_map).map
        // laid out at each look: a layout pass that a late answer (this one, or the map SDK's place search) asks for
        // lays the window out at Robolectric's own 320x470 screen, where the points fall outside the map
        assertTrue(TestBackend.idleUntil { CollectScreens.laidOut(map.window.decorView); aMap.mapScreenMarkers.size == 2 })
        // Titles are compared in order, so the markers follow the order of
        // surveyObjectPoiRespList.
        assertEquals(listOf("一号调研点", "二号调研区"), aMap.mapScreenMarkers.map { it.options.title })
    }
}
