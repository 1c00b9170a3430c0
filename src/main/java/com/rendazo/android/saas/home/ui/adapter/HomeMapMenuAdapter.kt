/*
 * Shows the sectioned, multi-select filter menu on the home map, with checked options restored
 * from MMKV for each user. addAllData marks every incoming option from the saved code set, wraps
 * it in a ScreenSectionEntity and appends it, then redraws the whole list. Item rows show name,
 * check icon and logo. Header rows show only name and check icon.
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
 * Description: 首页地图筛选菜单Adapter
 */
class HomeMapMenuAdapter(context: Context) : BaseSectionQuickAdapter<ScreenSectionEntity, BaseViewHolder>(
    R.layout.home_rv_header_survay_shop,
    R.layout.home_rv_item_map_menu
) {
    fun addAllData(listData: List<SearchConditionItemData>) {
        // The saved selection is looked up under the prefix plus the user's id; with no logged-in
        // user the id part is the text null.
        val set = MMKV.defaultMMKV()?.decodeStringSet(
            "BunkMenus-" + SaasUserManager.getUser()?.id
        )

        listData.forEach {
            // An option is checked only if its code is in the saved set; otherwise its flag is
            // cleared, including when no set exists.
            if (set?.contains(it.code) == true) {
                it.isCheckedOption = true
            } else {
                it.isCheckedOption = false
            }
            // Appends rather than replaces, so repeated calls grow the list.
            addData(ScreenSectionEntity(it.parentFlag, it))
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ScreenSectionEntity) {
        helper.setText(R.id.tv_name, item.data.name)
        helper.setImageResource(
            R.id.iv_state,
            if (item.data.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
        // The logo is always requested with the SCREEN_ICON_SIZE suffix appended. Unlike the
        // gather adapter, the image view is never hidden.
        ImageLoadUtils.loadImage(
            context,
            item.data.logo + HomeMapIconValue.SCREEN_ICON_SIZE.size,
            helper.getView(R.id.iv_image)
        )
    }

    /**
     * Headers bind no logo, only the name and the check icon taken from their own flag.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ScreenSectionEntity) {
        helper.setText(R.id.tv_name, item.data.name)
        helper.setImageResource(
            R.id.iv_state,
            if (item.data.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
    }
}
