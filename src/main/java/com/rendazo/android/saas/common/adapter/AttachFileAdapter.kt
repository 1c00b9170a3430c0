/*
 * Backs an attachment list in which file items sit before one trailing TYPE_DEFAULT placeholder,
 * each drawn by its registered provider. addMultiData and removeAtData keep that shape against
 * mLimitCount, dropping the placeholder when files fill the limit and restoring it after a
 * removal. getAllData and getRealCount report the files with the placeholder left out.
 */
package com.rendazo.android.saas.common.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils

class AttachFileAdapter : BaseProviderMultiAdapter<ApproveEntity> {
    private val defaultLimit = 9
    var mLimitCount = defaultLimit
    /**
     * Changes only the limit; items already in the list are neither trimmed nor padded.
     */
    fun setFileMaxCount(maxCount: Int) {
        mLimitCount = maxCount
    }
    constructor(limitCount: Int?) : super() {
        mLimitCount = limitCount ?: defaultLimit
        addItemProvider(AddFileItemProvider())
        addItemProvider(SelectFileItemProvider())
    }
    @SuppressLint("NotifyDataSetChanged")
    fun addMultiData(multiData: ApproveEntity) {
        if (data.size < 1) {
            addData(multiData)
        } else {
            // Inserting before the last item keeps the placeholder at the end.
            addData(data.size - 1, multiData)
        }
        // With limit 9 and 8 files plus the placeholder, adding gives 10 items, so the trailing
        // placeholder is removed and 9 files remain.
        if (data.size > mLimitCount) {
            removeAt(data.size - 1)
        }
        notifyDataSetChanged()
    }
    fun getAllData():MutableList<ApproveEntity>{
        val tmp = ArrayList(data)
        // Works on a copy so the adapter's own list keeps its placeholder.
        tmp.removeIf { it.itemType == UploadFileType.TYPE_DEFAULT.value }
        val tmpShorten : MutableList<ApproveEntity> = mutableListOf()
        tmp.forEach {
            tmpShorten.add(it)
        }
        return tmpShorten
    }

    override fun getItemType(data: List<ApproveEntity>, position: Int): Int {
        return data[position].itemType
    }

    fun getRealCount():Int{
        val realCount = kotlin.run {
            val tmp = ArrayList(data)
            tmp.all { it.itemType == UploadFileType.TYPE_ATTACH_FILE.value } // 判断是否全列表都是附件类型
        }
        // Subtracts one for the placeholder whenever any item is not a file; an empty list counts
        // as all files and yields 0.
        return if (realCount) data.size else data.size -1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAtData(i: Int) {
        // Cancels the item's pending upload, if it has a task id, before the row disappears.
        data[i].itemData?.taskID?.let {
            UpLoadFilesUtils.cancelTaskById(it)
        }
        removeAt(i)
        // A size of limit minus one means the list was full before this removal, so the
        // placeholder is appended again unless one is already present.
        if (data.size == mLimitCount - 1) {
            for (abc in data) {
                if (abc.itemType == UploadFileType.TYPE_DEFAULT.value) return
            }
            addData(ApproveEntity(itemData = ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value)))
        }
        notifyDataSetChanged()
    }
}
