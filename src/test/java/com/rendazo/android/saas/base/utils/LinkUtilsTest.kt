/*
 * Calls LinkUtils.go with links of each destination type from a plain activity. After each call it
 * reads the simple name of whatever screen the application was asked to start, or null when none
 * was.
 */
package com.rendazo.android.saas.base.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.home.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** LinkUtils.go: which link types and urls open a screen. */
@RunWith(RobolectricTestRunner::class)
class LinkUtilsTest {

    @Test
    fun onlyNativeLinksToKnownPagesAndH5LinksToTheWebPageOpenAScreen() {
        Screens.app
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun go(type: Int, url: String): String? {
            // Each call comes one second later on the system clock than the one before.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            LinkUtils.go(screen, Link(type = type, url = url, id = "7", ext = "{}"))
            // Idling lets any start posted to the main looper happen before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(Screens.app).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        assertEquals("ApproveActivity", go(LinkUtils.DESTINATION_NATIVE, "APPROVAL_LIST_PAGE"))
        assertEquals("CollectTemplateListActivity", go(LinkUtils.DESTINATION_NATIVE, "COLLECT_TEMPLATE_LIST_PAGE"))
        // A native link to an unknown page starts nothing.
        assertEquals(null, go(LinkUtils.DESTINATION_NATIVE, "NO_SUCH_PAGE"))
        assertEquals("WebActivity", go(LinkUtils.DESTINATION_H5, "webActivityPage"))
        // H5 links open the web page only for webActivityPage.
        assertEquals(null, go(LinkUtils.DESTINATION_H5, "APPROVAL_LIST_PAGE"))
        listOf(LinkUtils.DESTINATION_ARTICLE, LinkUtils.DESTINATION_BRAND, LinkUtils.DESTINATION_NOT_GO,
            LinkUtils.DESTINATION_INDUSTRY_REPORT, LinkUtils.DESTINATION_EXTERNAL).forEach {
            // The other types start no screen, even with the address that opens one for H5.
            assertEquals("type $it", null, go(it, "webActivityPage"))
        }
    }
}
