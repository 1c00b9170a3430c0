/*
 * Checks the rules the list screens share. A page of ten rows with a larger total asks for page 2
 * when scrolled to its end, a pull-down with nothing picked sends no key, and stored screening
 * conditions and the picked pull-down are sent. The sort and filter texts also react to taps.
 * Stored filters are written to MMKV before the screen opens, under the key MMKVUtils builds from
 * the user, type, stage and store types. Requests are read back one at a time and skipped until
 * the expected one appears, because a screen may send the same path more than once.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.business.BusinessScreens.listPage
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.business.BusinessScreens.openMenu
import com.rendazo.android.saas.business.BusinessScreens.row
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.home.Screens.windows
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the store and bunk lists rest on: paging, and the filters they send. */
@RunWith(RobolectricTestRunner::class)
class ListRulesTest {

    /**
     * The store list path used by the single-list tests.
     */
    private val path = "v5/saas/store/pageCollectionStore"
    /**
     * One stored screening condition: storeLevel with value A and rule in. Every check expects it
     * back in conditionList as filedKey storeLevel, conditionValue A, rule in.
     */
    private val stored = listOf(mapOf("dataKey" to "storeLevel", "dataText" to "门店等级", "dictType" to "level",
        "inputType" to "select", "isSelected" to 1, "isSystem" to 0, "searchType" to "eq", "value" to "A", "ruleType" to "in"))
    /**
     * A one-column tab answer, registered with each list so the approval screen finds its tabs.
     */
    private val tabs = "v1/saas/app/audit/listTitle" to ok(mapOf("columnList" to listOf(mapOf("key" to "1", "title" to "待我审批", "value" to "1"))))
    /**
     * Two pull-down options with the first selected; picking the second must send titlePullDownKey
     * 2.
     */
    private val pullDowns = "titlePullDown" to listOf(mapOf("key" to 1, "select" to true, "value" to "全部门店"),
        mapOf("key" to 2, "select" to false, "value" to "我负责的"))

    @Test
    fun aFullPageAsksForTheNextOneWhenScrolledToItsEnd() {
        // Ten rows out of a total of 25 make a full first page with more to come.
        TestBackend.answer(path to listPage((1..10).map { row("门店$it", it.toLong()) }, 25))
        val screen: Activity = openMenu("APP_store_dev", 2)
        assertTrue(shows(screen, "门店1"))
        // The first request asks for page 1.
        assertEquals(1, body(sent(path)).getInt("current"))
        // The RecyclerView is taken from the first window, the screen itself.
        val list = windows(screen)[0].findViewById<RecyclerView>(R.id.recycle_view)!!
        // Scrolling to the last row is the trigger this test checks.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // windows() is called again to lay the screen out after the scroll; its result is unused.
        windows(screen)
        // a screen of an earlier test may still be refreshing its first page meanwhile
        var next = body(sent(path))
        while (next.getInt("current") == 1) next = body(sent(path))
        // Page 2 keeps the page size of 10.
        assertEquals("2 10", "${next.getInt("current")} ${next.getInt("size")}")
    }

