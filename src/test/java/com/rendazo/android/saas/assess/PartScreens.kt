/*
 * Helpers shared by the screen tests. start() runs the app's initializers, open() routes to a
 * screen and builds it, and shows() and tap() find views by their text across the screen and its
 * dialogs. The web-view helpers play the page's half of the JS bridge. Every wait goes through
 * TestBackend.idleUntil, which idles until a condition holds and reports whether it did. The
 * bridge helpers work in pairs: pageSends delivers a call through shouldOverrideUrlLoading, and
 * answerTo and messageToPage read the app's reply back from the last script it evaluated.
 */
package com.rendazo.android.saas.assess

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.rendazo.android.saas.home.Screens.texts
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.utils.initializer.main.ComponentInitializer
import com.rendazo.android.saas.utils.initializer.main.MMKVInitializer
import com.rendazo.android.saas.utils.initializer.main.MapInitializer
import com.tencent.smtt.sdk.WebView
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the assess, workbench and webView tests share: opening a screen by its route as the app
 * does, what a screen shows, the server's answers, and the H5 page's side of the JS bridge.
 */
object PartScreens {

    /**
     * Read on each use, so every test gets the current Robolectric application.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** What App.onCreate starts before the screens run: MMKV, the router, utilcode, the map SDKs. */
    fun start() {
        MMKVInitializer().initialize(app)
        ComponentInitializer().initialize(app)
        Utils.init(app)
        MapInitializer().initialize(app)
    }

    /** Opens [host]/[path] through the router with the extras [put] adds; returns the screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(host: String, path: String, put: Navigator.() -> Navigator = { this }): T {
        // nextStartedActivity below takes this start's intent off the shadow application's queue,
        // so each route is read once.
        Router.with(app).host(host).path(path).put().forward()
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no screen for $host/$path")
        val screen = Class.forName(intent.component!!.className) as Class<T>
        // setup() creates, starts, resumes and shows the activity. The cast to T is unchecked, so
        // a wrong T fails at the caller.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The screen [from] started last, by its class's simple name. */
    fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className?.substringAfterLast('.')

    /** The screen's window and the dialogs shown over it, laid out as on a device. */
    fun windows(screen: Activity): List<View> =
        (listOf(screen.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.window!!.decorView }).onEach {
            // Each window is measured at exactly 1080 by 1920 and laid out at its measured height,
            // so it has real sizes before its texts are read or tapped.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, it.measuredHeight)
        }

    /** Waits until [screen] or a dialog over it shows [text]; true if it did. */
    fun shows(screen: Activity, text: String): Boolean =
        TestBackend.idleUntil { windows(screen).flatMap { texts(it) }.any { it.contains(text) } }

    /** Taps the view showing exactly [text], as a finger would. */
    fun tap(screen: Activity, text: String) {
        // shows waits and matches a substring, but the search below needs a view whose whole text
        // equals the argument.
        if (!shows(screen, text)) throw AssertionError("$text is not shown; shown: ${windows(screen).flatMap { texts(it) }}")
        fun find(v: View): View? = when {
            // isShown is false when the view or any parent is not visible, so hidden copies of the
            // text are skipped.
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Reversed so the last window in the list, a dialog shown over the screen, is searched
        // first.
        var view = windows(screen).reversed().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no view shows $text")
        // Climbs to the nearest parent that has a click listener, as when a tile's title sits
        // inside a clickable layout.
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("$text takes no tap")
        view.performClick()
        // One idle round lets the work and requests posted by the click run; the result is
        // ignored.
        TestBackend.idleUntil { true }
    }

    /** The address the web view was last told to load. */
    fun loaded(webView: WebView): String? = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl

    /** The script the app last ran in the page. */
    fun lastScript(webView: WebView): String? = shadowOf(webView.view as android.webkit.WebView).lastEvaluatedJavascript

    /** The page has loaded: the app injects its bridge and sends what it kept for the page. */
    fun pageFinished(webView: WebView) {
        // Calls the client directly with the view's current url, as a finished load would.
        webView.webViewClient.onPageFinished(webView, webView.url)
        TestBackend.idleUntil { true }
    }

    /**
     * The page calls the app's bridge handler [handler] with [data] (as window.WebViewJavascriptBridge
     * does through its yy:// addresses); returns the app's answer, or null when none came.
     */
    fun pageCalls(webView: WebView, handler: String, data: String? = null): String? =
        answerTo(webView, pageSends(webView, handler, data))

    /** The app's answer to the page's call [callbackId] (it may come later, a fix or a reply first); null when none came. */
    fun answerTo(webView: WebView, callbackId: String): String? {
        var answer: String? = null
        TestBackend.idleUntil {
            // Only a message answering this call counts. Any other last script leaves the answer
            // null, and the wait goes on.
            answer = messageToPage(webView)?.takeIf { it.optString("responseId") == callbackId }?.optString("responseData")
            answer != null
        }
        return answer
    }

    /** The page calls [handler] with [data] and waits for no answer; returns the call's callback id. */
    fun pageSends(webView: WebView, handler: String, data: String? = null): String {
        // nanoTime keeps the ids of repeated calls to one handler distinct.
        val callbackId = "cb_${handler}_${System.nanoTime()}"
        val queue = JSONArray().put(JSONObject().put("handlerName", handler).put("callbackId", callbackId)
            .put("data", data ?: JSONObject.NULL))
        // The first address tells the bridge a message is queued. The second hands over the queue,
        // URL-encoded, as the page's reply to the fetch.
        webView.webViewClient.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        webView.webViewClient.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + Uri.encode(queue.toString()))
        TestBackend.idleUntil { true }
        return callbackId
    }

    /** The last message the app sent to the page (an answer or a call of a page handler). */
    fun messageToPage(webView: WebView): JSONObject? {
        val script = lastScript(webView) ?: return null
        val prefix = "WebViewJavascriptBridge._handleMessageFromNative("
        if (!script.startsWith(prefix)) return null
        // The argument is a JS string literal holding JSON. For example, the quoted
        // "{\"responseId\":\"cb_x_1\"}" is read back by JSONTokener as {"responseId":"cb_x_1"} and
        // then parsed.
        val json = JSONTokener(script.removePrefix(prefix).removeSuffix(");")).nextValue() as String
        return JSONObject(json)
    }
}
