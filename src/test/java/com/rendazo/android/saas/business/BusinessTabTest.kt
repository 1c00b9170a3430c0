/*
 * Builds a two-module menu, stores it in ConfigManager as the bottom navigation data, and adds the
 * fragment the router resolves for BusinessFragment to a bare FragmentActivity. It checks that the
 * second module's title appears and that tapping the 开发中铺位 button starts BunkListActivity,
 * comparing only the simple name of the started component's class.
 */
package com.rendazo.android.saas.business

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The business tab: a block per module of the user's menu, whose buttons open their lists. */
@RunWith(RobolectricTestRunner::class)
class BusinessTabTest {

    @Test
    fun modulesShowAndAButtonOpensItsList() {
        val menu = listOf(mapOf("code" to "bussinessHomeModule", "menuName" to "商务管理", "child" to listOf(
            mapOf("code" to "dev_childModule", "menuName" to "拓展工作台", "child" to listOf(
                mapOf("code" to "APP_shop_dev", "menuName" to "开发中铺位", "stageType" to 2),
                mapOf("code" to "LeadsBtn", "menuName" to "线索"))),
            mapOf("code" to "reportManager_childModule", "menuName" to "报告管理", "child" to listOf(
                mapOf("code" to "reportBtn", "menuName" to "报告"))))))
        // The menu is set before the fragment exists; Gson round-trips the maps into a mutable
        // list of AppMenuPermissionsDataItem through a TypeToken.
        ConfigManager.mBottomNavigationDataList = Gson().fromJson(Gson().toJson(menu),
            object : TypeToken<MutableList<AppMenuPermissionsDataItem>>() {}.type)
        // Screens.app is read before the host is built; the value is discarded.
        BusinessScreens.app
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab: Fragment = Router.with("BusinessFragment").navigate()!!
        // commitNow attaches the fragment synchronously, so its views exist before shows starts
        // waiting.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertTrue(shows(host, "报告管理"))
        tap(host, "开发中铺位")
        // The host's shadow records the intent the tap started.
        assertEquals("BunkListActivity", shadowOf(host).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }
}
