/*
 * Spacing for the alliance list and its filter drawer. Each decoration sets fixed dp offsets on
 * every item, with no special case for the first or last one.
 */
package com.rendazo.android.saas.business.ui.alliance

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 12dp at the sides and below each alliance card.
 */
internal class AllianceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The top stays 0, so the 12dp gap between cards comes only from the bottom offset.
        outRect.bottom = SizeUtils.dp2px(12f)
        outRect.right = SizeUtils.dp2px(12f)
        outRect.left = SizeUtils.dp2px(12f)
    }
}

/**
 * 16dp below each filter widget of the drawer.
 */
internal class SortScreenItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom is set; the other sides keep the zero left by the super call.
        outRect.bottom = SizeUtils.dp2px(16f)
    }
}
