/*
 * Tests shared common-module widgets the way their callers drive them. These are the organisation
 * screen opened by route, TwoCascadeDialog shown on a bare activity, ScreenModuleView bound to the
 * side screen layout, ScreenModuleCustomAdapter in a RecyclerView, and the filter settings
 * screen's reset. Each test answers the backend path the widget requests, or seeds MMKV, then taps
 * by text or id through Screens. It then reads the handed-back intent, the callback list, the
 * row's data or the stored MMKV entry. host() supplies the activity for widgets that have no route
 * of their own.
 */
package com.rendazo.android.saas.common

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleCustomAdapter
import com.rendazo.android.saas.common.ui.dialog.TwoCascadeDialog
import com.rendazo.android.saas.common.ui.module.screen.ScreenModuleView
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The organisation picker, the three-level cascade dialog and the side filter drawer, each as
 * its callers use it.
 */
@RunWith(RobolectricTestRunner::class)
class OrgAndFilterTest {

    /**
     * Builds a plain FragmentActivity for widgets that have no route; its supportFragmentManager
     * is what the cascade dialog is shown with.
     */
    private fun host(): FragmentActivity {
        // Screens.app is read only for its side effect, before any activity is built.
        Screens.app
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun checkedDepartmentHandsBackItsPeople() {
        // In these trees type 0 marks a person and type 1 a department, as the department row with
        // childrenList shows.
        fun person(id: Int, name: String) = mapOf("id" to id, "name" to name, "type" to 0)
        // deptAllUserMap maps department 10 to people 5 and 6. Checking the department is expected
        // to hand back those two people, while the department itself comes back only as a shown
        // row.
        TestBackend.answer("v3/saas/app/mchUser/getDeptInfo" to Screens.ok(mapOf("merchantName" to "好运连锁", "title" to "组织",
            "deptAllUserMap" to mapOf("10" to listOf(5, 6)),
            "orgStructureList" to listOf(mapOf("id" to 10, "name" to "销售部", "type" to 1,
                "childrenList" to listOf(person(5, "李雷"), person(6, "王芳"))), person(7, "韩梅梅")))))
        val screen = Screens.open<Activity>("common", "ORGANIZATION_PAGE") { putInt("sourceType", 2).putInt("dataType", 0) }
        assertEquals("2", Screens.sent("v3/saas/app/mchUser/getDeptInfo").requestUrl!!.queryParameter("sourceType"))
        // Tapping the department checks it. The summary then counts its 2 people and 1 department,
        // even though no person row was tapped.
        Screens.tap(screen, "销售部")
        assertEquals("2位同事，其中有1个部门", screen.findViewById<TextView>(R.id.tv_choose_value).text.toString())
        Screens.tap(screen, R.id.tv_choose_bt)
        val result = shadowOf(screen).resultIntent
        // SELECT_ORG_DATA carries the people resolved from the checked department.
        // SELECT_ORG_UI_DATA carries the checked rows as shown, which is why the department
        // appears only there.
        assertEquals(listOf("李雷", "王芳"), result.getParcelableArrayListExtra<Children>("SELECT_ORG_DATA")!!.map { it.name })
        assertEquals(listOf("销售部"), result.getParcelableArrayListExtra<Children>("SELECT_ORG_UI_DATA")!!.map { it.name })
    }

    @Test
    fun cascadePickKeepsTheLimitAndHandsBackTheChecked() {
        // Builds one tree row with its code, name and child rows; leaves get an empty children
        // list.
        fun node(code: String, name: String, vararg children: Map<String, Any>) =
            mapOf("code" to code, "name" to name, "children" to children.toList())
        TestBackend.answer("v1/saas/data/formatCategory" to Screens.ok(listOf(node("01", "餐饮",
            node("0101", "中餐", node("010101", "火锅"), node("010102", "快餐"), node("010103", "面馆"))))))
        val host = host()
        var picked: List<MultiLevelData>? = null
        // as the survey page's take-away field opens it: what was picked before, the limit and the title
        TwoCascadeDialog.getInstance("""[{"key":"010101","value":"火锅"}]""", 2, "外卖类型")
            .setOnItemSelectInter(object : TwoCascadeDialog.OnTwoCascadeInter {
                override fun onItemSelect(list: List<MultiLevelData>?) { picked = list }
            }).show(host.supportFragmentManager, "")
        // The dialog asks for the category tree with showAll 3, read from the request URL.
        assertEquals("3", Screens.sent("v1/saas/data/formatCategory").requestUrl!!.queryParameter("showAll"))
        // 火锅 is already checked from the JSON given to getInstance. Tapping 快餐 makes two, and 面馆
        // would make three, over the limit of 2, so it is refused with a toast.
        Screens.tap(host, "快餐")
        Screens.tap(host, "面馆")
        assertEquals("最多选择2个外卖类型", ShadowToast.getLatestToast().view!!
            .findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title).text.toString())
        Screens.tap(host, R.id.confirm_tv)
        // The callback gets the earlier pick first, then the new one, and not the refused 面馆.
        assertEquals(listOf("火锅", "快餐"), picked!!.map { it.name })
    }

