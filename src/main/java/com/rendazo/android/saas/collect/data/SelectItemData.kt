/*
 * Parcelable key-value pair; key may be null, value is required.
 */
package com.rendazo.android.saas.collect.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectItemData(
    var key: String?,
    var value: String
): Parcelable
