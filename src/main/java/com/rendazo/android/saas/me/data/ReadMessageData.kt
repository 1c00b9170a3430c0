/*
 * Carries the result of marking one message as read. The unreadCount is nullable, so callers must
 * handle its absence.
 */
package com.rendazo.android.saas.me.data

data class ReadMessageData(
    val flag: Boolean,
    val unreadCount:Int?,
    val messageId:Long
)
