/*
 * Runs one MockWebServer for the tests and points the base-URL property at it. answer installs a
 * dispatcher that maps paths to JSON bodies and drops requests recorded earlier. nextRequest takes
 * the next recorded request while running the main looper, and idleUntil runs the main looper
 * until a condition holds. Calls go answer first, then the code under test, then nextRequest or
 * idleUntil.
 */
package com.rendazo.android.saas.network

import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows
import java.util.concurrent.TimeUnit

/**
 * The server the app talks to in tests: one MockWebServer on this machine, and the base-URL setting
 * (RetrofitUtils.BASE_URL_PROPERTY, "saas.baseUrl") pointing at it. It is started once per Robolectric sandbox,
 * because the modules' services keep the base URL they were built with.
 */
object TestBackend {

    /**
     * Starts the server and sets the property the first time it is touched; answer touches it, so
     * calling answer before any service is built sets the URL those services use.
     */
    val server: MockWebServer by lazy {
        MockWebServer().also {
            it.start()
            System.setProperty("saas.baseUrl", it.url("/").toString())
        }
    }

    /**
     * From now on, answers each path ("v1/saas/app/frontLogin", decoded: OBS sends the slashes of
     * its object keys as %2F) with its JSON and any other path with 404; requests recorded before
     * are dropped.
     */
    fun answer(vararg answers: Pair<String, String>, status: Int = 200) {
        // a test of another sandbox (another graphics mode) may have pointed the setting at its own server since
        System.setProperty("saas.baseUrl", server.url("/").toString())
        // Keys get exactly one leading slash: "v1/a" and "/v1/a" both become "/v1/a".
        val byPath = answers.associate { "/" + it.first.trimStart('/') to it.second }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // pathSegments are decoded, so a request for /a%2Fb has the one segment "a/b" and
                // is looked up as "/a/b".
                val json = byPath["/" + request.requestUrl?.pathSegments?.joinToString("/")]
                    ?: return MockResponse().setResponseCode(404)
                        .setBody("{\"code\":404,\"msg\":\"no data for ${request.path}\",\"data\":null}")
                val response = MockResponse().setResponseCode(status)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                // A HEAD answer (OkDownload asks a file's length this way) has the headers only.
                return if (request.method == "HEAD") response.setHeader("Content-Length", json.toByteArray().size)
                else response.setBody(json)
            }
        }
        // Waits 1 ms per poll, so the loop ends as soon as the queue is empty.
        while (server.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
            // drop
        }
    }

    /**
     * Runs the main looper until [done] holds (answers arrive on OkHttp's threads and are handed
     * to the main thread), for at most ten seconds (a loaded machine answers slowly).
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Sleeps between rounds so OkHttp's threads can deliver their answers.
            Thread.sleep(10)
        }
        return false
    }

    /**
     * The next request the app sent, or null when none came within a second (the main looper runs
     * meanwhile, so requests that the screens start from it go out).
     */
    fun nextRequest(): RecordedRequest? {
        var request: RecordedRequest? = null
        val end = System.currentTimeMillis() + 1000
        while (request == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            // Each poll waits 10 ms, so about a hundred rounds fit in the second.
            request = server.takeRequest(10, TimeUnit.MILLISECONDS)
        }
        return request
    }
}
