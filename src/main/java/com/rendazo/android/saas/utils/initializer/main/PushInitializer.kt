/*
 * Prepares push in a fixed order: NotifyManager registers its channel, the push SDK is initialized
 * through PushServiceFactory, and only then is the cloud channel started.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.utils.initializer.IInitialize

/**
 * 推送初始化
 */
class PushInitializer : IInitialize {

    override fun initialize(application: Application) {
        NotifyManager.registerChannel(application)
        PushServiceFactory.init(application)
        NotifyManager.initCloudChannel(application)
    }

}
