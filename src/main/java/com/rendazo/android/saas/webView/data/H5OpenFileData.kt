/*
 * Carries a type, a list of URLs and a selectPosition that defaults to 0.
 */
package com.rendazo.android.saas.webView.data

data class H5OpenFileData(
    val type: Int?,
    val urls: List<String>?,
    val selectPosition: Int? = 0,
)
