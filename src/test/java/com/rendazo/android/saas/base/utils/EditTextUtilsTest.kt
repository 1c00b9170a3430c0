/*
 * Checks the filters EditTextUtils puts on a field. option() builds the limit those filters read,
 * a type name and a maximum length, and each setText then shows the text as the filter leaves it.
 * Phone and login-code fields also report validity through the callback each time the text
 * changes.
 */
package com.rendazo.android.saas.base.utils

import android.app.Application
import android.widget.EditText
import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The input limits the forms rest on: decimals, integers, lengths, and phone/code validity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTextUtilsTest {

    private fun option(type: EditTextUtils.InputDataType, length: Int?) = object : EditTextLimitedOption {
        override fun getEditTextLengths(): Int? = length
        override fun getEditTextInputType(): String = type.value
    }

    private fun field() = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun numbersAreCutToTheirDecimalsAndLengths() {
        val price = field()
        var saved: String? = null
        // Float with length 8: two decimals are kept, a leading dot gets a 0, and 123456789 is cut
        // to 8 digits. The lambda gets the text once focus is lost.
        EditTextUtils.onInitEditText(price, option(EditTextUtils.InputDataType.Float, 8)) { saved = it }
        price.setText("3.14159")
        assertEquals("3.14", price.text.toString())
        price.setText(".5")
        assertEquals("0.5", price.text.toString())
        price.setText("123456789")
        assertEquals("12345678", price.text.toString())
        price.requestFocus()
        price.clearFocus()
        assertEquals("12345678", saved)

        val count = field()
        EditTextUtils.onInitEditText(count, option(EditTextUtils.InputDataType.Integer, null))
        count.setText("007")
        // Leading zeros are dropped: 007 becomes 7.
        assertEquals("7", count.text.toString())
        val area = field()
        area.setText("12345678901.5")
        // The integer part is cut to 10 digits and the decimal is kept: 12345678901.5 becomes
        // 1234567890.5.
        EditTextUtils.onEditTextNumberLength(area.text, 10)
        assertEquals("1234567890.5", area.text.toString())
    }

    @Test
    fun phoneAndLoginCodeAreValidOnlyWhenComplete() {
        val phone = field()
        val states = mutableListOf<Boolean>()
        EditTextUtils.onInitCallBackEditText(phone, option(EditTextUtils.InputDataType.Phone, 11)) { valid, _ -> states.add(valid) }
        phone.setText("1381234567")
        phone.setText("13812345678")
        phone.setText("23812345678")
        // Ten digits is invalid, eleven digits starting with 1 is valid, and eleven starting with
        // 2 is not.
        assertEquals(listOf(false, true, false), states)

        val code = field()
        var codeValid = false
        EditTextUtils.onInitCallBackEditText(code, option(EditTextUtils.InputDataType.LoginCode, 6)) { valid, _ -> codeValid = valid }
        code.setText("A1B2C")
        // Five characters is one short of the length 6, so the code is not valid yet.
        assertEquals(false, codeValid)
        code.setText("A1B2C3")
        assertEquals(true, codeValid)
    }
}
