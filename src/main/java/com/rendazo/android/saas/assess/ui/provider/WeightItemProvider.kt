/*
 * Binds the weight row, which holds two linked percentage inputs for the bunk and business
 * weights. Each entry is stored back into its weight object, and an empty or "0" entry becomes 50.
 * The other weight is then recomputed as 100 minus this one, so a successful edit leaves the two
 * summing to 100. The row is rebound through the adapter so the other input shows its new value.
 * Both EditTexts are also appended to a list owned by the caller.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.tencent.bugly.crashreport.CrashReport

class WeightItemProvider(mInputViewList: ArrayList<View>) :
    BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int get() {
        return AssessModuleViewType.WEIGHT_TYPE.value
    }

    override val layoutId: Int get() {
        return R.layout.assess_item_weight_provider_layout
    }

    /**
     * Each convert appends both inputs to this caller-owned list, so rebinding a row adds its
     * views again.
     */
    private var inputViewList = mInputViewList

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.require?.let {
            helper.setVisible(R.id.required_tv, it)
        }
        helper.setText(R.id.tv_title, item.itemData?.title)
        helper.setText(R.id.icon_title_tv, item.itemData?.iconTitle)
        helper.setText(R.id.bunk_title_tv, item.itemData?.bunkWeight?.title)
        helper.setText(R.id.bunk_unit_tv, item.itemData?.bunkWeight?.unit)
        val mBunkInput = helper.getView<EditText>(R.id.bunk_input)
        inputViewList.add(mBunkInput)
        mBunkInput.hint = item.itemData?.bunkWeight?.hint
        mBunkInput.setText("${item.itemData?.bunkWeight?.value}")
        item.itemData?.bunkWeight?.let {
            // The callback receives the entered text; the business input below mirrors this
            // handling.
            EditTextUtils.onInitEditText(mBunkInput, it) { editValue ->
                try {
                    // The fallback to 50 also sets the other weight to 50.
                    if (editValue.isEmpty() || editValue == "0") {
                        it.value = "50"
                        mBunkInput.setText("50")
                    } else {
                        it.value = editValue
                        mBunkInput.setText(editValue)
                    }
                    //动态改变商业的权重值
                    item.itemData?.businessWeight?.value =
                        "${100 - (it.value.toInt())}"
                    // Example: entering 30 sets business to "70", and rebinding this position
                    // refreshes both inputs from the model. Non-numeric text makes toInt throw,
                    // which leaves it.value set but the other weight unchanged; the error is
                    // reported.
                    getAdapter()?.notifyItemChanged(helper.adapterPosition)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("WeightItemProvider", e))
                }

            }
        }
        helper.setText(R.id.business_title_tv, item.itemData?.businessWeight?.title)
        helper.setText(R.id.business_unit_tv, item.itemData?.businessWeight?.unit)
        val mBusinessInput = helper.getView<EditText>(R.id.business_input)
        inputViewList.add(mBusinessInput)
        mBusinessInput.hint = item.itemData?.businessWeight?.hint
        mBusinessInput.setText("${item.itemData?.businessWeight?.value}")
        item.itemData?.businessWeight?.let {
            EditTextUtils.onInitEditText(mBusinessInput, it) { editValue ->
                try {
                    // Here the bunk weight gets 100 minus this value, so 80 leaves bunk at 20.
                    if (editValue.isEmpty() ||  editValue == "0") {
                        it.value = "50"
                        mBusinessInput.setText("50")
                    } else {
                        it.value = editValue
                        mBusinessInput.setText(editValue)
                    }
                    //动态改变铺位的权重值
                    item.itemData?.bunkWeight?.value =
                        "${100 - (it.value.toInt())}"
                    getAdapter()?.notifyItemChanged(helper.adapterPosition)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("WeightItemProvider", e))
                }
            }
        }
    }


}
