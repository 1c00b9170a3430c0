/*
 * Binds each HomeItemData to one cell of the home toolbar list. It loads item.icon into iv_image
 * and writes item.title into tv_desc, using the home_rv_home_base_func layout.
 */
package com.rendazo.android.saas.home.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.HomeItemData

/**
 * Description: 首页工具栏Adapter
 */
class HomeBasicFuncAdapter : BaseQuickAdapter<HomeItemData, BaseViewHolder>(
    R.layout.home_rv_home_base_func
) {
    override fun convert(holder: BaseViewHolder, item: HomeItemData) {
        holder.getView<ImageView>(R.id.iv_image).let {
            // The image view's own context is used for the load, so this adapter needs no context
            // passed in.
            ImageLoadUtils.loadImage(it.context, item.icon, it)
        }
        holder.setText(R.id.tv_desc, item.title)
    }
}
