/*
 * Exercises the project screens. Each test first registers canned answers by request path, then
 * opens a screen by its route and drives it by tapping texts or view ids. The link map does double
 * duty: it is each list item's link and also the save answer, so both a list tap and a save are
 * expected to start ProjectDetailsActivity. The started helper reports which activity a tap
 * launched. The companion's detail answer is shared with ProjectStatusTest, so its fields set what
 * both classes expect.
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
import com.rendazo.android.saas.business.ui.project.AddProjectActivity
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Projects: the list, a new project, a project's detail with its apply (立项) and audit buttons,
 * and the build progress of its shop with a new entry.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {

    /**
     * Points at the detail page of project 7. The ext JSON inside it is a string, as the screens
     * also receive it in their extras.
     */
    private val link = mapOf("type" to 5, "url" to "PROJECT_DETAIL_PAGE", "id" to "7", "params" to "新店项目",
        "ext" to "{\"linkType\":1}")

    /**
     * Waits until the screen has started something, then takes that intent off Robolectric's
     * started list and returns the class's simple name, for example ProjectDetailsActivity.
     */
    private fun started(screen: Activity): String {
        TestBackend.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity.component!!.className.substringAfterLast('.')
    }

    @Test
    fun listShowsTheProjectsOfItsCategory() {
        TestBackend.answer("v1/saas/app/project/list" to ok(mapOf("records" to listOf(mapOf("projectName" to "文三路新店",
            "shopStatus" to 2, "shopStatusText" to "筹开中", "link" to link)), "total" to 1)))
        // The id extra 3 is the category; it reappears as the type field of the list request, as
        // checked two lines below.
        val screen: Activity = open("PROJECT_LIST_PAGE") { putString("id", "3").putString("params", "新店项目") }
        assertTrue(shows(screen, "文三路新店"))
        // Once the list answer is drawn, the screen must no longer report loading.
        org.junit.Assert.assertFalse(BusinessScreens.loading(screen))
        assertEquals(3, body(sent("v1/saas/app/project/list")).getInt("type"))
        tap(screen, "文三路新店")
        assertEquals("ProjectDetailsActivity", started(screen))
    }

    @Test
    fun newProjectIsSavedWithItsBaseAndStandardAndItsPageOpens() {
        // Each picker list holds a single entry, so confirming a picker straight away settles on
        // that entry: key 11 for the base and key 21 for the standard.
        TestBackend.answer("v1/saas/app/project/getBaseConditionList" to ok(listOf(mapOf("key" to "11", "value" to "文三路基盘"))),
            "v1/saas/app/project/listCondition" to ok(listOf(mapOf("key" to "21", "value" to "标准店"))),
            "v1/saas/app/project/saveOrUpdate" to ok(link))
        val screen: AddProjectActivity = open("ADD_PROJECT_PAGE")
        // both pickers' lists arrive before the fields are tapped
        assertTrue(TestBackend.idleUntil { screen.conditionList != null && screen.baseConditionList != null })
        type(screen, R.id.project_name_edit, "文三路新店")
        tap(screen, R.id.basal_disc_tv)
        tap(screen, "确定")
        tap(screen, R.id.standard_tv)
        tap(screen, "确定")
        assertTrue(shows(screen, "标准店"))
        // This third 确定 submits the form. The saved body carries the pickers' keys rather than
        // their shown values.
        tap(screen, "确定")
        val saved = body(sent("v1/saas/app/project/saveOrUpdate"))
        assertEquals("文三路新店 11 21", "${saved.getString("name")} ${saved.getString("newShopId")} ${saved.getString("mchShopTemplateId")}")
        // The save answer is the link map, so the new project's detail page is what gets started.
        assertEquals("ProjectDetailsActivity", started(screen))
    }

    @Test
    fun detailAppliesForTheProjectWithTheRemark() {
        // Button type 1 with text 立项 makes the detail offer the apply action; the apply answer
        // reports success.
        TestBackend.answer("v1/saas/app/project/detail" to detail(1, "立项"),
            "v1/saas/app/audit/apply" to ok(mapOf("result" to true, "msg" to "已提交立项")))
        val screen: Activity = open("PROJECT_DETAIL_PAGE") { putString("id", "7").putString("params", "新店项目").putString("ext", "{\"linkType\":1}") }
        assertTrue(shows(screen, "文三路新店"))
        assertTrue(shows(screen, "筹开中"))
        assertTrue("the approval record is listed", shows(screen, "资料已提交"))
        tap(screen, "立项")
        type(screen, R.id.mark_edit, "资料齐全")
        tap(screen, R.id.pass_round_bt)
        tap(screen, "确定")
        val apply = body(sent("v1/saas/app/audit/apply"))
        // shopId 5 is taken from the detail answer; the id extra passed in was 7.
        assertEquals("资料齐全 5", "${apply.getString("remark")} ${apply.getInt("shopId")}")
    }

    @Test
    fun buildProgressShowsItsEntriesAndANewOneIsSent() {
        // buttonStatus arrives as a string, and the one progress entry's body is the text the
        // screen must show.
        TestBackend.answer("v1/saas/app/project/getCollectionShopContent" to ok(mapOf("buttonStatus" to "1",
            "collectShopSignRespList" to listOf(mapOf("title" to "装修完成", "body" to "水电已验收", "createTime" to "2024-05-01")))),
            "v1/saas/app/project/uploadBuild" to ok(true))
        val screen: Activity = open("BUILD_DETAIL_PAGE") {
            // The ext extra is a JSON string, and its shopId 5 is sent back on the content
            // request.
            putString("params", "筹开进度").putString("ext", "{\"shopId\":5,\"type\":2,\"projectId\":7}")
        }
        assertTrue(shows(screen, "水电已验收"))
        assertEquals(5, body(sent("v1/saas/app/project/getCollectionShopContent")).getInt("shopId"))
        tap(screen, "添加进度")
        // The add button starts its editor for a result. Robolectric only records that start, so
        // the test builds the editor activity itself from the captured intent.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        val edit: Activity = org.robolectric.Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        type(edit, R.id.approve_mark_edit, "门头已安装")
        tap(edit, "确定")
        // The content field carries exactly what was typed into the editor.
        assertEquals("门头已安装", body(sent("v1/saas/app/project/uploadBuild")).getString("content"))
    }

    companion object {
        /**
         * Builds a detail answer whose button type and text the caller chooses. Everything else is
         * fixed and asserted on by both test classes: name 文三路新店, shop 5, status 筹开中, one 筹开进度
         * column and one approval record.
         */
        fun detail(buttonType: Int, buttonText: String) = ok(mapOf("projectName" to "文三路新店", "shopId" to 5,
            "buttonType" to buttonType, "buttonText" to buttonText, "shopStatus" to 2, "shopStatusText" to "筹开中",
            "columnList" to listOf(mapOf("title" to "筹开进度", "iconStatus" to true)), "shopAuditRecordResp" to listOf(mapOf("body" to "资料已提交", "auditStatus" to 1, "auditStatusName" to "审批中"))))
    }
}
