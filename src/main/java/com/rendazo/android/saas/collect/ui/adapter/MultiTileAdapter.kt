/*
 * Draws option tiles whose text color, rounded background and icon follow each item's
 * isCheckedOption flag, and collects the keys of the checked items. The checked state lives in the
 * items themselves, so callers change it on the data and then refresh, and the adapter keeps no
 * selection set.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData
import me.rosuh.filepicker.utils.getDp

class MultiTileAdapter<T : SelectableOption> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.collect_item_multi_tile_layout) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // Every item must be a CollectModuleKeyValueData even though T is only bound to
        // SelectableOption; any other type throws ClassCastException here.
        val data = item as CollectModuleKeyValueData
        val titleTv = holder.getView<TextView>(R.id.title_tv)
        titleTv.text = data.displayText
        titleTv.setTextColor(Color.parseColor(if(data.isCheckedOption) "#333333" else "#999999"))

        val conLayout = holder.getView<ConstraintLayout>(R.id.con_layout)


        val eBackground = DrawableCreator.Builder().setCornersRadius(8.getDp()).setStrokeWidth(0.getDp())
            .setSolidColor(Color.parseColor(if(data.isCheckedOption)  "#EAF2FF" else "#F7F8FA")).build()
        conLayout.background = eBackground

        val iconImg = holder.getView<ImageView>(R.id.icon_img)
        // The checked state chooses between selectIcon and unSelectIcon, and the URL is null when
        // extension is null.
        val iconUrl = if (data.isCheckedOption) data.extension?.selectIcon else data.extension?.unSelectIcon
        ImageLoadUtils.loadImage(iconImg.context, iconUrl, com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon, iconImg)
    }

    /**
     * Walks data in list order and returns a new list of the keys of checked items. It skips items
     * that are not CollectModuleKeyValueData or that have a null key.
     */
    fun getAllSelectData(): MutableList<String> {
        val arrayList = mutableListOf<String>()
        data.forEach {
            if(it.isCheckedOption){
                (it as? CollectModuleKeyValueData)?.key?.let {
                    arrayList.add(it)
                }
            }
        }
        return arrayList
    }

    // the same list under the property name the draft combiner uses
    @get:JvmName("allSelectDataValue") val allSelectData get() = getAllSelectData()
}
