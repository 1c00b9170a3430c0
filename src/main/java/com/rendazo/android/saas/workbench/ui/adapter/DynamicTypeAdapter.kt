/*
 * Shows grouped selectable options: header rows show a group name, and content rows show one
 * option styled by its checked flag. Tapping a content row flips that flag on the item's data and
 * rebinds only that position, so convert repaints it as checked or unchecked. The checked state
 * lives in the list items, not in the adapter.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.DynamicSectionEntity
import me.rosuh.filepicker.utils.getDp

class DynamicTypeAdapter(dynamicTypeList: List<Int>) :
    BaseSectionQuickAdapter<DynamicSectionEntity, BaseViewHolder>(
        R.layout.work_item_dynamic_type_header_layout, R.layout.work_item_dynamic_type_content_layout
    ) {
    init {
        // Clicks on the value text go to the adapter's child-click listener, not to the row
        // listener set in convert.
        addChildClickViewIds(R.id.value_tv)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicSectionEntity) {
        val valueTv = holder.getView<TextView>(R.id.value_tv)
        var checkColor = Color.parseColor("#FF333333")
        // A row with no data, or with isChecked false, takes the unchecked style and the default
        // text color.
        val checkBoxDrawable =  if (item.data?.isChecked==true){
            checkColor= Color.parseColor("#FF347FFF")
            DrawableCreator.Builder().setCornersRadius(4.getDp())
                .setSolidColor(Color.parseColor("#FFDFEDFF"))
                .setStrokeColor(Color.parseColor("#FF8CB7FF")).setStrokeWidth(1.getDp())
                .build() }else{
            DrawableCreator.Builder().setCornersRadius(4.getDp())
                .setSolidColor(Color.parseColor("#FFF7F6F9")).setStrokeWidth(0.getDp()).build()
        }
        valueTv.text=item.data?.displayText
        holder.setTextColor(R.id.value_tv,checkColor)
        holder.getView<ConstraintLayout>(R.id.layout).let {
            it.background=checkBoxDrawable
            it.setOnClickListener{
                toggleChecked(item,this,holder,it)
            }
        }

    }

    override fun convertHeader(helper: BaseViewHolder, item: DynamicSectionEntity) {
        helper.setText(R.id.header_name_tv,item.groupName)
    }

    private fun toggleChecked(item: DynamicSectionEntity, mAdapter: DynamicTypeAdapter, holder: BaseViewHolder, view: View) {
        // A null flag counts as unchecked, so the first tap sets it to true. If data is null
        // nothing changes, but the row is still rebound.
        var tag = item.data?.isChecked
        item.data?.setCheckedOption(tag != true)
        mAdapter.notifyItemChanged(holder.layoutPosition)
    }
}
