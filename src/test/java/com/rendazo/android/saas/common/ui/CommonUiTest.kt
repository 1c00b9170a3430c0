package com.rendazo.android.saas.common.ui

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.vm.LocateViewModel
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.utils.initializer.main.MapInitializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shared pickers of the common part, each opened by its route as the app opens them, against
 * the test backend.
 */
@RunWith(RobolectricTestRunner::class)
class CommonUiTest {

    private fun city(code: String, name: String) =
        mapOf("code" to code, "name" to name, "longitude" to 120.15, "latitude" to 30.27)

    private fun result(screen: Activity) = shadowOf(screen).resultIntent

    @Test
    fun cityPickReturnsTheCity() {
        TestBackend.answer("v1/saas/app/appBunkAssessment/appListOpenCityV2" to Screens.ok(mapOf(
            "hostCities" to listOf(city("330100", "杭州市")),
            "openCityWordList" to listOf(mapOf("word" to "S", "list" to listOf(city("130100", "石家庄市")))))))
        val screen = Screens.open<Activity>("common", "SELECT_OPEN_CITY_PAGE")
        Screens.tap(screen, "石家庄市")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("130100", result(screen).getStringExtra("key_selected_city_code"))
        assertEquals("石家庄市", result(screen).getStringExtra("key_selected_city"))
    }

    @Test
    fun poiPickReturnsThePlace() {
        MapInitializer().initialize(Screens.app)
        val screen = Screens.open<Activity>("common", "POI_SEARCH_PAGE") {
            putString("cityCode", "330100").putString("cityName", "杭州市").putDouble("lat", 30.27).putDouble("lng", 120.15)
        }
        // what the map SDK's place search (which does not run here) finds around the point
        val found = PoiItem("B0FF", LatLonPoint(30.28, 120.16), "西湖文化广场", "环城北路").apply { distance = 120 }
        ViewModelProvider(screen as androidx.activity.ComponentActivity)[LocateViewModel::class.java]
            .rimPoiLiveData.value = listOf(found)
        Screens.tap(screen, "西湖文化广场")
        assertEquals("西湖文化广场", result(screen).getStringExtra("PoiName"))
        assertEquals(30.28, result(screen).getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals("330100", result(screen).getStringExtra("cityCode"))
    }

    @Test
    fun companySwitchStoresTheNewUser() {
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
        assertTrue(TestBackend.idleUntil { SaasUserManager.getUser()?.token == "token-of-ningbo" })
    }

    @Test
    fun relevancePickReturnsTheCustomers() {
        TestBackend.answer("v1/saas/app/league/relationLeaguePage" to Screens.ok(mapOf("current" to 1, "pages" to 1,
            "records" to listOf(mapOf("id" to 7, "leagueName" to "王记面馆", "address" to "文三路 8 号"),
                mapOf("id" to 8, "leagueName" to "李家茶铺")))))
        val screen = Screens.open<Activity>("common", "RELEVANCE_BUSINESS_PAGE")
        assertEquals(9, Screens.body(Screens.sent("v1/saas/app/league/relationLeaguePage")).getInt("refType"))
        Screens.tap(screen, "王记面馆")
        assertEquals("王记面馆", screen.findViewById<TextView>(R.id.tv_choose_value).text.toString())
        Screens.tap(screen, R.id.tv_choose_bt)
        val picked = result(screen).getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")!!
        assertEquals(listOf(7L), picked.map { it.id })
    }

    @Test
    fun followUpIsSentAndTheFormCloses() {
        TestBackend.answer("v1/saas/businessdynamic/add" to Screens.ok(true))
        val ext = JSONObject().put("type", 1).put("moduleType", 1).put("businessType", 2).put("ownerType", 3)
            .put("textMaxLength", 500).put("hintText", "请输入跟进内容").put("buttonText", "提交")
        val screen = Screens.open<Activity>("common", "APPROVE_TEXT_IMAGE_PAGE") {
            putString("id", "88").putString("params", "写跟进").putString("ext", ext.toString())
        }
        screen.findViewById<EditText>(R.id.approve_mark_edit).setText("今天上门拜访，客户有意向")
        Screens.tap(screen, R.id.sure_tv)
        val body = Screens.body(Screens.sent("v1/saas/businessdynamic/add"))
        assertEquals("今天上门拜访，客户有意向", body.getString("dynamicInfo"))
        assertEquals("88", body.getString("ownerId"))
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
