/*
 * Binds a form row that takes a price range as two integer inputs, a peak (upper) bound and a
 * reserve (lower) bound. On each bind it parses the row's JSON value into the entity's maxValue
 * and minValue, fills both EditTexts from them, and registers edit callbacks. These callbacks
 * write typed numbers back and reject any pair where the upper bound is not above the lower one.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.EditTextUtils
import org.json.JSONObject

class IntervalItemProvider(mInputViewList: ArrayList<View>) :BaseItemProvider<ProviderMultiEntity>() {
    //存放所有输入框
    private val inputViewList = mInputViewList
    override val itemViewType: Int
        get() = AssessModuleViewType.INTERVAL_TYPE.value

    override val layoutId: Int
        get() = R.layout.assess_item_price_interval_provider_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val data = item.itemData?: return
        helper.setVisible(R.id.required_tv, item.itemData?.require == true)
        helper.setText(R.id.tv_title, item.itemData?.title)
        helper.setText(R.id.tv_unit, item.itemData?.unit)
        runCatching {
            val jsonObject =
                item.itemData?.value?.let { JSONObject(it) }
            // If value is null, both bounds become -1, and a missing key makes optInt return 0. A
            // JSON parse error is swallowed by runCatching, so both bounds keep their earlier
            // numbers.
            data.maxValue = jsonObject?.optInt("maxPrice") ?: -1
            data.minValue = jsonObject?.optInt("minPrice") ?: -1
        }
        val peakPriceEt = helper.getView<EditText>(R.id.peak_price_input)
        inputViewList.add(peakPriceEt)
        peakPriceEt.hint = if (item.itemData?.hint.isNullOrEmpty()) {
            "请输入"
        } else {
            item.itemData?.hint
        }
        // Only positive numbers are shown, so both -1 and 0 leave the field empty.
        peakPriceEt.setText(if (data.maxValue > 0) data.maxValue.toString() else "")
        EditTextUtils.onInitEditText(peakPriceEt,data){editValue ->
            peakPriceEt.setText(editValue)
            // The bound is reset first, so clearing the field unsets it. With min at 100, typing
            // 100 or 80 fails the check, so max goes back to -1 and the text is cleared; typing
            // 150 is kept; with min at -1, any number passes.
            data.maxValue = -1
            if (editValue.isNotEmpty()) {
                data.maxValue = editValue.toInt()
                if (data.minValue > 0 && data.maxValue <= data.minValue) {
                    data.maxValue = -1
                    peakPriceEt.text?.clear()
                    CommonToast.toastError("最高客单价需高于最低客单价")
                }
            }
        }
        val reservePriceEt = helper.getView<EditText>(R.id.reserve_price_input)
        inputViewList.add(reservePriceEt)
        reservePriceEt.hint = if (item.itemData?.hint.isNullOrEmpty()) {
            "请输入"
        } else {
            item.itemData?.hint
        }
        reservePriceEt.setText(if (data.minValue > 0) data.minValue.toString() else "")
        EditTextUtils.onInitEditText(reservePriceEt,data){editValue ->
            reservePriceEt.setText(editValue)
            data.minValue = -1
            if (editValue.isNotEmpty()) {
                data.minValue = editValue.toInt()
                if (data.maxValue > 0 && data.minValue >= data.maxValue) {
                    data.minValue = -1
                    reservePriceEt.text?.clear()
                    CommonToast.toastError("最低客单价需低于最高客单价")
                }
            }
        }
    }
}
