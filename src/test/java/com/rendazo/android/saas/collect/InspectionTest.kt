/*
 * Checks the inspection screens against canned answers. The task list loads page 1, loads page 2
 * when scrolled to its end, restarts on a new sort, and sends a filter's conditions. The detail
 * and point pages report the chosen shops by id with their project. The stage page sends the
 * chosen stage, the template and the passed data on to the collect form. shop() builds the shop
 * rows these pages list, and sentWith() finds the request body a step expects among several to the
 * same path.
 */
package com.rendazo.android.saas.collect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.BusinessInspectionTransData
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectScreens.app
import com.rendazo.android.saas.collect.CollectScreens.body
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.inspection.InspectionDetailActivity
import com.rendazo.android.saas.collect.ui.inspection.InspectionListActivity
import com.rendazo.android.saas.collect.ui.inspection.InspectionPointActivity
import com.rendazo.android.saas.collect.ui.inspection.SelectInspectionStageActivity
import com.rendazo.android.saas.common.main.MainActivity
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.home.Screens.windows
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Inspections: the task list (paging, sort, filter), a project's detail with its batch report,
 * a project's points, and the stage chosen before an inspection collect.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionTest {

    /**
     * Every shop belongs to project 5, so its id together with projectId 5 is what a report sends.
     */
    private fun shop(id: Long, name: String, reported: Int = 0) =
        """{"id":$id,"projectId":5,"surveyId":9,"shopName":"$name","submitStatus":$reported,"address":"文三路","lat":30.27,"lng":120.15}"""

    /** The next request to [path] whose body passes [wanted]. */
    private fun sentWith(path: String, wanted: (JSONObject) -> Boolean): JSONObject {
        // Each request that fails wanted is consumed and dropped; sent() throws once no request
        // remains.
        while (true) body(sent(path)).let { if (wanted(it)) return it }
    }

    @Test
    fun taskListPagesSortsAndFilters() {
        val list = "v3/saas/app/surveyShopTask/pageTaskList"
        // Ten rows against a total of 12 fill page 1 and leave a second page to load.
        val rows = (1..10).joinToString(",") { """{"id":$it,"name":"任务$it","surveyWayName":"踩店"}""" }
        TestBackend.answer(
            "v3/saas/app/surveyShopTask/getTaskCount" to ok("""{"title":"我的任务","columnList":[
                {"title":"踩店","value":"12","list":[1,2],"type":1},{"title":"考察","value":"3","list":[3],"type":2}]}"""),
            list to ok("""{"data":{"current":1,"size":10,"total":12,"records":[$rows]},"buttonList":[],"defaultSelectSortId":10,
                "sortTypeList":[{"sortId":10,"sortTitle":"默认排序","sortPattern":1,"sortType":1},{"sortId":11,"sortTitle":"截止时间","sortPattern":2,"sortType":2}]}"""),
            "v3/saas/app/surveyShopTask/listOwnTaskScreen" to ok("""[{"dataKey":"status","dataTitle":"任务状态","dataType":"list",
                "conditionList":[{"key":"1","value":"已逾期"}]}]"""))
        val screen: InspectionListActivity = open(ModuleConfig.Collect.CollectInspectionListPage.value)
        assertTrue(shows(screen, "任务1"))
        assertTrue("the tab counts the server's total", shows(screen, "踩店（12）"))
        val first = body(sent(list))
        // Worked example: the first request is page 1 of size 10, with statusList [1,2] taken from
        // the first column's list and personType 1.
        assertEquals("1 10 [1,2] 1", "${first.getInt("current")} ${first.getInt("size")} ${first.getJSONArray("statusList")} ${first.getInt("personType")}")

        val rowsView = windows(screen)[0].findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling to the tenth row, the last one loaded, while the total says more remain, makes
        // the list request page 2.
        rowsView.scrollToPosition(rowsView.adapter!!.itemCount - 1)
        windows(screen)
        assertEquals(10, sentWith(list) { it.getInt("current") == 2 }.getInt("size"))

        // Tapping the current sort label opens the choices. Picking deadline sort sends a request
        // that starts again at page 1, with sortType 2 and sortPattern 2 from the sortId 11 entry.
        tap(screen, "默认排序")
        tap(screen, "截止时间")
        val sorted = sentWith(list) { it.has("sortType") && it.getInt("sortType") == 2 }
        assertEquals("1 2", "${sorted.getInt("current")} ${sorted.getInt("sortPattern")}")

        tap(screen, "筛选")
        // Opening the filter fetches its options; the request is consumed here so that sentWith
        // below only sees list requests.
        sent("v3/saas/app/surveyShopTask/listOwnTaskScreen")
        // the drawer's slide is never drawn here: its options are picked where they stand
        assertTrue(TestBackend.idleUntil { runCatching { CollectScreens.click(screen.window.decorView, "已逾期") }.isSuccess })
        // The list is answered again before submit, so the filtered request gets the single
        // overdue record.
        TestBackend.answer(list to ok("""{"data":{"current":1,"size":10,"total":1,"records":[{"id":11,"name":"逾期任务"}]}}"""))
        screen.findViewById<View>(com.rendazo.android.saas.base.R.id.submit_tv).performClick()
        // Worked example: the first condition has dataKey status, and its value is a JSON array in
        // text form whose first key is "1", the overdue option.
        val condition = sentWith(list) { it.getJSONArray("conditionList").length() > 0 }.getJSONArray("conditionList").getJSONObject(0)
        assertEquals("status", condition.getString("dataKey"))
        assertEquals("1", org.json.JSONArray(condition.getString("value")).getJSONObject(0).getString("key"))
        // the filtered answer is shown before the test ends (a late answer would lay out this screen in the next test)
        assertTrue(shows(screen, "逾期任务"))
    }

    @Test
    fun detailReportsTheChosenShops() {
        TestBackend.answer(
            "v3/saas/app/survey/detail" to ok("""{"pageTitle":"调研项目","surveyProjectDetail":{"projectName":"杭州新址调研","projectId":5,
                "address":"西湖区","latitude":30.27,"longitude":120.15},"itemList":[{"title":"已调研","finish":1,"total":3}],
                "detailItemList":[{"title":"待提报","type":0,"surveyShopDetailRespList":[${shop(101, "一号店")},${shop(102, "二号店")}]}]}"""),
            "v1/saas/app/survey/submit" to ok("true"))
        val screen: InspectionDetailActivity = open(ModuleConfig.Collect.CollectInspectionPage.value) { putString("id", "5") }
        assertTrue(shows(screen, "二号店"))
        assertTrue(shows(screen, "杭州新址调研"))
        // "1/3" comes from the finish and total of the first item.
        assertTrue(shows(screen, "1/3"))
        assertEquals("5", sent("v3/saas/app/survey/detail").requestUrl!!.queryParameter("id"))

        // Selecting 二号店 and reporting sends only id 102 with projectId 5; the comparison is on the
        // body's exact JSON text.
        tap(screen, "二号店")
        tap(screen, R.id.btn_report)
        assertEquals("""{"ids":[102],"projectId":5}""", body(sent("v1/saas/app/survey/submit")).toString())
    }

    @Test
    fun pointPageOpensTheMapAtAPointAndReportsCollectedOnes() {
        TestBackend.answer(
            "v3/saas/app/survey/pointDetail" to ok("""{"pageTitle":"考察点位","detailItemList":[
                {"title":"未采集","type":0,"surveyShopDetailRespList":[${shop(201, "待采集点")}]},
                {"title":"已采集","type":1,"surveyShopDetailRespList":[${shop(202, "已采集点")}]}]}"""),
            "v1/saas/app/survey/submit" to ok("true"))
        val screen: InspectionPointActivity = open(ModuleConfig.Collect.CollectInspectionPointPage.value) { putString("id", "5") }
        assertTrue(shows(screen, "待采集点"))
        tap(screen, "待采集点")
        // Tapping an uncollected point starts MainActivity, read from the application's started
        // intents.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The second tab lists the type 1 group, the collected points.
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        tap(screen, "已采集点")
        tap(screen, R.id.btn_report)
        assertEquals("""{"ids":[202],"projectId":5}""", body(sent("v1/saas/app/survey/submit")).toString())
    }

    @Test
    fun stageChoiceOpensTheInspectionCollect() {
        TestBackend.answer(
            "v1/saas/bizStatus/getMchBizStatus" to ok("""[{"key":2,"value":"初步考察"},{"key":3,"value":"深度考察"}]"""),
            "v3/saas/app/template/listshoptemplate" to ok("""{"ext":"","link":{},"signleTemplate":true,"isAntiCheatFlag":false,
                "groupList":[{"groupCode":"survey","groupName":"考察","items":[{"name":"新址考察","value":41}]}]}"""))
        // PoiItem takes an id, a point, a title and a snippet; the title is what the collect form
        // must receive.
        val poi = PoiItem(null, LatLonPoint(30.27, 120.15), "西湖文化广场", "环城北路")
        val screen: SelectInspectionStageActivity = open(ModuleConfig.Collect.SelectInspectionStagePage.value) {
            putParcelable(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, poi)
                .putParcelable(ModuleConfig.Collect.CollectInspectionTransData.value,
                    BusinessInspectionTransData(chargePersonId = 7, chargePersonName = "张三"))
        }
        assertTrue(shows(screen, "初步考察"))
        assertTrue(shows(screen, "张三"))
        // The stage list is requested with bizType survey.
        assertEquals("survey", body(sent("v1/saas/bizStatus/getMchBizStatus")).getString("bizType"))

        tap(screen, R.id.bt_next)
        assertEquals(12, body(sent("v3/saas/app/template/listshoptemplate")).getInt("templateType"))
        TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val collect = shadowOf(app).nextStartedActivity
        assertEquals(CollectActivity::class.java.name, collect.component!!.className)
        // Worked example: templateId 41 is the only template item's value. Stage 2 is the first
        // stage's key, taken without any stage being tapped, and the passed data comes back with
        // status 2 as well.
        assertEquals(41, collect.getIntExtra("templateId", -1))
        assertEquals(2, collect.getIntExtra("stageType", -1))
        assertEquals(2, collect.getParcelableExtra<BusinessInspectionTransData>(ModuleConfig.Collect.CollectInspectionTransData.value)!!.status)
        assertEquals("西湖文化广场", collect.getParcelableExtra<PoiItem>(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)!!.title)
    }
}
