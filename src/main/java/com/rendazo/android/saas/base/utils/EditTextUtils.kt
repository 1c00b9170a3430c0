/*
 * Sets up EditText fields from an EditTextLimitedOption: initInputType picks the keyboard and
 * length cap, then one of two watchers is attached. One cleans input per type and reports on focus
 * loss; the other reports validity on every change. The cleanup helpers edit the Editable inside
 * afterTextChanged and make at most one change before returning. That edit makes Android call
 * afterTextChanged again, so repeated passes remove the rest.
 */
package com.rendazo.android.saas.base.utils

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption

/**
 * description:输入框的输入类型、长度及小数位限制
 */
object EditTextUtils {

    /**
     * 输入类型，value与EditTextLimitedOption.getEditTextInputType()比较
     */
    enum class InputDataType(val value: String) {
        Phone("phone"),//手机号
        Integer("number"),//整数
        Float("float"),//数字 2位小数点
        Text("text"),//文本
        LoginCode("loginCode"),//商户码/验证码
    }

    /**
     * 按option设置输入类型和最大长度；失去焦点时先调用onLostFocusInter，再把当前文本交给callback
     */
    fun onInitEditText(
        editText: EditText,
        option: EditTextLimitedOption,
        onLostFocusInter: (() -> Unit)? = null,
        callback: ((String) -> Unit)? = null
    ) {
        initInputType(editText, option)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                when (option.editTextInputType) {
                    // Float fields are kept to two decimals and Integer fields lose stray
                    // characters and leading zeros; other types get no cleanup.
                    InputDataType.Float.value -> onEditTextTextWatcher(s, 2)
                    InputDataType.Integer.value -> onEditTextNumberWatcher(s)
                }
            }
        })
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onLostFocusInter?.invoke()
                // The text is read after onLostFocusInter runs, so the caller receives any change
                // that callback made.
                callback?.invoke(editText.text.toString())
            }
        }
    }

    /**
     * 每次输入变化都回调(是否合法, 当前文本)：手机号需11位且以1开头，验证码需达到限定长度
     */
    fun onInitCallBackEditText(
        editText: EditText,
        option: EditTextLimitedOption,
        callback: (Boolean, String) -> Unit
    ) {
        initInputType(editText, option)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The value is trimmed before both the check and the callback, so surrounding
                // spaces never count toward the length.
                val value = s?.toString()?.trim() ?: ""
                callback.invoke(isValid(value, option), value)
            }
        })
    }

    private fun isValid(value: String, option: EditTextLimitedOption): Boolean {
        val length = option.editTextLengths
        return when (option.editTextInputType) {
            // With no configured length, 12345678901 passes, while 1234567890 or 22345678901
            // fails; LoginCode needs exactly the set length, and other types need some text no
            // longer than the limit.
            InputDataType.Phone.value -> value.length == (length ?: 11) && value.startsWith("1") && value.all { it.isDigit() }
            InputDataType.LoginCode.value -> value.isNotEmpty() && (length == null || value.length == length)
            else -> value.isNotEmpty() && (length == null || value.length <= length)
        }
    }

    private fun initInputType(editText: EditText, option: EditTextLimitedOption) {
        editText.inputType = when (option.editTextInputType) {
            InputDataType.Phone.value -> InputType.TYPE_CLASS_PHONE
            InputDataType.Integer.value -> InputType.TYPE_CLASS_NUMBER
            InputDataType.Float.value -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            InputDataType.LoginCode.value -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else -> InputType.TYPE_CLASS_TEXT
        }
        option.editTextLengths?.let {
            // A limit of zero or less installs no LengthFilter; a positive limit replaces any
            // filters already on the field.
            if (it > 0) {
                editText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
        }
    }

    /**
     * 数字输入：整数部分最多length位，超出的部分删除
     */
    fun onEditTextNumberLength(s: Editable?, length: Int) {
        if (s == null) return
        val text = s.toString()
        val dot = text.indexOf('.')
        val integerPart = if (dot >= 0) dot else text.length
        if (integerPart > length) {
            // With length 3 and "12345.6", the integer part ends at index 5, so indices 3 and 4
            // are deleted, giving "123.6".
            s.delete(length, integerPart)
        }
    }

    /**
     * 文本输入：超过length个字符的部分删除
     */
    fun onEditTextLength(s: Editable?, length: Int) {
        if (s == null) return
        if (s.length > length) {
            s.delete(length, s.length)
        }
    }

    /**
     * 小数输入：最多decimals位小数；以"."开头时补"0."；不允许"00"这样的前导零
     */
    fun onEditTextTextWatcher(s: Editable?, decimals: Int) {
        if (s == null) return
        val text = s.toString()
        // Each branch returns after one edit: ".5" becomes "0.5" and "05" becomes "5", while "0.5"
        // is left alone.
        if (text.startsWith(".")) {
            s.insert(0, "0")
            return
        }
        if (text.length > 1 && text.startsWith("0") && text[1] != '.') {
            s.delete(0, 1)
            return
        }
        val dot = text.indexOf('.')
        if (dot >= 0) {
            if (text.indexOf('.', dot + 1) >= 0) {
                // With two dots the last one is removed, so "1.2.3" becomes "1.23", and the next
                // pass then checks its decimals.
                s.delete(text.lastIndexOf('.'), text.lastIndexOf('.') + 1)
                return
            }
            if (text.length - dot - 1 > decimals) {
                // With decimals 2 and "1.234", three digits follow the dot at index 1, so
                // everything from index 4 is cut, giving "1.23".
                s.delete(dot + decimals + 1, text.length)
            }
        }
    }

    /**
     * 整数输入：去掉非数字字符和前导零
     */
    fun onEditTextNumberWatcher(s: Editable?) {
        if (s == null) return
        val text = s.toString()
        val index = text.indexOfFirst { !it.isDigit() }
        if (index >= 0) {
            // Only the first non-digit goes: "1a2b" becomes "12b", and the next pass removes the
            // "b".
            s.delete(index, index + 1)
            return
        }
        if (text.length > 1 && text.startsWith("0")) {
            // One leading zero per pass, so "007" becomes "07" and then "7", while a lone "0" is
            // kept.
            s.delete(0, 1)
        }
    }
}
