/*
 * Covers the two sign content screens. The edit test loads a detail, changes the amount and checks
 * that the save keeps the loaded sign date and rent end date while carrying the new amount. It
 * then waits for the page to finish with RESULT_OK. The read-only test feeds a collection content
 * answer whose sign fields arrive as JSON strings nested inside the answer. It then checks that
 * the file name, end date and remark are shown.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.business.BusinessScreens.type
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A shop's sign content: edited and saved, and shown read-only with its signed files. */
@RunWith(RobolectricTestRunner::class)
class SigningTest {

    @Test
    fun signContentIsEditedAndSaved() {
        // rentDate is itself a JSON string inside the answer, and it is sent back in that form,
        // which is why the assert parses it a second time.
        TestBackend.answer("v3/saas/app/collect/getShopSignContentDetail" to ok(mapOf("signTime" to "2024-05-01",
            "amount" to 12000.0, "remark" to "首付已到账", "annexList" to listOf<Any>(),
            "rentDate" to "{\"startDate\":\"2024-06-01\",\"endDate\":\"2027-05-31\"}")),
            "v3/saas/app/collect/signContentSave" to ok(true))
        val screen: Activity = open("SHOP_SIGNED_PAGE") {
            // params is a JSON string; its signContentId 9 is what the detail request sends.
            putString("title", "签约信息").putString("params", "{\"shopId\":5,\"signContentId\":9}")
        }
        assertTrue(shows(screen, "首付已到账"))
        assertEquals(9, body(sent("v3/saas/app/collect/getShopSignContentDetail")).getInt("signContentId"))
        // The typed 15000 replaces the loaded 12000 and is sent as the amount.
        type(screen, R.id.money_date_tv, "15000")
        tap(screen, "提交")
        val saved = body(sent("v3/saas/app/collect/signContentSave"))
        // signDate carries the loaded signTime under another key; amount is read as a string.
        assertEquals("2024-05-01 15000 2027-05-31", "${saved.getString("signDate")} ${saved.getString("amount")} " +
            org.json.JSONObject(saved.getString("rentDate")).getString("endDate"))
        // The page finishes only after the save answer is in, so the backend is idled until then.
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun signContentShowsReadOnlyWithItsFiles() {
        // Both resp and rentDate are JSON strings, so the screen has to parse them before it can
        // show the remark and the end date. fileType 3 marks the one listed file.
        TestBackend.answer("v1/saas/app/project/getCollectionShopContent" to ok(mapOf("buttonStatus" to "3", "type" to 2,
            "title" to "签约信息", "rentDate" to "{\"startDate\":\"2024-06-01\",\"endDate\":\"2027-05-31\"}",
            "resp" to "{\"signDate\":\"2024-05-01\",\"amount\":\"12000\",\"remark\":\"首付已到账\"}",
            "collectShopSignRespList" to listOf(mapOf("fileName" to "租赁合同.pdf", "gmtCreate" to "2024-05-02", "fileType" to 3)))))
        val screen: Activity = open("SING_DETAIL_PAGE") {
            putString("id", "5").putString("params", "签约详情").putString("ext", "{\"shopId\":5,\"type\":2,\"projectId\":7}")
        }
        assertTrue(shows(screen, "租赁合同.pdf"))
        assertTrue(shows(screen, "2027-05-31"))
        assertTrue(shows(screen, "首付已到账"))
        // The type sent matches the type 2 in the ext JSON.
        assertEquals(2, body(sent("v1/saas/app/project/getCollectionShopContent")).getInt("type"))
    }
}
