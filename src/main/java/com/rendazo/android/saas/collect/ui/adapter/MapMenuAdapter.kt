/*
 * Lists map menu entries with an icon, a name and a multi-select marker. The selection is stored
 * as position strings so it can be written to MMKV per user. Clicks toggle a row and save the set,
 * while setSelectedPositionSet restores a saved set and redraws all rows.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectMapMenuData
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.mmkv.MMKV

class MapMenuAdapter : BaseQuickAdapter<CollectMapMenuData, BaseViewHolder>(
    R.layout.collect_rv_item_map_menu
) {

    /**
     * The set holds strings rather than Ints because MMKV encodes Set<String>, so row 2 is stored
     * as "2".
     */
    val selectedPositions = mutableSetOf<String>()

    fun clearSelectedPositions() {
        selectedPositions.clear()
    }

    fun setClickedPosition(position: Int) {
        if (position < 0 || position > itemCount - 1) {
            return
        }
        if (selectedPositions.contains(position.toString())) {
            selectedPositions.remove(position.toString())
        } else {
            selectedPositions.add(position.toString())
        }
        notifyItemChanged(position)

        //按用户保存选中状态到mmkv
        val mmkvKey = "MapMenus" + "-" + SaasUserManager.getUser()?.id
        val recentMMkv = MMKV.defaultMMKV()
        recentMMkv.encode(mmkvKey, selectedPositions)
    }

    /**
     * Replaces the selection without writing it to MMKV, then rebinds every row.
     */
    fun setSelectedPositionSet(set: Set<String>) {
        selectedPositions.clear()
        selectedPositions.addAll(set)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CollectMapMenuData) {
        // The holder position is turned into a string so it matches the stored keys.
        val selected = selectedPositions.contains(holder.adapterPosition.toString())

        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ImageLoadUtils.loadImage(ivImage.context, item.icon, ivImage)

        holder.setText(R.id.tv_name, item.name)
        holder.setImageResource(
                R.id.iv_state,
                if (selected) com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_selected else com.rendazo.android.saas.base.R.drawable.lib_base_icon_multi_unselected
        )
    }
}
