/*
 * Hands the Application to AppUpdateHelper so that its update handling is set up during
 * main-process startup.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.update.AppUpdateHelper
import com.rendazo.android.saas.utils.initializer.IInitialize

class AppInitializer : IInitialize {

    override fun initialize(application: Application) {
        AppUpdateHelper.initialize(application)
    }

}
