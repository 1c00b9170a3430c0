/*
 * Shows a mixed list of videos and pictures and routes each entry to a provider by its itemType.
 * doStartPlayVideo marks a video row as playing and rebinds all rows, so the old player pauses and
 * the new one starts.
 */
package com.rendazo.android.saas.common.adapter

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.common.data.VideoPictureValueData

class VideoPictureAdapter: BaseProviderMultiAdapter<VideoPictureValueData>() {

    /**
     * Kept as a field so doStartPlayVideo can reach the video provider.
     */
    private val itemAdapter = VideoItemAdapter()

    init {
        addItemProvider(itemAdapter)
        addItemProvider(PictureItemAdapter())
    }

    override fun getItemType(data: List<VideoPictureValueData>, position: Int): Int {
        return data[position].itemType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun doStartPlayVideo(position:Int) {
        // Out-of-range positions and non-video rows are ignored.
        val data = this.data.getOrNull(position)
        if(data?.itemType == ContractFileTypes.VIDEO_TYPE.fileType) {
            itemAdapter.doStartVideo(position)
            notifyDataSetChanged()
        }
    }
}
