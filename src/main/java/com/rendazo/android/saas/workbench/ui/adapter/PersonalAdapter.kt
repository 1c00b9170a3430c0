/*
 * Lists child entries as chips, with the background and text colors chosen by type. Entries of the
 * TYPE_PER type get one color pair, and every other type gets the second pair. The label is the
 * item's name.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType
import com.rendazo.android.saas.workbench.R

class PersonalAdapter:BaseQuickAdapter<Children,BaseViewHolder>(R.layout.work_item_personal_layout) {
    override fun convert(holder: BaseViewHolder, item: Children) {
        holder.setText(R.id.value_tv,item.name)
        // A new drawable is built on each bind, with 4dp corners and no stroke, and then set on
        // the row layout.
        val drawable = DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
            .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
            .setSolidColor(Color.parseColor(if (item.type==ChildrenType.TYPE_PER.type) "#FFDFEDFF" else "#FFDDE1FF")).build()
        holder.getView<ConstraintLayout>(R.id.layout).background=drawable
        holder.getView<TextView>(R.id.value_tv).setTextColor(Color.parseColor(
            if (item.type==ChildrenType.TYPE_PER.type) "#FF333333" else "#FF39469B"))
    }
}
