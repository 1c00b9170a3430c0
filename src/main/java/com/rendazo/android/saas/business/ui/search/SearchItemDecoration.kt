/*
 * Adds fixed spacing around every search result card in a RecyclerView.
 */
package com.rendazo.android.saas.business.ui.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Spacing of the search result cards: 12dp at the sides and below each card.
 */
class SearchItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The superclass leaves the rect at zero, so the top stays 0 and cards are separated only
        // by the 12dp bottom.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = SizeUtils.dp2px(12f)
        outRect.right = SizeUtils.dp2px(12f)
        outRect.left = SizeUtils.dp2px(12f)
    }
}
