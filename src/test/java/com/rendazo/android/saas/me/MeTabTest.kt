/*
 * Hosts the me tab fragment in a plain FragmentActivity and checks what the tab shows and which
 * screen each entry starts. meTab sets a signed-in user and registers the answers for page data,
 * unread count and logout before it fetches the fragment from the router by name and adds it. The
 * entry test moves the shadow clock between taps and compares only the simple class name of each
 * started screen. The sign-out test confirms the dialog, then waits for the user to be cleared and
 * for the login screen to start.
 */
package com.rendazo.android.saas.me

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The "我的" tab: the signed-in user, the unread count, and signing out. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    private fun meTab(): FragmentActivity {
        Screens.app
        // The phone, job and company fields here are among the texts the first test looks for.
        SaasUserManager.setUser(SaasUser(1, 42, 0, 1, 1, "13800000000", "token-42", "张三", "区域经理", "好运连锁"))
        TestBackend.answer("v2/saas/app/my/myData" to ok(mapOf("title" to "我的", "h5Url" to "https://saas.example/brand")),
            "v3/saas/app/msg/getMyMessage" to ok(mapOf("unreadCount" to 7)),
            "v1/saas/app/logout" to ok(true))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // navigate returns the fragment registered under MeFragment, and !! fails the test if none
        // comes back.
        val tab: Fragment = Router.with("MeFragment").navigate()!!
        // commitNow adds the fragment at once, so its views can be searched as soon as meTab
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host
    }

    /** The user and the unread count are shown, and each entry opens its screen. */
    @Test
    fun showsTheUserAndOpensEachEntry() {
        val host = meTab()
        // 7 is the unreadCount from the message answer and 客户意向收集 is an entry label; each text is
        // also the failure message, which names the one that is missing.
        listOf("张三", "13800000000", "区域经理", "好运连锁", "客户意向收集", "7").forEach {
            assertTrue(it, shows(host, it))
        }
        // the page data, whose h5 address lets the brand card open, is answered and bound
        sent("v2/saas/app/my/myData")
        // The wait runs for more than a second of real time with no earlier exit, which gives the
        // page data time to be bound.
        val bound = System.currentTimeMillis() + 1000
        TestBackend.idleUntil { System.currentTimeMillis() > bound }
        // Camera permission is granted before the taps, because the first entry opens the scanner.
        shadowOf(Screens.app).grantPermissions(Manifest.permission.CAMERA)
        listOf(R.id.img_scan to "ScanQrCodeActivity", R.id.draft_layout to "CollectDraftListActivity",
            R.id.company_tv to "CompanySelectActivity", R.id.message_layout to "MyMessageActivity",
            R.id.brand_layout to "BrandCardWebActivity", R.id.intention_layout to "IntentionShareActivity",
            R.id.pwd_layout to "SmsOtpActivity").forEach { (entry, screen) ->
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // a tap within the anti-shake interval is dropped
            tap(host, entry)
            assertEquals(screen, shadowOf(Screens.app).nextStartedActivity?.component?.className?.substringAfterLast('.'))
        }
    }

    @Test
    fun signingOutDropsTheUserAndOpensLogin() {
        val host = meTab()
        tap(host, "退出登录")
        // Tapping 确定 confirms the sign-out dialog, which is followed by the logout request.
        tap(host, "确定")
        sent("v1/saas/app/logout")
        assertTrue(TestBackend.idleUntil { SaasUserManager.getUser() == null })
        assertNull(SaasUserManager.getUser())
        assertEquals("LoginActivity", shadowOf(Screens.app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }
}
