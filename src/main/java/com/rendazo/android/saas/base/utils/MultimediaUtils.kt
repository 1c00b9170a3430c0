/*
 * Requests a media scan through a MediaScannerConnection that has no client, calling scanFile with
 * a null path and a null MIME type.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.media.MediaScannerConnection

object MultimediaUtils {

    fun refreshMediaLibrary(context: Context) {
        val connection = MediaScannerConnection(context, null)
        connection.connect()
        connection.scanFile(null, null)
    }

}
