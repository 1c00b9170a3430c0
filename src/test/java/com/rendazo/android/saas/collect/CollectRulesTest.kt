/*
 * Checks the collect form's rules on real screens opened by route, with TestBackend answering
 * their requests. Each test acts on the views and then asserts on which requests were or were not
 * sent, and on what the screen shows or returns. form() opens the collect page in create mode with
 * a chosen template and consumes its load request. paths() drains what follows, so a test can
 * assert that a path never appears. RENT_TEMPLATE links a formula field to the field it is
 * computed from.
 */
package com.rendazo.android.saas.collect

import android.view.View
import android.widget.EditText
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectFormTest.Companion.CLUE_TEMPLATE
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.CollectScreens.shows
import com.rendazo.android.saas.collect.ui.approve.CollectApproveActivity
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.collect.CollectSuccessActivity
import com.rendazo.android.saas.watermark.MediaScreens
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the form rests on: a required field left empty stops the submit; a formula field
 * follows the fields it is computed from; the approve remark keeps at most 1000 characters; a
 * failed benefit check stops the assessment after a collect.
 */
@RunWith(RobolectricTestRunner::class)
class CollectRulesTest {

    /** The paths of the requests sent from now until none comes for a second. */
    private fun paths() = generateSequence { TestBackend.nextRequest() }.map { it.requestUrl!!.encodedPath }.toList()

    /**
     * The save answer is registered so that a save, if one were sent, would succeed. The template
     * request is consumed here so that later sent() and paths() calls start after it. sent()
     * throws if the template is never requested.
     */
    private fun form(template: String): CollectActivity {
        TestBackend.answer("v4/saas/app/template/getCollectItemContent" to ok(template),
            "v1/saas/clue/addOrEditClue" to ok("""{"businessId":7,"businessType":9}"""))
        val screen: CollectActivity = open(ModuleConfig.Collect.CollectPage.value) {
            putInt("templateId", 31).putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
        }
        sent("v4/saas/app/template/getCollectItemContent")
        return screen
    }

    @Test
    fun anEmptyRequiredFieldStopsTheSubmit() {
        val screen = form(CLUE_TEMPLATE)
        assertTrue(shows(screen, "线索名称"))
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        // The condition never holds, so the looper runs for the whole wait, giving any save the
        // click might trigger time to reach the server before paths() reads.
        TestBackend.idleUntil { false }
        // (page tracking of earlier screens may still upload meanwhile)
        assertFalse("nothing is saved", paths().contains("/v1/saas/clue/addOrEditClue"))
    }

    @Test
    fun aFormulaFieldFollowsItsOperands() {
        val screen = form(RENT_TEMPLATE)
        assertTrue(shows(screen, "年租金"))
        // Collects every et_input EditText in depth-first order from the laid-out tree. For
        // RENT_TEMPLATE this gives exactly two, monthly rent then yearly rent, which the
        // destructuring below relies on.
        val inputs = CollectScreens.laidOut(screen.window.decorView).let { root ->
            val found = ArrayList<EditText>()
            fun walk(v: View) {
                if (v is EditText && v.id == R.id.et_input) found.add(v)
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(root); found
        }
        // Destructuring a list with fewer than two inputs throws, so a template that failed to
        // render fails here.
        val (rent, total) = inputs
        rent.requestFocus()
        // Worked example: 100 entered for rent goes through #rent#*12 and gives 1200 in total.
        rent.setText("100")
        // leaving the operand computes the field it feeds (that one takes no typing, nor focus)
        rent.clearFocus()
        assertEquals("1200", total.text.toString())
    }

    @Test
    fun theApproveRemarkKeepsAtMost1000Characters() {
        CollectScreens.app
        // The remark is read back from the result data that handBack returns for this screen,
        // under COLLECT_APPROVE_CONTENT.
        val opened = MediaScreens.open("collect", ModuleConfig.Collect.CollectApprovePage.value) { this }
        val approve: CollectApproveActivity = MediaScreens.build(opened)
        // Worked example: 1005 characters are typed and exactly the first 1000 come back, so
        // overflow is cut off rather than rejected.
        approve.findViewById<EditText>(R.id.approve_edit).setText("租".repeat(1005))
        approve.findViewById<View>(R.id.bt_confirm).performClick()
        val remark = MediaScreens.handBack(opened, approve)!!.data!!.getStringExtra(CollectApproveActivity.COLLECT_APPROVE_CONTENT)
        assertEquals("租".repeat(1000), remark)
    }

    @Test
    fun aFailedBenefitCheckStopsTheAssessment() {
        // Unlike ok(), this answer has code 500 and null data, so the benefit check fails with its
        // message.
        TestBackend.answer("v2/saas/app/appBunkAssessment/appGetSurplusBenefit" to """{"code":500,"msg":"评估次数已用完","data":null}""")
        val screen: CollectSuccessActivity = open(ModuleConfig.Collect.CollectSuccessPage.value) {
            // This ext matches the one in CollectSuccessTest, where assess goes through, so the
            // failed benefit check is the only difference.
            putString("id", "88").putString("ext", """{"surplusBenefitType":2,"permission":true}""")
        }
        screen.findViewById<View>(R.id.btn_assess).performClick()
        sent("v2/saas/app/appBunkAssessment/appGetSurplusBenefit")
        assertFalse("no pre-assessment is asked for", paths().contains("/v1/saas/app/appBunkAssessment/preAssessmentData"))
        // No activity was started from the application after the failed check.
        assertNull("no assessment opens", org.robolectric.Shadows.shadowOf(CollectScreens.app).nextStartedActivity)
    }

    /**
     * In RENT_TEMPLATE, rent has calEnabled 0 and a variableFormula that names total as #rent#*12.
     * Total has calEnabled 1, which marks it as the computed field. formulaFieldMap maps both keys
     * to their labels.
     */
    companion object {
        /** Monthly rent and the yearly rent computed from it (#rent#*12). */
        val RENT_TEMPLATE = """
            {"pageTitle":"新建线索","collectSubType":9,"templateType":9,"createTime":"","mCollectionTemplateId":"","mCollectType":"",
             "formulaFieldMap":{"rent":"月租金","total":"年租金"},
             "itemConfigRespList":[{"headConfigResp":{"name":"租金","code":"rent"},
               "headAndContents":[{"headTwoConfigResp":{"name":"租金"},"contentRespList":[
                 {"dataKey":"rent","dataText":"月租金","dataType":"input","inputType":"number","isEdit":true,"calEnabled":0,
                  "maxLength":10,"variableFormula":{"total":"#rent#*12"}},
                 {"dataKey":"total","dataText":"年租金","dataType":"input","inputType":"number","isEdit":true,"calEnabled":1,
                  "maxLength":10}]}]}]}
        """.trimIndent()
    }
}
