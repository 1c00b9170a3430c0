/*
 * Robolectric tests for the business tab's list screens, each driven through TestBackend: the row
 * answer is queued for the list's path, the screen is opened from its menu code or page name, and
 * the test checks the row text, the closed loading dialog and the request body. listShows does
 * this for one menu and returns the sent body, so a test can check the filter the menu adds, such
 * as status or storeTypeList. The lists table repeats every screen for the failure test, which
 * answers each with a 500 body, waits for the request and for dialog and spinner to close, then
 * refreshes and expects the new rows.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.business.BusinessScreens.listPage
import com.rendazo.android.saas.business.BusinessScreens.loading
import com.rendazo.android.saas.business.BusinessScreens.locate
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.business.BusinessScreens.openMenu
import com.rendazo.android.saas.business.BusinessScreens.row
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.business.ui.alliance.AllianceListActivity
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each list of the business tab, opened from its menu item: its rows show, from the request its
 * menu asks for.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessListsTest {

    /** Opens the list of menu [code] (stage [stageType]), answers [path] with one row, returns what was sent. */
    private fun listShows(code: String, stageType: Int?, path: String, name: String = "样例一号"): JSONObject {
        // Queued before the menu opens the screen, so the one-row page is waiting when the request
        // comes.
        TestBackend.answer(path to listPage(listOf(row(name)), 1))
        val screen: Activity = openMenu(code, stageType)
        assertTrue("$code shows its row", shows(screen, name))
        // Checked after the row shows, so a dialog left open after success fails the test.
        assertFalse("$code closes its loading dialog", loading(screen))
        // sent gives the request made to path; its body is what the caller checks.
        return body(sent(path))
    }

    /**
     * Stage 2 picked in the menu arrives as status 2; voidedBunks does the same with 10.
     */
    @Test
    fun bunksOfAStage() = assertEquals(2, listShows("APP_shop_dev", 2, "v5/saas/shop/pageCollectionShop").getInt("status"))

    @Test
    fun voidedBunks() = assertEquals(10, listShows("APP_shop_void", 10, "v5/saas/shop/pageCollectionShop").getInt("status"))

    /**
     * The all-bunks menu passes no stage, so only the row and the dialog are checked.
     */
    @Test
    fun allBunks() { listShows("allShopBtn", null, "v5/saas/shop/pageCollectionShop") }

    @Test
    fun storesOfAStage() = assertEquals(2, listShows("APP_store_dev", 2, "v5/saas/store/pageCollectionStore").getInt("status"))

    @Test
    fun voidedStores() = assertEquals(10, listShows("APP_store_void", 10, "v5/saas/store/pageCollectionStore").getInt("status"))

    @Test
    fun allStores() { listShows("allStoreBtn", null, "v5/saas/store/pageCollectionStore") }

    /**
     * Rival and synergy stores share one path and differ only in storeTypeList: ["2"] here, ["3"]
     * below.
     */
    @Test
    fun rivalStores() = assertEquals("[\"2\"]", listShows("competitiveAndCoordinationShopBizBtn", null,
        "v5/saas/store/competeAndSynergyStorePage").getJSONArray("storeTypeList").toString())

    @Test
    fun synergyStores() = assertEquals("[\"3\"]", listShows("synergyShopBizBtn", null,
        "v5/saas/store/competeAndSynergyStorePage").getJSONArray("storeTypeList").toString())

    @Test
    fun gatherPoints() { listShows("largeFlowPeoplePointBizBtn", null, "v3/saas/app/collect/gather/gatherPageV3") }

    @Test
    fun customers() { listShows("franchiseeBtn", null, "v1/saas/league/leaguePage") }

    @Test
    fun leagueIntentions() { listShows("leagueIntention", null, "v2/saas/intention/appIntentionPage") }

    @Test
    fun customerBunks() { listShows("BussinessCustomerBunkBtn", null, "v1/saas/leagueShop/getLeagueShopPage") }

    @Test
    fun clues() { listShows("LeadsBtn", null, "v1/saas/clue/cluePage") }

    @Test
    fun contracts() { listShows("agreementBtn", null, "v4/saas/contract/contractPage") }

    @Test
    fun demands() { listShows("shopDemandBtn", null, "v1/saas/app/shopEcologyDemand/getDemandListForBrander") }

    @Test
    fun customerFlows() { listShows("passengerFlowManager", null, "v1/saas/passengerFlow/pagePassengerFlow") }

    @Test
    fun surveyTasks() { listShows("surveyTaskBizBtn", null, "v5/saas/surveyShopTask/pageCollectionSurvey") }

    @Test
    fun basalDiscs() {
        TestBackend.answer("v3/saas/app/collect/basal/pageBasalDiscShopV2" to listPage(listOf(row("文三路基盘"))))
        // Opened by page name rather than by menu, with sourceType 6 in params.
        val screen: Activity = BusinessScreens.open("BASICS_MANAGER_PAGE") {
            putString("title", "基盘").putString("params", "{\"sourceType\":6}")
        }
        assertTrue(shows(screen, "文三路基盘"))
        assertFalse(loading(screen))
    }

    @Test
    fun allianceFilterWithoutParamsShowsNoLoadingDialog() {
        // ALLIANCE_MANAGER_PAGE leads to the customer list, so the alliance list is started itself, without params
        TestBackend.answer("v1/saas/app/league/pageLeague" to listPage(listOf(row("样例一号")), 1))
        BusinessScreens.app
        // Built directly, so the activity gets no intent params.
        val screen = Robolectric.buildActivity(AllianceListActivity::class.java).setup().get()
        assertTrue(shows(screen, "样例一号"))
        // the filter view takes its taps itself and hands them to no one here; the screen's click handler gets it
        screen.onViewClick(screen.findViewById(R.id.screen_layout))
        assertFalse(loading(screen))
        // None of the requests queued by now may go to a getScreening path.
        assertTrue(generateSequence { TestBackend.nextRequest() }.none { it.path!!.contains("getScreening") })
    }

    /**
     * The report menu sends pageType 2.
     */
    @Test
    fun reports() = assertEquals(2, listShows("reportBtn", null, "v3/saas/app/report/pageReportList").getInt("pageType"))

    /** Every list: the path of its rows and how it opens (approvals after their tabs). */
    private val lists: List<Triple<String, String, () -> Activity>> = listOf(
        list("v5/saas/shop/pageCollectionShop") { openMenu("APP_shop_dev", 2) },
        list("v5/saas/shop/pageCollectionShop") { openMenu("APP_shop_void", 10) },
        list("v5/saas/shop/pageCollectionShop") { openMenu("allShopBtn") },
        list("v5/saas/store/pageCollectionStore") { openMenu("APP_store_dev", 2) },
        list("v5/saas/store/pageCollectionStore") { openMenu("APP_store_void", 10) },
        list("v5/saas/store/pageCollectionStore") { openMenu("allStoreBtn") },
        list("v5/saas/store/competeAndSynergyStorePage") { openMenu("competitiveAndCoordinationShopBizBtn") },
        list("v5/saas/store/competeAndSynergyStorePage") { openMenu("synergyShopBizBtn") },
        list("v3/saas/app/collect/gather/gatherPageV3") { openMenu("largeFlowPeoplePointBizBtn") },
        list("v1/saas/league/leaguePage") { openMenu("franchiseeBtn") },
        list("v2/saas/intention/appIntentionPage") { openMenu("leagueIntention") },
        list("v1/saas/leagueShop/getLeagueShopPage") { openMenu("BussinessCustomerBunkBtn") },
        list("v1/saas/clue/cluePage") { openMenu("LeadsBtn") },
        list("v4/saas/contract/contractPage") { openMenu("agreementBtn") },
        list("v1/saas/app/shopEcologyDemand/getDemandListForBrander") { openMenu("shopDemandBtn") },
        list("v1/saas/passengerFlow/pagePassengerFlow") { openMenu("passengerFlowManager") },
        list("v5/saas/surveyShopTask/pageCollectionSurvey") { openMenu("surveyTaskBizBtn") },
        list("v3/saas/app/report/pageReportList") { openMenu("reportBtn") },
        list("v3/saas/app/collect/basal/pageBasalDiscShopV2") { open("BASICS_MANAGER_PAGE") { putString("params", "{\"sourceType\":6}") } },
        list("v1/saas/app/project/list", ok(mapOf("records" to listOf(row("样例二号")), "total" to 1))) {
            open("PROJECT_LIST_PAGE") { putString("id", "3") } },
        list("v1/saas/app/business/audit/getAppAuditListResp", ok(listOf(row("样例二号")))) { open("APPROVAL_LIST_PAGE") })

    /**
     * Rows default to a one-row page named 样例二号, the name the failure test looks for; the project
     * and approval lists pass their own response shapes.
     */
    private fun list(path: String, rows: String = listPage(listOf(row("样例二号")), 1), opens: () -> Activity) = Triple(path, rows, opens)

    /**
     * Sent with every answer, so a screen that asks for approval tab titles gets one tab, key 1.
     */
    private val tabs = "v1/saas/app/audit/listTitle" to ok(mapOf("columnList" to listOf(mapOf("key" to "1", "title" to "待我审批", "value" to "1"))))

    /**
     * True when this view or any descendant is a SwipeRefreshLayout still refreshing; && binds
     * before ||, so the recursion runs only for ViewGroups.
     */
    private fun spinning(view: View): Boolean = view is SwipeRefreshLayout && view.isRefreshing ||
        view is ViewGroup && (0 until view.childCount).any { spinning(view.getChildAt(it)) }

    @Test
    fun aFailedListClosesItsLoadingDialogAndShowsTheRowsOfTheNextRefresh() {
        for ((path, rows, opens) in lists) {
            // A code 500 body with null data makes every list take its failure path first.
            TestBackend.answer(path to "{\"code\":500,\"msg\":\"服务器繁忙\",\"data\":null}", tabs)
            val screen = opens()
            // the list asks once the position is fixed
            assertTrue("$path asked", TestBackend.idleUntil { locate()
                generateSequence { TestBackend.server.takeRequest(1, TimeUnit.MILLISECONDS) }.any { it.path!!.contains(path) } })
            // Both the dialog and any pull-to-refresh spinner anywhere in the view tree must be
            // gone.
            assertTrue("$path closes its loading dialog and stops its spinner",
                TestBackend.idleUntil { locate(); !loading(screen) && !spinning(screen.window.decorView) })
            TestBackend.answer(path to rows, tabs)
            ((screen as? OnRefreshListener) ?: (screen as FragmentActivity).supportFragmentManager.fragments
                .first { it is OnRefreshListener } as OnRefreshListener).onRefresh()
            // Only the second answer carries this name, so seeing it shows the refresh loaded new
            // rows.
            assertTrue("$path shows the rows of the refresh", shows(screen, "样例二号"))
            assertFalse("$path closes its loading dialog", loading(screen))
        }
    }
}
