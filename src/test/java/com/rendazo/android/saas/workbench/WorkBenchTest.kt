/*
 * Drives the workbench tab and the invitation list inside Robolectric, giving every server path
 * the screens call a canned JSON answer through TestBackend.answer before the screen is built.
 * Each test seeds its answers first, then opens a screen, acts on it by visible text or view id,
 * and checks both what shows and the JSON the app sent, read back through sent and body. workbench
 * writes a permission menu into ConfigManager and then builds the tab from the router inside a
 * bare AppCompatActivity, so the menu has to be in place before the fragment exists. openDrawer
 * and pickDate wrap the two steps whose timing needs care: the drawer's animated slide and the
 * date picker's guard against a repeated tap.
 */
package com.rendazo.android.saas.workbench

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.assess.PartScreens.start
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.assess.PartScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.assess.PartScreens.shows
import com.rendazo.android.saas.assess.PartScreens.started
import com.rendazo.android.saas.assess.PartScreens.tap
import com.rendazo.android.saas.home.Screens.texts
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.network.TestBackend
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bigkoo.wheelview.view.WheelView
import com.rendazo.android.saas.home.Screens.tap as tapId
import com.rendazo.android.saas.watermark.MediaScreens
import com.rendazo.android.saas.watermark.MediaScreens.build
import com.rendazo.android.saas.watermark.MediaScreens.handBack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The workbench tab (to-do tiles with their counts, the work circle, its delete menu and filter drawer) and the invitations it leads to: confirmed, timed, recorded. */
// a phone screen of the size the helpers lay the windows out at (1080 x 1920 px)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkBenchTest {

    @Before
    fun setUp() {
        // Runs before each test, ahead of any answer or screen the test sets up itself.
        start()
    }

    /** The workbench tab in a host screen, the user allowed the to-do tiles and the work circle with its delete. */
    private fun workbench(vararg more: Pair<String, String>): Pair<AppCompatActivity, Fragment> {
        // Nested maps shaped like AppMenuPermissionsDataItem (code, menuName, child); the tile
        // titles the first test expects, 待审批 then 带看邀约, are these menuName values in this order.
        val menu = listOf(mapOf("code" to "workDynamicsModule", "menuName" to "工作台", "child" to listOf(
            mapOf("code" to "toDoChildModule", "menuName" to "我的待办", "child" to listOf(
                mapOf("code" to "approvalBtn", "menuName" to "待审批"),
                mapOf("code" to "InviteTakeLookBtn", "menuName" to "带看邀约"))),
            mapOf("code" to "workCircleChildModule", "menuName" to "工作圈", "child" to listOf(
                mapOf("code" to "workCircleList", "menuName" to "列表"), mapOf("code" to "dynamicDeleteBtn", "menuName" to "删除"))))))
        // Gson writes the maps out and parses them back as a MutableList of
        // AppMenuPermissionsDataItem. The anonymous TypeToken subclass keeps the element type that
        // a plain class literal would erase. Gson skips keys with no matching field, so a misspelt
        // key drops out without an error.
        ConfigManager.mBottomNavigationDataList = Gson().fromJson(Gson().toJson(menu),
            object : TypeToken<MutableList<AppMenuPermissionsDataItem>>() {}.type)
        // The single work-circle record: the delete request must carry its id 9, and its
        // dynamicInfo is the text the first test waits for.
        val dynamic = mapOf("id" to 9, "gmtCreateBy" to "李四", "deptName" to "拓展部", "gmtCreate" to "2024-05-01 10:00",
            "dynamicTypeDesc" to "新增铺位", "dynamicInfo" to "新增了铺位文三路店", "ownerType" to 1,
            "ownerTypeTitle" to "铺位", "ownerName" to "文三路店", "dataPermission" to true)
        // Answers for the tab's first loads and for the delete and filter-type calls the first
        // test makes; more adds paths a test needs on top, such as the people pickers'. With
        // approvaNumberValue 3 and appointValue 0, the two tiles read "3" and "0".
        TestBackend.answer(
            "v2/saas/app/workbench/getTodoData" to ok(mapOf("approvaNumberValue" to 3, "appointValue" to 0)),
            "v4/saas/businessdynamic/getworkdynamic" to ok(mapOf("title" to "工作圈", "pageData" to
                mapOf("current" to 1, "pages" to 1, "size" to 10, "total" to 1, "records" to listOf(dynamic)))),
            "v1/saas/businessdynamic/deleteBusinessDynamic" to ok(null),
            "v2/saas/businessdynamic/gettypelist" to ok(listOf(mapOf("groupId" to 1, "groupName" to "动态类型",
                "groupKey" to "dynamicTypeList", "filterList" to listOf(mapOf("value" to 3, "name" to "铺位动态"))))),
            *more,
        )
        // setup() takes the activity through create, start and resume, so the fragment added below
        // is attached to a live host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The tab is fetched by its route name, not by its class; if navigate gives null, the !!
        // fails the test at once.
        val tab: Fragment = Router.with("WORK_BENCH_PAGE").navigate()!!
        // commitNow attaches the fragment synchronously, so its view exists when a caller reads
        // requireView straight after; a plain commit would leave that to a later looper pass.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host to tab
    }

    /** Taps the filter entry and waits until the drawer has slid in. */
    private fun openDrawer(host: Activity, tab: Fragment) {
        tap(host, "筛选")
        val drawer = tab.requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
        // the drawer slides in frame by frame (a device's draw pass runs computeScroll)
        assertTrue(TestBackend.idleUntil {
            // Each round moves the paused main looper on by 100 ms so the slide and any queued
            // work advance, then steps the scroll by hand. The loop stops once the end-edge drawer
            // reports open, and the assertion fails the test if idleUntil gives up first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) })
    }

    @Test
    fun tilesShowTheirCountsAndTheCircleItsDynamics() {
        val (host, tab) = workbench()
        // The record's text appears only once the circle answer has been bound.
        assertTrue(shows(host, "新增了铺位文三路店"))
        // The first circle request asks for pages of 10 rows.
        assertEquals(10, body(sent("getworkdynamic")).getInt("size"))
        val tiles = tab.requireView().findViewById<RecyclerView>(R.id.back_log_recycle_view)
        // the counts come in their own answer, which may follow the circle's
        assertTrue(TestBackend.idleUntil { texts(tiles) == listOf("待审批", "3", "带看邀约", "0") })
        // The dynamic's menu deletes it.
        tab.requireView().findViewById<View>(R.id.extend_img).performClick()
        // Robolectric keeps the last popup shown on the application's shadow. A click on its
        // content view is treated here as choosing delete, and the next line confirms it by the
        // request that results.
        shadowOf(host.application).latestPopupWindow.contentView.performClick()
        // Ids go as an array under idList, and its first entry must be the record's id 9.
        assertEquals(9, body(sent("deleteBusinessDynamic")).getJSONArray("idList").getInt(0))
        // The filter drawer: a dynamic type picked, then the circle asked for again with it.
        openDrawer(host, tab)
        tap(host, "铺位动态")
        tap(host, "确定")
        // Earlier circle requests may still be unread, so bodies are taken in turn until one
        // carries a non-empty dynamicTypeList. getJSONArray throws when the key is absent, so
        // every circle request read here must include the key, even if it is still empty.
        var filtered = body(sent("getworkdynamic"))
        while (filtered.getJSONArray("dynamicTypeList").length() == 0) filtered = body(sent("getworkdynamic"))
        // 3 is the value of the single option in the gettypelist answer, so the pick reached the
        // request unchanged.
        assertEquals(3, filtered.getJSONArray("dynamicTypeList").getInt(0))
        tap(host, "带看邀约")
        // The invitation tile has to start InviteListActivity, compared by the simple name that
        // started gives.
        assertEquals("InviteListActivity", started(host))
    }

    /** Opens the drawer's date field [id], turns the picker's year wheel by [years] rows (a finger's tap) and confirms. */
    private fun pickDate(host: Activity, id: Int, years: Int) {
        // a second tap of the same field within a second is dropped (the app's anti-shake, on the wall clock)
        Thread.sleep(1001)
        host.findViewById<View>(id).performClick()
        assertTrue(shows(host, "确认"))
        // Collects WheelViews depth-first in child order, so index 0 is the first wheel in the
        // layout, used here as the year wheel.
        fun wheels(v: View): List<View> = if (v is WheelView) listOf(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: listOf()
        val year = wheels(ShadowDialog.getLatestDialog().window!!.decorView)[0]
        // y is the wheel's middle plus years rows, with one row taken as a seventh of the wheel's
        // height. For a 700 px wheel, years 1 gives 350 + 100 = 450, one row below the centre, and
        // years -1 gives 250, one row above.
        val y = year.height / 2f + years * year.height / 7f
        // A DOWN then an UP at the same point, with no move event between, with times of 0.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { year.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, y, 0)) }
        tap(host, "确认")
    }

    @Test
    fun drawerPeopleAndDatesGoWithTheCircleRequest() {
        fun person(id: Int, name: String) = mapOf("id" to id, "name" to name, "type" to 0)
        // On top of the tab's answers: the colleague list grouped under one index letter, and an
        // organisation tree whose deptAllUserMap lists members 5 and 6 for department 10.
        val (host, tab) = workbench(
            "v3/saas/app/mchUser/getMchUserInfo" to ok(mapOf("isDisplay" to 1, "personnelList" to
                listOf(mapOf("word" to "H", "list" to listOf(person(7, "韩梅梅")))))),
            "v3/saas/app/mchUser/getDeptInfo" to ok(mapOf("merchantName" to "好运连锁", "title" to "组织",
                "deptAllUserMap" to mapOf("10" to listOf(5, 6)), "orgStructureList" to listOf(mapOf("id" to 10, "name" to "销售部",
                    "type" to 1, "childrenList" to listOf(person(5, "李雷"), person(6, "王芳"))), person(7, "韩梅梅")))))
        openDrawer(host, tab)
        // People: the colleague picker, from it the organisation picker; a department and a person picked there come back as chips.
        tap(host, "选择人员")
        // picking is kept because handBack later returns the picker's result through it; the
        // organisation screen repeats the same pair one level deeper.
        val picking = MediaScreens.started(host)
        val picker: FragmentActivity = build(picking)
        // The colleague request carries sourceType 8 in its query string, not in its body.
        assertEquals("8", sent("getMchUserInfo").requestUrl!!.queryParameter("sourceType"))
        tap(picker, "按组织架构查看")
        val choosing = MediaScreens.started(picker)
        val org: Activity = build(choosing)
        tap(org, "销售部")
        tap(org, "韩梅梅")
        // The choose button is found by its id in the common module, not by its text.
        tapId(org, com.rendazo.android.saas.common.R.id.tv_choose_bt)
        // Results go back innermost first, the organisation screen to the picker and then the
        // picker to the tab's host, the reverse of the order they were started.
        handBack(choosing, org)
        handBack(picking, picker)
        assertTrue(shows(host, "韩梅梅"))
        // The department and the person come back as two separate chips, in the order they were
        // picked.
        assertEquals(listOf("销售部", "韩梅梅"), texts(tab.requireView().findViewById(R.id.personal_recycle_view)))
        // Dates: today to a year on; an end before the start is refused.
        val today = LocalDate.now()
        pickDate(host, R.id.start_time_layout, 0)
        // One row up on the end's year wheel gives a year before the start, which is refused with
        // the toast checked below.
        pickDate(host, R.id.end_time_layout, -1)
        // The toast uses a custom view, so its text is read from the base module's tv_title and
        // not from the toast's own text.
        assertEquals("结束时间需大于开始时间", ShadowToast.getLatestToast().view!!
            .findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title).text.toString())
        // One row down gives a year on from today, after the start, so it is kept. Only the
        // one-second wait in pickDate lets this third open of the end field through.
        pickDate(host, R.id.end_time_layout, 1)
        tap(host, "确定")
        val filtered = body(sent("getworkdynamic"))
        // The department expands to its members 5 and 6 from deptAllUserMap and the person adds 7,
        // so the list is [5,6,7] and never contains the department's id 10. LocalDate.toString
        // gives the yyyy-MM-dd form the dates are sent in.
        assertEquals("[5,6,7] $today ${today.plusYears(1)}", "${filtered.getJSONArray("createUserIdList")} " +
            "${filtered.getString("createDateBegin")} ${filtered.getString("createDateEnd")}")
    }

    @Test
    fun invitationIsConfirmedFromItsRow() {
        // The row seeded with btnCtrl 1 offers 确认邀约, and the confirm answer returns the same
        // record with btnCtrl 2.
        val invite = mapOf("id" to 11, "inviterName" to "王五", "businessName" to "文三路店", "btnCtrl" to 1)
        TestBackend.answer(
            "v1/saas/app/appoint/ownerPage" to ok(mapOf("current" to 1, "pages" to 1, "size" to 10, "total" to 1, "records" to listOf(invite))),
            "v1/saas/app/appoint/brandConfirm" to ok(invite + ("btnCtrl" to 2)),
        )
        // Opened straight from its route with a title extra, not through the tab.
        val screen: Activity = open("work", "INVITE_MANAGER_PAGE") { putString("title", "带看邀约") }
        tap(screen, "确认邀约")
        // The confirm call names the invitation as appointId, which is the row's id 11.
        assertEquals(11, body(sent("brandConfirm")).getInt("appointId"))
        // 等待确认 appears only after the answer's btnCtrl 2 reaches the row.
        assertTrue(shows(screen, "等待确认"))
    }

    @Test
    fun invitationTimeIsPickedAndARecordOpensTheVisitForm() {
        // Two rows in different states: btnCtrl 3 offers 确认时间 and btnCtrl 4 offers 提交记录.
        val rows = listOf(mapOf("id" to 12, "inviterName" to "赵六", "businessName" to "湖滨店", "btnCtrl" to 3),
            mapOf("id" to 13, "inviterName" to "钱七", "businessName" to "武林店", "btnCtrl" to 4))
        TestBackend.answer(
            "v1/saas/app/appoint/ownerPage" to ok(mapOf("current" to 1, "pages" to 1, "size" to 10, "total" to 2, "records" to rows)),
            "v1/saas/app/appoint/brandConfirmTime" to ok(rows[0] + ("btnCtrl" to 2)),
        )
        val screen: Activity = open("work", "INVITE_MANAGER_PAGE") { putString("title", "带看邀约") }
        tap(screen, "确认时间")
        // 确认 accepts whatever time the picker shows, so the time sent is not fixed and is checked
        // only by its format below.
        tap(screen, "确认")
        val time = body(sent("brandConfirmTime"))
        assertEquals(12, time.getInt("appointId"))
        // Date and time to the second, joined by a single space.
        assertTrue(time.getString("appointTime").matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        assertTrue(shows(screen, "等待确认"))
        tap(screen, "提交记录")
        // This takes the intent off Robolectric's queue of started activities, so reading it again
        // would give the next start instead.
        val form = shadowOf(screen).nextStartedActivity
        // The visit form gets the second row's id 13 as a string extra, with 提交带看 in params.
        assertEquals("ApproveTextImageActivity 13 提交带看", "${form.component!!.className.substringAfterLast('.')} " +
            "${form.getStringExtra("id")} ${form.getStringExtra("params")}")
    }
}
