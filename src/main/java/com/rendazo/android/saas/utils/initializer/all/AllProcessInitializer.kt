/*
 * Runs initialization meant for every process of the app; currently it only starts Bugly through
 * BuglyInitializer.
 */
package com.rendazo.android.saas.utils.initializer.all

import android.app.Application

import com.rendazo.android.saas.utils.initializer.IInitialize

class AllProcessInitializer : IInitialize {
    /**
     * 在这里面添加全进程初始化的相关链接
     */
    override fun initialize(application: Application) {
        BuglyInitializer().initialize(application)
    }
}
