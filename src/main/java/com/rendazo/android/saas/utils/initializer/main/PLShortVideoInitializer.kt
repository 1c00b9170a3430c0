/*
 * Sets up the short-video SDK environment with PLShortVideoEnv, then sets up WaterMarkConfig, both
 * from the Application during main-process startup.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv
import com.rendazo.android.saas.utils.initializer.IInitialize
import com.rendazo.android.saas.watermark.utils.WaterMarkConfig

class PLShortVideoInitializer : IInitialize {

    override fun initialize(application: Application) {
        PLShortVideoEnv.init(application)
        WaterMarkConfig.init(application)
    }
}
