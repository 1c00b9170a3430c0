/*
 * Drives the two pick screens against canned backend answers. Each test registers answers by
 * request path, opens the screen by its route, taps the customer's name and then 确定. The customer
 * pick is checked through the relate request it sends and the result code once the screen
 * finishes. The client pick is checked through the item the screen hands back.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.business.data.ClientPageItemData
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a customer (related to the business at once) and picking a client (handed back). */
@RunWith(RobolectricTestRunner::class)
class PickingTest {

    /**
     * One row shared by both tests. Its id 31 is what the relate request's list and the
     * handed-back item must carry, and its leagueName is the text tapped to pick the row.
     */
    private val customer = mapOf("id" to 31, "leagueName" to "杭州加盟商", "owningRegion" to "华东",
        "chargePersonName" to "张三", "phone" to "13800000000", "gmtCreate" to "2024-05-01")

    @Test
    fun pickedCustomerIsRelatedToTheBusiness() {
        // Here the records sit one level down under a data key, unlike the client list's answer
        // below; the relate answer is a plain true.
        TestBackend.answer("v1/saas/league/getLeaguePage" to ok(mapOf("data" to mapOf("records" to listOf(customer), "total" to 1))),
            "v1/saas/league/leagueRelate" to ok(true))
        // The id extra 15 is the business the pick is related to; it comes back as bizId in the
        // relate request.
        val screen: Activity = open("SELECT_CUSTOMER_PAGE") { putString("id", "15").putString("title", "选择客户") }
        tap(screen, "杭州加盟商")
        tap(screen, "确定")
        val related = body(sent("v1/saas/league/leagueRelate"))
        // Both values are joined into one string so a single assert checks them: bizId 15, and a
        // one-element JSONArray that prints as [31].
        assertEquals("15 [31]", "${related.getInt("bizId")} ${related.getJSONArray("refIdList")}")
        // The screen finishes only after the relate answer arrives, so the backend is idled until
        // then before the result code is read.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun pickedClientIsHandedBack() {
        TestBackend.answer("v1/saas/league/getLeagueDataPage" to ok(mapOf("records" to listOf(customer), "total" to 1)))
        val screen: Activity = open("SELECT_CLIENT_PAGE")
        tap(screen, "杭州加盟商")
        tap(screen, "确定")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The pick comes back as a parcelable under resultData; its id is read as a Long and
        // matches the 31 in the customer map.
        val picked = shadowOf(screen).resultIntent.getParcelableExtra<ClientPageItemData>("resultData")
        assertEquals(31L, picked!!.id)
    }
}
