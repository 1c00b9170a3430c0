/*
 * Configures AndroidAutoSize screen adaptation, turning on isCustomFragment so that fragments can
 * supply their own adaptation settings.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.utils.initializer.IInitialize

import me.jessyan.autosize.AutoSizeConfig

/**
 * 屏幕适配
 */
class AutoSizeInitializer : IInitialize {

    override fun initialize(application: Application) {
        AutoSizeConfig.getInstance().isCustomFragment = true
    }
}
