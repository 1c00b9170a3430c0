/*
 * Checks the codes and texts UpdateManager reports. A stubbed checker supplies the UpdateInfo, and
 * check waits for a result or a prompt. A forced update's agent downloads from TestBackend so the
 * MD5 check can be exercised.
 */
package com.rendazo.android.saas.update

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.utils.initializer.main.MMKVInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The results an update check ends with, as AppUpdateHelper hands them to UpdateManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateResultTest {

    private val results = mutableListOf<UpdateResult>()
    private var prompt: UpdateAgent? = null

    @Before
    fun store() {
        // Initializes MMKV before each test as the app's start would.
        MMKVInitializer().initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Runs one check with info as the checker's answer and returns the last result, or null when
     * only a prompt came or nothing came within ten seconds.
     */
    private fun check(info: UpdateInfo?): UpdateResult? {
        results.clear()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateManager.setChecker { info }
        UpdateManager.check(activity, { prompt = it }, { results.add(it) })
        TestBackend.idleUntil { results.isNotEmpty() || prompt != null }
        return results.lastOrNull()
    }

    private fun text(result: UpdateResult?) =
        "${result?.code} ${result?.getCodeString(RuntimeEnvironment.getApplication())}"

    @Test
    fun noNewerAndIgnoredVersionsEndWithoutPrompt() {
        assertEquals("1001 当前已是最新版本", text(check(null)))
        assertEquals("1001 当前已是最新版本", text(check(UpdateInfo(updateStatus = 0, url = "u", hash = "h"))))
        // The ignored hash equals the ignorable info's hash, which gives 1002 instead of a prompt.
        UpdateStore.ignoreHash = "0123456789abcdef0123456789abcdef"
        val ignorable = UpdateInfo(updateStatus = 1, isIgnorable = true, url = "u", hash = "0123456789abcdef0123456789abcdef")
        assertEquals("1002 该版本已忽略", text(check(ignorable)))
    }

    @Test
    fun aDownloadWhoseMd5DiffersIsRefusedWith4001() {
        TestBackend.answer("apk/saas-4.9.0.apk" to "not the promised apk")
        val url = TestBackend.server.url("/apk/saas-4.9.0.apk").toString()
        // The MD5 of "not the promised apk" does not match a hash of all f's, so the downloaded
        // file is refused.
        check(UpdateInfo(updateStatus = 1, isForce = 1, url = url, hash = "ffffffffffffffffffffffffffffffff"))
        val agent = prompt ?: throw AssertionError("a forced update prompts")
        // update starts the download; its result arrives through the main looper.
        agent.update()
        assertTrue(TestBackend.idleUntil { results.isNotEmpty() })
        assertEquals("4001 安装包校验失败，请重新下载", text(results.last()))
    }
}
