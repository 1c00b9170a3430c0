/*
 * Opens two list screens straight from their route names with canned server pages, checks the rows
 * and the paging or position each request sends, and follows a row tap to the web page it would
 * open. pageUrl parses the JSON string in the ext extra of the next queued started activity and
 * returns its pageUrl, so in each test the tap has to come right before it.
 */
package com.rendazo.android.saas.workbench

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.assess.PartScreens.windows
import com.rendazo.android.saas.business.BusinessScreens.locate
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

/** The workbench's lists: recommended shops per demand, and my inspections near the device; each row opens its H5 page. */
@RunWith(RobolectricTestRunner::class)
class WorkListsTest {

    @Before
    fun setUp() {
        start()
    }

    private fun pageUrl(screen: Activity) = JSONObject(shadowOf(screen).nextStartedActivity.getStringExtra("ext")!!).getString("pageUrl")

    @Test
    fun recommendedShopsShowPerDemandOpenTheirPageAndPageOn() {
        val shop = mapOf("agentShopId" to 88, "name" to "文三路一号铺", "areaText" to "120㎡", "region" to "西湖区", "rentPriceText" to "8000")
        // Ten demands fill one page of size 10, each holding the same shop; pages 2 and total 12
        // tell the list that more rows remain.
        val demands = (1..10).map { mapOf("demandId" to it, "demandName" to "餐饮需求$it", "shopList" to listOf(shop)) }
        val path = "v1/saas/app/shopEcology/shop/person/page"
        TestBackend.answer(path to ok(mapOf("current" to 1, "pages" to 2, "size" to 10, "total" to 12, "records" to demands)))
        val screen: Activity = open("work", "RECOMMEND_MANAGER_PAGE") { putString("id", "1").putString("title", "推荐铺位") }
        assertTrue(shows(screen, "推荐铺位") && shows(screen, "餐饮需求1") && shows(screen, "120㎡"))
        // The first load asks for page 1.
        assertEquals(1, body(sent(path)).getInt("current"))
        tap(screen, "文三路一号铺")
        // The link combines agentShopId 88, businessType 18 and demandId 1, the demand of the
        // first row, which the tapped shop sits under.
        assertTrue(pageUrl(screen).endsWith("shop/literaIndex?id=88&businessType=18&demandId=1"))
        val list = windows(screen)[0].findViewById<RecyclerView>(R.id.recycle_view)
        // Scrolling to the last item is what makes the list ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Called again only for its side effects, since its result is unused; after it, the latest
        // request must ask for page 2.
        windows(screen)
        assertEquals(2, body(sent(path)).getInt("current"))
    }

    @Test
    fun myInspectionsShowTheRecordsFoundNearTheDevice() {
        val record = mapOf("id" to 21, "shopName" to "文三路考察店", "surveyWayDesc" to "实地考察", "gmtCreate" to "2024-05-01 10:00",
            "address" to "文三路1号", "distance" to "1.2km", "surveyStatusDesc" to "进行中")
        TestBackend.answer("v5/saas/surveyShopTask/pageCollectionSurvey" to ok(mapOf("title" to "我的考察",
            "data" to mapOf("current" to 1, "pages" to 1, "size" to 10, "total" to 1, "records" to listOf(record)),
            "sortTypeList" to listOf<Any>(), "buttonList" to listOf<Any>(), "titlePullDown" to listOf<Any>())))
        val screen: Activity = open("work", "MY_INSPECTION_LIST_PAGE") { putString("params", "考察对象") }
        // Comes after the screen opens and before the request is read, because that request has to
        // carry the located position.
        locate()
        assertTrue(shows(screen, "文三路考察店") && shows(screen, "共计 1 条数据"))
        val sentBody = body(sent("pageCollectionSurvey"))
        // lat 30.27 and lon 120.15 come from the located position, and current 1 is the first
        // page.
        assertEquals("30.27 120.15 1", "${sentBody.getDouble("lat")} ${sentBody.getDouble("lon")} ${sentBody.getInt("current")}")
        tap(screen, "文三路考察店")
        // An inspection row links by its id 21 with businessType 1.
        assertTrue(pageUrl(screen).endsWith("shop/inspectIndex?id=21&businessType=1"))
    }
}
