/*
 * Binds one voided store search result into a list row, chosen by the DEL_STORE view type, and
 * casts the item to ShopItemData. ImageLoadUtils loads the cover with the base placeholder
 * drawable and a 5 dp value. Store name, charge person and address show "-" when null or empty.
 * The distance view is hidden when empty, and the void time is shown after a fixed label with a
 * "-" fallback.
 */
package com.rendazo.android.saas.business.data

import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R

import me.rosuh.filepicker.utils.getDp

class DelShopSearchAdapter() : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    override val itemViewType: Int get() {
        return BusinessSourceType.DEL_STORE.type
    }

    override val layoutId: Int get() {
        return R.layout.business_item_delete_shop_layout
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        val data = item.itemData as ShopItemData
        helper.getView<ImageView>(R.id.cover_img).apply {
            ImageLoadUtils.loadImage(
                context,
                data.coverPicture,
                com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon,
                getDp(5),
                this)
        }
        helper.setText(R.id.name_tv,if(data.storeName.isNullOrEmpty()) "-" else data.storeName)
        helper.setText(R.id.person_value_tv,if (data.chargePersonName.isNullOrEmpty()) "-" else data.chargePersonName)
        helper.setText(R.id.time_value_tv,data.gmtCreateStr)
        helper.setText(R.id.address_value_tv,if (data.address.isNullOrEmpty()) "-" else data.address)
        helper.setGone(R.id.distance_tv,data.distance.isNullOrEmpty())
        helper.setText(R.id.distance_tv,data.distance)
        helper.setText(R.id.delete_time_tv,"作废时间："+if (data.deleteTime.isNullOrEmpty()) "-" else data.deleteTime)
    }

}
