/*
 * Opens the distance screen by its route with a city in its extras, drags the map to trigger a
 * survey of the visible area, then measures a path. For each of three points the camera is moved
 * there and the add button tapped; after every tap after the first, the screen must show the
 * running total of AMapUtils.calculateLineDistance over the legs so far, cut to whole metres.
 */
package com.rendazo.android.saas.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.ui.main.distance.DisMeasureMapActivity
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Measuring a distance on the map: points set at the map's centre, the sum of the legs shown at the last one. */
@RunWith(RobolectricTestRunner::class)
class DistanceTest {

    /** A finger drags the map [dx] pixels to the left. */
    private fun drag(map: View, dx: Float) {
        // Every event of the gesture shares one down time, so the view reads them as one drag.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 500f, 0))
        // The finger starts at x 700, y 500; for dx 100 it moves through 690, 680 down to 600 in
        // ten steps and lifts there.
        touch(MotionEvent.ACTION_DOWN, 700f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 700f - dx * it / 10) }
        touch(MotionEvent.ACTION_UP, 700f - dx)
        TestBackend.idleUntil { true }
    }

    @Test
    fun theLastPointShowsTheSumOfTheLegs() {
        // Registered before the screen opens, so every survey request gets this answer.
        TestBackend.answer("v6/saas/app/getsurveymapresult" to ok(mapOf("cityCode" to 310100, "cityName" to "上海市")))
        val screen: DisMeasureMapActivity = Screens.open("home", "DISTANCE_MEASURE_MAP_PAGE") {
            putInt("mapCityCode", 310100).putString("mapCityName", "上海市")
        }
        val map = screen.findViewById<View>(R.id.mv_map)
        drag(map, 100f)
        val request = body(sent("v6/saas/app/getsurveymapresult"))
        assertEquals(310100, request.getInt("cityCode"))
        // The survey request carries four points of the visible area.
        assertEquals(4, request.getJSONArray("geoPointList").length())
        assertTrue(shows(screen, "上海市"))

        val aMap = (map as MapView).map
        // The second point lies 0.003 degrees north of the first and the third 0.004 degrees east
        // of the second: legs of about 333 m and 380 m, about 714 m in all, below a kilometre.
        val points = listOf(LatLng(31.23, 121.47), LatLng(31.233, 121.47), LatLng(31.233, 121.474))
        aMap.moveCamera(CameraUpdateFactory.newLatLng(points[0]))
        TestBackend.idleUntil { true }
        // The first tap sets the start point, which shows the start label instead of a distance.
        screen.findViewById<View>(R.id.poi_dis_measure_tv).performClick()
        assertTrue(shows(screen, "起点"))
        val legs = points.zipWithNext { a, b -> AMapUtils.calculateLineDistance(a, b) }
        val shown = { Screens.windows(screen).flatMap { Screens.texts(it) } }
        points.drop(1).forEachIndexed { i, point ->
            aMap.moveCamera(CameraUpdateFactory.newLatLng(point))
            Thread.sleep(1000) // a tap within a second (of real time) of the last one is dropped
            screen.findViewById<View>(R.id.poi_dis_measure_tv).performClick()
            // the point shows the sum of the legs up to it, in whole metres below a kilometre
            assertTrue(shown().toString(), TestBackend.idleUntil { shown().contains("${legs.take(i + 1).sum().toInt()}m") })
        }
    }
}
