/*
 * Keeps build details in process-wide mutable fields that stay null until initialize runs, so it
 * should be called once at startup before anything reads them; later calls overwrite the values.
 */
package com.rendazo.android.saas.base.utils

import android.util.Log

object BuildConfigUtils {

    var VERSION_CODE: Int? = null
    var VERSION_NAME: String? = null
    var APPLICATION_ID: String? = null
    var BUILD_TYPE: String? = null
    var APP_ENVIRONMENT: Int? = null

    fun initialize(versionCode: Int, name: String, applicationId: String, appMode: Int) {
        VERSION_CODE = versionCode
        VERSION_NAME = name
        APPLICATION_ID = applicationId
        APP_ENVIRONMENT = appMode
        Log.v("BuildConfigUtils --- ", "VERSION_CODE=$VERSION_CODE, --- VERSION_NAME=$VERSION_NAME --- APPLICATION_ID=$APPLICATION_ID --- appEnviornMent=$APP_ENVIRONMENT")
    }
}
