/*
 * Gives the media tests a shared harness. start runs the app initializers the screens depend on
 * and sets a user. open routes to a screen for its result from a fresh caller, build creates that
 * screen with a hook between onCreate and onStart, and handBack returns the finished screen's
 * result to the caller's router callback. TestCamera stands in for the recorder through
 * reflection, and locate feeds a fix to AmapLocationUtil's private listener; tests call start,
 * open or started, build, then handBack.
 */
package com.rendazo.android.saas.watermark

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils
import com.liulishuo.okdownload.OkDownload
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
import com.qiniu.pili.droid.shortvideo.PLVideoFrame
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.utils.initializer.main.ComponentInitializer
import com.rendazo.android.saas.utils.initializer.main.MMKVInitializer
import com.rendazo.android.saas.utils.initializer.main.PLShortVideoInitializer
import com.rendazo.android.saas.utils.initializer.main.VideoInitializer
import com.rendazo.android.saas.watermark.ui.VideoRecordActivity
import com.rendazo.android.saas.watermark.utils.WaterMarkConfig
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * What the media tests share: the app's start work these screens need, opening a screen by its
 * route for its result as the callers do, handing a result back, and the devices (position fix,
 * camera) that don't run here.
 */
object MediaScreens {

    /**
     * A getter, so each read gives the application of the current sandbox.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The start steps of App these screens rest on, and the user whose name the watermark shows. */
    fun start() {
        MMKVInitializer().initialize(app)
        ComponentInitializer().initialize(app)
        PLShortVideoInitializer().initialize(app)
        VideoInitializer().initialize(app)
        // The providers of utilcode and OkDownload do this when the app starts (Robolectric
        // creates a declared provider only when it is first resolved).
        Utils.init(app)
        // runCatching turns a throwing OkDownload.with() into a failure, and only then is an
        // instance built from app and set.
        if (runCatching { OkDownload.with() }.isFailure) OkDownload.setSingletonInstance(OkDownload.Builder(app).build())
        SaasUserManager.setUser(SaasUser().apply { name = "张三" })
    }

    /** A screen [caller] started for its result; [got] is what the caller has been handed back. */
    class Opened(val caller: FragmentActivity, val intent: Intent, val got: () -> ActivityResult?)

    /** Opens router://[host]/[path] with the extras [put] adds from a caller screen, for its result. */
    fun open(host: String, path: String, put: Navigator.() -> Navigator): Opened {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: ActivityResult? = null
        /**
         * The router's callback stores the result that got later returns.
         */
        Router.with(caller).host(host).path(path).put().requestCode(System.currentTimeMillis().toInt())
            .forwardForResult { result = it }
        /**
         * The start is recorded on the caller, and its intent is what handBack needs to match the
         * result.
         */
        val started = shadowOf(caller).nextStartedActivityForResult ?: throw AssertionError("no screen for $path")
        return Opened(caller, started.intent) { result }
    }

    /** The screen that the app's screen [caller] started for its result. */
    fun started(caller: FragmentActivity): Opened {
        val started = shadowOf(caller).nextStartedActivityForResult ?: throw AssertionError("no screen started")
        // The app's own screen made this request, so no router callback exists and got stays null.
        return Opened(caller, started.intent) { null }
    }

    /** Hands the finished [screen]'s result to the caller of [opened], as Android does; returns it. */
    fun handBack(opened: Opened, screen: Activity): ActivityResult? {
        // check throws IllegalStateException while the screen has not finished, so no result is
        // read too early.
        check(screen.isFinishing) { "${screen.javaClass.simpleName} is still open" }
        // receiveResult delivers the screen's result code and intent to the caller for the request
        // started with this intent.
        shadowOf(opened.caller).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return opened.got()
    }

