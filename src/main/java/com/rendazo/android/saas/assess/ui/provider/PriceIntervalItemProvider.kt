/*
 * Shows a unit-price range row with a title, a required marker, a unit and two integer inputs, one
 * for the peak price and one for the reserve price, each tied to the matching field of itemData.
 * Both inputs are added to the list given to the constructor, which the creator of this provider
 * shares. Edits come back through the EditTextUtils.onInitEditText callback. The callback saves
 * the text to the view and the model, then compares it as an integer with the other bound. An
 * error toast appears when the peak is not above the reserve. The check is skipped while either
 * side is empty.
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

/**
 * 单价区间
 */
class PriceIntervalItemProvider(private var mInputViewList: ArrayList<View>) : BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int get() {
        return AssessModuleViewType.UNIT_PRICE_TYPE.value
    }

    override val layoutId: Int get() {
        return R.layout.assess_item_price_interval_provider_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let { helper.setVisible(R.id.required_tv, it.require) }
        helper.setText(R.id.tv_title,item.itemData?.title)

        helper.setText(R.id.tv_unit,item.itemData?.unit)
        //峰值成交单价
        val peakInput = helper.getView<EditText>(R.id.peak_price_input)
        mInputViewList.add(peakInput)
        //这里需要保存输入框的view，进行存在控制
        peakInput.hint=item.itemData?.maxUnitPrice?.hint
        // A recycled holder may still show another item's text, so the model value is restored on
        // each bind.
        peakInput.setText(item.itemData?.maxUnitPrice?.value)
        item.itemData?.maxUnitPrice?.let { maxUnitPrice ->
            EditTextUtils.onInitEditText(peakInput, maxUnitPrice) { editValue ->
                peakInput.setText(editValue)
                // Saving the edit into the model lets it survive rebinding, and the reserve
                // input's check reads this field.
                maxUnitPrice.value = editValue
                if (editValue.isEmpty()) return@onInitEditText
                val min=item.itemData?.minUnitPrice?.value
                if (min==null||min.isEmpty()) return@onInitEditText
                // The value stays saved even when the check fails, because the toast only warns.
                // For example, peak 100 with reserve 100 gives 100 <= 100, so the toast shows.
                if (editValue.toInt()<=min.toInt()){
                    CommonToast.toastError("最高客单价需高于最低客单价")
                }
            }
        }

        //保底成交单价
        val reserveInput = helper.getView<EditText>(R.id.reserve_price_input)
        mInputViewList.add(reserveInput)
        reserveInput.hint=item.itemData?.minUnitPrice?.hint
        reserveInput.setText(item.itemData?.minUnitPrice?.value)
        item.itemData?.minUnitPrice?.let { minUnitPrice ->
            EditTextUtils.onInitEditText(reserveInput, minUnitPrice) { editValue ->
                reserveInput.setText(editValue)
                minUnitPrice.value = editValue
                if (editValue.isEmpty()) return@onInitEditText
                val max=item.itemData?.maxUnitPrice?.value
                if (max==null||max.isEmpty()) return@onInitEditText
                // This is the mirror of the peak check, so equal values warn here too. For
                // example, reserve 200 with peak 150 gives 200 >= 150, so the toast shows.
                if (editValue.toInt()>=max.toInt()){
                    CommonToast.toastError("最低客单价需低于最高客单价")
                }
            }
        }


    }
}
