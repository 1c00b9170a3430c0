/*
 * Opens each shared picker of the common module by its route through Screens, as the app opens
 * them. Each test answers the picker's backend path with canned JSON, drives it by taps on text or
 * ids, and then reads what it handed back: its result intent, a callback, the user store or MMKV.
 * For the pickers fed by the map SDK, the places are put straight into the activity's ViewModel
 * LiveData instead of coming from a search. The city, area and industry pickers share node() to
 * build the code/name/children trees the backend answers with. result() reads the intent the
 * screen set before finishing.
 */
package com.rendazo.android.saas.common.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.utils.initializer.main.MapInitializer
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The shared pickers of the common part, each opened by its route as the app opens them, against
 * the test backend.
 */
@RunWith(RobolectricTestRunner::class)
class CommonUiTest {

    /**
     * Every city gets the same coordinates; only code and name are checked by the tests.
     */
    private fun city(code: String, name: String) =
        mapOf("code" to code, "name" to name, "longitude" to 120.15, "latitude" to 30.27)

    private fun result(screen: Activity) = shadowOf(screen).resultIntent

    @Test
    fun cityPickReturnsTheCity() {
        // 石家庄市 is only in the letter group S, not among the host cities, so the tap goes through
        // the grouped list.
        TestBackend.answer("v1/saas/app/appBunkAssessment/appListOpenCityV2" to Screens.ok(mapOf(
            "hostCities" to listOf(city("330100", "杭州市")),
            "openCityWordList" to listOf(mapOf("word" to "S", "list" to listOf(city("130100", "石家庄市")))))))
        val screen = Screens.open<Activity>("common", "SELECT_OPEN_CITY_PAGE")
        Screens.tap(screen, "石家庄市")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The code and the name come back as two separate string extras.
        assertEquals("130100", result(screen).getStringExtra("key_selected_city_code"))
        assertEquals("石家庄市", result(screen).getStringExtra("key_selected_city"))
    }

