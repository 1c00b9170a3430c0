/*
 * Runs one search round trip on the business search page. It types a word, fires the keyboard's
 * search action, and checks the store row shown and the name sent. It then clears the box and
 * searches again by tapping the word in the history.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.rendazo.android.saas.home.Screens.body
import com.rendazo.android.saas.business.BusinessScreens.listPage
import com.rendazo.android.saas.business.BusinessScreens.open
import com.rendazo.android.saas.business.BusinessScreens.row
import com.rendazo.android.saas.home.Screens.sent
import com.rendazo.android.saas.business.BusinessScreens.shows
import com.rendazo.android.saas.business.BusinessScreens.tap
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search of a list: a word searched shows its rows and stays in the history, which searches it again. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchedWordShowsItsStoresAndIsKeptInTheHistory() {
        // One store row answers every search, so both searches are expected to show the same
        // store.
        TestBackend.answer("v4/saas/store/pageMerchantStore" to listPage(listOf(row("文三路一号店"))))
        // sourceType 4 selects which list is searched; here that list is served by the merchant
        // store page request.
        val screen: Activity = open("BUSINESS_SEARCH_PAGE") { putInt("sourceType", 4) }
        // Before any search the history is empty and shows its placeholder.
        assertTrue(shows(screen, "暂无搜索记录"))
        val edit = screen.findViewById<EditText>(R.id.search_edit)!!
        edit.setText("一号")
        // Sends the search action straight to the field, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(shows(screen, "文三路一号店"))
        assertEquals("一号", body(sent("v4/saas/store/pageMerchantStore")).getString("name"))

        // Clearing the box brings the history back, where the earlier word is now an entry.
        // Tapping it must send the same name again.
        tap(screen, R.id.search_clear_img)
        tap(screen, "一号")
        assertTrue(shows(screen, "文三路一号店"))
        assertEquals("一号", body(sent("v4/saas/store/pageMerchantStore")).getString("name"))
    }
}
