/*
 * Drives the collect form end to end under Robolectric, with each test following the same order.
 * It first registers canned answers for the template path and the save path, so both are ready
 * before the screen asks for them. It then opens the collect screen by its route with template id
 * 31 and the create status, and checks that the template field's dataText is on screen. Next it
 * types into the single et_input and taps btn_confirm. Finally it parses the body the save path
 * received and checks that its modules and field values carry what was typed. The two companion
 * templates each hold one module with one required field, so the first module and first field of
 * each body are the typed one.
 */
package com.rendazo.android.saas.collect

import android.view.View
import android.widget.EditText
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectScreens.body
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.CollectScreens.sentWhileIdling
import com.rendazo.android.saas.collect.CollectScreens.shows
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The collect form: a new collect opened by its route loads its template, shows the fields and
 * sends what was typed.
 */
@RunWith(RobolectricTestRunner::class)
class CollectFormTest {

    @Test
    fun newCollectSendsWhatWasTyped() {
        // Both answers are registered before open(), because the template request is made as the
        // screen starts and is read back right after opening.
        TestBackend.answer(
            "v4/saas/app/template/getCollectItemContent" to ok(CLUE_TEMPLATE),
            "v1/saas/clue/addOrEditClue" to ok("""{"businessId":7,"businessType":9}""", "提交成功"))
        // The bundle carries templateId 31 and the create status. The 31 shows up twice below: as
        // the template request's query parameter and as collectionTemplateId in the saved body.
        val screen: CollectActivity = open(ModuleConfig.Collect.CollectPage.value) {
            putInt("templateId", 31).putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
        }
        assertTrue(shows(screen, "线索名称"))
        // The template is requested by a query parameter, so its id is read from the recorded
        // request URL rather than from a body.
        assertEquals("31", sent("v4/saas/app/template/getCollectItemContent").requestUrl!!.queryParameter("templateId"))

        // findViewById returns the first et_input, which here is the template's only field,
        // clue_name, so the typed text lands in that field.
        screen.findViewById<EditText>(R.id.et_input).setText("华联超市")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        // the module views are combined off the main thread; the request follows on the main one
        val saved = body(sentWhileIdling("v1/saas/clue/addOrEditClue"))
        // The saved body mirrors the template. It has one entry in itemConfigRespListApp per
        // module, the module's head name comes from headConfigResp, and each field is sent with
        // its dataKey as key and the typed text as value.
        assertEquals(31, saved.getInt("collectionTemplateId"))
        val module = saved.getJSONArray("itemConfigRespListApp").getJSONObject(0)
        assertEquals("基本信息", module.getJSONObject("headConfigResp").getString("name"))
        val field = module.getJSONArray("contentRespList").getJSONObject(0)
        assertEquals("clue_name", field.getString("key"))
        assertEquals("华联超市", field.getString("value"))
    }

    @Test
    fun aRemarkWithTextAndNoImageIsSent() {
        // No success message is passed for the save answer here, unlike the first test; the
        // assertions only read the request, not what the screen does with the answer.
        TestBackend.answer(
            "v4/saas/app/template/getCollectItemContent" to ok(REMARK_TEMPLATE),
            "v1/saas/clue/addOrEditClue" to ok("""{"businessId":7,"businessType":9}"""))
        val screen: CollectActivity = open(ModuleConfig.Collect.CollectPage.value) {
            putInt("templateId", 31).putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
        }
        assertTrue(shows(screen, "现场备注"))
        // The remark field takes its text through the same et_input id; no image is added, so the
        // remark holds only text.
        screen.findViewById<EditText>(R.id.et_input).setText("门口在修路")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        // Exactly one module is expected, because the template has one and the remark with text
        // alone still counts as filled.
        val modules = body(sentWhileIdling("v1/saas/clue/addOrEditClue")).getJSONArray("itemConfigRespListApp")
        assertEquals("the remark's module is sent", 1, modules.length())
        val remark = modules.getJSONObject(0).getJSONArray("contentRespList").getJSONObject(0)
        assertEquals("clue_remark", remark.getString("key"))
        // A remark's value is itself a JSON string, so it is parsed a second time and its text
        // member read.
        assertEquals("门口在修路", JSONObject(remark.getString("value")).getString("text"))
    }

    /**
     * Both templates share the page fields and one module headed by headConfigResp. They differ
     * only in the field's dataKey, dataType and limits.
     */
    companion object {
        /** One module with one required text field, a clue template (collectSubType 9). */
        val CLUE_TEMPLATE = """
            {"pageTitle":"新建线索","collectSubType":9,"templateType":9,"createTime":"","mCollectionTemplateId":"","mCollectType":"",
             "itemConfigRespList":[{"headConfigResp":{"name":"基本信息","code":"base"},
               "headAndContents":[{"headTwoConfigResp":{"name":"线索"},"contentRespList":[
                 {"dataKey":"clue_name","dataText":"线索名称","dataType":"input","inputType":"text","hint":"请输入线索名称",
                  "require":true,"requireTips":"请输入线索名称","isEdit":true,"calEnabled":0,"maxLength":20}]}]}]}
        """.trimIndent()

        /** One module with one required remark (a text and its images). */
        val REMARK_TEMPLATE = """
            {"pageTitle":"新建线索","collectSubType":9,"templateType":9,"createTime":"","mCollectionTemplateId":"","mCollectType":"",
             "itemConfigRespList":[{"headConfigResp":{"name":"基本信息","code":"base"},
               "headAndContents":[{"headTwoConfigResp":{"name":"线索"},"contentRespList":[
                 {"dataKey":"clue_remark","dataText":"现场备注","dataType":"remark","hint":"请输入备注","limit":4,
                  "require":true,"requireTips":"请输入备注","isEdit":true,"calEnabled":0}]}]}]}
        """.trimIndent()
    }
}
