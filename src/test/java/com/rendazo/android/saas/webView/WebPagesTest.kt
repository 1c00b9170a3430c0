/*
 * Robolectric tests of the three H5 containers. These are WebActivity opened by route with its
 * pageUrl in ext, the data-map tab fragment reached through the router and hosted in a plain
 * AppCompatActivity, and the brand card screen. Each test checks the URL the container loaded,
 * then marks the page finished so the bridge carries calls. The page then calls handlers, and the
 * test checks the native screen started, the handler's answer or the app's message back to the
 * page. Tests that change the menu permissions or post sticky events reset them in a finally
 * block, so later tests start without them.
 */
package com.rendazo.android.saas.webView

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.assess.PartScreens.loaded
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.assess.PartScreens.app
import com.rendazo.android.saas.assess.PartScreens.messageToPage
import com.rendazo.android.saas.assess.PartScreens.pageCalls
import com.rendazo.android.saas.assess.PartScreens.pageFinished
import com.rendazo.android.saas.assess.PartScreens.pageSends
import com.rendazo.android.saas.assess.PartScreens.started
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.utils.initializer.main.BaseBuildConfigInitializer
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.webView.ui.web.WebActivity
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import org.json.JSONObject
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The H5 containers: a page opened by WebActivity, and the data-map tab, each opening the native screen its page asks for; the brand card page. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Before
    fun setUp() {
        start()
    }

    /**
     * The type-5 link shape every onNormalizingCall in the first two tests uses, with a fixed
     * position in ext.
     */
    private fun link(url: String) = Gson().toJson(mapOf("type" to 5, "url" to url, "ext" to "{\"lat\":30.27,\"lng\":120.15}"))

    @Test
    fun webActivityLoadsItsPageAndOpensTheAssessmentThePageAsksFor() {
        val page = "https://h5.example.com/shop/detail?id=3"
        val screen: WebActivity = open("webView", "webActivityPage") { putString("ext", JSONObject().put("pageUrl", page).toString()) }
        val webView = screen.findViewById<ProgressWebView>(R.id.web_view)
        // The screen loads pageUrl from its ext unchanged.
        assertEquals(page, loaded(webView))
        pageFinished(webView)
        pageSends(webView, "onNormalizingCall", link("BUNK_ASSESSMENT_PAGE"))
        // started gives the simple class name of the screen the activity started.
        assertEquals("AssessmentActivity", started(screen))
    }

    /** The data-map tab as MainActivity holds it, in [host]; its web view. */
    private fun dataMapTab(host: AppCompatActivity): ProgressWebView {
        // The fragment needs a container with an id inside the host's content view.
        val tabs = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(tabs)
        val tab: Fragment = Router.with("SurveyMapWebPage").navigate()!!
        // commitNow attaches the fragment at once, so requireView has a view to return below.
        host.supportFragmentManager.beginTransaction().add(tabs.id, tab).commitNow()
        return tab.requireView().findViewById(R.id.web_view)
    }

    @Test
    fun dataMapTabLoadsTheWorkbenchPageAndOpensTheAreaAnalysis() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = dataMapTab(host)
        // The tab loads the workbench URL from AppEnvironment, not one passed in.
        assertEquals(AppEnvironment.getHtmlWorkBenchUrls(), loaded(webView))
        pageFinished(webView)
        pageSends(webView, "onNormalizingCall", link("RIM_INQUIRE_PAGE"))
        // The route is answered by a screen started from the host activity.
        assertEquals("RimInquireActivity", started(host))
    }

    @Test
    fun brandCardLoadsItsPageAndShowsTheCard() {
        val page = "https://h5.example.com/brand/card?id=5"
        TestBackend.answer("v1/saas/visiting/getBrandVisitingCard" to ok(mapOf("h5Url" to page,
            "visitingCardResp" to mapOf("name" to "张三", "position" to "招商经理", "phone" to "13800000000"))))
        // The screen fetches the card, shows its position and phone, and loads the h5Url from that
        // response.
        val screen: Activity = open("webView", "BRAND_CARD_WEB_PAGE")
        assertTrue(shows(screen, "招商经理") && shows(screen, "13800000000"))
        assertEquals(page, loaded(screen.findViewById<ProgressWebView>(R.id.web_view)))
    }

    @Test
    fun webActivityAnswersEachBridgeCallOfItsPage() {
        // Run before the page opens; the version handlers are then expected to answer 4809 and
        // 4.8.09.
        BaseBuildConfigInitializer().initialize(app)
        // A menu shop with child shop:add; getMenuButtonAuth answers with parent and child codes
        // flattened into one array.
        ConfigManager.mBottomNavigationDataList = Gson().fromJson("[{\"code\":\"shop\",\"child\":[{\"code\":\"shop:add\"}]}]",
            object : TypeToken<MutableList<AppMenuPermissionsDataItem>>() {}.type)
        val page = TestBackend.server.url("/h5/page.html").toString()
        val screen: WebActivity = open("webView", "webActivityPage") { putString("ext", JSONObject().put("pageUrl", page).toString()) }
        val webView = screen.findViewById<ProgressWebView>(R.id.web_view)
        assertEquals(page, loaded(webView))
        shadowOf(webView.view as android.webkit.WebView).pushEntryToHistory(page) // the page is in the history, as once loaded on a device
        pageFinished(webView)
        // The finally resets the menu list even when an assertion fails.
        try {
            assertEquals("4809 4.8.09", "${pageCalls(webView, "getVersionCode")} ${pageCalls(webView, "getVersion")}")
            assertEquals("[\"shop\",\"shop:add\"]", pageCalls(webView, "getMenuButtonAuth"))
            assertTrue(pageCalls(webView, "getStatusBarHeight")!!.matches(Regex("\\d+")))
            val heights = JSONObject(pageCalls(webView, "getPhoneScreenHeightConfigMethod")!!)
            assertTrue(heights.has("statusBarHeight") && heights.has("bottomSafeAreaHeight"))
            // These four answer fixed strings; interceptBack answers result rather than success.
            assertEquals("success alert result success success", listOf("test", "alert", "interceptBack", "switchImmersiveNavBar").joinToString(" ") { pageCalls(webView, it)!! })
            pageSends(webView, "switchBackBtn", "false")
            // switchBackBtn false hides only the back icon; the title bar stays shown.
            assertFalse(screen.findViewById<View>(com.rendazo.android.saas.base.R.id.iv_back).isShown)
            assertTrue(screen.findViewById<View>(R.id.tl_title).isShown)
            // switchNavbar false hides the whole title bar and answers success.
            assertEquals("success", pageCalls(webView, "switchNavbar", "false"))
            assertFalse(screen.findViewById<View>(R.id.tl_title).isShown)
            pageSends(webView, "callTel", "13912345678")
            // callTel shows the number on screen.
            assertTrue(shows(screen, "13912345678"))
            pageSends(webView, "goBackRefresh")
            // goBackRefresh leaves RESULT_OK as the screen's result.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        } finally {
            ConfigManager.mBottomNavigationDataList = mutableListOf()
        }
    }

    @Test
    fun dataMapTabHandsWhatItsScreensPickedBackToItsPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = dataMapTab(host)
        pageFinished(webView)
        // Reads the latest message to the tab's page, checks its handler name and parses its data.
        fun sent(handler: String) = messageToPage(webView)!!.let { assertEquals(handler, it.getString("handlerName")); JSONObject(it.getString("data")) }
        // Opens route url with params, takes the intent started from the host and answers it with
        // RESULT_OK and the extras. The clock advance keeps the router from refusing a route
        // repeated within a second.
        fun picked(url: String, params: String, extras: Intent.() -> Unit): Intent {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            pageSends(webView, "onNormalizingCall", Gson().toJson(mapOf("type" to 5, "url" to url, "params" to params)))
            val opened = shadowOf(host).nextStartedActivity
            shadowOf(host).receiveResult(opened, Activity.RESULT_OK, Intent().apply(extras))
            TestBackend.idleUntil { true }
            return opened
        }
        val offered = JSONArray().put(JSONObject().put("code", "11").put("name", "快餐")).toString()
        // The cascade selector opens no screen; the app calls the page back through
        // onCallBackMethod.
        pageSends(webView, "onNormalizingCall", Gson().toJson(mapOf("url" to "CASCADE_SELECTOR_DIALOG", "params" to JSONObject().put("type", 3).put("selectItemList", offered).toString())))
        val cascade = sent("onCallBackMethod").getJSONObject("params")
        // Each offered item's code and name come back as key and value, beside the type: 3 11 快餐.
        assertEquals("3 11 快餐", JSONArray(cascade.getString("selectItemList")).getJSONObject(0).let { "${cascade.get("type")} ${it.get("key")} ${it.get("value")}" })
        val industry = picked("PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE", "{\"max\":2}") { putExtra("data", "[\"餐饮\"]").putExtra("type", 2) }
        // The picker receives the params unchanged as key_input.
        assertEquals("{\"max\":2}", industry.getStringExtra("key_input"))
        // The result's type and data go back under params, with the route name as pageType.
        assertEquals("PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE 2 [\"餐饮\"]",
            sent("onCallBackMethod").let { "${it.getString("pageType")} ${it.getJSONObject("params").get("type")} ${it.getJSONObject("params").get("selectItemList")}" })
        picked("SELECT_OPEN_CITY_PAGE", "{}") { putExtra("key_selected_city", "杭州市").putExtra("key_selected_city_code", "330100").putExtra("latitude", 30.27).putExtra("longitude", 120.15) }
        // The picked city's name, code and position go to the page's city refresh handler as
        // params.
        assertEquals("{\"cityName\":\"杭州市\",\"cityCode\":\"330100\",\"longitude\":120.15,\"latitude\":30.27}",
            sent("haveSelectedCityOrPOISuccessRefreshAmapHomePage").getJSONObject("params").toString())
    }

    @Test
    fun aPoiPickedOnAWebPageReachesTheDataMapTabUntilItsPageTakesIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabWebView = dataMapTab(host)
        pageFinished(tabWebView)
        // Without H5MapHomeModule, selectPoiOnMap only shows a toast, as WebBridgeTest shows.
        ConfigManager.mBottomNavigationDataList = Gson().fromJson("[{\"code\":\"H5MapHomeModule\"}]",
            object : TypeToken<MutableList<AppMenuPermissionsDataItem>>() {}.type)
        try {
            val screen: WebActivity = open("webView", "webActivityPage") { putString("ext", JSONObject().put("pageUrl", "https://h5.example.com/shop").toString()) }
            pageFinished(screen.findViewById(R.id.web_view))
            val poi = "{\"ownerId\":7,\"businessType\":1,\"latitude\":30.27,\"longitude\":120.15}"
            pageSends(screen.findViewById(R.id.web_view), "selectPoiOnMap", poi)
            val pushed = messageToPage(tabWebView)!!
            // The poi picked on WebActivity is pushed to the tab's page with pageType
            // webActivityPage and the poi JSON unchanged.
            assertEquals("onSelectBusinessPoiAndLocationCallBack webActivityPage $poi",
                JSONObject(pushed.getString("data")).let { "${pushed.getString("handlerName")} ${it.getString("pageType")} ${it.getString("params")}" })
            pageSends(tabWebView, "onGetSelectBusinessPoiAndLocation") // not taken yet: sent again
            val again = messageToPage(tabWebView)!!
            // The poi is sent again under a new callbackId with the same data, so it stays offered
            // until the tab's page takes it.
            assertTrue(again.getString("callbackId") != pushed.getString("callbackId") && again.getString("data") == pushed.getString("data"))
        } finally {
            ConfigManager.mBottomNavigationDataList = mutableListOf()
            // Clears the sticky event the pick leaves, since WebBridgeTest shows that
            // selectPoiOnMap posts one.
            EventBus.getDefault().removeAllStickyEvents()
        }
    }

    @Test
    fun dataMapTabOpensTheCollectFormsItsPageAsksFor() {
        // The user's name and id end up as surveyorName and surveyorId in the inspection form.
        SaasUserManager.setUser(Gson().fromJson("{\"id\":7,\"name\":\"张三\"}", SaasUser::class.java))
        val clue = mapOf("groupCode" to "9", "groupName" to "线索", "items" to listOf(mapOf("name" to "线索模板", "value" to 21)))
        // One template, so the form opens directly with it.
        TestBackend.answer("v3/saas/app/template/listshoptemplate" to ok(mapOf("signleTemplate" to true, "groupList" to listOf(clue))))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = dataMapTab(host)
        pageFinished(webView)
        fun place() = JSONObject().put("latitude", 30.27).put("longitude", 120.15)
        // Waits for the next screen the host starts and takes it.
        fun opened() = shadowOf(host).let { TestBackend.idleUntil { it.peekNextStartedActivity() != null }; it.nextStartedActivity!! }
        pageSends(webView, "onCreateBusinessMethod", Gson().toJson(mapOf("url" to "", "params" to place().put("type", 9).put("subType", JSONArray().put(2)).toString())))
        val form = opened()
        // The params type 9 and subType [2] are sent as templateType and subType.
        assertEquals("9 [2]", body(sent("v3/saas/app/template/listshoptemplate")).let { "${it.get("templateType")} ${it.get("subType")}" })
        // The form gets the single template, 线索模板, inside its params.
        assertTrue(form.component!!.className.endsWith("CollectActivity") && form.getStringExtra("params")!!.contains("线索模板"))
        assertEquals(30.27, form.getParcelableExtra<PoiItem>("poi")!!.latLonPoint.latitude, 1e-9) // the place reverse-geocoded
        val inspection = place().put("address", "文三路8号").put("provinceName", "浙江省").put("cityName", "杭州市").put("regionName", "西湖区").put("name", "巡店")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the router refuses a route repeated within a second
        // An inspection opens the collect form with the given address and name, plus the current
        // user's name and id.
        pageSends(webView, "onCreateInspectionMethod", Gson().toJson(mapOf("url" to "COLLECT_PAGE", "id" to "4", "params" to inspection.toString())))
        val params = JSONObject(opened().getStringExtra("params")!!)
        assertEquals("文三路8号 巡店 张三 7", listOf("address", "name", "surveyorName", "surveyorId").joinToString(" ") { params.getString(it) })
        // Clears the user this test set.
        SaasUserManager.setUser(null)
    }
}
