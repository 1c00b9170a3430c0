/*
 * Renders AppComponentBean options as tiles styled by their checked flag, using the same colours
 * and drawables as AssessOneAdapter but showing title instead of getDisplayText. This adapter only
 * reads the checked flags and holds no selection logic or listener of its own.
 */
package com.rendazo.android.saas.assess.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AppComponentBean

class SingleTileItemAdapter : BaseQuickAdapter<AppComponentBean, BaseViewHolder>(R.layout.assess_item_single_tile_item_layout) {

    /**
     * A null list is ignored. Otherwise the whole list is appended in one addData call, and every
     * row is then redrawn.
     */
    fun addAllData(list: List<AppComponentBean>?) {
        if (list != null) {
            addData(list)
            notifyDataSetChanged()
        }
    }

    /**
     * The drawables are rebuilt on each bind. The checked tile gets a 4dp corner radius and a 1dp
     * border, while the unchecked tile has the same radius and no border.
     */
    override fun convert(holder: BaseViewHolder, item: AppComponentBean) {
        holder.setText(R.id.title_tv,item.title)
        val title = holder.getView<TextView>(R.id.title_tv)
        title.text = item.title
        title.setTextColor(if (item.isCheckedOption()) {
            Color.parseColor("#FF347FFF")
        } else{
            Color.parseColor("#FF333333")
        })

        val selectDrawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
            .setStrokeWidth(ConvertUtils.dp2px(1f).toFloat())
            .setSolidColor(Color.parseColor("#FFDFEDFF"))
            .setStrokeColor(Color.parseColor("#FF8CB7FF"))
            .build()

        val unSelectDrawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
            .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
            .setSolidColor(Color.parseColor("#FFF7F6F9"))
            .build()

        holder.getView<ConstraintLayout>(R.id.layout).background = if(!item.isCheckedOption()){
            unSelectDrawable
        }else{
            selectDrawable
        }
    }
}
