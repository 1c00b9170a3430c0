/*
 * Holds nullable visiting-card fields; @Parcelize generates the Parcelable code so instances can
 * be put in Bundles.
 */
package com.rendazo.android.saas.me.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisitingCardRespData(
    val gmtCreate: String?,
    val merchantId: Int?,
    val name: String?,
    val phone: String?,
    val position: String?,
    val qrCodeUrl: String?,
    val userId: Int?,
):Parcelable
