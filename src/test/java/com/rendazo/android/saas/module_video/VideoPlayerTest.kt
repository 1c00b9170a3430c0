/*
 * Opens the video player through the video route with a served file address and checks its
 * download button. setUp starts the shared media environment and grants storage permissions, and
 * openPlayer puts the address in the url extra. A good download writes the served text into the
 * app's movies folder under the file's own name and removes the button. A missing file brings the
 * button back, with no progress shown.
 */
package com.rendazo.android.saas.module_video

import android.Manifest
import android.os.Environment
import com.rendazo.android.saas.module_video.ui.VideoPlayerActivity
import com.rendazo.android.saas.watermark.MediaScreens
import com.rendazo.android.saas.watermark.MediaScreens.app
import com.rendazo.android.saas.watermark.MediaScreens.build
import com.rendazo.android.saas.watermark.MediaScreens.idleUntil
import com.rendazo.android.saas.watermark.MediaScreens.open
import com.rendazo.android.saas.watermark.MediaScreens.serve
import com.rendazo.android.saas.watermark.MediaScreens.shown
import com.rendazo.android.saas.watermark.MediaScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The video player as the lists and detail pages open it: an ordinary video, with its download. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    @Before
    fun setUp() {
        MediaScreens.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun openPlayer(url: String): VideoPlayerActivity = build(open("video", "VIDEO_PLAYER") { putString("url", url) })

    @Test
    fun ordinaryVideoIsDownloaded() {
        val url = serve("videos/shop-front.mp4" to "video of the shop front")
        val player = openPlayer(url("videos/shop-front.mp4"))
        // tv_sure stays hidden for an ordinary video.
        assertFalse(shown(player, R.id.tv_sure))
        tap(player, R.id.tv_down_load)
        assertTrue(idleUntil { !shown(player, R.id.view_progress) })
        // The saved name is the address's last segment, shop-front.mp4.
        val saved = File(player.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "shop-front.mp4")
        assertEquals("video of the shop front", saved.readText())
        assertFalse(shown(player, R.id.tv_down_load))
    }

    /** A download that fails offers the button again. */
    @Test
    fun failedDownloadOffersItAgain() {
        // Nothing is served here, so the request for the video cannot succeed.
        val url = serve()
        val player = openPlayer(url("videos/shop-front.mp4"))
        tap(player, R.id.tv_down_load)
        // The wait ends when the button reappears, and by then the progress view must be gone.
        assertTrue(idleUntil { shown(player, R.id.tv_down_load) })
        assertFalse(shown(player, R.id.view_progress))
    }
}
