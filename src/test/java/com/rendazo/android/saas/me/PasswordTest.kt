/*
 * Drives the SMS password screen, started directly, with a signed-in user whose phone it must
 * show. The screen sends sendSms with scene update_password to get the code, then updatePassword
 * with the code and the new password. After that the user is logged out and the password login
 * starts. Mismatched or empty passwords must send nothing, which nextRequest returning null
 * confirms. setUp gives every test a fresh user, fresh answers and a fresh screen.
 */
package com.rendazo.android.saas.me

import android.widget.EditText
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.me.ui.pwd.SmsOtpActivity
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Setting a password with an SMS code; the user is then signed out to the password login. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    /**
     * This is built anew in setUp before each test.
     */
    private lateinit var screen: SmsOtpActivity

    @Before
    fun setUp() {
        Screens.app
        SaasUserManager.setUser(SaasUser(1, 42, 0, 1, 1, "13800000000", "token-42", "张三", null, null))
        TestBackend.answer("v1/saas/app/sendSms" to ok(true), "v1/saas/app/updatePassword" to ok(true),
            "v1/saas/app/logout" to ok(true))
        // started directly: the me route table waits for the message and brand card screens
        screen = Robolectric.buildActivity(SmsOtpActivity::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    @Test
    fun aNewPasswordIsSentWithTheSmsCode() {
        assertTrue(shows(screen, "13800000000"))
        tap(screen, R.id.tv_merchant_code)
        assertEquals("update_password", body(sent("v1/saas/app/sendSms")).getString("scene"))
        type(R.id.et_merchant_code, "123456")
        type(R.id.et_new_pwd, "abc12345")
        type(R.id.et_sec_pwd, "abc12345")
        tap(screen, R.id.bt_next)
        val sentPwd = body(sent("v1/saas/app/updatePassword"))
        assertEquals("123456", sentPwd.getString("code"))
        assertEquals("abc12345", sentPwd.getString("password"))
        // A successful update is followed by logout, and waiting for a null user confirms the
        // sign-out before the login screen is checked.
        sent("v1/saas/app/logout")
        assertTrue(TestBackend.idleUntil { SaasUserManager.getUser() == null })
        assertEquals("LoginPwdActivity", shadowOf(Screens.app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }

    @Test
    fun differentPasswordsAreNotSent() {
        type(R.id.et_merchant_code, "123456")
        type(R.id.et_new_pwd, "abc12345")
        // The second entry differs from the first, so tapping bt_next must not send
        // updatePassword.
        type(R.id.et_sec_pwd, "abc99999")
        tap(screen, R.id.bt_next)
        assertNull(TestBackend.nextRequest())
    }

    @Test
    fun emptyPasswordsAreNotSent() {
        type(R.id.et_merchant_code, "123456")
        // Only the code is filled in, and both password fields stay empty.
        tap(screen, R.id.bt_next)
        assertNull(TestBackend.nextRequest())
    }
}
