/*
 * Holds a group of input rows, one per item, and keeps each item's value in step with what is
 * typed. Edits are written straight into the item list. When any field loses focus, every value is
 * normalised through NumberUtils.checkNumberInputValue and the changed rows are refreshed.
 * getTextGroupData applies the same normalisation, so callers get normalised values even if no
 * field has lost focus.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectTextGroupItemData
import com.rendazo.android.saas.collect.ui.views.CollectModuleView
import com.rendazo.android.saas.collect.utils.NumberUtils

class TextGroupAdapter(arrayList: ArrayList<View>) :
    BaseQuickAdapter<CollectTextGroupItemData, BaseViewHolder>(R.layout.collect_rv_layout_text_group) {

    /**
     * This is the caller's own list object. convert appends the input field to it on every bind,
     * including rebinds of the same field.
     */
    private var viewList = arrayList

    /**
     * Appends after the existing rows and redraws the whole list, because the add and delete icons
     * of earlier rows depend on the new size.
     */
    fun addTextGroupData(listData: MutableList<CollectTextGroupItemData>) {
        listData.forEach {
            data.add(it)
        }

        notifyDataSetChanged()
    }

    /**
     * Returns one entry per row, in order. A null value reaches checkNumberInputValue as the text
     * null through toString.
     */
    fun getTextGroupData(): MutableList<String?> {
        val list = mutableListOf<String?>()
        data.forEach { item ->
            list.add(
                NumberUtils.checkNumberInputValue(
                    item.data?.inputType,
                    item.value.toString()
                )
            )
        }

        return list
    }

    override fun convert(holder: BaseViewHolder, item: CollectTextGroupItemData) {
        viewList.add(holder.getView(R.id.et_input))

        KeyboardUtils.hideSoftInput(holder.getView<View>(R.id.et_input))

        holder.setText(R.id.tv_unit, item.data?.unit)
        holder.getView<EditText>(R.id.et_input).let { et ->
            et.hint = item.data?.hint

            et.setText(item.value)

            item.data?.let {
                CollectModuleView.onInitEditText(et, holder.getView<TextView>(R.id.tv_standard), it)
            }

            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let {
                        // Uses the holder's current position, so the edit lands on the row shown
                        // now rather than the item captured at bind time.
                        data[holder.adapterPosition].value = it
                    }
                }
            })
            et.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    // Scans every row, not only the one losing focus, and writes back any value
                    // the normaliser changes.
                    data.forEachIndexed { index, it ->
                        it.value?.let { value ->
                            if (value != NumberUtils.checkNumberInputValue(
                                    it.data?.inputType,
                                    value
                                )
                            ) {
                                data[index].value =
                                    NumberUtils.checkNumberInputValue(it.data?.inputType, value)
                                val position = index
                                // The refresh is posted so it runs after the focus callback
                                // returns, instead of rebinding rows from inside it.
                                Handler().post {
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
            }
        }

        // With three rows, rows 0 and 1 show delete and row 2 shows add; a single row shows only
        // add.
        holder.getView<ImageView>(R.id.img_add).visibility =
            if (data.size == 1 || holder.adapterPosition == data.size - 1) View.VISIBLE else View.GONE
        holder.getView<ImageView>(R.id.img_del).visibility =
            if (data.size != 1 && holder.adapterPosition != data.size - 1) View.VISIBLE else View.GONE
    }

}