    /** Creates the screen [opened] started, running [beforeStart] after onCreate. */
    fun <T : Activity> build(opened: Opened, beforeStart: (T) -> Unit = {}): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(opened.intent.component!!.className) as Class<T>
        val controller: ActivityController<T> = Robolectric.buildActivity(type, opened.intent).create()
        // Runs after onCreate and before onStart and onResume, so useCamera can replace the
        // recorder before resume opens it.
        beforeStart(controller.get())
        return controller.start().postCreate(null).resume().visible().get()
    }

    /** The position fix the device reports (the map SDK's location service does not run here). */
    fun locate(longitude: Double, latitude: Double, address: String) {
        // The listener is a private field of the AmapLocationUtil object, read from that object by
        // reflection.
        val field = AmapLocationUtil::class.java.getDeclaredField("locationListener")
        field.isAccessible = true
        // errorCode 0 marks a successful fix in the map SDK.
        val fix = AMapLocation("test").apply {
            this.longitude = longitude; this.latitude = latitude; this.address = address; errorCode = 0
        }
        (field.get(AmapLocationUtil) as AMapLocationListener).onLocationChanged(fix)
    }

    /** Lets [ms] of the main thread's time pass (timers, the watermark's one-second loop). */
    fun passTime(ms: Long) {
        // idleFor moves the looper's clock forward and runs every task due within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    fun idleUntil(done: () -> Boolean) = TestBackend.idleUntil(done)

    /**
     * The file server the pictures and videos come from: answers each path with its content
     * (each on its own connection), any other path with 404; returns the URL of [path].
     */
    fun serve(vararg files: Pair<String, String>): (String) -> String {
        // Replaces whatever dispatcher answer installed; calling answer later replaces this one in
        // turn.
        TestBackend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Unlike answer, the key is the encoded path with its leading slash removed, so
                // keys are given as "pics/a.jpg" without decoding.
                val content = files.toMap()[request.requestUrl!!.encodedPath.trimStart('/')]
                return MockResponse().setHeader("Connection", "close")
                    .apply { if (content == null) setResponseCode(404) else setBody(content) }
            }
        }
        // For a path "pics/a.jpg" this returns the server's URL ending in /pics/a.jpg.
        return { path -> TestBackend.server.url(path).toString() }
    }

    fun text(screen: Activity, id: Int): String = screen.findViewById<TextView>(id).text.toString()

    fun shown(screen: Activity, id: Int): Boolean = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** Taps the view [id], which must be shown and enabled, as a finger would. */
    fun tap(screen: Activity, id: Int) {
        val view = screen.findViewById<View>(id)
        // isShown also requires every ancestor to be visible and the view attached to a window.
        if (!view.isShown || !view.isEnabled) throw AssertionError("${screen.resources.getResourceEntryName(id)} can't be tapped")
        view.performClick()
        // Runs what the click posted to the main thread before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * The camera and encoder of a device, played for the recording screen [screen]: it opens when
     * the screen resumes, records a section between beginSection and endSection, joins the
     * sections into the recording file, and captures a blank frame.
     */
    class TestCamera(private val screen: VideoRecordActivity) : PLShortVideoRecorder() {
        var recording = false
            private set

        /** Joining the sections fails (as when the encoder wrote no video track). */
        var joinFails = false

        /**
         * Opening is immediate: the screen is told it is ready as soon as it resumes the recorder.
         */
        override fun resume() = screen.onReady()

        override fun beginSection(): Boolean {
            // The flag lets endSection refuse an end that has no begin before it.
            recording = true
            screen.onRecordStarted()
            screen.onSectionRecording(1000, 1000, 1)
            return true
        }

        override fun endSection(): Boolean {
            if (!recording) return false
            recording = false
            screen.onSectionIncreased(1000, 1000, 1)
            screen.onRecordStopped()
            return true
        }

        override fun concatSections(listener: PLVideoSaveListener) {
            // Reports the failure and writes no file.
            if (joinFails) return listener.onSaveVideoFailed(PLShortVideoRecorder.ERROR_NO_VIDEO_TRACK)
            // The screen then finds a file at the recording path.
            File(WaterMarkConfig.RECORD_FILE_PATH).writeText("recorded video")
            listener.onProgressUpdate(1f)
            listener.onSaveVideoSuccess(WaterMarkConfig.RECORD_FILE_PATH)
        }

        override fun captureFrame(listener: PLCaptureFrameListener) {
            // PLVideoFrame's constructor is not accessible, so it is called by reflection with a
            // blank 900x1600 bitmap and zero values.
            val frame = PLVideoFrame::class.java.getDeclaredConstructor(Bitmap::class.java, Long::class.java, Int::class.java)
                .apply { isAccessible = true }
                .newInstance(Bitmap.createBitmap(900, 1600, Bitmap.Config.ARGB_8888), 0L, 0)
            listener.onFrameAvailable(frame)
        }
    }

    /**
     * The screen's private recorder field, looked up once and reused by useCamera and cameraOf.
     */
    private val recorder = VideoRecordActivity::class.java.getDeclaredField("recorder").apply { isAccessible = true }

    /** Puts the device camera in place of the recorder the screen made in onCreate. */
    fun useCamera(screen: VideoRecordActivity) = recorder.set(screen, TestCamera(screen))

    /**
     * The cast fails unless useCamera has put a TestCamera in place.
     */
    fun cameraOf(screen: VideoRecordActivity) = recorder.get(screen) as TestCamera
}
