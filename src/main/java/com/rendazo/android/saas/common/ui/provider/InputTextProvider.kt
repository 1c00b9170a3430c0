/*
 * Binds a free-text filter row whose value lives in itemData.value. The field shows the stored
 * value on bind, shows or hides the clear icon as the text changes, and writes the trimmed text to
 * the entity only when focus leaves. The clear icon empties both the field and the value. Every
 * bind marks the entry's rule type as a like-match and appends the EditText to the focusViews list
 * supplied by the owner.
 */
package com.rendazo.android.saas.common.ui.provider

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.rendazo.android.saas.common.data.ScreenModuleRuleType

/**
 * focusViews belongs to the caller and grows by one EditText on each convert call.
 */
class InputTextProvider(private val focusViews: MutableList<View>) : BaseItemProvider<ScreenModuleCustomMultiEntity>() {

    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_INPUT_TEXT.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_input_text_layout
    }

    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {
        helper.setText(R.id.title_tv, item.itemData.dataText)
        val clearImg = helper.getView<ImageView>(R.id.clear_img)
        val editText = helper.getView<EditText>(R.id.et_input)
        clearImg.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                editText.text.clear()
                // Nulls the value here rather than waiting for focus loss to store the empty text.
                item.itemData.value = null
            }
        })
        // A null value shows as an empty field.
        editText.setText(item.itemData.value ?: "")
        Log.v("InputTextProvider", " --- dataText="+item.itemData.dataText + " --- value="+item.itemData.value)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds text, so it also hides
                // after the clear click empties the field.
                clearImg.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                // Passes each edited text to the shared helper with a limit of 50.
                EditTextUtils.onEditTextLength(s, 50)
            }

        })
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // Whitespace-only input counts as empty and stores null, while other input is
                // stored trimmed, so "  ab " becomes "ab".
                if (editText.text.toString().trim().isNotEmpty()) {
                    item.itemData.value = editText.text.toString().trim()
                } else {
                    item.itemData.value = null
                }
                Log.v("InputTextProvider", " --- dataText=" + item.itemData.dataText + " --- value=" + item.itemData.value)
            }
        }
        // Set on every bind, so the rule type becomes a like-match whatever its earlier value.
        item.itemData.ruleType = ScreenModuleRuleType.TYPE_LIKE.type
        focusViews.add(editText)
    }



}
