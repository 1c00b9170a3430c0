package com.rendazo.android.saas.business

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rendazo.android.saas.base.utils.MMKVUtils
import com.rendazo.android.saas.business.BusinessScreens.body
import com.rendazo.android.saas.business.BusinessScreens.listPage
import com.rendazo.android.saas.business.BusinessScreens.openMenu
import com.rendazo.android.saas.business.BusinessScreens.row
import com.rendazo.android.saas.business.BusinessScreens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.business.BusinessScreens.windows
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the store and bunk lists rest on: paging, and the filters they send. */
@RunWith(RobolectricTestRunner::class)
class ListRulesTest {

    private val path = "v5/saas/store/pageCollectionStore"
    private val pullDowns = "titlePullDown" to listOf(mapOf("key" to 1, "select" to true, "value" to "全部门店"),
        mapOf("key" to 2, "select" to false, "value" to "我负责的"))

    @Test
    fun aFullPageAsksForTheNextOneWhenScrolledToItsEnd() {
        TestBackend.answer(path to listPage((1..10).map { row("门店$it", it.toLong()) }, 25))
        val screen: Activity = openMenu("APP_store_dev", 2)
        assertTrue(shows(screen, "门店1"))
        assertEquals(1, body(sent(path)).getInt("current"))
        val list = windows(screen)[0].findViewById<RecyclerView>(R.id.recycle_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        windows(screen)
        // a screen of an earlier test may still be refreshing its first page meanwhile
        var next = body(sent(path))
        while (next.getInt("current") == 1) next = body(sent(path))
        assertEquals("2 10", "${next.getInt("current")} ${next.getInt("size")}")
    }

    @Test
    fun pullDownChoiceAndStoredFiltersAreSent() {
        val stored = listOf(mapOf("dataKey" to "storeLevel", "dataText" to "门店等级", "dictType" to "level",
            "inputType" to "select", "isSelected" to 1, "isSystem" to 0, "searchType" to "eq", "value" to "A", "ruleType" to "in"))
        BusinessScreens.app
        MMKV.defaultMMKV().encode(MMKVUtils.doCreateBusinessScreenKey(SaasUserManager.getUser()?.id, 4, 2), Gson().toJson(stored))
        TestBackend.answer(path to listPage(listOf(row("文三路一号店")), 1, pullDowns))
        val screen: Activity = openMenu("APP_store_dev", 2)
        // the stored filter is read off the main thread; the position fix comes after it
        assertTrue(TestBackend.idleUntil { windows(screen).flatMap { BusinessScreens.texts(it) }.contains("筛选(1)") })
        assertTrue(shows(screen, "文三路一号店"))
        var first = body(sent(path))
        while (first.getJSONArray("conditionList").length() == 0) first = body(sent(path))
        val condition = first.getJSONArray("conditionList").getJSONObject(0)
        assertEquals("storeLevel A in", "${condition.getString("filedKey")} ${condition.getString("conditionValue")} ${condition.getString("rule")}")
        tap(screen, "全部门店")
        tap(screen, "我负责的")
        TestBackend.idleUntil { false.also { BusinessScreens.locate() } }
        var picked = body(sent(path))
        while (picked.optInt("titlePullDownKey") != 2) picked = body(sent(path))
        assertEquals(1, picked.getJSONArray("conditionList").length())
    }
}
