/*
 * Implements the router's application lifecycle with empty callbacks, so this module does no work
 * of its own when the Application is created or destroyed.
 */
package com.rendazo.android.saas

import android.app.Application
import com.xiaojinzi.component.application.IApplicationLifecycle

/**
 * The "app" module's application object: the router creates it with the Application
 * (AppModuleAppGenerated). The app's own start work is done in App.onCreate.
 */
class AppModuleApplication : IApplicationLifecycle {

    override fun onCreate(app: Application) {
    }

    override fun onDestroy() {
    }
}
