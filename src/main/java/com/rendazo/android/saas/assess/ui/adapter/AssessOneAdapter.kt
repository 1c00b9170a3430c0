/*
 * Renders a list of AppComponentBean options as tiles whose text colour and background follow each
 * item's checked flag, and applies linked toggling rules to three AssessType ids when a position
 * is selected. setSelectPosition changes flags in the adapter's own data list, redraws every row,
 * and only then calls the listener passed to the constructor, so the listener always sees the
 * updated flags. getAllSelectId reads those same flags back as ids.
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
import com.rendazo.android.saas.assess.data.AssessType

class AssessOneAdapter(inter: AssessOneInter):BaseQuickAdapter<AppComponentBean, BaseViewHolder>(R.layout.assess_item_one_layout) {

    private val changeListener: AssessOneInter = inter

    /**
     * Runs for each bound row. Both drawables are built fresh on every bind, with dp sizes
     * converted to pixels for the device density.
     */
    override fun convert(holder: BaseViewHolder, item: AppComponentBean) {
        val title = holder.getView<TextView>(R.id.title_tv)

        title.text = item.getDisplayText()
        title.setTextColor(
            if (item.isCheckedOption()) {
                Color.parseColor("#FF347FFF")
            } else {
                Color.parseColor("#FF333333")
            }
        )

        val selectDrawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
            .setStrokeWidth(ConvertUtils.dp2px(1f).toFloat())
            .setSolidColor(Color.parseColor("#FFDFEDFF"))
            .setStrokeColor(Color.parseColor("#FF8CB7FF"))
            .build()

        // A zero stroke width leaves the unchecked tile without a border.
        val unSelectDrawable = DrawableCreator.Builder()
            .setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
            .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
            .setSolidColor(Color.parseColor("#FFF7F6F9"))
            .build()

        holder.getView<ConstraintLayout>(R.id.layout).background =
            if (!item.isCheckedOption()) {
                unSelectDrawable
            } else {
                selectDrawable
            }
    }

    /**
     * Returns the ids of checked items in list order, or an empty list when nothing is checked.
     */
    fun getAllSelectId():List<Int>{
        return  data.filter {
            it.isCheckedOption()
        }.map {
            it.id
        }
    }


    /**
     * position must be inside the data bounds or indexing throws. An item whose id matches none of
     * the three types keeps its flag, but the adapter still refreshes and the listener is still
     * called.
     */
    fun setSelectPosition(position: Int){
        // Any checked INVEST item is cleared before BUSINESS flips, so toggling BUSINESS in either
        // direction leaves INVEST unchecked.
        if(data[position].id == AssessType.BUSINESS_ASSESS_TYPE.type){
            data.forEachIndexed { index, appComponentBean ->
                if(appComponentBean.id == AssessType.INVEST_ASSESS_TYPE.type && appComponentBean.isCheckedOption()){
                    data[index].setCheckedOption(false)
                }
            }
            data[position].setCheckedOption(!data[position].isCheckedOption())
        }else if(data[position].id == AssessType.BUNK_ASSESS_TYPE.type){
            data[position].setCheckedOption(!data[position].isCheckedOption())
        }else if(data[position].id == AssessType.INVEST_ASSESS_TYPE.type){
            // Checking INVEST also checks every BUSINESS item. If no item carries the BUSINESS id,
            // the loop body never runs and INVEST stays unchecked. Unchecking INVEST leaves
            // BUSINESS as it is.
            if(!data[position].isCheckedOption()) {
                data.forEachIndexed { index, appComponentBean ->
                    if(appComponentBean.id == AssessType.BUSINESS_ASSESS_TYPE.type){
                        data[index].setCheckedOption(true)
                        data[position].setCheckedOption(true)
                    }
                }
            }else{
                data[position].setCheckedOption(!data[position].isCheckedOption())
            }
        }
        notifyDataSetChanged()
        changeListener.onAssessOneChanged()
    }


    interface AssessOneInter{
        fun onAssessOneChanged()
    }
}
