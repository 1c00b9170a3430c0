/*
 * Runs the main-process startup steps in a fixed order, creating each initializer and calling it
 * with the Application.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.utils.initializer.IInitialize

class MainProcessInitializer : IInitialize {
    /**
     * 在这里面添加主进程初始化的相关链接
     */
    override fun initialize(application: Application) {
        // The order matters: MMKV and logging are set up before the SDKs below. BuildConfigUtils
        // is filled last, so every earlier step runs before its version values are set.
        AutoSizeInitializer().initialize(application)
        MMKVInitializer().initialize(application)
        LogInitializer().initialize(application)
        OssInitializer().initialize(application)
        ObsInitializer().initialize(application)
        MapInitializer().initialize(application)
        VideoInitializer().initialize(application)
        ELBSSDKInitializer().initialize(application)
        PLShortVideoInitializer().initialize(application)
        TencentX5Initializer().initialize(application)
        AppInitializer().initialize(application)
        ShareInitialize().initialize(application)
        PushInitializer().initialize(application)
        BaseBuildConfigInitializer().initialize(application)
    }
}
