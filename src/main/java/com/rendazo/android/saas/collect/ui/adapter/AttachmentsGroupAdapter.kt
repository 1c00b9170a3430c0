/*
 * Holds an attachment grid whose entries are either picked files or one add tile (itemType 1,
 * drawn by AddFileItemProvider), with the tile kept at the end. The list is capped at limitCount,
 * which is 9 unless another value is given. Adding past the cap drops the tile, and removing below
 * the cap restores it.
 */
package com.rendazo.android.saas.collect.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.utils.UpLoadFileUtils

class AttachmentsGroupAdapter(integer: Int?) :
    BaseProviderMultiAdapter<AttachmentsUpLoadData>() {

    private val defaultLimit = 9
    private var limitCount: Int = integer ?: defaultLimit

    init {
        addItemProvider(AddFileItemProvider())
        addItemProvider(SelectFileItemProvider())
    }

    override fun getItemType(data: List<AttachmentsUpLoadData>, position: Int): Int {
        return data[position].itemType
    }

    fun setMLimitCount(count: Int) {
        limitCount = count
    }

    fun getMLimitCount(): Int {
        return limitCount
    }

    interface onUpLoadFileListener {
        fun onProgress(data: AttachmentsUpLoadData?, progress: Int)
        fun onSuccess(data: AttachmentsUpLoadData?, result: String)
        fun onFailure(data: AttachmentsUpLoadData?)
    }

    fun addMultiData(multiData: AttachmentsUpLoadData) {
        if (data.size < 1) {
            addData(multiData)
        } else {
            // A new file goes in before the last entry, which is the add tile, so the tile stays
            // at the end.
            addData(data.size - 1, multiData)
        }
        // Example: with a limit of 9 and 8 files plus the tile, adding a ninth file makes 10
        // entries, and the trailing tile is removed.
        if (data.size > limitCount) {
            removeAt(data.size - 1)
        }
        notifyDataSetChanged()
    }

    fun getAllData(): List<AttachmentsUpLoadData> {
        val tempDataList = ArrayList(data)
        tempDataList.removeIf { item -> item.itemType == 1 }
        return tempDataList
    }

    fun getRealCount(): Int {
        // Treats any entry not of type 2 as the add tile and leaves it out of the count.
        return if (data.all { item -> item.itemType == 2}) {
            data.size
        } else {
            data.size - 1
        }
    }

    fun removeAtData(i: Int) {
        // Cancels any upload still running for the file being removed.
        data[i].taskID?.let {
            UpLoadFileUtils.cancelTaskById(it)
        }
        removeAt(i)
        // Re-adds the add tile only when removal leaves one entry below the cap and no entry has
        // type 1.
        if (data.size == limitCount - 1) {
            for (datum in data) {
                if (datum.type == 1) {
                    return
                }
            }
            addData(AttachmentsUpLoadData(type = 1))
        }
        notifyDataSetChanged()
    }

    // the same list under the property name the draft combiner uses
    @get:JvmName("allDataValue") val allData get() = getAllData()
}
