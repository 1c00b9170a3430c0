/*
 * Adds new image entries to the adapter, then rewrites the title using the data text, the
 * adapter's count after the addition and the limit; an empty list leaves both unchanged.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter

suspend fun updateImageTitle(
    images: MutableList<ImageVideoUpLoadData>,
    imageGroupAdapter: ImageGroupAdapter,
    titleView: TextView,
    view: CollectModuleView,
    data: CollectModuleContentData
) {
    if (images.isNotEmpty()) {
        imageGroupAdapter.addImage(images)
        titleView.text = view.formatTitleWithCount(
            data.dataText,
            imageGroupAdapter.realCount,
            data.limit
        )
    }
}
