package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.user.SaasUser

/**
 * 登录返回的数据
 */
data class LoginData(
    val link:Link?,
    val userData: SaasUser?
)