    @Test
    fun thePickerViewShowsTheOptionsOfEachLevelAndReportsThePicked() {
        // A local PickerViewData whose text is what each wheel row shows.
        class Option(override val text: String?) : SWPickerView.PickerViewData
        Screens.app
        // An AppCompatActivity is built directly because the picker view is placed as content, not
        // opened by a route.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picker = SWPickerView(screen)
        screen.setContentView(picker)
        var picked = listOf<Int>()
        picker.setOnPickerOptionsSelectListener(object : SWPickerView.OnPickerOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) { picked = listOf(options1, options2, options3) }
        })
        // Three levels are given: provinces, cities per province and districts per city. Index i
        // in one level owns list i in the next, so 江苏 at index 1 owns the cities 南京 and 苏州.
        picker.setPicker(listOf(Option("浙江"), Option("江苏")),
            listOf(listOf(Option("杭州")), listOf(Option("南京"), Option("苏州"))),
            listOf(listOf(listOf(Option("西湖区"))), listOf(listOf(Option("玄武区")), listOf(Option("姑苏区")))))
        // The condition holds at once, so this just lets pending work run before the taps.
        TestBackend.idleUntil { true }
        listOf("江苏", "苏州", "姑苏区").forEach { Screens.tap(screen, it) }
        Screens.tap(screen, com.rendazo.android.saas.base.R.id.btn_confirm)
        // 江苏 is province 1, 苏州 is its city 1 and 姑苏区 its district 0, which gives 1, 1, 0.
        assertEquals(listOf(1, 1, 0), picked)
    }

    @Test
    fun poiPickReturnsThePlace() {
        // The map SDK is initialised as at app start before the POI screen opens.
        MapInitializer().initialize(Screens.app)
        val screen = Screens.open<Activity>("common", "POI_SEARCH_PAGE") {
            // The city code, name and point are the search centre; cityCode comes back unchanged
            // in the result.
            putString("cityCode", "330100").putString("cityName", "杭州市").putDouble("lat", 30.27).putDouble("lng", 120.15)
        }
        // what the map SDK's place search (which does not run here) finds around the point
        val found = PoiItem("B0FF", LatLonPoint(30.28, 120.16), "西湖文化广场", "环城北路").apply { distance = 120 }
        // The cast gives the ViewModelProvider a ComponentActivity, and the LiveData set on it is
        // what the screen's list shows.
        ViewModelProvider(screen as androidx.activity.ComponentActivity)[LocateViewModel::class.java]
            .rimPoiLiveData.value = listOf(found)
        Screens.tap(screen, "西湖文化广场")
        // One tap on the row finishes the screen with the place's name and latitude, together with
        // the cityCode passed in.
        assertEquals("西湖文化广场", result(screen).getStringExtra("PoiName"))
        assertEquals(30.28, result(screen).getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals("330100", result(screen).getStringExtra("cityCode"))
    }

    @Test
    fun companySwitchStoresTheNewUser() {
        // The merchant list marks 杭州总店 as selected. Tapping 宁波分店 sends the switch with its
        // merchantId 2.
        TestBackend.answer(
            "v1/saas/app/merchantList" to Screens.ok(mapOf("title" to "切换企业", "respList" to listOf(
                mapOf("merchantId" to 1, "name" to "杭州总店", "isSelected" to true),
                mapOf("merchantId" to 2, "name" to "宁波分店", "isSelected" to false)))),
            "v1/saas/app/switchMerchant" to Screens.ok(mapOf("userData" to
                mapOf("id" to 42, "token" to "token-of-ningbo", "name" to "张三"))),
        )
        val screen = Screens.open<Activity>("common", "COMPANY_PAGE")
        Screens.tap(screen, "宁波分店")
        Screens.sent("v1/saas/app/merchantList")
        assertEquals(2, Screens.body(Screens.sent("v1/saas/app/switchMerchant")).getInt("merchantId"))
        // The new user is stored only after the switch answer is handled, so the test idles until
        // the stored token equals the answered one.
        assertTrue(TestBackend.idleUntil { SaasUserManager.getUser()?.token == "token-of-ningbo" })
    }

    @Test
    fun relevancePickReturnsTheCustomers() {
        // The second record has no address, so rows are expected to show without one.
        TestBackend.answer("v1/saas/app/league/relationLeaguePage" to Screens.ok(mapOf("current" to 1, "pages" to 1,
            "records" to listOf(mapOf("id" to 7, "leagueName" to "王记面馆", "address" to "文三路 8 号"),
                mapOf("id" to 8, "leagueName" to "李家茶铺")))))
        val screen = Screens.open<Activity>("common", "RELEVANCE_BUSINESS_PAGE")
        // refType 9 is sent even though the route was opened with no extras.
        assertEquals(9, Screens.body(Screens.sent("v1/saas/app/league/relationLeaguePage")).getInt("refType"))
        Screens.tap(screen, "王记面馆")
        // Tapping a row checks it, and the chosen bar shows the checked name.
        assertEquals("王记面馆", screen.findViewById<TextView>(R.id.tv_choose_value).text.toString())
        Screens.tap(screen, R.id.tv_choose_bt)
        val picked = result(screen).getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")!!
        // Ids come back as Long, hence 7L.
        assertEquals(listOf(7L), picked.map { it.id })
    }

    /** An empty page after a full one ends the list, and the chosen bar with its 确定 stays. */
    @Test
    fun theChosenBarStaysWhenTheNextPageIsEmpty() {
        val path = "v1/saas/app/league/relationLeaguePage"
        // The first page holds 10 records and says there are 2 pages, so the list is expected to
        // ask for page 2.
        TestBackend.answer(path to Screens.ok(mapOf("current" to 1, "pages" to 2,
            "records" to (1..10).map { mapOf("id" to it, "leagueName" to "客户$it") })))
        val screen = Screens.open<Activity>("common", "RELEVANCE_BUSINESS_PAGE")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Idles until the first page's 10 records are in the adapter.
        assertTrue(TestBackend.idleUntil { list.adapter!!.itemCount >= 10 })
        // the list checks, once shown, that a full page fills it before it pages on
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TestBackend.idleUntil { true }
        // The second page is answered empty before the scroll, so the load started at the end of
        // the list gets it.
        TestBackend.answer(path to Screens.ok(mapOf("current" to 2, "pages" to 2, "records" to listOf<Any>())))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screens.windows(screen)
        // current 2 in the body shows the list asked for the next page.
        assertEquals(2, Screens.body(Screens.sent(path)).getInt("current"))
        assertTrue(Screens.shows(screen, "没有更多了"))
        // The bottom bar with its confirm button must still be shown after the empty page ended
        // the list.
        assertTrue(screen.findViewById<View>(R.id.bottom_layout).isShown)
    }

    @Test
    fun followUpIsSentAndTheFormCloses() {
        TestBackend.answer("v1/saas/businessdynamic/add" to Screens.ok(true))
        // ext carries the form's settings as a JSON string. The bundle's id 88 is expected back as
        // ownerId.
        val ext = JSONObject().put("type", 1).put("moduleType", 1).put("businessType", 2).put("ownerType", 3)
            .put("textMaxLength", 500).put("hintText", "请输入跟进内容").put("buttonText", "提交")
        val screen = Screens.open<Activity>("common", "APPROVE_TEXT_IMAGE_PAGE") {
            putString("id", "88").putString("params", "写跟进").putString("ext", ext.toString())
        }
        screen.findViewById<EditText>(R.id.approve_mark_edit).setText("今天上门拜访，客户有意向")
        // Tapping sure_tv sends the typed text as dynamicInfo.
        Screens.tap(screen, R.id.sure_tv)
        val body = Screens.body(Screens.sent("v1/saas/businessdynamic/add"))
        assertEquals("今天上门拜访，客户有意向", body.getString("dynamicInfo"))
        assertEquals("88", body.getString("ownerId"))
        // The form closes only after the add answer (true) is handled, so the test idles until the
        // screen is finishing.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun templateListShowsTheGroupsTemplates() {
        // One group with two templates; the value fields 11 and 12 are the template ids.
        val groups = listOf(mapOf("groupCode" to "1", "groupName" to "铺位采集",
            "items" to listOf(mapOf("name" to "标准铺位模板", "value" to 11), mapOf("name" to "快速铺位模板", "value" to 12))))
        // the "ext" the list screens build: the place and the groups as JSON strings
        val ext = JSONObject().put("poi", Gson().toJson(null)).put("template_list_data", Gson().toJson(groups))
        val screen = Screens.open<Activity>("common", "TEMPLATE_PAGE") {
            // The group's name and both template names are expected on screen.
            putString("title", "选择模板").putString("ext", ext.toString())
        }
        assertTrue(Screens.shows(screen, "铺位采集"))
        assertTrue(Screens.shows(screen, "快速铺位模板"))
        assertTrue(Screens.shows(screen, "标准铺位模板"))
    }

    @Test
    fun industryPickReturnsThreeLevels() {
        TestBackend.answer("v1/saas/data/formatCategory" to Screens.ok(listOf(
            node("01", "餐饮", node("0101", "中餐", node("010101", "火锅"), node("010102", "快餐"))))))
        // type is passed as the string "3", not as an int.
        val screen = Screens.open<Activity>("common", "PICK_INDUSTRY_THREE_LEVELS_PAGE") {
            putString("title", "选择业态").putString("type", "3")
        }
        // Tapping the leaf 快餐 is enough: level2 comes back as its parent 中餐 (0101) and level3 as
        // 快餐 itself.
        Screens.tap(screen, "快餐")
        Screens.tap(screen, R.id.btn_confirm)
        assertEquals("0101", result(screen).getParcelableExtra<MultiLevelData>("level2")!!.code)
        assertEquals("快餐", result(screen).getParcelableExtra<MultiLevelData>("level3")!!.name)
    }

    @Test
    fun colleaguePickReturnsTheChosen() {
        // Both people share a department and are grouped by the letters L and W.
        fun person(id: Int, name: String) = mapOf("id" to id, "name" to name, "type" to 1, "userDeptName" to "销售部")
        TestBackend.answer("v3/saas/app/mchUser/getMchUserInfo" to Screens.ok(mapOf("isDisplay" to 0, "personnelList" to listOf(
            mapOf("word" to "L", "list" to listOf(person(5, "李雷"))), mapOf("word" to "W", "list" to listOf(person(6, "王芳")))))))
        val screen = Screens.open<Activity>("common", "SELECT_PERSONNEL_PAGE") {
            // selectMaxNumber 5 leaves room for both people, so neither tap is refused.
            putInt("sourceType", 2).putInt("dataType", 1).putInt("selectMaxNumber", 5)
        }
        assertEquals("2", Screens.sent("v3/saas/app/mchUser/getMchUserInfo").requestUrl!!.queryParameter("sourceType"))
        Screens.tap(screen, "李雷")
        Screens.tap(screen, "王芳")
        // The summary counts the two checked people.
        assertEquals("2位同事", screen.findViewById<TextView>(R.id.tv_choose_value).text.toString())
        Screens.tap(screen, R.id.tv_choose_bt)
        // The chosen people come back under SELECT_ORG_UI_DATA, in the order they were tapped.
        val chosen = result(screen).getParcelableArrayListExtra<Children>("SELECT_ORG_UI_DATA")!!
        assertEquals(listOf("李雷", "王芳"), chosen.map { it.name })
    }

    @Test
    fun brandPickReturnsTheBrands() {
        val brands = listOf(mapOf("code" to "B1", "name" to "海底捞"), mapOf("code" to "B2", "name" to "呷哺呷哺"))
        TestBackend.answer("v1/saas/app/appBunkAssessment/appListBrand" to Screens.ok(mapOf("brandList" to listOf(
            mapOf("categoryName" to "餐饮", "categoryCode" to "C1", "brands" to listOf(mapOf("key" to "H", "brandLists" to brands)))))))
        // The params go in as one JSON string under key_input; type 1 is sent as businessType and
        // maxSize 3 is not reached.
        val params = Gson().toJson(mapOf("title" to "选择品牌", "type" to 1, "maxSize" to 3))
        val screen = Screens.open<Activity>("common", "BRAND_SELECTOR_PAGE") { putString("key_input", params) }
        assertEquals("1", Screens.sent("v1/saas/app/appBunkAssessment/appListBrand").requestUrl!!.queryParameter("businessType"))
        Screens.tap(screen, "海底捞")
        Screens.tap(screen, R.id.btn_confirm)
        // data holds a JSON array of the picked brands, each carrying its code under brandCode.
        val picked = org.json.JSONArray(result(screen).getStringExtra("data"))
        assertEquals(1, picked.length())
        assertEquals("B1", picked.getJSONObject(0).getString("brandCode"))
    }

    @Test
    fun filterSettingsSwitchOnAndSave() {
        fun entity(key: String, text: String, open: Int) = mapOf("dataKey" to key, "dataText" to text, "dictType" to "",
            "inputType" to "", "searchType" to "1011", "isSelected" to open)
        // what a list screen stored for its filters before (in the store the app's start sets up)
        Screens.app
        // owner is stored switched off (isSelected 0) and source switched on.
        MMKV.defaultMMKV().encode("customer_screen", Gson().toJson(listOf(entity("source", "客户来源", 1), entity("owner", "跟进人", 0))))
        val screen = Screens.open<Activity>("common", "SCREEN_CONFIG_PAGE") { putString("mmkvKey", "customer_screen").putInt("bizType", 3) }
        assertTrue(Screens.shows(screen, "跟进人"))
        // the switch in the row of 跟进人
        val row = Screens.windows(screen).first().findViewById<android.view.ViewGroup>(R.id.close_recycle_view).getChildAt(0)
        row.findViewById<android.view.View>(R.id.switch_img).performClick()
        Screens.tap(screen, R.id.submit_tv)
        assertTrue(TestBackend.idleUntil { shadowOf(screen).resultCode == Activity.RESULT_OK })
        val saved = org.json.JSONArray(MMKV.defaultMMKV().decodeString("customer_screen"))
        // Saving keeps the stored order and turns owner's isSelected to 1.
        assertEquals(listOf("source" to 1, "owner" to 1), (0 until saved.length()).map {
            saved.getJSONObject(it).getString("dataKey") to saved.getJSONObject(it).getInt("isSelected") })
    }

    @Test
    fun areaPickReturnsProvinceCityAndDistrict() {
        // The tree has province, city and district levels. The picker is expected to hand each
        // level back as its own MultiLevelData.
        TestBackend.answer("v1/saas/data/listAllOpenCity" to Screens.ok(listOf(
            node("330000", "浙江省", node("330100", "杭州市", node("330106", "西湖区"), node("330110", "余杭区"))))))
        val screen = Screens.open<Activity>("common", "AREA_CITY_THREE_LEVELS_PAGE") { putString("title", "选择区域") }
        // Tapping the district alone is enough; level1 comes back as its province 330000.
        Screens.tap(screen, "余杭区")
        Screens.tap(screen, R.id.btn_confirm)
        assertEquals("330000", result(screen).getParcelableExtra<MultiLevelData>("level1")!!.code)
        assertEquals("余杭区", result(screen).getParcelableExtra<MultiLevelData>("level3")!!.name)
    }

    @Test
    fun permittedCityPickReturnsProvinceAndCity() {
        TestBackend.answer("v1/saas/data/listPermissionCity" to Screens.ok(listOf(
            node("330000", "浙江省", node("330100", "杭州市"), node("330200", "宁波市")), node("320000", "江苏省", node("320100", "南京市")))))
        // as assess's single-city field opens it
        val screen = Screens.open<Activity>("common", "SINGLE_CITY_SECOND_LEVELS_PAGE") { putString("title", "选择城市").putString("hint", "搜城市") }
        // With two levels, the province is tapped first to show its cities, then the city.
        Screens.tap(screen, "江苏省")
        Screens.tap(screen, "南京市")
        Screens.tap(screen, R.id.btn_confirm)
        assertEquals("320000", result(screen).getParcelableExtra<MultiLevelData>("level1")!!.code)
        assertEquals("南京市", result(screen).getParcelableExtra<MultiLevelData>("level2")!!.name)
    }

    @Test
    fun multiAreaPickAddsToThePickedBefore() {
        // 全杭州 has an empty code. The pick passed in is 西湖区 (330106), which stays first.
        TestBackend.answer("v1/saas/data/listAllOpenCity" to Screens.ok(listOf(node("330000", "浙江省", node("330100", "杭州市",
            node("", "全杭州"), node("330106", "西湖区"), node("330110", "余杭区"), node("330108", "滨江区"))))))
        // as the collect form's area field opens it: its title and the areas picked before
        val screen = Screens.open<Activity>("common", "MULTIPLE_AREA_THREE_LEVELS_PAGE") {
            putString("title", "经营区域").putString("multiThreeLevelsData", """[{"provinceCode":"330000","cityCode":"330100","regionCode":"330106"}]""")
        }
        Screens.tap(screen, "余杭区")
        Screens.tap(screen, R.id.btn_confirm)
        val picked = org.json.JSONArray(result(screen).getStringExtra("multiThreeLevelsData"))
        // The new area is appended after the one picked before. Each entry also carries names,
        // such as cityName for the new one.
        assertEquals(listOf("330106", "330110"), (0 until picked.length()).map { picked.getJSONObject(it).getString("regionCode") })
        assertEquals("杭州市", picked.getJSONObject(1).getString("cityName"))
    }

    @Test
    fun preferredIndustriesKeepTheAvoidedOutAndTheLimit() {
        TestBackend.answer("v1/saas/data/formatCategory" to Screens.ok(listOf(node("01", "餐饮", node("0101", "中餐",
            node("010101", "火锅"), node("010102", "快餐"), node("010103", "面馆"), node("010104", "烧烤"))))))
        // the params the survey page hands on: preferred up to 2, one preferred and one avoided before
        val params = Gson().toJson(mapOf("title" to "偏好业态", "type" to 1, "maxSize" to 2,
            "prefer" to listOf(mapOf("code" to "010101", "name" to "火锅")), "avoid" to listOf(mapOf("code" to "010103", "name" to "面馆"))))
        val screen = Screens.open<Activity>("common", "PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE") { putString("key_input", params) }
        // 面馆 is avoided, so tapping it does not make it preferred. 快餐 joins 火锅 to reach the limit
        // of 2, and then 烧烤 is refused with the toast.
        Screens.tap(screen, "面馆")
        Screens.tap(screen, "快餐")
        Screens.tap(screen, "烧烤")
        assertEquals("最多选择2个偏好业态", org.robolectric.shadows.ShadowToast.getLatestToast().view!!
            .findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title).text.toString())
        Screens.tap(screen, R.id.btn_confirm)
        val picked = org.json.JSONArray(result(screen).getStringExtra("data"))
        // The preferred codes come back in order: the earlier 火锅, then 快餐. The avoided 面馆 and the
        // refused 烧烤 are left out.
        assertEquals(listOf("010101", "010102"), (0 until picked.length()).map { picked.getJSONObject(it).getString("code") })
        // type 1 from the params is handed back as an int extra.
        assertEquals(1, result(screen).getIntExtra("type", 0))
    }

    @Test
    fun pickerSearchesKeepTheRowsFoundAfterTheKeyboardKey() {
        fun person(id: Int, name: String) = mapOf("id" to id, "name" to name, "type" to 0)
        // One answer per screen that the helper below opens: the organisation tree and the
        // category tree.
        TestBackend.answer("v3/saas/app/mchUser/getDeptInfo" to Screens.ok(mapOf("merchantName" to "好运连锁", "title" to "组织",
            "orgStructureList" to listOf(mapOf("id" to 10, "name" to "销售部", "type" to 1,
                "childrenList" to listOf(person(5, "李雷"), person(6, "王芳"))), person(7, "韩梅梅")))),
            "v1/saas/data/formatCategory" to Screens.ok(listOf(node("01", "餐饮", node("0101", "中餐",
                node("010101", "火锅"), node("010102", "快餐"), node("010103", "面馆"))))))
        // each screen once it shows its first row: what is typed is found, and stays after the key
        fun searchKeepsTheRow(screen: Activity, first: String, typed: String) {
            assertTrue(Screens.shows(screen, first))
            val box = screen.findViewById<EditText>(R.id.et_input)
            // typeAndPressKey types the text and then sends the keyboard key. The search list must
            // then hold exactly one row while the box keeps the typed text.
            Screens.typeAndPressKey(box, typed)
            val found = (screen.findViewById<RecyclerView>(R.id.recycler_view_search).adapter as BaseQuickAdapter<*, *>).data
            assertTrue(TestBackend.idleUntil { found.size == 1 })
            assertEquals(typed, box.text.toString())
        }
        // On the organisation screen, 韩梅 finds the person 韩梅梅 after the department row 销售部 has
        // shown.
        searchKeepsTheRow(Screens.open("common", "ORGANIZATION_PAGE") { putInt("sourceType", 2).putInt("dataType", 0) }, "销售部", "韩梅")
        // On the multi-industry screen, 火锅 finds one leaf after the top row 餐饮 has shown; the
        // params set no preferred or avoided items.
        searchKeepsTheRow(Screens.open("common", "PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE") {
            putString("key_input", Gson().toJson(mapOf("title" to "偏好业态", "type" to 1, "maxSize" to 2)))
        }, "餐饮", "火锅")
    }

    /** A row of the city/area/industry tree the pickers are answered with. */
    private fun node(code: String, name: String, vararg children: Map<String, Any>) =
        mapOf("code" to code, "name" to name, "children" to children.toList())
}
