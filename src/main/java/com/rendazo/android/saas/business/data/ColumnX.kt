/*
 * Same shape as Column, but the icon is untyped and the link is a LinkX.
 */
package com.rendazo.android.saas.business.data

data class ColumnX(
    val icon: Any,
    val key: Any,
    val link: LinkX,
    val title: String,
    val value: String
)
