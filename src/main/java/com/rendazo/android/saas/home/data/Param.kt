/*
 * Describes one form parameter, with parcel support generated by @Parcelize, and gives edit-text
 * input limits through EditTextLimitedOption.
 */
package com.rendazo.android.saas.home.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption
import com.rendazo.android.saas.base.utils.EditTextUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Param(
    val dataGroup: String,
    val dataKey: String,
    val dataText: String,
    val dataType: String,
    val dataValue: String?,
    var parameterValue: String?,
    val componentType: String,
    val maxLength: Int,
    val unit: String,
) : Parcelable, EditTextLimitedOption {
    /**
     * The input type is always the Integer data type, whatever dataType holds.
     */
    override fun getEditTextInputType(): String = EditTextUtils.InputDataType.Integer.value
    /**
     * Hands back maxLength as is, so the parameter sets its own length cap.
     */
    override fun getEditTextLengths(): Int? = maxLength
}
