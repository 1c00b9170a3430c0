/*
 * Renders a list row for entering a numeric range and lets the user edit it in a dialog. The row's
 * stored value is a JSON object string with optional "min" and "max" keys. convert parses that
 * string, shows each bound in its own text view, and opens DoubleInputDialog when either view is
 * tapped. The dialog's callback rebuilds the JSON from the returned bounds, writes it back into
 * the item's data and asks the adapter to redraw the row, so convert runs again on the new value.
 */
package com.rendazo.android.saas.home.ui.provider

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.dialog.DoubleInputDialog
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.ProviderMultiEntity
import com.rendazo.android.saas.home.data.SideScreenNumberType
import org.json.JSONObject

/**
 * @功能：双参数输入
 *
 */
class DoubleInputProvider : BaseItemProvider<ProviderMultiEntity>() {
    /**
     * Rows whose view type equals this value are bound by this provider.
     */
    override val itemViewType: Int get() {
        return SideScreenNumberType.TYPE_INPUT_INTERVAL.type
    }

    override val layoutId: Int get() {
        return R.layout.home_side_item_double_input_layout
    }

    /**
     * Registers both bound views as child-click targets with the adapter; each view also gets its
     * own click listener in convert.
     */
    init {
        addChildClickViewIds(R.id.minimum_tv, R.id.maximum_tv)
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        helper.setText(R.id.tv_title, item.itemData.dataText)
        helper.setText(R.id.unit_tv, "（" + item.itemData.unit + "）")
        var minValue: String? = null
        var maxValue: String? = null

        // optString returns an empty string, not null, for a missing key. A stored value of
        // {"max":"10"} therefore leaves minValue as "", and the minimum view is cleared below.
        if (item.itemData.parameterValue.isNullOrEmpty().not()) {
            item.itemData.parameterValue?.let {
                JSONObject(it).run {
                    minValue = optString("min")
                    maxValue = optString("max")
                }
            }
        }
        helper.getView<TextView>(R.id.minimum_tv).apply {
            if (minValue.isNullOrEmpty()) {
                text = null
            }

            minValue?.let {
                text = minValue
            }

            setOnClickListener {

                if (context is FragmentActivity) {
                    DoubleInputDialog.getInstance(
                        item.itemData.dataText,
                        item.itemData.unit,
                        minValue,
                        maxValue,
                        item.itemData
                    )
                        .setOnItemSelectInter(object : DoubleInputDialog.OnEditTextValueInter {
                            // Only non-null bounds are written. min = 5 with max = null stores
                            // {"min":"5"}, and two nulls store {}, which later parses to two empty
                            // strings.
                            override fun doGetEditTextValue(min: Long?, max: Long?) {
                                val jsonObject = JSONObject()
                                min?.let {
                                    jsonObject.put("min", "$min")
                                }
                                max?.let {
                                    jsonObject.put("max", "$max")
                                }
                                item.itemData.parameterValue = jsonObject.toString()
                                // Redraws just this row; convert then reparses parameterValue and
                                // rebinds both views and their listeners.
                                getAdapter()?.notifyItemChanged(helper.absoluteAdapterPosition)
                            }
                        })
                        .show((context as FragmentActivity).supportFragmentManager, "")
                }
            }
        }

        helper.getView<TextView>(R.id.maximum_tv).apply {
            if (maxValue.isNullOrEmpty()) {
                text = null
            }

            maxValue?.let {
                text = maxValue
            }

            setOnClickListener {
                DoubleInputDialog.getInstance(
                    item.itemData.dataText,
                    item.itemData.unit,
                    minValue,
                    maxValue,
                    item.itemData
                )
                    .setOnItemSelectInter(object : DoubleInputDialog.OnEditTextValueInter {
                        override fun doGetEditTextValue(min: Long?, max: Long?) {
                            val jsonObject = JSONObject()
                            min?.let {
                                jsonObject.put("min", "$min")
                            }
                            max?.let {
                                jsonObject.put("max", "$max")
                            }
                            item.itemData.parameterValue = jsonObject.toString()
                            getAdapter()?.notifyItemChanged(helper.absoluteAdapterPosition)
                        }
                    })
                    .show((context as FragmentActivity).supportFragmentManager, "")
            }
        }
    }
}
