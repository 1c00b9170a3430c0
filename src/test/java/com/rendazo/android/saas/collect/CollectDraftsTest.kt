/*
 * Checks local drafts end to end. A new clue form is filled in and saved as a draft, which lands
 * as a file under the app's Collect folder. The draft list then shows it by name, a row tap
 * reopens the form, and a long press with confirm deletes the file. The second test puts an
 * unreadable file next to a real draft. It checks that the list still shows the readable draft,
 * and that deleting removes only that draft's file.
 */
package com.rendazo.android.saas.collect

import android.view.View
import android.widget.EditText
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.CollectFormTest.Companion.CLUE_TEMPLATE
import com.rendazo.android.saas.collect.CollectScreens.clickInDialog
import com.rendazo.android.saas.collect.CollectScreens.clickRow
import com.rendazo.android.saas.collect.CollectScreens.next
import com.rendazo.android.saas.collect.CollectScreens.ok
import com.rendazo.android.saas.collect.CollectScreens.open
import com.rendazo.android.saas.collect.CollectScreens.shows
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.draft.CollectDraftListActivity
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Local drafts: a form saved as a draft is listed in the drafts box, opens again with what was
 * typed, and a long press deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class CollectDraftsTest {

    @Test
    fun draftIsSavedListedReopenedAndDeleted() {
        // The new form loads its fields from this template answer; the draft then stores what was
        // typed over it.
        TestBackend.answer("v4/saas/app/template/getCollectItemContent" to ok(CLUE_TEMPLATE))
        val form: CollectActivity = open(ModuleConfig.Collect.CollectPage.value) {
            // CREATE_COLLECT_DATA with templateId 31 opens an empty new collect for the clue
            // template.
            putInt("templateId", 31).putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
        }
        assertTrue(shows(form, "线索名称"))
        form.findViewById<EditText>(R.id.et_input).setText("华联超市")
        form.findViewById<View>(R.id.btn_drafts).performClick()
        // Files are searched anywhere under filesDir/Collect, so the test does not rely on the
        // subfolder or file name the draft uses.
        val box = File(form.filesDir, "Collect")
        // The draft is written asynchronously, so the backend is idled until a file exists.
        assertTrue("the draft is written", TestBackend.idleUntil { box.walk().any { it.isFile } })

        val drafts: CollectDraftListActivity = open(ModuleConfig.Collect.CollectDraftListPage.value)
        assertTrue("the draft is listed by its name", shows(drafts, "华联超市"))

        clickRow(drafts, R.id.recyclerView)
        // next builds the activity that the row tap started; the typed value must reach its input
        // once it has loaded.
        val reopened: CollectActivity = next(drafts)
        assertTrue("the draft opens with what was typed", TestBackend.idleUntil {
            reopened.findViewById<EditText>(R.id.et_input)?.text?.toString() == "华联超市"
        })

        // The long press and confirm act on the first row, which is the only draft.
        clickRow(drafts, R.id.recyclerView, long = true)
        clickInDialog("确定")
        // Deletion is asynchronous too, so the test idles until the folder holds no file at all.
        assertTrue("the draft is deleted", TestBackend.idleUntil { box.walk().none { it.isFile } })
    }

    @Test
    fun anUnreadableDraftFileLeavesTheReadableDraftListedAndDeletable() {
        TestBackend.answer("v4/saas/app/template/getCollectItemContent" to ok(CLUE_TEMPLATE))
        val form: CollectActivity = open(ModuleConfig.Collect.CollectPage.value) {
            putInt("templateId", 31).putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
        }
        assertTrue(shows(form, "线索名称"))
        form.findViewById<EditText>(R.id.et_input).setText("华联超市")
        form.findViewById<View>(R.id.btn_drafts).performClick()
        val box = File(form.filesDir, "Collect")
        assertTrue("the draft is written", TestBackend.idleUntil { box.walk().any { it.isFile } })
        // This is the file the form wrote, the one later expected to be deleted.
        val draft = box.walk().first { it.isFile }
        // a cut-off draft file beside it, newer, so it comes first among the drafts' files
        val unreadable = File(draft.parentFile, "cut_off.json").apply { writeText("""{"mCollectType":""") }
        // Set one minute later than the draft, so by the rule in the comment above the unreadable
        // file is met before the readable one.
        unreadable.setLastModified(draft.lastModified() + 60_000)

        // The list must still show the readable draft even though a file before it cannot be
        // parsed.
        val drafts: CollectDraftListActivity = open(ModuleConfig.Collect.CollectDraftListPage.value)
        assertTrue("the readable draft is listed", shows(drafts, "华联超市"))

        // With the unreadable file not listed, the readable draft is the first row, so this long
        // press deletes it.
        clickRow(drafts, R.id.recyclerView, long = true)
        clickInDialog("确定")
        assertTrue("the listed draft's own file is deleted", TestBackend.idleUntil { !draft.exists() })
        // Only the listed draft's file is removed; the unreadable file stays in the folder.
        assertTrue("the unreadable file is left", unreadable.exists())
    }
}
