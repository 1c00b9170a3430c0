/*
 * Stores an input type and a maximum length, and returns both unchanged through the
 * EditTextLimitedOption getters.
 */
package com.rendazo.android.saas.me.data

import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption

data class InputEditTextData(
    val inputType: String,
    val maxLength: Int
) : EditTextLimitedOption {

    override fun getEditTextInputType(): String =
        inputType

    override fun getEditTextLengths(): Int =
        maxLength
}
