/*
 * Shows the sectioned, multi-select list of dish options that filter the home map. Earlier choices
 * are restored from a string set kept in MMKV for each user. addAllData marks each option checked
 * or unchecked by its code, wraps it in a ScreenSectionEntity and appends it before a full redraw.
 * Item rows bind name, check icon and sized logo, while header rows bind only name and check icon.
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
 * Description: 首页地图筛选菜品 Adapter
 */
class HomeMapSurveyAdapter(context: Context) : BaseSectionQuickAdapter<ScreenSectionEntity, BaseViewHolder>(
    R.layout.home_rv_header_survay_shop,
    R.layout.home_rv_item_survay_menu
) {
    fun addAllData(listData: List<SearchConditionItemData>) {

        // The saved codes live under the prefix plus the user's id. If the user is null, the key
        // ends in the text null.
        val set = MMKV.defaultMMKV()?.decodeStringSet(
            "SurveyMenus-" + SaasUserManager.getUser()?.id
        )

        listData.forEach {
            //如果此次筛选中的数据之前存储过，则select
            if (set?.contains(it.code) == true) {
                // Codes absent from the saved set, or every code when nothing is saved, leave the
                // option unchecked. The flag is set directly on the passed-in objects.
                it.isCheckedOption = true
            } else {
                it.isCheckedOption = false
            }
            // New entries are added after any rows already present.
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
        // The SCREEN_ICON_SIZE suffix is appended to the logo string for every item row, whether
        // or not a logo exists.
        ImageLoadUtils.loadImage(
            context,
            item.data.logo + HomeMapIconValue.SCREEN_ICON_SIZE.size,
            helper.getView(R.id.iv_image)
        )
    }

    /**
     * Header rows show their own checked state but no image.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ScreenSectionEntity) {
        helper.setText(R.id.tv_name, item.data.name)
        helper.setImageResource(
            R.id.iv_state,
            if (item.data.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
    }
}
