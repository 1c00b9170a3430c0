/*
 * Plays back WeChat's reply to a share the way the SDK delivers it, then checks how
 * WXEntryActivity reacts: it closes in both cases, stays silent on a user cancel and shows a toast
 * on a failed send. shareAnswered packs a SendMessageToWX.Resp into the bundle that MMessageActV2
 * sends to the app's own package, then takes the screen that start produced.
 */
package com.rendazo.android.saas.wxapi

import android.os.Bundle
import android.widget.TextView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** WeChat's answer to a share: it starts <package>.wxapi.WXEntryActivity with the SDK's signed intent. */
@RunWith(RobolectricTestRunner::class)
class WeChatResultTest {

    /** WeChat's side: the share result [errCode] sent back to the app as WeChat sends it; the screen it started. */
    private fun shareAnswered(errCode: Int): WXEntryActivity {
        // errCode is the only field the tests vary; transaction is just a fixed tag.
        val resp = SendMessageToWX.Resp().apply { this.errCode = errCode; transaction = "webpage1" }
        MMessageActV2.send(Screens.app, MMessageActV2.Args().apply {
            targetPkgName = Screens.app.packageName
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        return Screens.next<WXEntryActivity>()!!
    }

    /** The text of the app's toast view shown last. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    @Test
    fun aFailedShareIsToldACancelledOneIsNotAndTheScreenCloses() {
        // The cancel runs first, so no toast from the failure case can mask the null expected
        // here.
        val cancelled = shareAnswered(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertTrue(cancelled.isFinishing)
        // Null means no toast with this view was shown at all.
        assertEquals(null, toast())
        val failed = shareAnswered(BaseResp.ErrCode.ERR_SENT_FAILED)
        assertTrue(failed.isFinishing)
        // The failure toast is waited for with idleUntil rather than read at once.
        assertTrue(TestBackend.idleUntil { toast() == "分享失败" })
    }
}
