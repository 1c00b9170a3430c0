/*
 * Adapts an input type and maximum length to EditTextLimitedOption.
 */
package com.rendazo.android.saas.login.entities

import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption

data class InputEditTextData(val inputType: String, val maxLength: Int) : EditTextLimitedOption {
    override fun getEditTextInputType(): String {
        return inputType
    }

    /**
     * Never returns null here, since maxLength is non-null.
     */
    override fun getEditTextLengths(): Int? {
        return maxLength
    }
}
