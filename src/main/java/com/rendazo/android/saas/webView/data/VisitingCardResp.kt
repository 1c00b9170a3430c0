/*
 * Holds a user's name, phone, position, QR code URL, IDs and creation time.
 */
package com.rendazo.android.saas.webView.data

data class VisitingCardResp(
    val gmtCreate: String,
    val merchantId: Int,
    val name: String,
    val phone: String,
    val position: String,
    val qrCodeUrl: String,
    val userId: Int
)
