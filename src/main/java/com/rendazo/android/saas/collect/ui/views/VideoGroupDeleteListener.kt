/*
 * After a deletion in the video grid adapter, rewrites the section title from the adapter's real
 * count and the data limit.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter

//删除视频列表更新listener
class VideoGroupDeleteListener : ImageGroupAdapter.OnDeleteListener {
    private val adapter: ImageGroupAdapter
    private val titleView: TextView
    private val collectModuleView: CollectModuleView
    private val data: CollectModuleContentData
    constructor(adapter: ImageGroupAdapter, titleView: TextView, collectModuleView: CollectModuleView, data: CollectModuleContentData){
        this.adapter = adapter
        this.titleView = titleView
        this.collectModuleView = collectModuleView
        this.data = data
    }
    /**
     * The deleted position is not used. The count comes from getRealCount, the same call
     * AddAttachment uses when adding items.
     */
    override fun onDelete(position: Int) {
        LogUtils.d("imageGroupAdapter --- Size ${adapter.getRealCount()}")
        titleView.text = collectModuleView.formatTitleWithCount(data.dataText, adapter.getRealCount(), data.limit)
    }
}
