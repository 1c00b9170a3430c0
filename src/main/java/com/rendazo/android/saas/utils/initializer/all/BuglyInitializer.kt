/*
 * Adapts BuglyUtils to the IInitialize contract so that Bugly setup can be started from an
 * initializer list.
 */
package com.rendazo.android.saas.utils.initializer.all

import android.app.Application

import com.rendazo.android.saas.utils.BuglyUtils
import com.rendazo.android.saas.utils.initializer.IInitialize

class BuglyInitializer : IInitialize {

    override fun initialize(application: Application) {
        BuglyUtils.initialize(application)
    }
}
