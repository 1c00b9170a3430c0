package com.rendazo.android.saas.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The map tab: the filter data, the survey of the visible area, its city and the city's outline. */
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {

    @Test
    fun theVisibleAreaIsSurveyed() {
        Screens.app
        SaasUserManager.setUser(SaasUser(1, 42, 0, 1, 1, "13800000000", "token-42", "张三", null, null))
        val mall = mapOf("enableSelectFlag" to true, "selectedFlag" to true, "subName" to "购物中心", "subType" to 1,
            "subCode" to "mall", "searchCondition" to listOf<Any>())
        TestBackend.answer(
            "v6/saas/app/getquerydata" to ok(mapOf("condition" to listOf(mapOf("name" to "商圈", "type" to 1,
                "selectChild" to listOf(mall))), "logoMap" to mapOf<String, String>())),
            "v6/saas/app/getsurveymapresult" to ok(mapOf("cityCode" to 310100, "cityName" to "上海市")),
            "v6/saas/app/getCityPolygon" to ok(mapOf("polygonList" to listOf(listOf(
                mapOf("lat" to 31.2, "lon" to 121.4), mapOf("lat" to 31.3, "lon" to 121.5), mapOf("lat" to 31.2, "lon" to 121.6))))))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab: Fragment = Router.with("HomeFragment").navigate()!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        sent("v6/saas/app/getquerydata")
        val survey = body(sent("v6/saas/app/getsurveymapresult"))
        assertEquals(4, survey.getJSONArray("geoPointList").length())
        assertTrue(survey.has("layerLevel"))
        assertTrue(shows(host, "上海市"))
        assertEquals("310100", sent("v6/saas/app/getCityPolygon").requestUrl!!.queryParameter("cityCode"))
    }
}
