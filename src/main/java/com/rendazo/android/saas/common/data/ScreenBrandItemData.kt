/*
 * Pairs a string key with a string value; equality compares both fields.
 */
package com.rendazo.android.saas.common.data

data class ScreenBrandItemData(
    val key: String,
    val value: String
)
