/*
 * Opens the messages screen through the me route against canned answers that hold a one-page list
 * of a single record. The first page request must ask for page 1 with size 10, and the record's
 * title and content must appear on screen. Tapping 全部已读 must send readAllMessage and then reload
 * the list from page 1.
 */
package com.rendazo.android.saas.me

import android.app.Activity
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My messages: the list page by page, and marking all as read. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    /**
     * This is a single unread record; its title and content are the texts checked on screen.
     */
    private val record = mapOf("id" to 7, "title" to "铺位审批已通过", "content" to "徐汇店铺位审批已通过", "isRead" to 0,
        "gmtCreate" to "2026-12-01 10:00", "messageType" to "approve", "link" to mapOf("url" to ""))

    @Test
    fun listAndReadAll() {
        TestBackend.answer("v3/saas/app/msg/getMyMessagePage" to ok(mapOf("title" to "我的消息",
            "data" to mapOf("records" to listOf(record), "current" to 1, "total" to 1, "pages" to 1))),
            "v3/saas/app/msg/readAllMessage" to ok(true))
        val screen: Activity = Screens.open("me", "ME_MESSAGE_PAGE")
        val page = body(sent("v3/saas/app/msg/getMyMessagePage"))
        assertEquals(1, page.getInt("current"))
        assertEquals(10, page.getInt("size"))
        assertTrue(shows(screen, "铺位审批已通过"))
        assertTrue(shows(screen, "徐汇店铺位审批已通过"))
        tap(screen, "全部已读")
        sent("v3/saas/app/msg/readAllMessage")
        // After read-all, the list is requested again starting from page 1.
        assertEquals(1, body(sent("v3/saas/app/msg/getMyMessagePage")).getInt("current"))
    }
}
