/*
 * Parcelable selectable option identified by code and shown by name, whose checked flag is toggled
 * through SelectableOption; equality and hashing use only code.
 */
package com.rendazo.android.saas.base.data

import android.os.Parcelable

import com.rendazo.android.saas.base.ui.listener.SelectableOption

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Children(
    val code: String,
    val name: String,
    @Transient
    var checked: Boolean = false
) : Parcelable, SelectableOption {
    override fun getDisplayText(): String = name
    override fun isCheckedOption(): Boolean = checked
    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Two options with the same code are equal even if their names or checked states differ, so
     * list lookups find an option whatever its selection.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Children) {
            try {
                val otherCode = this.code
                otherCode != null && other.code == otherCode
            } catch (e: Throwable) {
                super.equals(other)
            }
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }
}
