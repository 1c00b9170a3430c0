/*
 * Bundles a coded, named group of template items into one Parcelable value.
 */
package com.rendazo.android.saas.webView.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateGroup(
    val groupCode: String,
    val groupName: String,
    val items: ArrayList<TemplateItem>
) : Parcelable
