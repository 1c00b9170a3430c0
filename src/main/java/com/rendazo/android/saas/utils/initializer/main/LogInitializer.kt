/*
 * Sets BaseLog.isDebug to false unconditionally, so every build starts with BaseLog's debug mode
 * off.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.utils.initializer.IInitialize

class LogInitializer : IInitialize {

    override fun initialize(application: Application) {
        BaseLog.isDebug = false
    }
}