    @Test
    fun sideFilterHandsBackTheCheckedAndShowsThemAgain() {
        val host = host()
        // The side screen layout is inflated and set as content so taps by text and id reach its
        // views.
        val side = View.inflate(host, com.rendazo.android.saas.base.R.layout.lib_base_side_screen_layout, null)
        host.setContentView(side)
        // what the inspection list gets from the server, with the value submitted last time
        fun modules(last: String): List<ScreenModuleData> = Gson().fromJson(JSONArray().put(JSONObject()
            .put("dataKey", "status").put("dataTitle", "任务状态").put("dataType", "list").put("value", last)
            .put("conditionList", JSONArray(listOf("1" to "待处理", "2" to "已完成", "3" to "已逾期").map { JSONObject().put("key", it.first).put("value", it.second) })))
            .toString(), object : TypeToken<List<ScreenModuleData>>() {}.type)
        // Stays null until the submit callback runs, so the !! below also asserts that the
        // callback was called.
        var submitted: List<JSONObject>? = null
        // The previous submission checked key 2. Tapping 待处理 (key 1) adds to it, so the value
        // handed back lists key 1 then key 2.
        ScreenModuleView(host, side).initBindData(modules("""[{"key":"2","value":"已完成"}]""")) { submitted = it }
        Screens.tap(host, "待处理")
        Screens.tap(host, com.rendazo.android.saas.base.R.id.submit_tv)
        // The single module gives exactly one JSONObject in the callback. Its value is the checked
        // conditions as a JSON string of key/value pairs.
        val value = submitted!!.single().getString("value")
        assertEquals(listOf("1", "2"), JSONArray(value).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("key") } })

        // bound again with what was submitted, both stay checked: submitting at once hands back the same
        ScreenModuleView(host, side).initBindData(modules(value)) { submitted = it }
        Screens.tap(host, com.rendazo.android.saas.base.R.id.submit_tv)
        // The strings must match exactly, so the order and shape of the re-bound value equal the
        // first submission's.
        assertEquals(value, submitted!!.single().getString("value"))
    }

    @Test
    fun aSavedDepartmentChipKeepsItsPeopleWhenAPersonChipIsRemoved() {
        val host = host()
        // a list's saved people filter back in a new drawer: department 10 (people 5 and 6) and person 7
        val row = ScreenModuleCustomMultiEntity(ScreenModuleCustomEntity(null, "owner", "跟进人", null, "", "", 1, 0,
            "employeeMultiple", "[\"5\",\"6\",\"7\"]", "[{\"id\":10,\"name\":\"销售部\",\"type\":1},{\"id\":7,\"name\":\"韩梅梅\",\"type\":0}]", null))
        val drawer = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            adapter = ScreenModuleCustomAdapter(2, mutableListOf()).apply { addData(row) }
        }
        // The adapter is set as content so its rows are laid out and their chips can be found and
        // clicked.
        host.setContentView(drawer)
        assertTrue(Screens.shows(host, "韩梅梅"))
        // Child 1 of the chip list is the chip for person 7. Removing it drops only "7" from the
        // value and keeps 5 and 6, which come from the department chip.
        drawer.findViewById<RecyclerView>(R.id.personal_recycle_view).getChildAt(1).findViewById<View>(R.id.close_img).performClick()
        assertEquals("[\"5\",\"6\"]", row.itemData.value)
    }

    @Test
    fun resetFilterSettingsTakeTheServersOrderAndKeepTheValues() {
        // isSelected takes the open flag, 1 or 0. value is included only when it is given.
        fun entity(key: String, text: String, open: Int, value: String? = null) = mapOf("dataKey" to key, "dataText" to text,
            "dictType" to "", "inputType" to "", "searchType" to "1011", "isSelected" to open, "value" to value)
        Screens.app
        // what the customer list stored: its source filter open with a value
        MMKV.defaultMMKV().encode("customer_screen", Gson().toJson(listOf(entity("source", "客户来源", 1, "线下"), entity("owner", "跟进人", 0))))
        // The server lists owner, source and region, in an order different from the stored one,
        // and region is not in the store at all.
        TestBackend.answer("v1/saas/tableConfig/listBizTableConfigData" to Screens.ok(listOf(
            entity("owner", "跟进人", 1), entity("source", "客户来源", 1), entity("region", "所属区域", 0))))
        val screen = Screens.open<Activity>("common", "SCREEN_CONFIG_PAGE") { putString("mmkvKey", "customer_screen").putInt("bizType", 3) }
        // Reset asks the server for the settings, sending the bundle's bizType 3 in the body.
        Screens.tap(screen, "重置")
        assertEquals(3, Screens.body(Screens.sent("v1/saas/tableConfig/listBizTableConfigData")).getInt("bizType"))
        assertTrue(Screens.shows(screen, "所属区域"))
        Screens.tap(screen, R.id.submit_tv)
        assertTrue(TestBackend.idleUntil { shadowOf(screen).resultCode == Activity.RESULT_OK })
        val saved = JSONArray(MMKV.defaultMMKV().decodeString("customer_screen"))
        // The saved list follows the server's order, while source keeps the value 线下 it had in the
        // store, now at index 1.
        assertEquals(listOf("owner", "source", "region"), (0 until saved.length()).map { saved.getJSONObject(it).getString("dataKey") })
        assertEquals("线下", saved.getJSONObject(1).getString("value"))
    }
}
