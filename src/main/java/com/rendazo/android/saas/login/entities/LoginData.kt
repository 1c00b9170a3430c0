/*
 * Pairs an optional Link with an optional SaasUser; either may be null.
 */
package com.rendazo.android.saas.login.entities

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.user.SaasUser

data class LoginData(
    val link: Link?,
    val userData: SaasUser?,
)
