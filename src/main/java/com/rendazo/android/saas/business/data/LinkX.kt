/*
 * Holds a link's url and int type, plus untyped id, params and tracking fields.
 */
package com.rendazo.android.saas.business.data

data class LinkX(
    val id: Any,
    val isClear: Any,
    val params: Any,
    val trackData: Any,
    val type: Int,
    val url: String
)
