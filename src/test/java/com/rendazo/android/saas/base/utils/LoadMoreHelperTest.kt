/*
 * Drives LoadMoreHelper over a minimal quick adapter and checks the page number, the row count and
 * the load-more status after each step. The steps must run in this order: a full page of ten, a
 * short page of two, a failure, then a reset followed by a one-row page that replaces all earlier
 * rows.
 */
package com.rendazo.android.saas.base.utils

import android.app.Application
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Paging as the list screens use it: pages of 10, a short page ends loading, a reset starts over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadMoreHelperTest {

    class Rows : BaseQuickAdapter<String, BaseViewHolder>(R.layout.lib_base_single_dialog_item), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) = Unit
    }

    @Test
    fun fullPagesAppendAShortPageEndsAndAResetReplaces() {
        val adapter = Rows()
        val helper = LoadMoreHelper(adapter)
        // The listener body is empty; no next page is ever requested by scrolling here, the pages
        // are pushed in by hand.
        helper.setLoadMoreListener { }
        helper.loadMore((1..10).map { "门店$it" })
        // Ten rows equal the page size, so the page moves from 1 to 2 and the status reads
        // Complete, which keeps loading open.
        assertEquals("2 10 Complete", "${helper.page} ${adapter.data.size} ${adapter.loadMoreModule.loadMoreStatus}")
        helper.loadMore(listOf("门店11", "门店12"))
        // Two rows are fewer than ten, so the page still advances to 3 but the status turns End;
        // the adapter now holds 12 rows.
        assertEquals("3 12 End", "${helper.page} ${adapter.data.size} ${adapter.loadMoreModule.loadMoreStatus}")
        helper.isLoadMoreFail()
        assertEquals(LoadMoreStatus.Fail, adapter.loadMoreModule.loadMoreStatus)
        helper.resetStatus()
        // After resetStatus the next page counts as the first, so its single row replaces the
        // twelve instead of being appended.
        helper.loadMore(listOf("新门店"))
        assertEquals(listOf("新门店"), adapter.data)
        assertEquals(true, helper.isFirstPage())
    }
}
