/*
 * Holds one user's card details, all non-null, including a merchant id and a QR code URL.
 */
package com.rendazo.android.saas.base.data

data class VisitingCardResp(
    val gmtCreate: String,
    val merchantId: Int,
    val name: String,
    val phone: String,
    val position: String,
    val qrCodeUrl: String,
    val userId: Int
)
