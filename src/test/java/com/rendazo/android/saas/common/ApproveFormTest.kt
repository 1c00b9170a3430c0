/*
 * Opens the approve form through the router the way other screens do, filling its ext JSON so that
 * each case picks a flow, and checks what the form sends to TestBackend. The form and sendForm
 * helpers open the form with typed text, and sendForm also taps send. add clicks a list's add
 * cell, spacing taps a second apart. Results from the camera and pickers are fed back to the form,
 * and requests are drained from TestBackend with generateSequence to check what was or was not
 * sent.
 */
package com.rendazo.android.saas.common

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rendazo.android.saas.business.BusinessScreens
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.watermark.MediaScreens
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.common.ui.module.approve.ApproveTextImageActivity
import com.rendazo.android.saas.network.OssManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The approve form (APPROVE_TEXT_IMAGE_PAGE) opened as the web and workbench screens open it: the
 * "ext" JSON's type picks the flow and its endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class ApproveFormTest {

    /**
     * The endpoints a refused form must not call. They are answered anyway, so a send, if it
     * happened, would not fail.
     */
    private val sends = listOf("v1/saas/businessdynamic/add", "v1/saas/app/business/audit/auditV3",
        "v4/saas/app/businessApproval/auditDeliver", "v1/leagueCommRecord/save")

    /** The form for [ext] (moduleType 1: text first, up to 500 characters) with [text] typed. */
    private fun form(ext: JSONObject, text: String): FragmentActivity {
        // Id 88 is the business the form is about; it comes back in each body under the flow's own
        // key.
        val screen = Screens.open<FragmentActivity>("common", "APPROVE_TEXT_IMAGE_PAGE") {
            // put changes the caller's JSON object too, so moduleType and textMaxLength are added
            // to every case's ext.
            putString("id", "88").putString("params", "表单").putString("ext", ext.put("moduleType", 1).put("textMaxLength", 500).toString())
        }
        // The text is typed after the form is built, so validation sees it when send is tapped.
        screen.findViewById<EditText>(R.id.approve_mark_edit).setText(text)
        return screen
    }

    /** The form for [ext] with [text] typed, after its send button was tapped. */
    private fun sendForm(ext: JSONObject, text: String) = form(ext, text).also { Screens.tap(it, R.id.sure_tv) }

    @Test
    fun eachFlowSendsItsTextWhereItBelongs() {
        // the ext of each flow, where it sends, the body's keys of the text and of the business it is about
        val flows = listOf(
            Triple(JSONObject().put("type", 2).put("approvalPattern", 1).put("needPic", 2), "v1/saas/app/business/audit/auditV3", "remark" to "ownerId"),
            Triple(JSONObject().put("type", 7).put("commentId", 5).put("refId", 88), "v3/saas/app/comment/saveComment", "dynamicInfo" to "refId"),
            Triple(JSONObject().put("type", 11).put("commentId", 5).put("refId", 88), "v4/saas/app/businessApproval/saveComment", "commentInfo" to "refId"),
            Triple(JSONObject().put("type", 3), "v1/saas/app/project/uploadBuild", "content" to "shopId"),
            Triple(JSONObject().put("type", 9).put("needPic", 2), "v1/leagueCommRecord/save", "content" to "leagueId"),
            Triple(JSONObject().put("type", 10), "v1/saas/app/appoint/addGuideRecord", "content" to "appointId"))
        // Each iteration opens a fresh form and answers only its own endpoint.
        for ((ext, path, keys) in flows) {
            // auditV3 answers with an object; every other endpoint answers true.
            TestBackend.answer(path to Screens.ok(if (path.endsWith("auditV3")) mapOf("id" to 1) else true))
            val screen = sendForm(ext, "已按计划处理")
            val body = Screens.body(Screens.sent(path))
            // Both the typed text and id 88 must land under that flow's own keys.
            assertEquals(path, listOf("已按计划处理", "88"), listOf(body.getString(keys.first), body.getString(keys.second)))
            assertTrue(path, TestBackend.idleUntil { screen.isFinishing })
            // A send that succeeds closes the form with RESULT_OK.
            assertEquals(path, Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }

    @Test
    fun transferGoesToThePickedColleague() {
        // Colleagues are grouped under letters; the picked person's id, 5, is what the transfer
        // sends.
        TestBackend.answer("v4/saas/app/businessApproval/getMchUserInfo" to Screens.ok(mapOf("isDisplay" to 0, "personnelList" to listOf(
            mapOf("word" to "L", "list" to listOf(mapOf("id" to 5, "name" to "李雷", "type" to 0)))))),
            "v4/saas/app/businessApproval/auditDeliver" to Screens.ok(mapOf("id" to 1)))
        val screen = form(JSONObject().put("type", 12).put("needPic", 2).put("ownerType", 3), "请李雷处理")
        Screens.tap(screen, R.id.personnel_layout)
        // The picker the tap started is built by hand, and its result is handed back to the form
        // below.
        val pick = MediaScreens.started(screen)
        val picker = MediaScreens.build<Activity>(pick)
        // The colleague list is asked for with business 88 as ownerId.
        assertEquals("88", Screens.sent("v4/saas/app/businessApproval/getMchUserInfo").requestUrl!!.queryParameter("ownerId"))
        Screens.tap(picker, "李雷")
        Screens.tap(picker, R.id.tv_choose_bt)
        MediaScreens.handBack(pick, picker)
        assertEquals("李雷", screen.findViewById<TextView>(R.id.personnel_value_tv).text.toString())
        // The send now carries the chosen person; without one the form refuses, as the last test
        // shows.
        Screens.tap(screen, R.id.sure_tv)
        val body = Screens.body(Screens.sent("v4/saas/app/businessApproval/auditDeliver"))
        assertEquals(5, body.getInt("targetUserId"))
        assertEquals("请李雷处理", body.getString("comment"))
    }

    /** Taps the add cell (the last one) of the list [id], a second after the last tap (the router refuses a route repeated within one). */
    private fun add(screen: Activity, id: Int) {
        // Moving the clock on by a second keeps the router from rejecting a repeated add tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val list = screen.findViewById<RecyclerView>(id)
        // Waits until the list has laid out its cells before clicking the last one.
        assertTrue(TestBackend.idleUntil { Screens.windows(screen); list.childCount > 0 })
        list.getChildAt(list.childCount - 1).performClick()
    }

    @Test
    fun pictureVideoAndAttachmentAreUploadedAndSentWithTheText() {
        TestBackend.answer("v1/saas/app/business/audit/auditV3" to Screens.ok(mapOf("id" to 1)))
        // the OSS stand-in's bucket keeps whatever is put in it
        val answers = TestBackend.server.dispatcher
        // Every bucket request gets an empty success, and all other requests go to the previous
        // dispatcher, so the earlier answers still apply.
        TestBackend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/sample-bucket/")) MockResponse() else answers.dispatch(request)
        }
        // OssManager is set up here, so the form's uploads have a client to use.
        OssManager.initialize(Screens.app)
        allowLocation()
        shadowOf(Screens.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // needPic 1 makes media required, as the refused-form test shows.
        val screen = form(JSONObject().put("type", 2).put("approvalPattern", 1).put("needPic", 1)
            .put("watermarkEnabled", 1).put("fileMaxCount", 9), "现场已核实") as ApproveTextImageActivity
        // the watermark camera hands back a picture, then a video
        val picture = File(Screens.app.cacheDir, "water.jpg").apply {
            // A real JPEG of 90 by 160 pixels is written, so the picture can be decoded.
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val video = File(Screens.app.cacheDir, "water.mp4").apply { writeText("recorded video") }
        // The picture comes back under imageUrl and the video under url.
        for ((button, shot) in listOf("拍摄照片" to Intent().putExtra("imageUrl", picture.path), "拍摄视频" to Intent().putExtra("url", video.path))) {
            // The cell count before the shot, used to tell when the new item has been added.
            val cells = screen.getApproveAdapter().itemCount
            add(screen, R.id.picture_recycle_view)
            Screens.tap(screen, button)
            // The result is delivered to the intent the button started.
            shadowOf(screen).receiveResult(MediaScreens.started(screen).intent, Activity.RESULT_OK, shot)
            assertTrue(button, TestBackend.idleUntil { screen.getApproveAdapter().itemCount > cells })
        }
        // the file picker hands back a document
        add(screen, R.id.file_recycle_view)
        val pdf = File(Screens.app.cacheDir, "核查记录.pdf").apply { writeText("%PDF-1.4 核查") }
        // The document comes back as a file Uri in the result's data.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // Media cells that hold a local file, plus the attachment list; the add cell has no local
        // file and is left out.
        val files = { screen.getApproveAdapter().data.filter { it.itemData?.fileLocalUrl != null } + screen.getAttachFileAdapter().getAllData() }
        // Three files, each with a server URL, means all uploads have finished.
        assertTrue(TestBackend.idleUntil { files().size == 3 && files().all { it.itemData?.fileServerUrl != null } })
        // Drains the recorded requests. Each PUT path loses its bucket segment and gets the file
        // host in front, which should give the URL the form sends.
        val uploaded = generateSequence { TestBackend.nextRequest() }.filter { it.method == "PUT" }
            .map { "https://files.example/" + it.requestUrl!!.pathSegments.drop(1).joinToString("/") }.toSet()
        Screens.tap(screen, R.id.sure_tv)
        val body = Screens.body(Screens.sent("v1/saas/app/business/audit/auditV3"))
        val media = body.getJSONArray("fileList").let { list -> List(list.length()) { list.getJSONObject(it) } }
        val attachment = body.getJSONArray("attachmentList").getJSONObject(0)
        // pictures are type 0, videos 1, both from the watermark camera
        assertEquals(listOf("0 1", "1 1"), media.map { "${it.getInt("fileType")} ${it.getInt("watermarkStatus")}" })
        assertEquals("核查记录.pdf", attachment.getString("fileName"))
        // One upload per file: two media items and one document.
        assertEquals(3, uploaded.size)
        // The URLs sent are exactly the uploaded ones.
        assertEquals(uploaded, (media.map { it.getString("fileUrl") } + attachment.getString("fileUrl")).toSet())
        assertEquals("现场已核实", body.getString("remark"))
    }

    /** The device lets the app locate it: GPS on, location permission granted. */
    private fun allowLocation() {
        // GPS is on and location is granted, so the form can take the fix that
        // BusinessScreens.locate supplies.
        shadowOf(Screens.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun clockInSendsWhereItWasMade() {
        TestBackend.answer("v4/saas/surveyShopTask/checkin" to Screens.ok(mapOf("id" to 1)))
        allowLocation()
        // Type 8 is a clock-in; the shop's own lat and lon come in the ext.
        sendForm(JSONObject().put("type", 8).put("ownerType", 3).put("lat", 30.27).put("lon", 120.15), "到店打卡")
        // Supplies the device's fix and its address; the send happens only after this.
        BusinessScreens.locate(address = "文三路 8 号")
        val body = Screens.body(Screens.sent("v4/saas/surveyShopTask/checkin"))
        assertEquals("文三路 8 号", body.getString("address"))
        // The longitude sent is the ext's 120.15.
        assertEquals(120.15, body.getDouble("lon"), 1e-9)
        assertEquals(listOf("88", "到店打卡"), listOf(body.getString("id"), body.getString("remark")))
    }

    @Test
    fun auditAwayFromTheShopIsRefused() {
        // Every guarded endpoint answers, so a missing request means the form refused rather than
        // failed.
        TestBackend.answer(*sends.map { it to Screens.ok(true) }.toTypedArray())
        allowLocation()
        // the shop lies about 2 km north of where the device is
        val screen = sendForm(JSONObject().put("type", 2).put("needPic", 2).put("distanceAntiCheatEnabled", 1)
            .put("antiCheatDistance", 500).put("lat", 30.29).put("lon", 120.15), "同意")
        // The fix arrives, and the form compares it with the shop's lat and lon.
        BusinessScreens.locate(address = "文三路 8 号")
        // About 2 km is more than antiCheatDistance 500, so the out-of-range message is shown.
        assertTrue(Screens.shows(screen, "您当前位置不在审批范围内"))
        // None of the drained requests went to auditV3.
        assertTrue(generateSequence { TestBackend.nextRequest() }.none { it.requestUrl!!.encodedPath.endsWith("auditV3") })
    }

    @Test
    fun nothingIsSentWhileARequiredFieldIsEmpty() {
        // the ext of each flow, the text typed, and what the form tells
        val cases = listOf(
            Triple(JSONObject().put("type", 1).put("hintText", "请输入跟进内容").put("textMinLength", 1), "", "请输入跟进内容"),
            Triple(JSONObject().put("type", 1).put("hintText", "请输入跟进内容").put("textMinLength", 5), "已上门", "请输入跟进内容"),
            Triple(JSONObject().put("type", 1).put("ownerType", 8).put("formConfig", """{"shopRequired":true}"""), "已上门", "请选择关联铺位！"),
            Triple(JSONObject().put("type", 2).put("needPic", 1), "同意", "请上传图片或视频文件！"),
            Triple(JSONObject().put("type", 12).put("needPic", 2), "转交处理", "请选择转交人员！"),
            Triple(JSONObject().put("type", 9).put("needPic", 1), "留言", "请上传图片！"),
        )
        // The second case's three-character text is under textMinLength 5, so it is refused with
        // the same hint as the empty text.
        for ((ext, text, told) in cases) {
            // All guarded endpoints answer, as in the distance test.
            TestBackend.answer(*sends.map { it to Screens.ok(true) }.toTypedArray())
            val screen = sendForm(ext, text)
            // The refusal is a toast whose text names the missing field.
            assertEquals(told, ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.rendazo.android.saas.base.R.id.tv_title).text.toString())
            // Drains every request the form made and strips the leading slash, so the paths
            // compare with sends.
            val sent = generateSequence { TestBackend.nextRequest() }.map { it.requestUrl!!.encodedPath.trimStart('/') }.toList()
            assertTrue("$told: $sent", sent.none { it in sends })
            // The form stays open, and its result stays cancelled.
            assertTrue(!screen.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        }
    }
}
