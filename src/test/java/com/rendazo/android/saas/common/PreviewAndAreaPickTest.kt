/*
 * Two tests open screens by route with Screens and check what the user sees or gets back. The
 * preview is given a parcelable list holding a picture and a video. The area picker is fed a
 * province, city and district tree by TestBackend and returns its pick as JSON in the result
 * intent.
 */
package com.rendazo.android.saas.common

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.rendazo.android.saas.common.data.VideoPictureData
import com.rendazo.android.saas.common.data.VideoPictureValueData
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picture/video preview and the multi-area picker, each opened by its route with its extras. */
@RunWith(RobolectricTestRunner::class)
class PreviewAndAreaPickTest {

    @Test
    fun previewShowsThePicturesAndVideosFromTheChosenOne() {
        val items = listOf(VideoPictureValueData(1, "https://files.example/a.jpg"), VideoPictureValueData(2, "https://files.example/b.mp4"))
        val screen = Screens.open<Activity>("common", "VIDEO_PICTURE_PAGE") { putParcelable("data", VideoPictureData(1, 1, items)) }
        // The counter reads 2/2 because the pager opens on index 1, the second of the two items.
        assertTrue(Screens.shows(screen, "2/2"))
        val pager = screen.findViewById<ViewPager2>(R.id.pager_view)
        assertEquals(1, pager.currentItem)
        // a page for the picture, then one for the video
        assertEquals(listOf(1, 2), (0..1).map { pager.adapter!!.getItemViewType(it) })
    }

    @Test
    fun areaPickReturnsTheWholeCityPicked() {
        fun node(code: String, name: String, vararg children: Map<String, Any>) =
            mapOf("code" to code, "name" to name, "children" to children.toList())
        TestBackend.answer("v1/saas/data/listAllOpenCity" to Screens.ok(listOf(node("330000", "浙江省", node("330100", "杭州市",
            node("", "全杭州"), node("330106", "西湖区"), node("330110", "余杭区"))))))
        val screen = Screens.open<Activity>("common", "MULTIPLE_THREE_LEVELS_PAGE") { putString("title", "意向区域") }
        Screens.tap(screen, "全杭州")
        Screens.tap(screen, R.id.btn_confirm)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The pick comes back as a JSON array string under multiThreeLevelsData.
        val picked = JSONArray(shadowOf(screen).resultIntent.getStringExtra("multiThreeLevelsData"))
        assertEquals(1, picked.length())
        assertEquals("330100 杭州市", picked.getJSONObject(0).run { "${getString("cityCode")} ${getString("cityName")}" })
        // Tapping the 全杭州 row picks the city itself: one entry with 杭州市's code and name, no
        // regionCode, and none of its districts.
        assertTrue(!picked.getJSONObject(0).has("regionCode"))
    }
}
