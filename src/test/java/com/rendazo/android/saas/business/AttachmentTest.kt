/*
 * Runs the attachment upload screen end to end. A file written to the cache directory is returned
 * as the picker's result and uploaded through OssManager to a bucket path the backend answers. The
 * submit tap then saves the list. The test checks the file name and 100% progress on screen, then
 * reads the save request for the business id from the params extra and the file name.
 */
package com.rendazo.android.saas.business

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.rendazo.android.saas.business.BusinessScreens.app
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.network.OssManager
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Attachments of a business: a picked file is uploaded to OSS, then the list of files is saved. */
@RunWith(RobolectricTestRunner::class)
class AttachmentTest {

    @Test
    fun pickedFileIsUploadedAndSaved() {
        // The upload path is answered with an empty body and the save path with ok(true), both
        // before the screen opens.
        TestBackend.answer("sample-bucket/租赁合同.pdf" to "", "v3/saas/app/annex/strategySave" to ok(true))
        // OssManager is initialized with the test application, and read permission is granted,
        // before the picker result arrives.
        OssManager.initialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val file = File(app.cacheDir, "租赁合同.pdf").apply { writeText("%PDF-1.4 合同") }
        val screen: Activity = open("COMMON_UPLOADATTACHMENT_PAGE") {
            putString("title", "上传附件").putString("params", "{\"businessId\":9,\"businessType\":3,\"fileNum\":3}")
        }
        tap(screen, "+ 添加附件")
        // The tap starts an activity for result; the test returns that same intent with RESULT_OK
        // and the file's Uri as data, as a picker would.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(shows(screen, "租赁合同.pdf"))
        assertTrue(shows(screen, "100%"))
        tap(screen, "提交")
        // businessId 9 comes from the params extra given at open; the first entry of
        // fileInfoDtoList must carry the picked file's name.
        val saved = body(sent("v3/saas/app/annex/strategySave"))
        val fileInfo = saved.getJSONArray("fileInfoDtoList").getJSONObject(0)
        assertEquals("9 租赁合同.pdf", "${saved.getInt("businessId")} ${fileInfo.getString("fileName")}")
    }
}
