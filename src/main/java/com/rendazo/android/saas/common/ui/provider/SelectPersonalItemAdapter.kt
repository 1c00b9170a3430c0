/*
 * Binds each Children row to a name label and a rounded container. One type check on the item
 * decides both the container fill and the label colour.
 */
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

/**
 * Shows each Children item by name. The item counts as TYPE_PER only when type is non-null and
 * equals TYPE_PER.type. That one test picks both the background fill and the text colour.
 */
class SelectPersonalItemAdapter :
    BaseQuickAdapter<Children, BaseViewHolder>(R.layout.ui_item_screen_mudule_personnel_item_layout) {
    override fun convert(holder: BaseViewHolder, item: Children) {

        holder.setText(R.id.value_tv, item.name)

        // A new drawable is built on every bind, with a 4dp corner radius converted to pixels and
        // a zero-width stroke. Because of this, a recycled row never keeps the fill from the item
        // it showed before.
        val drawable = run {
            DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
                .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
                .setSolidColor(if (item.type != null && item.type == ChildrenType.TYPE_PER.type){
                    Color.parseColor("#FFDFEDFF")
                }else{
                    Color.parseColor("#FFDDE1FF")
                }).build()
        }
        holder.getView<ConstraintLayout>(R.id.layout).background = drawable

        // The same type test appears here and in the fill choice above. Changing which items count
        // as TYPE_PER means editing both conditions so fill and text colour stay in step.
        holder.getView<TextView>(R.id.value_tv).setTextColor(Color.parseColor(if (item.type != null && item.type == ChildrenType.TYPE_PER.type){
            "#FF333333"
        }else{
            "#FF39469B"
        }))
    }
}
