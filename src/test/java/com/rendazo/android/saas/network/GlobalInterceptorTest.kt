/*
 * Checks how a 401 answer is handled globally. A stored user with a token makes a request through
 * NetworkRepository and the common client. The request gets code 401 back and sends that token in
 * the authorization header. It then opens the login screen with a cleared task and leaves no user
 * stored.
 */
package com.rendazo.android.saas.network

import android.content.Intent
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import com.rendazo.android.saas.network.api.API
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlobalInterceptorTest {

    @Test
    fun answer401ClearsTheUserAndOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // utilcode's provider does this at the start
        // The token is what the authorization header must carry.
        SaasUserManager.setUser(SaasUser().apply { id = 42; token = "expired-token" })
        TestBackend.answer("v3/saas/app/msg/getMyMessage" to """{"code":401,"msg":"登录已失效","data":null}""")

        val answer = runBlocking {
            NetworkRepository.request { RetrofitUtils.createCommonClient(API::class.java).getMyMessage() }
        }

        assertEquals(401, answer.code)
        assertEquals("expired-token", TestBackend.nextRequest()!!.getHeader(HttpConstant.COMMON_AUTHORIZATION))
        // The login screen is started through the main looper, so the looper runs until a start is
        // recorded.
        assertTrue(TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val login = shadowOf(app).nextStartedActivity
        assertEquals("com.rendazo.android.saas.login.ui.LoginActivity", login.component?.className)
        assertTrue((login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
        assertNull(SaasUserManager.getUser())
    }
}
