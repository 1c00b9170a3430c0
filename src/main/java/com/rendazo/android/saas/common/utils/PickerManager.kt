/*
 * Flattens a tree of MultiLevelData into the parallel per-level lists that a cascading wheel
 * picker reads. The entry at index i of one level lists the options under item i of the level
 * above. Callers pass in output lists, and each method appends to them. Two variants use the
 * SWPickerView data type and two use IPickerViewData. Any exception is reported to Bugly and
 * swallowed, so the output lists can be left filled only up to the item that failed.
 */
package com.rendazo.android.saas.common.utils

import com.bigkoo.wheelview.interfaces.IPickerViewData
import com.rendazo.android.saas.base.ui.views.SWPickerView
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.tencent.bugly.crashreport.CrashReport
import java.util.Collections

object PickerManager {

    /**
     * 二级选项卡存在客制化业务边界，需要通过此类，包装为固定的数据类型进行展示
     * 此通用一级、二级
     */
    fun composeCustomLevel2PickerData(
        data: List<MultiLevelData>,
        level1: MutableList<SWPickerView.PickerViewData>,
        level2: MutableList<MutableList<SWPickerView.PickerViewData>>
    ){
        try {
            // level1 and level2 grow together, so level2[i] always holds the children of
            // level1[i]; a null or empty children list yields an empty inner list.
            data.forEach { level1Item ->
                val level2Item = mutableListOf<SWPickerView.PickerViewData>().also { level2Item ->
                    level1Item.children?.takeIf { it.isNotEmpty() }?.forEach {
                        level2Item.add(it)
                    }
                }
                // The parent is appended only after its children are gathered, so a failure while
                // gathering leaves no level1 entry without a matching level2 entry.
                level1.add(level1Item)
                level2.add(level2Item)

            }
        } catch (e: Throwable) {
            val cause = Throwable("composeCustomLevel3PickerData failed", e)
            CrashReport.postCatchedException(cause)
        }
    }
    /**
     * 二级选项卡存在客制化业务边界，需要通过此类，包装为固定的数据类型进行展示
     * 此通用一、二、三级
     */
    fun composeCustomLevel3PickerData(
        data: List<MultiLevelData>,
        level1: MutableList<SWPickerView.PickerViewData>,
        level2: MutableList<MutableList<SWPickerView.PickerViewData>>,
        level3: MutableList<MutableList<MutableList<SWPickerView.PickerViewData>>>
    ){
        try {
            // For example, parent P with children C1 (children D1, D2) and C2 (no children) gives
            // level1 [P], level2 [[C1, C2]] and level3 [[[D1, D2], []]].
            data.forEach { level1Item ->
                val tempSub1 = mutableListOf<SWPickerView.PickerViewData>()
                val tempSub2 = mutableListOf<MutableList<SWPickerView.PickerViewData>>()

                level1Item.children?.takeIf { it.isNotEmpty() }?.forEach {
                    tempSub1.add(it)
                    // A child without grandchildren still needs an entry in tempSub2, so that
                    // level3 indices stay aligned with level2.
                    if (it.children?.isNotEmpty() == true) {
                        val tempSub2Item = mutableListOf<SWPickerView.PickerViewData>()
                        it.children?.forEach {
                            tempSub2Item.add(it)
                        }
                        tempSub2.add(tempSub2Item)
                    } else {
                        // Collections.emptyList() is immutable; adding to this placeholder later
                        // throws UnsupportedOperationException.
                        tempSub2.add(Collections.emptyList())
                    }
                }
                level1.add(level1Item)
                level2.add(tempSub1)
                level3.add(tempSub2)
            }
        } catch (e: Throwable) {
            val cause = Throwable("composeCustomLevel3PickerData failed", e)
            CrashReport.postCatchedException(cause)
        }
    }

    /**
     * 级联选项卡存在客制化业务边界，需要通过此类，包装为固定的数据类型进行展示
     * 此通用一级、二级（IPickerViewData支持的类型）
     */
    fun composeLevel2PickerData(
        data: List<MultiLevelData>,
        level1: MutableList<IPickerViewData>,
        level2: MutableList<MutableList<IPickerViewData>>
    ){
        try {
            // Same alignment as the custom level-2 variant; a null children list gives an empty
            // inner list.
            data.forEach { level1Item ->
                level1.add(level1Item)
                level2.add(mutableListOf<IPickerViewData>().also { level2Item ->
                    level1Item.children?.forEach {
                        level2Item.add(it)
                    }
                })
            }
        } catch (e: Throwable) {
            val cause = Throwable("composeLevel2PickerData failed", e)
            CrashReport.postCatchedException(cause)
        }
    }
    /**
     * 级联选项卡存在客制化业务边界，需要通过此类，包装为固定的数据类型进行展示
     * 此通用一、二、三级（IPickerViewData支持的类型）
     */
    fun composeLevel3PickerData(
        data: List<MultiLevelData>,
        level1: MutableList<IPickerViewData>,
        level2: MutableList<MutableList<IPickerViewData>>,
        level3: MutableList<MutableList<MutableList<IPickerViewData>>>
    ){
        try {
            data.forEach { level1Item ->
                val tempSub1 = mutableListOf<IPickerViewData>()
                val tempSub2 = mutableListOf<MutableList<IPickerViewData>>()

                // Mirrors composeCustomLevel3PickerData with IPickerViewData lists, including the
                // immutable empty placeholder for children without grandchildren.
                level1Item.children?.takeIf { it.isNotEmpty() }?.forEach {
                    tempSub1.add(it)
                    if (it.children?.isNotEmpty() == true) {
                        val tempSub2Item = mutableListOf<IPickerViewData>()
                        it.children?.forEach {
                            tempSub2Item.add(it)
                        }
                        tempSub2.add(tempSub2Item)
                    } else {
                        tempSub2.add(Collections.emptyList())
                    }
                }
                level1.add(level1Item)
                level2.add(tempSub1)
                level3.add(tempSub2)
            }
        } catch (e: Throwable) {
            val cause = Throwable("composeLevel3PickerData failed", e)
            CrashReport.postCatchedException(cause)
        }
    }

    /**
     * onSelect receives the chosen top-level item, which may be null.
     */
    interface OnLevel1IndustrySelectListener {
        fun onSelect(selectItem: MultiLevelData?)
    }
}
