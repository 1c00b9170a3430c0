/*
 * Renders customer bunk rows inside a multi-type search list. The parent adapter picks this
 * provider by its view type, inflates its layout and calls convert for each bound row. convert
 * casts the shared item data, loads the cover image and fills the text views.
 */
package com.rendazo.android.saas.business.data

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R as BaseR
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.business.R
import me.rosuh.filepicker.utils.getDp

class CustomerBunkSearchAdapter : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {
    /**
     * Rows whose view type equals this value are sent to this provider.
     */
    override val itemViewType: Int
        get() = BusinessSourceType.CUSTOMER_BUNK.type
    override val layoutId: Int
        get() = R.layout.business_item_customer_bunk_layout

    /**
     * Address is non-null, so only emptiness is checked. The distance view is hidden when distance
     * is null or empty, so its "-" is set but not seen.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast throws ClassCastException if a row of this view type carries another subclass.
        val data = item.itemData as CustomerBunkItemData
        val coverImg = helper.getView<ImageView>(R.id.cover_img)
        // Passes the placeholder drawable and 5dp, converted to pixels, to the image loader.
        ImageLoadUtils.loadImage(
            coverImg.context,
            data.coverPicture,
            BaseR.drawable.lib_base_list_100_placeholder_icon,
            5.getDp(),
            coverImg
        )
        // Null or empty values are shown as "-"
        helper.setText(R.id.name_tv, if (data.name.isNullOrEmpty()) "-" else data.name)
            .setText(R.id.person_value_tv, if (data.chargePersonName.isNullOrEmpty()) "-" else data.chargePersonName)
            .setText(R.id.time_value_tv, if (data.gmtCreate.isNullOrEmpty()) "-" else data.gmtCreate)
            .setText(R.id.address_value_tv, if (data.address.isEmpty()) "-" else data.address)
            .setGone(R.id.distance_tv, data.distance.isNullOrEmpty())
            .setText(R.id.distance_tv, if (data.distance.isNullOrEmpty()) "-" else data.distance)
            .setText(R.id.status_title_tv, if (data.statusName.isNullOrEmpty()) "-" else data.statusName)
    }
}
