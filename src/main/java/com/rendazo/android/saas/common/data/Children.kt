/*
 * Parcelable tree node where each Children can hold nested Children in childrenList. Through
 * PersonalSelectableOption it returns a non-null id, type, department name and display text,
 * putting defaults in place of nulls. Its checked flag is marked @Transient.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable

import com.rendazo.android.saas.base.ui.listener.PersonalSelectableOption

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Children(
    val childrenList: List<Children>?,
    val count: Int?,
    // Renamed JVM getters avoid clashing with the non-null getId()/getType() overrides
    @get:JvmName("getIdValue") val id: Int?,
    val name: String?,
    @get:JvmName("getTypeValue") val type: Int?,
    val unit: String?,
    val userDeptName: String?,
    @Transient var checked: Boolean = false,
) : Parcelable, PersonalSelectableOption {
    override fun getId(): Int {
        // A missing id reads as 0.
        return id ?: 0
    }

    override fun getType(): Int {
        // A missing type reads as 1.
        return type ?: 1
    }

    override fun getDeptNameText(): String {
        return userDeptName ?: ""
    }

    override fun getDisplayText(): String {
        return name ?: ""
    }

    override fun isCheckedOption(): Boolean {
        return checked
    }

    override fun setCheckedOption(checked: Boolean) {
        this.checked = checked
    }
}
