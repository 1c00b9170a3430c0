/*
 * Binds search results of the competition-join-store type into rival store rows of a multi-type
 * list. convert casts the item payload to ShopItemData, loads the cover image, and fills the text
 * fields with a dash fallback. It then styles the store-type badge from a colour table keyed by
 * store type.
 */
package com.rendazo.android.saas.business.data

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.mStoreTypeColors
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class RivalSynergySearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    /**
     * The list hands an item to this provider when the item's type equals this value.
     */
    override val itemViewType: Int
        get() = BusinessSourceType.COMPETITION_JOIN_STORE.type

    override val layoutId: Int
        get() = R.layout.business_item_rival_layout

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast throws if an item of this type carries any other payload, so producers must
        // pair this type with ShopItemData.
        val data = item.itemData as ShopItemData
        val coverImg = helper.getView<ImageView>(R.id.cover_img)
        ImageLoadUtils.loadImage(coverImg.context,data.coverPicture,com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon, 5.getDp() ,coverImg)
        // Null or empty text shows as a dash, so an empty store name displays "-".
        helper.setText(R.id.name_tv,data.storeName.takeIf { !it.isNullOrEmpty() } ?: "-")
        helper.setText(R.id.person_value_tv,data.chargePersonName.takeIf { !it.isNullOrEmpty() } ?: "-")
        helper.setText(R.id.time_value_tv,data.gmtCreateStr)
        helper.setText(R.id.address_value_tv,data.address.takeIf { !it.isNullOrEmpty() } ?: "-")
        helper.setGone(R.id.brand_layout,data.brandName.isNullOrEmpty())
        helper.setText(R.id.brand_name_tv,data.brandName)
        val stateTv = helper.getView<TextView>(R.id.store_type_tv)
        stateTv.text =  data.storeTypeDesc.takeIf { !it.isNullOrEmpty() } ?: "-"
        mStoreTypeColors[data.storeType]?.argbTv?.let {
            stateTv.setTextColor(it)
        }


        // If the store type has no colour entry, the text keeps its current colour and the badge
        // background becomes null.
        val drawable2 = mStoreTypeColors[data.storeType]?.argbRound?.let {
            DrawableCreator.Builder()
                .setCornersRadius(2.getDp())
                .setStrokeColor(it)
                .setStrokeWidth(1.getDp())
                .build()
        }
        stateTv.background = drawable2
        // The distance label is hidden when the distance is null or empty; otherwise it shows the
        // raw distance text.
        helper.setGone(R.id.distance_tv,data.distance.isNullOrEmpty())
            helper.setText(R.id.distance_tv,data.distance)
    }
}
