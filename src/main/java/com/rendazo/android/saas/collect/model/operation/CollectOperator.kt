/*
 * Evaluates arithmetic formulas attached to collect-form input cells and keeps their results in a
 * shared map of OperationCustomData keyed by dataKey. Formulas name their operands as #key#
 * placeholders. Those keys are extracted and checked for filled values, then substituted, and the
 * resulting string is evaluated as a BigDecimal. doOperatorWithOwnFormula computes a cell's own
 * formula and hands the result to doOperatorData, which stores it and recursively recomputes the
 * sibling cells that depend on it. Each result goes into the map and into the cell's EditText.
 * replaceAndSetColor separately renders a template into a TextView, replacing each placeholder
 * with a coloured title.
 */
package com.rendazo.android.saas.collect.model.operation

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.OperationCustomData
import com.rendazo.android.saas.collect.utils.NumberUtils
import io.github.jarvisjin.finexpr.expr.Expression
import java.math.BigDecimal
import java.math.MathContext

internal object CollectOperator {

    val TAG = "CollectOperator"

    /**
     * Parses with DECIMAL128 precision (34 significant digits); any parse or evaluation error is
     * printed and yields null, which callers turn into null result strings.
     */
    internal fun calculateExpression(expression: String): BigDecimal? {
            try {
                val expr = Expression(expression,MathContext.DECIMAL128)
                return expr.calculate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
    }

    /**
     * Shows the operand's title in one colour while its operationValue is null or empty and in
     * another once filled; null data gives an empty string in the empty-state colour.
     */
    private fun getValueReplacement(data: OperationCustomData?): CharSequence {
        val value = data?.title ?: ""
        val color = if (data?.operationValue.isNullOrEmpty()) {
            Color.parseColor("#FFFE4435")
        } else {
            Color.parseColor("#FFFFFFFF")
        }
        return value.setColorSpan(color)
    }

    /**
     * 得到公式里面的 key
     */
    internal fun geyOperatorKeys(formula:String):MutableList<String>{
        // The lazy match stops at the next #, so "#a#+#b#" gives [a, b]; repeated keys are kept
        // and an unpaired trailing # is ignored.
        return "#(.*?)#".toRegex().findAll(formula).map {
            it.groupValues[1]
        }.toMutableList()
    }

    /**
     * 替换公式里面的placeholders对应的值
     */
    internal fun replacePlaceholders(formula: String, valuesMap: Map<String, OperationCustomData>): String {
        var result = formula
        val pattern = "#(.*?)#".toRegex()
        pattern.findAll(formula).forEach { matchResult ->
            val placeholder = matchResult.groupValues[0] // Group 0 includes the full match "#...#" and group 1 contains the key
            val valueKey = matchResult.groupValues[1]
            // A key missing from the map, or one with a null operationValue, becomes "0"; e.g.
            // "#a#*2" with a.operationValue "3" becomes "3*2".
            val value = (valuesMap[valueKey]?.operationValue ?: "0")

            // replace swaps every occurrence, so a placeholder repeated in the formula is fully
            // filled on its first match and later matches change nothing.
            result = result.replace(placeholder, value)
        }

        return result
    }

    private fun String.setColorSpan(color: Int): Spannable
        = SpannableStringBuilder(this).apply {
            // The span covers the whole string; INCLUSIVE_EXCLUSIVE lets text inserted at the
            // start take the colour too.
            setSpan(ForegroundColorSpan(color), 0, this@setColorSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    /**
     * 刷新数据
     */
    internal fun upDateViewsWithOperation(data: CollectModuleContentData?,resultTypeString:String?){
        // Only Input cells are touched; the result goes into the et_input EditText inside the
        // cell's attached view, and a null string leaves it empty.
        if(data?.dataType.equals(CollectModuleContentData.Type.Input.value)){
            Log.v(TAG,"CollectModuleContentData=\n $data")
            val view = data?.attachedView?.findViewById<EditText>(R.id.et_input)
            Log.v(TAG,"view= $view")
            view?.setText(resultTypeString)
        }
    }


    /**
     * 本身存在操作的公式
     */
    fun doOperatorWithOwnFormula(itemRowData: List<CollectModuleContentData>?,operationMap:Map<String,OperationCustomData>){
        if(itemRowData==null) return
        //需要计算的操作数
        val calEnable = itemRowData.filter {
            it.calEnabled == CollectModuleContentData.CalEnabledType.YEAH.type
        }
        calEnable.forEachIndexed { _, contentData ->
            if (contentData.dataType == CollectModuleContentData.Type.Input.value) {
                val ownFormulaMap = contentData.ownFormula
                // Own formulas apply only to Number, Float and Amount inputs and are looked up
                // under the cell's own dataKey.
                if (!ownFormulaMap.isNullOrEmpty()
                    && (contentData.inputType == CollectModuleContentData.InputType.Number.value
                            || contentData.inputType == CollectModuleContentData.InputType.Float.value
                            || contentData.inputType == CollectModuleContentData.InputType.Amount.value)
                ) {
                    val ownFormula = ownFormulaMap[contentData.dataKey]
                    ownFormula?.apply {
                        val keys = geyOperatorKeys(this)
                        val keyNeededValues = operationMap.filterKeys { keys.contains(it) }
                        var resultString:String?=null
                        var resultTypeString:String?=null
                        // Evaluation runs only when every referenced key present in the map has
                        // both value and operationValue filled; otherwise both results stay null
                        // and the cell is cleared. Keys absent from the map pass this check and
                        // are substituted as 0.
                        if(!keyNeededValues.values.toMutableList().any { it.value.isNullOrEmpty() || it.operationValue.isNullOrEmpty() }) {
                            val filledFormula = replacePlaceholders(this, operationMap)
                            val bigDecimalResult = calculateExpression(filledFormula)
                            resultString = bigDecimalResult?.toPlainString()
                            //转化保留的小数类型数值
                            val resultType = NumberUtils.doUpdateWithInputValue(bigDecimalResult, contentData.inputType)?.stripTrailingZeros()
                            resultTypeString = resultType?.toPlainString()
                        }

                        //赋值 当前
                        operationMap[contentData.dataKey]?.let {
                            it.value = resultTypeString
                            it.operationValue = resultString
                        }

                        Log.v(TAG,"resultString=${resultString} \n resultTypeString=${resultTypeString}")
                        //更新UI数值
                        upDateViewsWithOperation(contentData, resultTypeString)

                        //传入父类
                        doOperatorData(resultString,contentData,itemRowData,operationMap)
                    }
                }
            }
        }

    }

    //处理兄弟关系的操作逻辑
    fun doOperatorData(value:String?,data:CollectModuleContentData,itemRowData:List<CollectModuleContentData>?,operationMap:Map<String,OperationCustomData>) {

        // Propagation applies only to numeric Input cells that declare variableFormula, a map from
        // a sibling's dataKey to the formula that computes that sibling.
        if (data.dataType == CollectModuleContentData.Type.Input.value) {
            if ((data.inputType == CollectModuleContentData.InputType.Number.value
                        || data.inputType == CollectModuleContentData.InputType.Float.value
                        || data.inputType == CollectModuleContentData.InputType.Amount.value)
            ) {
                val variableFormulaMap = data.variableFormula
                if (!variableFormulaMap.isNullOrEmpty() && !itemRowData.isNullOrEmpty()) {
                    // The incoming value is written to both fields of this cell's own entry, so
                    // formulas that reference it read it; a null value empties the entry and
                    // blocks dependents on the next check.
                    operationMap[data.dataKey]?.value = value
                    operationMap[data.dataKey]?.operationValue = value

                    // Each target is searched for in the same row; a dataKey with no matching
                    // sibling is skipped.
                    variableFormulaMap.forEach { dataKey, formula ->
                        val contentData = itemRowData.firstOrNull { contentData ->
                            contentData.dataKey.equals(dataKey)
                        }
                        if (contentData != null) {
                            val keys = geyOperatorKeys(formula)
                            val keyNeededValues = operationMap.filterKeys { it in keys }
                            var resultString: String? = null
                            var resultTypeString: String? = null
                            // Same filled-value check as for own formulas: any referenced entry
                            // with an empty value or operationValue leaves both results null.
                            if (!keyNeededValues.values.toMutableList().any {
                                    it.value.isNullOrEmpty() || it.operationValue.isNullOrEmpty()
                                }) {
                                val filledFormula =
                                    replacePlaceholders(formula, operationMap)
                                val bigDecimalResult = calculateExpression(filledFormula)
                                resultString = bigDecimalResult?.toPlainString()
                                //转化保留的小数类型数值
                                val resultType =
                                    NumberUtils.doUpdateWithInputValue(bigDecimalResult, contentData.inputType)
                                        ?.stripTrailingZeros()
                                resultTypeString = resultType?.toPlainString()
                            }

                            //赋值 当前
                            operationMap[dataKey]?.let {
                                it.value = resultTypeString
                                it.operationValue = resultString
                            }

                            Log.v(
                                TAG,
                                "resultString=${resultString} \n resultTypeString=${resultTypeString}"
                            )
                            //更新UI数值
                            upDateViewsWithOperation(contentData, resultTypeString)

                            //迭代处理
                            doOperatorData(resultString, contentData, itemRowData, operationMap)
                        }
                    }
                }
            }
        }
    }

    /**
     * @param input 带有占位符的输入字符串 + 具体数据
     */
    fun replaceAndSetColor(textView: TextView, input: String, operationMap: Map<String, OperationCustomData>) {
        // Matches come from the original input, so offset shifts their positions to account for
        // earlier replacements that changed the builder's length.
        val pattern = "#(.*?)#".toRegex()
        var result = pattern.findAll(input)

        val spannableBuilder = SpannableStringBuilder(input)
        var offset = 0

        result.forEach { matchResult ->
            val placeholderKey = matchResult.groupValues[1]
            val value = operationMap[placeholderKey]

            val replacement = getValueReplacement(value)

            // For example, input "#a# kg" with title "Weight" maps match 0..2 to [0,3); 6 chars
            // replace 3, so offset becomes 3 for later matches.
            val startIdx = matchResult.range.first + offset
            val endIdx = matchResult.range.last + 1 + offset

            // Ensure the indices are within the valid range
            if (startIdx < spannableBuilder.length && endIdx <= spannableBuilder.length) {
                spannableBuilder.replace(startIdx, endIdx, replacement)
                // Update the offset by the difference in lengths between the replacement and the original match
                offset += replacement.length - matchResult.value.length
            } else {
                // Truncate the replacement to the available range, skipping the match if nothing is left
                val newEndIdx = minOf(endIdx, spannableBuilder.length)
                val replacementLength = newEndIdx - startIdx
                if (replacementLength > 0) {
                    val safeReplacement = replacement.subSequence(0, replacementLength)
                    spannableBuilder.replace(startIdx, newEndIdx, safeReplacement)
                    offset += safeReplacement.length - matchResult.value.length
                }
            }
        }

        // The builder keeps each replacement's colour span when it is assigned to the TextView.
        textView.text = spannableBuilder
    }
}
