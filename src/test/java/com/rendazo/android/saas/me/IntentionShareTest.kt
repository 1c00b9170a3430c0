/*
 * Checks that sharing the customer-intention page sends the server's mini program to a WeChat
 * chat. The test installs a WeChat package in Robolectric's package manager, answers the share
 * config request, taps share and then the friend option, and catches the activity the SDK starts.
 * The started intent's extras are read back into a SendMessageToWX.Req, so that the scene, title,
 * thumbnail and mini program fields can be compared with what the config supplied. weChatInstalled
 * runs before the screen opens, so the package is in place when the share is made.
 */
package com.rendazo.android.saas.me

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The customer-intention share: the mini program the server configures goes to a WeChat friend through the WeChat SDK. */
@RunWith(RobolectricTestRunner::class)
class IntentionShareTest {

    /**
     * WeChat as a phone has it installed: its package signed with WeChat's public certificate (the one
     * the SDK checks before it hands a share over) and the SDK level WeChat declares.
     */
    private fun weChatInstalled() {
        // Signature(String) takes a certificate as hex text, so this string is passed on
        // unchanged.
        val certificate = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613" +
            "02383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c" +
            "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b" +
            "133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110" +
            "300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b" +
            "300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e313530" +
            "33060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d6974656431" +
            "3a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e7420" +
            "43656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100" +
            "c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08" +
            "b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550e" +
            "e4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c" +
            "42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d38644" +
            "56e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb43" +
            "9e069d3629cd7732a13fff7b891499"
        // installPackage registers the package with Robolectric's package manager, so lookups of
        // com.tencent.mm find it with these signatures and this metadata.
        shadowOf(Screens.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The level is put in applicationInfo.metaData, which is where an installed
                // package's meta-data is read from.
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00) }
            }
        })
    }

    @Test
    fun theConfiguredMiniProgramIsSentToAWeChatFriend() {
        Screens.app
        weChatInstalled()
        // bgImage and thumbData are empty, so no cover is configured; microAppResp holds the mini
        // program fields checked at the end.
        TestBackend.answer("v1/share/config/getOpenShopConfig" to ok(mapOf("bgImage" to "", "h5Url" to "",
            "microAppResp" to mapOf("title" to "开店意向登记", "description" to "留下您的开店需求", "path" to "pages/intention?c=42",
                "userName" to "gh_0123456789ab", "miniProgramType" to 0, "thumbData" to "",
                "webPageUrl" to "https://saas.example/intention"))))
        val screen: Activity = Screens.open("me", "INTENTION_SHARE_PAGE")
        sent("v1/share/config/getOpenShopConfig")
        // A condition that is already true still lets pending work run, so the config answer is
        // bound before the share button is tapped.
        TestBackend.idleUntil { true }
        tap(screen, R.id.share_tv)
        // The 微信好友 option picks a single chat, which the WXSceneSession check below confirms.
        tap(screen, "微信好友")
        // the SDK starts WeChat with the request; the thumbnail is the bundled logo (no cover configured)
        assertTrue(TestBackend.idleUntil { shadowOf(Screens.app).peekNextStartedActivity() != null })
        val toWeChat = shadowOf(Screens.app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        // fromBundle rebuilds the request from the extras the SDK wrote into the intent.
        val req = SendMessageToWX.Req().apply { fromBundle(toWeChat.extras!!) }
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("开店意向登记", req.message.title)
        // The thumbnail must be non-empty and at most 128 × 1024 = 131072 bytes.
        assertTrue(req.message.thumbData.size in 1..128 * 1024)
        val program = req.message.mediaObject as WXMiniProgramObject
        // in the form the SDK hands to WeChat (it marks the program's id and page)
        assertEquals("gh_0123456789ab@app pages/intention.html?c=42 0 https://saas.example/intention",
            "${program.userName} ${program.path} ${program.miniprogramType} ${program.webpageUrl}")
    }
}
