/*
 * Tests for the shop, store and relevance pickers. Each gives TestBackend the list answer, opens
 * the picker by route with the extras a caller puts, and checks the request the picker sent. It
 * then taps a row and 选择, and reads the result intent. chosen reads the summary text the picker
 * shows for the current choice, and result reads the intent the activity set. Pickers that are
 * checked after BusinessScreens.locate are given a position before their request is read.
 */
package com.rendazo.android.saas.common

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.rendazo.android.saas.business.BusinessScreens
import com.rendazo.android.saas.common.data.AssessBunkItemData
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.ScreenCustomItemData
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shop (bunk), store and relevance pickers, each opened by its route with the extras its
 * callers put, a row picked and the result handed back.
 */
@RunWith(RobolectricTestRunner::class)
class ShopPickersTest {

    /**
     * The summary text under the list for the current pick, either a name or a count.
     */
    private fun chosen(screen: Activity) = screen.findViewById<TextView>(R.id.tv_choose_value).text.toString()

    /**
     * Robolectric's record of the intent the activity passed to setResult.
     */
    private fun result(screen: Activity) = shadowOf(screen).resultIntent

    @Test
    fun assessShopPickReturnsTheShop() {
        TestBackend.answer("v4/saas/shop/listMerchantShop" to Screens.ok(mapOf("records" to listOf(
            mapOf("id" to 11, "name" to "文三路老店", "distance" to "1.2km"), mapOf("id" to 12, "name" to "西溪新店")))))
        // as assess's shop field opens it: the shop picked before
        val screen = Screens.open<Activity>("common", "ASSESS_BUNK_PAGE") {
            putString("title", "选择铺位").putString("selectBunkKey", "11").putString("selectBunkName", "文三路老店")
        }
        BusinessScreens.locate()
        // with a position the nearest come first
        assertEquals(3, Screens.body(Screens.sent("v4/saas/shop/listMerchantShop")).getInt("sortType"))
        // The shop passed in as selectBunkName shows as chosen before any tap.
        assertEquals("文三路老店", chosen(screen))
        Screens.tap(screen, "西溪新店")
        // Tapping another row replaces the pick instead of adding to it, so the result carries
        // only shop 12.
        assertEquals("西溪新店", chosen(screen))
        Screens.tap(screen, R.id.tv_choose_bt)
        assertEquals(12L, result(screen).getParcelableExtra<AssessBunkItemData>("selectItemData")!!.id)
    }

    @Test
    fun collectShopPickReturnsKeyValueAndItsFields() {
        fun shop(id: Int, name: String, props: Map<String, String>) =
            mapOf("shopId" to id, "name" to name, "address" to "文一路", "replacePropsMap" to props)
        TestBackend.answer("v3/saas/app/collect/pagecanattached" to Screens.ok(mapOf("total" to 2, "records" to listOf(
            shop(21, "一号铺", mapOf()), shop(22, "二号铺", mapOf("area" to "80"))))))
        // as the collect form's "collect" field opens it (the title under "tile")
        val screen = Screens.open<Activity>("common", "RELEVANCY_BUNK_PAGE") {
            putInt("id", 5).putString("selectBunkValue", """{"key":21,"value":"一号铺"}""").putString("tile", "关联铺位")
        }
        // The id extra goes into the request body.
        assertEquals(5, Screens.body(Screens.sent("v3/saas/app/collect/pagecanattached")).getInt("id"))
        Screens.tap(screen, "二号铺")
        assertEquals("二号铺", chosen(screen))
        Screens.tap(screen, R.id.tv_choose_bt)
        // selectBunkValue comes back as key and value JSON for the tapped shop, and mapBunkValue
        // carries that shop's replacePropsMap, so area 80 from shop 22.
        assertEquals(22, JSONObject(result(screen).getStringExtra("selectBunkValue")!!).getInt("key"))
        assertEquals("80", JSONObject(result(screen).getStringExtra("mapBunkValue")!!).getString("area"))
    }

    @Test
    fun collectShopSearchAsksAgainFromTheKeyboardKey() {
        TestBackend.answer("v3/saas/app/collect/pagecanattached" to Screens.ok(mapOf("total" to 2, "records" to listOf(
            mapOf("shopId" to 21, "name" to "一号铺"), mapOf("shopId" to 22, "name" to "二号铺")))))
        val screen = Screens.open<Activity>("common", "RELEVANCY_BUNK_PAGE") { putInt("id", 5).putString("tile", "关联铺位") }
        // The opening load is read here, so the next request read is the one sent by the keyboard
        // key.
        Screens.sent("v3/saas/app/collect/pagecanattached")
        val box = screen.findViewById<EditText>(R.id.et_input)
        Screens.typeAndPressKey(box, "七宝")
        assertEquals("七宝", box.text.toString())
        val search = Screens.body(Screens.sent("v3/saas/app/collect/pagecanattached"))
        assertEquals("七宝", search.getString("shopName"))
        // A new search asks for page 1, with the typed name as shopName.
        assertEquals(1, search.getInt("current"))
    }

