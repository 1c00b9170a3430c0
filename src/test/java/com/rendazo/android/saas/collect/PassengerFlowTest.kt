/*
 * Drives the passenger-flow screens end to end under Robolectric. TestBackend answers each
 * endpoint by its path and records what the app sends. The map screen opens with extras and gets a
 * POI result through its MapViewModel, because the map's search does not run here, and is then
 * saved. The video list that follows is driven by taps and by its CollectVideoViewModel, which
 * record() feeds with segments the way the recorder would. Assertions read the JSON bodies the app
 * sent and the texts the screens show, and idleUntil is used wherever the app answers
 * asynchronously.
 */
package com.rendazo.android.saas.collect

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.os.BatteryManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.FlowMapStatus
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData
import com.rendazo.android.saas.base.data.VideoCompressUpLoadData.Companion.Status
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectScreens.app
import com.rendazo.android.saas.collect.CollectScreens.body
import com.rendazo.android.saas.collect.CollectScreens.next
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.sent
import com.rendazo.android.saas.collect.CollectScreens.sentWhileIdling
import com.rendazo.android.saas.collect.CollectScreens.texts
import com.rendazo.android.saas.collect.ui.map.CustomerMapActivity
import com.rendazo.android.saas.collect.ui.map.MapViewModel
import com.rendazo.android.saas.collect.ui.video.CollectRecordVideoActivity
import com.rendazo.android.saas.collect.ui.video.CollectVideoActivity
import com.rendazo.android.saas.collect.ui.video.CollectVideoViewModel
import com.rendazo.android.saas.home.Screens.shows
import com.rendazo.android.saas.home.Screens.tap
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.utils.initializer.main.ObsInitializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * Passenger flow: a flow point placed on the map is saved and opens its video list; the list
 * shows the flow and its uploaded videos, opens the recorder, takes a recorded segment (auto
 * upload on: it is compressed and uploaded to OBS) and submits the uploaded videos. A saved point
 * opened for editing is where the map goes at the first device fix, and is saved there. An upload
 * that OBS refuses can be started again by hand.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerFlowTest {

    @Test
    fun flowPointIsSavedAndItsVideosSubmitted() {
        // Each path gets a canned answer. The empty answer for the sw-bodycount path is the OBS
        // upload's reply. The detail answer already holds one uploaded video, which is why two
        // videos later show as uploaded.
        TestBackend.answer(
            "v1/saas/passengerFlow/savePassengerFlow" to ok("""{"id":15,"name":"西湖文化广场"}"""),
            "v1/saas/passengerFlow/getPassengerFlowRecordDetail" to ok("""{"id":15,"name":"西湖文化广场客流","address":"环城北路","lat":30.28,"lon":120.16,
                "passengerFlowFileRespList":[{"date":"2024-05-01","passengerFlowFileDetailList":[{"id":301,"fileName":"a.mp4","fileSize":2.5,
                 "startTime":"2024-05-01 10:00:00","endTime":"2024-05-01 10:30:00","fileUrl":"https://obs.example/a.mp4","fileUrlKey":"android/a.mp4"}]}]}"""),
            "v1/saas/passengerFlowFile/savePassengerFlowFile" to ok("[]"),
            "sw-bodycount/saas/dev/android/flow_1.mp4" to "")
        // The OBS client is set up before any screen opens, so the segment's upload later has a
        // client to go through.
        ObsInitializer().initialize(app)
        // the permissions the map and the recorder ask for
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // Business id 88 and type 3 given here come back unchanged in the saved point's body.
        val map: CustomerMapActivity = open(ModuleConfig.Collect.CollectCustomerFlowMapPage.value) {
            putInt(ModuleConfig.Collect.CollectBusinessId.value, 88).putInt(ModuleConfig.Collect.CollectBusinessType.value, 3)
        }
        // the pointer is dragged to the place; the map SDK's search (which does not run here) finds it
        map.findViewById<MapView>(R.id.mv_map).map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(30.28, 120.16)))
        // Setting the LiveData directly does what the search would do: it hands the screen a POI
        // whose name, street and region texts fill the form.
        ViewModelProvider(map)[MapViewModel::class.java].searchPoiLiveData.value = listOf(
            PoiItem("B0FF", LatLonPoint(30.28, 120.16), "西湖文化广场", "环城北路").apply { provinceName = "浙江省"; cityName = "杭州市"; adName = "下城区" })
        // The name field is filled asynchronously, so the test waits for it before saving.
        assertTrue(TestBackend.idleUntil { map.findViewById<EditText>(R.id.poi_name_tv).text.toString() == "西湖文化广场" })
        tap(map, R.id.poi_planning_tv)
        // The body's address field is itself a JSON string, so it is parsed a second time below.
        // Its address text is province, city, district and the POI's street joined without
        // separators.
        val added = body(sentWhileIdling("v1/saas/passengerFlow/savePassengerFlow"))
        assertEquals("西湖文化广场 88 3", "${added.getString("name")} ${added.getInt("businessId")} ${added.getInt("businessType")}")
        val address = JSONObject(added.getString("address"))
        assertEquals("浙江省杭州市下城区环城北路", address.getString("address"))
        assertEquals(30.28, address.getDouble("latitude"), 1e-6)

        // The list is started only after the save answer arrives, so the test waits for the
        // started intent before next(map) builds that activity.
        TestBackend.idleUntil { shadowOf(map).peekNextStartedActivity() != null }
        val videos: CollectVideoActivity = next(map)
        assertTrue(shows(videos, "西湖文化广场客流"))
        assertTrue("the uploaded video is listed", shows(videos, "已上传"))
        // The list asks for the detail using the id from the save answer, 15.
        assertEquals(15, body(sent("v1/saas/passengerFlow/getPassengerFlowRecordDetail")).getInt("id"))

        // the recorder opens when the battery allows
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // Battery capacity was set to 80 just before, so this tap starts the recorder instead of
        // refusing.
        tap(videos, R.id.start_record_layout)
        TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The recorder is only checked as started and is never built here; record() plays its part
        // below.
        assertEquals(CollectRecordVideoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Turns auto upload on, so the finished segment is uploaded without a further tap.
        tap(videos, R.id.auto_upload_img)
        record("flow_1.mp4")
        // The object key follows the bucket as a single path segment with its slashes
        // percent-encoded, so the sent request is looked up in that form.
        val upload = sentWhileIdling("sw-bodycount/saas%2Fdev%2Fandroid%2Fflow_1.mp4")
        // The body is the text record() wrote into the file, which shows the file went up as
        // written.
        assertEquals("PUT video", "${upload.method} ${upload.body.readUtf8()}")
        // Two items show the uploaded text: the video from the detail answer and the new segment.
        assertTrue("the segment is uploaded", TestBackend.idleUntil { texts(videos).count { it == "已上传" } == 2 })

        tap(videos, R.id.submit_layout)
        // Submitting sends the flow id together with every uploaded file, both the new one and the
        // one already listed.
        val submitted = body(sentWhileIdling("v1/saas/passengerFlowFile/savePassengerFlowFile"))
        assertEquals(15, submitted.getInt("passengerFlowId"))
        val files = submitted.getJSONArray("passengerFlowFileDataReqList")
        // the newer day's segment comes first
        assertEquals("flow_1.mp4 saas/dev/android/flow_1.mp4", files.getJSONObject(0).run { "${getString("fileName")} ${getString("fileUrlKey")}" })
        // The listed video goes back with its server id 301 and its existing key.
        assertEquals("301 android/a.mp4", "${files.getJSONObject(1).getInt("id")} ${files.getJSONObject(1).getString("fileUrlKey")}")
        // A successful submit closes the list.
        assertTrue(TestBackend.idleUntil { videos.isFinishing })
    }

    @Test
    fun savedFlowPointIsEditedWhereTheFirstFixCentresTheMap() {
        // Only the detail and the edit endpoint are answered for this case.
        TestBackend.answer(
            "v1/saas/passengerFlow/getPassengerFlowRecordDetail" to ok("""{"id":15,"name":"西湖文化广场客流","lat":30.28,"lon":120.16}"""),
            "v1/saas/passengerFlow/editPassengerFlow" to ok("true"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The id together with the EDIT status opens the map for an existing point, which loads
        // its details by that id.
        val map: CustomerMapActivity = open(ModuleConfig.Collect.CollectCustomerFlowMapPage.value) {
            putInt("id", 15).putInt(ModuleConfig.Collect.CollectCustomerFlowStatus.value, FlowMapStatus.EDIT.status)
        }
        val aMap = map.findViewById<MapView>(R.id.mv_map).map
        // The my-location flag is used as the sign that loading is done, so the simulated fix
        // below is only sent after that.
        assertTrue("the details are loaded", TestBackend.idleUntil { aMap.isMyLocationEnabled })
        // the device's first fix (the user stands elsewhere) moves the map to the saved point
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = 120.17 })
        // The fix was at 30.25, 120.17, yet the camera ends on the saved 30.28, 120.16.
        assertTrue(TestBackend.idleUntil { aMap.cameraPosition.target == LatLng(30.28, 120.16) })
        // The POI result arrives after the camera has moved, as the search would deliver it.
        ViewModelProvider(map)[MapViewModel::class.java].searchPoiLiveData.value = listOf(
            PoiItem("B0FF", LatLonPoint(30.28, 120.16), "西湖文化广场", "环城北路").apply { provinceName = "浙江省"; cityName = "杭州市"; adName = "下城区" })
        // In edit mode the saved name stays in the field; the POI's own name does not replace it.
        assertEquals("西湖文化广场客流", map.findViewById<EditText>(R.id.poi_name_tv).text.toString())

        tap(map, R.id.poi_planning_tv)
        // The edit body carries the point's id with the kept name, and again the address as a
        // nested JSON string.
        val edited = body(sentWhileIdling("v1/saas/passengerFlow/editPassengerFlow"))
        assertEquals("15 西湖文化广场客流", "${edited.getInt("id")} ${edited.getString("name")}")
        assertEquals(30.28, JSONObject(edited.getString("address")).getDouble("latitude"), 1e-6)
        // A successful edit closes the map.
        assertTrue(TestBackend.idleUntil { map.isFinishing })
    }

    @Test
    fun aRejectedUploadIsStartedAgainByHand() {
        // This flow has no listed videos, so the recorded segment is the only item.
        TestBackend.answer("v1/saas/passengerFlow/getPassengerFlowRecordDetail" to ok("""{"id":16,"name":"武林广场客流"}"""))
        ObsInitializer().initialize(app)
        // Opens the list directly by id, without going through the map.
        val videos: CollectVideoActivity = open(ModuleConfig.Collect.CollectVideoPage.value) { putInt("id", 16) }
        // record() reaches the list's view model through CollectVideoActivity.activity, so the
        // list must be open and loaded first.
        assertTrue(TestBackend.idleUntil { videos.isFlowLoaded })
        record("flow_2.mp4")
        // auto upload off and no Wi-Fi: the segment waits for the tap
        TestBackend.answer("sw-bodycount/saas/dev/android/flow_2.mp4" to "", status = 403)
        tap(videos, "开始上传")
        assertTrue("the rejected upload can be started again", shows(videos, "重新上传"))
        // The same path now answers with success, so the retry goes through.
        TestBackend.answer("sw-bodycount/saas/dev/android/flow_2.mp4" to "")
        tap(videos, "重新上传")
        // After the retry the segment shows as uploaded.
        assertTrue(shows(videos, "已上传"))
    }

    @Test
    fun aDayOfTwentyMinutesOfVideoShowsItsTotalInMinutes() {
        // Two videos on one day run 10:00 to 10:12 and 11:00 to 11:08.
        TestBackend.answer("v1/saas/passengerFlow/getPassengerFlowRecordDetail" to ok("""{"id":18,"name":"湖滨银泰客流",
            "passengerFlowFileRespList":[{"date":"2024-05-01","passengerFlowFileDetailList":[
             {"id":311,"fileName":"b.mp4","fileSize":1.5,"startTime":"2024-05-01 10:00:00","endTime":"2024-05-01 10:12:00",
              "fileUrl":"https://obs.example/b.mp4","fileUrlKey":"android/b.mp4"},
             {"id":312,"fileName":"c.mp4","fileSize":1.0,"startTime":"2024-05-01 11:00:00","endTime":"2024-05-01 11:08:00",
              "fileUrl":"https://obs.example/c.mp4","fileUrlKey":"android/c.mp4"}]}]}"""))
        val videos: CollectVideoActivity = open(ModuleConfig.Collect.CollectVideoPage.value) { putInt("id", 18) }
        assertTrue(TestBackend.idleUntil { videos.isFlowLoaded })
        // The total shown under the day is in whole minutes with an m suffix: 12 plus 8 gives 20m.
        assertTrue("the day's videos are listed", shows(videos, "2024-05-01"))
        // 12 and 8 minutes
        assertEquals("20m", videos.findViewById<TextView>(R.id.total_time_tv).text.toString())
    }

    /**
     * A segment [name] as the recorder hands it over to the open video list (CameraX has no camera
     * here): started, then finished, its file written.
     */
    private fun record(name: String) {
        // The file holds only the text written here, which is also the body the upload test
        // expects.
        val file = File(app.filesDir, name).apply { writeText("video") }
        // The retriever has no real video to read, so width and height are registered for this
        // exact path.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        // fileStartTime is in epoch milliseconds. The end time set below is 1,800,000 ms later,
        // which makes a 30-minute segment.
        val segment = VideoCompressUpLoadData(itemType = 1, taskID = name, fileName = name, fileStartData = "2024-05-02",
            fileStartTime = 1714614000000, fileStatus = Status.Recording.type)
        // Uses the view model of whichever list is open now, through its static reference, so a
        // list must be open.
        val recorder = ViewModelProvider(CollectVideoActivity.activity!!)[CollectVideoViewModel::class.java]
        recorder.upDataRecordData(segment)
        // Runs the pending work so the Recording update is handled before the finished one
        // arrives.
        TestBackend.idleUntil { true }
        // The finished update keeps the started one's taskID and name, and adds the file path, the
        // end time and the success status.
        recorder.upDataRecordData(segment.copy(fileLocalUrl = file.path, fileEndTime = 1714615800000, fileStatus = Status.RecordSuccess.type))
    }
}
