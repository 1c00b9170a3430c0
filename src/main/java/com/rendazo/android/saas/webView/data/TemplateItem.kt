/*
 * Parcelable template option carrying a numeric value; SelectableOption reads its name as display
 * text and its mutable flag as checked state.
 */
package com.rendazo.android.saas.webView.data

import android.os.Parcelable
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateItem(
    val name: String,
    val value: Int,
    var isSelect: Boolean = false
) : Parcelable, SelectableOption {
    override fun getDisplayText(): String {
        return name ?: ""
    }

    override fun isCheckedOption(): Boolean {
        return isSelect
    }

    /**
     * Writes the flag in place on this instance, so every reference to it sees the change.
     */
    override fun setCheckedOption(isSelect: Boolean) {
        this.isSelect = isSelect
    }
}
