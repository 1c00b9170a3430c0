/*
 * Drives a cold start under Robolectric: the splash activity is built, its privacy dialog is found
 * through ShadowDialog and agreed to, the main looper's clock is moved past the splash wait, and
 * the intent the splash then starts is built into the login screen. texts walks a view tree depth
 * first and feeds both the click helper and printScreen. The @After step clears the user, so each
 * test starts logged out.
 */
package com.rendazo.android.saas

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.android.saas.common.splash.SplashActivity
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app's start, from the launcher: App.onCreate, the splash with its privacy dialog, and the
 * screen it routes to. `mvn test -Dtest=AppStartTest` prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun forgetUser() {
        // Posting null and then idling the main looper delivers the cleared user before the next
        // test runs.
        SaasUserManager.postUser(null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartAsksForPrivacyAndAgreeingOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        printScreen("privacy dialog", dialog.window!!.decorView)

        clickText(dialog.window!!.decorView, "同意")
        assertTrue(SaasConfigManager.getPrivacyAgreement())
        val login = startedAfterSplash(splash)
        assertEquals("com.rendazo.android.saas.login.ui.LoginActivity", login.component!!.className)
        val screen = Robolectric.buildActivity(Class.forName(login.component!!.className) as Class<Activity>, login).setup().get()
        printScreen("login", screen.window.decorView)
    }

    private fun startedAfterSplash(splash: Activity) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)).let { shadowOf(splash).nextStartedActivity }

    private fun clickText(root: View, text: String) {
        // first throws NoSuchElementException when no text matches exactly, so a renamed button
        // fails here.
        texts(root).first { it.text.toString() == text }.performClick()
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printScreen(name: String, root: View) {
        println("== $name ==")
        // Only the view's own visibility is checked, so text inside a hidden parent is still
        // printed.
        texts(root).filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.forEach { println("  ${it.text}") }
    }
}
