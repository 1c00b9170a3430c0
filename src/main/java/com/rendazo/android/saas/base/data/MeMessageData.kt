/*
 * Carries a required Link alongside two nullable Int counts; only the link is non-null.
 */
package com.rendazo.android.saas.base.data

import com.rendazo.android.saas.base.entities.Link

data class MeMessageData(
    val link: Link,
    val totalMessage: Int?,
    val unreadCount: Int?
)
