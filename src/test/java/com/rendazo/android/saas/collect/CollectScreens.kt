package com.rendazo.android.saas.collect

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.android.saas.network.TestBackend
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the collect tests share: opening a collect screen by its route as the app does, what a
 * screen shows, what it sent.
 */
object CollectScreens {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens collect/[path] through the router with the extras [put] adds; returns the screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(path: String, put: Navigator.() -> Navigator = { this }): T {
        Router.with(app).host("collect").path(path).put().forward()
        return started(path, shadowOf(app).nextStartedActivity)
    }

    /** The screen [from] started last, set up. */
    fun <T : Activity> next(from: Activity): T = started(null, shadowOf(from).nextStartedActivity)

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(name: String?, intent: android.content.Intent?): T {
        intent ?: throw AssertionError("no screen started ${name ?: ""}")
        val screen = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The texts shown in [view] and below it. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    fun texts(screen: Activity): List<String> = texts(screen.window.decorView)

    /** Runs the screen until it shows [text]. */
    fun shows(screen: Activity, text: String): Boolean = TestBackend.idleUntil { texts(screen).any { it.contains(text) } }

    /** The request sent to [path] (earlier requests to other paths are skipped). */
    fun sent(path: String): RecordedRequest {
        while (true) {
            val request = TestBackend.nextRequest() ?: throw AssertionError("nothing sent to $path")
            if (request.requestUrl?.encodedPath == "/" + path) return request
        }
    }

    /** Like [sent], running the main looper while the screen works towards the request. */
    fun sentWhileIdling(path: String): RecordedRequest {
        var found: RecordedRequest? = null
        TestBackend.idleUntil {
            val request = TestBackend.server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (request?.requestUrl?.encodedPath == "/" + path) found = request
            found != null
        }
        return found ?: throw AssertionError("nothing sent to $path")
    }

    fun body(request: RecordedRequest): JSONObject = JSONObject(request.body.readUtf8())

    /** A server answer carrying [data] (JSON text). */
    fun ok(data: String, msg: String = "成功"): String = """{"code":0,"msg":"$msg","data":$data}"""
}
