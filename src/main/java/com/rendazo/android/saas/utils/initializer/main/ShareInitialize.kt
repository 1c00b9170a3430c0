/*
 * Registers the app with the WeChat OpenSDK using the app id from AppShareUtils.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.base.utils.AppShareUtils
import com.rendazo.android.saas.utils.initializer.IInitialize
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信分享
 */
class ShareInitialize : IInitialize {

    override fun initialize(application: Application) {
        //注册app信息
        val api: IWXAPI =
            WXAPIFactory.createWXAPI(application, AppShareUtils.get().WX_APP_ID, true)
        api.registerApp(AppShareUtils.get().WX_APP_ID)
    }
}
