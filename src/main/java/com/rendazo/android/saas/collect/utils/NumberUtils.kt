/*
 * Normalises numeric input text and rounds BigDecimal values to the scale that belongs to each
 * input type.
 */
package com.rendazo.android.saas.collect.utils

import com.rendazo.android.saas.collect.data.CollectModuleContentData
import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {

    /**
     * Only the Float and Amount types are changed: empty text stays "", and "12." becomes "12.0";
     * text for any other type is returned as given.
     */
    fun checkNumberInputValue(type:String?, inputValue: String): String {
        var typeInputValue: String = inputValue
        if(type == CollectModuleContentData.InputType.Float.value
            || type == CollectModuleContentData.InputType.Amount.value){
            if (typeInputValue.isEmpty()){
                return ""
            }
            // 如果结尾的字是点，那么需要补零
            if (typeInputValue[typeInputValue.length - 1] == '.') {
                typeInputValue += "0"
            }
        }

        return typeInputValue
    }

    /**
     * Float rounds to 4 places, Amount to 2 and every other type to 0, all half-up, so an Amount
     * of 3.145 becomes 3.15 and a Float of 1.23456 becomes 1.2346; a null decimal returns null.
     */
    fun doUpdateWithInputValue(decimal: BigDecimal?,type:String?):BigDecimal? {
        return decimal?.let { value ->
            val scale = if (type == CollectModuleContentData.InputType.Float.value) {
                4
            } else if (type == CollectModuleContentData.InputType.Amount.value) {
                2
            } else if (type == CollectModuleContentData.InputType.Number.value) {
                0
            } else {
                0
            }
            value.setScale(
                scale,
                RoundingMode.HALF_UP
            )
        }
    }
}
