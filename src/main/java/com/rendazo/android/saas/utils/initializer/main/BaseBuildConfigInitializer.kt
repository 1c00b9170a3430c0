/*
 * Passes a hard-coded version code, version name, application id and app mode to BuildConfigUtils;
 * these literals must be edited by hand when the values change.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.base.utils.BuildConfigUtils
import com.rendazo.android.saas.utils.initializer.IInitialize

class BaseBuildConfigInitializer : IInitialize {

    override fun initialize(application: Application) {
        BuildConfigUtils.initialize(
            versionCode = 4809,
            name = "4.8.09",
            applicationId = "com.rendazo.android.saas",
            appMode = 0
        )
    }
}
