/*
 * Checks that page events are written to the local store and later uploaded to the tracking path
 * on the mock server. Each test registers answers on TestBackend, drives the app, then reads the
 * upload through Screens.sent and the rows through DataBaseManager. The stored helper polls until
 * the rows match and DbpManager's upload flag is off, so no check reads the store while an upload
 * is still running.
 */
package com.rendazo.android.saas.dbp

import com.rendazo.android.saas.database.DataBaseManager
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.login.ui.LoginActivity
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.utils.initializer.main.AppCallbackInitializer
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Page tracking: the rows the lifecycle callbacks store in Room and their upload to userEventTrack. */
@RunWith(RobolectricTestRunner::class)
class PageTrackingTest {

    private val track = "v1/saas/user/behavior/userEventTrack"

    /**
     * runBlocking makes the read finish on the test thread before the list is built; a null action
     * name is read as an empty string.
     */
    private fun actions() = runBlocking { DataBaseManager.get().getAllBuriedPointData() }.map { it.actionName.orEmpty() }

    /** Waits until the stored rows are [expected] (in any order) and no upload is under way. */
    private fun stored(vararg expected: String) =
        TestBackend.idleUntil { actions().sorted() == expected.sorted() && !DbpManager.get().statusBool.get() }

    /** Starts and leaves the store empty: a row left behind would be sent by the next test's forced upload. */
    @Before
    @After
    fun emptyStore() {
        // Reading Screens.app first runs this test's one-time application start before the
        // database is reached.
        Screens.app
        runBlocking { DataBaseManager.get().delAllBuriedPointData() }
    }

    @Test
    fun aVisitedScreenIsStoredAndSentWhenTheAppLeavesTheForeground() {
        AppCallbackInitializer().initialize(Screens.app)
        TestBackend.answer(track to ok(true))
        // The router refuses a route repeated within a second, so the clock moves on before the
        // login route.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        Router.with(Screens.app).host("login").path("LOGIN_MAIN_PAGE").forward()
        // The router only records the start; Robolectric builds the screen from that intent and
        // runs it to resumed.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(Screens.app).nextStartedActivity).setup()
        assertTrue(stored("AppStart", "AppViewScreen"))

        // Stopping the only screen takes the app out of the foreground; the test expects this to
        // add AppEnd and upload all three rows.
        login.pause().stop()
        val steps = body(sent(track)).getJSONArray("steps")
        val sentSteps = (0 until steps.length()).map { steps.getJSONObject(it) }
        assertEquals(listOf("AppEnd", "AppStart", "AppViewScreen"), sentSteps.map { it.getString("actionName") }.sorted())
        val page = sentSteps.first { it.getString("actionName") == "AppViewScreen" }
        assertEquals("D_DL S_DL 1", "${page.getString("menuId")} ${page.getString("pageId")} ${page.getInt("appId")}")
        // With no names, stored waits for an empty store, so a successful upload must delete every
        // sent row.
        assertTrue(stored())
    }

    @Test
    fun aFailedUploadKeepsTheRows() {
        TestBackend.answer(track to """{"code":500,"msg":"服务繁忙","data":null}""")
        // Adds the row directly; sent then waits for the upload it starts, and the failed answer
        // must leave the row in place.
        DbpManager.get().addAppEndData()
        sent(track)
        assertTrue(stored("AppEnd"))
    }
}
