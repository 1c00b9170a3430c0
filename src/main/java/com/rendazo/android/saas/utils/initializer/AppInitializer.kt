/*
 * Runs AllProcessInitializer in every process, then MainProcessInitializer only when the current
 * process name equals the package name; a null process name skips main-process setup.
 */
package com.rendazo.android.saas.utils.initializer

import android.app.Application
import com.blankj.utilcode.util.ProcessUtils
import com.rendazo.android.saas.utils.initializer.all.AllProcessInitializer
import com.rendazo.android.saas.utils.initializer.main.MainProcessInitializer

object AppInitializer {
    fun initialize(application: Application) {
        AllProcessInitializer().initialize(application)
        val currentProcessName = ProcessUtils.getCurrentProcessName()
        if (currentProcessName != null && currentProcessName == application.packageName) {
            MainProcessInitializer().initialize(application)
        }
    }
}
