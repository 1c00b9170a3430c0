/*
 * Merges locally stored screen entries with other sources, matching entries only by dataKey.
 * doMergeScreenData reconciles the stored list with remote definitions. doMergeResetScreenData
 * refreshes a reset list with stored values. doMergeAdapterScreenData builds adapter wrappers from
 * stored entries. Each merge writes fields straight onto the entry objects passed in, so the
 * caller's lists see the changes.
 */
package com.rendazo.android.saas.common.utils

import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity

object BusinessScreenUtils {

    /**
     * Builds the adapter items from the opened local entries, taking over the adapter's current values
     * for keys it already holds and adding opened entries the adapter does not know yet.
     */
    fun doMergeAdapterScreenData(hisData: List<ScreenModuleCustomEntity>?, adapterData: List<ScreenModuleCustomMultiEntity>?): List<ScreenModuleCustomMultiEntity> {
        // With no stored entries nothing is open, so the result is empty even when adapterData has
        // items.
        if (hisData == null || hisData.isEmpty()) {
            return mutableListOf()
        }
        val mutableList = mutableListOf<ScreenModuleCustomMultiEntity>()
        val hisKeyList = hisData.map {
            it.dataKey
        }
        val adapterKeyList = adapterData?.map {
            it.itemData.dataKey
        }?: emptyList()
        // These are keys stored locally but absent from the adapter; for example, stored [A, B, C]
        // and adapter [A] give {B, C}.
        val localAddKeyData = hisKeyList.subtract(adapterKeyList.toSet())
        AppLogUtils.onPrintLog("localAddKeyData=$localAddKeyData")
        // The output follows stored order and keeps only open entries: stored [A open, B closed, C
        // open] with adapter [A] yields [A carrying the adapter's value, C as stored].
        hisData.forEach { hisScreenEntity ->
            adapterData?.forEach { adapterScreenEntity ->
                if (hisScreenEntity.dataKey == adapterScreenEntity.itemData.dataKey) {
                    // A stored entry that matches several adapter items with the same key is
                    // wrapped once per match.
                    if (hisScreenEntity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                        hisScreenEntity.value = adapterScreenEntity.itemData.value
                        hisScreenEntity.showUiValue = adapterScreenEntity.itemData.showUiValue
                        hisScreenEntity.ruleType = adapterScreenEntity.itemData.ruleType
                        mutableList.add(ScreenModuleCustomMultiEntity(hisScreenEntity))
                    }
                }
            }
            if (localAddKeyData.contains(hisScreenEntity.dataKey)) {
                if (hisScreenEntity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                    mutableList.add(ScreenModuleCustomMultiEntity(hisScreenEntity))
                }
            }
        }
        return mutableList
    }

    /**
     * Copies the stored values of matching local entries onto the opened reset entries.
     */
    fun doMergeResetScreenData(hisData: List<ScreenModuleCustomEntity>?, resetData: List<ScreenModuleCustomEntity>?): List<ScreenModuleCustomEntity> {
        if (hisData == null || hisData.isEmpty()) {
            // Without stored values the reset list is returned unchanged, or an empty list when it
            // is null.
            return resetData ?: mutableListOf()
        }
        val mutableList = mutableListOf<ScreenModuleCustomEntity>()
        // Every reset entry is kept, in reset order. Only open entries that match a stored key
        // take over its value, showUiValue and ruleType, so closed entries keep their reset
        // values.
        resetData?.forEach { resetScreenEntity ->
            hisData.forEach { hisScreenEntity ->
                if (resetScreenEntity.dataKey == hisScreenEntity.dataKey) {
                    if (resetScreenEntity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                        resetScreenEntity.value = hisScreenEntity.value
                        resetScreenEntity.showUiValue = hisScreenEntity.showUiValue
                        resetScreenEntity.ruleType = hisScreenEntity.ruleType
                    }
                }
            }
            mutableList.add(resetScreenEntity)
        }
        return mutableList
    }

    /**
     * Updates the local entries from the remote definitions, drops local keys the remote no longer has
     * and appends remote entries that are new.
     */
    fun doMergeScreenData(
        hisData: MutableList<ScreenModuleCustomEntity>?,
        remoteData: List<ScreenModuleCustomEntity>?
    ): List<ScreenModuleCustomEntity> {
        if (hisData == null || hisData.isEmpty()) {
            return remoteData ?: mutableListOf()
        }
        // The key lists are taken before any removal or addition, so the add and remove sets
        // reflect the original contents.
        val hisKeyList = hisData.map { it.dataKey }
        val remoteKeyList = remoteData?.map { it.dataKey } ?: emptyList()
        // Only definition fields are copied; the stored selection state, value and showUiValue
        // stay as they were locally.
        remoteData?.forEach { remoteEntity ->
            hisData.forEach { hisEntity ->
                if (hisEntity.dataKey == remoteEntity.dataKey) {
                    hisEntity.alias = remoteEntity.alias
                    hisEntity.dataText = remoteEntity.dataText
                    hisEntity.dataValue = remoteEntity.dataValue
                    hisEntity.dictType = remoteEntity.dictType
                    hisEntity.inputType = remoteEntity.inputType
                    hisEntity.isSystem = remoteEntity.isSystem
                    hisEntity.searchType = remoteEntity.searchType
                }
            }
        }
        // For example, stored [A, B] and remote [B, C] give remove {A} and add {C}, so the result
        // is [B with remote definitions, C].
        val localRemoveKeyData = hisKeyList.subtract(remoteKeyList.toSet())
        AppLogUtils.onPrintLog("localRemoveKeyData=$localRemoveKeyData")
        val localAddKeyData = remoteKeyList.subtract(hisKeyList.toSet())
        AppLogUtils.onPrintLog("localAddKeyData=$localAddKeyData")

        // Removal happens in place, so hisData must be a list that supports removal.
        hisData.removeIf {
            localRemoveKeyData.contains(it.dataKey)
        }

        remoteData
            ?.filter {
                localAddKeyData.contains(it.dataKey)
            }
            ?.let {
                hisData.addAll(it)
            }

        AppLogUtils.onPrintLog("合并后的localData=$hisData")
        // The returned list is the mutated hisData instance itself, not a copy.
        return hisData
    }
}
