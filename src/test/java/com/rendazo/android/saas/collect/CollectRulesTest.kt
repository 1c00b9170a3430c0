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
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the form rests on: a required field left empty stops the submit; a formula field
 * follows the fields it is computed from.
 */
@RunWith(RobolectricTestRunner::class)
class CollectRulesTest {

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
        TestBackend.idleUntil { false }
        // the page tracking's upload may go out at any time (once enough visits are stored); the form sends nothing
        assertNull("nothing is sent", generateSequence { TestBackend.nextRequest() }.firstOrNull { !it.path!!.contains("userEventTrack") })
    }

    @Test
    fun aFormulaFieldFollowsItsOperands() {
        val screen = form(RENT_TEMPLATE)
        assertTrue(shows(screen, "年租金"))
        val inputs = CollectScreens.laidOut(screen.window.decorView).let { root ->
            val found = ArrayList<EditText>()
            fun walk(v: View) {
                if (v is EditText && v.id == R.id.et_input) found.add(v)
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(root); found
        }
        val (rent, total) = inputs
        rent.requestFocus()
        rent.setText("100")
        // leaving the operand computes the field it feeds (that one takes no typing, nor focus)
        rent.clearFocus()
        assertEquals("1200", total.text.toString())
    }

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
