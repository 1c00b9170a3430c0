/*
 * Starts OssManager with the Application as one step of main-process startup, through the
 * IInitialize contract.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.network.OssManager
import com.rendazo.android.saas.utils.initializer.IInitialize

class OssInitializer : IInitialize {

    override fun initialize(application: Application) {
        //OSS
        OssManager.initialize(application)
    }
}
