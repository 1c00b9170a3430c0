/*
 * Starts ELBSSDKUtils with the Application and a fixed false flag, through the shared IInitialize
 * contract.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.base.utils.ELBSSDKUtils
import com.rendazo.android.saas.utils.initializer.IInitialize

class ELBSSDKInitializer : IInitialize {

    override fun initialize(application: Application) {
        ELBSSDKUtils.initialize(application, false)
    }
}
