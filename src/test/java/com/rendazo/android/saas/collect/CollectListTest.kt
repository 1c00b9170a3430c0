/*
 * Checks that the collect list asks for records of the type it was opened with and shows them, and
 * that the edit icon opens the collect form filled from that record so a change is saved back. All
 * three answers are registered first, then the test walks list, form and save in turn. It reads
 * each request off TestBackend in the order the screens send them.
 */
package com.rendazo.android.saas.collect

import android.view.View
import android.widget.EditText
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectFormTest.Companion.CLUE_TEMPLATE
import com.rendazo.android.saas.collect.CollectScreens.body
import com.rendazo.android.saas.collect.CollectScreens.laidOut
import com.rendazo.android.saas.collect.CollectScreens.next
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.CollectScreens.sentWhileIdling
import com.rendazo.android.saas.collect.CollectScreens.shows
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.list.CollectListActivity
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The list of collected records: it shows the records of its type, and editing one loads that
 * record's form with its values and saves the change.
 */
@RunWith(RobolectricTestRunner::class)
class CollectListTest {

    @Test
    fun editFromTheListLoadsTheRecordAndSavesIt() {
        // The form gets a record to load from CLUE_TEMPLATE: a value goes into its maxLength-20
        // field, and id 88 is placed after collectSubType 9. String.replace leaves the text
        // unchanged when a pattern is absent, so these patterns must match the template exactly.
        val edited = CLUE_TEMPLATE.replace("\"maxLength\":20}", "\"maxLength\":20,\"value\":\"华联超市\"}")
            .replace("\"collectSubType\":9,", "\"collectSubType\":9,\"id\":88,")
        // The answers are registered before the list opens because the list request goes out while
        // the screen starts.
        TestBackend.answer(
            "v2/saas/app/collect/list" to ok("""[{"shopId":88,"shopName":"华联超市","address":"文三路1号","updateAuth":true,"delAuth":true,
                "detailLink":{"templateId":31}}]"""),
            "v2/saas/app/collect/collectConfig" to ok(edited),
            "v1/saas/clue/addOrEditClue" to ok("""{"businessId":88,"businessType":9}"""))
        // The extra id "9" is what the list sends as its type, as the assertion below checks.
        val list: CollectListActivity = open(ModuleConfig.Collect.CollectListPage.value) {
            putString("id", "9").putString("params", "线索采集")
        }
        assertTrue(shows(list, "华联超市"))
        assertEquals("9", body(sent("v2/saas/app/collect/list")).getString("type"))

        // The window is laid out at phone size first so the RecyclerView binds its row, and
        // iv_edit then finds the first row's edit icon.
        laidOut(list.window.decorView).findViewById<View>(R.id.iv_edit).performClick()
        val form: CollectActivity = next(list)
        // The form fills its fields only after the template answer arrives, so the main looper
        // runs until et_input shows the record's value.
        TestBackend.idleUntil { form.findViewById<EditText>(R.id.et_input)?.text?.toString() == "华联超市" }
        assertEquals("华联超市", form.findViewById<EditText>(R.id.et_input)?.text?.toString())
        // The form load carries id 88, taken from the row's shopId, and templateId 31, taken from
        // the row's detailLink.
        val load = sent("v2/saas/app/collect/collectConfig").requestUrl!!
        assertEquals("88", load.queryParameter("id"))
        assertEquals("31", load.queryParameter("templateId"))

        form.findViewById<EditText>(R.id.et_input).setText("华联超市（文三路店）")
        form.findViewById<View>(R.id.btn_confirm).performClick()
        // The save is sent only after the click's work runs on the main looper, so the request is
        // awaited while idling.
        val saved = body(sentWhileIdling("v1/saas/clue/addOrEditClue"))
        assertEquals(88, saved.getInt("businessId"))
        // The typed text comes back in the first content of the first item config, so the edit is
        // written into the template structure the form was given.
        assertEquals("华联超市（文三路店）", saved.getJSONArray("itemConfigRespListApp").getJSONObject(0)
            .getJSONArray("contentRespList").getJSONObject(0).getString("value"))
    }
}
