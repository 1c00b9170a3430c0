/*
 * Lists screen-config entries showing their text, or a dash when the text is empty. The drag
 * handle is hidden, and the switch image is always the choose_on drawable, whatever the entry's
 * state.
 */
package com.rendazo.android.saas.common.ui.adapter

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import android.widget.ImageView

class ScreenConfigCloseAdapter : BaseQuickAdapter<ScreenModuleCustomEntity, BaseViewHolder>(R.layout.ui_item_screen_config_layout) {

    override fun convert(holder: BaseViewHolder, item: ScreenModuleCustomEntity) {
        holder.setText(R.id.name_tv, item.dataText.isNullOrEmpty().let { if (it) "-" else item.dataText })
        holder.setGone(R.id.drag_img, true)
        val switchImg = holder.getView<ImageView>(R.id.switch_img)
        // The drawable is loaded with the top activity from ActivityUtils rather than the
        // adapter's context. getDrawable needs a non-null context, so an activity must be showing
        // when rows bind.
        switchImg.background = ContextCompat.getDrawable(
            ActivityUtils.getTopActivity(),
            com.rendazo.android.saas.base.R.drawable.lib_base_choose_on_icon
        )
    }

}
