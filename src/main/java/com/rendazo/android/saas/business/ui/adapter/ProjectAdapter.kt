/*
 * Shows nullable ProjectDetailColumn entries as an icon with a title below or beside it, and picks
 * the title colour from iconStatus.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ProjectDetailColumn

class ProjectAdapter : BaseQuickAdapter<ProjectDetailColumn?, BaseViewHolder>(R.layout.business_layout_project_item) {

    /**
     * A null column passes a null icon to ImageLoadUtils and sets a null title text.
     */
    override fun convert(holder: BaseViewHolder, column: ProjectDetailColumn?) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        ImageLoadUtils.loadImage(imageView.context, column?.icon, imageView)

        val textView = holder.getView<TextView>(R.id.title_tv)
        textView.text = column?.title
        // Only an explicit true selects lib_base_title_text; false and null both fall through to
        // lib_base_80_title_text.
        if (column?.iconStatus == true) {
            textView.setTextColor(
                DrawableHelper.getColor(textView.context, com.rendazo.android.saas.base.R.color.lib_base_title_text)
            )
        } else {
            textView.setTextColor(
                DrawableHelper.getColor(textView.context, com.rendazo.android.saas.base.R.color.lib_base_80_title_text)
            )
        }
    }
}
