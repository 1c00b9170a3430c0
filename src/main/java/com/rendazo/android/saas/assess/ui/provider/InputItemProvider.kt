/*
 * Binds a text-input row with its title, required marker, hint and current value. Each bound
 * EditText is appended to a list shared with whoever created the provider. When EditTextUtils
 * reports an edit, the trimmed text is written back to both the field and the item's value.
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

class InputItemProvider(mInputViewList: ArrayList<View>) : BaseItemProvider<ProviderMultiEntity>() {
    /**
     * The constructor argument replaces this empty default, so additions go into the caller's own
     * list.
     */
    private var inputViewList = arrayListOf<View>()
    init {
        inputViewList  = mInputViewList
    }
    override val itemViewType get() = AssessModuleViewType.INPUT_TYPE.value

    override val layoutId get() = R.layout.assess_item_input_provider_layout

    override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
       data.itemData?.let { helper.setVisible(R.id.required_tv, it.require) }
        helper.setText(R.id.tv_title,  data.itemData?.title ?: null)
        val etInput = helper.getView<EditText>(R.id.et_input)
        // Every bind appends with no duplicate check, so a recycled EditText can be listed more
        // than once.
        inputViewList.add(etInput)
        etInput.hint = data.itemData?.hint
        etInput.setText(data.itemData?.value ?: "")
        data.itemData?.let {
            // Whenever EditTextUtils calls back, the text is trimmed first, so "  12 " becomes
            // "12" in both the field and the item.
            EditTextUtils.onInitEditText(etInput, it){  editValue ->
                etInput.setText(editValue.trim())
                it.value = editValue.trim()
            }
        }
    }
}
