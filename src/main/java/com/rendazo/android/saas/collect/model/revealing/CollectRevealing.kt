/*
 * Shows and hides form items when an option is chosen. Each map sends an option key to the
 * dataKeys of the items that depend on that option. upDateViewsWithIsShowView is the entry point:
 * a chosen key goes to the show path and an empty key goes to the hide-all path. Both paths walk
 * the item list, set isShow and the visibility of the attached and line views, and recurse through
 * each touched item's own subCodeMap. showSet and passDepth are shared across that recursion, so
 * nested calls see which keys the pass has already shown.
 */
package com.rendazo.android.saas.collect.model.revealing

import android.view.View
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleContentData.SingleType

object CollectRevealing {
    interface OnCollectRevealInter {
        fun doRevealViews(key: String?,subCodeMap:Map<String, MutableList<String>>?)
    }

    /**
     * Keys shown through a chosen option in the current pass. Cleared when an outermost call
     * starts, so the null-key path skips only items shown in that same pass.
     */
    private val showSet = mutableSetOf<String>()
    /**
     * Counts how deeply upDateViewsWithIsShowView calls are nested. Only the outermost call (depth
     * 0) clears showSet, and the finally block brings the count back to 0 even if a nested step
     * throws.
     */
    private var passDepth = 0
    private fun upDateViewsWithKeyIsNotNull(
        s: String,
        map: Map<String, List<String>>?,
        list: List<CollectModuleContentData>?
    ) {
        val hasSet = mutableListOf<String>()//需要隐藏的
        val waitList = map?.get(s)?.toMutableList()//等待显示的
        var allSubKey: MutableList<String>? = null
        map?.let {
            allSubKey = map.entries.map {
                it.value ?: listOf()
            }.fold(mutableListOf<String>()) { acc: MutableList<String>, e -> acc.addAll(e);acc }
        }
        if (waitList.isNullOrEmpty()) {//无等待显示的item
            allSubKey?.let {
                hasSet.addAll(it)
            }
        } else {
            allSubKey?.let {
                // subtract returns a set, so keys listed under several options collapse. Example:
                // map {A:[x,y], B:[y,z]} with s = "A" gives waitList [x,y], allSubKey [x,y,y,z]
                // and hasSet [z]. So y stays visible because the chosen option lists it.
                val tempList = it.subtract(waitList)
                hasSet.addAll(tempList)
            }
        }
        showSet.addAll(waitList ?: mutableListOf())
        list?.forEach { data ->
            waitList?.forEach {
                if (it == data.dataKey) {
                    data.isShow = true
                    data.attachedView?.visibility = View.VISIBLE
                    data.lineView?.visibility = View.VISIBLE
                    // A shown item re-evaluates its own dependents from its currently checked
                    // option.
                    upDateViewsWithSecRelevance(true, data,list)
                }
            }
            hasSet.forEach {
                if (it == data.dataKey) {
                    data.isShow = false
                    data.attachedView?.visibility = View.GONE
                    data.lineView?.visibility = View.GONE
                    // A hidden item cascades only when it has dependents of its own.
                    if (!data.subCodeMap.isNullOrEmpty()) {
                        upDateViewsWithSecRelevance(false, data,list)
                    }
                }
            }

        }

    }

    private fun upDateViewsWithKeyIsNull(
        map: Map<String, List<String>>?,
        list: List<CollectModuleContentData>?
    ) {
        map?.values?.forEach {
            it?.forEach {
                list?.forEach { data ->
                    if (it == data.dataKey && !showSet.contains(data.dataKey)) {
                        data.isShow = false
                        data.attachedView?.visibility = View.GONE
                        data.lineView?.visibility = View.GONE
                        if (!data.subCodeMap.isNullOrEmpty()) {
                            upDateViewsWithSecRelevance(false, data,list)
                        }
                    }
                }

            }

        }

    }

    private fun upDateViewsWithSecRelevance(
        isChecked: Boolean,
        data: CollectModuleContentData,
        list: List<CollectModuleContentData>?
    ) {
        if (isChecked) {
            //数值类型和文本类型-主动选择
            var tempCollectMultiData: String? = null
            // Only Number and Text items pick a key from conditionList, and if several options are
            // checked the last one wins. Any other input type passes null, which hides all of its
            // dependents.
            if (data.inputType == SingleType.Number.value || data.inputType == SingleType.Text.value) {
                data.conditionList?.forEach {
                    if (it.isCheckedOption) {
                        tempCollectMultiData = it.key
                    }
                }
            }
            upDateViewsWithIsShowView(
                tempCollectMultiData,
                data.subCodeMap,list
            )
        } else {
            upDateViewsWithIsShowView(null, data.subCodeMap,list)
        }
    }

    fun upDateViewsWithIsShowView(
        s: String?,
        map: Map<String, List<String>>?,
        list: List<CollectModuleContentData>?
    ) {
        // A null or empty map returns before passDepth changes, so it neither starts a pass nor
        // clears showSet.
        if (map.isNullOrEmpty()) {
            return
        }
        if (passDepth++ == 0) showSet.clear()
        try {
            if (s.isNullOrEmpty()) {
                upDateViewsWithKeyIsNull(map,list)//全部隐藏
            } else {
                upDateViewsWithKeyIsNotNull(s, map,list)
            }
        } finally {
            passDepth--
        }
    }
}
