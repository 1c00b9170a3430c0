/*
 * Robolectric tests of JsHelper's common handlers, registered on a bare ProgressWebView in a plain
 * Activity. PartScreens helpers act for the page: pageFinished marks it loaded, pageCalls calls a
 * handler and returns its answer, and messageToPage reads the app's last message to it. The second
 * test plays the page's side of the bridge protocol by hand.
 */
package com.rendazo.android.saas.webView

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.rendazo.android.saas.assess.PartScreens.messageToPage
import com.rendazo.android.saas.assess.PartScreens.pageCalls
import com.rendazo.android.saas.assess.PartScreens.pageFinished
import com.rendazo.android.saas.user.SaasUser
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import com.rendazo.android.saas.webView.utils.js.JsHelper
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The JS bridge's rules: what the common handlers answer the page, calls kept until the page has
 * its bridge, and the page's answers to the app's calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BridgeRulesTest {

    private lateinit var activity: Activity
    private lateinit var webView: ProgressWebView

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        webView = ProgressWebView(activity, null)
        JsHelper.registerCommonJsMethod(webView, activity)
    }

    @Test
    fun commonHandlersAnswerWithTheAppsData() {
        SaasUserManager.setUser(Gson().fromJson("{\"id\":7,\"name\":\"张三\",\"token\":\"tk-7\"}", SaasUser::class.java))
        pageFinished(webView)
        assertEquals("tk-7", pageCalls(webView, "getAuthorization"))
        assertEquals("张三", JSONObject(pageCalls(webView, "getUserInfo")!!).getString("name"))
        // isAppInstalled answers true for the test app's own package and false for one that is not
        // installed.
        assertEquals("false", pageCalls(webView, "isAppInstalled", "com.example.none"))
        assertEquals("true", pageCalls(webView, "isAppInstalled", activity.packageName))
        // closePage answers true and finishes the activity; an unregistered handler gets a null
        // answer.
        assertEquals("true", pageCalls(webView, "closePage"))
        assertTrue(activity.isFinishing)
        assertNull(pageCalls(webView, "noSuchHandler"))
    }

    @Test
    fun appCallsWaitForTheBridgeAndGetThePagesAnswer() {
        var answer: String? = null
        webView.callHandler("refreshCallBack", "3") { answer = it }
        // The call was made before the page finished, so it is held and nothing has gone to the
        // page yet.
        assertNull(messageToPage(webView))
        pageFinished(webView)
        val call = messageToPage(webView)!!
        assertEquals("refreshCallBack 3", "${call.getString("handlerName")} ${call.getString("data")}")
        // responseId carries the call's callbackId, which is how the bridge matches this reply to
        // the lambda.
        val reply = "[{\"responseId\":\"${call.getString("callbackId")}\",\"responseData\":\"done\"}]"
        // The first URL says the page has queued messages; the second returns the queue,
        // URL-encoded, and the matched reply sets answer to done.
        webView.webViewClient.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        webView.webViewClient.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + android.net.Uri.encode(reply))
        assertEquals("done", answer)
    }
}
