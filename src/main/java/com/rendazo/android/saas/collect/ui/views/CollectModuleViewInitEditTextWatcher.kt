/*
 * Enforces a field's maximum length on each edit, then validates the result with StandardChecker
 * and applies the formatting chosen by inputType.
 */
package com.rendazo.android.saas.collect.ui.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.model.checker.StandardChecker

class CollectModuleViewInitEditTextWatcher(
    private val maxLength: Int,
    private val textView: TextView?,
    private val contentData: CollectModuleContentData
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }
        var inputValue = s.toString()
        // With maxLength 10 and 12 characters, replace drops indexes 10 and 11 and a toast reports
        // the limit; editing s here fires this watcher again, and that pass finds the length in
        // range.
        if (s.length > maxLength) {
            s.replace(maxLength, s.length, "")
            inputValue = s.toString()
            ToastUtils.showShort("字符不能超过${maxLength}个");
        }
        // The check sees the trimmed value and is skipped when no TextView was given.
        if (textView != null) {
            StandardChecker.checkInput(inputValue, textView, contentData)
        }
        // Float passes 4 and Amount passes 2 to the same helper; other input types get no
        // formatting.
        if (contentData.inputType == CollectModuleContentData.InputType.Float.value) {
            EditTextUtils.onEditTextTextWatcher(s, 4)
        } else if (contentData.inputType == CollectModuleContentData.InputType.Amount.value) {
            EditTextUtils.onEditTextTextWatcher(s, 2)
        } else if (contentData.inputType == CollectModuleContentData.InputType.Number.value) {
            EditTextUtils.onEditTextNumberWatcher(s)
        }

    }

}
