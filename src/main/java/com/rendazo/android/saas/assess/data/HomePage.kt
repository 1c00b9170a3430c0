/*
 * Describes one home page entry with a type code, a url and a params string.
 */
package com.rendazo.android.saas.assess.data

/**
 * ext, id and title are typed Any, so reading them needs a check or cast.
 */
data class HomePage(
    val ext: Any,
    val id: Any,
    val params: String,
    val title: Any,
    val type: Int,
    val url: String
)
