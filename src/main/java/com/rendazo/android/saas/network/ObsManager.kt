/*
 * Uploads files to a Huawei Cloud OBS bucket through the OBS SDK. initialize builds the single
 * shared client; before it runs, obsClient is null and upLoadFile returns null without uploading
 * or calling failInter. upLoadFile blocks, reports progress through onProgress, and turns an
 * ObsException into a log line, a failInter call and a null result.
 */
package com.rendazo.android.saas.network

import android.app.Application
import android.util.Log
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import com.obs.services.model.ProgressStatus
import com.obs.services.model.PutObjectRequest
import com.obs.services.model.PutObjectResult
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File

/**
 * 描述：华为云 OBS 文件上传（视频）
 *
 * When [RetrofitUtils.BASE_URL_PROPERTY] points the app at a server on this machine, uploads go
 * to that server too (path-style: /bucket/objectKey).
 */
object ObsManager {

    private const val TAG = "ObsManager"
    private const val ENDPOINT = "https://obs.example"
    private const val BUCKET_NAME = "sw-bodycount"
    private const val ACCESS_KEY = "YOUR_OBS_ACCESS_KEY"
    private const val SECRET_KEY = "YOUR_OBS_SECRET_KEY"

    var obsClient: ObsClient? = null
        private set

    interface onObsUploadFailInter {
        fun onUploadFail(exception: ObsException)
    }

    fun initialize(application: Application) {
        val config = ObsConfiguration()
        // A set but malformed property makes toHttpUrl throw IllegalArgumentException, so
        // initialize fails rather than using the cloud endpoint.
        val localServer = System.getProperty(RetrofitUtils.BASE_URL_PROPERTY)?.toHttpUrl()
        if (localServer == null) {
            config.endPoint = ENDPOINT
        } else {
            // Host and port are set separately, plain HTTP is allowed, and path-style puts the
            // bucket in the path instead of a bucket subdomain.
            config.endPoint = localServer.host
            config.endpointHttpPort = localServer.port
            config.isHttpsOnly = false
            config.isPathStyle = true
        }
        // Timeouts in ms: 15 s to connect, 60 s per socket wait.
        config.connectionTimeout = 15 * 1000
        config.socketTimeout = 60 * 1000
        obsClient = ObsClient(ACCESS_KEY, SECRET_KEY, config)
    }

    /**
     * Uploads the file at [localPath] as [objectKey], blocking until done (call it off the main
     * thread). A failure is told to [failInter] and gives null, as does a missing [initialize].
     */
    fun upLoadFile(
        fileName: String,
        localPath: String,
        objectKey: String,
        onProgress: (ProgressStatus) -> Unit,
        failInter: onObsUploadFailInter,
    ): PutObjectResult? {
        val request = PutObjectRequest(BUCKET_NAME, objectKey, File(localPath))
        request.setProgressListener { onProgress(it) }
        // Progress at every 100 KB.
        request.progressInterval = 100 * 1024L
        return try {
            // Only ObsException is caught; other exceptions reach the caller.
            obsClient?.putObject(request)
        } catch (e: ObsException) {
            Log.e(TAG, "upload $fileName failed: ${e.responseCode} ${e.errorMessage}")
            failInter.onUploadFail(e)
            null
        }
    }
}
