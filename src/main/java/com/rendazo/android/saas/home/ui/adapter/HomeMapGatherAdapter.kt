/*
 * Shows a sectioned, multi-select list of gather options whose checked state is restored from a
 * string set saved in MMKV for each user. addAllData reads the saved codes, sets each incoming
 * option's isCheckedOption flag, wraps the option in a ScreenSectionEntity and appends it. The two
 * binders then pick the selected or unselected icon from that flag. Header and item rows are drawn
 * the same way here: name, check icon and an optional logo.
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
 * Description: 采集Adapter
 */
class HomeMapGatherAdapter(context: Context) : BaseSectionQuickAdapter<ScreenSectionEntity, BaseViewHolder>(
    R.layout.home_rv_header_survay_shop,
    R.layout.home_rv_item_gather_menu
) {
    fun addAllData(listData: List<SearchConditionItemData>) {
        // The key is the prefix followed by the current user's id, so each user keeps a separate
        // selection; with no user the id part becomes the text null.
        val set = MMKV.defaultMMKV()?.decodeStringSet(
            "GatherMenus-" + SaasUserManager.getUser()?.id
        )

        listData.forEach {
            // Only codes in the saved set end up checked, and every other option is reset to
            // false. If nothing is stored, all options come out unchecked. The flag is written
            // onto the caller's own objects.
            if (set?.contains(it.code) == true) {
                it.isCheckedOption = true
            } else {
                it.isCheckedOption = false
            }
            // addData appends, so rows already in the adapter are kept and a second call adds the
            // options again after them.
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
        // The logo view is hidden when the option has no logo. The image request appends the
        // SCREEN_ICON_SIZE suffix to the logo string.
        helper.setGone(
            R.id.iv_image,
            item.data.logo.isNullOrEmpty()
        )
        ImageLoadUtils.loadImage(
            context,
            item.data.logo + HomeMapIconValue.SCREEN_ICON_SIZE.size,
            helper.getView(R.id.iv_image)
        )
    }

    /**
     * Header rows show the same name, check icon and logo as item rows, so a header's own
     * isCheckedOption flag decides its icon.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ScreenSectionEntity) {
        helper.setText(R.id.tv_name, item.data.name)
        helper.setImageResource(
            R.id.iv_state,
            if (item.data.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
        helper.setGone(
            R.id.iv_image,
            item.data.logo.isNullOrEmpty()
        )
        ImageLoadUtils.loadImage(
            context,
            item.data.logo + HomeMapIconValue.SCREEN_ICON_SIZE.size,
            helper.getView(R.id.iv_image)
        )
    }
}
