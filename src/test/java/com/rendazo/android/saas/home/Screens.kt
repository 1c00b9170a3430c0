/*
 * Gives tests one way to start the app's services, open screens by route, read and tap what is
 * shown, and meet the mock server. Every read of app first runs start, which does its work once
 * per application. open goes through the router and next turns the recorded intent into a resumed
 * screen. texts, shows and tap all go through windows, which lays out the screen and every shown
 * dialog at a fixed size on each call. sent consumes requests in order, skipping others; body
 * reads the JSON a request carried.
 */
package com.rendazo.android.saas.home

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.rendazo.android.saas.base.BaseApplication
import com.blankj.utilcode.util.Utils
import com.rendazo.android.saas.utils.initializer.main.ComponentInitializer
import com.rendazo.android.saas.utils.initializer.main.MapInitializer
import com.rendazo.android.saas.utils.initializer.main.MMKVInitializer
import com.rendazo.android.saas.network.TestBackend
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * What the home, me and scan tests share: opening a screen by its route as the app does, what a
 * screen shows, taps, and the server's answers.
 */
object Screens {

    /**
     * Robolectric gives each test a fresh application, so start runs once per test and later reads
     * return at once.
     */
    val app: Application get() = RuntimeEnvironment.getApplication().also { start(it) }

    private var started: Application? = null

    /**
     * What App.onCreate sets up before any screen: the base, MMKV, the router and the map's privacy
     * consent (once a test), and what utilcode's provider does at the start.
     */
    private fun start(app: Application) {
        // Compared by identity, so a new application of the next test is set up again.
        if (started === app) return
        started = app
        BaseApplication().initialize(app)
        MMKVInitializer().initialize(app)
        ComponentInitializer().initialize(app)
        MapInitializer().initialize(app)
        Utils.init(app)
    }

    /**
     * Opens [host]/[path] through the router with the extras [put] adds, a second after the last
     * route (the router refuses a route repeated within one); returns the screen.
     */
    fun <T : Activity> open(host: String, path: String, put: Navigator.() -> Navigator = { this }): T {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        Router.with(app).host(host).path(path).put().forward()
        // next gives null when nothing was started, which becomes an AssertionError naming the
        // route.
        return next() ?: throw AssertionError("no screen for $host/$path")
    }

    /** The screen started last (by the router or a screen), created and resumed, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T? {
        // Reading the next started intent consumes it, so each started screen is built once.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        // The cast is unchecked: a wrong T fails only where the result is used.
        val screen = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The texts shown in [view] and below it. */
    fun texts(view: View): List<String> = when {
        // Hidden views and views outside a shown window are left out with everything below them.
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The screen's window and the dialogs shown over it, laid out as on a device. */
    fun windows(screen: Activity): List<View> =
        (listOf(screen.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.window!!.decorView }).onEach {
            // Each call measures and lays out every window at 1080×1920, so views have sizes and
            // positions for taps and shown checks.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
        }

    /** Waits until [screen] or a dialog over it shows [text]; true if it did. */
    fun shows(screen: Activity, text: String): Boolean =
        TestBackend.idleUntil { windows(screen).flatMap { texts(it) }.any { it.contains(text) } }

    /** Taps the view showing exactly [text] (on the screen or a dialog), as a finger would. */
    fun tap(screen: Activity, text: String) {
        // shows matches by contains and waits; find below then needs the text to match exactly.
        if (!shows(screen, text)) throw AssertionError("$text is not shown")
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Dialogs come after the screen in windows, so reversing searches the topmost window
        // first.
        var view = windows(screen).reversed().firstNotNullOfOrNull { find(it) }
            ?: throw AssertionError("no view shows exactly $text")
        // Climbs from the text to the first ancestor with a click listener, failing at the root.
        while (!view!!.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("$text takes no tap")
        view.performClick()
        TestBackend.idleUntil { true }
    }

    /** Taps the view [id] of the screen or a dialog over it. */
    fun tap(screen: Activity, id: Int) {
        // Waits until the view is shown in some window before tapping.
        TestBackend.idleUntil { windows(screen).any { it.findViewById<View>(id)?.isShown == true } }
        windows(screen).reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
        TestBackend.idleUntil { true }
    }

    /**
     * Types [text] into [box] and presses the keyboard's key, as a soft keyboard does: it reads the
     * box's EditorInfo, and its key sends the box's action, or a new line where the box offers none.
     */
    fun typeAndPressKey(box: EditText, text: String) {
        box.requestFocus()
        val info = EditorInfo()
        val keyboard = box.onCreateInputConnection(info)!!
        keyboard.commitText(text, 1)
        TestBackend.idleUntil { true }
        // A box with the no-enter-action flag gets a new line; one with IME_ACTION_SEARCH gets
        // that action through performEditorAction.
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) keyboard.commitText("\n", 1)
        else keyboard.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        TestBackend.idleUntil { true }
    }

    /** The server's success answer carrying [data]. */
    fun ok(data: Any?): String = Gson().toJson(mapOf("code" to 0, "msg" to "成功", "data" to data))

    /** The next request to [path] the app sent (others before it are skipped). */
    fun sent(path: String): RecordedRequest {
        // Each request read is consumed, so a request skipped here can no longer be found by a
        // later call.
        while (true) {
            val request = TestBackend.nextRequest() ?: throw AssertionError("nothing sent to $path")
            // The match is on the end of the encoded path, so the query string and any base path
            // are ignored.
            if (request.requestUrl!!.encodedPath.endsWith(path)) return request
        }
    }

    /**
     * readUtf8 consumes the recorded body, so each request's body can be read once.
     */
    fun body(request: RecordedRequest) = JSONObject(request.body.readUtf8())
}
