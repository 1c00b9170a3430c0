/*
 * Robolectric tests of the camera's guard rules: no capture before a location fix, a failed join
 * of recorded sections, and leaving the picture preview by its back arrow. They reuse openCamera
 * and watermark from WatermarkCameraTest. cameraOf returns the device object behind the camera
 * screen; a test sets its joinFails flag and reads its recording flag.
 */
package com.rendazo.android.saas.watermark

import android.app.Activity
import com.rendazo.android.saas.watermark.MediaScreens.build
import com.rendazo.android.saas.watermark.MediaScreens.cameraOf
import com.rendazo.android.saas.watermark.MediaScreens.handBack
import com.rendazo.android.saas.watermark.MediaScreens.locate
import com.rendazo.android.saas.watermark.MediaScreens.open
import com.rendazo.android.saas.watermark.MediaScreens.shown
import com.rendazo.android.saas.watermark.MediaScreens.started
import com.rendazo.android.saas.watermark.MediaScreens.tap
import com.rendazo.android.saas.watermark.MediaScreens.useCamera
import com.rendazo.android.saas.watermark.MediaScreens.passTime
import com.rendazo.android.saas.watermark.WatermarkCameraTest.Companion.openCamera
import com.rendazo.android.saas.watermark.WatermarkCameraTest.Companion.watermark
import com.rendazo.android.saas.watermark.ui.PreviewPictureActivity
import com.rendazo.android.saas.watermark.ui.VideoRecordActivity
import com.rendazo.android.saas.watermark.utils.PhotoType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatermarkRulesTest {

    @Before
    fun setUp() = MediaScreens.start()

    /** Nothing is taken until the watermark has a position; the watermark says it is locating. */
    @Test
    fun recordButtonWaitsForAPosition() {
        // Opened directly with only photoType, not through openCamera, so no location fix is
        // given.
        val camera = build<VideoRecordActivity>(open("watermark", "VIDEO_RECORD_PAGE") {
            putInt("photoType", PhotoType.TYPE_TAKING_PICTURE.value)
        }) { useCamera(it) }
        passTime(2000)
        // With no fix, longitude and latitude read 0.0 and the address line shows the locating
        // text.
        assertEquals(listOf("0.0", "0.0", "正在定位~"), watermark(camera).drop(2))
        assertFalse(shown(camera, R.id.record))
        locate(120.15, 30.27, "浙江省杭州市西湖区文三路90号")
        passTime(1000)
        assertTrue(shown(camera, R.id.record))
    }

    /** When the sections can't be joined into a video, the next tap records again. */
    @Test
    fun failedJoinLetsTheUserRecordAgain() {
        val (_, camera) = openCamera(PhotoType.TYPE_SHOOT_VIDEO)
        // Set before the first tap, so the join on the stop tap fails.
        val device = cameraOf(camera).apply { joinFails = true }
        tap(camera, R.id.record)
        // The second tap stops recording and tries the join; after the failure the device is not
        // recording, and the third tap starts it again.
        tap(camera, R.id.record)
        assertFalse(device.recording)
        tap(camera, R.id.record)
        assertTrue(device.recording)
    }

    /** Leaving the picture preview by its back arrow hands nothing back: the camera stays open. */
    @Test
    fun picturePreviewLeftByBackKeepsTheCamera() {
        val (opened, camera) = openCamera(PhotoType.TYPE_TAKING_PICTURE)
        tap(camera, R.id.record)
        val toPreview = started(camera)
        val preview = build<PreviewPictureActivity>(toPreview)
        tap(preview, R.id.back_img)
        handBack(toPreview, preview)
        // The back arrow finishes the preview with RESULT_CANCELED; the camera does not finish, so
        // the opener gets nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).resultCode)
        assertFalse(camera.isFinishing)
        assertNull(opened.got())
    }
}