    @Test
    fun aPullDownWithNoOptionPickedSendsNoKeyForTheNextPage() {
        val shops = "v5/saas/shop/pageCollectionShop"
        // Neither option is selected, so the screen has no key to send with later pages.
        val nonePicked = "titlePullDown" to listOf(mapOf("key" to 1, "select" to false, "value" to "全部铺位"),
            mapOf("key" to 2, "select" to false, "value" to "我负责的"))
        TestBackend.answer(shops to listPage((1..10).map { row("行$it", it.toLong()) }, 25, nonePicked))
        val screen: Activity = openMenu("APP_shop_dev", 2)
        assertTrue(shows(screen, "行1"))
        val list = windows(screen)[0].findViewById<RecyclerView>(R.id.recycle_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        windows(screen)
        var next = body(sent(shops))
        while (next.getInt("current") == 1) next = body(sent(shops))
        assertEquals(2, next.getInt("current"))
        // The next-page body must lack titlePullDownKey altogether.
        assertFalse(next.has("titlePullDownKey"))
    }

    @Test
    fun pullDownChoiceAndStoredFiltersAreSent() {
        BusinessScreens.app
        // The condition is stored under the key for the current user, type 4 and stage 2, the
        // store list this menu opens.
        MMKV.defaultMMKV().encode(MMKVUtils.doCreateBusinessScreenKey(SaasUserManager.getUser()?.id, 4, 2), Gson().toJson(stored))
        TestBackend.answer(path to listPage(listOf(row("文三路一号店")), 1, pullDowns))
        val screen: Activity = openMenu("APP_store_dev", 2)
        // the stored filter is read off the main thread; the position fix comes after it
        assertTrue(TestBackend.idleUntil { windows(screen).flatMap { com.rendazo.android.saas.home.Screens.texts(it) }.contains("筛选(1)") })
        assertTrue(shows(screen, "文三路一号店"))
        var first = body(sent(path))
        // Requests sent before the stored filter was read carry an empty conditionList and are
        // skipped.
        while (first.getJSONArray("conditionList").length() == 0) first = body(sent(path))
        val condition = first.getJSONArray("conditionList").getJSONObject(0)
        assertEquals("storeLevel A in", "${condition.getString("filedKey")} ${condition.getString("conditionValue")} ${condition.getString("rule")}")
        // Tapping the selected option's title opens the pull-down, and tapping 我负责的 picks key 2.
        tap(screen, "全部门店")
        tap(screen, "我负责的")
        // The condition never holds, so idling goes on, with a position fix each round, for as
        // long as idleUntil waits.
        TestBackend.idleUntil { false.also { BusinessScreens.locate() } }
        var picked = body(sent(path))
        // optInt yields 0 for a missing key, so requests without the pick are skipped.
        while (picked.optInt("titlePullDownKey") != 2) picked = body(sent(path))
        // The picked pull-down is sent together with the stored condition in the same request.
        assertEquals(1, picked.getJSONArray("conditionList").length())
    }

    @Test
    fun theShownSortAndFilterTextsTakeAFingersTap() {
        // Two sorts with 最新创建 selected; picking 最早创建 must send sortType 2.
        val sorts = "sortTypeList" to listOf(mapOf("sortId" to 1, "sortTitle" to "最新创建", "sortPattern" to 2, "sortType" to 1, "isSelected" to true),
            mapOf("sortId" to 2, "sortTitle" to "最早创建", "sortPattern" to 1, "sortType" to 2, "isSelected" to false))
        // The table config answer supplies a gmtCreate date-range filter whose stored value has a
        // min of 2020-01-01, the text the date field shows.
        TestBackend.answer(path to listPage(listOf(row("文三路一号店")), 1, sorts), "v1/saas/tableConfig/listBizTableConfigData" to ok(listOf(mapOf("dataKey" to "gmtCreate",
            "dataText" to "创建时间", "dictType" to "", "inputType" to "", "searchType" to "dateRange", "isSelected" to 1, "value" to "{\"min\":\"2020-01-01\"}"))))
        val screen: Activity = openMenu("APP_store_dev", 2)
        assertTrue(shows(screen, "文三路一号店"))
        // the sort title opens the options (tap fails on a text not shown); the one picked asks for the list again
        tap(screen, "最新创建")
        tap(screen, "最早创建")
        var sorted = body(sent(path))
        while (sorted.optInt("sortType") != 2) sorted = body(sent(path))
        // the filter text opens the drawer, which slides in frame by frame (a device's draw pass runs computeScroll) on
        // the screen laid out as windows() lays it out
        tap(screen, "筛选")
        // The drawer is the root view of the content frame.
        val drawer = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        // Each round lays the screen out, steps the drawer's scroller and advances the main looper
        // 100 ms, until the end drawer is open.
        assertTrue(TestBackend.idleUntil { windows(screen); drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); drawer.isDrawerOpen(GravityCompat.END) })
        // a time range's start date opens the date picker
        tap(screen, "2020-01-01")
        // The picker is recognized by its 确认 text.
        assertTrue(shows(screen, "确认"))
    }

    /** A list: how it opens, the path and answer of its rows, and the key its stored filters stand under (none: the server's screening). */
    private class Paged(val path: String, val key: (() -> String)?, val page: (List<Map<String, Any?>>) -> String = { listPage(it, 25) }, val opens: () -> Activity)

    /**
     * The closure builds the key when the loop calls it, so it uses the user SaasUserManager holds
     * at that moment; stage and store types are passed through unchanged.
     */
    private fun key(type: Int, stage: Int? = null, storeTypes: List<String>? = null): () -> String =
        { MMKVUtils.doCreateBusinessScreenKey(SaasUserManager.getUser()?.id, type, stage, storeTypes) }

