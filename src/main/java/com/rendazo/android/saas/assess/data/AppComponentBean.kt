/*
 * Describes one assessment form component as received data, and lets list and text-input widgets
 * treat it as a selectable, length-limited option. Selection state is stored in the string value,
 * compared against and set from the select-type codes, while a transient checked flag is kept
 * alongside it.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import kotlin.jvm.Transient

data class AppComponentBean(
    val bunkWeight: BunkWeight,
    val businessWeight: BusinessWeight,
    val buttonText: String,
    val competeBrand: CompeteBrand,
    var data: String,
    val conditionList: List<PageModuleKeyValueData>?,
    val dataType: String,
    val hint: String,
    val iconTitle: String,
    val id: Int,
    val inputType: String,
    val jointBrand: JointBrand,
    val link: Link,
    val maxLength: Int?,
    val maxUnitPrice: MaxUnitPrice,
    val minUnitPrice: MinUnitPrice,
    val require: Boolean,
    val title: String,
    val unit: String,
    val analysisList: List<AppComponentBean>,
    val buttonKeyList: String,
    var value: String?,
    @Transient
    var name: String? = null,
    @Transient
    var checked: Boolean = false,


    @Transient
    var minValue: Int = -1,
    @Transient
    var maxValue: Int = -1
) : SelectableOption, EditTextLimitedOption {

    override fun getDisplayText(): String {
        return title
    }

    override fun isCheckedOption(): Boolean {
        // Reads selection only from value, so the checked flag has no effect here, and a null
        // value counts as unchecked.
        return value == AssessSelectType.SELECT_TYPE.type
    }

    override fun getEditTextInputType(): String {
        return inputType
    }

    override fun getEditTextLengths(): Int? {
        return maxLength
    }

    /**
     * Writes the matching type code into value and mirrors it in checked, so isCheckedOption then
     * returns the same state this call was given.
     */
    override fun setCheckedOption(checked: Boolean) {
        value = if (checked) {
            AssessSelectType.SELECT_TYPE.type
        } else {
            AssessSelectType.UN_SELECT_TYPE.type
        }
        this.checked = checked
    }
}
