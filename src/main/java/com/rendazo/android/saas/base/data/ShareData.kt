/*
 * Share payload: a required H5 url plus an optional background image and two optional nested
 * responses.
 */
package com.rendazo.android.saas.base.data

data class ShareData(
    val bgImage: String?,
    val h5Url: String,
    // 微小程
    val microAppResp: MicroAppResp?,
    // 活体名片
    val visitingCardResp: VisitingCardResp?
)
