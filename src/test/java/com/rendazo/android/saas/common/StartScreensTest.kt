/*
 * Drives the splash screen and the main screen in Robolectric: the router is forwarded to an app
 * route, the intent it starts is captured, and that activity is built from the intent. What the
 * splash does depends on stored state: the privacy answer saved through SaasConfigManager, which
 * lives in MMKV, and the user held by SaasUserManager. For that reason setUp clears the user
 * before each test. Main-screen tests first queue canned JSON answers on TestBackend and open the
 * screen for a stored user. They then poll with idleUntil until the menu answer has filled the
 * bottom tabs, and finally read the sent requests back.
 */
package com.rendazo.android.saas.common

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendazo.android.saas.R
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.common.main.MainActivity
import com.rendazo.android.saas.common.splash.SplashActivity
import com.rendazo.android.saas.common.views.NormalTabLayout
import com.rendazo.android.saas.common.webView.AgreementWebView
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.mmkv.MMKV
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The splash and the main screen, opened by their app routes.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {

    /**
     * A getter, so it is read on every use and each test sees the application Robolectric created
     * for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Only the user is reset here; a test that needs the privacy answer stores it itself.
        SaasUserManager.setUser(null)
    }

    /**
     * Forwarding only records a started activity and does not create it. Idling the main looper
     * lets the forward finish, and nextStartedActivity pops the recorded intent so that the caller
     * can build the activity with the route's extras.
     */
    private fun open(path: String): Intent {
        Router.with(app).host("app").path(path).forward()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    /** The screen the splash routes to after its 2 s. */
    private fun routedAfterSplash(): String? {
        // Advances the main looper's clock by 3 s, past the splash's 2 s delay, so any delayed
        // routing runs. Null means nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /**
     * Collects every TextView under a view, depth first in child order; buttons count because
     * Button extends TextView. Leaves that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstStartAsksForPrivacy() {
        // No privacy answer is stored, so creating the splash shows the privacy dialog, which
        // ShadowDialog then reports as the latest dialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, open("splash")).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val shown = texts(dialog.window!!.decorView).map { it.text.toString() }
        assertTrue(shown.any { it.contains("隐私政策") })
        assertTrue(shown.containsAll(listOf("拒绝", "同意")))

        // The policy link opens the agreement page with its title.
        val message = texts(dialog.window!!.decorView).first { it.text is Spanned }
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)[1].onClick(message)
        // Index 1 is the second ClickableSpan of the message. Its click only records an intent,
        // which is read here instead of being shown.
        val agreement = shadowOf(app).nextStartedActivity
        assertEquals(AgreementWebView::class.java.name, agreement.component?.className)
        // The page is built from that captured intent, so the title it shows comes from the extras
        // the span put in.
        val page = Robolectric.buildActivity(AgreementWebView::class.java, agreement).setup().get()
        assertTrue(texts(page.window.decorView).any { it.text.toString() == "隐私政策" })

        // Nothing is routed before an answer; refusing stores the choice and closes the app.
        assertNull(routedAfterSplash())
        // The buttons are found by their text; "拒绝" is the refusal. containsKey shows only that a
        // choice was saved, not its value.
        texts(dialog.window!!.decorView).first { it.text.toString() == "拒绝" }.performClick()
        assertTrue(splash.isFinishing)
        assertTrue(MMKV.defaultMMKV().containsKey("privacyAgreement"))
        assertNull(routedAfterSplash())
    }

    @Test
    fun agreedWithoutUserGoesToLogin() {
        // With agreement stored the splash skips the dialog. Because setUp left no user, it routes
        // to the login screen, which is compared by class name.
        SaasConfigManager.upDataPrivacyAgreement(true)
        Robolectric.buildActivity(SplashActivity::class.java, open("splash")).setup()
        assertEquals("com.rendazo.android.saas.login.ui.LoginActivity", routedAfterSplash())
    }

    @Test
    fun storedUserGoesToMainScreen() {
        SaasConfigManager.upDataPrivacyAgreement(true)
        // A stored user sends the splash to MainActivity instead of the login screen. The later
        // assert that no dialog exists shows the stored agreement was honoured.
        SaasUserManager.setUser(SaasUser(1, 42, 0, 1, 1, "13800000000", "token", "张三", "店长", "商户"))
        Robolectric.buildActivity(SplashActivity::class.java, open("splash")).setup()
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertEquals(MainActivity::class.java.name, routedAfterSplash())
    }

    /**
     * Canned answers are written as path-to-body pairs for TestBackend.answer. The paths have no
     * leading slash, which matches the trimStart used when sent requests are read back. The second
     * menu entry has menuName "个人" but its tab shows "我的", so tab titles are not copied from
     * menuName.
     */
    private val menu = "v1/saas/app/permission/listAppPermission" to """{"code":0,"msg":"","data":[
        {"code":"bussinessHomeModule","menuName":"商务"},{"code":"mineModule","menuName":"个人"}]}"""
    /**
     * Its range of 300.0 is later read back from ConfigManager.range.
     */
    private val config = "v1/saas/app/config" to """{"code":0,"msg":"","data":{"range":300.0,"attachmentSize":20}}"""
    private val deviceInfo = "v1/saas/app/userEquipment/saveOrUpdateUserExt" to """{"code":0,"msg":"","data":"ok"}"""

    /** MainActivity opened by its route for a stored user. */
    private fun openMain(): MainActivity {
        // The user is stored before routing so the route and MainActivity see a logged-in user. A
        // fixed ANDROID_ID gives the device-info upload a known value.
        SaasUserManager.setUser(SaasUser(1, 42, 0, 1, 1, "13800000000", "token", "张三", "店长", "商户"))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val intent = open("MAIN_PAGE")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun mainScreenShowsTheTabsOfTheMenu() {
        TestBackend.answer(menu, config, deviceInfo)
        val main = openMain()
        val tabs = main.findViewById<NormalTabLayout>(R.id.bottom_tab)
        // Tabs appear only after the menu answer is handled. idleUntil keeps running the looper
        // until the condition holds, and its boolean result is asserted.
        assertTrue(TestBackend.idleUntil { tabs.childCount > 0 })

        assertEquals(2, tabs.childCount)
        // Texts with no content are dropped, so only the titles are compared.
        assertEquals(listOf("商务", "我的"), texts(tabs).map { it.text.toString() }.filter { it.isNotEmpty() })
        assertEquals(0, tabs.selectionPosition)
        // The fragment is added after the tabs are built, so it needs its own wait.
        assertTrue(TestBackend.idleUntil { main.supportFragmentManager.fragments.isNotEmpty() })
    }

    @Test
    fun failedMenuLoadShowsRetryPage() {
        // Only config is answered, so the menu load fails: the retry page shows and no tabs are
        // built.
        TestBackend.answer(config)
        val main = openMain()
        val page = main.findViewById<View>(com.rendazo.android.saas.base.R.id.layout_load_failed)
        assertTrue(TestBackend.idleUntil { page?.isShown == true })
        assertEquals(0, main.findViewById<NormalTabLayout>(R.id.bottom_tab).childCount)

        // The answers are queued before the retry click so that the menu request it resends
        // succeeds and the page hides.
        TestBackend.answer(menu, config, deviceInfo)
        page.findViewById<View>(com.rendazo.android.saas.base.R.id.bt_retry).performClick()
        assertTrue(TestBackend.idleUntil { main.findViewById<NormalTabLayout>(R.id.bottom_tab).childCount == 2 })
        assertTrue(!page.isShown)
    }

    /** The fragment the main screen shows now. */
    private fun shownFragment(main: MainActivity) =
        main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }.javaClass.simpleName

    @Test
    fun tappingATabShowsItsFragment() {
        TestBackend.answer(menu, config, deviceInfo)
        val main = openMain()
        val tabs = main.findViewById<NormalTabLayout>(R.id.bottom_tab)
        assertTrue(TestBackend.idleUntil { main.supportFragmentManager.fragments.isNotEmpty() })
        // The first menu entry's tab shows BusinessFragment.
        assertEquals("BusinessFragment", shownFragment(main))

        // The tab children are clicked directly; the second tab switches to HomeFragment, and
        // clicking the first switches back.
        tabs.getChildAt(1).performClick()
        assertTrue(TestBackend.idleUntil { shownFragment(main) == "HomeFragment" })
        assertEquals(1, tabs.selectionPosition)
        tabs.getChildAt(0).performClick()
        assertTrue(TestBackend.idleUntil { shownFragment(main) == "BusinessFragment" })
    }

    @Test
    fun afterLoginTheMenuConfigAndDeviceAreRequested() {
        TestBackend.answer(menu, config, deviceInfo)
        val main = openMain()
        assertTrue(TestBackend.idleUntil { main.findViewById<NormalTabLayout>(R.id.bottom_tab).childCount > 0 })
        // generateSequence drains the requests until nextRequest returns null. associateBy keeps
        // the last request for each path, keyed without the leading slash.
        val sent = generateSequence { TestBackend.nextRequest() }.associateBy { it.requestUrl!!.encodedPath.trimStart('/') }
        assertTrue(sent.keys.containsAll(listOf(menu.first, config.first)))
        val device = JSONObject(sent.getValue(deviceInfo.first).body.readUtf8())
        assertEquals(1, device.getInt("deviceType"))
        assertEquals("Android", device.getString("os"))
        // The 42 in pushAccount matches the second value of the SaasUser stored by openMain.
        assertEquals("DEV_SAAS42", device.getString("pushAccount"))
        // the config answer is what the other screens read
        assertEquals(300.0, ConfigManager.range, 0.0)
        // The config and device-info calls must not close the screen.
        assertTrue(!main.isFinishing)
    }

    @Test
    fun unreadCountSetsTheLauncherBadge() {
        // Sets the manufacturer that Build reports; this selects which launcher badge broadcast is
        // checked below.
        ShadowBuild.setManufacturer("vivo")
        TestBackend.answer(menu, config, deviceInfo, "v3/saas/app/msg/getMyMessage" to
            """{"code":0,"msg":"","data":{"totalMessage":9,"unreadCount":5}}""")
        val tabs = openMain().findViewById<NormalTabLayout>(R.id.bottom_tab)
        assertTrue(TestBackend.idleUntil { tabs.childCount > 0 })
        // The message count is stored asynchronously, so the test polls for it.
        assertTrue(TestBackend.idleUntil { ConfigManager.mMessageData?.unreadCount == 5 })
        // The last matching broadcast is used. Its count is unreadCount, 5, not totalMessage, 9.
        val badge = shadowOf(app).broadcastIntents.last { it.action == "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM" }
        assertEquals(5, badge.getIntExtra("notificationNum", -1))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        TestBackend.answer(menu, config, deviceInfo)
        val main = openMain()
        assertTrue(TestBackend.idleUntil { main.findViewById<NormalTabLayout>(R.id.bottom_tab).childCount > 0 })
        // The looper is idled after each press so the toast and finish are carried out before
        // asserting.
        fun back() { main.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        back()
        // The first press only shows a toast in a custom view with tv_title. The clock is not
        // advanced, so the second press falls within the two seconds and finishes the screen.
        assertEquals("再按一次退出", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(!main.isFinishing)
        back()
        assertTrue(main.isFinishing)
    }
}