    @Test
    fun filterShopAndStorePicksAddToTheChosen() {
        // The bunk and store routes share their extras and flow; only the request path and the
        // unit of the count differ.
        for ((path, api, unit) in listOf(
            Triple("CUSTOM_SCREEN_BUNK_PAGE", "v5/saas/shop/shopPullDownPage", "个铺位"),
            Triple("CUSTOM_SCREEN_SHOP_PAGE", "v5/saas/store/storePullDownPage", "个门店"))) {
            TestBackend.answer(api to Screens.ok(mapOf("current" to 1, "pages" to 1, "records" to listOf(
                mapOf("id" to 31, "name" to "万象城店", "status" to 1), mapOf("id" to 32, "name" to "银泰店", "status" to 1)))))
            val screen = Screens.open<Activity>("common", path) {
                putString("title", "门店").putString("selectScreenCustomItemData", Gson().toJson(listOf(ScreenCustomItemData(31, "万象城店"))))
            }
            BusinessScreens.locate()
            Screens.sent(api)
            Screens.tap(screen, "银泰店")
            // 万象城店 came in preselected and 银泰店 is added, so the count reads 2 with the route's
            // unit.
            assertEquals("2$unit", chosen(screen))
            Screens.tap(screen, R.id.tv_choose_bt)
            // The result keeps the passed item first and the tapped one after it: keys 31, 32.
            assertEquals(listOf(31, 32), result(screen).getParcelableArrayListExtra<ScreenCustomItemData>("selectScreenCustomItemData")!!.map { it.key })
        }
    }

    @Test
    fun relevancePicksKeepTheChosenAndAddTheTapped() {
        // route, the relation type each asks for, the extras the approve form puts
        for ((path, refType) in listOf("RELEVANCE_BUNK_PAGE" to 3, "CUSTOMER_RELEVANCE_SERVICE_BUNK_PAGE" to 18,
            "CUSTOMER_RELEVANCE_INSPECT_PAGE" to 1, "DEMAND_RELEVANCE_CUSTOMER_PAGE" to 8)) {
            TestBackend.answer("v4/saas/business/listRelationPage" to Screens.ok(mapOf("current" to 1, "pages" to 1, "records" to listOf(
                mapOf("id" to 7, "name" to "王记面馆", "shopName" to "王记面馆"), mapOf("id" to 8, "name" to "李家茶铺", "shopName" to "李家茶铺")))))
            val screen = Screens.open<Activity>("common", path) {
                // Every route gets the same relevanceType 8 yet must send its own refType, so the
                // route, not this extra, decides the relation type asked for.
                putString("id", "88").putInt("businessType", 16).putInt("relevanceType", 8)
                    .putParcelableArrayList("selectRelevanceListData", arrayListOf(RelevanceListData("王记面馆", 7)))
            }
            BusinessScreens.locate()
            assertEquals(path, refType, Screens.body(Screens.sent("v4/saas/business/listRelationPage")).getInt("refType"))
            Screens.tap(screen, "李家茶铺")
            Screens.tap(screen, R.id.tv_choose_bt)
            // 王记面馆 (id 7) came in already chosen, and tapping 李家茶铺 adds id 8 after it; the route
            // is the failure message.
            assertEquals(path, listOf(7L, 8L), result(screen).getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")!!.map { it.id })
        }
    }

    @Test
    fun demandShopPickAsksForTheDemandsShops() {
        TestBackend.answer("v1/saas/app/shopEcology/shop/list/66" to Screens.ok(listOf(
            mapOf("id" to 1, "agentShopId" to 41, "name" to "滨江铺位"), mapOf("id" to 2, "agentShopId" to 42, "name" to "萧山铺位"))))
        // The demand id ends up in the request path, not in a parameter.
        val screen = Screens.open<Activity>("common", "RELEVANCE_SERVICE_BUNK_PAGE") { putString("id", "66") }
        Screens.sent("v1/saas/app/shopEcology/shop/list/66")
        Screens.tap(screen, "萧山铺位")
        Screens.tap(screen, R.id.tv_choose_bt)
        // The handed-back id is the row's agentShopId, 42, not its id 2.
        assertEquals(listOf(42L), result(screen).getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")!!.map { it.id })
    }
}
