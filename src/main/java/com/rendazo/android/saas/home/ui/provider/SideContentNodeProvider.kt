/*
 * Binds SideContentNode leaves under view type 1 from the wrapped SearchCondition's state. Its
 * click status sets a grey background, its select flag picks the check icon, and it also supplies
 * an optional logo and the title.
 */
package com.rendazo.android.saas.home.ui.provider

import android.graphics.Color
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.home.R

/**
 * @功能：选项列表
 *
 */
class SideContentNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.home_side_item_content_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast works only if every item reaching view type 1 is a SideContentNode; any other
        // node type throws ClassCastException here.
        val data = (item as SideContentNode).childData
        helper.setBackgroundColor(
            R.id.content_layout,
            Color.parseColor(if (data.isItemClickStatus) "#FFF6F7F9" else "#FFFFFFFF")
        )

        // A true checkSelectFlag maps to the choose_off drawable and false maps to choose_on.
        helper.setBackgroundResource(
            R.id.content_choose_img,
            if (data.checkSelectFlag) com.rendazo.android.saas.base.R.drawable.lib_base_choose_off_icon
            else com.rendazo.android.saas.base.R.drawable.lib_base_choose_on_icon
        )

        val iconImg = helper.getView<ImageView>(R.id.icon_img)
        // The logo view is hidden when the logo is null or empty, and loadImage runs in both cases
        // with the same value.
        iconImg.isVisible = !data.logo.isNullOrEmpty()
        val logo = data.logo
        ImageLoadUtils.loadImage(iconImg.context, logo, iconImg)

        helper.setText(R.id.title_tv, data.selectChildTitle)
    }


}
