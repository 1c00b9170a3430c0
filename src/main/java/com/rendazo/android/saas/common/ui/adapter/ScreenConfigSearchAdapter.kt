/*
 * Lists screen-config entries with the drag handle hidden. The switch drawable is chosen for each
 * entry from its isSelected value.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity

class ScreenConfigSearchAdapter : BaseQuickAdapter<ScreenModuleCustomEntity, BaseViewHolder>(R.layout.ui_item_screen_config_layout) {

    override fun convert(holder: BaseViewHolder, item: ScreenModuleCustomEntity) {
        holder.setText(R.id.name_tv, item.dataText.isNullOrEmpty().let { if (it) "-" else item.dataText })
        holder.setGone(R.id.drag_img, true)
        val switchImg = holder.getView<ImageView>(R.id.switch_img)
        // An entry whose isSelected equals IS_OPEN.type gets choose_off, the drawable that
        // ScreenConfigOpenAdapter uses for all its rows. Any other value gets choose_on, as in
        // ScreenConfigCloseAdapter, so each row looks the way it does in the matching list.
        switchImg.background = ContextCompat.getDrawable(
            ActivityUtils.getTopActivity(),
            if (item.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) com.rendazo.android.saas.base.R.drawable.lib_base_choose_off_icon
            else com.rendazo.android.saas.base.R.drawable.lib_base_choose_on_icon
        )
    }
}
