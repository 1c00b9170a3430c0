/*
 * Binds each AppMenuPermissionsDataItem into a business_rv_module cell, showing its menu name and
 * loading item.icon through ImageLoadUtils with the adapter's context.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R

class BusinessModuleAdapter :
    BaseQuickAdapter<AppMenuPermissionsDataItem, BaseViewHolder>(R.layout.business_rv_module) {

    override fun convert(holder: BaseViewHolder, item: AppMenuPermissionsDataItem) {
        holder.setText(R.id.tv_name, item.menuName)
        // No placeholder is passed here, unlike the list adapters.
        ImageLoadUtils.loadImage(context, item.icon, holder.getView<ImageView>(R.id.img_icon))
    }
}
