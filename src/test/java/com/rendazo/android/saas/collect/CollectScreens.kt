/*
 * Shared helpers for driving collect screens under Robolectric. open() forwards a route through
 * the Router, and next() takes what a screen started; both pass through started(), which builds
 * the activity and points DraftsFileUtils at that screen's files folder. texts(), laidOut() and
 * the click helpers read and act on a view tree laid out at 1080x1920. sent() and
 * sentWhileIdling() take requests off TestBackend's mock server in arrival order and drop the ones
 * for other paths. Each call therefore consumes what it skips, and tests must ask for paths in the
 * order the screens send them.
 */
package com.rendazo.android.saas.collect

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.android.saas.base.utils.files.DraftsFileUtils
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * What the collect tests share: opening a collect screen by its route as the app does, what a
 * screen shows, what it sent.
 */
object CollectScreens {

    /**
     * Uses the same Application as Screens, so collect and home tests share one context.
     */
    val app: Application get() = Screens.app

    /**
     * Opens collect/[path] through the router with the extras [put] adds, a second after the last
     * route (the router refuses a route repeated within one); returns the screen.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(path: String, put: Navigator.() -> Navigator = { this }): T {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The Router starts the screen from the application context, which is why the intent is
        // read from the application's shadow. nextStartedActivity consumes it.
        Router.with(app).host("collect").path(path).put().forward()
        return started(path, shadowOf(app).nextStartedActivity)
    }

    /** The screen [from] started last, set up. */
    fun <T : Activity> next(from: Activity): T = started(null, shadowOf(from).nextStartedActivity)

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(name: String?, intent: android.content.Intent?): T {
        // A null intent means the route started nothing, for example because it fell inside the
        // one-second repeat window.
        intent ?: throw AssertionError("no screen started ${name ?: ""}")
        // The class named in the intent is built with that same intent, so its extras reach the
        // activity. setup() takes it through create, start and resume.
        val screen = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, intent).setup().get().also {
            // DraftsFileUtils keeps (static final) the files folder of the first activity it met: in this JVM maybe an earlier test's
            val root = DraftsFileUtils::class.java.getDeclaredField("collectRootPath")
            // collectRootPath is static final, so plain reflection cannot set it. Unsafe writes
            // the new screen's filesDir plus "/Collect/" straight into the class's static storage,
            // and this runs for every screen built.
            val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
            unsafe.putObject(unsafe.staticFieldBase(root), unsafe.staticFieldOffset(root), it.filesDir.absolutePath + "/Collect/")
        }
    }

    /** The texts shown in [view] and below it. */
    fun texts(view: View): List<String> = when {
        // A view that is not shown contributes nothing, nor does anything under it, so hidden tabs
        // or rows never satisfy shows().
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    fun texts(screen: Activity): List<String> = texts(laidOut(screen.window.decorView))

    /** [view] measured and laid out as on a phone screen, so lists have their rows. */
    fun laidOut(view: View): View {
        // Without an exact measure and layout, Robolectric leaves a RecyclerView with no rows.
        // 1080x1920 gives lists room to bind their visible positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /** Clicks row [position] of the list [id] in [screen]. */
    fun clickRow(screen: Activity, id: Int, position: Int = 0, long: Boolean = false) {
        laidOut(screen.window.decorView)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(id)
        // Only bound rows have a view holder, so a position beyond the laid-out area throws.
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
        if (long) row.performLongClick() else row.performClick()
        // Runs what the click posted to the main looper before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Clicks the view showing [text] in the dialog shown last. */
    fun clickInDialog(text: String) {
        // Only the latest dialog is searched, so an older dialog still open is ignored.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")
        click(dialog.window!!.decorView, text)
    }

    /**
     * Clicks the view showing [text] in [root] (or the row holding it), shown or not: a drawer
     * that slides in stays hidden here, as its slide is never drawn.
     */
    fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            // Depth-first search in which the first TextView whose whole text equals the given
            // text wins; a partial match does not count.
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(laidOut(root)) ?: throw AssertionError("no $text")
        // Climbs from the matched text to the nearest ancestor with a click listener, such as a
        // row container around a plain label. Reaching a parent that is not a View throws.
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("$text takes no click")
        view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Runs the screen until it shows [text]. */
    fun shows(screen: Activity, text: String): Boolean = TestBackend.idleUntil { texts(screen).any { it.contains(text) } }

    /** The request sent to [path] (earlier requests to other paths are skipped). */
    fun sent(path: String): RecordedRequest {
        while (true) {
            val request = TestBackend.nextRequest() ?: throw AssertionError("nothing sent to $path")
            // encodedPath starts with "/", while callers pass paths without it.
            if (request.requestUrl?.encodedPath == "/" + path) return request
        }
    }

    /** Like [sent], running the main looper while the screen works towards the request. */
    fun sentWhileIdling(path: String): RecordedRequest {
        var found: RecordedRequest? = null
        TestBackend.idleUntil {
            // Polls the server 10 ms at a time inside idleUntil so the main looper keeps running
            // between polls. Requests for other paths are taken and dropped here too.
            val request = TestBackend.server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (request?.requestUrl?.encodedPath == "/" + path) found = request
            found != null
        }
        return found ?: throw AssertionError("nothing sent to $path")
    }

    /**
     * readUtf8 consumes the request's buffer, so each request's body can be parsed only once.
     */
    fun body(request: RecordedRequest): JSONObject = JSONObject(request.body.readUtf8())

    /** A server answer carrying [data] (JSON text). */
    fun ok(data: String, msg: String = "成功"): String = """{"code":0,"msg":"$msg","data":$data}"""
}
