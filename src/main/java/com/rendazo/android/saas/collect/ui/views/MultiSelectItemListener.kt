/*
 * Writes a multiple-choice dialog's selection into a TextView and into each option's checked flag.
 * Every option is first unchecked. It is then checked again when its key matches a selected item,
 * and that item's value is appended to the text after a full-width comma.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.base.ui.dialog.MultipleDialog
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData

class MultiSelectItemListener(
    private val textView: android.widget.TextView,
    private val options: List<CollectModuleKeyValueData>
) : MultipleDialog.OnItemSelectListener<CollectModuleKeyValueData> {

    override fun onItemSelect(list: List<CollectModuleKeyValueData>?) {
        textView.text = null
        if (list.isNullOrEmpty()) {
            options.forEach {
                it.isCheckedOption = false
            }
        }
        // The option list decides the text order, not the dialog list. For example, selecting keys
        // b then a from options a, b, c gives "a，b".
        options.forEach { kv ->
            kv.isCheckedOption = false
            list?.forEach { temp ->
                if (kv.key == temp.key) {
                    if (textView.text.toString().isEmpty()) {
                        textView.text = temp.value
                    } else {
                        textView.text = textView.text.toString() + "，" + temp.value
                    }
                    kv.isCheckedOption = true
                }
            }
        }
    }
}
