/*
 * Pairs a nullable Int code with a nullable payload of any type T.
 */
package com.rendazo.android.saas.base.data

data class EventData<T>(
    val code: Int?,
    val data: T?
)
