/*
 * A title and type pair, made Parcelable by @Parcelize so it can be passed in Bundles.
 */
package com.rendazo.android.saas.me.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessageFragmentData(
    val title: String,
    val type: Int,
) : Parcelable
