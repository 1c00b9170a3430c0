package com.melvarex.x.collect

import android.Manifest
import android.app.Application
import android.os.Looper
import com.melvarex.x.collect.entities.LocationData
import com.melvarex.x.task.TaskRunner
import com.rendazo.android.saas.base.utils.ELBSSDKUtils
import com.rendazo.android.saas.utils.initializer.main.ELBSSDKInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * ELBSSDKUtils as the app drives it (set up by ELBSSDKInitializer, started and stopped by the
 * main screen): with the location permission the client starts its cycle of rounds, a round a
 * minute until it is stopped; without it the start fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ELBSStartStopTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val rounds = mutableListOf<Int>()

    /** The client is a singleton: none made with another test's application is kept. */
    @Before
    @After
    fun dropClient() {
        SWLocationClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun start() {
        ELBSSDKInitializer().initialize(app)
        SWLocationClient.getInstance().registerCycleLocationListener(object : CycleLocationListener {
            override fun onCycleError(code: Int, msg: String?) { rounds.add(code) }
            override fun onCycleLocationSuccess(code: Int, msg: String?, locationData: LocationData?) { rounds.add(code) }
        })
        ELBSSDKUtils.start()
    }

    /** Lets the client's thread and the main thread run through [time]. */
    private fun pass(time: Duration) {
        shadowOf(TaskRunner.getInstance().handler.looper).idleFor(time)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startRunsTheCycleUntilStop() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        start()
        assertTrue(SWLocationClient.getInstance().isStarted)
        pass(Duration.ofMillis(SWLocationClient.ROUND_TIMEOUT_MS))
        assertEquals("the first round of the cycle", 1, rounds.size)
        pass(Duration.ofMillis(SWLocationClient.CYCLE_INTERVAL_MS + SWLocationClient.ROUND_TIMEOUT_MS))
        assertEquals("a round a minute", 2, rounds.size)

        ELBSSDKUtils.stop()
        assertFalse(SWLocationClient.getInstance().isStarted)
        pass(Duration.ofMillis(2 * SWLocationClient.CYCLE_INTERVAL_MS))
        assertEquals("no round after stop", 2, rounds.size)
    }

    @Test
    fun withoutTheLocationPermissionTheStartFails() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        start()
        assertFalse(SWLocationClient.getInstance().isStarted)
        pass(Duration.ofMillis(SWLocationClient.CYCLE_INTERVAL_MS))
        assertTrue(rounds.isEmpty())

        // the approximate location alone doesn't read the cells from Android 10 on
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        start()
        assertFalse(SWLocationClient.getInstance().isStarted)
    }
}
