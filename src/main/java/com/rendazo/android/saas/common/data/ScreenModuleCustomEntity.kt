/*
 * Holds one configurable filter field and tells an edit-text limiter which input type and maximum
 * length to apply, both chosen only from searchType, so changing searchType changes both limits
 * together.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption
import com.rendazo.android.saas.base.utils.EditTextUtils

data class ScreenModuleCustomEntity(
      var alias: String?,
      var dataKey: String,
      var dataText: String,
      var dataValue: String?,
      var dictType: String,
      var inputType: String,
      var isSelected: Int?,
      var isSystem: Int?,
      //参见ScreenModuleCustomType
      var searchType: String,
      var value: String?,
      var showUiValue: String?,
      var ruleType: String?
) :
    EditTextLimitedOption {
      enum class SelectStatus(val type: Int) {
            IS_CLOSE(0),
            IS_OPEN(1)
      }

      /**
       * Only the number-input search type gets float input; every other searchType, including
       * unrecognised strings, falls back to text input.
       */
      override fun getEditTextInputType(): String {
            return if (this.searchType == ScreenModuleCustomType.TYPE_INPUT_NUMBER.type) {
                  EditTextUtils.InputDataType.Float.value
            } else {
                  EditTextUtils.InputDataType.Text.value
            }
      }

      /**
       * Mirrors the type choice above: a number field allows 20 characters and any other field
       * allows 1000.
       */
      override fun getEditTextLengths(): Int {
            return if (this.searchType == ScreenModuleCustomType.TYPE_INPUT_NUMBER.type) {
                  20
            } else {
                  1000
            }
      }
}
