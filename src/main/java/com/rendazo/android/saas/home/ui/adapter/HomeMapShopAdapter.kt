/*
 * Shows the sectioned, multi-select list of shops used to filter the home map. The checked state
 * is restored from a per-user code set in MMKV. addAllData sets each option's isCheckedOption flag
 * from that set, wraps the option in a ScreenSectionEntity, appends it and redraws the list.
 * convert shows name, check icon and logo for item rows, while convertHeader shows only name and
 * check icon.
 */
package com.rendazo.android.saas.home.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.HomeMapIconValue
import com.rendazo.android.saas.home.data.ScreenSectionEntity
import com.rendazo.android.saas.home.data.SearchConditionItemData
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.mmkv.MMKV

/**
 * Description: 首页地图筛选商家Adapter
 */
class HomeMapShopAdapter(context: Context) : BaseSectionQuickAdapter<ScreenSectionEntity, BaseViewHolder>(
    R.layout.home_rv_header_survay_shop,
    R.layout.home_rv_item_survay_shop
) {
    fun addAllData(listData: List<SearchConditionItemData>) {
        // The key joins the prefix with the current user's id. When there is no user, the text
        // null stands in the key for the id.
        val shops = MMKV.defaultMMKV()?.decodeStringSet(
            "ShopMenus-" + SaasUserManager.getUser()?.id
        )

        for (child in listData) {
            //存储过的商家
            if (shops?.contains(child.code) == true) {
                // Only shops whose code is in the saved set are checked. All others are set to
                // false, so stale flags on reused objects are cleared.
                child.isCheckedOption = true
            } else {
                child.isCheckedOption = false
            }
            // Appends to existing rows; calling again without clearing the adapter duplicates
            // entries.
            addData(ScreenSectionEntity(child.parentFlag, child))
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ScreenSectionEntity) {
        holder.setText(R.id.tv_name, item.data.name)
        holder.setImageResource(
            R.id.iv_state,
            if (item.data.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
        // The logo string always gets the SCREEN_ICON_SIZE suffix before loading, and the image
        // view stays visible even without a logo.
        ImageLoadUtils.loadImage(
            context,
            item.data.logo + HomeMapIconValue.SCREEN_ICON_SIZE.size,
            holder.getView(R.id.iv_image)
        )
    }

    /**
     * Headers take their check icon from their own flag; no logo is bound for them.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ScreenSectionEntity) {
        helper.setText(R.id.tv_name, item.data.name)
        helper.setImageResource(
            R.id.iv_state,
            if (item.data.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
    }
}
