/*
 * Checks that two calls to setXIAOMIBadge on one Activity leave a single posted notification whose
 * number is the latest count, 5, read back through Robolectric's shadow NotificationManager.
 */
package com.rendazo.android.saas.base.utils

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeUtilsTest {

    @Test
    fun aNewUnreadCountReplacesTheBadgeNotification() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        BadgeUtils.setXIAOMIBadge(screen, 3)
        BadgeUtils.setXIAOMIBadge(screen, 5)
        // allNotifications lists only what is posted now, so a second entry would mean the first
        // badge was not replaced.
        val notifications = shadowOf(screen.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals(5, notifications[0].number)
    }
}
