package com.rendazo.android.saas.common.ui.provider

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType

class PersonalItemAdapter : BaseQuickAdapter<Children, BaseViewHolder>(
    R.layout.ui_item_screen_mudule_personnel_item_layout
) {

    override fun convert(holder: BaseViewHolder, item: Children) {
        holder.setText(R.id.value_tv, item.name)
        // 4dp rounded corners with no stroke. The fill here and the text colour below depend only
        // on whether type is a person; every other type, departments included, gets the second
        // colour of each pair.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
            .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
            .setSolidColor(
                if (item.type == ChildrenType.TYPE_PER.type) Color.parseColor("#FFDFEDFF") else Color.parseColor(
                    "#FFDDE1FF"
                )
            )
            .build()
        holder.getView<ConstraintLayout>(R.id.layout).background = drawable
        holder.getView<TextView>(R.id.value_tv).setTextColor(if (item.type == ChildrenType.TYPE_PER.type) {
            Color.parseColor("#FF333333")
        } else {
            Color.parseColor("#FF39469B")
        })
    }
}
