/*
 * Answers the approval title request with two columns and the approval list request with one
 * record, then opens the approval list screen through the router. It checks that the second
 * column's title and the record's name are shown and that no loading dialog remains. It also reads
 * the list request back and checks it carried type 1, which equals the first column's value.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Approvals: one tab per title column, each listing its approvals. */
@RunWith(RobolectricTestRunner::class)
class ApprovalsTest {

    @Test
    fun tabsAndTheirApprovalsShow() {
        // Both answers are registered before open, because the screen is built and started inside
        // open and may ask for its tabs and rows at once.
        TestBackend.answer("v1/saas/app/audit/listTitle" to ok(mapOf("title" to "流程审批", "columnList" to listOf(
            mapOf("icon" to "", "key" to "1", "title" to "待我审批", "value" to "1", "link" to mapOf("type" to 6)),
            mapOf("icon" to "", "key" to "2", "title" to "我发起的", "value" to "2", "link" to mapOf("type" to 6))))),
            "v1/saas/app/business/audit/getAppAuditListResp" to ok(listOf(mapOf("name" to "文三路铺位立项",
                "auditStatus" to 1, "auditStateName" to "待审批", "applyAuditUser" to "申请人", "applyAuditUserText" to "李四",
                "gmtCreate" to "创建时间", "gmtCreateText" to "2024-05-01", "triggerAudits" to "审批节点",
                "triggerAuditsText" to "店长", "businessId" to 9, "businessType" to 3, "isMyApply" to 0))))
        val screen: Activity = open("APPROVAL_LIST_PAGE")
        assertTrue(shows(screen, "我发起的"))
        assertTrue(shows(screen, "文三路铺位立项"))
        org.junit.Assert.assertFalse(BusinessScreens.loading(screen))
        // The list request the screen sent is read back as JSON; its type field must be 1.
        assertEquals(1, body(sent("v1/saas/app/business/audit/getAppAuditListResp")).getInt("type"))
    }
}
