/*
 * Uploads files to an Alibaba Cloud OSS bucket asynchronously. initialize creates the shared
 * client from fixed access keys. upload starts a put of one local file and returns the SDK task,
 * or returns null with no callback when initialize has not run. The SDK calls completedCallback
 * and progressCallback.
 */
package com.rendazo.android.saas.network

import android.app.Application
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 描述：阿里云 OSS 文件上传
 *
 * When [RetrofitUtils.BASE_URL_PROPERTY] points the app at a server on this machine, uploads go
 * to that server too (path-style: /bucket/objectName).
 */
object OssManager {

    private const val ENDPOINT = "https://oss.example"
    private const val BUCKET_NAME = "sample-bucket"
    private const val ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID"
    private const val ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET"

    var oss: OSS? = null
        private set

    fun initialize(application: Application) {
        // A malformed property makes toHttpUrl throw, so initialize fails instead of using the
        // cloud endpoint.
        val localServer = System.getProperty(RetrofitUtils.BASE_URL_PROPERTY)?.toHttpUrl()
        val endpoint = localServer?.let { "${it.scheme}://${it.host}:${it.port}" } ?: ENDPOINT
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            // Timeouts in ms: 15 s to connect, 30 s per socket wait.
            socketTimeout = 30 * 1000
            maxErrorRetry = 2
        }
        oss = OSSClient(application, endpoint, OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf)
    }

    /**
     * Uploads the file at [filePath] as [objectName]; null when [initialize] has not run.
     */
    @Suppress("UNCHECKED_CAST")
    fun upload(
        objectName: String,
        filePath: String,
        completedCallback: OSSCompletedCallback<in PutObjectRequest, in PutObjectResult>,
        progressCallback: OSSProgressCallback<in PutObjectRequest>,
    ): OSSAsyncTask<PutObjectResult>? {
        val request = PutObjectRequest(BUCKET_NAME, objectName, filePath)
        // The casts drop the in-projection so the Java setters accept the callbacks; the callbacks
        // only ever receive these exact types.
        request.progressCallback = progressCallback as OSSProgressCallback<PutObjectRequest>
        return oss?.asyncPutObject(request, completedCallback as OSSCompletedCallback<PutObjectRequest, PutObjectResult>)
    }
}
