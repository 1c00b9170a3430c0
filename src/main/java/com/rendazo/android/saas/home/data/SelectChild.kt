/*
 * Parcelable selectable entry with name, type, code, enable flag, optional search conditions and a
 * mutable selected flag.
 */
package com.rendazo.android.saas.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectChild(
    val enableSelectFlag: Boolean,
    val searchCondition: List<SearchCondition>?,
    var selectedFlag: Boolean,
    val subName: String,
    val subType: Int,
    val subCode: String
) :Parcelable
