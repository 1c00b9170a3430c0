/*
 * Pairs h5Url with an optional MicroAppResp and an optional VisitingCardResp.
 */
package com.rendazo.android.saas.webView.data

data class BrandCardData(
    val h5Url: String,
    val microAppResp: MicroAppResp?,
    val visitingCardResp: VisitingCardResp?,
)
