/*
 * Shows each string item as an image loaded through ImageLoadUtils, and one constructor flag
 * decides for the whole list whether the play overlay appears.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.collect.R

class ImageListAdapter(private val showPlayIcon: Boolean = false) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.collect_rv_item_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ImageLoadUtils.loadImage(ivImage.context, item, ivImage)
        // setGone with true hides the view, so the overlay shows only when showPlayIcon is true.
        holder.setGone(R.id.iv_play, !showPlayIcon)
    }
}
