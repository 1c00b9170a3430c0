/*
 * Robolectric tests of the watermark camera's full flows. Each test opens the camera through
 * openCamera, as the forms open it, and drives it with the MediaScreens helpers. started gives the
 * intent a tap launched, and build creates the next screen from it. handBack passes a finished
 * screen's result to the screen that started it. Results travel in two hops, from the preview or
 * player to the camera and then from the camera to the opener, whose result carries the file path.
 */
package com.rendazo.android.saas.watermark

import android.app.Activity
import android.widget.TextView
import com.rendazo.android.saas.module_video.ui.VideoPlayerActivity
import com.rendazo.android.saas.watermark.MediaScreens.build
import com.rendazo.android.saas.watermark.MediaScreens.handBack
import com.rendazo.android.saas.watermark.MediaScreens.locate
import com.rendazo.android.saas.watermark.MediaScreens.open
import com.rendazo.android.saas.watermark.MediaScreens.shown
import com.rendazo.android.saas.watermark.MediaScreens.started
import com.rendazo.android.saas.watermark.MediaScreens.tap
import com.rendazo.android.saas.watermark.MediaScreens.text
import com.rendazo.android.saas.watermark.MediaScreens.useCamera
import com.rendazo.android.saas.watermark.MediaScreens.passTime
import com.rendazo.android.saas.watermark.ui.PreviewPictureActivity
import com.rendazo.android.saas.watermark.ui.VideoRecordActivity
import com.rendazo.android.saas.watermark.utils.PhotoType
import com.rendazo.android.saas.watermark.utils.WaterMarkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The watermark camera, opened as the collect form and the approval form open it. */
@RunWith(RobolectricTestRunner::class)
class WatermarkCameraTest {

    @Before
    fun setUp() = MediaScreens.start()

    @Test
    fun pictureIsPreviewedAndHandedBack() {
        val (opened, camera) = openCamera(PhotoType.TYPE_TAKING_PICTURE)
        tap(camera, R.id.record)
        // The intent the record tap started; building the preview from it is what lets handBack
        // route the preview's result to the camera.
        val toPreview = started(camera)
        val preview = build<PreviewPictureActivity>(toPreview)
        tap(preview, R.id.tv_sure)
        // The preview's result is handed to the camera first; the camera's result to the opener is
        // read only after that.
        handBack(toPreview, preview)
        val result = handBack(opened, camera)!!
        val picture = result.data!!.getStringExtra("imageUrl")!!
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The path must lie under VIDEO_STORAGE_DIR and the file must be non-empty, so a picture
        // was actually written there.
        assertTrue(picture.startsWith(WaterMarkConfig.VIDEO_STORAGE_DIR) && File(picture).length() > 0)
    }

    @Test
    fun videoIsRecordedPlayedAndHandedBack() {
        val (opened, camera) = openCamera(PhotoType.TYPE_SHOOT_VIDEO)
        tap(camera, R.id.record)
        passTime(3000)
        // Three seconds of recording move the countdown text to end in :03.
        assertTrue(text(camera, R.id.countdown_tv).endsWith(":03"))
        tap(camera, R.id.record)
        val toPlayer = started(camera)
        val player = build<VideoPlayerActivity>(toPlayer)
        // Opened from the camera, the player keeps its download control hidden.
        assertFalse(shown(player, com.rendazo.android.saas.module_video.R.id.tv_down_load))
        tap(player, com.rendazo.android.saas.module_video.R.id.tv_sure)
        handBack(toPlayer, player)
        val result = handBack(opened, camera)!!
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(WaterMarkConfig.RECORD_FILE_PATH, result.data!!.getStringExtra("url"))
    }

    @Test
    fun watermarkShowsWhoWhenWhereAndFollowsTheUser() {
        val (_, camera) = openCamera(PhotoType.TYPE_SHOOT_VIDEO)
        val first = watermark(camera)
        // Indices 0, 2, 3 and 4 skip the time at index 1, which depends on the clock and is
        // checked by pattern below.
        assertEquals(listOf("张三", "120.15", "30.27", "浙江省杭州市西湖区文三路90号"), first.slice(listOf(0, 2, 3, 4)))
        assertTrue(first[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        // A new fix, plus a second for the camera to take it, replaces longitude, latitude and
        // address; drop(2) leaves out name and time.
        locate(120.16, 30.28, "浙江省杭州市西湖区黄龙路1号")
        passTime(1000)
        assertEquals(listOf("120.16", "30.28", "浙江省杭州市西湖区黄龙路1号"), watermark(camera).drop(2))
    }

    /**
     * In a companion so WatermarkRulesTest can import openCamera and watermark.
     */
    companion object {

        /** Opens the camera for [type] with the settings the callers send, at a known position. */
        fun openCamera(type: PhotoType): Pair<MediaScreens.Opened, VideoRecordActivity> {
            val opened = open("watermark", "VIDEO_RECORD_PAGE") {
                // photoType selects picture or video; the other values are the config's position
                // constants for preview and encoding.
                putInt("photoType", type.value)
                    .putInt("PreviewSizeRatio", WaterMarkConfig.PREVIEW_SIZE_RATIO_POS)
                    .putInt("PreviewSizeLevel", WaterMarkConfig.PREVIEW_SIZE_LEVEL_POS)
                    .putInt("EncodingMode", WaterMarkConfig.ENCODING_MODE_LEVEL_POS)
                    .putInt("EncodingSizeLevel", WaterMarkConfig.ENCODING_SIZE_LEVEL_POS)
                    .putInt("EncodingBitrateLevel", WaterMarkConfig.ENCODING_BITRATE_LEVEL_POS)
                    .putInt("AudioChannelNum", WaterMarkConfig.AUDIO_CHANNEL_NUM_POS)
            }
            val camera = build<VideoRecordActivity>(opened) { useCamera(it) }
            // A second passes before the fix and another after it, so the camera has shown the
            // position 120.15, 30.27 before a test taps anything.
            passTime(1000)
            locate(120.15, 30.27, "浙江省杭州市西湖区文三路90号")
            passTime(1000)
            return opened to camera
        }

        /** The lines of the watermark the camera drew last: name, time, longitude, latitude, address. */
        fun watermark(camera: VideoRecordActivity): List<String> {
            // addressTv is private, so reflection reads it; its rootView is the watermark layout
            // that holds all five value views.
            val field = VideoRecordActivity::class.java.getDeclaredField("addressTv").apply { isAccessible = true }
            val drawn = (field.get(camera) as TextView).rootView
            // The order of these ids fixes the list indices tests rely on: 0 name, 1 time, 2
            // longitude, 3 latitude, 4 address.
            return listOf(R.id.name_value_tv, R.id.time_value_tv, R.id.longitude_value_tv, R.id.latitude_value_tv,
                R.id.address_value_tv).map { drawn.findViewById<TextView>(it).text.toString() }
        }
    }
}
