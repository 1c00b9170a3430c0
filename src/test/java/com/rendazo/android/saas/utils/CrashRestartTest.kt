/*
 * Calls the default uncaught-exception handler App installed with a made-up exception, blocking
 * its process exit with a SecurityManager. It then checks the logged report, the toast and the
 * finished screen. It also checks the restart: a splash start now and an RTC alarm carrying the
 * splash intent. The second test rotates a routed screen and checks that it stays open and that no
 * splash screen is started.
 */
package com.rendazo.android.saas.utils

import android.app.AlarmManager
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.ui.collect.EditSuccessActivity
import com.rendazo.android.saas.common.splash.SplashActivity
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.time.Duration

/** The crash handler App installs: the report, the toast, and the restart at the splash screen. */
@RunWith(RobolectricTestRunner::class)
class CrashRestartTest {

    /** Refuses the handler's exitProcess(0), which would end the test JVM; allows everything else. */
    private class NoExit : SecurityManager() {
        /**
         * Empty checks permit every other action, so only exit is refused.
         */
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        /**
         * System.exit asks checkExit first, so throwing here keeps the JVM running.
         */
        override fun checkExit(status: Int) {
            throw SecurityException("exit($status) refused in a test")
        }
    }

    /**
     * setSecurityManager is deprecated on newer JDKs.
     */
    @Suppress("DEPRECATION")
    @Test
    fun aCrashIsReportedAndTheAppRestartsAtTheSplash() {
        val app = Screens.app
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // App's start installed this handler; it is called directly instead of letting a thread
        // die.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        val previous = System.getSecurityManager()
        System.setSecurityManager(NoExit())
        try {
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("列表越界"))
        } finally {
            System.setSecurityManager(previous)
        }

        // The report wraps the crash: its throwable has a fixed message and the original exception
        // as cause.
        val report = ShadowLog.getLogsForTag("CrashReport").first { it.throwable?.cause?.message == "列表越界" }
        assertEquals("SscmUncaughtExceptionHandler uncaughtException", report.throwable.message)
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "抱歉，程序出现异常，我们在上报异常信息，即将为您重启" })
        assertTrue(screen.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The alarm holds a PendingIntent whose saved intent names the splash screen.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC, alarm.type)
        assertEquals(SplashActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    /** A screen the app opened, rebuilt by a configuration change (a rotation), stays open; the app is not restarted. */
    @Test
    fun aScreenRecreatedByARotationStaysOpen() {
        val app = Screens.app
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The router starts the screen from the application; its recorded intent is used to build
        // it.
        Router.with(app).host("collect").path(ModuleConfig.Collect.EditSuccessPage.value).forward()
        val screen = Robolectric.buildActivity(EditSuccessActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        screen.recreate()
        // A condition that always holds runs the main looper once.
        TestBackend.idleUntil { true }
        assertFalse(screen.get().isFinishing)
        // Drains every recorded start; the sequence ends at the first null.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), started.contains(SplashActivity::class.java.name))
        assertTrue(Screens.shows(screen.get(), "编辑成功"))
    }
}
