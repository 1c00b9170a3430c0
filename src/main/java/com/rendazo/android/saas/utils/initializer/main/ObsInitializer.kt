/*
 * Starts ObsManager with the Application as one step of main-process startup, through the
 * IInitialize contract.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.network.ObsManager
import com.rendazo.android.saas.utils.initializer.IInitialize

class ObsInitializer : IInitialize {

    override fun initialize(application: Application) {
        //OBS
        ObsManager.initialize(application)
    }
}
