/*
 * Holds nullable phone and sign strings, with no checks or defaults.
 */
package com.rendazo.android.saas.login.entities

data class SendLoginSmsRes(
    val phone: String?,
    val sign: String?,
)
