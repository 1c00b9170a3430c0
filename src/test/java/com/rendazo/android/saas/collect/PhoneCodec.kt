/*
 * Lets MediaCodec encode from a persistent input surface under Robolectric. A video encoder
 * registers its surface in a weak map. PhoneCameraSession calls drawn for each frame, and each
 * frame becomes an output buffer in a ring of ten plus a native-style event posted to the codec's
 * callback. Start reports the output format first and only then lets frames through. End of input
 * stops the frames and posts a last empty buffer flagged as end of stream. Codecs without an input
 * surface keep Robolectric's behaviour.
 */
package com.rendazo.android.saas.collect

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.Surface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap

/**
 * Plain stand-in for a phone's encoders where Robolectric's MediaCodec stops short: a codec made
 * for a type is the first listed one of that type and knows its own info; a video encoder takes
 * a persistent input surface, reports its H.264 parameter sets (for the HD stream, 1280x720)
 * when started, turns each frame the camera draws on that surface ([PhoneCameraSession]) into an
 * encoded key frame with the frame's time, and ends its output when input ends. Buffer input
 * (audio) stays Robolectric's.
 */
@Implements(MediaCodec::class)
class PhoneCodec : ShadowMediaCodec() {

    /**
     * The real MediaCodec, needed to read its input format and to post events to it.
     */
    @field:RealObject
    private lateinit var codec: MediaCodec
    /**
     * The codec's own name; for a codec asked for by type, the name of the matching listed codec,
     * or null when none matches.
     */
    private var name: String? = null
    private var input: Surface? = null
    /**
     * Written by start and stop, and read whenever a frame is drawn, so a change is seen at once
     * by drawn.
     */
    @Volatile
    private var running = false
    /**
     * Counts frames; taken modulo 10 it picks the output buffer slot.
     */
    private var next = 0
    /**
     * Time of the last frame, reused as the end-of-stream buffer's time.
     */
    private var lastUs = 0L

    @Implementation
    override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
        super.__constructor__(name, nameIsType, encoder)
        // A type match ignores case and must agree on encoder or decoder. For example, an encoder
        // asked for video/avc gets the first listed AVC encoder.
        this.name = if (!nameIsType) name else MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            .firstOrNull { it.isEncoder == encoder && it.supportedTypes.any { type -> type.equals(name, true) } }?.name
    }

    @Implementation
    fun getCanonicalName(): String? = name

    @Implementation
    fun getOwnCodecInfo(): MediaCodecInfo? = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.firstOrNull { it.name == name }

    @Implementation
    fun native_setInputSurface(surface: Surface) {
        input = surface
        // Registered under the surface, so drawn can find this codec from the camera's side.
        inputs[surface] = this
    }

    @Implementation
    override fun native_start() {
        // Codecs fed through buffers, such as audio, start as Robolectric's do.
        if (input == null) return super.native_start()
        // Type, width and height come from the configured input format. The format event is posted
        // before running turns true, so it always precedes any buffer.
        val format = codec.inputFormat
        post(4, 0, hashMapOf<String, Any>(MediaFormat.KEY_MIME to format.getString(MediaFormat.KEY_MIME)!!,
            MediaFormat.KEY_WIDTH to format.getInteger(MediaFormat.KEY_WIDTH), MediaFormat.KEY_HEIGHT to format.getInteger(MediaFormat.KEY_HEIGHT),
            "csd-0" to ByteBuffer.wrap(nal(0x67, 0x42, 0xC0, 0x1F, 0xDA, 0x01, 0x40, 0x16, 0xE4)), "csd-1" to ByteBuffer.wrap(nal(0x68, 0xCE, 0x3C, 0x80))))
        running = true
    }

    @Implementation
    fun signalEndOfInputStream() {
        // Cleared first, so no camera frame can follow the end-of-stream buffer.
        running = false
        // The empty buffer reuses the last frame's time, so output times never go backwards.
        frame(lastUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM, ByteArray(0))
    }

    @Implementation
    fun native_stop() {
        running = false
    }

    @Implementation
    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        // For surface encoders the ring slots are simply overwritten, so releasing one does
        // nothing.
        if (input == null) super.releaseOutputBuffer(index, render)
    }

    @Synchronized
    private fun frame(timeUs: Long, flags: Int, data: ByteArray) {
        // Slots run from 0 to 9 and wrap, so the eleventh frame reuses slot 0.
        val index = next++ % 10
        // Writes the data and flips the buffer, so a reader sees it from position 0 up to the
        // data's length.
        getBuffer(false, index).apply { clear(); put(data); flip() }
        lastUs = timeUs
        post(2, index, MediaCodec.BufferInfo().apply { set(0, data.size, timeUs, flags) })
    }

    /** What the codec's callback hears (MediaCodec's native events: 2 an output buffer, 4 the output format). */
    private fun post(event: Int, index: Int, what: Any) =
        ReflectionHelpers.callInstanceMethod<Unit>(MediaCodec::class.java, codec, "postEventFromNative",
            ClassParameter.from(Int::class.javaPrimitiveType, 1), ClassParameter.from(Int::class.javaPrimitiveType, event),
            ClassParameter.from(Int::class.javaPrimitiveType, index), ClassParameter.from(Any::class.java, what))

    companion object {
        // Weak keys let an unreferenced surface drop out without being unregistered; the map is
        // synchronized because the camera and codec paths both use it.
        private val inputs = Collections.synchronizedMap(WeakHashMap<Surface, PhoneCodec>())

        /** The camera drew a frame taken at [timeUs] on [surface]. */
        fun drawn(surface: Surface, timeUs: Long) {
            // A surface with no codec, or a codec that is not started or already stopped, drops
            // the frame. Every frame that passes is flagged as a key frame.
            inputs[surface]?.takeIf { it.running }?.frame(timeUs, MediaCodec.BUFFER_FLAG_KEY_FRAME, nal(0x65, 0x88, 0x84, 0x00, 0x33))
        }

        /** An H.264 NAL unit with its start code. */
        private fun nal(vararg bytes: Int) = byteArrayOf(0, 0, 0, 1) + ByteArray(bytes.size) { bytes[it].toByte() }

        @JvmStatic
        @Implementation
        fun native_createPersistentInputSurface(): Surface =
            ReflectionHelpers.callConstructor(Class.forName("android.media.MediaCodec\$PersistentSurface")) as Surface
    }
}
