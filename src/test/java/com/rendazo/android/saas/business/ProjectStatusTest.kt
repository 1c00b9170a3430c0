/*
 * Checks what the detail screen's action button does for different button types. It reuses the
 * project detail answer from ProjectsTest, so shopId 5 and the rest of the answer come from there.
 * Each test opens the detail through the helper, which waits until the button text shows. The test
 * then taps the button and either follows the audit dialog through to its request or checks that
 * no dialog stays open.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.business.BusinessScreens.type
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** What a project's button does by its status: audit passes (2) or turns down (3); done steps do nothing. */
@RunWith(RobolectricTestRunner::class)
class ProjectStatusTest {

    /**
     * Registers the detail and audit answers before opening, because the screen asks for its
     * detail as it starts. It returns the screen only once the button text is shown.
     */
    private fun detail(buttonType: Int, text: String): Activity {
        TestBackend.answer("v1/saas/app/project/detail" to ProjectsTest.detail(buttonType, text),
            "v1/saas/app/audit/audit" to ok(mapOf("result" to true, "msg" to "审批完成")))
        return open<Activity>("PROJECT_DETAIL_PAGE") { putString("id", "7").putString("ext", "{\"linkType\":1}") }
            .also { assertTrue(shows(it, text)) }
    }

    @Test
    fun auditTurnedDownSendsStatusThree() {
        val screen = detail(3, "审批")
        tap(screen, "审批")
        type(screen, R.id.approve_mark_edit, "面积不符")
        tap(screen, "驳回")
        tap(screen, "确定")
        val audit = body(sent("v1/saas/app/audit/audit"))
        // shopId 5 comes from the detail answer, not from the id extra 7; the remark is the text
        // typed into approve_mark_edit.
        assertEquals("3 面积不符 5", "${audit.getInt("auditStatus")} ${audit.getString("remark")} ${audit.getInt("shopId")}")
    }

    @Test
    fun appliedProjectButtonDoesNothing() {
        val screen = detail(2, "已立项")
        tap(screen, "已立项")
        // Passes when there is no latest dialog at all, or when the latest one is no longer
        // showing.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
