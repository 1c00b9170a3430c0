/*
 * Shows or hides a tip TextView depending on whether a collected answer meets the item's standard.
 * checkInput tests typed text against a numeric range or an exact value, checkMulti tests a set of
 * chosen keys, and checkSingle tests one chosen key. Each call starts with the tip hidden, sets
 * its text only when a rule is broken, then applies visibility last, so the view reflects only the
 * latest check.
 */
package com.rendazo.android.saas.collect.model.checker

import android.widget.TextView
import androidx.core.view.isGone
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData

object StandardChecker {
    fun checkInput(string: String, standardTipView: TextView, data: CollectModuleContentData) {
        var gone = true
        data.standard?.let { standard ->
            if (standard.onlyNumber.isNullOrEmpty()) {
                if (standard.max != null || standard.min != null) {
                    try {
                        // Non-numeric input returns from the let block, leaving the tip hidden.
                        val input = string.toDoubleOrNull() ?: return@let
                        var maxResult = false
                        var minResult = false
                        standard.max?.let { max ->
                            maxResult =
                                if (standard.maxEq == true) {
                                    input > max
                                } else {
                                    input >= max
                                }
                        }
                        standard.min?.let { min ->
                            minResult =
                                if (standard.minEq == true) {
                                    input < min
                                } else {
                                    input <= min
                                }
                        }
                        // Input within the range shows no tip.
                        if (!maxResult && !minResult) {
                            return@let
                        }
                    } catch (e: Throwable) {
                        return@let
                    }
                    try {
                        // With both bounds the label is "min-max" whatever the Eq flags; a single
                        // bound gets a ≥/＞ or ≤/＜ sign, and the item's unit follows.
                        standardTipView.text = "不符合开店标准（" +
                                (if (standard.min != null && standard.max != null) {
                                    "${standard.min}-${standard.max}"
                                } else if (standard.min != null) {
                                    if (standard.minEq == true) {
                                        "≥${standard.min}"
                                    } else {
                                        "＞${standard.min}"
                                    }
                                } else if (standard.max != null) {
                                    if (standard.maxEq == true) {
                                        "≤${standard.max}"
                                    } else {
                                        "＜${standard.max}"
                                    }
                                } else {
                                    ""
                                }) +
                                (data.unit ?: "") +
                                "）"
                    } catch (e: Throwable) {
                    }
                    // Set after the text try block, so the tip shows even if building its text
                    // failed.
                    gone = false
                }
            } else {
                // With onlyNumber set, the range is ignored and the input must equal it, ignoring
                // case.
                if (!string.equals(standard.onlyNumber, true)) {
                    standardTipView.text = "不符合开店标准（${standard.onlyNumber}）"
                    gone = false
                }
            }
        }
        standardTipView.isGone = gone
    }

    fun checkMulti(
        list: List<CollectModuleKeyValueData>?,
        standardTipView: TextView,
        data: CollectModuleContentData,
    ) {
        var gone = true
        data.standard?.let { standard ->
            if (!standard.ids.isNullOrEmpty()) {
                // Passes only when the selection has as many entries as standard.ids and every
                // selected key is among them; a null selection fails.
                val result =
                    list?.let { selected ->
                        if (standard.ids?.size == selected.size) {
                            return@let selected.all {
                                standard.ids?.contains(it.key) == true
                            }
                        }
                        return@let false
                    } ?: false
                // Builds the comma-joined labels of the required options, in conditionList order,
                // for the tip.
                val sb = StringBuilder()
                data.conditionList?.let { conditionList ->
                    conditionList.forEach { conditionData ->
                        if (standard.ids?.contains(conditionData.key) == true) {
                            if (sb.isNotEmpty()) {
                                sb.append("，")
                            }
                            sb.append(conditionData.value ?: "")
                        }
                    }
                }
                if (!result) {
                    standardTipView.text = "不符合开店标准（$sb）"
                    gone = false
                }
            }
        }
        standardTipView.isGone = gone
    }

    fun checkSingle(
        keyValue: CollectModuleKeyValueData,
        standardTipView: TextView,
        data: CollectModuleContentData,
    ) {
        var gone = true
        // Only the condition whose key equals standard.id counts; if that key is non-null and
        // differs from the chosen one, the tip shows that condition's value.
        data.conditionList?.let { conditionList ->
            conditionList.forEach { conditionData ->
                if (conditionData.key == data.standard?.id) {
                    if (conditionData.key != null &&
                        conditionData.key != keyValue.key
                    ) {
                        gone = false
                        standardTipView.text = "不符合开店标准（${conditionData.value}）"
                    }
                }
            }
        }
        standardTipView.isGone = gone
    }
}
