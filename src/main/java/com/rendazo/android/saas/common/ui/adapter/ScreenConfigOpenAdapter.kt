/*
 * Lists the same screen-config entries with the layout shared by the close and search adapters. It
 * mixes in DraggableModule so the library can reorder rows by dragging. The switch image is always
 * the choose_off drawable.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity

class ScreenConfigOpenAdapter : BaseQuickAdapter<ScreenModuleCustomEntity, BaseViewHolder>(R.layout.ui_item_screen_config_layout) , DraggableModule{

    override fun convert(holder: BaseViewHolder, item: ScreenModuleCustomEntity) {
        holder.setText(R.id.name_tv, item.dataText.isNullOrEmpty().let { if (it) "-" else item.dataText })
        // Unlike the close and search lists, this adapter never hides drag_img, so the handle
        // keeps whatever visibility the layout gives it.
        val switchImg = holder.getView<ImageView>(R.id.switch_img)
        switchImg.background = ContextCompat.getDrawable(
            ActivityUtils.getTopActivity(),
            com.rendazo.android.saas.base.R.drawable.lib_base_choose_off_icon
        )
    }
}
