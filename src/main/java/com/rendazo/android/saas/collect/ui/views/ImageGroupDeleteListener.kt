/*
 * Rebuilds a module's title after an image is deleted from the group, using the data's text, the
 * adapter's realCount and the data's limit.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter

internal class ImageGroupDeleteListener(
    private val titleView: TextView,
    private val moduleView: CollectModuleView,
    private val data: CollectModuleContentData,
    private val adapter: ImageGroupAdapter
) : ImageGroupAdapter.OnDeleteListener {
    /**
     * The deleted position is unused. The title reflects whatever realCount the adapter reports at
     * the moment this runs.
     */
    override fun onDelete(position: Int) {
        titleView.text = moduleView.formatTitleWithCount(
            data.dataText,
            adapter.realCount,
            data.limit
        )
    }
}
