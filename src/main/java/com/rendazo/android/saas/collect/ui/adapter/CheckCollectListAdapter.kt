/*
 * Fills a numbered list of businesses; each row shows a business-type label, name, status, address
 * and distance, with "-" for any empty field.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.module.AppLocalConfig.AppH5Url.BusinessType
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.BusinessData

class CheckCollectListAdapter :
    BaseQuickAdapter<BusinessData, BaseViewHolder>(R.layout.collect_item_check_layout) {
    /**
     * Appends the items one at a time; a null list adds nothing.
     */
    fun addAllData(tempData: List<BusinessData>?) {
        tempData?.forEach {
            addData(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BusinessData) {
        // The type text is converted to Int, and null or any value other than the shop or store
        // code shows the shop label.
        val type = when (item.type?.toInt()) {
            BusinessType.SHOP.type -> {
                BusinessType.SHOP.value
            }
            BusinessType.STORE.type -> {
                BusinessType.STORE.value
            }
            else -> {
                BusinessType.SHOP.value
            }
        }
        holder.setText(R.id.tv_business_type, type)
        // Numbering follows layoutPosition, so rows start at 1.
        holder.setText(R.id.tv_title, "${holder.layoutPosition + 1}.${if (item.name.isNullOrEmpty()) "-" else item.name}")
        holder.setText(R.id.tv_type, if (item.statusDesc.isNullOrEmpty()) "-" else item.statusDesc)
        holder.setText(R.id.tv_address, if (item.address.isNullOrEmpty()) "-" else item.address)
        // The "m" suffix is appended even when the distance shows "-".
        holder.setText(R.id.tv_instance, "${if (item.distance.isNullOrEmpty()) "-" else item.distance}m")
    }
}
