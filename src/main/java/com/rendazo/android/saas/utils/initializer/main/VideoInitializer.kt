/*
 * Initializes VideoPlayerApp with the Application as one step of main-process startup, through
 * IInitialize.
 */
package com.rendazo.android.saas.utils.initializer.main

import android.app.Application

import com.rendazo.android.saas.module_video.VideoPlayerApp
import com.rendazo.android.saas.utils.initializer.IInitialize

class VideoInitializer : IInitialize {

    override fun initialize(application: Application) {
        VideoPlayerApp.init(application)
    }

}