    /**
     * Every list except the stage-2 store list, which the single tests cover. Lists with no key
     * get only the paging check, and the project and approval lists wrap their rows through their
     * own page function.
     */
    private val lists = listOf(
        Paged("v5/saas/shop/pageCollectionShop", key(3, 2)) { openMenu("APP_shop_dev", 2) },
        Paged("v5/saas/shop/pageCollectionShop", key(3, 10)) { openMenu("APP_shop_void", 10) },
        Paged("v5/saas/shop/pageCollectionShop", key(3)) { openMenu("allShopBtn") },
        Paged("v5/saas/store/pageCollectionStore", key(4, 10)) { openMenu("APP_store_void", 10) },
        Paged("v5/saas/store/pageCollectionStore", key(4)) { openMenu("allStoreBtn") },
        Paged("v5/saas/store/competeAndSynergyStorePage", key(3, null, listOf("2"))) { openMenu("competitiveAndCoordinationShopBizBtn") },
        Paged("v5/saas/store/competeAndSynergyStorePage", key(3, null, listOf("3"))) { openMenu("synergyShopBizBtn") },
        Paged("v1/saas/league/leaguePage", key(8)) { openMenu("franchiseeBtn") },
        Paged("v2/saas/intention/appIntentionPage", key(23)) { openMenu("leagueIntention") },
        Paged("v1/saas/clue/cluePage", key(9)) { openMenu("LeadsBtn") },
        Paged("v4/saas/contract/contractPage", key(11)) { openMenu("agreementBtn") },
        Paged("v5/saas/surveyShopTask/pageCollectionSurvey", key(1)) { openMenu("surveyTaskBizBtn") },
        Paged("v3/saas/app/collect/gather/gatherPageV3", null) { openMenu("largeFlowPeoplePointBizBtn") },
        Paged("v1/saas/leagueShop/getLeagueShopPage", null) { openMenu("BussinessCustomerBunkBtn") },
        Paged("v1/saas/app/shopEcologyDemand/getDemandListForBrander", null) { openMenu("shopDemandBtn") },
        Paged("v1/saas/passengerFlow/pagePassengerFlow", null) { openMenu("passengerFlowManager") },
        Paged("v3/saas/app/report/pageReportList", null) { openMenu("reportBtn") },
        Paged("v3/saas/app/collect/basal/pageBasalDiscShopV2", null) { open("BASICS_MANAGER_PAGE") { putString("params", "{\"sourceType\":6}") } },
        Paged("v1/saas/app/project/list", null, { ok(mapOf("records" to it, "total" to 25)) }) { open("PROJECT_LIST_PAGE") { putString("id", "3") } },
        Paged("v1/saas/app/business/audit/getAppAuditListResp", null, { ok(it) }) { open("APPROVAL_LIST_PAGE") })

    /** The shown list holding at least a page of rows in [view]. */
    private fun rows(view: View): RecyclerView? = if (view is RecyclerView && view.isShown && view.adapter!!.itemCount >= 10) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rows(group.getChildAt(it)) } }

    @Test
    fun everyListSendsItsStoredFiltersAndAsksForTheNextPageAtTheEndOfAFullOne() {
        // Screens.app is read before MMKV is first used.
        BusinessScreens.app
        for (list in lists) {
            // The stored filter is written before the screen opens, so its first reading finds it.
            list.key?.let { MMKV.defaultMMKV().encode(it(), Gson().toJson(stored)) }
            // Ten rows on each list; the default page function reports a total of 25, leaving more
            // pages.
            TestBackend.answer(list.path to list.page((1..10).map { row("行$it", it.toLong()) }), tabs)
            val screen = list.opens()
            assertTrue(list.path, shows(screen, "行1"))
            var first = body(sent(list.path))
            if (list.key != null) {
                // Only lists with a stored key must send the condition; earlier requests with an
                // empty conditionList are skipped.
                while (first.getJSONArray("conditionList").length() == 0) first = body(sent(list.path))
                val condition = first.getJSONArray("conditionList").getJSONObject(0)
                assertEquals(list.path, "storeLevel A in", "${condition.getString("filedKey")} ${condition.getString("conditionValue")} ${condition.getString("rule")}")
            }
            // rows finds the first shown RecyclerView holding at least ten items, skipping any
            // smaller list on the screen.
            val rows = rows(windows(screen)[0])!!
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            windows(screen)
            var next = body(sent(list.path))
            // Page-1 requests from this screen, or from an earlier one still refreshing, are
            // skipped.
            while (next.getInt("current") == 1) next = body(sent(list.path))
            // Each list must then ask for page 2 with a size of 10.
            assertEquals(list.path, "2 10", "${next.getInt("current")} ${next.getInt("size")}")
        }
    }
}
