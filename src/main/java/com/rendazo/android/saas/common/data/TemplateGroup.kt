/*
 * Parcelable code-and-name pair holding a mutable ArrayList of TemplateItem entries.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateGroup(
    val groupCode: String,
    val groupName: String,
    val items: ArrayList<TemplateItem>
) : Parcelable
