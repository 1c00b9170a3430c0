/*
 * Robolectric tests of WebActivity's bridge handlers that reach native code. In each test the page
 * calls a handler through pageSends or pageCalls, and the test checks what follows. That may be a
 * screen taken by next, a toast, a dialog tapped by its text, a request read back through sent and
 * body, or the app's message to the page. setUp opens a fresh page with its bridge ready, and
 * tearDown resets the menu permissions and sticky EventBus events that tests leave in global
 * state. result is the common round trip: call, opened screen, OK result, then the new message to
 * the page.
 */
package com.rendazo.android.saas.webView

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.widget.TextView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.assess.PartScreens.answerTo
import com.rendazo.android.saas.assess.PartScreens.app
import com.rendazo.android.saas.assess.PartScreens.lastScript
import com.rendazo.android.saas.assess.PartScreens.messageToPage
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.assess.PartScreens.pageCalls
import com.rendazo.android.saas.assess.PartScreens.pageFinished
import com.rendazo.android.saas.assess.PartScreens.pageSends
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.business.BusinessScreens.locate
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.database.DataBaseManager
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.webView.ui.web.WebActivity
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.rendazo.android.saas.base.R as BaseR

/** WebActivity's bridge handlers that open native screens, locate the device or share: what the page gets back. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    private lateinit var screen: WebActivity
    /**
     * A getter, so it follows screen when a test replaces it with another page.
     */
    private val web get() = screen.findViewById<ProgressWebView>(R.id.web_view)

    @Before
    fun setUp() {
        start()
        screen = page()
    }

    @After
    fun tearDown() {
        ConfigManager.mBottomNavigationDataList = mutableListOf()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Opens a page of this machine in WebActivity, as a type-6 link does; its bridge is ready. */
    private fun page(): WebActivity {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the router refuses a route repeated within a second
        val url = TestBackend.server.url("/h5/page.html").toString()
        // The route takes the page URL as pageUrl inside the ext JSON.
        val page: WebActivity = open("webView", "webActivityPage") { putString("ext", JSONObject().put("pageUrl", url).toString()) }
        val webView = page.findViewById<ProgressWebView>(R.id.web_view)
        shadowOf(webView.view as android.webkit.WebView).pushEntryToHistory(url) // the page is in the history, as once loaded on a device
        // Marks the page loaded; app calls to the page are held until this, as BridgeRulesTest
        // shows.
        pageFinished(webView)
        return page
    }

    /** The next screen started, by the router or an intent (waiting for it a while). */
    private fun next(): Intent {
        // peekNextStartedActivity leaves the intent in place while waiting; nextStartedActivity
        // then takes it, so the following next() sees only a later screen.
        TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity ?: throw AssertionError("no screen started")
    }

    /**
     * Toasts here carry a custom view, and the message is read from its tv_title.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(BaseR.id.tv_title).text.toString()

    /**
     * A type-5 link as the page sends it. Id 9 is what routed screens receive as their id extra,
     * and params goes as a string so a JSONObject travels as its text.
     */
    private fun link(url: String = "", params: Any = "{}", title: String? = null) =
        Gson().toJson(mapOf("type" to 5, "url" to url, "id" to "9", "title" to title, "params" to params.toString()))

    /** GPS on (or off) and the location permission granted. */
    private fun gps(on: Boolean) {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun locationHandlersAnswerWithTheDevicesFix() {
        // With GPS off, both handlers answer at once with their flag false.
        gps(false)
        assertEquals("{\"isLocationAuth\":false}", pageCalls(web, "getPhoneLocation"))
        assertEquals("{\"status\":false}", pageCalls(web, "taskClockIn"))
        gps(true)
        // With GPS on, each handler's answer waits for a fix: pageSends makes the call, locate
        // gives the fix, and answerTo reads the answer to that call, whose flag is true.
        listOf("getPhoneLocation" to "isLocationAuth", "taskClockIn" to "status").forEach { (handler, flag) ->
            val call = pageSends(web, handler)
            locate("文三路 8 号")
            val fix = JSONObject(answerTo(web, call)!!)
            assertEquals("$handler true 文三路 8 号 30.27 120.15", listOf(handler, fix.get(flag), fix.get("address"), fix.get("lat"), fix.get("lon")).joinToString(" "))
        }
    }

    @Test
    fun createShopAndContractOpenTheCollectFormOfTheirTemplate() {
        val group = mapOf("groupCode" to "1", "groupName" to "铺位", "items" to listOf(mapOf("name" to "铺位模板", "value" to 12)))
        // signleTemplate true means one template: the form opens with the item's value 12 as
        // templateId, without a chooser.
        TestBackend.answer("v3/saas/app/template/listshoptemplate" to ok(mapOf("signleTemplate" to true, "groupList" to listOf(group))))
        gps(true)
        pageSends(web, "createShop", link(params = JSONObject().put("type", 1).put("id", 33).put("businessAssociatedType", 2)))
        locate("文三路 8 号")
        // Type 1 from the params is sent as templateType.
        assertEquals(1, body(sent("v3/saas/app/template/listshoptemplate")).getInt("templateType"))
        val form = next()
        assertTrue(form.component!!.className.endsWith("MapActivity"))
        // templateId comes from the group's single item and bunkBindContractId from the params id
        // 33; the poi carries the located address.
        assertEquals("12 33", "${form.getIntExtra("templateId", 0)} ${form.getIntExtra("bunkBindContractId", 0)}")
        assertEquals("文三路 8 号", form.getParcelableExtra<PoiItem>("poi")!!.snippet)

        // With signleTemplate false, a chooser opens with the response's title, and the params id
        // 44 reaches it as customerBindDemandId in ext.
        TestBackend.answer("v3/saas/app/template/listshoptemplate" to ok(mapOf("signleTemplate" to false, "title" to "选择合同模板", "groupList" to listOf(group))))
        pageSends(web, "bussinessObjectAddAgreementAssociate", link(params = JSONObject().put("type", 11).put("id", 44).put("businessAssociatedType", 4)))
        assertEquals(11, body(sent("v3/saas/app/template/listshoptemplate")).getInt("templateType"))
        val templates = next()
        assertEquals("选择合同模板", templates.getStringExtra("title"))
        assertEquals(44, JSONObject(templates.getStringExtra("ext")!!).getInt("customerBindDemandId"))
    }

    /**
     * The screen the latest result call opened, kept so tests can check the extras it was started
     * with.
     */
    private lateinit var opened: Intent

    /** The page calls [handler] with [data]; the screen it [opened] closes with OK and [extras]; the app's new message to the page. */
    private fun result(handler: String, data: String, extras: Intent.() -> Unit = {}): JSONObject {
        pageSends(web, handler, data)
        opened = next()
        // The last script before the result comes in, so the wait below ends only on a new message
        // and an older one isn't taken for the answer.
        val before = lastScript(web)
        // Stands for the opened screen closing with RESULT_OK and the given extras.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, Intent().apply(extras))
        assertTrue("nothing sent to the page", TestBackend.idleUntil { lastScript(web) != before })
        return messageToPage(web)!!
    }

    @Test
    fun routedScreensHandTheirResultBackToThePage() {
        // The type extra 3 comes back as refreshCallBack with data 3.
        var call = result("commonUploadAttachmentClick", link("COMMON_UPLOADATTACHMENT_PAGE", title = "上传附件")) { putExtra("type", 3) }
        assertEquals("refreshCallBack 3", "${call.getString("handlerName")} ${call.getString("data")}")
        call = result("onNormalizingCall", link("APPROVE_TEXT_IMAGE_PAGE")) { putExtra("type", 8).putExtra("requiredFlag", true).putExtra("targetStatus", 2) }
        assertEquals("watermarkCallBack", call.getString("handlerName"))
        // The extras come back as JSON with isApproval false added.
        assertEquals("{\"type\":8,\"requiredFlag\":true,\"targetStatus\":2,\"isApproval\":false}", call.getString("data"))
        val poi = PoiItem("1", LatLonPoint(30.27, 120.15), "浙大路口", "文三路8号").apply { provinceName = "浙江省"; cityName = "杭州市"; adName = "西湖区" }
        call = result("onNormalizingCall", link("COLLECT_MAP_PAGE", JSONObject().put("latitude", 30.2).put("longitude", 120.1))) { putExtra("poi", poi) }
        assertEquals("refreshCallBack", call.getString("handlerName"))
        // The address is the province, city and district names followed by the poi's snippet and
        // then its title. Latitude and longitude come from the picked poi, 30.27 and 120.15, not
        // from the params' 30.2 and 120.1.
        assertEquals("{\"address\":\"浙江省杭州市西湖区文三路8号浙大路口\",\"latitude\":30.27,\"longitude\":120.15}", call.getString("data"))
    }

    @Test
    fun normalizingCallOpensEachScreenWithItsExtrasAndRefreshesThePage() {
        val status = JSONObject().put("sourceStatus", 1).put("targetStatus", 2).put("operationType", 3)
        var call = result("onNormalizingCall", link("COLLECT_PAGE", JSONObject().put("templateId", 4).put("businessId", 5).put("businessType", 2).put("changeBusinessTypeStatusObj", status)))
        // templateId 4, businessId 5 and businessType 2 pass through. From
        // changeBusinessTypeStatusObj, sourceStatus 1, targetStatus 2 and operationType 3 become
        // the stageType, targetStageType and operationType extras.
        assertEquals("4 5 2 1 2 3", listOf("templateId", "businessId", "businessType", "stageType", "targetStageType", "operationType").joinToString(" ") { opened.getIntExtra(it, 0).toString() })
        // This refresh carries empty data.
        assertEquals("refreshCallBack ", "${call.getString("handlerName")} ${call.getString("data")}")
        listOf("SELECT_CUSTOMER_PAGE", "SING_DETAIL_PAGE", "SHOP_SIGNED_PAGE").forEach {
            call = result("onNormalizingCall", link(it))
            // Each of these screens gets the link's id 9 as a string extra and refreshes the page
            // with empty data.
            assertEquals("$it 9 refreshCallBack ", "$it ${opened.getStringExtra("id")} ${call.getString("handlerName")} ${call.getString("data")}")
        }
        val picked = arrayListOf(Children(null, 1, 5, "李雷", 2, null, "招商部"))
        call = result("onNormalizingCall", link("SELECT_PERSONNEL_PAGE", JSONObject().put("sourceType", 8).put("dataType", 1))) {
            putParcelableArrayListExtra("SELECT_ORG_UI_DATA", picked).putExtra("DEP_MAP_DATA", hashMapOf("3" to "招商部"))
        }
        // sourceType and dataType go from the params to the picker; the picked list and department
        // map come back as JSON strings under list and map.
        assertEquals("8 1", "${opened.getIntExtra("sourceType", 0)} ${opened.getIntExtra("dataType", 0)}")
        val sent = JSONObject(call.getString("data"))
        assertEquals("李雷", JSONArray(sent.getString("list")).getJSONObject(0).getString("name"))
        assertEquals("招商部", JSONObject(sent.getString("map")).getString("3"))
        pageSends(web, "onNormalizingCall", link("BRAND_CARD_EDIT_PAGE"))
        // Only the start of this screen is checked; no result is given.
        assertTrue(next().component!!.className.endsWith("BrandCardEditActivity"))
    }

    @Test
    fun pageViewsAreStoredAndStoredAgainWhenThePageComesBack() {
        // Stored page-view rows for P_SHOP_DETAIL, read from the database.
        fun views() = runBlocking { DataBaseManager.get().getAllBuriedPointData() }.filter { it.pageId == "P_SHOP_DETAIL" }
        pageSends(web, "onEventPageView", "{\"menuId\":\"M_SHOP\",\"pageId\":\"P_SHOP_DETAIL\",\"actionName\":\"H5ViewScreen\",\"triggerTime\":1700000000000}")
        assertTrue(TestBackend.idleUntil { views().size == 1 })
        // The row keeps the call's menuId and triggerTime.
        assertEquals("M_SHOP 1700000000000", views()[0].let { "${it.menuId} ${it.triggerTime}" })
        // Pausing and resuming the screen stores a second view of the same page.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        assertTrue(TestBackend.idleUntil { views().size == 2 })
        runBlocking { DataBaseManager.get().delAllBuriedPointData() }
    }

    @Test
    fun passengerHandlersOpenTheCustomerFlowScreens() {
        pageSends(web, "createPassenger", "{\"businessId\":5,\"businessType\":2}")
        var opened = next()
        assertTrue(opened.component!!.className.endsWith("CustomerMapActivity"))
        // businessId and businessType go under the Collect keys, with CollectCustomerFlowIsH5
        // true.
        assertEquals("5 2 true", "${opened.getIntExtra("CollectBusinessId", 0)} ${opened.getIntExtra("CollectBusinessType", 0)} ${opened.getBooleanExtra("CollectCustomerFlowIsH5", false)}")
        pageSends(web, "passengerRecord", "{\"id\":6,\"actionType\":2}")
        opened = next()
        // actionType 2 opens the video screen with the record id.
        assertTrue(opened.component!!.className, opened.component!!.className.endsWith("CollectVideoActivity"))
        assertEquals("6 true", "${opened.getIntExtra("id", 0)} ${opened.getBooleanExtra("CollectCustomerFlowIsH5", false)}")
        // The clock moves a second, as page() does, because the router refuses a route repeated
        // within a second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        pageSends(web, "passengerRecord", "{\"id\":6,\"actionType\":3}")
        opened = next()
        assertTrue(opened.component!!.className.endsWith("CustomerMapActivity"))
        // actionType 3 opens the customer map with the id and flow status 1.
        assertEquals("6 1", "${opened.getIntExtra("id", 0)} ${opened.getIntExtra("CollectCustomerFlowStatus", 0)}")
    }

    @Test
    fun fileAndLinkHandlersOpenThePlayerThePreviewOrABrowser() {
        pageSends(web, "openFile", "{\"fileType\":2,\"fileUrl\":\"https://oss.example.com/a.mp4\"}")
        var opened = next()
        // fileType 2 opens the video player with the file URL.
        assertEquals("VideoPlayerActivity https://oss.example.com/a.mp4", "${opened.component!!.className.substringAfterLast('.')} ${opened.getStringExtra("url")}")
        pageSends(web, "openFileV2", "{\"type\":1,\"urls\":[\"https://oss.example.com/1.jpg\",\"https://oss.example.com/2.jpg\"],\"selectPosition\":1}")
        opened = next()
        // Type 1 opens the picture viewer at selectPosition 1 with both URLs.
        assertEquals("1 2", "${opened.getIntExtra("index", 0)} ${opened.getStringArrayListExtra("pic_urls")!!.size}")
        pageSends(web, "openFileV2", "{\"type\":9,\"urls\":[\"https://oss.example.com/a.bin\"]}")
        // Type 9 is answered with the unsupported-type toast.
        assertEquals("暂不支持该类型文件预览！", toast())
        pageSends(web, "openCommonURL", "https://www.example.com/doc")
        // No activity handles a VIEW intent for the URL yet, so an error toast shows.
        assertEquals("链接错误或无浏览器", toast())
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } }
        // Once a browser resolves both URLs, a link and a type-4 file each start a chooser whose
        // EXTRA_INTENT views the URL.
        listOf("https://www.example.com/doc", "https://oss.example.com/a.pdf").forEach {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)), browser)
        }
        pageSends(web, "openCommonURL", "https://www.example.com/doc")
        assertEquals("https://www.example.com/doc", next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        pageSends(web, "openFileV2", "{\"type\":4,\"urls\":[\"https://oss.example.com/a.pdf\"]}")
        assertEquals("https://oss.example.com/a.pdf", next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun selectPoiOnMapTakesThePoiToTheDataMap() {
        val poi = "{\"ownerId\":7,\"businessType\":1,\"latitude\":30.27,\"longitude\":120.15}"
        pageSends(web, "selectPoiOnMap", "{\"ownerId\":7,\"businessType\":1,\"latitude\":0}")
        // Latitude 0 is refused with a data-error toast.
        assertEquals("数据错误，请联系管理员！", toast())
        pageSends(web, "selectPoiOnMap", poi)
        // Valid data without the H5MapHomeModule menu is refused with a permission toast.
        assertEquals("请联系管理员开启数据地图功能权限！", toast())
        ConfigManager.mBottomNavigationDataList = Gson().fromJson("[{\"code\":\"H5MapHomeModule\"}]",
            object : TypeToken<MutableList<AppMenuPermissionsDataItem>>() {}.type)
        pageSends(web, "selectPoiOnMap", poi)
        assertTrue(next().component!!.className.endsWith("MainActivity"))
        // With the menu present, MainActivity starts and the poi JSON is posted unchanged as a
        // sticky EventData with code 41.
        assertEquals(EventData(41, poi), EventBus.getDefault().getStickyEvent(EventData::class.java))
    }

    @Test
    fun navigationToMapOffersTheInstalledMapApps() {
        gps(true)
        pageSends(web, "navigationToMap", link(params = "{\"lat\":0,\"lon\":0}"))
        // A position of 0, 0 is refused with a toast.
        assertEquals("地址位置有误，请重新确认！", toast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        pageSends(web, "navigationToMap", link(params = "{\"lat\":30.27,\"lon\":120.15}"))
        // The installed map app is offered by name; tapping it starts a route intent with the
        // page's lat and lon as dlat and dlon.
        tap(screen, "高德地图")
        val route = next().dataString!!
        assertTrue(route, route.startsWith("androidamap://route/plan") && route.contains("dlat=30.27&dlon=120.15"))
    }

    @Test
    fun pasteboardCopiesTheReportLinkWithItsNameEncoded() {
        pageSends(web, "callSystemPasteboard", "{\"fileUrl\":\"https://oss.example.com/report/周边报告.pdf\",\"reportId\":3,\"fileName\":\"周边报告\"}")
        assertTrue(shows(screen, "分享报告"))
        tap(screen, "复制链接")
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Only the file name is percent-encoded as UTF-8; the scheme, host and slashes stay as
        // they are.
        assertEquals("https://oss.example.com/report/%E5%91%A8%E8%BE%B9%E6%8A%A5%E5%91%8A.pdf", clip)
        assertEquals("报告PDF链接已复制", toast())
    }

    @Test
    fun sharingShowsTheHiddenFieldsAndNeedsWeChat() {
        TestBackend.answer("v5/saas/shop/getShareHiddenData" to ok(listOf(mapOf("dataText" to "租金"), mapOf("dataText" to "面积"))))
        pageSends(web, "bussinessDetailToShare", "{\"businessId\":12,\"businessType\":2,\"title\":\"铺位详情\"}")
        // businessId and businessType are sent as id and bizType.
        assertEquals("12 2", body(sent("v5/saas/shop/getShareHiddenData")).let { "${it.get("id")} ${it.get("bizType")}" })
        // The dialog lists the hidden fields' dataText values joined by a full-width comma.
        assertTrue(shows(screen, "租金，面积"))
        pageSends(web, "navigationToShare", "{\"title\":\"铺位详情\",\"path\":\"pages/shop?id=12\"}")
        // Without the messaging app installed, sharing stops at a toast.
        assertEquals("请先安装微信APP", toast())
    }

    @Test
    fun clearLoginEndsTheSessionAndOpensTheLogin() {
        SaasUserManager.setUser(Gson().fromJson("{\"id\":7,\"name\":\"张三\",\"token\":\"tk-7\"}", SaasUser::class.java))
        pageSends(web, "clearLogin")
        // The user is cleared at once, before the dialog is confirmed.
        assertNull(SaasUserManager.getUser())
        tap(screen, "确定")
        val login = next()
        assertTrue(login.component!!.className.endsWith("login.ui.LoginActivity"))
        // The mask checks that both flags are set while allowing any others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun backHandlersCloseThePageAndRefreshTheOneBelow() {
        val below = screen
        // A second page over the first; below keeps the first so its web view can be checked
        // later.
        screen = page()
        pageSends(web, "interceptBack", "false") // the next back only
        // With back intercepted, onBackPressed answers true and the page stays open.
        assertEquals("true", pageCalls(web, "onBackPressed"))
        assertTrue(!screen.isFinishing)
        // Closes this page and sends goWebPageRefresh with the data 7 to the page below.
        pageSends(web, "doWebCloseAndRefreshWeb", "7")
        assertTrue(screen.isFinishing)
        val call = messageToPage(below.findViewById(R.id.web_view))!!
        assertEquals("goWebPageRefresh 7", "${call.getString("handlerName")} ${call.getString("data")}")
        screen = below
        pageSends(web, "clearHistory", "x")
        // After clearHistory, goBack closes the screen.
        pageSends(web, "goBack")
        assertTrue(below.isFinishing)
    }
}
