/*
 * Drives the image preview screen under Robolectric with the shared MediaScreens helpers, which
 * serve files, build the activity from a route with its extras, and poll until background work
 * settles. setUp calls start before anything else and then grants the storage permissions the
 * download needs. One test moves the pager and downloads the picture then shown into the app's
 * pictures folder. The other shows that an empty list closes the screen at once.
 */
package com.rendazo.android.saas.imagepreview

import android.Manifest
import android.os.Environment
import androidx.viewpager.widget.ViewPager
import com.rendazo.android.saas.watermark.MediaScreens
import com.rendazo.android.saas.watermark.MediaScreens.app
import com.rendazo.android.saas.watermark.MediaScreens.build
import com.rendazo.android.saas.watermark.MediaScreens.idleUntil
import com.rendazo.android.saas.watermark.MediaScreens.open
import com.rendazo.android.saas.watermark.MediaScreens.serve
import com.rendazo.android.saas.watermark.MediaScreens.shown
import com.rendazo.android.saas.watermark.MediaScreens.tap
import com.rendazo.android.saas.watermark.MediaScreens.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The picture preview as the forms and detail pages open it with their pictures. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {

    @Before
    fun setUp() {
        MediaScreens.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun swipeToAPictureAndDownloadIt() {
        // serve takes path-to-content pairs and returns a function that turns a path into a full
        // address; only street.jpg's text is read back from disk later.
        val url = serve("pics/door.jpg" to "door", "pics/inside.jpg" to "inside", "pics/street.jpg" to "street view")
        // This order is the pager order: index 0 is door, 1 is inside and 2 is street.
        val urls = listOf("door", "inside", "street").map { url("pics/$it.jpg") }
        val preview = build<ImagePreviewActivity>(open("imagepreview", "IMAGE_PREVIEW") {
            putStringArrayList("pic_urls", ArrayList(urls)).putInt("index", 1)
        })
        // The indicator reads position plus one over the count, so index 1 of three shows 2/3.
        assertEquals("2/3", text(preview, R.id.tv_indicator))
        // Setting currentItem to 2 moves the pager the way a swipe would, and the indicator must
        // follow to 3/3.
        preview.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        assertEquals("3/3", text(preview, R.id.tv_indicator))
        tap(preview, R.id.tv_down_load)
        // The progress view going away marks the end of the download; assertTrue fails if
        // idleUntil gives up before that.
        assertTrue(idleUntil { !shown(preview, R.id.view_progress) })
        // The file takes the last path segment of the shown picture's address and holds exactly
        // the served text, which proves street.jpg was saved and not the starting picture.
        assertEquals("street view", File(preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "street.jpg").readText())
    }

    /** Without pictures there is nothing to show: the preview closes. */
    @Test
    fun noPicturesClosesThePreview() {
        val preview = build<ImagePreviewActivity>(open("imagepreview", "IMAGE_PREVIEW") {
            putStringArrayList("pic_urls", arrayListOf())
        })
        assertTrue(preview.isFinishing)
    }
}
