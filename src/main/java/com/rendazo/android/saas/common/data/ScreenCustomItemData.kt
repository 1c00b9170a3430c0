/*
 * Pairs an integer key with a string; Parcelize generates the Parcelable code, so it fits in a
 * Bundle.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScreenCustomItemData(
    val key: Int,
    val value: String
): Parcelable
