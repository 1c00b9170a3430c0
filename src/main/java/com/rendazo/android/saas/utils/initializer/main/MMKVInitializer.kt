/*
 * Initializes MMKV with the Application; MMKV instances should not be used before this runs.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.utils.initializer.IInitialize
import com.tencent.mmkv.MMKV

class MMKVInitializer : IInitialize {

    override fun initialize(application: Application) {
        MMKV.initialize(application)
    }
}
