package com.rendazo.android.saas.business

import android.app.Activity
import com.rendazo.android.saas.business.BusinessScreens.body
import com.rendazo.android.saas.business.BusinessScreens.listPage
import com.rendazo.android.saas.business.BusinessScreens.openMenu
import com.rendazo.android.saas.business.BusinessScreens.row
import com.rendazo.android.saas.business.BusinessScreens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each list of the business tab, opened from its menu item: its rows show, from the request its
 * menu asks for.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessListsTest {

    /** Opens the list of menu [code] (stage [stageType]), answers [path] with one row, returns what was sent. */
    private fun listShows(code: String, stageType: Int?, path: String, name: String = "样例一号"): JSONObject {
        TestBackend.answer(path to listPage(listOf(row(name)), 1))
        val screen: Activity = openMenu(code, stageType)
        assertTrue("$code shows its row", shows(screen, name))
        return body(sent(path))
    }

    @Test
    fun bunksOfAStage() = assertEquals(2, listShows("APP_shop_dev", 2, "v5/saas/shop/pageCollectionShop").getInt("status"))

    @Test
    fun voidedBunks() = assertEquals(10, listShows("APP_shop_void", 10, "v5/saas/shop/pageCollectionShop").getInt("status"))

    @Test
    fun allBunks() { listShows("allShopBtn", null, "v5/saas/shop/pageCollectionShop") }

    @Test
    fun storesOfAStage() = assertEquals(2, listShows("APP_store_dev", 2, "v5/saas/store/pageCollectionStore").getInt("status"))

    @Test
    fun voidedStores() = assertEquals(10, listShows("APP_store_void", 10, "v5/saas/store/pageCollectionStore").getInt("status"))

    @Test
    fun allStores() { listShows("allStoreBtn", null, "v5/saas/store/pageCollectionStore") }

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
        val screen: Activity = BusinessScreens.open("BASICS_MANAGER_PAGE") {
            putString("title", "基盘").putString("params", "{\"sourceType\":6}")
        }
        assertTrue(shows(screen, "文三路基盘"))
    }

    @Test
    fun reports() = assertEquals(2, listShows("reportBtn", null, "v3/saas/app/report/pageReportList").getInt("pageType"))
}
