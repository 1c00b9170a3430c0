/*
 * RecyclerView decoration that sets each row's offset from its adapter position. The gap therefore
 * follows the data order, not the child order on screen, and only the top edge of a row ever
 * changes.
 */
package com.rendazo.android.saas.common.ui.module.approve

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.rosuh.filepicker.utils.dp

/**
 * Spacing between the rows of the attachment list: every row but the first keeps 8dp above it.
 */
class ApproveFileItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition gives -1 for a view no longer in the adapter, so such a view
        // gets no gap, just like the first row.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = 8.dp
        }
    }
}
