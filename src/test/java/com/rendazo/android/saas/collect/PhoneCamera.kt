/*
 * Gives CameraX the device parts Robolectric leaves empty, so a recording can run in a test. The
 * capture session posts a repeating draw on the main looper and each tick calls PhoneCodec.drawn,
 * so the test sets the video's pace by idling that looper. The microphone paces reads in real
 * time. The SurfaceView's holder owns a surface and reports it created and sized as soon as a size
 * is fixed. Each shadow takes effect only where a test names it in @Config.
 */
package com.rendazo.android.saas.collect

import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession.CaptureCallback
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowSurfaceView
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Plain stand-in for a phone camera's capture session (Robolectric's draws nothing): while a
 * repeating request runs, the camera draws a frame on each of its target surfaces 25 times a
 * second of looper time, stamped with the monotonic clock (the test's camera says its
 * timestamp source is UNKNOWN, that is, uptime); another request, a stop or the session's end stops it. The drawing
 * reaches a video encoder's input surface ([PhoneCodec]).
 */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
class PhoneCameraSession : ShadowCameraCaptureSessionImpl() {

    /**
     * A main-looper handler, so drawing advances with the test's looper time rather than with real
     * time.
     */
    private val camera = Handler(Looper.getMainLooper())
    /**
     * The pending draw task; at most one exists, and every new request, stop or close replaces or
     * removes it.
     */
    private var drawing: Runnable? = null

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CaptureCallback?, handler: Handler?): Int {
        // Starts drawing first and then hands the request to Robolectric's session as usual.
        draw(request)
        return super.setRepeatingRequest(request, callback, handler)
    }

    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor?, callback: CaptureCallback?): Int {
        draw(request)
        return super.setSingleRepeatingRequest(request, executor, callback)
    }

    @Implementation
    fun stopRepeating() {
        // Called with no requests, which clears the pending draw and posts none.
        draw()
    }

    @Implementation
    override fun close() {
        // Removes the pending draw before the session closes, so no later tick reaches a surface.
        draw()
        super.close()
    }

    /** Draws on the targets of [requests] from now on; none: stops drawing. */
    @Synchronized
    private fun draw(vararg requests: CaptureRequest) {
        // Removing the old task first keeps a new request from starting a second drawing loop.
        drawing?.let { camera.removeCallbacks(it) }
        drawing = null
        @Suppress("UNCHECKED_CAST")
        val targets = requests.flatMap { it.javaClass.getMethod("getTargets").invoke(it) as Collection<Surface> }.toSet()
        if (targets.isEmpty()) return
        drawing = object : Runnable {
            override fun run() {
                // Time is in microseconds: nanoTime 2,000,000,000 becomes 2,000,000. The task then
                // posts itself again after 40 ms, which gives 25 frames a second.
                targets.forEach { PhoneCodec.drawn(it, System.nanoTime() / 1000) }
                camera.postDelayed(this, 40)
            }
        }.also { camera.post(it) }
    }
}

/** Plain stand-in for the phone's microphone: silence, delivered at the rate it is recorded (16-bit mono, 44.1 kHz). */
object PhoneMicrophone : ShadowAudioRecord.AudioRecordSource {
    override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
        // Waits as long as the bytes would take to record at 88,200 bytes a second, so a read of
        // 4,410 bytes waits 50 ms. It returns the full size without writing into the buffer.
        Thread.sleep(sizeInBytes * 1000L / 88200)
        return sizeInBytes
    }
}

/**
 * Plain stand-in for the phone's display behind a SurfaceView (Robolectric's holder has no
 * surface): a size asked of the holder is the surface's size at once, as the compositor makes it.
 */
@Implements(SurfaceView::class)
class PhoneDisplay : ShadowSurfaceView() {

    private val holder = object : ShadowSurfaceView.FakeSurfaceHolder() {
        // One surface for the holder's whole life, so getSurface always returns the same object.
        private val surface = Surface(SurfaceTexture(0))

        override fun getSurface() = surface

        override fun setFixedSize(width: Int, height: Int) {
            // Callbacks are copied before the loop, so one that removes itself does not break it.
            // Created always comes before changed.
            callbacks.toList().forEach { it.surfaceCreated(this) }
            emitSurfaceChanged(PixelFormat.RGBA_8888, width, height)
        }
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder
}
