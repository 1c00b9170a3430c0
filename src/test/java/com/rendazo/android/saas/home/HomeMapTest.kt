/*
 * Drives the map tab inside a bare FragmentActivity while TestBackend answers the app's requests,
 * and checks the requests the tab sends, the texts it shows and the screens it starts. Each test
 * calls mapTab first, which sets the user, the bottom-menu rights and the icon files and registers
 * the answers. Only then does it build the activity and add the fragment, so every answer is in
 * place before the first request. Overlays are read by reflection through field, touches go
 * through Screens and MediaScreens, and results of the map SDK's searches are put straight into
 * view models or handlers. The @After hook resets the ConfigManager fields that tests change.
 */
package com.rendazo.android.saas.home

import android.Manifest
import android.os.Looper
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.model.HeatMapGridLayer
import com.amap.api.maps.model.Polygon
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.dialog.DoubleInputDialog
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.home.ui.main.DistrictResultHandler
import com.rendazo.android.saas.home.ui.main.HomeMapFragment
import com.rendazo.android.saas.home.ui.main.HomeMapViewModel
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.watermark.MediaScreens
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

/**
 * The map tab: the filter data, the survey of the visible area and its layers, the marker panel,
 * the inquiry and collect pop-ups, the filter drawer, the city picker and navigation.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {

    /**
     * All three are set by mapTab; host stays the first activity instance, so after
     * screen.recreate() tests read screen.get() instead.
     */
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var host: FragmentActivity
    private lateinit var tab: HomeMapFragment

    /** Where the map opens (the SDK's first camera): the POIs of these tests lie there. */
    private val lat = 39.90923
    private val lon = 116.397428

    /**
     * A shop POI at the exact centre of the first camera, which tapMarker relies on; logoCode ties
     * it to the icon files written by mapTab, and ownerId 77 comes back as the assessment's
     * shopId.
     */
    private val bunk = mapOf("name" to "徐汇铺位", "address" to "漕溪北路88号", "businessType" to 3, "poiType" to 1,
        "lat" to lat, "lon" to lon, "logoCode" to "bunk", "ownerId" to 77, "statusDesc" to "待评估",
        "tags" to listOf("临街"), "sourceType" to 1, "buttonCodeList" to listOf<String>())

    /**
     * One menu node in the JSON shape that AppMenuPermissionsDataItem is read from; children nest
     * through child.
     */
    private fun item(code: String, name: String, vararg child: Map<String, Any?>) =
        mapOf("code" to code, "menuName" to name, "child" to child.toList())

    /**
     * The map tab as MainActivity builds it, with the menu rights of the inquiry and collect
     * buttons, the filter [conditions], the survey's [pois] (icons from files of this machine) and
     * [more] answers.
     */
    private fun mapTab(pois: List<Any> = listOf(), conditions: List<Any> = listOf(), vararg more: Pair<String, String>) {
        Screens.app
        SaasUserManager.setUser(SaasUser(1, 42, 0, 1, 1, "13800000000", "token-42", "张三", null, null))
        // The tree goes to JSON and back so that ConfigManager gets real
        // AppMenuPermissionsDataItem objects; these codes are the entries the inquiry and collect
        // pop-ups list, and the collect entry's stageType 2 is read back from the started intent.
        ConfigManager.mBottomNavigationDataList = Gson().fromJson(Gson().toJson(listOf(item("AMapHomeModule", "看店",
            item("dataSelectAndAssess", "查询", item("locationEvaluationBtn", "选址评估"),
                item("dataPointEvaluateBtn", "5A报告"), item("locationNearbyQueryBtn", "周边查询")),
            item("collectShopAndStore", "采集", mapOf("code" to "shopCollectBtn", "menuName" to "网点采集",
                "menuType" to 1, "bizType" to "shop", "stageType" to 2))))),
            Array<AppMenuPermissionsDataItem>::class.java).toMutableList()
        // The logoMap answer gives only this base path, and the files written next to it add 78
        // and 134 to that path, each holding a 40x40 PNG.
        val icon = File(Screens.app.cacheDir, "bunk").path
        listOf("78", "134").forEach { size ->
            File(icon + size).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The survey answer names city 310100, which the tab later sends as the cityCode of the
        // outline request and of the place search; the outline itself is a three-point polygon.
        TestBackend.answer(
            "v6/saas/app/getquerydata" to ok(mapOf("condition" to conditions, "logoMap" to mapOf("bunk" to icon))),
            "v6/saas/app/getsurveymapresult" to ok(mapOf("cityCode" to 310100, "cityName" to "上海市", "poiResult" to pois)),
            "v6/saas/app/getCityPolygon" to ok(mapOf("polygonList" to listOf(listOf(
                mapOf("lat" to 31.2, "lon" to 121.4), mapOf("lat" to 31.3, "lon" to 121.5), mapOf("lat" to 31.2, "lon" to 121.6))))),
            *more)
        // The location rights are granted before setup, so the tab already has them at its first
        // start.
        shadowOf(Screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = screen.get()
        // The fragment is taken from the router by its route name, and commitNow attaches it at
        // once, so its views can be read as soon as mapTab returns.
        tab = Router.with("HomeFragment").navigate()!! as HomeMapFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    }

    @After
    fun tearDown() {
        // ConfigManager is static, so without this the menus set by mapTab and the anti-cheat flag
        // turned on by one test would carry into the next one.
        ConfigManager.mBottomNavigationDataList = mutableListOf()
        ConfigManager.antiCheatFlag = false
    }

    /** GPS on and [permissions] granted, as the user did. */
    private fun allow(vararg permissions: String) {
        // The GPS provider switch is set in addition to the runtime permissions; mapTab grants
        // only the two location permissions.
        shadowOf(Screens.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(Screens.app).grantPermissions(*permissions)
    }

    /** A private field of the map stand-in (the SDK gives no reading of its overlays). */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The next screen of [className] started (any screen for ""), skipping the others; its intent. */
    private fun started(className: String): Intent {
        // Started intents are taken one at a time and the ones that do not match are dropped, so
        // earlier screens are skipped; when none are left, the test fails with the name it was
        // waiting for.
        while (true) {
            val intent = shadowOf(Screens.app).nextStartedActivity ?: throw AssertionError("$className not started")
            if (className.isEmpty() || intent.component?.className?.endsWith(className) == true) return intent
        }
    }

    /** A finger taps the survey's marker, which lies at the map's centre. */
    private fun tapMarker() {
        val map = host.findViewById<View>(R.id.mv_map)
        // Markers are drawn after the survey answer arrives, so the tap waits until at least one
        // is on screen.
        assertTrue(TestBackend.idleUntil { tab.getAMap().mapScreenMarkers.isNotEmpty() })
        Screens.windows(host)
        // A down and an up with the same time and position, just above the centre where the bunk
        // POI lies, reach the map as a single tap.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, it, map.width / 2f, map.height / 2f - 5, 0))
        }
        assertTrue(shows(host, "徐汇铺位"))
    }

    @Test
    fun theVisibleAreaIsSurveyed() {
        mapTab()
        sent("v6/saas/app/getquerydata")
        val survey = body(sent("v6/saas/app/getsurveymapresult"))
        // The visible area goes out as four points, together with a layer level.
        assertEquals(4, survey.getJSONArray("geoPointList").length())
        assertTrue(survey.has("layerLevel"))
        assertTrue(shows(host, "上海市"))
        // The city code from the survey answer, 310100, is used again to ask for the city's
        // outline.
        assertEquals("310100", sent("v6/saas/app/getCityPolygon").requestUrl!!.queryParameter("cityCode"))
        // the city's outline is drawn in blue
        val outlines = { (tab.getAMap().field("overlays") as List<*>).filterIsInstance<Polygon>() }
        assertTrue(TestBackend.idleUntil { outlines().isNotEmpty() })
        assertEquals(Color.parseColor("#347FFF"), outlines().single().strokeColor)
    }

    /** Six equal bands from the lowest to the highest value, green to red; a band's ends belong to it. */
    @Test
    fun heatCellsAreColouredByTheirBand() {
        // The values span 100 to 700, so each of the six bands is 100 wide: 700 and 601 fall in
        // the top band, 600 in the band below it, 201 in the band above 200, and 200 and 100 in
        // the lowest band, because a value on a boundary stays with the lower band.
        val values = listOf(700, 601, 600, 201, 200, 100)
        // With poiType 4 the result is drawn as a heat grid layer; each cell is a two-point
        // polygon starting at the first camera's centre.
        mapTab(listOf(mapOf("poiType" to 4, "detailRespList" to values.map {
            mapOf("value" to it, "polygonList" to listOf(mapOf("lat" to lat, "lon" to lon), mapOf("lat" to lat + 0.01, "lon" to lon)))
        })))
        val overlays = { tab.getAMap().field("overlays") as List<*> }
        assertTrue(TestBackend.idleUntil { overlays().any { it is HeatMapGridLayer } })
        // The layer's cells are read by reflection and compared with the colours in the same order
        // as the values sent.
        val cells = overlays().filterIsInstance<HeatMapGridLayer>().single().field("data") as List<*>
        assertEquals(listOf("#99ff5739", "#99ff5739", "#99ff7b39", "#99c2e668", "#9972e8b0", "#9972e8b0").map { Color.parseColor(it) },
            cells.map { it!!.field("color") })
    }

    @Test
    fun aMarkerShowsItsPanelAndNavigatesWithAMapApp() {
        allow(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both packages are registered as installed, so the navigation sheet lists both map apps.
        listOf("com.autonavi.minimap", "com.baidu.BaiduMap").forEach {
            shadowOf(Screens.app.packageManager).installPackage(PackageInfo().apply { packageName = it })
        }
        mapTab(listOf(bunk))
        tapMarker()
        listOf("漕溪北路88号", "待评估", "临街", "查询").forEach { assertTrue(it, shows(host, it)) }
        tap(host, R.id.task_navigation_tv)
        assertTrue(shows(host, "百度地图"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // a tap within the anti-shake interval is dropped
        tap(host, "高德地图")
        // The first started intent carries a route URI whose destination is the marker's own lat
        // and lon.
        val route = started("").data.toString()
        assertTrue(route, route.startsWith("androidamap://route/plan") && route.contains("dlat=$lat&dlon=$lon"))
    }

    /** A point of the suspended montage is drawn once, as every other point. */
    @Test
    fun aMontagePointIsDrawnOnce() {
        // The same POI with businessType 8; after the first marker appears, the test waits a real
        // second and lets queued work run before it counts, so a second drawing made later would
        // also be counted.
        mapTab(listOf(bunk + ("businessType" to 8)))
        assertTrue(TestBackend.idleUntil { tab.getAMap().mapScreenMarkers.isNotEmpty() })
        Thread.sleep(1000)
        TestBackend.idleUntil { true }
        assertEquals(1, tab.getAMap().mapScreenMarkers.size)
    }

    @Test
    fun theInquiryPopupOpensTheAssessmentOfTheMarker() {
        // The remaining-benefit answer has isLimitBenefit false, and the check request must carry
        // surplusBenefitType 1 before the assessment screen starts.
        mapTab(listOf(bunk), listOf(), "v2/saas/app/appBunkAssessment/appGetSurplusBenefit" to ok(mapOf("isLimitBenefit" to false)))
        tapMarker()
        tap(host, "查询")
        assertTrue(shows(host, "5A报告"))
        assertTrue(shows(host, "周边查询"))
        tap(host, "选址评估")
        assertEquals("1", sent("v2/saas/app/appBunkAssessment/appGetSurplusBenefit").requestUrl!!.queryParameter("surplusBenefitType"))
        TestBackend.idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null }
        // The assessment screen gets the marker as JSON in ext: ownerId 77 becomes shopId and the
        // marker's name becomes shopName.
        val ext = JSONObject(started("AssessmentActivity").getStringExtra("ext")!!)
        assertEquals("77", ext.getString("shopId"))
        assertEquals("徐汇铺位", ext.getString("shopName"))
    }

    @Test
    fun theCollectPopupOpensTheTemplateForThePlaceAtTheCentre() {
        allow(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The template answer has one group with one item, and that item's value 9 comes back as
        // the templateId extra.
        mapTab(more = arrayOf("v3/saas/app/template/listshoptemplate" to ok(mapOf("ext" to "", "signleTemplate" to true,
            "isAntiCheatFlag" to false, "groupList" to listOf(mapOf("groupCode" to "1", "groupName" to "铺位",
                "items" to listOf(mapOf("name" to "铺位采集", "value" to 9))))))))
        // what the map SDK's place search (which does not run here) finds under the pin
        ViewModelProvider(tab)[HomeMapViewModel::class.java].searchPoiLiveData.value =
            listOf(PoiItem("B0FF", LatLonPoint(lat, lon), "国贸商城", "建国门外大街1号").apply {
                provinceName = "北京市"; cityName = "北京市"; adName = "朝阳区"
            })
        tap(host, "采集")
        tap(host, "网点采集")
        val request = body(sent("v3/saas/app/template/listshoptemplate"))
        // The template request asks for subType [1] and templateType 1 for this collect entry.
        assertEquals("[1]", request.getJSONArray("subType").toString())
        assertEquals(1, request.getInt("templateType"))
        TestBackend.idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null }
        val collect = started("")
        assertEquals(9, collect.getIntExtra("templateId", -1))
        assertEquals(2, collect.getIntExtra("stageType", -1))
        // The place handed on is rebuilt from the one found: its id is the found title, and its
        // snippet joins province, city, district and street address with no separator.
        val place = collect.getParcelableExtra<PoiItem>(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)!!
        assertEquals("国贸商城", place.poiId)
        assertEquals("北京市北京市朝阳区建国门外大街1号", place.snippet)
        assertEquals(lat, place.latLonPoint.latitude, 1e-9)
    }

    /** With anti-cheat on, a place is out of range while the user's location is not known yet. */
    @Test
    fun withAntiCheatOnTheCollectButtonRefusesAPlaceBeforeTheFirstFix() {
        allow(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The config answer turns anti-cheat on with range 200, and the test waits until
        // ConfigManager holds the flag before it sets the place.
        mapTab(more = arrayOf("v1/saas/app/config" to ok(mapOf("antiCheatFlag" to true, "range" to 200.0,
            "layerLevel" to 16.5, "attachmentSize" to 200, "videoDuration" to 60))))
        assertTrue(TestBackend.idleUntil { ConfigManager.antiCheatFlag })
        // No location fix has been delivered, so the user's position is still unknown when this
        // place is set.
        ViewModelProvider(tab)[HomeMapViewModel::class.java].searchPoiLiveData.value =
            listOf(PoiItem("B0FF", LatLonPoint(lat, lon), "国贸商城", "建国门外大街1号"))
        tap(host, "采集")
        assertTrue(shows(host, "当前点位不在勘察范围内"))
        // The refusal text appears and the collect entry is never shown in any window.
        assertFalse(Screens.windows(host).flatMap { Screens.texts(it) }.contains("网点采集"))
    }

    /** The map tab with one drawer condition, 商圈 › 购物中心 › 大型商场 ([more] added to that option), and the drawer opened. */
    private fun openDrawerWithBigMall(vararg more: Pair<String, Any>) {
        // The option starts unpicked (checkSelectFlag false), and the extra pairs are added to its
        // map.
        val big = mapOf("checkSelectFlag" to false, "code" to "mall_big", "groupCode" to "mall", "dataGroupText" to "大型",
            "logo" to "", "selectChildTitle" to "大型商场", *more)
        mapTab(conditions = listOf(mapOf("name" to "商圈", "type" to 1, "selectChild" to listOf(mapOf("enableSelectFlag" to true,
            "selectedFlag" to true, "subName" to "购物中心", "subType" to 1, "subCode" to "mall", "searchCondition" to listOf(big))))))
        // The first survey request is read before the drawer opens, so the next read of this path
        // in the filter test is the request sent after confirming.
        sent("v6/saas/app/getsurveymapresult")
        tap(host, "数据资产")
        // the drawer's slide, played to its end as a device's frames would
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
    }

    @Test
    fun aFilterPickedInTheDrawerIsSentWithTheSurvey() {
        openDrawerWithBigMall()
        assertTrue(shows(host, "购物中心"))
        // Finds the option's text, then climbs its parents until one holds the choose image, which
        // is clicked to pick the option.
        var row = Screens.windows(host).firstNotNullOf { w -> w.findViewsWithText("大型商场") } as View
        while (row.findViewById<View>(R.id.content_choose_img) == null) row = row.parent as View
        row.findViewById<View>(R.id.content_choose_img).performClick()
        tap(host, "确定")
        // The picked option is sent as the first entry of surveyMapConditionList, with its code,
        // groupCode and dataGroupText as given.
        val sentFilter = body(sent("v6/saas/app/getsurveymapresult")).getJSONArray("surveyMapConditionList").getJSONObject(0)
        assertEquals("mall_big", sentFilter.getString("code"))
        assertEquals("mall", sentFilter.getString("groupCode"))
        assertEquals("大型", sentFilter.getString("dataGroupText"))
    }

    /** The range dialog of a filter, rebuilt by a rotation without its settings, closes and the screen stays. */
    @Test
    fun aRangeDialogRecreatedByARotationCloses() {
        // One input_interval parameter; tapping its minimum field opens a DoubleInputDialog.
        val area = mapOf("dataText" to "面积", "dataType" to "input", "componentType" to "input_interval", "maxLength" to 6, "unit" to "㎡")
        openDrawerWithBigMall("paramList" to listOf(area))
        tap(host, "大型商场")
        tap(host, R.id.minimum_tv)
        assertTrue(host.supportFragmentManager.fragments.any { it is DoubleInputDialog<*> })
        // The main looper runs for a second before the recreation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.recreate()
        TestBackend.idleUntil { true }
        assertTrue(shows(screen.get(), "数据资产"))
        // On the new activity instance the tab's text is still shown and no DoubleInputDialog is
        // left.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is DoubleInputDialog<*> })
    }

    /** A condition without options gets no page: the drawer opens with a tab per page, named after its condition. */
    @Test
    fun theDrawerShowsATabForEachConditionWithOptions() {
        // A type 1 condition whose single option is not selected, with the option's name also used
        // as its code.
        fun condition(name: String, option: String) = mapOf("name" to name, "type" to 1, "selectChild" to listOf(mapOf(
            "enableSelectFlag" to true, "selectedFlag" to false, "subName" to option, "subType" to 1, "subCode" to option,
            "searchCondition" to listOf<Any>())))
        // The middle condition has type 2 and no selectChild, so it gets neither a tab nor a page,
        // and the other two keep their order.
        mapTab(conditions = listOf(condition("商圈", "购物中心"), mapOf("name" to "人口", "type" to 2), condition("交通", "地铁站")))
        sent("v6/saas/app/getsurveymapresult")
        tap(host, "数据资产")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
        assertTrue(shows(host, "购物中心"))
        assertTrue(shows(host, "地铁站"))
        val tabs = host.findViewById<TabLayout>(R.id.side_tab_layout)
        assertEquals(listOf("商圈", "交通"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // ViewPager2 holds its pages in a RecyclerView, its first child; position 1 is the page of
        // the second condition shown.
        val pages = host.findViewById<ViewPager2>(R.id.side_view_pager).getChildAt(0) as RecyclerView
        assertTrue(Screens.texts(pages.findViewHolderForAdapterPosition(1)!!.itemView).contains("地铁站"))
    }

    @Test
    fun aCityPickedIsShownAndItsCentreMovesTheMap() {
        // The open-city answer lists one city under the letter H, with code 330100 and its centre.
        mapTab(more = arrayOf("v1/saas/app/appBunkAssessment/appListOpenCityV2" to ok(mapOf(
            "hostCities" to listOf<Any>(), "openCityWordList" to listOf(mapOf("word" to "H", "list" to listOf(
                mapOf("code" to "330100", "name" to "杭州市", "longitude" to 120.15, "latitude" to 30.27))))))))
        assertTrue(shows(host, "上海市"))
        tap(host, R.id.city_layout)
        // The city screen is started, built, tapped and its result handed back through
        // MediaScreens; after that the tab shows the picked name.
        val opened = MediaScreens.started(host)
        val picker = MediaScreens.build<FragmentActivity>(opened)
        tap(picker, "杭州市")
        MediaScreens.handBack(opened, picker)
        assertEquals("杭州市", host.findViewById<TextView>(R.id.tv_city).text.toString())
        // what the map SDK's district search (its server is not reachable here) answers for the city
        DistrictResultHandler(tab)(DistrictResult(null, arrayListOf(DistrictItem().apply { center = LatLonPoint(30.27, 120.15) })))
        // The district centre moves the camera to latitude 30.27 and longitude 120.15.
        assertTrue(TestBackend.idleUntil { tab.getAMap().cameraPosition.target.latitude == 30.27 })
        assertEquals(120.15, tab.getAMap().cameraPosition.target.longitude, 1e-9)
    }

    @Test
    fun aPlaceFoundBySearchMovesTheMap() {
        mapTab()
        assertTrue(shows(host, "上海市"))
        tap(host, R.id.poi_layout)
        val opened = MediaScreens.started(host)
        // The search screen is opened with the current city's code, 310100 from the survey answer.
        assertEquals("310100", opened.intent.getStringExtra("cityCode"))
        val search = MediaScreens.build<FragmentActivity>(opened)
        // what the map SDK's place search (its server is not reachable here) finds around the point
        ViewModelProvider(search)[LocateViewModel::class.java].rimPoiLiveData.value =
            listOf(PoiItem("B0FF", LatLonPoint(31.23, 121.47), "人民广场", "人民大道120号").apply { distance = 120 })
        tap(search, "人民广场")
        MediaScreens.handBack(opened, search)
        // Handing back the picked place moves the camera to its point, 31.23 and 121.47.
        assertTrue(TestBackend.idleUntil { tab.getAMap().cameraPosition.target.latitude == 31.23 })
        assertEquals(121.47, tab.getAMap().cameraPosition.target.longitude, 1e-9)
    }

    /**
     * Returns the first view under this one whose text matches, or null, so firstNotNullOf skips
     * the windows without it.
     */
    private fun View.findViewsWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
}
