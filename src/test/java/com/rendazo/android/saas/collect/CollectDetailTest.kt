/*
 * Runs the collect detail page and the edit flow it leads to, with canned answers. The first test
 * opens the detail and reads every text it shows. It then opens the edit form from the edit
 * button, builds that form by hand and saves a changed name. Finally it hands the form's result
 * back so the detail reloads. The second test opens the form directly and lets the edit check
 * answer true, so the approve page starts. It then hands that page's result back to the form and
 * reads the remark off the save request.
 */
package com.rendazo.android.saas.collect

import android.view.View
import android.widget.EditText
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectFormTest.Companion.CLUE_TEMPLATE
import com.rendazo.android.saas.collect.CollectScreens.body
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.CollectScreens.sentWhileIdling
import com.rendazo.android.saas.collect.CollectScreens.shows
import com.rendazo.android.saas.collect.ui.approve.CollectApproveActivity
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.detail.CollectDetailActivity
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.watermark.MediaScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A collected record's detail (head, approval records, module tabs; edit loads the record into
 * the form, and a saved edit reloads the detail) and an edit that the server wants approved: the
 * remark typed on the approve page is sent with the save.
 */
@RunWith(RobolectricTestRunner::class)
class CollectDetailTest {

    /** CLUE_TEMPLATE as the record 88 of a bunk (collectSubType 3) holding "华联超市". */
    private val record = CLUE_TEMPLATE.replace("\"maxLength\":20}", "\"maxLength\":20,\"value\":\"华联超市\"}")
        .replace("\"collectSubType\":9,", "\"collectSubType\":3,\"id\":88,")

    /**
     * Builds the detail answer for record 88 showing the given name. Its module list is the clue
     * template's, so the detail's tab is 基本信息. The address is a JSON string inside headData, and
     * the tag list holds an empty entry beside 临街.
     */
    private fun detailOf(name: String) = "v2/saas/app/collect/detail/88" to ok("""{"pageTitle":"铺位详情","updateAuth":true,
                "headData":{"name":"$name","address":"{\"address\":\"文三路1号\"}","coverArea":"120㎡","tagList":["临街",""]},
                "shopAuditData":{"title":"审批记录","auditDetailDataList":[{"body":"张三提交了审核","createTime":"2024-05-01","remark":"同意"}]},
                "itemConfigRespList":${org.json.JSONObject(CLUE_TEMPLATE).getJSONArray("itemConfigRespList")}}""")

    @Test
    fun detailShowsTheRecordAndEditLoadsItThenReloads() {
        // Both answers are registered up front: the detail loads now, and collectConfig is asked
        // for only once the form opens.
        TestBackend.answer(detailOf("华联超市"), "v2/saas/app/collect/collectConfig" to ok(record))
        val detail: CollectDetailActivity = open(ModuleConfig.Collect.CollectDetailPage.value) {
            putString("id", "88").putString("params", "").putInt("templateId", 31)
        }
        // Waiting for the approval remark ensures the detail answer has been drawn before all
        // texts are collected.
        assertTrue(shows(detail, "审核意见：同意"))
        val shown = CollectScreens.texts(detail)
        listOf("铺位详情", "华联超市", "文三路1号", "120㎡", "临街", "审批记录", "基本信息").forEach {
            assertTrue("$it is shown", shown.contains(it))
        }

        // Robolectric only records the form's start. started takes that intent and build creates
        // the form from it, so the form's own requests go out only from here on.
        detail.findViewById<View>(R.id.btn_edit).performClick()
        val opened = MediaScreens.started(detail)
        val form: CollectActivity = MediaScreens.build(opened)
        assertTrue(TestBackend.idleUntil { form.findViewById<EditText>(R.id.et_input)?.text?.toString() == "华联超市" })
        // The form's load request carries the record id 88 and templateId 31 from the detail's
        // extras as query parameters.
        val load = sent("v2/saas/app/collect/collectConfig").requestUrl!!
        assertEquals("88", load.queryParameter("id"))
        assertEquals("31", load.queryParameter("templateId"))

        // saved: the detail is asked for again and shows the new name
        TestBackend.answer(detailOf("联华超市"), "v3/saas/app/collect/checkEditData" to ok("false"),
            "v3/saas/app/collect/saveCollectRecord" to ok("""{"businessId":88,"businessType":3}"""))
        // checkEditData answering false means no approval is asked for, so confirming saves at
        // once. The detail answer registered just above now carries the new name for the reload.
        form.findViewById<EditText>(R.id.et_input).setText("联华超市")
        form.findViewById<View>(R.id.btn_confirm).performClick()
        // The form finishes only after the save answer is in.
        assertTrue(TestBackend.idleUntil { form.isFinishing })
        // Hands the finished form's result to the detail as an activity result; that is what makes
        // the detail ask for its data again and show 联华超市.
        MediaScreens.handBack(opened, form)
        assertTrue(shows(detail, "联华超市"))
    }

    @Test
    fun anEditToApproveSendsTheRemark() {
        // checkEditData answering true is what sends the form to the approve page instead of
        // straight to the save.
        TestBackend.answer("v2/saas/app/collect/collectConfig" to ok(record),
            "v3/saas/app/collect/checkEditData" to ok("true"),
            "v3/saas/app/collect/saveCollectRecord" to ok("""{"businessId":88,"businessType":3}"""))
        // as the detail opens it
        val form: CollectActivity = open(ModuleConfig.Collect.CollectPage.value) {
            // params carries type 3 as a string inside JSON. Together with id 88 it opens the form
            // as an edit of the record.
            putString("id", "88").putInt("templateId", 31).putString("params", "{\"type\":\"3\"}")
        }
        assertTrue(TestBackend.idleUntil { form.findViewById<EditText>(R.id.et_input)?.text?.toString() == "华联超市" })
        form.findViewById<View>(R.id.btn_confirm).performClick()
        // The check request carries the form's current values: here, the loaded name in the first
        // field of the first module.
        assertEquals("华联超市", body(sentWhileIdling("v3/saas/app/collect/checkEditData"))
            .getJSONArray("itemConfigRespListApp").getJSONObject(0).getJSONArray("contentRespList").getJSONObject(0).getString("value"))

        lateinit var opened: MediaScreens.Opened
        // the form's own start is on Robolectric's started list too: until the check's answer is in, that is what comes off it
        assertTrue("the approve page opens", TestBackend.idleUntil {
            // started throws while the list is empty, so runCatching keeps idling until an entry
            // is taken and it is the approve page; any other entry taken along the way is dropped.
            runCatching { opened = MediaScreens.started(form) }.isSuccess && opened.intent.component?.className == CollectApproveActivity::class.java.name })
        val approve: CollectApproveActivity = MediaScreens.build(opened)
        assertTrue(shows(approve, "提交审核"))
        // The spaces around the remark are typed on purpose, because the save request is expected
        // to carry it trimmed.
        approve.findViewById<EditText>(R.id.approve_edit).setText("  租金已核实 ")
        approve.findViewById<View>(R.id.bt_confirm).performClick()
        // Handing the approve page's result back to the form is what lets the form go on to save.
        MediaScreens.handBack(opened, approve)
        assertEquals("租金已核实", body(sentWhileIdling("v3/saas/app/collect/saveCollectRecord")).getString("remark"))
    }
}
