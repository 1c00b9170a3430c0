/*
 * Robolectric tests open each login screen through the router, type into its fields and tap its
 * views, then check the requests that reached the test backend and the screen that opened next.
 * Before each test, setUp clears the stored user and scripts the backend's answers for the
 * SMS-send and login endpoints. open forwards a route, runs the main looper and checks which
 * activity was started before building it. The login tests finish with
 * assertUserStoredAndMainOpened, which waits for the stored user and then checks that the main
 * screen was started.
 */
package com.rendazo.android.saas.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.rendazo.android.saas.login.ui.LoginActivity
import com.rendazo.android.saas.login.ui.LoginPwdActivity
import com.rendazo.android.saas.login.ui.SecurityCodeActivity
import com.rendazo.android.saas.login.ui.views.VerificationView
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The login screens, each opened by its route, against the test backend.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The canned login answer for frontLogin. Its token and its MAIN_PAGE link are the values
     * assertUserStoredAndMainOpened checks.
     */
    private val loggedIn = """{"code":0,"msg":"登录成功","data":{"link":{"type":5,"url":"MAIN_PAGE","title":"首页"},
        "userData":{"id":42,"telphone":"13800000000","token":"local-test-token","name":"张三"}}}"""

    @Before
    fun setUp() {
        // Starting with no user means any user found later was stored by this test's login.
        // emptyPhoneOrCodeSendsNothing relies on this null.
        SaasUserManager.setUser(null)
        TestBackend.answer(
            "v1/saas/app/v2/sendSmsLogin" to """{"code":0,"msg":"验证码已发送","data":true}""",
            "v1/saas/app/frontLogin" to loggedIn,
        )
    }

    /** Opens login/[path] through the router and starts the screen it asked for. */
    private fun <T : Activity> open(path: String, type: Class<T>, extras: Map<String, String> = emptyMap()): T {
        val navigator = Router.with(app).host("login").path(path)
        extras.forEach { (k, v) -> navigator.putString(k, v) }
        navigator.forward()
        // Idling the main looper runs any start work queued there, so nextStartedActivity can see
        // the intent.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        // Fails here if the route resolved to a different screen than the test expects.
        assertEquals(type.name, intent.component?.className)
        // setup takes the activity through create, start and resume, so its views exist before the
        // test touches them.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** The answer's user is stored, and the screen opens the link it names, app/MAIN_PAGE. */
    private fun assertUserStoredAndMainOpened(screen: Activity) {
        // The user is stored only after the backend's answer is handled, so the check waits
        // through idleUntil instead of reading at once.
        assertTrue(TestBackend.idleUntil { SaasUserManager.getUser() != null })
        assertEquals("local-test-token", SaasUserManager.getUser()?.token)
        // The start may be recorded on the screen or on the application, so the screen is read
        // first and the application second.
        val next = shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("com.rendazo.android.saas.common.main.MainActivity", next?.component?.className)
    }

    @Test
    fun smsCodeLogin() {
        val screen = open("LOGIN_MAIN_PAGE", LoginActivity::class.java)
        screen.type(R.id.et_login, "13800000000")
        // Tapping the code button is what sends the SMS request, and its JSON body carries the
        // typed phone.
        screen.tap(R.id.tv_merchant_code)
        val sms = TestBackend.nextRequest()!!
        assertEquals("/v1/saas/app/v2/sendSmsLogin", sms.path)
        assertEquals("13800000000", JSONObject(sms.body.readUtf8()).getString("phone"))
        val button = screen.findViewById<android.widget.TextView>(R.id.tv_merchant_code)
        // Once the send succeeds, the button text turns into a countdown that begins with 重新获取.
        assertTrue(TestBackend.idleUntil { button.text.startsWith("重新获取") })

        screen.type(R.id.et_merchant_code, "123456")
        // check_layout is tapped before bt_next in every test that expects a login request.
        screen.tap(R.id.check_layout)
        screen.tap(R.id.bt_next)
        val login = TestBackend.nextRequest()!!
        assertEquals("/v1/saas/app/frontLogin", login.path)
        // The login body is sent as JSON, with the code under verifyCode and the number under
        // phone.
        assertTrue(login.getHeader("Content-Type")!!.startsWith("application/json"))
        val body = JSONObject(login.body.readUtf8())
        assertEquals("123456", body.getString("verifyCode"))
        assertEquals("13800000000", body.getString("phone"))
        assertUserStoredAndMainOpened(screen)
    }

    @Test
    fun emptyPhoneOrCodeSendsNothing() {
        val screen = open("LOGIN_MAIN_PAGE", LoginActivity::class.java)
        // check_layout is tapped first, so only the empty fields can stop the sends. The code
        // button is tapped with no phone, then bt_next with a phone but no code, and nextRequest
        // returning null shows that neither tap sent anything.
        screen.tap(R.id.check_layout)
        screen.tap(R.id.tv_merchant_code)
        screen.type(R.id.et_login, "13800000000")
        screen.tap(R.id.bt_next)
        assertNull(TestBackend.nextRequest())
        assertNull(SaasUserManager.getUser())
    }

    @Test
    fun passwordLogin() {
        val screen = open("LOGIN_PWD_PAGE", LoginPwdActivity::class.java)
        screen.type(R.id.et_login, "13800000000")
        screen.type(R.id.et_pwd, "abc12345")
        screen.tap(R.id.check_layout)
        screen.tap(R.id.bt_next)
        val body = JSONObject(TestBackend.nextRequest()!!.body.readUtf8())
        assertEquals("abc12345", body.getString("password"))
        assertEquals("13800000000", body.getString("phone"))
        assertUserStoredAndMainOpened(screen)
    }

    @Test
    fun securityCodeLogin() {
        // The phone_num extra comes back as phone in the login body.
        val screen = open("SecurityCode", SecurityCodeActivity::class.java, mapOf("phone_num" to "13800000000", "mchCode" to "M001"))
        val code = screen.findViewById<VerificationView>(R.id.pwd_security)
        "654321".forEachIndexed { i, c -> (code.getChildAt(i) as EditText).setText(c.toString()) }
        // Filling the six cells one character each sends the login with no button tap, once the
        // last cell holds its digit.
        val body = JSONObject(TestBackend.nextRequest()!!.body.readUtf8())
        assertEquals("654321", body.getString("verifyCode"))
        assertEquals("13800000000", body.getString("phone"))
        assertUserStoredAndMainOpened(screen)
    }

    @Test
    fun aWholeCodePutIntoTheFirstCellFillsEveryCellAndIsSent() {
        val screen = open("SecurityCode", SecurityCodeActivity::class.java, mapOf("phone_num" to "13800000000", "mchCode" to "M001"))
        val code = screen.findViewById<VerificationView>(R.id.pwd_security)
        // an SMS autofill or a paste puts the whole code into the first cell at once
        (code.getChildAt(0) as EditText).setText("654321")
        // Reading the six cells in order gives back 654321, so the view spread the pasted string
        // one character per cell.
        assertEquals("654321", (0 until 6).joinToString("") { (code.getChildAt(it) as EditText).text.toString() })
        val body = JSONObject(TestBackend.nextRequest()!!.body.readUtf8())
        assertEquals("654321", body.getString("verifyCode"))
        assertEquals("13800000000", body.getString("phone"))
    }

    @Test
    fun theResendLinkSendsANewCodeAndCountsDownAgain() {
        val screen = open("SecurityCode", SecurityCodeActivity::class.java, mapOf("phone_num" to "13800000000", "mchCode" to "M001"))
        val link = screen.findViewById<android.widget.TextView>(R.id.tv_get_security_code)
        // Advancing the looper clock by 61 seconds outlasts the countdown, so the link shows plain
        // 重新获取 again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", link.text.toString())
        link.performClick()
        assertEquals("/v1/saas/app/v2/sendSmsLogin", TestBackend.nextRequest()!!.path)
        // After the resend the link is disabled and counts down again, which the text shows as
        // 重新获取 followed by " · ".
        assertTrue(TestBackend.idleUntil { !link.isEnabled && link.text.startsWith("重新获取 · ") })
    }
}
