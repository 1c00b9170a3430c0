/*
 * Parcelable name-and-id pair; Parcelize generates its parcel writing and reading.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelevanceListData(
    val name: String,
    val id: Long
) : Parcelable
