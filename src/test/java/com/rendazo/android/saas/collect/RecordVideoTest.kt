/*
 * Checks the passenger-flow recorder screen under Robolectric. Setup registers a back camera and
 * AVC and AAC encoders so that CameraX finds a usable device. Each test then sets the battery
 * level through BatteryManager before opening the screen. The recording test also swaps in the
 * phone shadows, free storage and a microphone source. It paces the camera by idling the main
 * looper while sleeping for the microphone, and then checks what the list's view model received.
 */
package com.rendazo.android.saas.collect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.BatteryManager
import android.os.Environment
import android.util.Size
import android.view.SurfaceView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData.Companion.Status
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectScreens.app
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.ui.video.CollectRecordVideoActivity
import com.rendazo.android.saas.collect.ui.video.CollectVideoActivity
import com.rendazo.android.saas.collect.ui.video.CollectVideoViewModel
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The passenger-flow recorder: CameraX binds the preview and the recorder to the back camera; a
 * recording that is started asks before the screen is left. A recording runs through CameraX's
 * Recorder when the phone's display, camera session, encoders and microphone stand in for
 * Robolectric's ([PhoneDisplay], [PhoneCameraSession], [PhoneCodec], [PhoneMicrophone]): the
 * list gets the segment when it starts and again, with its written file, when it ends. A low
 * battery keeps the recorder from starting and ends the screen.
 */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {

    /** A back camera (CameraManager) and H.264/AAC encoders (MediaCodecList) as a phone has them. */
    @Before
    fun camera() {
        // All characteristics go on one object, which is then registered as the only camera, "0".
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(android.util.Range(15, 30), android.util.Range(25, 25)))
            // blob (JPEG), private (preview, encoder) and YUV streams, in the phone's sizes
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Each of the three formats gets the same five sizes, from 1920x1080 down to
                // 320x240.
                for (format in listOf(0x21, 0x22, 0x23)) for (size in listOf(Size(1920, 1080), Size(1440, 1080), Size(1280, 720), Size(640, 480), Size(320, 240)))
                    addOutputSize(format, size)
            }.build())
        }
        // This is the only camera listed, so CameraX's back-camera choice has exactly one option.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", camera)
        // Registers one encoder with its media format, one profile level and the color formats it
        // accepts.
        fun encoder(name: String, format: MediaFormat, level: CodecProfileLevel, vararg colors: Int) =
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .setColorFormats(colors).setProfileLevels(arrayOf(level)).build()).build())
        // The surface color format is what lets the AVC encoder take frames through an input
        // surface, the path PhoneCodec serves.
        encoder("c2.phone.avc.encoder", MediaFormat.createVideoFormat("video/avc", 1920, 1080),
            CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel4 }, CodecCapabilities.COLOR_FormatSurface)
        // Mono at 44,100 Hz, the rate PhoneMicrophone paces itself to; no color formats are given.
        encoder("c2.phone.aac.encoder", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1),
            CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC })
        // Camera and microphone permissions are granted before any test opens the recorder.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @Test
    fun previewIsBoundAndAStartedRecordingAsksBeforeLeaving() {
        // The battery is at 80 percent, well above the level that blocks recording.
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        val recorder: CollectRecordVideoActivity = open(ModuleConfig.Collect.CollectRecordVideoPage.value)
        val preview = recorder.findViewById<PreviewView>(R.id.previewView)
        // The PreviewView gets a SurfaceView child once CameraX has bound the preview.
        assertTrue("the preview gets the camera's surface", TestBackend.idleUntil { preview.getChildAt(0) is SurfaceView })

        // The first tap starts recording, which is why the back tap that follows asks instead of
        // leaving.
        tap(recorder, R.id.record_img)
        tap(recorder, R.id.back_img)
        assertTrue(shows(recorder, "当前视频正在录制中，退出后将自动保存视频并进行上传，是否退出？"))
        // Choosing to keep recording leaves the screen open.
        tap(recorder, "继续录制")
        assertFalse(recorder.isFinishing)
    }

    @Test
    @Config(shadows = [PhoneDisplay::class, PhoneCameraSession::class, PhoneCodec::class])
    fun aRecordingIsHandedToTheListWithItsFile() {
        // The list is opened first, because its view model is where the recording's segments
        // arrive.
        TestBackend.answer("v1/saas/passengerFlow/getPassengerFlowRecordDetail" to ok("""{"id":17,"name":"湖滨银泰客流"}"""))
        val videos: CollectVideoActivity = open(ModuleConfig.Collect.CollectVideoPage.value) { putInt("id", 17) }
        assertTrue(TestBackend.idleUntil { videos.isFlowLoaded })
        val records = mutableListOf<VideoCompressUpLoadData>()
        // copy() snapshots each update, so later changes to the same object cannot alter what was
        // recorded.
        ViewModelProvider(videos)[CollectVideoViewModel::class.java].recordLiveData.observeForever { records += it.copy() }
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // free storage (the Recorder wants 50 MB) and a microphone
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), 100000, 100000, 100000)
        // Robolectric's AudioRecord reads from this source for the rest of the test.
        ShadowAudioRecord.setSource(PhoneMicrophone)
        val recorder: CollectRecordVideoActivity = open(ModuleConfig.Collect.CollectRecordVideoPage.value)
        // Waits for the preview to bind before tapping record.
        assertTrue(TestBackend.idleUntil { recorder.findViewById<PreviewView>(R.id.previewView).getChildAt(0) is SurfaceView })

        // Starts recording; the list should hear a segment with Recording status.
        tap(recorder, R.id.record_img)
        assertTrue("the list gets the started segment", TestBackend.idleUntil { records.any { it.fileStatus == Status.Recording.type } })
        // a second of recording: the camera's frames (looper time) and the microphone's sound (real time)
        repeat(25) { ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS); Thread.sleep(40) }
        // A second tap stops the recording.
        tap(recorder, R.id.record_img)
        // Each check advances the looper by another 40 ms, so the camera and encoders keep moving
        // until the finished segment arrives.
        assertTrue(TestBackend.idleUntil { ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS); records.size == 2 })
        // Exactly two updates are expected: the start, then the finish.
        val (started, finished) = records
        assertEquals(Status.RecordSuccess.type, finished.fileStatus)
        // The shared taskID ties the finished file to the started item.
        assertEquals(started.taskID, finished.taskID)
        // The file sits in the app's Movies folder under the name given at start.
        assertEquals(File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), started.fileName!!).path, finished.fileLocalUrl)
        assertTrue("the video is written", File(finished.fileLocalUrl!!).length() > 0)
        // Stopping a recording closes the recorder.
        assertTrue(recorder.isFinishing)
    }

    @Test
    fun lowBatteryKeepsTheRecorderFromStartingAndEndsIt() {
        // Capacity 5 is already refused, so the record tap shows a toast instead of starting.
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 5)
        val recorder: CollectRecordVideoActivity = open(ModuleConfig.Collect.CollectRecordVideoPage.value)
        tap(recorder, R.id.record_img)
        // The toast uses the base module's own layout, so its text is read from tv_title.
        assertEquals("当前电量低于5%，无法进行拍摄，请保持电量充足进行拍摄",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title).text.toString())

        // Level 9 on scale 200 is 4.5 percent, below 5, so the open screen stops recording and
        // shows the dialog.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 9).putExtra(BatteryManager.EXTRA_SCALE, 200))
        assertTrue(shows(recorder, "当前电量低于5%，视频拍摄已中止，请保持电量充足进行拍摄"))
        // Confirming the dialog closes the recorder.
        tap(recorder, "确定")
        assertTrue(recorder.isFinishing)
    }
}
